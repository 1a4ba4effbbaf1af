/*
 * Zero-argument supplier: provide returns an object without taking any input.
 */
package app.function;

import kotlin.Function;

public interface Provider2 extends Function {
    Object provide();
}
