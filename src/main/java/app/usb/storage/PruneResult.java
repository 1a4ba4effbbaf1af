package app.usb.storage;

import java.util.List;

/**
 * Two uses share this class. The eject watchers make one with no arguments and feed it through
 * update: it says when a device's drives have stayed idle long enough to let go of it. A
 * repository prune returns one made with the bytes it freed and the snapshots it forgot.
 */
public final class PruneResult {
    /** How long the drives must stay idle, in milliseconds, before update says so. */
    public static final long IDLE_MILLIS = 2000L;

    public final long freedBytes;
    public final List forgotten;
    // Elapsed-realtime millisecond at which the drives were first seen idle, or -1 while busy.
    private long idleSince = -1L;

    public PruneResult() {
        this(0L, null);
    }

    public PruneResult(long freedBytes, List forgotten) {
        this.freedBytes = freedBytes;
        this.forgotten = forgotten;
    }

    /** True once the drives have been idle (active false) for IDLE_MILLIS without a busy poll. */
    public final boolean update(long now, boolean active) {
        if (active) {
            idleSince = -1L;
            return false;
        }
        if (idleSince < 0L) {
            idleSince = now;
        }
        return now - idleSince >= IDLE_MILLIS;
    }
}
