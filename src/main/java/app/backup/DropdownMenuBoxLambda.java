package app.backup;

import java.util.List;

public final class DropdownMenuBoxLambda implements r3.g {
    public final r3.d_2 labelOf;
    public final Object selected;
    public final String tag;
    public final String label;
    public final U.Y_2 expandedState;
    public final List options;
    public final r3.d_2 onSelect;
    public final r3.d_2 onOptionClick;

    public DropdownMenuBoxLambda(r3.d_2 labelOf, Object selected, String tag, String label, U.Y_2 expandedState, List options, r3.d_2 onSelect, r3.d_2 onOptionClick) {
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
    public final Object k(Object obj, Object obj2, Object obj3) {
        R.w0_2 boxScope = (R.w0_2) obj;
        U.o_2 composer = (U.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        s3.k.e(boxScope, "$this$ExposedDropdownMenuBox");
        // When bits 1 and 2 are clear, bit 3 selects composer.i over composer.g for boxScope. The
        // result adds value 4 on a change and 2 otherwise.
        int changedFlags = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.g(boxScope) : composer.i(boxScope)) ? 4 : 2) : intValue;
        if ((changedFlags & 19) == 18 && composer.C()) {
            composer.S();
        } else {
            String str = (String) labelOf.invoke(selected);
            g0.r_2 semanticModifier2 = androidx.compose.foundation.layout.c_2.d(R.w0_2.b(boxScope), 1.0f);
            composer.Y(1972624340);
            boolean tagChanged = composer.g(tag);
            Object M = composer.M();
            U.T_2 empty = U.k.a;
            // The semantics block is rebuilt only when tag changes.
            if (tagChanged || M == empty) {
                M = new BackupSemanticsLambda(tag, 10);
                composer.j0(M);
            }
            r3.d_2 semanticsBlock = (r3.d_2) M;
            composer.p(false);
            g0.r_2 semantics = N0.k.a(semanticModifier2, false, semanticsBlock);
            composer.Y(1972615419);
            Object M2 = composer.M();
            // Built once and never rebuilt, since no key is checked.
            if (M2 == empty) {
                M2 = new TestTagProvider(16);
                composer.j0(M2);
            }
            r3.d_2 onValueChange = (r3.d_2) M2;
            composer.p(false);
            c0.f_2 labelContent = c0.l_2.d(400499528, new SettingsSection(label, 8), composer);
            R.c1_2.a(str, onValueChange, semantics, false, true, null, labelContent, null, null, c0.l_2.d(522368011, new BackupDialogContent3(expandedState, 9), composer), null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 0, 8388008);
            boolean booleanValue = ((Boolean) expandedState.getValue()).booleanValue();
            composer.Y(1972627625);
            Object M3 = composer.M();
            if (M3 == empty) {
                M3 = new ExpandedStateAction(expandedState, 3);
                composer.j0(M3);
            }
            r3.a_2 onDismiss = (r3.a_2) M3;
            composer.p(false);
            // onOptionClick lands in uiState, which kind 0 calls per option for its test tag, and
            // labelOf lands in content. The last argument moves flag bits 1 to 3 up to bits 4 to 6
            // and adds 6; for example, changedFlags 4 gives 32 | 6 = 38.
            boxScope.a(booleanValue, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null, c0.l_2.d(1056096548, new FeedbackFormLambda(options, onSelect, onOptionClick, labelOf, expandedState, 0), composer), composer, 48, ((changedFlags << 3) & 112) | 6);
        }
        return d3.m_2.a;
    }
}
