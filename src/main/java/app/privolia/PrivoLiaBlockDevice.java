/*
 * Presents a decrypted view of part of an underlying block device. Reads fetch ciphertext at
 * startOffset plus the requested block, decrypt it in place through PrivoLiaNative and return it.
 * Writes encrypt a copy and pass it down to the same physical block. Sector numbers given to the
 * cipher come from the logical block plus sectorOffset, not startOffset. An optional
 * WriteProtection rejects writes that touch its byte range and stays tripped after the first hit.
 * close() sets closed and zeroes the key; after that, reads and writes throw IOException.
 */
package app.privolia;

import app.compat.AppUtils;
import app.driver.ValueSource;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.privolia.PrivoLiaNative;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PrivoLiaBlockDevice implements RawBlockDevice, ValueSource {
    public final RawBlockDevice device;
    /**
     * Held by reference: close() zeroes this very array, so the caller's array is wiped too.
     */
    public final byte[] key;
    /**
     * Block index in the underlying device where this view's block 0 lies; it is used only for
     * physical addressing.
     */
    public final long startOffset;
    public final long blockCount;
    public final int[] cipherIds;
    /**
     * Offset in blocks, added when numbering sectors for the cipher and when computing byte
     * offsets for write protection.
     */
    public final long sectorOffset;
    public final VolumeType volumeType;
    public final WriteProtection writeGuard;
    /**
     * Volatile, so a close() on one thread is seen by readers and writers on other threads without
     * locking.
     */
    public volatile boolean closed;

    public PrivoLiaBlockDevice(RawBlockDevice encryptedDevice, byte[] key, long startOffset, long blockCount, int[] cipherNativeIds, long sectorOffset) {
        // Uses VolumeType.NORMAL and no write protection.
        this(encryptedDevice, key, startOffset, blockCount, cipherNativeIds, sectorOffset, VolumeType.NORMAL, null);
    }

    public PrivoLiaBlockDevice(RawBlockDevice encryptedDevice, byte[] key, long startOffset, long blockCount, int[] cipherNativeIds, long sectorOffset, VolumeType volumeType, WriteProtection writeGuard) {
        Intrinsics.checkNotNullParameter(encryptedDevice, "encryptedDevice");
        Intrinsics.checkNotNullParameter(cipherNativeIds, "cipherNativeIds");
        Intrinsics.checkNotNullParameter(volumeType, "volumeType");
        this.device = encryptedDevice;
        this.key = key;
        this.startOffset = startOffset;
        this.blockCount = blockCount;
        this.cipherIds = cipherNativeIds;
        this.sectorOffset = sectorOffset;
        this.volumeType = volumeType;
        this.writeGuard = writeGuard;
    }

    public final WriteProtection getWriteGuard() {
        return this.writeGuard;
    }

    @Override
    public final long getBlocks() {
        return this.blockCount;
    }

    @Override
    public final long getBlockCount() {
        return this.blockCount;
    }

    @Override
    public final int getBlockSize() {
        return this.device.getBlockSize();
    }

    @Override
    public final byte[] readBlocks(long startBlock, int count) {
        if (closed) {
            throw sneakyThrow(new IOException("block device is closed (volume was unmounted)"));
        }
        AppUtils.checkBlockRange(this, startBlock, count, "read");
        long physicalBlock = this.startOffset + startBlock;
        byte[] encryptedData = this.device.readBlocks(physicalBlock, count);
        int blockSize = this.device.getBlockSize();
        // Converts to 512-byte sector numbers. With 4096-byte blocks there are 8 sectors per
        // block, so startBlock 10 and sectorOffset 2 give 80 + 16 = 96.
        long baseSector = (startBlock * (blockSize / 512)) + (this.sectorOffset * (blockSize / 512));
        // Decrypts the underlying read's array in place and returns that same array. The direction
        // flag is 0 here and 1 in writeBlocks. This call does not hold the lock that close()
        // takes.
        int rc = PrivoLiaNative.INSTANCE.cryptSectorsInPlace(
                this.cipherIds,
                0,
                this.key,
                baseSector,
                encryptedData,
                0,
                encryptedData.length
        );
        if (rc != 0) {
            throw new IllegalStateException("Decryption failed at physical sector " + physicalBlock + " (rc=" + rc + ")");
        }
        return encryptedData;
    }

    @Override
    public final void read(long startBlock, ByteBuffer buffer) {
        int remaining = buffer.remaining();
        int blockSize = this.device.getBlockSize();
        // Only whole blocks are accepted: 8192 remaining bytes with 4096-byte blocks reads 2
        // blocks, while 5000 is rejected before anything is read.
        if (remaining % blockSize != 0) {
            throw new IllegalArgumentException("buffer.remaining() must be multiple of blockSize".toString());
        }
        buffer.put(readBlocks(startBlock, remaining / blockSize));
    }

    @Override
    public final void writeBlocks(long startBlock, byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (closed) {
            throw sneakyThrow(new IOException("block device is closed (volume was unmounted)"));
        }
        // The block count is data.length divided by the block size, with any remainder dropped.
        AppUtils.checkBlockRange(this, startBlock, (long) data.length / this.device.getBlockSize(), "write");
        WriteProtection writeProtection = this.writeGuard;
        if (writeProtection != null) {
            // Protection offsets are in bytes relative to sectorOffset and ignore startOffset. For
            // example, sectorOffset 0, startBlock 3 and 4096-byte blocks give 12288.
            long byteOffset = (this.sectorOffset + startBlock) * ((long) this.device.getBlockSize());
            long length = data.length;
            // An empty write is never checked against protection.
            if (length > 0L) {
                // Once tripped, the guard refuses every nonempty write, wherever it lands.
                if (writeProtection.closed.get()) {
                    throw sneakyThrow(new WriteProtectedException());
                }
                // With protection [8192, 16384), a write at 4096 of 8192 bytes ends at 12287 and
                // is rejected. A write starting at 16384 fails the test 16384 <= 16383 and passes.
                long protectedStart = writeProtection.start;
                // Reject writes whose byte range overlaps the protected range [start, end)
                if (byteOffset < protectedStart ? length + byteOffset - 1L >= protectedStart : byteOffset <= writeProtection.end - 1L) {
                    // Only the writer that flips closed from false to true runs the callback. It
                    // runs on that writer's thread, before its exception is thrown; concurrent
                    // writers just throw.
                    if (writeProtection.closed.compareAndSet(false, true)) {
                        Function0 callback = writeProtection.callback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    throw sneakyThrow(new WriteProtectedException());
                }
            }
        }
        long physicalBlock = startBlock + this.startOffset;
        int blockSize = this.device.getBlockSize();
        long baseSector = ((long) (blockSize / 512)) * startBlock + this.sectorOffset * ((long) (blockSize / 512));
        // Encrypts a copy, so the caller's plaintext array is left untouched.
        byte[] encryptedData = Arrays.copyOf(data, data.length);
        Intrinsics.checkNotNullExpressionValue(encryptedData, "copyOf(...)");
        int rc;
        // The closed check is repeated under the lock that close() holds, so the key cannot be
        // zeroed between the check and the encryption.
        synchronized (this) {
            if (closed) {
                throw sneakyThrow(new IOException("block device is closed (volume was unmounted)"));
            }
            rc = PrivoLiaNative.INSTANCE.cryptSectorsInPlace(
                    this.cipherIds,
                    1,
                    this.key,
                    baseSector,
                    encryptedData,
                    0,
                    encryptedData.length
            );
        }
        if (rc != 0) {
            throw new IllegalStateException("Encryption failed at physical sector " + physicalBlock + " (rc=" + rc + ")");
        }
        // The underlying write happens outside the lock, and only after encryption succeeded.
        this.device.writeBlocks(physicalBlock, encryptedData);
    }

    @Override
    public final void write(long startBlock, ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int remaining = buffer.remaining();
        if (remaining % this.device.getBlockSize() != 0) {
            throw new IllegalArgumentException("buffer.remaining() must be multiple of blockSize".toString());
        }
        byte[] data = new byte[remaining];
        // Drains the buffer and advances its position before writeBlocks runs, so a rejected write
        // still leaves the buffer consumed.
        buffer.get(data);
        writeBlocks(startBlock, data);
    }

    @Override
    public final synchronized void close() {
        // Set before the key is zeroed, so calls that start afterwards are refused at
        // the closed check.
        this.closed = true;
        ArraysKt.fill(this.key, (byte) 0, 0, this.key.length);
    }

    /**
     * Does nothing; the underlying device is not flushed.
     */
    public final void flush() {
    }

    @Override
    public final void init() {
    }

    // Throws a checked exception from methods whose interface does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        // Callers write throw sneakyThrow(...) only so the compiler treats the statement as ending
        // the method.
        throw (T) thrown;
    }
}
