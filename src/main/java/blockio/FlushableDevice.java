package blockio;

import java.io.IOException;

/** A device that holds writes back until it is flushed. */
public interface FlushableDevice {
    void flush() throws IOException;
}
