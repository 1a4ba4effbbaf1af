/*
 * Shows the feedback screen with Jetpack Compose. onCreate hands a composable lambda to
 * setContent. FeedbackScreen builds, the first time it composes, a snapshot of the device, the
 * mounted drives and the app's log lines, keeps a LogSelection in mutable state, and passes both
 * with the URI handler and title to the Scaffold's content lambda. FeedbackContent draws one
 * checkbox row. Both composables compare their parameters into dirty bits, skip when nothing
 * changed and register a restart lambda carrying the same arguments.
 */
package app.midefen.otgmaster.feedback;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;

import android.os.Build;
import android.os.Bundle;

import app.mount.AppLog;
import app.mount.MountedDrive;

import app.privolia.VolumeCandidate;
import app.privolia.EncryptionType;

import app.feedback.ui.FeedbackContents;
import app.feedback.ui.LogSelection;
import app.feedback.ui.FeedbackScreenContent;
import app.feedback.ui.PartitionInfo;
import app.feedback.ui.ToggleAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.backup.FeedbackFormLambda;

import app.shared.ResourceFileUtils;

import app.text.StringFormatter;

import hashing.KeyHashes;

public final class FeedbackActivity extends ComponentActivity {
    // Compose's stability flag of the class; the screen's lambdas read it under both names.
    public static final int $stable = 8;
    public static final int STATE_INDEX = $stable;

    /**
     * The group opened by startReplaceGroup must be closed by endReplaceGroup on every path, or
     * the composer's group nesting goes wrong.
     */
    public static String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        composer.startReplaceGroup(1371658813);
        // The caller's changed bits are ignored and 0 is passed on; formatArgs is copied into a
        // new array of the same length before the lookup.
        String formattedString = StringResources_androidKt.stringResource(id, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);

        composer.endReplaceGroup();
        return formattedString;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called before setContent so the first composition already draws behind the system bars.
        EdgeToEdge.enable(this);

