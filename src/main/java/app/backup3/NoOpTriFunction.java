package app.backup3;

import d3.Unit;

import s3.Intrinsics;

/**
 * Casts its arguments without using them, and always returns Unit.INSTANCE.
 */
public final class NoOpTriFunction implements r3.g {
    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        ((Long) obj).longValue();
        ((Long) obj2).longValue();
        Intrinsics.e((String) obj3, "<unused var>");
        return Unit.INSTANCE;
    }
}
