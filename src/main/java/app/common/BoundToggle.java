package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A switch's change callback bound to one key: the new checked value is passed on with the key.
 */
public final class BoundToggle implements Function1 {
    public final Function2 action;
    public final int kind;
    public final Object key;

    public BoundToggle(Function2 action, int kind, Object key) {
        this.action = action;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object checked) {
        this.action.invoke(this.key, (Boolean) checked);
        return Unit.INSTANCE;
    }
}
