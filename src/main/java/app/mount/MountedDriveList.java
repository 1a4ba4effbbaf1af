/*
 * Holds everything the drawer's drive list needs as final fields. Compose calls invoke with the
 * tab's scope, the composer and the changed bits. Unless it can skip, invoke hands this object to
 * MountedDrives, which asks cardFor for each drive's VolumeCard and then lists disconnectedDrives.
 */
package app.mount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The list of mounted drives in the drive screen's drawer: one card (VolumeCard) per drive, then
 * the drives that were disconnected without an unmount. Drawn as the drawer tab's content (storage tab, composer, changed).
 */
public final class MountedDriveList implements Function3 {
    /**
     * Holds MountedDrive items; MountedDrives casts it unchecked and keys each card by driveId,
     * and if both lists are empty it shows the no-drives text instead.
     */
    public final List mountedDrives;
    /**
     * Holds DisconnectedDrive items, each keyed by its partition key and given a close button that
     * passes it to onForgetDisconnected.
     */
    public final List disconnectedDrives;
    public final boolean backupsHidden;
    /**
     * Ids of drives whose cards flash; onNewDrivesSeen is handed to BlinkRoutine as the callback
     * of each card.
     */
    public final Set newDriveIds;
    public final Function1 onNewDrivesSeen;
    /**
     * Index in mountedDrives of the card drawn in the highlight colour; a value matching no index,
     * such as -1, highlights none.
     */
    public final int highlightIndex;
    public final Function1 onHighlightChange;
    public final Map partitionMap;
    public final Function2 hasCachedCreds;
    public final Function1 onOpenFilesApp;
    public final Function1 onCancelEject;
    public final Function1 onCancelUnmount;
    public final Function1 onUnmount;
    public final Function1 onEject;
    public final Function1 formatBlockedReason;
    public final Function1 encryptBlockedReason;
    public final Function1 onClearCredentials;
    /**
     * These holders go to every card as they are, so all cards share one instance of each.
     */
    public final MutableState formatTarget;
    public final MutableState encryptTarget;
    public final MutableState backupTarget;
    public final MutableState restoreTarget;
    public final MutableState recoveryTarget;
    public final State jobsState;
    public final MutableState backupsTarget;
    public final Function1 onForgetDisconnected;

    public MountedDriveList(List mountedDrives, List disconnectedDrives, boolean backupsHidden, Set newDriveIds,
            Function1 onNewDrivesSeen, int highlightIndex, Function1 onHighlightChange, Map partitionMap,
            Function2 hasCachedCreds, Function1 onOpenFilesApp, Function1 onCancelEject, Function1 onCancelUnmount,
            Function1 onUnmount, Function1 onEject, Function1 formatBlockedReason, Function1 encryptBlockedReason,
            Function1 onClearCredentials, MutableState formatTarget, MutableState encryptTarget, MutableState backupTarget,
            MutableState restoreTarget, MutableState recoveryTarget, State jobsState, MutableState backupsTarget,
            Function1 onForgetDisconnected) {
        this.mountedDrives = mountedDrives;
        this.disconnectedDrives = disconnectedDrives;
        this.backupsHidden = backupsHidden;
        this.newDriveIds = newDriveIds;
        this.onNewDrivesSeen = onNewDrivesSeen;
        this.highlightIndex = highlightIndex;
        this.onHighlightChange = onHighlightChange;
        this.partitionMap = partitionMap;
        this.hasCachedCreds = hasCachedCreds;
        this.onOpenFilesApp = onOpenFilesApp;
        this.onCancelEject = onCancelEject;
        this.onCancelUnmount = onCancelUnmount;
        this.onUnmount = onUnmount;
        this.onEject = onEject;
        this.formatBlockedReason = formatBlockedReason;
        this.encryptBlockedReason = encryptBlockedReason;
        this.onClearCredentials = onClearCredentials;
        this.formatTarget = formatTarget;
        this.encryptTarget = encryptTarget;
        this.backupTarget = backupTarget;
        this.restoreTarget = restoreTarget;
        this.recoveryTarget = recoveryTarget;
        this.jobsState = jobsState;
        this.backupsTarget = backupsTarget;
        this.onForgetDisconnected = onForgetDisconnected;
    }

    /** A card for the drive at index. */
    public final VolumeCard cardFor(MountedDrive drive, int index) {
        // Builds a new VolumeCard on each call, with the arguments in VolumeCard's order:
        // backupsHidden comes after encryptBlockedReason, not where its field sits.
        return new VolumeCard(drive, index, this.onHighlightChange, this.partitionMap, this.hasCachedCreds, this.onOpenFilesApp,
                this.onCancelEject, this.onCancelUnmount, this.onUnmount, this.onEject, this.formatBlockedReason,
                this.encryptBlockedReason, this.backupsHidden, this.onClearCredentials, this.formatTarget, this.encryptTarget,
                this.backupTarget, this.restoreTarget, this.recoveryTarget, this.jobsState, this.backupsTarget);
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0 and 4 of changed are tested together. Only the value 16 (bit 4 set, bit 0 clear),
        // with a skipping composer, skips the list; for example, 16 skips, while 17 or 0 redraws.
        if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scope is not passed on; MountedDrives lays out its own Column from this object's
            // fields.
            MountedDriveListKt.MountedDrives(this, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
