/*
 * Three-argument callback whose apply3 maps three objects to one result.
 */
package app.function;

import kotlin.Function;

public interface Function3 extends Function {

    Object apply3(Object p1, Object p2, Object p3);
}
