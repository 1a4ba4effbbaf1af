/*
 * Composes the body of a card that summarises one backup run from a RunRecord and its BackupJob2.
 * It emits a single column layout node by hand and sets its measure policy, composition locals,
 * key hash and modifier. It then stacks a header, job info, a status line coloured by the run's
 * status, optional stats, snapshot, folder and message lines, up to five errors, and finally edit
 * controls or snapshot actions. nodeHolder is only handed on to the action composables. Every
 * startReplaceGroup has a matching endReplaceGroup, and startReusableNode is closed by endNode,
 * even when a conditional line draws nothing.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import app.text.StringFormatter;
import app.util.Hashes;
import kotlin.jvm.functions.Function3;
import app.backup2.BackupJob2;
import app.backup2.CopyManifests;
import app.backup2.RunRecord;
import app.backup2.RunStats;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.Locale;

public final class DriveSummaryCard implements Function3 {
    public final RunRecord runRecord;
    public final BackupJob2 backupJob;
    /**
     * When true, the card shows job details and an action button; when false, it shows snapshot
     * actions only if the run has a snapshot.
     */
    public final boolean editMode;
    /**
     * Passed unchanged to JobActionButton and SnapshotActions.
     */
    public final NodeHolder nodeHolder;

    public DriveSummaryCard(RunRecord runRecord, BackupJob2 backupJob2, boolean z, NodeHolder nodeHolder) {
        this.runRecord = runRecord;
        this.backupJob = backupJob2;
        this.editMode = z;
        this.nodeHolder = nodeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Composes unless bits 0 and 4 of the change flags equal 16 and the composer is skipping;
        // in that case the whole card is skipped.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Uniform padding of 12 around the column content.
            Modifier padding = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", Modifier.Companion, 12f);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Children are stacked with a spacing of 2 between them and aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 2f), Alignment.Companion.getStart(), composer, 6);
            // The key hash, current locals and materialized modifier are read before the node is
            // opened, because they are written into that node below.
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Fails when composed under an incompatible applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new layout node is created from the constructor factory; on
            // recomposition the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash is not re-applied.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Hashes.startAndApply(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
            RunRecord runRecord = this.runRecord;
            long statusColor;
            // Ordinal 0 maps to the primary colour, 1, 3 and 4 to tertiary, and 2, 5 and 6 to
            // error. Any other ordinal closes its group and throws, so a status constant at
            // ordinal 7 or beyond needs a branch here.
            switch (runRecord.status.ordinal()) {
                case 0:
                    composer.startReplaceGroup(1637891968);
                    statusColor = (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU");
                    composer.endReplaceGroup();
                    break;
                case 1:
                case 3:
                case 4:
                    composer.startReplaceGroup(1637895873);
                    statusColor = (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getTertiary-0d7_KjU");
                    composer.endReplaceGroup();
                    break;
                case 2:
                case 5:
                case 6:
                    composer.startReplaceGroup(1637899550);
                    statusColor = (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(1637889644);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            BackupJob2 backupJob2 = this.backupJob;
            String kind = runRecord.kind;
            // The header joins job name and run kind with a middle dot, so a job named Photos with
            // kind backup reads "Photos · backup".
            String header = backupJob2.name + " · " + kind;
            ProvidableCompositionLocal textStyles = TypographyKt.getLocalTypography();
            Mangled.call(TextKt.class, "Text--4IGK_g", header, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStyles)).getTitleSmall(), composer, 0, 0, 65534);
            // Restore runs get RestoreJobInfo, flagged true only when the run's reason is exactly
            // "switch"; every other kind gets JobInfo.
            if (Intrinsics.areEqual(kind, "restore")) {
                composer.startReplaceGroup(1637904398);
                BackupActions.RestoreJobInfo(backupJob2, Intrinsics.areEqual(runRecord.reason, "switch"), composer, 0);
            } else {
                composer.startReplaceGroup(1637906248);
                BackupActions.JobInfo(backupJob2, composer, 0);
            }
            composer.endReplaceGroup();
            // Locale.ROOT keeps lower-casing independent of the device language, and underscores
            // become spaces, so a constant named NOT_STARTED would read "not started".
            String status = runRecord.status.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
            String statusText = StringsKt.replace(status, '_', ' ', false);
            long startedAt = runRecord.startedAt;
            // Duration is in whole seconds, truncated and floored at 0. startedAt 1000 with
            // finishedAt 62500 gives 61 s, and a finishedAt before startedAt gives 0 s.
            Mangled.call(TextKt.class, "Text--4IGK_g", statusText + " · " + CopyManifests.formatDate(startedAt) + " · " + RangesKt.coerceAtLeast((runRecord.finishedAt - startedAt) / 1000, 0L) + " s", null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStyles)).getBodySmall(), composer, 0, 0, 65530);
            // Each optional line sits in its own replace group that opens and closes whether or
            // not the line is drawn, keeping the group structure the same across recompositions.
            composer.startReplaceGroup(1637915761);
            RunStats runStats = runRecord.stats;
            if (runStats != null) {
                // The stats line appears only when stats exist. dirs is passed unformatted,
                // unlike the other three values.
                String statsText = StringResources_androidKt.stringResource(2131689633, new Object[]{CopyManifests.formatFileCount(runStats.files), runStats.dirs, CopyManifests.formatSize(runStats.bytesAdded), CopyManifests.formatSize(runStats.totalBytes)}, composer, 0);
                TextStyle style = ((Typography) composer.consume(textStyles)).getBodySmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", statsText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1637924496);
            String snapshotId = runRecord.snapshotId;
            if (snapshotId != null) {
                // Only the first 8 characters of the snapshot id are shown; shorter ids appear
                // whole.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689632, new Object[]{StringsKt.take(snapshotId, 8)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStyles)).getBodySmall(), composer, 0, 0, 65534);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1637929173);
            String copyFolder = runRecord.copyFolder;
            if (copyFolder != null) {
                Mangled.call(TextKt.class, "Text--4IGK_g", copyFolder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStyles)).getBodySmall(), composer, 0, 0, 65534);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1637931540);
            // message must be non-null; blank or empty text draws no line.
            if (!StringsKt.isBlank(runRecord.message)) {
                TextStyle style = ((Typography) composer.consume(textStyles)).getBodySmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", runRecord.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            }
            composer.endReplaceGroup();
            // At most the first five errors are listed.
            composer.startReplaceGroup(1637935495);
            Iterator it = CollectionsKt.take(runRecord.errors, 5).iterator();
            while (it.hasNext()) {
                // Each error is prefixed with a bullet and drawn in the theme's error colour
                // regardless of the run status.
                String line = StringFormatter.concat("• ", (String) it.next());
                TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", line, null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            boolean z = this.editMode;
            NodeHolder nodeHolder = this.nodeHolder;
            if (z) {
                composer.startReplaceGroup(-763464481);
                BackupActions.JobDetails(backupJob2, null, composer, 48);
                // Edit mode always shows the job details and an action button that is passed
                // resource id 2131689588.
                BackupActions.JobActionButton(backupJob2, nodeHolder, 2131689588, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // Outside edit mode, snapshot actions appear only when the run recorded a snapshot
                // id.
                if (snapshotId != null) {
                    composer.startReplaceGroup(1637945496);
                    BackupActions.SnapshotActions(backupJob2, nodeHolder, composer, 0);
                } else {
                    // An empty group is opened here so the endReplaceGroup below stays balanced
                    // when there is no snapshot.
                    composer.startReplaceGroup(-763267383);
                }
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
