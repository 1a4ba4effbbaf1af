/*
 * Renders three composable bodies for the backup password and mount flow, chosen by `variant` when
 * Compose calls invoke. Variant 0 is a row of two text buttons, variant 1 is a column with a
 * password field, a spinner and an error line, and any other variant is a single confirm button.
 * Unlike the untyped slots, `state` is always a MutableState, whose content is a Boolean in
 * variant 0 and the password String in variant 1. Handlers are remembered in composer slots and
 * rebuilt only when their keyed inputs change. Each emitted node is closed by endNode in nesting
 * order.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.mount.ComposeLambdas;
import app.mount.MountedDrive;
import app.mount.SemanticsLambda;
import app.provider.tasks.SemanticsLabeler;
import app.text.StringFormatter;
import hashing.KeyHashes;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PasswordContentLambda implements Function2 {
    /**
     * Branch selector: 0 and 1 have their own cases, and any other value, including the 2 set by
     * the four-argument constructor, reaches the default branch.
     */
    public final int variant;
    public final Object first;
    /**
     * This is the typed state shared by all branches. It is read as a Boolean flag in variant 0,
     * holds the password text in variant 1, and is handed to MountedDriveAction in the default
     * branch.
     */
    public final MutableState state;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored as given. Variant 0 expects first to be a List, second an ArrayList and
     * third a Context. Variant 1 expects a BackupJob2, an error MutableState and a Boolean
     * MutableState.
     */
    public PasswordContentLambda(Object first, MutableState state, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the variant at 2, which the default branch handles. busyState goes into third and is
     * handed to MountedDriveAction alongside state.
     */
    public PasswordContentLambda(Function1 onResult, MountedDrive mountedDrive, MutableState state, MutableState busyState) {
        variant = 2;
        first = onResult;
        second = mountedDrive;
        this.state = state;
        third = busyState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableState stateValue = this.state;
        Unit unit = Unit.INSTANCE;
        Modifier modifierCompanion = Modifier.Companion;
        Object thirdValue = third;
        Object emptyValue = Composer.Companion.getEmpty();
        Object secondValue = this.second;
        Object firstValue = first;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The branch is skipped only when the low two bits of the changed flags equal
                    // 2 and skipping is allowed. For example, 2 & 3 = 2 skips, and 3 & 3 = 3
                    // recomposes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The row packs its buttons from the start and aligns them to the top.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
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
                        Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(53344799);
                        // The first button appears only while the Boolean in state is false. Its
                        // enabled flag is whether the List in first is non-empty.
                        if (!(Boolean) stateValue.getValue()) {
                            boolean hasItems = !((List) firstValue).isEmpty();
                            composer.startReplaceGroup(53348663);
                            Object semantics = composer.rememberedValue();
                            if (semantics == emptyValue) {
                                semantics = new SemanticsLabeler(10);
                                composer.updateRememberedValue(semantics);
                            }
                            Function1 semanticsBlock = (Function1) semantics;
                            composer.endReplaceGroup();
                            Modifier modifier = SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock);
                            composer.startReplaceGroup(53346852);
                            // The StartReason handler is keyed on the state object itself, so it
                            // is built once per state instance.
                            boolean stateChanged = composer.changed(stateValue);
                            Object action = composer.rememberedValue();
                            if (stateChanged || action == emptyValue) {
                                action = new StartReason(stateValue, 10);
                                composer.updateRememberedValue(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.endReplaceGroup();
                            // The first button's content is the shared backupSlot47 lambda.
                            ButtonKt.TextButton(onClick, modifier, hasItems, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot47, composer, 805306368, 504);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(53353688);
                        // second is cast to a List here and to an ArrayList when it is handed to
                        // FormatVolumeCoroutine. third is read as the Context.
                        List items = (List) secondValue;
                        boolean itemsChanged = composer.changedInstance(items);
                        Context context = (Context) thirdValue;
                        // Uses | so that both changedInstance calls always run.
                        boolean anyChanged = itemsChanged | composer.changedInstance(context);
                        Object action = composer.rememberedValue();
                        if (anyChanged || action == emptyValue) {
                            // Mode 1 of FormatVolumeCoroutine is used here, whereas the backup
                            // content branch uses mode 0 with its own list and context.
                            action = new FormatVolumeCoroutine((ArrayList) items, context, 1);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        // The result is compared with emptyValue like composer.rememberedValue() results
                        // elsewhere, and this group is also closed with endReplaceGroup().
                        Object semantics = StringFormatter.rememberKeyed(composer, false, 53359097);
                        if (semantics == emptyValue) {
                            semantics = new SemanticsLabeler(11);
                            composer.updateRememberedValue(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        composer.endReplaceGroup();
                        // The second button is always shown, whatever the state flag. Its content
                        // is backupSlot48.
                        ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot48, composer, 805306368, 508);
                        // This closes the row opened above, after both buttons.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
                        // The column spaces its children by 8 and aligns them to the start.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8f), Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // The job name from first is the single format argument of the heading
                        // text, drawn in bodySmall.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689545, new Object[]{((BackupJob2) firstValue).name}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
                        // The field shows the current password held in state, so typing updates
                        // state and recomposes this branch.
                        String password = (String) stateValue.getValue();
                        String label = StringResources_androidKt.stringResource(2131689570, composer, 0);
                        composer.startReplaceGroup(1159449132);
                        Object updater = composer.rememberedValue();
                        MutableState errorState = (MutableState) secondValue;
                        // The updater captures state and errorState. It is created once, because
                        // neither is part of a change check.
                        if (updater == emptyValue) {
                            updater = new BackupFieldUpdater(stateValue, errorState, 2);
                            composer.updateRememberedValue(updater);
                        }
                        Function1 onValueChange = (Function1) updater;
                        composer.endReplaceGroup();
                        // The field receives the password, the label, a fixed identifier string
                        // and the remembered onValueChange handler.
                        DriveUtils.LabeledTextField(password, label, "backup_enter_password_field", false, null, false, onValueChange, composer, 1576320, 48);
                        composer.startReplaceGroup(1159450698);
                        // A 24-size circular progress indicator is shown while the Boolean in
                        // third is true.
                        if ((Boolean) ((MutableState) thirdValue).getValue()) {
                            Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", (Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", modifierCompanion, 24f), 0L, 0.0F, 0L, 0, composer, 6, 30);
                        }
                        composer.endReplaceGroup();
                        String error = (String) errorState.getValue();
                        composer.startReplaceGroup(1159453500);
                        // The error text is emitted only when errorState holds a non-null String.
                        // It is coloured with the theme's error colour.
                        if (error != null) {
                            // The theme's error colour comes back boxed from Mangled.callOn and is
                            // unboxed to a long. That long is passed as the Text colour.
                            long errorColor = (long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                            composer.startReplaceGroup(987028514);
                            Object semantics = composer.rememberedValue();
                            if (semantics == emptyValue) {
                                // The SemanticsSetter is created once per slot and applied to the
                                // error text's modifier.
                                semantics = new SemanticsSetter(13);
                                composer.updateRememberedValue(semantics);
                            }
                            Function1 semanticsBlock = (Function1) semantics;
                            composer.endReplaceGroup();
                            Mangled.call(TextKt.class, "Text--4IGK_g", error, SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                        }
                        composer.endReplaceGroup();
                        // This closes the column, after the heading, the field, the optional
                        // spinner and the optional error text.
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-109832332);
                        Function1 onResult = (Function1) firstValue;
                        // onResult is compared with changed, and mountedDrive with
                        // changedInstance. A change to either rebuilds the MountedDriveAction.
                        boolean resultChanged = composer.changed(onResult);
                        MountedDrive mountedDrive = (MountedDrive) secondValue;
                        boolean anyChanged = resultChanged | composer.changedInstance(mountedDrive);
                        Object action = composer.rememberedValue();
                        if (anyChanged || action == emptyValue) {
                            // The action also captures state and the busy state from third, but
                            // neither is in the change check. Replacing those states keeps the old
                            // action.
                            action = new MountedDriveAction(onResult, mountedDrive, this.state, (MutableState) thirdValue, 3);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-109828294);
                        Object semantics = composer.rememberedValue();
                        if (semantics == emptyValue) {
                            // The SemanticsLambda is created once per slot, because this group has
                            // no keyed inputs.
                            semantics = new SemanticsLambda(17);
                            composer.updateRememberedValue(semantics);
                        }
                        Function1 semanticsBlock = (Function1) semantics;
                        composer.endReplaceGroup();
                        // The button content is the shared cachedLambdaS, and the button runs the
                        // remembered MountedDriveAction.
                        ButtonKt.TextButton(onClick, SemanticsModifierKt.semantics(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null, (Function3) ComposeLambdas.cachedLambdaS, composer, 805306368, 508);
                    }
                    return unit;
                }
        }
    }
}
