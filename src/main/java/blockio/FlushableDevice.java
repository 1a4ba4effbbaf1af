package blockio;

/**
 * A block device that holds writes back (a write cache, a cipher view over one) and can be told
 * to pass them all on to the medium.
 */
public interface FlushableDevice {
    void flush();
}
