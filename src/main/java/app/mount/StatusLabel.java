package app.mount;

import R.k2_2;

public final class StatusLabel implements r3.f_2 {
    public final boolean isMounted;
    public final boolean isConnecting;
    public final boolean isError;


    public StatusLabel(boolean isMounted, boolean isConnecting, boolean isError) {
        this.isMounted = isMounted;
        this.isConnecting = isConnecting;
        this.isError = isError;
    }

    @Override
    public final Object l(Object $composer, Object $changed) {
        U.o_2 composer = (U.o_2) $composer;
        // The label is skipped through composer.S() only when the low two flag bits equal 2 and
        // composer.C() is true.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.C()) {
            // The precedence is mounted, then connecting, then error, then the fallback. With
            // isMounted and isError both true, the mounted text is shown.
            int i_res = this.isMounted ? 2131689799 : this.isConnecting ? 2131689798 : this.isError ? 2131689802 : 2131689805;
            String stringResource = u3.a_2.T(i_res, composer);
            k2_2.b(
                    stringResource,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0, 0, 131070);
        } else {
            composer.S();
        }
        return d3.m_2.a;
    }
}
