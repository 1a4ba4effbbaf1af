package app.function;

public interface Function6 extends d3.c_2 {

    /**
     * Function of six untyped arguments, returning an untyped result.
     */
    Object apply6(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
