/*
 * Renders small composable bodies for the backup screens, choosing one by variant and casting
 * subject to the type that variant expects. Most variants show a single Text: a drive message, a
 * run title, a menu title, a cipher or key-derivation label, or a USB device name. Variants 3 and
 * 4 instead open a layout node, either a padded full-size box or a vertically scrolling column,
 * and call subject as that node's child content. A subject of the wrong type for its variant fails
 * with ClassCastException when the branch casts it.
 */
package app.backup;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import app.interop.Mangled;
import app.util.Hashes;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Updater;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.mount.UsbDeviceCandidate;
import app.provider.tasks.SemanticsLabeler;
import app.backup2.Due;
import app.backup2.RunState;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;


/**
 * Any variant above 6 is handled by the default branch as a USB device candidate.
 */
public final class ComposeContent implements Function2 {
    public final int variant;
    /**
     * The expected type depends on variant: Due, RunState, MenuItem, a Function2 content lambda, a
     * Function3 column content lambda, CipherOption, KdfOption or UsbDeviceCandidate.
     */
    public final Object subject;

    public ComposeContent(int variant, Object subject) {
        this.variant = variant;
        this.subject = subject;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // empty is the marker compared against remembered slots to tell a first composition from a
        // recomposition.
        Object empty = Composer.Companion.getEmpty();
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        // Each variant renders the content for one kind of subject; the composer may skip when nothing changed.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The message comes from a format string resource whose only argument is
                        // the drive name.
                        String text = StringResources_androidKt.stringResource(2131689541, new Object[]{((Due) subject).driveName}, composer, 0);
                        composer.startReplaceGroup(632954936);
                        Object remembered = composer.rememberedValue();
                        // The semantics properties lambda is created once and kept for the life of
                        // this slot, because it is compared only against the empty marker and
                        // depends on no input.
                        if (remembered == empty) {
                            remembered = new SemanticsLabeler(12);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 properties = (Function1) remembered;
                        composer.endReplaceGroup();
                        // The Text gets a semantics modifier built from the remembered properties,
                        // and its style is left to the defaults.
                        Mangled.call(TextKt.class, "Text--4IGK_g", text, SemanticsModifierKt.semantics(modifier, false, properties), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String title = ((RunState) subject).title;
                        composer.startReplaceGroup(-966498158);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // The same pattern as variant 0 with a different SemanticsLabeler
                            // variant; the run title is shown as it is, without formatting.
                            remembered = new SemanticsLabeler(18);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 properties = (Function1) remembered;
                        composer.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", title, SemanticsModifierKt.semantics(modifier, false, properties), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Menu titles use the labelLarge style of the current Typography.
                        Mangled.call(TextKt.class, "Text--4IGK_g", ((MenuItem) subject).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 0, 0, 65534);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The box fills the available size, then applies window insets padding
                        // limited by only to the sides selected from safe drawing, then a fixed 16
                        // dp padding inside that.
                        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        WindowInsetsHolder holder = WindowInsetsHolder.Companion.current(composer, 0);
                        WindowInsets insets = (WindowInsets) Mangled.call(WindowInsetsKt.class, "only-bOOhFvg", holder.getSafeDrawing(), 9 | 6 | 0x30);
                        ProvidableModifierLocal consumedKey = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
                        Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", WindowInsetsPaddingKt.windowInsetsPadding(fill, insets), 16f);
                        // Children are aligned at top start, and false keeps the box from passing
                        // its minimum constraints on to them.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Node emission order is fixed. Start the node, create it when inserting
                        // or reuse the existing one, then set the measure policy, locals, key hash
                        // and modifier before the children run. endNode() closes the node
                        // after them.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            Hashes.startAndApply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        Integer changed = 0;
                        ((Function2) subject).invoke(composer, changed);
                        composer.endNode();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The scroll state is remembered with initial position 0, so the offset
                        // survives recomposition; scrolling is enabled and not reversed.
                        Modifier scrolled = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // The order is the same as in variant 3: start the node, create or reuse
                        // it, set its properties, run the children, then endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            Hashes.startAndApply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                        Integer changed = 6;
                        ((Function3) subject).invoke(scope, composer, changed);
                        composer.endNode();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group wraps the conditional resource lookup, so the slot
                        // layout stays consistent whether or not stringResource is called.
                        composer.startReplaceGroup(-178807683);
                        CipherOption option = (CipherOption) subject;
                        boolean plain = option.plainLabel;
                        String label = option.label;
                        // A plain label is shown as it is; otherwise the label becomes the single
                        // argument of a format resource, so a label X yields the resource text
                        // filled with X.
                        String text = plain ? label : StringResources_androidKt.stringResource(2131689501, new Object[]{label}, composer, 0);
                        composer.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-178751747);
                        KdfOption option = (KdfOption) subject;
                        // The same rule as variant 5, except that the plain flag comes from
                        // hasPlainLabel() rather than a field.
                        boolean plain = option.hasPlainLabel();
                        String label = option.label;
                        String text = plain ? label : StringResources_androidKt.stringResource(2131689501, new Object[]{label}, composer, 0);
                        composer.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The default branch shows the device's display name with the default text
                        // style.
                        Mangled.call(TextKt.class, "Text--4IGK_g", ((UsbDeviceCandidate) subject).displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
