/*
 * Six-argument callback whose apply6 maps six objects to one result.
 */
package app.function;

import kotlin.Function;

public interface Function6 extends Function {

    Object apply6(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
