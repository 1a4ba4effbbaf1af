package app.function;

/**
 * Marker type that declares no methods of its own.
 */
public interface Effect extends d3.c_2 {
}
