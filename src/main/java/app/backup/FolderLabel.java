package app.backup;

public final class FolderLabel implements r3.f_2 {
    public final boolean showSuffix;

    public FolderLabel(boolean z) {
        this.showSuffix = z;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        String stringResource;
        U.o_2 composer = (U.o_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            String stringResource2 = u3.a_2.T(2131689584, composer);
            // When showSuffix is false, the label is only the first resource string. When true,
            // the suffix is built from a space and the second string, inside its own Y group.
            composer.Y(-1766641590);
            if (this.showSuffix) {
                stringResource = E3.a_2.k(" ", u3.a_2.T(2131689585, composer));
            } else {
                stringResource = "";
            }
            composer.p(false);
            String strConcat = stringResource2 + stringResource;
            g0.o_2 modifier = g0.o_2.b;
            composer.Y(-1766637402);
            Object next = composer.M();
            if (next == U.k.a) {
                // SemanticsSetter 10 is built once; later calls get it back from M().
                next = new SemanticsSetter(10);
                composer.j0(next);
            }
            r3.d_2 function1 = (r3.d_2) next;
            composer.p(false);
            R.k2_2.b(strConcat, N0.k.a(modifier, false, function1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.S();
        }
        return d3.m_2.a;
    }
}
