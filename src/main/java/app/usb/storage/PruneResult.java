package app.usb.storage;

import java.util.List;

/** What a prune did: the bytes its deleted packs held and the snapshots it forgot. */
public final class PruneResult {
    public final long freedBytes;
    public final List forgotten;

    public PruneResult(long freedBytes, List forgotten) {
        this.freedBytes = freedBytes;
        this.forgotten = forgotten;
    }
}
