package app.mount;

/**
 * Builds the app bar content, passing all six constructor values through to ActionsContent.
 */
public final class AppBarContent implements r3.f_2 {
    public final U.Y_2 firstState;
    public final boolean enabled;
    public final U.Y_2 secondState;
    public final int firstValue;
    public final int secondValue;
    public final U.Y_2 thirdState;

    public AppBarContent(U.Y_2 firstState, boolean enabled, U.Y_2 secondState, int firstValue, int secondValue,
            U.Y_2 thirdState) {
        this.firstState = firstState;
        this.enabled = enabled;
        this.secondState = secondState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdState = thirdState;
    }

    @Override
    public final Object l(Object composerObject, Object changed) {
        U.o_2 composer = (U.o_2) composerObject;
        // Content is emitted unless the low two bits of changed equal 2 and composer.C() returns
        // true; in that case only composer.S() runs.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.C()) {
            R.x_2.b(ComposableSingletons.lambdaNeg800678788, null, null,
                    c0.l_2.d(768259367, new ActionsContent(this.firstState, this.enabled, this.secondState,
                            this.firstValue, this.secondValue, this.thirdState), composer),
                    0.0F, null, null, composer, 3078, 246);
        } else {
            composer.S();
        }
        return d3.m_2.a;
    }
}
