/*
 * Adapts the shared IntPlus function to java.util.function.BiFunction and returns the sum of two
 * Numbers as an Integer.
 */
package app.mount;

import java.util.function.BiFunction;

public final class AddFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return (Integer) IntPlus.PLUS.invoke(obj, obj2);
    }
}
