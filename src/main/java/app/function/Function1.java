/*
 * One-argument callback: invoke takes any object and returns any object.
 */
package app.function;

import kotlin.Function;

public interface Function1 extends Function {

    Object invoke(Object p1);
}
