/*
 * Opens the path once with RandomAccessFile, in "r" or "rw" mode, and fixes the block count in the
 * constructor. read and write turn a block number into a byte offset by multiplying by 512 and
 * move exactly buffer.remaining() bytes. Both are synchronized because seek and transfer share one
 * file pointer.
 */
package app.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A disk image, or a raw device node such as the developer path's /dev/block/sda, read and
 * written in 512-byte blocks. Offsets are block numbers.
 */
public final class FileBlockSource implements FileSource, Closeable {
    public static final int BLOCK_SIZE = 512;

    public final String path;
    private final RandomAccessFile file;
    private final long blocks;

    public FileBlockSource(String path, boolean readOnly) throws IOException {
        this.path = path;
        this.file = new RandomAccessFile(path, readOnly ? "r" : "rw");
        long length;
        try {
            length = this.file.length();
            // Falls back to sysfs only for a zero length under /dev/block/; a size file holding
            // 2048 gives 1048576 bytes.
            if (length == 0 && path.startsWith("/dev/block/")) {
                // A device node reports no length; the kernel gives its size in 512-byte sectors.
                File size = new File("/sys/class/block/" + new File(path).getName() + "/size");
                length = Long.parseLong(new String(Files.readAllBytes(size.toPath()), StandardCharsets.US_ASCII).trim()) * 512;
            }
        } catch (IOException | RuntimeException e) {
            // The half-built object is never returned, so the file must be closed here.
            this.file.close();
            throw e;
        }
        // A partial trailing block is dropped: 1000 bytes gives 1 block.
        this.blocks = length / BLOCK_SIZE;
    }

    @Override
    public void init() {
    }

    @Override
    public synchronized void read(long deviceOffset, ByteBuffer buffer) throws IOException {
        byte[] data = new byte[buffer.remaining()];
        this.file.seek(deviceOffset * BLOCK_SIZE);
        // readFully throws EOFException when fewer bytes remain than the buffer asks for.
        this.file.readFully(data);
        buffer.put(data);
    }

    @Override
    public synchronized void write(long deviceOffset, ByteBuffer buffer) throws IOException {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        this.file.seek(deviceOffset * BLOCK_SIZE);
        this.file.write(data);
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public long getBlocks() {
        return this.blocks;
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }
}
