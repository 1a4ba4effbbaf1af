/*
 * Draws Compose content in three variants selected by kind. Kinds 0 and 1 draw the
 * exposed-dropdown trailing icon unless the boolean is set, reading the expanded flag from the
 * MutableState held in state; ExposedDropdownContent builds them with its expanded state and
 * readOnly flag. Any other kind treats state as a RunState and lays out a column with 8 spacing
 * that shows a summary block, a finished message, a waiting text, or the current phase with a
 * progress bar. Each variant redraws only when the changed flags or the composer require it, and
 * otherwise skips to the group end.
 */
package app.mount;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import app.backup2.RunState;
import app.interop.Mangled;
import hashing.KeyHashes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.fs.cache.LoaderTask;
import app.provider.tasks.SemanticsLabeler;

public final class DeviceStatusContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 draw the trailing icon, and every other value draws
     * the RunState column.
     */
    public final int kind;
    /**
     * For kinds 0 and 1, true suppresses the icon. For the column kind, true forces the summary
     * branch whatever the RunState flags say.
     */
    public final boolean preview;
    /**
     * A MutableState of Boolean for kinds 0 and 1, a RunState otherwise; invoke casts without
     * checking, so a mismatch between kind and state throws ClassCastException.
     */
    public final Object state;

    public DeviceStatusContent(int kind, Object obj, boolean z) {
        this.kind = kind;
        this.preview = z;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.state;
        boolean z = this.preview;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits equal 2 when nothing this lambda reads has changed; only then,
                // and only if the composer allows skipping, is the body skipped. Flags 2 with
                // skipping on go to skipToGroupEnd, while flags 0 or 3 always redraw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    if (!z) {
                        ExposedDropdownMenuDefaults defaults = ExposedDropdownMenuDefaults.INSTANCE;
                        float f = DriveScreenKt.maxContentWidth;
                        // The icon's expanded look follows the Boolean in state, read here so the
                        // icon is redrawn when that state flips.
                        defaults.TrailingIcon((Boolean) ((MutableState) obj3).getValue(), null, composer, 0, 2);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same steps as kind 0. ExposedDropdownContent uses kind 0 for its cipher field
                // and kind 1 for its KDF field.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (!z) {
                        ExposedDropdownMenuDefaults defaults2 = ExposedDropdownMenuDefaults.INSTANCE;
                        float f2 = DriveScreenKt.maxContentWidth;
                        defaults2.TrailingIcon((Boolean) ((MutableState) obj3).getValue(), null, composer2, 0, 2);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    // Children are spaced 8 apart and aligned to the start edge by the column
                    // measure policy built next.
                    Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", (float) 8);
                    Modifier modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer3, 6);
                    // The composite key hash for this position is written to the node only when
                    // inserting or when it differs from the remembered value.
                    int i = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a node needs an Applier; otherwise invalidApplier throws, and the
                    // throw null after it is never reached.
                    if (!(composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Emits the column layout node and applies its properties
                    composer3.startReusableNode();
                    // On first composition a node is created from the factory; on recomposition
                    // the existing node is reused and only its properties are updated below.
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer3, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer3, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Avoids rewriting an unchanged hash: remembered 42 and current 42 while not
                    // inserting means no call to KeyHashes.apply.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i))) {
                        KeyHashes.apply(i, composer3, i, keyHashSetter);
                    }
                    Mangled.call(Updater.class, "set-impl", composer3, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The sentinel rememberedValue returns for a slot never written; each remember
                    // block below compares against it to build its value once.
                    Object empty = Composer.Companion.getEmpty();
                    RunState runState = (RunState) obj3;
                    // The flag takes priority: when set, this branch is chosen even if runState
                    // also reports finished or waiting.
                    if (z) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching branches replaces the slots instead of misreading them. Every
                        // start is matched by endReplaceGroup() before the column closes.
                        composer3.startReplaceGroup(-14607094);
                        // The title is bold and drawn in the theme's error color.
                        String title = StringResources_androidKt.stringResource(2131689597, composer3, 0);
                        FontWeight weight = FontWeight.Companion.getBold();
                        long color = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                        composer3.startReplaceGroup(692271701);
                        // On the first pass the slot is empty, so a SemanticsLabeler is made and
                        // stored; later passes reuse that same instance for the semantics
                        // modifier.
                        Object M = composer3.rememberedValue();
                        if (M == empty) {
                            M = new SemanticsLabeler(19);
                            composer3.updateRememberedValue(M);
                        }
                        Function1 semanticsBlock = (Function1) M;
                        composer3.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", title, SemanticsModifierKt.semantics(modifier, false, semanticsBlock), color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 196608, 0, 131032);
                        String str = runState.message;
                        composer3.startReplaceGroup(692274621);
                        // The message line appears only when it is non-null; its own replace group
                        // keeps the slots after it aligned whether or not the line is drawn.
                        if (str != null) {
                            Mangled.call(TextKt.class, "Text--4IGK_g", str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer3, 0, 0, 65534);
                        }
                        composer3.endReplaceGroup();
                        // A fixed resource string in bodySmall always ends the summary block.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689525, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer3, 0, 0, 65534);
                        composer3.endReplaceGroup();
                    } else if (runState.finished) {
                        composer3.startReplaceGroup(-14079877);
                        String str2 = runState.message;
                        // A null message becomes an empty string, so Text always receives a value
                        // and the line still takes its place in the column.
                        if (str2 == null) {
                            str2 = "";
                        }
                        long j;
                        // failed picks the error color and otherwise onSurface; each color read
                        // sits in its own keyed group, so switching between them does not reuse
                        // the other's slots.
                        if (runState.failed) {
                            composer3.startReplaceGroup(692284742);
                            j = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                        } else {
                            composer3.startReplaceGroup(692285930);
                            j = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurface-0d7_KjU");
                        }
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(692288050);
                        Object M2 = composer3.rememberedValue();
                        if (M2 == empty) {
                            M2 = new SemanticsLabeler(20);
                            composer3.updateRememberedValue(M2);
                        }
                        Function1 semanticsBlock2 = (Function1) M2;
                        composer3.endReplaceGroup();
                        // The message carries a remembered semantics block like the other status
                        // lines.
                        Mangled.call(TextKt.class, "Text--4IGK_g", str2, SemanticsModifierKt.semantics(modifier, false, semanticsBlock2), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131064);
                        composer3.endReplaceGroup();
                    } else if (runState.waiting) {
                        composer3.startReplaceGroup(692290886);
                        String T = StringResources_androidKt.stringResource(2131689602, composer3, 0);
                        composer3.startReplaceGroup(692293427);
                        Object M3 = composer3.rememberedValue();
                        if (M3 == empty) {
                            M3 = new SemanticsLabeler(21);
                            composer3.updateRememberedValue(M3);
                        }
                        Function1 semanticsBlock3 = (Function1) M3;
                        composer3.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", T, SemanticsModifierKt.semantics(modifier, false, semanticsBlock3), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131068);
                        composer3.endReplaceGroup();
                    } else {
                        // The in-progress branch: the phase text, then a progress bar whose form
                        // depends on whether fraction is known.
                        composer3.startReplaceGroup(-13649907);
                        composer3.startReplaceGroup(692298289);
                        Object M4 = composer3.rememberedValue();
                        if (M4 == empty) {
                            M4 = new SemanticsLabeler(22);
                            composer3.updateRememberedValue(M4);
                        }
                        Function1 semanticsBlock4 = (Function1) M4;
                        composer3.endReplaceGroup();
                        Modifier statusModifier = SemanticsModifierKt.semantics(modifier, false, semanticsBlock4);
                        Mangled.call(TextKt.class, "Text--4IGK_g", runState.phase, statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131068);
                        Float f3 = runState.fraction;
                        if (f3 != null) {
                            composer3.startReplaceGroup(692303061);
                            composer3.startReplaceGroup(692304109);
                            // changed(f3) forces a new LoaderTask whenever the fraction differs
                            // from the last composition: 0.25 then 0.5 builds a new one, while 0.5
                            // twice reuses the stored one.
                            boolean changed = composer3.changed(f3);
                            Object M5 = composer3.rememberedValue();
                            if (changed || M5 == empty) {
                                M5 = new LoaderTask(3, f3);
                                composer3.updateRememberedValue(M5);
                            }
                            Function0 progressValue = (Function0) M5;
                            composer3.endReplaceGroup();
                            // This overload takes the remembered progress function and draws a
                            // determinate bar across the full width.
                            Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-GJbTh5U", progressValue, SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer3, 48, 124);
                            composer3.endReplaceGroup();
                        } else {
                            // A null fraction falls back to the overload without a progress
                            // argument, which is Material's indeterminate bar.
                            composer3.startReplaceGroup(692306673);
                            Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-rIrjwxo", SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer3, 6, 30);
                            composer3.endReplaceGroup();
                        }
                        composer3.endReplaceGroup();
                    }
                    // endNode() closes the reusable column node started before the branches.
                    composer3.endNode();
                } else {
                    // Reached only when the flags say nothing changed and the composer allows
                    // skipping; the whole column is left as last drawn.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
