/*
 * Function reference to Int.plus, kept as one shared PLUS instance so callers such as AddFunction
 * can reuse it. invoke unboxes both arguments as Numbers and returns their int sum, which wraps on
 * overflow as Java int addition does.
 */
package app.mount;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntPlus extends FunctionReferenceImpl implements Function2 {
    public static final IntPlus PLUS = new IntPlus(2, Integer.TYPE, "plus", "plus(I)I", 0);

    public IntPlus(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int first = ((Number) obj).intValue();
        return Integer.valueOf(((Number) obj2).intValue() + first);
    }
}
