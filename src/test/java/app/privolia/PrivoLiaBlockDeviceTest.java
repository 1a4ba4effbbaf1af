/*
 * Checks the hidden-volume write guard of PrivoLiaBlockDevice over a 64-block drive held in a byte
 * array. A write just below the protected bytes is accepted and reads back. A write touching them
 * is refused, and after that even a distant write is refused. The callback runs once, and the
 * drive bytes stay as they were.
 */
package app.privolia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivoLiaBlockDeviceTest {
    /**
     * Hidden-volume protection: a write that touches the protected bytes is refused, trips the
     * guard once, and from then on every write is refused; nothing refused reaches the drive.
     */
    @Test
    public void writeIntoProtectedRangeTripsTheGuardForGood() {
        byte[] drive = new byte[64 * 512];
        RawBlockDevice raw = new RawBlockDevice() {
            @Override
            public byte[] readBlocks(long startBlock, int count) {
                // Returns a copy, so a read result can't change the drive.
                return Arrays.copyOfRange(drive, (int) startBlock * 512, (int) (startBlock + count) * 512);
            }

            @Override
            public void writeBlocks(long startBlock, byte[] data) {
                System.arraycopy(data, 0, drive, (int) startBlock * 512, data.length);
            }

            @Override
            public long getBlockCount() {
                return 64;
            }

            @Override
            public int getBlockSize() {
                return 512;
            }

            @Override
            public void close() {
            }
        };
        // Three 64-byte parts, one for each cipher the option names, every byte set to 7.
        byte[] key = new byte[3 * 64];
        Arrays.fill(key, (byte) 7);
        // The view starts at drive block 8; its byte offsets count from sectorOffset 8 too, so
        // view block 20 is protected byte 28 * 512.
        WriteProtection guard = new WriteProtection(28 * 512, 30 * 512);
        AtomicInteger trips = new AtomicInteger();
        guard.setCallback(() -> {
            trips.incrementAndGet();
            return Unit.INSTANCE;
        });
        PrivoLiaBlockDevice volume = new PrivoLiaBlockDevice(raw, key, 8, 48, CipherOption.AES_TWOFISH_SERPENT.algorithmIds(), 8, VolumeType.OUTER, guard);

        byte[] data = new byte[1024];
        Arrays.fill(data, (byte) 1);
        // View blocks 18 and 19 are drive bytes 26 * 512 up to 28 * 512, ending where protection
        // starts, so the write passes and reads back decrypted.
        volume.writeBlocks(18, data);
        assertArrayEquals(data, volume.readBlocks(18, 2));

        // Snapshot taken before the refused writes, to show that neither reaches the drive.
        byte[] before = drive.clone();
        // View blocks 19 and 20 cover drive bytes 27 * 512 to 29 * 512 and overlap the protected
        // range; block 0 lies far from it but is refused because the guard has tripped.
        assertThrows(WriteProtectedException.class, () -> volume.writeBlocks(19, data));
        assertThrows(WriteProtectedException.class, () -> volume.writeBlocks(0, data));
        assertEquals(1, trips.get());
        assertArrayEquals(before, drive);
    }
}
