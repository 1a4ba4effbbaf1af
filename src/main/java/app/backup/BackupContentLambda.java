/*
 * Renders one of seven composable bodies for the backup screens, chosen by `variant` each time
 * Compose calls invoke with a Composer and a changed-flags Number. The three untyped slots
 * `first`, `second` and `third` hold different kinds of value per variant, and each branch casts
 * them to the types it needs. A mismatch therefore only fails when that branch runs. Branches
 * remember their click handlers and semantics blocks in composer slots, and rebuild them only when
 * the compared inputs change. Branches that emit layout nodes pair each startReusableNode with an
 * endNode, and each startReplaceGroup with an endReplaceGroup, in strict nesting order.
 */
package app.backup;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import hashing.KeyHashes;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.DividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.fs.cache.LoaderTask;
import app.backup2.BackupJob2;
import app.backup2.CopyManifests;
import app.backup2.JobStore;
import app.backup2.SnapshotSummary;
import app.mount.ComposeLambdas;
import app.provider.tasks.SemanticsLabeler;
import app.text.StringFormatter;
import app.util.Hashes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class BackupContentLambda implements Function2 {
    /**
     * Branch selector: 0 to 5 each have their own case, and any other value falls to the default
     * branch.
     */
    public final int variant;
    /**
     * Untyped slot. It is read as a Context in branches 0, 2 and 3, a JobStore in 1, a label
     * String in 4, an Function0 in 5 and the default branch.
     */
    public final Object first;
    public final Object second;
    /**
     * Untyped slot. It is read as a MutableState in branches 0, 2, 3 and 4, a NodeHolder in 1, a
     * ComposableLambdaImpl in 5 and an Function2 in the default branch.
     */
    public final Object third;

    /**
     * The context goes into first and the state into third. Branches 0, 2 and 3 cast first to
     * Context and third to MutableState, and cast second to a List, a String or a BackupJob2
     * respectively.
     */
    public BackupContentLambda(Context context, Object second, MutableState state, int variant) {
        this.variant = variant;
        first = context;
        this.second = second;
        third = state;
    }

    /**
     * Case 5 reads this layout as an Function0 first, a String second and an Function2 third.
     */
    public BackupContentLambda(Serializable serializable, Object first, Object third, int variant) {
        // No types are checked here. A wrong argument surfaces only as a ClassCastException at the
        // cast inside invoke when the chosen branch renders.
        this.variant = variant;
        second = serializable;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixes the variant at 4. label lands in first and becomes the button text, onClick in second
     * is the button action, and state in third is compared with "ERASE" to produce confirmed.
     */
    public BackupContentLambda(Function0 onClick, MutableState state, String label) {
        variant = 4;
        second = onClick;
        third = state;
        first = label;
    }

    /**
     * Always variant 6, which only the default branch handles. items must be a List, and callback
     * must be an Function2.
     */
    public BackupContentLambda(Function0 action, Function2 callback, List items) {
        variant = 6;
        // Across the default branch, first is wrapped in a LoaderTask, second is keyed and shared
        // by the callback dispatcher and the card, and third is handed to the ActionDispatcher.
        first = action;
        third = callback;
        second = items;
    }

    /**
     * composerArg must be a Composer and changedArg a Number, because every branch casts both.
     * Each branch returns Unit.INSTANCE, whether it rendered or skipped.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This is the sentinel that rememberedValue returns for an unused slot. Every remember
        // step below compares against it to decide whether to create and store a fresh object.
        Object emptyValue = Composer.Companion.getEmpty();
        Modifier modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = first;
        // The variant selects which composable body this instance renders.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips only when the low two bits of the flags equal 2 and the composer
                    // allows skipping. For example, flags 6 gives 6 & 3 = 2, so it skips, while
                    // flags 1 gives 1, so the body recomposes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (!(Boolean) ((MutableState) thirdValue).getValue()) {
                        Collection items = (List) secondValue;
                        // hasItems is passed as TextButton's enabled argument. An empty list still
                        // shows the button, but disabled.
                        boolean hasItems = !items.isEmpty();
                        // There are no keyed inputs in this group, so the semantics block is
                        // created on first composition and reused afterwards.
                        composer.startReplaceGroup(633015768);
                        Object semantics = composer.rememberedValue();
                        if (semantics == emptyValue) {
                            semantics = new SemanticsLabeler(9);
                            composer.updateRememberedValue(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock);
                        composer.startReplaceGroup(633007199);
                        boolean itemsChanged = composer.changedInstance(items);
                        Context context = (Context) firstValue;
                        // Uses | instead of ||, so both composer.changedInstance calls always run, even when the
                        // first one reports a change.
                        boolean anyChanged = itemsChanged | composer.changedInstance(context);
                        Object action = composer.rememberedValue();
                        if (anyChanged || action == emptyValue) {
                            // The list is cast to ArrayList here, so second must actually be an
                            // ArrayList and not just any List. The trailing 0 picks
                            // FormatVolumeCoroutine's mode, and the password branch passes 1.
                            action = new FormatVolumeCoroutine((ArrayList) items, context, 0);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        // The button content comes from the shared BackupComposables.backupSlot46
                        // lambda, not from this instance.
                        ButtonKt.TextButton(onClick, modifier, hasItems, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot46, composer, 805306368, 504);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer column's height is bounded above by 520 through heightIn, and
                        // it scrolls vertically with a remembered scroll state. A job list taller
                        // than that bound scrolls inside it.
                        Modifier scrollModifier = ScrollKt.verticalScroll((Modifier) Mangled.call(SizeKt.class, "heightIn-VpY3zN4$default", modifierCompanion, 0.0F, 520.0F, 1, null), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
                        // The outer column puts 12 between its children, meaning job columns,
                        // dividers and the empty-list text.
                        Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 12.0F);
                        Alignment.Horizontal alignment = Alignment.Companion.getStart();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, alignment, composer, 6);
                        // The key hash and composition locals are read before the node opens. They
                        // are written into the node just after it is created or reused.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // This is computed once and reused by every job column in the loop, so the
                        // applier check is not repeated per item.
                        boolean validApplier = composer.getApplier() instanceof Applier;
                        if (!validApplier) {
                            // If ComposablesKt.invalidApplier() returns, `throw null` raises a NullPointerException, so
                            // the body never goes on past a failed check.
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // Create the node while inserting, otherwise reuse the existing one.
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Each set-impl call pushes one value into the current node through the
                        // matching ComposeUiNode setter: measure policy, then locals, then
                        // modifier.
                        Mangled.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is written only on first insertion, or when the
                        // remembered value differs from the current hash, which avoids redundant
                        // writes on recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(1292226989);
                        List jobs = (List) secondValue;
                        // For an empty list, a single placeholder text is shown and the loop below
                        // runs zero times.
                        if (jobs.isEmpty()) {
                            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689553, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1292230691);
                        // Each job gets its own column with spacing 4, inside the outer column
                        // with spacing 12. The startReusableNode node opened for each job is closed by endNode()
                        // before the next iteration starts.
                        for (BackupJob2 job : (List<BackupJob2>) jobs) {
                            Arrangement.Horizontal itemArrangement = Arrangement.INSTANCE.getStart();
                            // The inner column keeps the outer column's start alignment but uses
                            // spacing 4.
                            MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 4.0F), alignment, composer, 6);
                            int itemKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
                            // Job columns get the bare Modifier, with no size or scroll
                            // constraints of their own.
                            Modifier itemModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                            Function0 itemConstructor = ComposeUiNode.Companion.getConstructor();
                            if (!validApplier) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(itemConstructor);
                            } else {
                                composer.useNode();
                            }
                            Mangled.call(Updater.class, "set-impl", composer, itemPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Mangled.call(Updater.class, "set-impl", composer, itemLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 itemSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                                KeyHashes.apply(itemKeyHash, composer, itemKeyHash, itemSetKeyHash);
                            }
                            Mangled.call(Updater.class, "set-impl", composer, itemModifier, ComposeUiNode.Companion.getSetModifier());
                            // The job name is rendered in the theme's titleMedium style, and the
                            // later lines use bodySmall.
                            String name = job.name;
                            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                            Mangled.call(TextKt.class, "Text--4IGK_g", name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 65534);
                            // The job's paths are emitted between the name and the last-success
                            // line.
                            BackupActions.showJobPaths(job, composer, 0);
                            // lastSuccessAt passes through formatRelativeTime and is inserted as
                            // the single format argument of the resource string.
                            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689555, new Object[]{CopyManifests.formatRelativeTime(job.lastSuccessAt)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                            composer.startReplaceGroup(1123143661);
                            // The status line appears only when lastMessage is non-null. A null
                            // status becomes an empty statusText.
                            String message = job.lastMessage;
                            if (message != null) {
                                String status = job.lastStatus;
                                String statusText;
                                if (status != null) {
                                    // Locale.ROOT makes the lowercasing independent of the device
                                    // language, so "OK" always becomes "ok".
                                    statusText = status.toLowerCase(Locale.ROOT);
                                } else {
                                    statusText = "";
                                }
                                Mangled.call(TextKt.class, "Text--4IGK_g", StringFormatter.concat(statusText, ": ", message), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                            }
                            composer.endReplaceGroup();
                            // The history is loaded from the JobStore in first on every
                            // recomposition of this branch, not remembered.
                            List snapshots = ((JobStore) firstValue).loadHistory(job.jobId);
                            composer.startReplaceGroup(1123149703);
                            // Only a non-empty list gets this line. It shows the snapshot count
                            // and a formatted time from the entry that CollectionsKt.last picks.
                            if (!snapshots.isEmpty()) {
                                // Two format arguments are passed: the snapshot count boxed as an
                                // Integer, and the formatted time of the entry picked by
                                // CollectionsKt.last.
                                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689594, new Object[]{snapshots.size(), CopyManifests.formatDate(((SnapshotSummary) CollectionsKt.last(snapshots)).time)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                            }
                            composer.endReplaceGroup();
                            // third is cast to NodeHolder here, unlike the MutableState it holds
                            // in other branches.
                            BackupActions.showJobActions(job, (NodeHolder) thirdValue, 0, composer, 0, 4);
                            // Closes this job's column. The following HorizontalDivider call is emitted
                            // between job columns inside the outer column.
                            composer.endNode();
                            // A divider follows every job, including the last one.
                            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);
                        }
                        // Closes the group opened for the loop. The endNode() after it closes the
                        // outer column.
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The handler is keyed on the context by instance and on the text by
                        // equality. A new text with equal contents keeps the old ActionDispatcher.
                        composer.startReplaceGroup(-180856383);
                        Context context = (Context) firstValue;
                        boolean contextChanged = composer.changedInstance(context);
                        String text = (String) secondValue;
                        boolean anyChanged = contextChanged | composer.changed(text);
                        Object action = composer.rememberedValue();
                        if (anyChanged || action == emptyValue) {
                            // The dispatcher also captures the MutableState from third, but that
                            // state is not part of the change check.
                            action = new ActionDispatcher(context, text, (MutableState) thirdValue, 2);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        // The button content is the shared backupSlot28 lambda.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot28, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-180820114);
                        Context context = (Context) firstValue;
                        boolean contextChanged = composer.changedInstance(context);
                        BackupJob2 job = (BackupJob2) secondValue;
                        // Uses | so that both checks always run. The job is compared with
                        // composer.changedInstance, the same way as the context.
                        boolean anyChanged = contextChanged | composer.changedInstance(job);
                        Object action = composer.rememberedValue();
                        if (anyChanged || action == emptyValue) {
                            // BackupRemover captures the context, the job and the state from
                            // third. It is rebuilt whenever the context or job instance changes.
                            action = new BackupRemover(context, job, (MutableState) thirdValue, 1);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        // This semantics block is created once per composition slot, because no
                        // inputs are checked.
                        composer.startReplaceGroup(-180816345);
                        Object semantics = composer.rememberedValue();
                        if (semantics == emptyValue) {
                            semantics = new SemanticsSetter(18);
                            composer.updateRememberedValue(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        composer.endReplaceGroup();
                        // The button content is a remembered composable lambda under a fixed key,
                        // built from ButtonLambdas with the job.
                        ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(823859386, true, new ButtonLambdas(1, job), composer, 0), composer, 805306368, 508);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // confirmed is the result of Intrinsics.areEqual on the state's text and the literal
                        // "ERASE". It is passed in the argument slot where case 0 passes hasItems.
                        boolean confirmed = Intrinsics.areEqual((String) ((MutableState) thirdValue).getValue(), "ERASE");
                        PaddingValues defaults = ButtonDefaults.INSTANCE.getContentPadding();
                        // The theme's error colour, read from the local ColorScheme, is passed as
                        // the first argument of buttonColors, which makes the button's container
                        // use the error colour.
                        ButtonColors colors = (ButtonColors) Mangled.callOn(ButtonDefaults.class, ButtonDefaults.INSTANCE, "buttonColors-ro_MJ88", (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, 0L, 0L, composer, 0, 14);
                        composer.startReplaceGroup(-591508932);
                        Object semantics = composer.rememberedValue();
                        if (semantics == emptyValue) {
                            // The TestTagProvider is created once and reused, because nothing is
                            // keyed in this group.
                            semantics = new TestTagProvider(12);
                            composer.updateRememberedValue(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock);
                        // The button text comes from the label in first, wrapped in a remembered
                        // composable lambda under a fixed key.
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1139522212, true, new ButtonLambdas(3, (String) firstValue), composer, 0);
                        // The second field is passed straight through as the button action, so it
                        // must be an Function0.
                        ButtonKt.Button((Function0) secondValue, modifier, confirmed, null, colors, null, null, null, null, (Function3) content, composer, 805306368, 488);
                    }
                    return unit;
                }
            case 5:
                {
                    // Scaffold receives two slots: the top bar, built from FeedbackComposable, and
                    // the content, which wraps the third field through ButtonLambdas. Every other
                    // Scaffold parameter is left at its default.
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The second field must be a String and the first an Function0, both passed
                        // to FeedbackComposable. The third must be a ComposableLambdaImpl for the cast to succeed.
                        Mangled.call(ScaffoldKt.class, "Scaffold-TvnljyQ", null, ComposableLambdaKt.rememberComposableLambda(1733875320, true, new FeedbackComposable((String) secondValue, (Function0) firstValue, 4), composer, 0), null, null, null,
                                0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1562033987, true, new ButtonLambdas(4, (ComposableLambdaImpl) (Function2) thirdValue), composer, 0), composer,
                                805306416, 509);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer row fills the width and places its two children with
                        // spaceBetween, so the title sits at the start and the button row at the
                        // end, both vertically centred.
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        boolean validApplier = composer.getApplier() instanceof Applier;
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Mangled.call(Updater.class, "set-impl", composer, localMap, setLocalMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Mangled.call(Updater.class, "set-impl", composer, materialized, setModifier);
                        // The title is read once and used twice: as the displayed text, and as one
                        // of the keys of the callback handler below.
                        String title = StringResources_androidKt.stringResource(2131689875, composer, 0);
                        Mangled.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65534);
                        // The nested button row packs its buttons from the start, with the same
                        // vertical centring.
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int buttonKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier buttonModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        // The applier check, node constructor and setters from the outer row are
                        // reused for the nested row.
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, buttonRowPolicy, setMeasurePolicy);
                        Mangled.call(Updater.class, "set-impl", composer, buttonLocalMap, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonKeyHash)) {
                            KeyHashes.apply(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, buttonModifier, setModifier);
                        // This branch takes its context from LocalContext, not from a field, so
                        // the UiAction follows whatever context is in scope.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        composer.startReplaceGroup(1696336741);
                        boolean contextChanged = composer.changedInstance(context);
                        Object contextAction = composer.rememberedValue();
                        if (contextChanged || contextAction == emptyValue) {
                            contextAction = new UiAction(context, 3);
                            composer.updateRememberedValue(contextAction);
                        }
                        Function0 onContextClick = (Function0) contextAction;
                        composer.endReplaceGroup();
                        // The first button's content is the shared cachedLambdaZ.
                        ButtonKt.TextButton(onContextClick, null, false, null, null, null, null, null, null, (Function3) ComposeLambdas.cachedLambdaZ, composer, 805306368, 510);
                        composer.startReplaceGroup(1696347287);
                        Function0 action = (Function0) firstValue;
                        boolean actionChanged = composer.changed(action);
                        Object wrappedAction = composer.rememberedValue();
                        // The wrapper is rebuilt whenever the first field changes. It is compared
                        // with composer.changed, not composer.changedInstance.
                        if (actionChanged || wrappedAction == emptyValue) {
                            // The action from first is wrapped in a LoaderTask with mode 7, and
                            // the wrapper is remembered.
                            wrappedAction = new LoaderTask(7, action);
                            composer.updateRememberedValue(wrappedAction);
                        }
                        Function0 onActionClick = (Function0) wrappedAction;
                        composer.endReplaceGroup();
                        // This icon button runs the wrapped action, and its icon comes from
                        // cachedLambdaUpperA.
                        IconButtonKt.IconButton(onActionClick, null, false, null, null, (Function2) ComposeLambdas.cachedLambdaUpperA, composer, 196608, 30);
                        composer.startReplaceGroup(1696353592);
                        Function2 callback = (Function2) thirdValue;
                        boolean callbackChanged = composer.changed(callback);
                        List items = (List) secondValue;
                        // The three checks use `|`, so all of them run. A change to the callback,
                        // the list instance or the title text rebuilds the dispatcher.
                        boolean anyChanged = callbackChanged | composer.changedInstance(items) | composer.changed(title);
                        Object callbackAction = composer.rememberedValue();
                        if (anyChanged || callbackAction == emptyValue) {
                            // This ActionDispatcher overload takes the callback, the list and the
                            // title, whereas case 2 uses the context form with a mode number.
                            callbackAction = new ActionDispatcher(callback, items, title);
                            composer.updateRememberedValue(callbackAction);
                        }
                        Function0 onCallbackClick = (Function0) callbackAction;
                        composer.endReplaceGroup();
                        // The second icon button runs the dispatcher, and its icon comes from
                        // cachedLambdaB.
                        IconButtonKt.IconButton(onCallbackClick, null, false, null, null, (Function2) ComposeLambdas.cachedLambdaB, composer, 196608, 30);
                        // Two endNode() calls close the nested button row and then the outer row, in
                        // that order.
                        composer.endNode();
                        composer.endNode();
                        // The card is emitted after both rows are closed, so it is a sibling below
                        // the row, not inside it. It fills the width at height 150 and shows
                        // BadgeCountContent built from the same list.
                        CardKt.Card((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 150.0F), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1244177091, true, new BadgeCountContent(3, items), composer, 0), composer, 196614, 30);
                    }
                    return unit;
                }
        }
    }
}
