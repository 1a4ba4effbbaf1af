/*
 * Turns the block I/O source and its USB connection into a RawBlockDevice that splits every read
 * and write into chunks of at most maxBlocksPerTransfer blocks, each done under lock. When a chunk
 * fails, recoverFromError waits, probes with a one-block read and resets the USB port if the probe
 * fails. A second failure at the same size halves the chunk limit. The last written data is kept
 * in writeCache and written again by replayCachedWrites after each recovery, or when
 * getElapsedTicks changes across a transfer. close marks the device closed, so later transfers
 * fail with IOException.
 */
package app.usb.storage;

import android.util.Log;

import app.backup.SemanticsDispatcher;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.fs.cache.LoaderTask;
import app.mount.AppLog;
import app.support.DriveUtils;

import device.TimedEntry;
import app.driver.ValueSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import me.jahnen.libaums.core.usb.AndroidUsbCommunication;

public final class UsbBlockDevice implements RawBlockDevice {
    /**
     * Counts every logMessage call; every message goes to Log.w, but only the first 24 also reach
     * AppLog.
     */
    public final AtomicInteger logCount = new AtomicInteger(0);
    public final ValueSource blockIo;
    public final AndroidUsbCommunication usbComm;
    /**
     * Called by recoverFromError with the new transfer size in bytes, after a shrink that followed
     * a port reset.
     */
    public final Function1 onTransferSize;
    /**
     * Supplies a long that getElapsedTicks adds to resetCount; only whether it changes across a
     * transfer matters.
     */
    public final Function0 elapsedSource;
    public final DriveUtils timingProbe;
    public final long blockCount;
    public final int blockSize;
    // The last writes, up to 1 MiB, kept so they can be written again after a reset
    public final ArrayDeque<CachedWrite> writeCache;
    /**
     * Total length of the arrays in writeCache, kept at or below 1048576 by cacheWrittenData.
     */
    public int cachedBytes;
    /**
     * Guards each blockIo transfer, the port reset, the chunk-limit change and all writeCache
     * access, so a replay never interleaves with a transfer.
     */
    public final Object lock;
    /**
     * 4096 bytes expressed in blocks, at least 1. recoverFromError never halves the limit below
     * this, and it gives up once a failing chunk is this small.
     */
    public final int defaultTransferBlocks;
    /**
     * Volatile so that a close from another thread is seen by checks made outside the lock.
     */
    public volatile boolean closed;

    /**
     * The default transfer is 120 KiB (122880 bytes); a remembered size is clamped to 4096..122880
     * bytes before it is converted to whole blocks.
     */
    public UsbBlockDevice(TimedEntry timedEntry, AndroidUsbCommunication androidUsbCommunication, Integer rememberedTransferSize, Function1 onTransferSize) {
        this.writeCache = new ArrayDeque<>();
        this.lock = new Object();
        this.timingProbe = new DriveUtils(10);
        int bytesTransferred = 120 * 1024;
        this.blockIo = timedEntry;
        this.usbComm = androidUsbCommunication;
        this.onTransferSize = onTransferSize;
        this.elapsedSource = new LoaderTask(6, timedEntry);
        this.blockSize = timedEntry.blockSize;
        this.blockCount = timedEntry.blockCount;
        if (rememberedTransferSize != null) {
            // Example: a remembered 1000 becomes 4096, which gives 8 blocks with 512-byte blocks.
            // With no remembered size the limit is 240 blocks of 512 B, or 30 blocks of 4096 B.
            bytesTransferred = RangesKt.coerceIn(rememberedTransferSize.intValue(), 4096, bytesTransferred);
        }
        Integer transferSize = Integer.valueOf(bytesTransferred);
        int transferSizeBlocks = transferSize.intValue() / this.blockSize;
        // A block larger than the transfer size would give 0 blocks, so the limit is raised to one
        // block.
        this.maxBlocksPerTransfer = transferSizeBlocks >= 1 ? transferSizeBlocks : 1;
        if (rememberedTransferSize != null) {
            AppLog.INSTANCE.emit("USB: using " + ((((long) maxBlocksPerTransfer) * blockSize) / 1024) + " KiB transfers, remembered for this drive model");
        }
        // -1 marks that no recovery has happened yet. The transfer loops only count while the
        // value is 0 or more, and recoverFromError treats a negative count as not a repeat, so the
        // first failure is never taken for a second one.
        this.retriesSinceReset = -1L;
        int defaultTransferSizeBlocks = 4096 / this.blockSize;
        this.defaultTransferBlocks = defaultTransferSizeBlocks >= 1 ? defaultTransferSizeBlocks : 1;
    }

