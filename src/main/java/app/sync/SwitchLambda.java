package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import app.interop.Mangled;

/**
 * Kind 0 wraps the target in a new F.t_2 and does not use its argument; every other kind calls
 * target.u() and returns Unit.INSTANCE.
 */
public final class SwitchLambda extends Lambda implements Function1 {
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
                DisposableEffectScope scope = (DisposableEffectScope) object;
                return new F.t_2(4, target);
            }
            default -> {
                long packed = (Long) Mangled.callOn(Offset.class, object, "unbox-impl");
                target.u();
                return Unit.INSTANCE;
            }
        }
    }
}
