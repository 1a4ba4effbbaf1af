package app.function;

/**
 * Takes no arguments; provide() returns the result as an Object.
 */
public interface Provider2 extends d3.c_2 {
    Object provide();
}
