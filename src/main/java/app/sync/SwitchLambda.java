package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Kind 0 wraps the target in a new F.t_2 and does not use its argument; every other kind calls
 * target.u() and returns Unit.INSTANCE.
 */
public final class SwitchLambda extends s3.l_2 implements Function1 {
    public final N.v0_2 target;
    public final int kind;

    public SwitchLambda(N.v0_2 target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0 -> {
                U.F_2 scope = (U.F_2) object;
                return new F.t_2(4, target);
            }
            default -> {
                long packed = ((m0.b_2) object).a;
                target.u();
                return Unit.INSTANCE;
            }
        }
    }
}
