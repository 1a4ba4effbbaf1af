/*
 * Builds the body of one volume card as a Compose content lambda: a padded column with the volume
 * name, a row of badges, an optional mount button, a usage bar fed by a produced state, an
 * optional partition list, pending-operation text and an action bar. The constructor captures the
 * volume, the callbacks and the MutableState handlers, and invoke reads them on each composition.
 * Each click action is cached with rememberedValue and rebuilt only when its keys change, and
 * every such cache sits in a replace group with a fixed key so slots line up between compositions.
 * Menu items are collected into a primary and a secondary list and handed to
 * ActionMenus.ActionBar.
 */
package app.mount;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import hashing.KeyHashes;
import kotlin.collections.builders.ListBuilder;
import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import backup.BackupIndex;
import app.backup.MenuItem;
import backup.RecoveryLabels;


import crypto.EncryptedVolume;
import vfs.VolumeHandle;
import lock.LockedVolume;
import menus.ActionMenus;
import app.privolia.VolumeType;
import app.privolia.WriteProtection;
import virtualfs.VirtualVolume;
import widgets.VolumeWidgets;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VolumeCard implements Function3 {
    /**
     * The volume shown. Its type, name, filesystem, lock and source device decide which badges,
     * sections and menu items appear.
     */
    public final MountedDrive $volume;
    public final int $volumeIndex;
    public final Function1 $onMountClick;
    /**
     * Maps a volume's source key to its partition list. A key with no entry hides the partition
     * section.
     */
    public final Map $partitionMap;
    /**
     * Called with the source device name and null. Its result is cast to Boolean and decides
     * whether a clear-credentials item is offered.
     */
    public final Function2 $credentialCheck;
    public final Function1 $onOpen;
    public final Function1 $onEject;
    public final Function1 $onUnmount;
    public final Function1 $onUnmountButton;
    public final Function1 $onEjectButton;
    public final Function1 $formatSubtitle;
    public final Function1 $encryptSubtitle;
    /**
     * When true, the backups entry is left out and the flag is also passed to the backup action.
     */
    public final boolean $hideBackups;
    public final Function1 $onClearCredentials;
    public final MutableState $formatHandler;
    public final MutableState $encryptHandler;
    public final MutableState $backupHandler;
    public final MutableState $restoreHandler;
    public final MutableState $recoveryHandler;
    /**
     * Read at the backups lookup by casting to MutableState, so the object passed here must be a
     * MutableState or that cast throws.
     */
    public final State $backupListState;
    public final MutableState $backupsHandler;

    public VolumeCard(MountedDrive volume, int volumeIndex, Function1 onMountClick, Map partitionMap,
            Function2 credentialCheck, Function1 onOpen, Function1 onEject, Function1 onUnmount, Function1 onUnmountButton,
            Function1 onEjectButton, Function1 formatSubtitle, Function1 encryptSubtitle, boolean hideBackups,
            Function1 onClearCredentials, MutableState formatHandler, MutableState encryptHandler, MutableState backupHandler,
            MutableState restoreHandler, MutableState recoveryHandler, State backupListState, MutableState backupsHandler) {
        this.$volume = volume;
        this.$volumeIndex = volumeIndex;
        $onMountClick = onMountClick;
        $partitionMap = partitionMap;
        $credentialCheck = credentialCheck;
        this.$onOpen = onOpen;
        this.$onEject = onEject;
        this.$onUnmount = onUnmount;
        this.$onUnmountButton = onUnmountButton;
        this.$onEjectButton = onEjectButton;
        this.$formatSubtitle = formatSubtitle;
        this.$encryptSubtitle = encryptSubtitle;
        $hideBackups = hideBackups;
        this.$onClearCredentials = onClearCredentials;
        this.$formatHandler = formatHandler;
        this.$encryptHandler = encryptHandler;
        $backupHandler = backupHandler;
        $restoreHandler = restoreHandler;
        $recoveryHandler = recoveryHandler;
        $backupListState = backupListState;
        $backupsHandler = backupsHandler;
    }

    /**
     * receiver is the enclosing card's ColumnScope and changedObject is the Compose change
     * bitmask, boxed as a Number.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        ColumnScope cardScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // A null receiver fails here with the parameter name, before anything is composed.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // The same 16 is used later as the height of the spacer above the action area.
            float padding = 16;
            // Padding is applied to the plain Modifier.Companion. The unpadded modifier is still
            // used for every child spacer and row.
            Modifier paddedModifier = ((Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", modifier, padding));
            // Children stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // One node factory serves the column, the badge row and the usage row.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Applier applier = composer.getApplier();
            boolean hasApplier = applier instanceof Applier;
            // If the applier is not a Applier, the code throws instead of building the layout. The
            // same check guards the row and the usage row below.
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node. It stays open through the whole card and is closed by the
            // last endNode before the return.
            composer.startReusableNode();
            if (composer.getInserting()) {
                // On first composition a new layout node is created. On later passes the existing
                // node is reused.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These three setters are looked up once and reused for the row and the usage row.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // setHash runs while inserting, or when the value read back differs from columnHash. An
            // unchanged hash is not written again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                KeyHashes.update(columnHash, composer, columnHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            MountedDrive volume = this.$volume;
            // Decides both the first badge and a key of the usage producer.
            boolean encrypted = volume.fileSystem instanceof EncryptedVolume;
            composer.startReplaceGroup(1695736108);
            // Both values are checked with | and not ||, so the composer records each of them
            // every time.
            boolean usageChanged = composer.changed(encrypted) | composer.changedInstance(volume);
            Object usageProducer = composer.rememberedValue();
            // This sentinel means nothing is remembered in the slot yet, so the first composition
            // always builds the producer.
            Object empty = Composer.Companion.getEmpty();
            // The producer is rebuilt when encryption or the volume instance changes. Otherwise
            // the cached one is reused.
            if (usageChanged || usageProducer == empty) {
                usageProducer = new UsageProducer(encrypted, volume);
                composer.updateRememberedValue(usageProducer);
            }
            Function2 producer = (Function2) usageProducer;
            composer.endReplaceGroup();
            String id = volume.driveId;
            // The state starts as null and is keyed on driveId. While it is null the whole usage
            // section is left out.
            State usageState = SnapshotStateKt.produceState(null, id, producer, composer, 6);
            // The title comes from VolumeUi.displayName in the theme's titleMedium style.
            Mangled.call(TextKt.class, "Text--4IGK_g", VolumeUi.displayName(volume), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 0, 0, 65534);
            // Used as the vertical gap under the title and as the horizontal gap between badges.
            float spacing = 6;
            SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, spacing)), composer, 0);
            Arrangement.HorizontalOrVertical arrangement = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
            // Opens the badge row, built with the same node steps as the column.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 6);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                KeyHashes.update(rowHash, composer, rowHash, setHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
            Pair status;
            // An encrypted volume gets a fixed label and colour. Any other volume takes both from
            // statusBadge.
            if (encrypted) {
                long color = ColorKt.Color(4281236786L);
                Color boxedColor = (Color) Mangled.call(Color.class, "box-impl", color);
                status = new Pair("ENCRYPTED", boxedColor);
            } else {
                // A plain volume has no container state; statusBadge receives a null state.
                status = VolumeUi.statusBadge(null);
            }
            // The badge needs the colour as a raw long, so the boxed Color from the pair is
            // unboxed first.
            VolumeUi.Badge((String) status.getFirst(), ((Long) Mangled.callOn(Color.class, (Color) status.getSecond(), "unbox-impl")).longValue(), composer, 0);
            composer.startReplaceGroup(1849859188);
            String fsType = volume.filesystemName;
            // An empty filesystem name shows no badge. For example "Ext4" matches the
            // case-insensitive ext prefix and gets the first colour, "fat32" matches FAT32
            // ignoring case, and any other name falls through to the last colour.
            if (fsType.length() > 0) {
                long fsColor = StringsKt.startsWith(fsType, "ext", true) ? ColorKt.Color(4279592384L)
                        : fsType.equalsIgnoreCase("exFAT") ? ColorKt.Color(4278221163L)
                        : fsType.equalsIgnoreCase("FAT32") ? ColorKt.Color(4281236786L)
                        : fsType.equalsIgnoreCase("NTFS") ? ColorKt.Color(4285143962L) : ColorKt.Color(4281812815L);
                // With Locale.ROOT the label does not change with the device language. For example
                // "exfat" becomes "EXFAT".
                String fsLabel = fsType.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(fsLabel, "toUpperCase(...)");
                VolumeUi.Badge(fsLabel, fsColor, composer, 0);
            }
            composer.endReplaceGroup();
            VolumeType volumeType = volume.privoLiaVolumeType;
            int typeIndex;
            // Maps the type to an index: null gives -1, HIDDEN gives 1, OUTER gives 2 and any
            // other type gives 0. Only 1 and 2 produce a label below.
            if (volumeType == null) {
                typeIndex = -1;
            } else {
                typeIndex = volumeType == VolumeType.HIDDEN ? 1 : volumeType == VolumeType.OUTER ? 2 : 0;
            }
            String typeLabel;
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    typeLabel = null;
                } else {
                    WriteProtection protection = volume.hiddenVolumeProtection;
                    // A missing protection shows plain OUTER. The "(!)" mark appears only when
                    // protection exists and it has closed the volume to writes.
                    if (protection != null && protection.closed.get()) {
                        typeLabel = "OUTER(!)";
                    } else {
                        typeLabel = "OUTER";
                    }
                }
            } else {
                typeLabel = "HIDDEN";
            }
            composer.startReplaceGroup(1849889468);
            // The call to Badge sits inside its own group, so its slots stay apart whether or not
            // a label exists.
            if (typeLabel != null) {
                VolumeUi.Badge(typeLabel, ColorKt.Color(4283315246L), composer, 48);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849897851);
            // A READ-ONLY badge is added whenever the volume reports a read-only reason, on top of
            // the other badges.
            if (volume.hasReadOnlyReason()) {
                VolumeUi.Badge("READ-ONLY", ColorKt.Color(4291176488L), composer, 54);
            }
            composer.endReplaceGroup();
            // Closes the badge row. The column opened earlier is still open.
            composer.endNode();
            composer.startReplaceGroup(1695825317);
            // The locked check is cached under driveId and the volume index only. It is read again
            // on first composition or when either of those changes, not when the volume instance
            // changes.
            boolean lockChanged = composer.changed(id) | composer.changed(this.$volumeIndex);
            Object needsMount = composer.rememberedValue();
            VolumeHandle fileSystem = volume.fileSystem;
            if (lockChanged || needsMount == empty) {
                LockedVolume lockedVolume;
                if (fileSystem instanceof LockedVolume) {
                    lockedVolume = (LockedVolume) fileSystem;
                } else {
                    lockedVolume = null;
                }
                // A file system that is not a LockedVolume never shows the mount button.
                needsMount = lockedVolume != null && lockedVolume.isLocked();
                composer.updateRememberedValue(needsMount);
            }
            boolean showMountButton = (Boolean) needsMount;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1695832408);
            if (showMountButton) {
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, spacing)), composer, 0);
                composer.startReplaceGroup(1695837895);
                Function1 onMountClick = $onMountClick;
                boolean mountChanged = composer.changed(onMountClick) | composer.changedInstance(volume);
                Object mountAction = composer.rememberedValue();
                if (mountChanged || mountAction == empty) {
                    // Each ActionRunner binds one callback to the volume. The third argument
                    // differs per use: 1 mount, 2 open, 3 cancel unmount, 4 unmount, 5 eject.
                    mountAction = new ActionRunner(onMountClick, volume, 1);
                    composer.updateRememberedValue(mountAction);
                }
                Function0 onMount = (Function0) mountAction;
                composer.endReplaceGroup();
                VolumeWidgets.MountButton(onMount, composer, 0);
            }
            composer.endReplaceGroup();
            // The pair holds the total bytes first and the free bytes second.
            Pair usage = (Pair) usageState.getValue();
            composer.startReplaceGroup(1695842626);
            if (usage != null) {
                long totalBytes = ((Number) usage.getFirst()).longValue();
                long freeBytes = ((Number) usage.getSecond()).longValue();
                long usedBytes = totalBytes - freeBytes;
                // For example, with total 100 and free 25, used is 75 and the fraction is 0.75. A
                // total of zero gives 0 and avoids dividing by zero.
                float usedFraction = totalBytes > 0L ? (float) usedBytes / totalBytes : 0.0F;
                float smallSpacing = 4;
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, smallSpacing)), composer, 0);
                String totalText = VolumeUi.formatSize(totalBytes);
                TextStyle totalStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                // The total size is shown in the surface variant colour with bodyMedium.
                Mangled.call(TextKt.class, "Text--4IGK_g", totalText, null, ((Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getOnSurfaceVariant-0d7_KjU")).longValue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, totalStyle, composer, 0, 0, 65530);
                float barHeight = 8;
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, barHeight)), composer, 0);
                // The bar fills the width and is 8 high, the same height as the spacer above it.
                Modifier barModifier = ((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", SizeKt.fillMaxWidth(modifier, 1.0F), barHeight));
                // The used part is drawn in the primary colour over a primaryContainer track.
                Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-eaDK9VM", usedFraction, barModifier, ((Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU")).longValue(), ((Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimaryContainer-0d7_KjU")).longValue(), composer, 48, 0);
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, smallSpacing)), composer, 0);
                Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                // SpaceBetween places the used text at the start and the free text at the end of
                // the row.
                MeasurePolicy usageRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 6);
                int usageRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap usageRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier usageRowModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
                // The same applier check as before, written out in full here.
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, usageRowPolicy, setMeasurePolicy);
                Mangled.call(Updater.class, "set-impl", composer, usageRowLocals, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), usageRowHash)) {
                    KeyHashes.update(usageRowHash, composer, usageRowHash, setHash);
                }
                Mangled.call(Updater.class, "set-impl", composer, usageRowModifier, setModifier);
                // The used size is passed as the single format argument of its string.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690078, new Object[]{VolumeUi.formatSize(usedBytes)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 65534);
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689776, new Object[]{VolumeUi.formatSize(freeBytes)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 65534);
                // Closes the usage row only. The column is still open.
                composer.endNode();
            }
            composer.endReplaceGroup();
            String partitionKey = volume.getSourceKey();
            // A missing key gives null and skips the partition section. An empty list that is
            // present still shows it.
            List partitions = (List) $partitionMap.get(partitionKey);
            composer.startReplaceGroup(1695892493);
            if (partitions != null) {
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, 8f)), composer, 0);
                VolumeWidgets.PartitionList(partitions, composer, 0);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, padding)), composer, 0);
            // A volume with no source device name counts as built in. It gets no unmount item, no
            // eject item and no credentials item.
            boolean builtIn = volume.sourceDeviceName == null;
            String deviceName = volume.sourceDeviceName;
            int hasCredentials;
            // The check runs only when a device name exists. The callback must return a non-null
            // Boolean, because the result is unboxed.
            if (!builtIn && deviceName != null && (Boolean) $credentialCheck.invoke(deviceName, null)) {
                hasCredentials = 1;
            } else {
                hasCredentials = 0;
            }
            int notEjectable;
            // Virtual and encrypted volumes are marked not ejectable, which also removes the eject
            // item and the whole secondary list.
            if (!(fileSystem instanceof VirtualVolume) && !(fileSystem instanceof EncryptedVolume)) {
                notEjectable = 0;
            } else {
                notEjectable = 1;
            }
            boolean ejecting;
            if (deviceName != null) {
                AppLog appLog = AppLog.INSTANCE;
                // Ejecting means the device name is a key in the mountState map. Volumes without a
                // device name are never ejecting.
                if (((Map) AppLog.mountState.getValue()).containsKey(deviceName)) {
                    ejecting = true;
                } else {
                    ejecting = false;
                }
            } else {
                ejecting = false;
            }
            int unmounting;
            // Unmounting is looked up in tagState by driveId only when not ejecting, so the two
            // flags are never both set.
            if (!ejecting) {
                AppLog appLog = AppLog.INSTANCE;
                if (((Map) AppLog.tagState.getValue()).containsKey(id)) {
                    unmounting = 1;
                } else {
                    unmounting = 0;
                }
            } else {
                unmounting = 0;
            }
            composer.startReplaceGroup(1695934920);
            if (ejecting || unmounting != 0) {
                // One pending line is shown, and ejecting picks which of the two strings it uses.
                String pendingText = StringResources_androidKt.stringResource(ejecting ? 2131689700 : 2131690062, composer, 0);
                TextStyle pendingStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium();
                composer.startReplaceGroup(1695945539);
                boolean semanticsChanged = composer.changed(ejecting);
                Object semanticsBlock = composer.rememberedValue();
                // The semantics block is rebuilt only when ejecting flips, since that flag is all
                // it captures.
                if (semanticsChanged || semanticsBlock == empty) {
                    semanticsBlock = new ExFatCheck(0, ejecting);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Function1 semantics = (Function1) semanticsBlock;
                composer.endReplaceGroup();
                Mangled.call(TextKt.class, "Text--4IGK_g", pendingText, SemanticsModifierKt.semantics(modifier, false, semantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pendingStyle, composer, 0, 0, 65532);
                SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, 8f)), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1695959622);
            // Holds the primary items. 10 is only the starting capacity.
            ListBuilder primaryBuilder = new ListBuilder(10);
            String openText = StringResources_androidKt.stringResource(2131689975, composer, 0);
            composer.startReplaceGroup(1850048286);
            Function1 onOpen = this.$onOpen;
            boolean openChanged = composer.changed(onOpen) | composer.changedInstance(volume);
            Object openAction = composer.rememberedValue();
            if (openChanged || openAction == empty) {
                openAction = new ActionRunner(onOpen, volume, 2);
                composer.updateRememberedValue(openAction);
            }
            Function0 onOpenClick = (Function0) openAction;
            composer.endReplaceGroup();
            // Open is always the first primary item and has no id, unlike every other item.
            primaryBuilder.add(new MenuItem(null, openText, null, onOpenClick));
            // A pending eject or unmount replaces the normal actions with a single cancel item.
            // Otherwise unmount and eject are added as the volume allows.
            if (ejecting) {
                composer.startReplaceGroup(1517008200);
                String cancelText = StringResources_androidKt.stringResource(2131689695, composer, 0);
                composer.startReplaceGroup(1850055398);
                boolean deviceChanged = composer.changed(deviceName);
                Function1 onEject = this.$onEject;
                boolean cancelChanged = deviceChanged | composer.changed(onEject);
                Object cancelAction = composer.rememberedValue();
                if (cancelChanged || cancelAction == empty) {
                    // Binds the device name to the eject callback. Clear credentials uses the same
                    // runner type with 0 as its third argument.
                    cancelAction = new NullableCallbackRunner(deviceName, onEject, 1);
                    composer.updateRememberedValue(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                composer.endReplaceGroup();
                primaryBuilder.add(new MenuItem("eject_card_cancel", cancelText, null, onCancel));
                composer.endReplaceGroup();
            } else if (unmounting != 0) {
                composer.startReplaceGroup(1517245288);
                String cancelText = StringResources_androidKt.stringResource(2131690060, composer, 0);
                composer.startReplaceGroup(1850063170);
                Function1 onUnmount = this.$onUnmount;
                // Keyed on the unmount callback and the volume. The volume is what the runner
                // passes on.
                boolean cancelChanged = composer.changed(onUnmount) | composer.changedInstance(volume);
                Object cancelAction = composer.rememberedValue();
                if (cancelChanged || cancelAction == empty) {
                    cancelAction = new ActionRunner(onUnmount, volume, 3);
                    composer.updateRememberedValue(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                composer.endReplaceGroup();
                primaryBuilder.add(new MenuItem("unmount_card_cancel", cancelText, null, onCancel));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1517473696);
                composer.startReplaceGroup(1850067073);
                // Built-in volumes have no unmount item, but the group is still opened and closed
                // so slots stay aligned.
                if (!builtIn) {
                    String unmountText = StringResources_androidKt.stringResource(2131690058, composer, 0);
                    composer.startReplaceGroup(1850071897);
                    Function1 onUnmountButton = this.$onUnmountButton;
                    boolean unmountChanged = composer.changed(onUnmountButton) | composer.changedInstance(volume);
                    Object unmountAction = composer.rememberedValue();
                    if (unmountChanged || unmountAction == empty) {
                        unmountAction = new ActionRunner(onUnmountButton, volume, 4);
                        composer.updateRememberedValue(unmountAction);
                    }
                    Function0 onUnmountClick = (Function0) unmountAction;
                    composer.endReplaceGroup();
                    primaryBuilder.add(new MenuItem("unmount_button", unmountText, null, onUnmountClick));
                }
                composer.endReplaceGroup();
                // A device name implies the volume is not built in. For example, a virtual volume
                // with a device name gets unmount but no eject.
                if (notEjectable == 0 && deviceName != null) {
                    String ejectText = StringResources_androidKt.stringResource(2131689691, composer, 0);
                    composer.startReplaceGroup(1850080695);
                    Function1 onEjectButton = this.$onEjectButton;
                    boolean ejectChanged = composer.changed(onEjectButton) | composer.changedInstance(volume);
                    Object ejectAction = composer.rememberedValue();
                    if (ejectChanged || ejectAction == empty) {
                        ejectAction = new ActionRunner(onEjectButton, volume, 5);
                        composer.updateRememberedValue(ejectAction);
                    }
                    Function0 onEjectClick = (Function0) ejectAction;
                    composer.endReplaceGroup();
                    primaryBuilder.add(new MenuItem("eject_button", ejectText, null, onEjectClick));
                }
                composer.endReplaceGroup();
            }
            // Freezes the builder into the list passed to the action bar.
            List primaryItems = CollectionsKt.build(primaryBuilder);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1696006604);
            List secondaryItems;
            // Secondary items exist only for an ejectable volume with no eject or unmount pending.
            // Otherwise EmptyList.INSTANCE is passed in their place.
            if (notEjectable == 0 && !ejecting && unmounting == 0) {
                ListBuilder secondaryBuilder = new ListBuilder(10);
                String formatText = StringResources_androidKt.stringResource(2131689770, composer, 0);
                // Both subtitle callbacks run on every composition, because their results are not
                // remembered.
                String formatSubtitle = (String) $formatSubtitle.invoke(volume);
                composer.startReplaceGroup(1850099197);
                boolean formatChanged = composer.changedInstance(volume);
                Object formatAction = composer.rememberedValue();
                if (formatChanged || formatAction == empty) {
                    MutableState formatHandler = this.$formatHandler;
                    // StateSetter2 binds the volume to one handler state, with 0 for format, 1 for
                    // encrypt, 2 for recovery and 3 for backups. Only the volume is a key, so a
                    // new handler passed with the same volume keeps the earlier setter.
                    formatAction = new StateSetter2(volume, formatHandler, 0);
                    composer.updateRememberedValue(formatAction);
                }
                Function0 onFormat = (Function0) formatAction;
                composer.endReplaceGroup();
                secondaryBuilder.add(new MenuItem("format_action", formatText, formatSubtitle, onFormat));
                String encryptText = StringResources_androidKt.stringResource(2131689704, composer, 0);
                String encryptSubtitle = (String) $encryptSubtitle.invoke(volume);
                composer.startReplaceGroup(1850106590);
                boolean encryptChanged = composer.changedInstance(volume);
                Object encryptAction = composer.rememberedValue();
                if (encryptChanged || encryptAction == empty) {
                    MutableState encryptHandler = this.$encryptHandler;
                    encryptAction = new StateSetter2(volume, encryptHandler, 1);
                    composer.updateRememberedValue(encryptAction);
                }
                Function0 onEncrypt = (Function0) encryptAction;
                composer.endReplaceGroup();
                secondaryBuilder.add(new MenuItem("encrypt_action", encryptText, encryptSubtitle, onEncrypt));
                String backupText = StringResources_androidKt.stringResource(2131689516, composer, 0);
                composer.startReplaceGroup(1850114842);
                boolean hideBackups = $hideBackups;
                // hideBackups is part of the key because ConditionalSetter captures it. The backup
                // and restore handlers are not part of the key.
                boolean backupChanged = composer.changed(hideBackups) | composer.changedInstance(volume);
                Object backupAction = composer.rememberedValue();
                if (backupChanged || backupAction == empty) {
                    MutableState backupHandler = $backupHandler;
                    MutableState restoreHandler = $restoreHandler;
                    backupAction = new ConditionalSetter(hideBackups, volume, backupHandler, restoreHandler);
                    composer.updateRememberedValue(backupAction);
                }
                Function0 onBackup = (Function0) backupAction;
                composer.endReplaceGroup();
                secondaryBuilder.add(new MenuItem("backup_action", backupText, null, onBackup));
                String recoveryText = StringResources_androidKt.stringResource(2131689997, composer, 0);
                // The recovery subtitle is built from the volume and one string resource passed as
                // a fallback argument.
                String recoverySubtitle = RecoveryLabels.recoverySubtitle(volume, StringResources_androidKt.stringResource(2131690008, composer, 0));
                composer.startReplaceGroup(1850128383);
                boolean recoveryChanged = composer.changedInstance(volume);
                Object recoveryAction = composer.rememberedValue();
                if (recoveryChanged || recoveryAction == empty) {
                    MutableState recoveryHandler = $recoveryHandler;
                    recoveryAction = new StateSetter2(volume, recoveryHandler, 2);
                    composer.updateRememberedValue(recoveryAction);
                }
                Function0 onRecovery = (Function0) recoveryAction;
                composer.endReplaceGroup();
                secondaryBuilder.add(new MenuItem("recovery_action", recoveryText, recoverySubtitle, onRecovery));
                // Filters the current backup list down to entries for this driveId.
                ArrayList backups = BackupIndex.backupsFor(id, (List) ((MutableState) $backupListState).getValue());
                composer.startReplaceGroup(1696048604);
                // The backups item needs at least one matching backup and hideBackups to be false.
                // Its label gets the count as the format argument, for example 3 for three
                // backups.
                if (!backups.isEmpty() && !hideBackups) {
                    String backupsText = StringResources_androidKt.stringResource(2131689618, new Object[]{backups.size()}, composer, 0);
                    composer.startReplaceGroup(1850141822);
                    boolean backupsChanged = composer.changedInstance(volume);
                    Object backupsAction = composer.rememberedValue();
                    if (backupsChanged || backupsAction == empty) {
                        MutableState backupsHandler = $backupsHandler;
                        backupsAction = new StateSetter2(volume, backupsHandler, 3);
                        composer.updateRememberedValue(backupsAction);
                    }
                    Function0 onBackups = (Function0) backupsAction;
                    composer.endReplaceGroup();
                    secondaryBuilder.add(new MenuItem("backups_action", backupsText, null, onBackups));
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1696059704);
                // hasCredentials can be 1 only for a volume with a device name whose check
                // returned true.
                if (hasCredentials != 0) {
                    String clearText = StringResources_androidKt.stringResource(2131689668, composer, 0);
                    composer.startReplaceGroup(1850152395);
                    boolean deviceChanged = composer.changed(deviceName);
                    Function1 onClearCredentials = this.$onClearCredentials;
                    boolean clearChanged = deviceChanged | composer.changed(onClearCredentials);
                    Object clearAction = composer.rememberedValue();
                    if (clearChanged || clearAction == empty) {
                        // Keyed on the device name and the callback, because the runner captures
                        // both.
                        clearAction = new NullableCallbackRunner(deviceName, onClearCredentials, 0);
                        composer.updateRememberedValue(clearAction);
                    }
                    Function0 onClear = (Function0) clearAction;
                    composer.endReplaceGroup();
                    secondaryBuilder.add(new MenuItem("clear_credentials_action", clearText, null, onClear));
                }
                composer.endReplaceGroup();
                secondaryItems = CollectionsKt.build(secondaryBuilder);
            } else {
                secondaryItems = EmptyList.INSTANCE;
            }
            composer.endReplaceGroup();
            // Gets the primary items and either the built secondary items or an empty list.
            ActionMenus.ActionBar(primaryItems, secondaryItems, composer, 0);
            // Closes the outer column opened at the start of the layout.
            composer.endNode();
        }
        // Returned on both the skip path and the compose path.
        return Unit.INSTANCE;
    }
}
