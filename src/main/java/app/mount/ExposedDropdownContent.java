/*
 * Builds the field-plus-menu body passed to an exposed dropdown menu box. The field shows the
 * chosen option's label, takes DeviceStatusContent as its trailing icon with the same expanded
 * state and readOnly flag, and is anchored to the menu through the box scope. Unless readOnly is
 * set, the menu is drawn open or closed from expanded, with FlagCallback as its dismiss handler
 * and DropdownContentLambda over options and expanded as its items. Both branches follow the same
 * steps and differ only in option type, label, group keys and the kind numbers handed to the
 * helper classes.
 */
package app.mount;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.interop.Mangled;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.backup.DropdownContentLambda;
import app.privolia.CipherOption;
import app.privolia.KdfOption;

/**
 * Content of an exposed dropdown box. Kind 0 shows the CipherOption label, and any other kind
 * shows the KdfOption label. options holds the current choice and expanded holds the Boolean
 * open state.
 */
public final class ExposedDropdownContent implements Function3 {
    /**
     * Also decides which semantics, text-change, icon, dismiss and item kinds are paired with the
     * field.
     */
    public final int kind;
    /**
     * Cast to CipherOption for kind 0 and to KdfOption otherwise, so it must hold the matching
     * type or invoke throws ClassCastException.
     */
    public final MutableState options;
    /**
     * When true the menu is never composed, so the box shows only the field; the same value goes
     * to DeviceStatusContent, which then leaves out the trailing icon.
     */
    public final boolean readOnly;
    /**
     * Read as a Boolean on each composition to open or close the menu, and shared with the icon,
     * the dismiss callback and the item lambda.
     */
    public final MutableState expanded;

