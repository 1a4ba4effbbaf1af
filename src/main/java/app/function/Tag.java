/*
 * Empty marker type extending kotlin.Function, declaring no methods at all.
 */
package app.function;

import kotlin.Function;

public interface Tag extends Function {
}
