package app.privolia;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Byte range [start, end) that writes must not touch, enforced in
 * PrivoLiaBlockDevice.writeBlocks.
 */
public final class WriteProtection {
    public final long start;
    public final long end;
    /**
     * Volatile so a callback set on one thread is seen by writers on others.
     */
    public volatile Function0 callback;
    // Set once a write hits the protected range; every later write is rejected.
    public final AtomicBoolean closed;

    public WriteProtection(long startByte, long endByte) {
        this.start = startByte;
        this.end = endByte;
        this.closed = new AtomicBoolean(false);
    }

    public final void setCallback(Function0 onFirstWriteBlocked) {
        this.callback = onFirstWriteBlocked;
    }
}
