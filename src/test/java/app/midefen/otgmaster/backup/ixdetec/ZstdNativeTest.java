/*
 * Checks ZstdNative.decompress against frames made by the zstd-jni library. One test compresses
 * about 48 KB of text into a frame placed at offset 1 of a larger buffer and decodes it with its
 * size given and with -1. The other expects null for bytes that are no frame and for a frame given
 * the wrong expected size.
 */
package app.midefen.otgmaster.backup.ixdetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.github.luben.zstd.Zstd;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZstdNativeTest {

    @Test
    public void decompressesAFrameInsideABuffer() {
        StringBuilder text = new StringBuilder();
        // Each line is "line ", the number and a newline, so 5000 of them make 70 + 720 + 8100 +
        // 40000 = 48890 bytes of repetitive, highly compressible text.
        for (int i = 0; i < 5000; i++) {
            text.append("line ").append(i).append('\n');
        }
        byte[] plain = text.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = Zstd.compress(plain);
        // A leading marker byte before the frame, as repository files carry it.
        byte[] buffer = new byte[frame.length + 1];
        buffer[0] = 2;
        System.arraycopy(frame, 0, buffer, 1, frame.length);

        // The arguments are buffer, offset, frame length and expected size; offset 1 skips the
        // marker byte, and the next assert shows -1 is accepted when the size is not known.
        assertArrayEquals(plain, ZstdNative.decompress(buffer, 1, frame.length, plain.length));
        assertArrayEquals(plain, ZstdNative.decompress(buffer, 1, frame.length, -1));
    }

    @Test
    public void dataThatIsNotZstdGivesNull() {
        byte[] junk = "not a zstd frame at all".getBytes(StandardCharsets.UTF_8);
        assertNull(ZstdNative.decompress(junk, 0, junk.length, -1));
        byte[] frame = Zstd.compress(new byte[100]);
        // A wrong expected size is refused too.
        assertNull(ZstdNative.decompress(frame, 0, frame.length, 99));
    }
}
