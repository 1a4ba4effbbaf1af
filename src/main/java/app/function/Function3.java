package app.function;

public interface Function3 extends d3.c_2 {

    /**
     * Function of three untyped arguments, returning an untyped result.
     */
    Object apply3(Object p1, Object p2, Object p3);
}
