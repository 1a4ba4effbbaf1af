package app.backup;

/**
 * Shows the text titleProvider returns for argument; both kinds render the same way. A non-String
 * result throws ClassCastException.
 */
public final class TitledContent implements r3.f_2 {
    public final r3.d_2 titleProvider;
    public final Object argument;
    public final int kind;

    public TitledContent(int i, Object argument, r3.d_2 titleProvider) {
        this.kind = i;
        this.titleProvider = titleProvider;
        this.argument = argument;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.o_2 composer = (U.o_2) composerArg;
                // When the low two bits of changedArg equal 2 and composer.C() is true,
                // composer.S() runs instead of drawing the text.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    R.k2_2.b((String) this.titleProvider.invoke(this.argument), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return d3.m_2.a;
            default:
                U.o_2 composer2 = (U.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.C()) {
                    composer2.S();
                } else {
                    R.k2_2.b((String) this.titleProvider.invoke(this.argument), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return d3.m_2.a;
        }
    }
}
