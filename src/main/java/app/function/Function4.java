package app.function;

public interface Function4 extends d3.c_2 {

    /**
     * Function of four untyped arguments, returning an untyped result.
     */
    Object apply4(Object p1, Object p2, Object p3, Object p4);
}
