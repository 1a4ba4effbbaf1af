/*
 * Tests ELROVIA container creation and opening over an in-memory drive. createdDrive runs
 * Luks2Format.create once per JVM, writes a known sector through the created device and keeps the
 * drive's raw bytes in a static field. Each test gets its own copy of those bytes, so damage made
 * by one test doesn't reach another. The tests open their copy with CryptoVolumes.open, read and
 * write through the result, and check the failures for a wrong password, damaged headers and a
 * partition that is too small.
 */
package elrovia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.DelegatingBlockDevice;
import app.region.DeviceRegion;
import crypto.CryptoVolumes;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creates an ELROVIA container on a 18 MiB in-memory drive and opens it through CryptoVolumes. */
@RunWith(RobolectricTestRunner.class)
public class ElroviaContainerTest {
    private static final byte[] PASSWORD = "correct horse".getBytes(StandardCharsets.UTF_8);
    /** The payload starts at 16 MiB, sector 32768 of the drive. */
    private static final int PAYLOAD_SECTOR = 32768;

    /**
     * Drive bytes after creation, null until createdDrive first runs; reads and writes happen
     * under the class lock.
     */
    private static byte[] image;

    /** The drive with a fresh container, made once (Argon2id at 256 MiB takes a while). */
    private static synchronized MemoryDevice createdDrive() throws Exception {
        if (image == null) {
            MemoryDevice drive = new MemoryDevice(36864);
            List<Object> steps = new ArrayList<>();
            // The region spans the whole 36864-sector drive, and every progress step is recorded
            // for the check below.
            RawBlockDevice created = Luks2Format.create(new DelegatingBlockDevice(new DeviceRegion(drive, 0, 36864)), PASSWORD.clone(), "vault", step -> {
                steps.add(step);
                return Unit.INSTANCE;
            });
            // The progress callback must report exactly these two steps, in this order.
            assertEquals(Arrays.asList("Deriving the key", "Writing the header"), steps);
            // Block 3 of the created device is drive sector PAYLOAD_SECTOR + 3, which the first
            // test reads raw.
            created.writeBlocks(3, sector("written at creation"));
            created.close();
            image = drive.data;
        }
        // Each caller gets a copy, so a test that flips header bytes leaves the cached image as it
        // was.
        return new MemoryDevice(image.clone());
    }

    @Test
    public void createdContainerOpensWithItsPasswordAndKeepsDataEncrypted() throws Exception {
        MemoryDevice drive = createdDrive();
        // At rest the payload holds no plaintext.
        assertFalse(Arrays.equals(sector("written at creation"), drive.readBlocks(PAYLOAD_SECTOR + 3, 1)));

        // Every open receives its own copy of the password, so the constant array itself is never
        // handed out.
        RawBlockDevice opened = CryptoVolumes.open(drive, 0, null, PASSWORD.clone(), null);
        // 36864 - 32768 = 4096: the opened device shows only the payload.
        assertEquals(36864 - PAYLOAD_SECTOR, opened.getBlockCount());
        assertArrayEquals(sector("written at creation"), opened.readBlocks(3, 1));
        opened.writeBlocks(7, sector("written after opening"));
        opened.close();

        // A second open from the same bytes shows the write made after opening reached the drive.
        RawBlockDevice reopened = CryptoVolumes.open(drive, 0, null, PASSWORD.clone(), null);
        assertArrayEquals(sector("written after opening"), reopened.readBlocks(7, 1));
        reopened.close();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        MemoryDevice drive = createdDrive();
        Luks2Exception refused = assertThrows(Luks2Exception.class,
                () -> CryptoVolumes.open(drive, 0, null, "wrong horse".getBytes(StandardCharsets.UTF_8), null));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Wrong password"));
    }

    @Test
    public void damagedPrimaryHeaderFallsBackToSecondaryAndBothDamagedIsRefused() throws Exception {
        MemoryDevice drive = createdDrive();
        // A byte of the primary header's JSON area: its checksum no longer matches.
        drive.data[4100] ^= 1;
        RawBlockDevice opened = CryptoVolumes.open(drive, 0, null, PASSWORD.clone(), null);
        assertArrayEquals(sector("written at creation"), opened.readBlocks(3, 1));
        opened.close();

        // The same byte in the secondary header, 16384 bytes on; with both copies damaged the open
        // fails, and the message names the primary header's mismatch.
        drive.data[16384 + 4100] ^= 1;
        Luks2Exception refused = assertThrows(Luks2Exception.class, () -> CryptoVolumes.open(drive, 0, null, PASSWORD.clone(), null));
        assertTrue(refused.getMessage(), refused.getMessage().contains("primary header: checksum mismatch"));
    }

    @Test
    public void partitionTooSmallForTheHeaderAreaIsRefused() {
        // 34000 sectors is more than the 32768 the payload offset alone takes, yet creation is
        // still refused.
        MemoryDevice drive = new MemoryDevice(34000);
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> Luks2Format.create(new DelegatingBlockDevice(new DeviceRegion(drive, 0, 34000)), PASSWORD.clone(), "vault", step -> Unit.INSTANCE));
        assertEquals("The partition is too small for a ELROVIA volume.", refused.getMessage());
    }

    private static byte[] sector(String text) {
        // Pads the text with zeros to one 512-byte sector; longer text would be cut at 512 bytes.
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 512);
    }

    /** A drive of 512-byte sectors in memory. */
    static final class MemoryDevice implements RawBlockDevice {
        final byte[] data;

        MemoryDevice(int sectors) {
            this(new byte[sectors * 512]);
        }

        MemoryDevice(byte[] data) {
            this.data = data;
        }

        @Override
        public byte[] readBlocks(long startBlock, int count) {
            // Returns a copy; offsets are computed as int byte positions.
            return Arrays.copyOfRange(data, (int) startBlock * 512, (int) (startBlock + count) * 512);
        }

        @Override
        public void writeBlocks(long startBlock, byte[] bytes) {
            // Copies the whole array from startBlock on; an array that runs past the end throws.
            System.arraycopy(bytes, 0, data, (int) startBlock * 512, bytes.length);
        }

        @Override
        public long getBlockCount() {
            return data.length / 512;
        }

        @Override
        public int getBlockSize() {
            return 512;
        }

        @Override
        public void close() {
        }
    }
}
