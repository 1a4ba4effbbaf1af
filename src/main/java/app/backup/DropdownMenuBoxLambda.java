/*
 * Fills an ExposedDropdownMenuBox scope with a read-only text field that shows labelOf applied to
 * selected, and a menu that lists options. The text field is anchored to the menu, stretched to
 * full width and given a semantics block built from tag; its label comes from label and its
 * trailing content from expandedState. The menu is open while expandedState holds true and is
 * dismissed through a StateSetter on that state. Its items come from FeedbackFormLambda kind 0,
 * which receives options, onSelect, onOptionClick, labelOf and expandedState.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.interop.Mangled;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DropdownMenuBoxLambda implements Function3 {
    public final Function1 labelOf;
    /**
     * Passed to labelOf on every pass to produce the text field's value.
     */
    public final Object selected;
    public final String tag;
    public final String label;
    /**
     * Read to open the menu, and shared with the trailing content, the dismiss action and every
     * menu item.
     */
    public final MutableState expandedState;
    public final List options;
    public final Function1 onSelect;
    /**
     * Handed to FeedbackFormLambda in the position that kind 0 applies to each option to get its
     * test tag; when it is null, the items get no tag.
     */
    public final Function1 onOptionClick;

    public DropdownMenuBoxLambda(Function1 labelOf, Object selected, String tag, String label, MutableState expandedState, List options, Function1 onSelect, Function1 onOptionClick) {
        this.labelOf = labelOf;
        this.selected = selected;
        this.tag = tag;
        this.label = label;
        this.expandedState = expandedState;
        this.options = options;
        this.onSelect = onSelect;
        this.onOptionClick = onOptionClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ExposedDropdownMenuBoxScope boxScope = (ExposedDropdownMenuBoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$ExposedDropdownMenuBox");
        // When bits 1 and 2 are clear, bit 3 selects composer.changedInstance over composer.changed for boxScope. The
        // result adds value 4 on a change and 2 otherwise.
        int changedFlags = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.changed(boxScope) : composer.changedInstance(boxScope)) ? 4 : 2) : intValue;
        // Skips only when, under mask 19, bits 1 and 4 are set, bit 0 is clear and the composer
        // allows skipping: changedFlags 18 or 26 skip, while 20 does not, because the change was
        // recorded as 4.
        if ((changedFlags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = (String) labelOf.invoke(selected);
            Modifier semanticModifier2 = SizeKt.fillMaxWidth((Modifier) Mangled.call(ExposedDropdownMenuBoxScope.class, "menuAnchor-fsE2BvY$default", boxScope, Modifier.Companion, null, false, 3, null), 1.0f);
            // Each replace group holds one remembered value, and the groups open and close in the
            // same order on every pass so their slots line up.
            composer.startReplaceGroup(1972624340);
            boolean tagChanged = composer.changed(tag);
            Object M = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The semantics block is rebuilt when tag changes, or on the first pass while the slot
            // still holds the empty marker.
            if (tagChanged || M == empty) {
                M = new BackupSemanticsLambda(tag, 10);
                composer.updateRememberedValue(M);
            }
            Function1 semanticsBlock = (Function1) M;
            composer.endReplaceGroup();
            Modifier semantics = SemanticsModifierKt.semantics(semanticModifier2, false, semanticsBlock);
            composer.startReplaceGroup(1972615419);
            Object M2 = composer.rememberedValue();
            // No key is checked, so the first TestTagProvider stays in this slot from then on.
            if (M2 == empty) {
                M2 = new TestTagProvider(16);
                composer.updateRememberedValue(M2);
            }
            Function1 onValueChange = (Function1) M2;
            composer.endReplaceGroup();
            ComposableLambda labelContent = ComposableLambdaKt.rememberComposableLambda(400499528, true, new SettingsSection(label, 8), composer, 0);
            // Passes true in the readOnly position; labelContent and the expandedState lambda fill
            // the label and trailing-icon slots.
            OutlinedTextFieldKt.OutlinedTextField(str, onValueChange, semantics, false, true, null, (Function2) labelContent, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(522368011, true, new BackupDialogContent3(expandedState, 9), composer, 0), null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 0, 8388008);
            boolean booleanValue = ((Boolean) expandedState.getValue()).booleanValue();
            composer.startReplaceGroup(1972627625);
            Object M3 = composer.rememberedValue();
            if (M3 == empty) {
                // Built once and kept; it captures expandedState, so every later pass reuses the
                // same dismiss action.
                M3 = new StateSetter(expandedState, 3);
                composer.updateRememberedValue(M3);
            }
            Function0 onDismiss = (Function0) M3;
            composer.endReplaceGroup();
            // Bits 1 to 3 of changedFlags move to bits 4 to 6 and 6 is ORed in; for example,
            // changedFlags 4 gives 32 | 6 = 38.
            Mangled.callOn(ExposedDropdownMenuBoxScope.class, boxScope, "ExposedDropdownMenu-vNxi1II", booleanValue, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1056096548, true, new FeedbackFormLambda(options, onSelect, onOptionClick, labelOf, expandedState, 0), composer, 0), composer, 48, ((changedFlags << 3) & 112) | 6, 1020);
        }
        return Unit.INSTANCE;
    }
}