    public ExposedDropdownContent(boolean readOnly, MutableState options, MutableState expanded, int kind) {
        this.kind = kind;
        this.readOnly = readOnly;
        this.options = options;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.expanded;
        boolean z = this.readOnly;
        Object empty = Composer.Companion.getEmpty();
        MutableState mutableState2 = this.options;
        switch (this.kind) {
            case 0:
                ExposedDropdownMenuBoxScope ExposedDropdownMenuBox = (ExposedDropdownMenuBoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The scope receiver must be non-null; a null throws before anything is composed.
                Intrinsics.checkNotNullParameter(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                // When the caller has not set the scope's change bits (mask 6), they are computed
                // here as 4 if the scope changed and 2 if not; bit 8 picks changedInstance over
                // changed. Flags 0 with an unchanged scope become 2.
                int i = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.changed(ExposedDropdownMenuBox) : composer.changedInstance(ExposedDropdownMenuBox)) ? 4 : 2) : intValue;
                // The body is skipped only when the flags masked with 19 equal 18 and the composer
                // allows it. The 2 from the example gives 2, so the body runs; incoming flags 18
                // pass through unchanged and can skip.
                if ((i & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String str = ((CipherOption) mutableState2.getValue()).label;
                    ExposedDropdownMenuDefaults defaults = ExposedDropdownMenuDefaults.INSTANCE;
                    TextFieldColors colors = (TextFieldColors) Mangled.callOn(ExposedDropdownMenuDefaults.class, ExposedDropdownMenuDefaults.INSTANCE, "outlinedTextFieldColors-FD9MK7s", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, -1, 127);
                    // menuAnchor ties the field to the menu's position, and fillMaxWidth(1.0f)
                    // spreads it across the box.
                    Modifier anchor = SizeKt.fillMaxWidth(ExposedDropdownMenuBox.menuAnchor(Modifier.Companion), 1.0f);
                    composer.startReplaceGroup(1180366036);
                    Object M = composer.rememberedValue();
                    // Built only on the first pass, when the slot is empty, and reused afterwards
                    // so the semantics modifier keeps the same block.
                    if (M == empty) {
                        M = new SemanticsLambda(27);
                        composer.updateRememberedValue(M);
                    }
                    Function1 semanticsBlock = (Function1) M;
                    composer.endReplaceGroup();
                    Modifier fieldModifier = SemanticsModifierKt.semantics(anchor, false, semanticsBlock);
                    composer.startReplaceGroup(1180350638);
                    Object M2 = composer.rememberedValue();
                    if (M2 == empty) {
                        M2 = new SemanticsLambda(28);
                        composer.updateRememberedValue(M2);
                    }
                    Function1 onValueChange = (Function1) M2;
                    composer.endReplaceGroup();
                    // The trailing content is a remembered composable lambda under a fixed key, so
                    // the same lambda object survives recompositions while DeviceStatusContent
                    // still reads the current expanded value.
                    OutlinedTextFieldKt.OutlinedTextField(str, onValueChange, fieldModifier, false, true, null, MountLabels.CIPHER_LABEL, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1028850393, true, new DeviceStatusContent(0, mutableState, z), composer, 0), null, null, null, false, null, null, null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
                    // With readOnly set, the menu and its dismiss callback are never composed, so
                    // expanded has no visible effect beyond the icon.
                    if (!z) {
                        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                        composer.startReplaceGroup(1180373382);
                        Object M3 = composer.rememberedValue();
                        if (M3 == empty) {
                            // Created once and remembered, so the menu receives the same dismiss
                            // callback on every recomposition.
                            M3 = new FlagCallback(mutableState, 3);
                            composer.updateRememberedValue(M3);
                        }
                        Function0 onDismiss = (Function0) M3;
                        composer.endReplaceGroup();
                        // (i << 3) & 112 shifts the scope's change bits up three places and keeps
                        // bits 4 to 6, then ORs in 6; i of 18 gives 144 & 112 = 16, so 22 is
                        // passed.
                        Mangled.callOn(ExposedDropdownMenuBoxScope.class, ExposedDropdownMenuBox, "ExposedDropdownMenu-vNxi1II", booleanValue, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1459396169, true, new DropdownContentLambda(mutableState2, mutableState, 1), composer, 0), composer, 48, 6 | ((i << 3) & 112), 1020);
                    }
                }
                return unit;
            default:
                ExposedDropdownMenuBoxScope ExposedDropdownMenuBox2 = (ExposedDropdownMenuBoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenuBox2, "$this$ExposedDropdownMenuBox");
                // Same flag computation as kind 0, applied to this branch's scope.
                int i2 = (intValue2 & 6) == 0 ? intValue2 | (((intValue2 & 8) == 0 ? composer2.changed(ExposedDropdownMenuBox2) : composer2.changedInstance(ExposedDropdownMenuBox2)) ? 4 : 2) : intValue2;
                if ((i2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Same steps as kind 0 but with KdfOption, KDF_LABEL, DeviceStatusContent kind
                    // 1 and DropdownContentLambda kind 2; its group keys differ, so the two
                    // branches never share slots.
                    String str2 = ((KdfOption) mutableState2.getValue()).label;
                    ExposedDropdownMenuDefaults defaults2 = ExposedDropdownMenuDefaults.INSTANCE;
                    TextFieldColors colors2 = (TextFieldColors) Mangled.callOn(ExposedDropdownMenuDefaults.class, ExposedDropdownMenuDefaults.INSTANCE, "outlinedTextFieldColors-FD9MK7s", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 0, 0, 0, 0, -1, 127);
                    Modifier anchor2 = SizeKt.fillMaxWidth(ExposedDropdownMenuBox2.menuAnchor(Modifier.Companion), 1.0f);
                    composer2.startReplaceGroup(1180422226);
                    Object M4 = composer2.rememberedValue();
                    if (M4 == empty) {
                        M4 = new SemanticsLambda(29);
                        composer2.updateRememberedValue(M4);
                    }
                    Function1 semanticsBlock2 = (Function1) M4;
                    composer2.endReplaceGroup();
                    Modifier fieldModifier2 = SemanticsModifierKt.semantics(anchor2, false, semanticsBlock2);
                    composer2.startReplaceGroup(1180407086);
                    Object M5 = composer2.rememberedValue();
                    if (M5 == empty) {
                        // FormatLambda kind 0 only rejects null and returns Unit, so typed text
                        // never reaches options; the label changes only through the menu items.
                        M5 = new FormatLambda(0);
                        composer2.updateRememberedValue(M5);
                    }
                    Function1 onValueChange2 = (Function1) M5;
                    composer2.endReplaceGroup();
                    OutlinedTextFieldKt.OutlinedTextField(str2, onValueChange2, fieldModifier2, false, true, null, MountLabels.KDF_LABEL, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1450660002, true, new DeviceStatusContent(1, mutableState, z), composer2, 0), null, null, null, false, null, null, null, false, 0, 0, null, null, colors2, composer2, 806903856, 0, 0, 4193704);
                    if (!z) {
                        boolean booleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
                        composer2.startReplaceGroup(1180429444);
                        Object M6 = composer2.rememberedValue();
                        if (M6 == empty) {
                            // Same remembered dismiss callback as kind 0, created with
                            // FlagCallback kind 4 instead of 3.
                            M6 = new FlagCallback(mutableState, 4);
                            composer2.updateRememberedValue(M6);
                        }
                        Function0 onDismiss2 = (Function0) M6;
                        composer2.endReplaceGroup();
                        Mangled.callOn(ExposedDropdownMenuBoxScope.class, ExposedDropdownMenuBox2, "ExposedDropdownMenu-vNxi1II", booleanValue2, onDismiss2, null, null, false, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1752469504, true, new DropdownContentLambda(mutableState2, mutableState, 2), composer2, 0), composer2, 48, 6 | ((i2 << 3) & 112), 1020);
                    }
                }
                return unit;
        }
    }
}
