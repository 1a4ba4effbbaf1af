package app.support;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down when the handler runs it, so the poster knows the handler's queue has
 * reached this point. kind tells which poster made it.
 */
public final class LatchTask implements Runnable {
    public final int kind;
    public final CountDownLatch latch;

    public LatchTask(int kind, CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
