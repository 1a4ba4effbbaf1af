package app.usb.storage;

/**
 * One write kept by UsbBlockDevice so that it can be written again after a port reset: the first
 * block it went to and its bytes.
 */
public final class CachedWrite {
    public final long blockIndex;
    public final byte[] data;

    public CachedWrite(long blockIndex, byte[] data) {
        this.blockIndex = blockIndex;
        this.data = data;
    }
}
