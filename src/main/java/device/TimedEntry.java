package device;

import android.os.SystemClock;

import app.driver.ValueSource;

import me.jahnen.libaums.core.usb.AndroidUsbCommunication;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The SCSI block driver of a USB mass-storage drive (bulk-only transport): each command goes out
 * in a 31-byte command block wrapper, its data follows on the bulk endpoints and a 13-byte status
 * wrapper closes it. Offsets are block numbers. timestamp changes on every init, so a reader can
 * tell that the drive was set up again (after a reset, say).
 */
public final class TimedEntry implements ValueSource {
    private static final int CBW_SIGNATURE = 0x43425355;
    private static final int CSW_SIGNATURE = 0x53425355;
    // Blocks per READ(10)/WRITE(10); callers split larger requests themselves.
    private static final int MAX_BLOCKS_PER_COMMAND = 0xFFFF;

    public final AndroidUsbCommunication comm;
    public final int lun;
    public int blockSize;
    public long blockCount;
    // When init last ran (elapsed-realtime nanoseconds).
    public volatile long timestamp;
    private int tag;

    public TimedEntry(AndroidUsbCommunication comm, int lun) {
        this.comm = comm;
        this.lun = lun;
    }

    @Override
    public void init() throws IOException {
        byte[] inquiry = new byte[36];
        command(new byte[]{0x12, 0, 0, 0, 36, 0}, ByteBuffer.wrap(inquiry), true);
        // Peripheral device type 0 is a direct-access block device.
        if ((inquiry[0] & 0x1f) != 0) {
            throw new IOException("USB device is not a block device (SCSI type " + (inquiry[0] & 0x1f) + ")");
        }
        // A drive may need a moment after power-up before it is ready.
        IOException notReady = null;
        for (int attempt = 0; attempt < 5; attempt++) {
            try {
                command(new byte[6], null, false);
                notReady = null;
                break;
            } catch (IOException e) {
                notReady = e;
                SystemClock.sleep(100L);
            }
        }
        if (notReady != null) {
            throw notReady;
        }
        byte[] capacity = new byte[8];
        command(new byte[]{0x25, 0, 0, 0, 0, 0, 0, 0, 0, 0}, ByteBuffer.wrap(capacity), true);
        ByteBuffer answer = ByteBuffer.wrap(capacity).order(ByteOrder.BIG_ENDIAN);
        // READ CAPACITY(10) gives the last block's address and the block length.
        this.blockCount = (answer.getInt(0) & 0xFFFFFFFFL) + 1L;
        this.blockSize = answer.getInt(4);
        if (this.blockSize <= 0) {
            throw new IOException("USB drive reported block size " + this.blockSize);
        }
        this.timestamp = SystemClock.elapsedRealtimeNanos();
    }

    @Override
    public void read(long deviceOffset, ByteBuffer buffer) throws IOException {
        transfer(0x28, deviceOffset, buffer, true);
    }

    @Override
    public void write(long deviceOffset, ByteBuffer buffer) throws IOException {
        transfer(0x2A, deviceOffset, buffer, false);
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public long getBlocks() {
        return blockCount;
    }

    private void transfer(int opcode, long block, ByteBuffer buffer, boolean in) throws IOException {
        if (buffer.remaining() % blockSize != 0) {
            throw new IOException("transfer of " + buffer.remaining() + " bytes is not a whole number of " + blockSize + "-byte blocks");
        }
        while (buffer.hasRemaining()) {
            int blocks = Math.min(buffer.remaining() / blockSize, MAX_BLOCKS_PER_COMMAND);
            if (block < 0 || block + blocks > blockCount) {
                throw new IOException("blocks " + block + " to " + (block + blocks) + " are outside the drive's " + blockCount);
            }
            ByteBuffer chunk = buffer.duplicate();
            chunk.limit(chunk.position() + blocks * blockSize);
            byte[] cdb = new byte[10];
            cdb[0] = (byte) opcode;
            ByteBuffer.wrap(cdb).order(ByteOrder.BIG_ENDIAN).putInt(2, (int) block).putShort(7, (short) blocks);
            command(cdb, chunk, in);
            buffer.position(buffer.position() + blocks * blockSize);
            block += blocks;
        }
    }

    // Runs one command; data (may be null) is read into or written from its remaining bytes.
    private void command(byte[] cdb, ByteBuffer data, boolean in) throws IOException {
        int length = data != null ? data.remaining() : 0;
        int commandTag = ++tag;
        ByteBuffer cbw = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN);
        cbw.putInt(CBW_SIGNATURE).putInt(commandTag).putInt(length);
        cbw.put((byte) (in ? 0x80 : 0)).put((byte) lun).put((byte) cdb.length).put(cdb);
        cbw.clear();
        while (cbw.hasRemaining()) {
            comm.bulkOutTransfer(cbw);
        }
        if (data != null) {
            ByteBuffer view = data.duplicate();
            while (view.hasRemaining()) {
                int wanted = view.remaining();
                int moved = in ? comm.bulkInTransfer(view) : comm.bulkOutTransfer(view);
                // A short read ends the data phase early; the status tells why.
                if (moved <= 0 || (in && moved < wanted)) {
                    break;
                }
            }
        }
        ByteBuffer csw = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN);
        while (csw.hasRemaining()) {
            if (comm.bulkInTransfer(csw) <= 0) {
                break;
            }
        }
        if (csw.position() != 13 || csw.getInt(0) != CSW_SIGNATURE || csw.getInt(4) != commandTag) {
            throw new IOException("USB drive sent no valid status for SCSI command 0x" + Integer.toHexString(cdb[0] & 0xff));
        }
        int status = csw.get(12);
        if (status != 0) {
            throw new IOException("SCSI command 0x" + Integer.toHexString(cdb[0] & 0xff) + " failed on the USB drive (status " + status + ")");
        }
    }
}
