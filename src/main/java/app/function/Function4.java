/*
 * Four-argument callback whose apply4 maps four objects to one result.
 */
package app.function;

import kotlin.Function;

public interface Function4 extends Function {

    Object apply4(Object p1, Object p2, Object p3, Object p4);
}
