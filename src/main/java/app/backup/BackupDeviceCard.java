/*
 * A composable body whose kind chooses between two renderings. Kind 0 fills a Column with the card
 * for one backup job: its name, its type, details, running status, an interval picker, its
 * creation time, its last message, a history summary and its action row. Any other kind emits one
 * DropdownMenuItem for each element of a list. The four Object fields are cast differently in each
 * branch, so the constructor arguments must match the kind that is passed. BackupListLambda builds
 * this class with kind 0.
 */
package app.backup;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Alignment;
import app.text.StringFormatter;
import hashing.KeyHashes;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import app.backup2.BackupJob2;
import app.backup2.BackupMode;
import app.backup2.CopyManifests;
import app.backup2.JobStore;
import app.backup2.SnapshotSummary;

public final class BackupDeviceCard implements Function3 {
    /**
     * Selects the branch in invoke. 0 means a job card, and any other value means dropdown items.
     */
    public final int kind;
    public final Object source;
    public final Object selection;
    public final Object provider;
    public final Object target;

    /**
     * Arguments map in order to source, selection, provider and target, with kind last. In kind 0
     * they are a BackupJob2, a nullable Set of running job ids, a JobStore and a NodeHolder. In
     * other kinds they are a List of options, a Function1 select callback, a Function1 label
     * mapper and a MutableState.
     */
    public BackupDeviceCard(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.source = obj;
        this.selection = obj2;
        this.provider = obj3;
        this.target = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object empty = Composer.Companion.getEmpty();
        Object selection = this.selection;
        Object provider = this.provider;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // Compose change flags: the body is skipped only when bit 0 is clear, bit 4 is set
                // and the composer reports it may skip. A flag value of 16 can skip; 17 or 0
                // always runs the body.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 12 dp of padding on every side. The measure policy spaces the children 4 dp
                    // apart and aligns them to the start.
                    Modifier paddedModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", Modifier.Companion, 12.0F);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 4.0F), Alignment.Companion.getStart(), composer, 6);
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts, then written onto the node through Updater.
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    boolean validApplier = composer.getApplier() instanceof Applier;
                    Boolean noRunningState = null;
                    // Node emission needs a Applier applier; anything else throws here.
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // On first insertion a new layout node is created from the factory; on
                    // recomposition the existing node is reused. This call must be paired with the
                    // endNode at the end of the branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when the remembered
                    // value no longer equals it, which avoids rewriting an unchanged key.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        KeyHashes.apply(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    BackupJob2 bootstrapJob = (BackupJob2) source;
                    String title = bootstrapJob.name;
                    ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    Mangled.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 65534);
                    BackupMode backupMode = BackupMode.INCREMENTAL;
                    // One of two string resources is picked by comparing the job type with
                    // BackupMode.INCREMENTAL. Any other mode takes the second id.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(bootstrapJob.type == backupMode ? 2131689613 : 2131689615, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getLabelMedium(), composer, 0, 0, 65534);
                    BackupActions.JobDetails(bootstrapJob, composer, 0);
                    Set set = (Set) selection;
                    String jobId = bootstrapJob.jobId;
                    // With no running set, null is passed so the status is unknown. Otherwise true
                    // or false is passed depending on whether the set contains this job's id.
                    BackupActions.JobStatus(bootstrapJob, set != null ? Boolean.valueOf(set.contains(jobId)) : noRunningState, composer, 0);
                    int intervalHours = bootstrapJob.schedule.intervalHours;
                    // The picker name is derived from the job name. A job named "docs" yields
                    // "backup_interval_docs".
                    String name = "backup_interval_" + bootstrapJob.name;
                    // The callback is remembered inside this replace group. It is rebuilt only on
                    // first composition or when the scheduler or job instance changes, so
                    // recompositions otherwise reuse the same Function1.
                    composer.startReplaceGroup(-1557044249);
                    JobStore scheduler = (JobStore) provider;
                    boolean changed = composer.changedInstance(scheduler) | composer.changedInstance(bootstrapJob);
                    Object onIntervalChange = composer.rememberedValue();
                    if (changed || onIntervalChange == empty) {
                        onIntervalChange = new IntervalSetter(scheduler, bootstrapJob);
                        composer.updateRememberedValue(onIntervalChange);
                    }
                    Function1 intervalCallback = (Function1) onIntervalChange;
                    composer.endReplaceGroup();
                    BackupActions.IntervalPicker(intervalHours, name, false, intervalCallback, composer, 0, 4);
                    // The creation timestamp is formatted as relative time and passed as the
                    // single format argument of the string resource.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689555, new Object[]{CopyManifests.formatRelativeTime(bootstrapJob.createdAt)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                    composer.startReplaceGroup(-1557033137);
                    // A message line appears only when lastMessage is non-null. The status is
                    // lowercased with Locale.ROOT, so "FAILED" becomes "failed", and a null status
                    // gives an empty prefix. The status and message are joined with ": " through
                    // StringFormatter.concatParts.
                    String str = bootstrapJob.lastMessage;
                    if (str != null) {
                        String str2 = bootstrapJob.lastStatus;
                        String lowerCase;
                        if (str2 != null) {
                            lowerCase = str2.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        } else {
                            lowerCase = "";
                        }
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringFormatter.concatParts(lowerCase, ": ", str), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    // History is loaded from the JobStore each time this body composes, not
                    // remembered.
                    List snapshots = scheduler.loadHistory(jobId);
                    composer.startReplaceGroup(-1557027095);
                    // The summary shows only when history is non-empty. It uses the entry count
                    // and the time of the list's last element, so three snapshots give count 3 and
                    // the third entry's date.
                    if (!snapshots.isEmpty()) {
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689594, new Object[]{snapshots.size(), CopyManifests.formatDate(((SnapshotSummary) CollectionsKt.last(snapshots)).time)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    BackupActions.JobActions(bootstrapJob, (NodeHolder) target, 0, composer, 0, 4);
                    // Closes the node opened by startReusableNode above.
                    composer.endNode();
                }
                return unit;
            }
            // Every kind other than 0 lands here.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Items follow the order of the source list, and an empty list emits no items.
                    for (Object option : (List) source) {
                        // Each item's label comes from TitledContent with kind 1, given the option
                        // and the provider label mapper.
                        ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(837408521, true, new TitledContent(1, option, (Function1) provider), composer, 0);
                        composer.startReplaceGroup(-1444041253);
                        Function1 onSelect = (Function1) selection;
                        // The click handler is rebuilt when the select callback or the option
                        // instance changes. Otherwise the remembered one is reused.
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(option);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // In this kind target must be a MutableState, while kind 0 casts the same
                            // field to NodeHolder.
                            onClick = new DismissAction(onSelect, option, (MutableState) target, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 clickAction = (Function0) onClick;
                        composer.endReplaceGroup();
                        // Flags 6 and 508 are the Compose changed and default masks passed to
                        // DropdownMenuItem.
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
        }
    }
}
