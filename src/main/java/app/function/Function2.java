package app.function;

public interface Function2 extends d3.c_2 {

    /**
     * Function of two untyped arguments, returning an untyped result.
     */
    Object apply2(Object p1, Object p2);
}
