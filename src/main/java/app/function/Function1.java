package app.function;

public interface Function1 extends d3.c_2 {

    /**
     * Function of one untyped argument, returning an untyped result.
     */
    Object invoke(Object p1);
}
