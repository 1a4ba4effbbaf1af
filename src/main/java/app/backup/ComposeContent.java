package app.backup;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import app.interop.Mangled;
import app.util.Hashes;

import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import app.mount.UsbDeviceCandidate;
import app.provider.tasks.SemanticsLabeler;
import app.backup2.Due;
import app.backup2.RunState;
import app.usb.util.DeviceUiUtils;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import kotlin.jvm.internal.Intrinsics;
import core.Unit;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.ColumnScopeInstance;
import layout.InsetsLocals;
import layout.InsetsPaddingElement;
import layout.InsetsProvider;
import layout.LimitedInsets;
import layout.WindowInsetsHolder;
import material.Texts;
import material.Typography;
import material.TypographyLocals;
import measure.MeasurePolicy;
import modifier.ModifierLocalKey;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeCompanion;
import preview.DualIconPreview;
import runtime.Applier;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import scroll.ScrollModifiers;
import semantics.SemanticsModifiers;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.Modifiers;

import java.util.WeakHashMap;

/**
 * Renders one small piece of composable content for a subject chosen by variant. Each variant
 * casts subject to a fixed type: 0 Due, 1 RunState, 2 MenuItem, 3 a two-argument content lambda, 4
 * a three-argument column content lambda, 5 CipherOption, 6 KdfOption, and anything else
 * UsbDeviceCandidate. A mismatched pair fails with ClassCastException on the first invoke.
 */
public final class ComposeContent implements Function2 {
    public final int variant;
    public final Object subject;

    public ComposeContent(int variant, Object subject) {
        this.variant = variant;
        this.subject = subject;
    }

    /**
     * first is the Composer and second holds the change flags as a Number. Every branch skips only
     * when the low two bits of the flags equal 2 and the composer allows skipping; otherwise it
     * emits its content. The result is always Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        EmptyMarker empty = ComposerConstants.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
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
                        String text = DeviceUiUtils.getFormattedString(2131689541, new Object[]{((Due) subject).driveName}, composer);
                        composer.startReplaceGroup(632954936);
                        // The labeler is created only while the slot still holds the empty marker,
                        // then reused on every later recomposition. No input is compared, so it
                        // never changes for this call site. The replace group around this remember
                        // is closed before the text, so the text sits outside it.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new SemanticsLabeler(12);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 properties = (Function1) remembered;
                        composer.endGroup(false);
                        Texts.text(text, SemanticsModifiers.semantics(modifier, false, properties), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131068);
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
                        // Same remember-once pattern as variant 0, with a different labeler
                        // argument and group key.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new SemanticsLabeler(18);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 properties = (Function1) remembered;
                        composer.endGroup(false);
                        Texts.text(title, SemanticsModifiers.semantics(modifier, false, properties), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131068);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The style comes from the typography composition local, so the label
                        // follows the current theme's label style.
                        Texts.text(((MenuItem) subject).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(TypographyLocals.LOCAL)).labelStyle, composer, 0, 0, 65534);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        FillElement fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        WeakHashMap views = WindowInsetsHolder.VIEWS;
                        WindowInsetsHolder holder = InsetsProvider.current(composer);
                        LimitedInsets insets = new LimitedInsets(holder.baseInsets, 6 | 0x30);
                        ModifierLocalKey consumedKey = InsetsLocals.CONSUMED;
                        Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", Modifiers.then(fill, new InsetsPaddingElement(1, insets)), 16f);
                        MeasurePolicy policy = BoxPolicies.box(Alignments.BOX_DEFAULT, false);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, padded);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
                        // Nodes can only be emitted with the expected applier type. throw null
                        // keeps the branch from falling through: if invalidApplier returns, Java
                        // raises a NullPointerException.
                        if (!(composer.applier instanceof Applier)) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        // Node emission order is fixed. Start the node, create it when inserting
                        // or reuse the existing one, then set the measure policy, locals, key hash
                        // and modifier before the children run. endGroup(true) closes the node
                        // after them.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.updateNode(composer, policy, UiNodeCompanion.SET_MEASURE_POLICY);
                        ComposeRuntime.updateNode(composer, localMap, UiNodeCompanion.SET_LOCAL_MAP);
                        NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                        // The key hash is written only on insertion or when it differs from the
                        // remembered one, which spares a write on unchanged recompositions.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            Hashes.startAndApply(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeRuntime.updateNode(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        Integer changed = 0;
                        ((Function2) subject).invoke(composer, changed);
                        composer.endGroup(true);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The scroll state is remembered, so the scroll position survives
                        // recomposition of this column.
                        Modifier scrolled = ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(composer));
                        ColumnMeasurePolicy policy = ColumnPolicies.column(Arrangements.VERTICAL, Alignments.COLUMN_DEFAULT, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, scrolled);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
                        if (!(composer.applier instanceof Applier)) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.updateNode(composer, policy, UiNodeCompanion.SET_MEASURE_POLICY);
                        ComposeRuntime.updateNode(composer, localMap, UiNodeCompanion.SET_LOCAL_MAP);
                        NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            Hashes.startAndApply(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeRuntime.updateNode(composer, materialized, UiNodeCompanion.SET_MODIFIER);
                        ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                        Integer changed = 6;
                        ((Function3) subject).invoke(scope, composer, changed);
                        composer.endGroup(true);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group keeps the slot layout the same whether or not the
                        // composer-dependent formatting call runs.
                        composer.startReplaceGroup(-178807683);
                        CipherOption option = (CipherOption) subject;
                        boolean plain = option.plainLabel;
                        String label = option.label;
                        // A plain label is shown as is. Otherwise it is passed as the single
                        // argument to a formatted string resource.
                        String text = plain ? label : DeviceUiUtils.getFormattedString(2131689501, new Object[]{label}, composer);
                        composer.endGroup(false);
                        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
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
                        // Same rule as variant 5, with the flag read through hasPlainLabel().
                        boolean plain = option.hasPlainLabel();
                        String label = option.label;
                        String text = plain ? label : DeviceUiUtils.getFormattedString(2131689501, new Object[]{label}, composer);
                        composer.endGroup(false);
                        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    // Reached for every variant not listed above, including negative ones.
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(((UsbDeviceCandidate) subject).displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
