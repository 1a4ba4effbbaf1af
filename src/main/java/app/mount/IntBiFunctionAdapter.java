package app.mount;

import kotlin.jvm.functions.Function2;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;
import java.util.function.BiFunction;

/**
 * Exposes an Function2 as a java.util.function.BiFunction. Both kinds forward the two arguments
 * unchanged, and the result is cast to Integer, so the wrapped function must return an Integer or
 * a ClassCastException follows.
 */
public final class IntBiFunctionAdapter implements BiFunction {
    public final Function2 function;
    public final int kind;

    public IntBiFunctionAdapter(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WeakReference weakReference = MainActivity.activityRef;
                return (Integer) this.function.invoke(obj, obj2);
            default:
                return (Integer) this.function.invoke(obj, obj2);
        }
    }
}
