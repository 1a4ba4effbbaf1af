package app.mount;

import app.backup2.RunState;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import checks.Checks;
import fonts.TextWeight;
import hashes.KeyHashes;
import lang.Unit;
import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.Columns;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import material.ButtonFunctions;
import material.ColorScheme;
import material.ColorSchemes;
import material.ExposedDropdownMenuDefaults;
import material.ProgressIndicators;
import material.Typographies;
import material.Typography;
import node.ComposeUiNode;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeSetters;
import progress.ProgressLambda;
import resources.StringResources;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.RuntimeHelpers;
import semantics.Semantics;
import status.StatusLambda;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.Modifier;

/**
 * Holds three composable bodies in one Function2, chosen by kind. Kinds 0 and 1 draw the dropdown
 * trailing icon, and every other kind draws the status column for a RunState. The state field's
 * type must match the kind.
 */
public final class DeviceStatusContent implements Function2 {
    public final int kind;
    public final boolean preview;
    public final Object state;

    public DeviceStatusContent(int kind, Object obj, boolean z) {
        this.kind = kind;
        this.preview = z;
        this.state = obj;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.state;
        boolean z = this.preview;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped. Any other value composes the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // In preview the icon is left out and state is never read. Otherwise state
                    // must be a MutableState holding a Boolean.
                    if (!z) {
                        ExposedDropdownMenuDefaults defaults = ExposedDropdownMenuDefaults.INSTANCE;
                        float f = MountDefaults.DIMENSION;
                        defaults.trailingIcon((Boolean) ((MutableState) obj3).getValue(), null, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same as kind 0: the icon is drawn only outside preview, from the same Boolean
                // state.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (!z) {
                        ExposedDropdownMenuDefaults defaults2 = ExposedDropdownMenuDefaults.INSTANCE;
                        float f2 = MountDefaults.DIMENSION;
                        defaults2.trailingIcon((Boolean) ((MutableState) obj3).getValue(), null, composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    VerticalArrangement top = Arrangements.TOP;
                    SpacedArrangement spacing = new SpacedArrangement(8);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(spacing, Alignments.START, composer3, 6);
                    int i = composer3.compoundKeyHash;
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer3, modifier);
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Node emission needs the UI applier. Any other applier aborts before a node
                    // is started.
                    if (!(composer3.applier instanceof Applier)) {
                        RuntimeHelpers.invalidApplier();
                        throw null;
                    }
                    // Emits the column layout node and applies its properties
                    composer3.startReusableNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused and the setters below update it.
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeHelpers.set(composer3, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
                    RuntimeHelpers.set(composer3, localMap, NodeSetters.SET_COMPOSITION_LOCALS);
                    KeyHashSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insert, or when the remembered value differs
                    // from the current compound key hash.
                    if (composer3.inserting || !Checks.areEqual(composer3.rememberedValue(), Integer.valueOf(i))) {
                        KeyHashes.update(i, composer3, i, keyHashSetter);
                    }
                    RuntimeHelpers.set(composer3, materialized, NodeSetters.SET_MODIFIER);
                    EmptyValue empty = ComposerConstants.EMPTY;
                    // The default kind requires state to be a RunState.
                    RunState runState = (RunState) obj3;
                    // Branches are tested in order: preview, finished, waiting, running. A state
                    // that is both finished and waiting shows the finished branch.
                    if (z) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching branches replaces the slots instead of misreading them. Every
                        // start is matched by end(false) before the column closes.
                        composer3.startReplaceGroup(-14607094);
                        String title = StringResources.stringResource(2131689597, composer3);
                        TextWeight weight = TextWeight.BOLD;
                        long color = ((ColorScheme) composer3.consume(ColorSchemes.LOCAL)).error;
                        composer3.startReplaceGroup(692271701);
                        // The semantics lambda is built once, when the slot still holds EMPTY, and
                        // is reused on later compositions because it captures nothing.
                        Object M = composer3.rememberedValue();
                        if (M == empty) {
                            M = new StatusLambda(19);
                            composer3.updateRememberedValue(M);
                        }
                        Function1 semanticsBlock = (Function1) M;
                        composer3.end(false);
                        ButtonFunctions.text(title, Semantics.semantics(modifier, false, semanticsBlock), color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 196608, 0, 131032);
                        String str = runState.message;
                        composer3.startReplaceGroup(692274621);
                        // The message line appears only when the message is non-null. It sits
                        // inside its own group either way.
                        if (str != null) {
                            ButtonFunctions.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(Typographies.LOCAL)).bodySmall, composer3, 0, 0, 65534);
                        }
                        composer3.end(false);
                        ButtonFunctions.text(StringResources.stringResource(2131689525, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(Typographies.LOCAL)).bodySmall, composer3, 0, 0, 65534);
                        composer3.end(false);
                    } else if (runState.finished) {
                        composer3.startReplaceGroup(-14079877);
                        String str2 = runState.message;
                        // A null message is shown as an empty string.
                        if (str2 == null) {
                            str2 = "";
                        }
                        long j;
                        // A failed run uses the error colour, otherwise onSurface. Each read is in
                        // its own group because the two branches consume locals differently.
                        if (runState.failed) {
                            composer3.startReplaceGroup(692284742);
                            j = ((ColorScheme) composer3.consume(ColorSchemes.LOCAL)).error;
                        } else {
                            composer3.startReplaceGroup(692285930);
                            j = ((ColorScheme) composer3.consume(ColorSchemes.LOCAL)).onSurface;
                        }
                        // One end closes whichever colour group was opened above.
                        composer3.end(false);
                        composer3.startReplaceGroup(692288050);
                        Object M2 = composer3.rememberedValue();
                        if (M2 == empty) {
                            M2 = new StatusLambda(20);
                            composer3.updateRememberedValue(M2);
                        }
                        Function1 semanticsBlock2 = (Function1) M2;
                        composer3.end(false);
                        ButtonFunctions.text(str2, Semantics.semantics(modifier, false, semanticsBlock2), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131064);
                        composer3.end(false);
                    } else if (runState.waiting) {
                        composer3.startReplaceGroup(692290886);
                        String T = StringResources.stringResource(2131689602, composer3);
                        composer3.startReplaceGroup(692293427);
                        Object M3 = composer3.rememberedValue();
                        if (M3 == empty) {
                            M3 = new StatusLambda(21);
                            composer3.updateRememberedValue(M3);
                        }
                        Function1 semanticsBlock3 = (Function1) M3;
                        composer3.end(false);
                        ButtonFunctions.text(T, Semantics.semantics(modifier, false, semanticsBlock3), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131068);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-13649907);
                        composer3.startReplaceGroup(692298289);
                        Object M4 = composer3.rememberedValue();
                        if (M4 == empty) {
                            M4 = new StatusLambda(22);
                            composer3.updateRememberedValue(M4);
                        }
                        Function1 semanticsBlock4 = (Function1) M4;
                        composer3.end(false);
                        Modifier statusModifier = Semantics.semantics(modifier, false, semanticsBlock4);
                        ButtonFunctions.text(runState.statusText, statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131068);
                        // A null progress shows an indeterminate bar, and a non-null value shows a
                        // determinate bar at full width.
                        Float f3 = runState.progress;
                        if (f3 != null) {
                            composer3.startReplaceGroup(692303061);
                            composer3.startReplaceGroup(692304109);
                            // Unlike the semantics lambdas, the progress lambda is rebuilt when
                            // the value changes, so the bar never reads a stale number.
                            boolean changed = composer3.changed(f3);
                            Object M5 = composer3.rememberedValue();
                            if (changed || M5 == empty) {
                                M5 = new ProgressLambda(3, f3);
                                composer3.updateRememberedValue(M5);
                            }
                            Function0 progressValue = (Function0) M5;
                            composer3.end(false);
                            ProgressIndicators.linear(progressValue, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer3, 48, 124);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(692306673);
                            ProgressIndicators.indeterminateLinear(0.0f, 0, 6, 0L, 0L, composer3, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f));
                            composer3.end(false);
                        }
                        composer3.end(false);
                    }
                    // end(true) closes the reusable column node started before the branches.
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