    /**
     * Renders up to four elements starting at th; SemanticsDispatcher(14) yields each next element
     * and SemanticsDispatcher(15) turns each one into text.
     */
    public static String describeException(Throwable th) throws IOException {
        // At most four entries, joined with " <- "
        Sequence reverse = SequencesKt.take(SequencesKt.generateSequence(th, new SemanticsDispatcher(14)), 4);
        SemanticsDispatcher semanticsDispatcher = new SemanticsDispatcher(15);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int counter = 0;
        for (Iterator iterator = reverse.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            counter++;
            if (counter > 1) {
                sb.append((CharSequence) " <- ");
            }
            StringsKt.appendElement(sb, obj, semanticsDispatcher);
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Reads a single block at j into a discarded buffer. Any exception, including a closed device,
     * is logged and returns false, which recoverFromError reads as the drive having stopped
     * answering.
     */
    public final boolean canReadBlock(long j) throws IOException {
        try {
            synchronized (this.lock) {
                ensureOpen();
                ByteBuffer allocate = ByteBuffer.allocate(this.blockSize);
                this.blockIo.read(j, allocate);
            }
            return true;
        } catch (Exception e) {
            logMessage("USB: a one-block read at block " + j + " failed too: " + describeException(e));
            return false;
        }
    }

    @Override
    public final void close() throws IOException {
        // Taking the lock makes close wait for any transfer in progress; repeated calls do
        // nothing.
        synchronized (this.lock) {
            if (!this.closed) {
                this.closed = true;
                this.usbComm.close();
            }
        }
    }

    public final void ensureOpen() throws IOException {
        if (this.closed) {
            throw new IOException("USB block device is closed");
        }
    }

    /**
     * Times one read of up to maxBlocksPerTransfer blocks at block 0 and logs the result; a
     * failure is only logged.
     */
    public final void probeTransferSize() {
        long nanoTime;
        if (this.closed) {
            return;
        }
        // Capped by the drive size so a drive smaller than one transfer is not read past its end.
        // The result fits an int because it never exceeds maxBlocksPerTransfer.
        int min = (int) Math.min(this.maxBlocksPerTransfer, this.blockCount);
        if (min <= 0) {
            return;
        }
        try {
            nanoTime = System.nanoTime();
            // The read goes through the recovery in readBlocks, so it can already lower
            // maxBlocksPerTransfer, and the log then shows the new limit.
            readBlocks(0L, min);
            logMessage("USB: a " + ((((long) blockSize) * min) / 1024) + " KiB read at block 0 took " + ((System.nanoTime() - nanoTime) / 1000000) + " ms; using " + ((((long) maxBlocksPerTransfer) * blockSize) / 1024) + " KiB transfers");
        } catch (Exception e) {
            logMessage("USB: this drive would not accept a " + (((long) min * blockSize) / 1024) + " KiB read even at block 0; carrying on with " + ((((long) maxBlocksPerTransfer) * blockSize) / 1024) + " KiB");
        }
    }

    @Override
    public final long getBlockCount() {
        return this.blockCount;
    }

    @Override
    public final int getBlockSize() {
        return this.blockSize;
    }

    /**
     * Current chunk limit in blocks. Only recoverFromError lowers it, under the lock, and the
     * loops in readBlocks and writeBlocks reread it for each chunk.
     */
    public volatile int maxBlocksPerTransfer;

    /**
     * Chunk size in blocks of the previous failure handled by recoverFromError.
     */
    public volatile int lastRetrySize = 0;
    /**
     * Whether the previous recovery had to reset the port.
     */
    public volatile boolean portWasReset = false;
    /**
     * Chunks completed since the last recovery, or -1 before the first recovery.
     */
    public volatile long retriesSinceReset = 0L;
    /**
     * Resets done here; adding it into getElapsedTicks means this object's own resets always
     * change the tick value.
     */
    public volatile long resetCount = 0;

    /**
     * Returns true when the caller should retry the chunk at the same offset, possibly under a
     * smaller limit, and false when it should fail. It logs and waits one second, then probes
     * block blockIndex. If the probe fails, it resets the port, re-initialises blockIo and probes
     * again.
     */
    public final boolean recoverFromError(String str, int blockCount, long blockIndex, Exception e) throws IOException, InterruptedException {
        boolean sizeMatchesPreviousRetry = false;
        if (this.closed) {
            return (boolean) false;
        }
        logMessage("USB: " + str + " of " + ((((long) blockSize) * blockCount) / 1024) + " KiB at block " + blockIndex + " failed: " + describeException(e));
        // The wait can be interrupted, which escapes as InterruptedException.
        Thread.sleep(1000L);
        if (this.closed) {
            return (boolean) false;
        }
        boolean needsReset = !canReadBlock(blockIndex);
        if (needsReset) {
            logMessage("USB: the drive has stopped answering; resetting its USB port");
            try {
                long nanoTime = System.nanoTime();
                synchronized (this.lock) {
                    ensureOpen();
                    // Incremented before the reset, so getElapsedTicks changes even if the reset
                    // fails partway.
                    this.resetCount += 1L;
                    this.usbComm.resetDevice();
                    this.blockIo.init();
                }
                logMessage("USB: port reset and re-initialised in " + ((System.nanoTime() - nanoTime) / 1000000) + " ms: " + this.blockIo.getBlocks() + " blocks of " + this.blockIo.getBlockSize() + " B");
            } catch (Exception e2) {
                logMessage("USB: the port reset failed: " + describeException(e2));
                logMessage("USB: the drive is still not answering - unplug it and plug it in again");
                return (boolean) false;
            } catch (LinkageError err) {
                logMessage("USB: the port reset is unavailable: " + err.getMessage());
                logMessage("USB: the drive is still not answering - unplug it and plug it in again");
                return (boolean) false;
            }
            if (!canReadBlock(blockIndex)) {
                logMessage("USB: the drive is still not answering - unplug it and plug it in again");
                return (boolean) false;
            }
        }
        long transfersSinceRetry = retriesSinceReset;
        // A repeat means the same chunk size also failed at the previous recovery and fewer than
        // 240 chunks have succeeded since. Example: a 240-block read fails and is retried, and 10
        // chunks later another 240-block chunk fails, so this counts as a repeat.
        if (blockCount == lastRetrySize && 0 <= transfersSinceRetry && transfersSinceRetry < 240) {
            sizeMatchesPreviousRetry = true; // Fits in range
        }
        // The new size is reported to onTransferSize only when this failure, or the previous
        // same-size one, needed a port reset.
        boolean adjustTransferSize = needsReset || (sizeMatchesPreviousRetry && portWasReset);
        lastRetrySize = blockCount;
        portWasReset = needsReset;
        retriesSinceReset = 0L;
        if (!sizeMatchesPreviousRetry) {
            logMessage("USB: the drive answers" + (needsReset ? " again after the port reset" : "") + "; retrying the " + str + " at the same size");
            return (boolean) true;
        }
        logMessage("USB: the " + str + " failed again at " + ((((long) blockSize) * blockCount) / 1024) + " KiB, " + transfersSinceRetry + " transfers after the last retry");
        // Halves the chunk, but not below defaultTransferBlocks: 240 blocks of 512 B give 120 (60
        // KiB), and 12 blocks give max(6, 8) = 8. A chunk already at or under the floor cannot
        // shrink, so that error is final.
        int max = Math.max(blockCount / 2, defaultTransferBlocks);
        if (blockCount <= defaultTransferBlocks) {
            return (boolean) false;
        }
        synchronized (this.lock) {
            // Only lowers the limit, so a smaller one set meanwhile by another thread is kept.
            if (max < maxBlocksPerTransfer) {
                maxBlocksPerTransfer = max;
            }
        }
        logMessage("USB: retrying the " + str + " with " + ((((long) blockSize) * max) / 1024) + " KiB transfers");
        if (adjustTransferSize) {
            // Example: 120 blocks of 512 B are reported as 61440 bytes.
            this.onTransferSize.invoke(Integer.valueOf(max * this.blockSize));
        }
        return (boolean) true;
    }

    /**
     * Copies the written chunk into writeCache, dropping the oldest entries until the total fits
     * in 1 MiB. An evicted array of the same length is reused instead of allocating a new one.
     */
    public final void cacheWrittenData(int bufOffset, int length, long blockIndex, byte[] byteArray) {
        ArrayDeque<CachedWrite> dequeOfCached = this.writeCache;
        if (length > 1048576) {
            // Only the last whole-block 1 MiB of a larger write is kept
            dequeOfCached.clear();
            this.cachedBytes = 0;
            int sectorSize = this.blockSize;
            // The largest whole-block amount up to 1 MiB: 1048576 for 512-byte blocks, 1047000 for
            // 3000-byte blocks.
            int skipStart = 1048576 - (1048576 % sectorSize);
            int end = bufOffset + length;
            // Example: a write of 1572864 bytes at block 100 with 512-byte blocks keeps its last
            // 1048576 bytes, which start 1024 blocks later at block 1124.
            long tailBlock = blockIndex + ((length - skipStart) / sectorSize);
            cacheWrittenData(end - skipStart, skipStart, tailBlock, byteArray);
            return;
        }
        byte[] empty = null;
        while (!dequeOfCached.isEmpty() && this.cachedBytes + length > 1048576) {
            CachedWrite oldest = (CachedWrite) dequeOfCached.removeFirst();
            this.cachedBytes -= oldest.data.length;
            if (empty == null && oldest.data.length == length) {
                empty = oldest.data;
            }
        }
        if (empty == null) {
            empty = new byte[length];
        }
        System.arraycopy(byteArray, bufOffset, empty, 0, length);
        dequeOfCached.addLast(new CachedWrite(blockIndex, empty));
        this.cachedBytes += length;
    }

    /**
     * Replays the cache after a successful recoverFromError; a replay failure becomes an
     * IOException whose cause is the original transfer error.
     */
    public final void rewriteCachedData(String reason, Exception cause) throws IOException {
        try {
            replayCachedWrites("recovered from a failed " + reason);
        } catch (Exception rewriteErr) {
            throw new IOException("could not write the last " + (this.cachedBytes / 1024) + " KiB again after a failed " + reason + "; data written just before it may not be on the drive: " + describeException(rewriteErr), cause);
        }
    }

    /**
     * Under the lock, writes every cached entry again, oldest first. If the tick value changed
     * during the pass, another reset may have dropped the rewrites, so the whole pass is repeated,
     * at most three times before throwing. An empty cache returns without writing or logging.
     */
    public final void replayCachedWrites(String trigger) throws IOException {
        synchronized (this.lock) {
            if (this.writeCache.isEmpty()) return;
            int attempt = 0;
            while (true) {
                if (attempt < 3) {
                    long before = getElapsedTicks();
                    for (CachedWrite previous : this.writeCache) {
                        ValueSource valueSource = this.blockIo;
                        long blockIndex = previous.blockIndex;
                        ByteBuffer wrap = ByteBuffer.wrap(previous.data);
                        valueSource.write(blockIndex, wrap);
                    }
                    int cachedKiB = this.cachedBytes / 1024;
                    CachedWrite firstCached = (CachedWrite) this.writeCache.first();
                    logMessage("USB: " + trigger + "; wrote the last " + cachedKiB + " KiB again (" + this.writeCache.size() + " writes from block " + firstCached.blockIndex + "), in case the reset lost them");
                    if (getElapsedTicks() == before) break;
                    attempt++;
                } else {
                    throw new IOException("the drive kept resetting while the last writes were written again");
                }
            }
        }
    }

    /**
     * The 24-message cap on AppLog counts every message over this object's life.
     */
    public final void logMessage(String message) {
        Log.w("LibaumsRawBlockDevice", message);
        if (this.logCount.incrementAndGet() <= 24) {
            AppLog.INSTANCE.emit(message);
        }
    }

    // Changes whenever the device has been reset, here or elsewhere
    public final long getElapsedTicks() {
        // Callers only compare two readings for equality, so the absolute value has no meaning.
        return ((Number) elapsedSource.invoke()).longValue() + this.resetCount;
    }

    /**
     * Splits the request into chunks of at most maxBlocksPerTransfer blocks, read straight into
     * one result array. offset moves on only after a chunk succeeds, so a recovered chunk is
     * retried at the same place under the possibly lowered limit. Example: 1000 blocks with a
     * limit of 240 are read as 240, 240, 240, 240 and 40; a blockCount of 0 returns an empty
     * array.
     */
    @Override
    public final byte[] readBlocks(long firstBlock, int blockCount) {
        try {
            if (blockCount < 0) {
                throw new IllegalArgumentException("blockCount must be non-negative".toString());
            }
            ensureOpen();
            byte[] byteArray = new byte[this.blockSize * blockCount];
            int offset = 0;
            while (offset < blockCount) {
                int currentChunk = Math.min(this.maxBlocksPerTransfer, blockCount - offset);
                int byteOffset = this.blockSize * offset;
                ByteBuffer wrap = ByteBuffer.wrap(byteArray, byteOffset, this.blockSize * currentChunk);
                try {
                    synchronized (this.lock) {
                        // Checked again under the lock, so a close between chunks stops the next
                        // one.
                        ensureOpen();
                        System.nanoTime();
                        long ticksBefore = this.getElapsedTicks();
                        ValueSource valueSource = this.blockIo;
                        valueSource.read(firstBlock + offset, wrap);
                        System.nanoTime();
                        // A changed tick means the device was reset during the read, so recent
                        // writes are replayed in case the reset lost them.
                        if (this.getElapsedTicks() != ticksBefore) {
                            replayCachedWrites("a read needed a reset");
                        }
                        // Counts successful chunks only after the first recovery has set the
                        // counter to 0.
                        if (this.retriesSinceReset >= 0) {
                            this.retriesSinceReset++;
                        }
                        offset += currentChunk;
                    }
                } catch (Exception readError) {
                    long blockIndex = firstBlock + offset;
                    if (!recoverFromError("read", currentChunk, blockIndex, readError)) {
                        throw new IOException("read failed: chunk of " + currentChunk + " blocks at " + blockIndex + " (request was " + blockCount + " blocks at " + firstBlock + "; device has " + this.blockCount + " blocks of " + this.blockSize + " bytes; chunk limit " + this.maxBlocksPerTransfer + " blocks): " + describeException(readError), readError);
                    }
                    // After any successful recovery the cache is replayed, whether or not a reset
                    // happened.
                    rewriteCachedData("read", readError);
                }
            }
            return byteArray;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including a checked IOException or
            // InterruptedException, from a method that declares neither.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same chunking, recovery and rethrow as readBlocks. The data length must be a
     * multiple of blockSize, and an empty array writes nothing.
     */
    @Override
    public final void writeBlocks(long firstBlock, byte[] data) {
        try {
            if (data.length % this.blockSize != 0) {
                throw new IllegalArgumentException("Write length must be block aligned".toString());
            }
            ensureOpen();
            int blockCount = data.length / this.blockSize;
            int offset = 0;
            while (offset < blockCount) {
                int currentChunk = Math.min(this.maxBlocksPerTransfer, blockCount - offset);
                int byteOffset = this.blockSize * offset;
                ByteBuffer wrap = ByteBuffer.wrap(data, byteOffset, this.blockSize * currentChunk);
                try {
                    synchronized (this.lock) {
                        ensureOpen();
                        System.nanoTime();
                        long ticksBefore = this.getElapsedTicks();
                        ValueSource valueSource = this.blockIo;
                        long blockIndex = firstBlock + offset;
                        valueSource.write(blockIndex, wrap);
                        System.nanoTime();
                        // Cached before the tick check, so a replay triggered by this chunk also
                        // rewrites the chunk itself.
                        cacheWrittenData(this.blockSize * offset, currentChunk * this.blockSize, blockIndex, data);
                        if (this.getElapsedTicks() != ticksBefore) {
                            replayCachedWrites("a write needed a reset");
                        }
                        if (this.retriesSinceReset >= 0) {
                            this.retriesSinceReset++;
                        }
                        offset += currentChunk;
                    }
                } catch (Exception writeError) {
                    long blockIndex = firstBlock + offset;
                    if (!recoverFromError("write", currentChunk, blockIndex, writeError)) {
                        throw new IOException("write failed: chunk of " + currentChunk + " blocks at " + blockIndex + " (request was " + blockCount + " blocks at " + firstBlock + "; device has " + this.blockCount + " blocks of " + this.blockSize + " bytes; chunk limit " + this.maxBlocksPerTransfer + " blocks): " + describeException(writeError), writeError);
                    }
                    // After the cache is rewritten, the loop retries the failed chunk; earlier
                    // chunks of this request are sent again only through the cache.
                    rewriteCachedData("write", writeError);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions through methods that declare none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the caught object itself is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
