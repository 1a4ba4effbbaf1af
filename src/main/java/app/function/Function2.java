/*
 * Two-argument callback whose apply2 maps two objects to one result.
 */
package app.function;

import kotlin.Function;

public interface Function2 extends Function {

    Object apply2(Object p1, Object p2);
}
