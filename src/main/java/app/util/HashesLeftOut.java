package app.util;

import util.c_2;

import l2.m_2;

/**
 * Outlines of the shrunk build that were part of Hashes and that nothing calls. Their library
 * targets (util.c_2, l2.m_2, h3.g) can't be identified, so this file stays out of the build (see
 * README).
 */
public abstract class HashesLeftOut {

    public static void processEach(int first, int second, int third, int fourth, int fifth) {
        c_2.c(first);
        c_2.c(second);
        c_2.c(third);
        c_2.c(fourth);
        c_2.c(fifth);
    }
    // Fails the cast for any non-null value.
    public static void throwIfNotNull(h3.g value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
    public static void resetAndSet(m_2 target, long value) {
        target.n().b();
        target.N(value);
    }
}