        // setContent gets no parent composition; the root content is the FeedbackScreenContent
        // lambda bound to this activity.
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-761112721, true, new FeedbackScreenContent(this, 6)));
    }

    /** Full-width clickable row with a checkbox followed by its label. */
    public final void FeedbackContent(final String label, final boolean checked, final Function1 onCheckedChange, Composer composer, final int changed) {
        int labelBits;
        int dirty;
        composer.startRestartGroup(1506628907);
        // Each parameter owns three bits of changed: label uses bits 1 and 2, checked bits 4 and
        // 5, callback bits 7 and 8. When the caller's bits for a parameter are zero, the composer
        // compares it and sets 4, 32 or 256 for changed, or 2, 16 or 128 for unchanged.
        if ((changed & 6) == 0) {
            if (composer.changed(label)) {
                labelBits = 4;
            } else {
                labelBits = 2;
            }
            dirty = labelBits | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // changedInstance compares the callback by identity, so a new lambda instance counts
            // as changed even if it behaves the same.
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // 147 masks the three unchanged bits plus bit 0. A result of 146 means label, checked and
        // callback were all reported unchanged (2 + 16 + 128) with bit 0 clear, and only then may
        // the whole row be skipped.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-567920473);
            boolean callbackChanged = true;
            boolean checkedChanged = true;
            // The click action is rebuilt only when checked or the callback is flagged as changed
            // (bits equal to 32 or 256), or when the slot is empty. A change to the label keeps
            // the old action, because the action does not capture the label.
            if ((dirty & 112) != 32) {
                checkedChanged = false;
            }
            if ((dirty & 896) != 256) {
                callbackChanged = false;
            }
            boolean invalid = false | checkedChanged | callbackChanged;
            Object remembered = composer.rememberedValue();


            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleAction(onCheckedChange, checked);
                
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The clickable modifier goes on the full-width row, so tapping the label or blank
            // space runs onClick, not only the checkbox itself.
            Modifier clickable = (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI", fillWidth, true, null, null, onClick);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);



            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The row's layout node can only be emitted through a UI applier; any other applier
            // makes invalidApplier throw.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());

            Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Shifting dirty right by 3 and masking with 126 moves the checked bits to 1-2 and the
            // callback bits to 4-5, the slots of Checkbox's first two parameters.
            CheckboxKt.Checkbox(checked, onCheckedChange, null, false, null, null, composer, (dirty >> 3) & 126, 60);
            // dirty & 14 keeps only the label bits, which already sit in Text's first-parameter
            // slot; the style is bodyMedium from the current typography.
            Mangled.call(TextKt.class, "Text--4IGK_g", label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, dirty & 14, 0, 65534);
            composer.endNode();
        }
        // A non-null scope means this group can be recomposed on its own; it reruns the row with
        // the same arguments and the caller's original changed bits, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new CheckboxRowRestart(this, label, checked, onCheckedChange, changed));
    }


    public final void FeedbackScreen(final int changed, Composer composer) {
        composer.startRestartGroup(289241655);
        int dirty;
        // The only tracked parameter is the activity itself, in bits 1 and 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UriHandler localHandler = (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
            // The shifted bits go into the changed argument, which stringResource above does not
            // use.
            String title = stringResource(2131689761, new Object[0], composer, (dirty << 6) & 896);
            composer.startReplaceGroup(864137602);
            Object report = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The report is built only when the slot is empty, so later changes to the AppLog
            // lists are not shown while this remembered value is kept.
            if (report == empty) {
                // Snapshot of device, drives and logs for the report, built once.
                List drives = CollectionsKt.toList(AppLog.mounts);
                List logEntries = CollectionsKt.toList(AppLog.logLines);
                List errorEntries = CollectionsKt.toList(AppLog.usbLogLines);
                MountedDrive firstDrive = (MountedDrive) CollectionsKt.firstOrNull(drives);
                // Sized to the number of drives; one PartitionInfo is added per drive, in drive
                // order.
                ArrayList partitions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(drives, 10));
                for (MountedDrive drive : (List<MountedDrive>) drives) {
                    VolumeCandidate info = drive.sourceVolumeCandidate;
                    EncryptionType type;
                    if (info != null) {
                        type = info.containerType;
                    } else {
                        type = null;
                    }
                    String encryption;
                    // When there is no candidate or container type, a plain drive is labelled none
                    // and any other drive privolia.
                    if (type == null) {
                        encryption = drive.isPlain ? "none" : "privolia";
                    } else {
                        switch (type) {
                            case LUKS1:
                                encryption = "luks1";
                                break;
                            case ELROVIA:
                                encryption = "elrovia";
                                break;
                            case PRIVOLIA:
                                encryption = "privolia";
                                break;
                            case BITLOCKER:
                                encryption = "bitlocker";
                                break;
                            case APFS:
                                encryption = "apfs";
                                break;
                            default:
                                // Without a recognised header, a drive that isn't readable is reported as PrivoLia.
                                encryption = drive.isPlain ? "none" : "privolia";
                                break;
                        }
                    }
                    Object sizeResult;
                    try {
                        // Bytes are divided by 1E09, giving decimal gigabytes to one place:
                        // 64,000,000,000 bytes becomes 64.0. The default locale is used, so the
                        // decimal separator may be a comma.
                        sizeResult = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(drive.fileSystem.getVolumeSize() / 1E09)}, 1));
                    } catch (Throwable e) {
                        sizeResult = ResultKt.createFailure(e);
                    }
                    // Any Throwable from reading the volume size or from formatting becomes a
                    // failure result, and the size is then shown as ?.
                    if (sizeResult instanceof Result.Failure) {
                        sizeResult = "?";
                    }
                    String sizeGb = (String) sizeResult;
                    String fileSystem = drive.filesystemName;
                    if (fileSystem.length() == 0) {
                        fileSystem = "unknown";
                    }
                    // Every label other than "none" counts as encrypted, including the "privolia"
                    // fallback for unreadable drives.
                    boolean encrypted = !encryption.equals("none");
                    partitions.add(new PartitionInfo(sizeGb, fileSystem, encrypted, encryption));
                }
                // The first call supplies the short log and its line count. The second call, with
                // larger limits, supplies the full log, and its count is dropped.
                Pair shortLogResult = ResourceFileUtils.buildLogReport(logEntries, errorEntries, 3500, 1200);
                List shortLog = (List) shortLogResult.getFirst();
                int lineCount = ((Number) shortLogResult.getSecond()).intValue();
                List fullLog = (List) ResourceFileUtils.buildLogReport(logEntries, errorEntries, 40000, 8000).getFirst();
                String device = Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
                String driveName;
                // driveName is empty when there is no drive or when the first drive has no display
                // name.
                if (firstDrive == null || (driveName = firstDrive.sourceDeviceDisplayName) == null) {
                    driveName = "";
                }
                PartitionInfo firstPartition = (PartitionInfo) CollectionsKt.firstOrNull(partitions);
                String firstSize;
                String sizeLabel;
                // Since partitions follow drive order, this is the first drive's size, so 64.0
                // becomes 64.0 GB; with no drive the label is empty.
                if (firstPartition == null || (firstSize = firstPartition.sizeGb) == null || (sizeLabel = firstSize.concat(" GB")) == null) {
                    sizeLabel = "";
                }
                report = new FeedbackContents(device, driveName, sizeLabel, partitions, shortLog, lineCount, fullLog);
                composer.updateRememberedValue(report);
            }
            FeedbackContents contents = (FeedbackContents) report;
            Object formState = StringFormatter.endAndStartReplaceGroup(composer, false, 864144963);
            // The selection state is created once, as mutable state with structural equality, so
            // writing an equal LogSelection does not trigger recomposition.
            if (formState == empty) {
                formState = SnapshotStateKt.mutableStateOf(new LogSelection(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(formState);
            }
            MutableState state = (MutableState) formState;
            composer.endReplaceGroup();
            // Scaffold receives one lambda built from FeedbackScreenContent and a form lambda that
            // gets the report, URI handler, title and selection state; remembered lambdas keep
            // their identity across recompositions.
            Mangled.call(ScaffoldKt.class, "Scaffold-TvnljyQ", null, ComposableLambdaKt.rememberComposableLambda(701226747, true, new FeedbackScreenContent(this, 3), composer, 0), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-1444107834, true, new FeedbackFormLambda(this, contents, localHandler, title, state, 1), composer, 0), composer, 805306416, 509);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registered so this screen can be recomposed on its own with the caller's original
        // changed bits.
        scope.updateScope(new ActivityRestartLambda(changed, 8, this));
    }
}
