package app.usb.standin;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Test stand-in for a USB drive: the device side of a USB mass-storage device (bulk-only
 * transport, SCSI transparent command set, one LUN, 512-byte blocks) over a disk-image file.
 * {@link #bulkOut}/{@link #bulkIn} are the two bulk endpoints: CBW (31 bytes) -> data -> CSW
 * (13 bytes). A CBW that is not valid halts both pipes until a Bulk-Only Mass Storage Reset.
 */
final class BulkOnlyDisk {
    static final int BLOCK_SIZE = 512;

    private static final int CBW_SIGNATURE = 0x43425355; // "USBC"
    private static final int CSW_SIGNATURE = 0x53425355; // "USBS"
    private static final int GOOD = 0, FAILED = 1, PHASE_ERROR = 2;

    private static final int NO_SENSE = 0, MEDIUM_ERROR = 3, ILLEGAL_REQUEST = 5,
            DATA_PROTECT = 7;

    private enum Phase { COMMAND, DATA_IN, DATA_OUT, STATUS, HALTED }

    private final RandomAccessFile image;
    private final long blockCount;
    private final boolean writeProtected;
    private final String vendor, product, revision;

    private Phase phase = Phase.COMMAND;
    private boolean gone;
    // Current command: CBW fields and what the device owes
    private int tag, hostLength, residue, status;
    private byte[] inData;
    private int inPos;
    private int outPos;
    private long writeOffset = -1; // image offset of the data phase of a good WRITE, else -1
    private int writeLength;
    private int senseKey, asc;

    BulkOnlyDisk(File file, boolean writeProtected, String vendor, String product, String revision)
            throws IOException {
        this.image = new RandomAccessFile(file, writeProtected ? "r" : "rw");
        this.blockCount = image.length() / BLOCK_SIZE;
        this.writeProtected = writeProtected;
        this.vendor = vendor;
        this.product = product;
        this.revision = revision;
    }

    synchronized void close() {
        gone = true;
        try {
            image.close();
        } catch (IOException ignored) {
            // the image is closed either way
        }
    }

    /** Host-to-device bulk transfer; returns the bytes taken or -1 (stall, device gone). */
    synchronized int bulkOut(byte[] buf, int off, int len) {
        if (gone) return -1;
        if (phase == Phase.COMMAND) {
            if (len != 31 || le32(buf, off) != CBW_SIGNATURE || (buf[off + 13] & 0xF0) != 0
                    || (buf[off + 14] & 0x1F) < 1 || (buf[off + 14] & 0x1F) > 16) {
                phase = Phase.HALTED; // not a valid CBW: both pipes stall until a reset
                return len;
            }
            tag = le32(buf, off + 4);
            hostLength = le32(buf, off + 8);
            boolean hostIn = (buf[off + 12] & 0x80) != 0;
            int lun = buf[off + 13] & 0x0F;
            byte[] cb = Arrays.copyOf(Arrays.copyOfRange(buf, off + 15, off + 15 + (buf[off + 14] & 0x1F)), 16);
            command(cb, lun, hostIn && hostLength != 0, !hostIn && hostLength != 0);
            return len;
        }
        if (phase != Phase.DATA_OUT) return -1;
        int n = Math.min(len, hostLength - outPos);
        if (writeOffset >= 0 && outPos < writeLength) {
            int w = Math.min(n, writeLength - outPos);
            try {
                image.seek(writeOffset + outPos);
                image.write(buf, off, w);
            } catch (IOException e) {
                fail(MEDIUM_ERROR, 0x0C); // WRITE ERROR
                status = FAILED;
                residue = hostLength - outPos;
                writeOffset = -1;
            }
        }
        outPos += n;
        if (outPos == hostLength) phase = Phase.STATUS;
        return n;
    }

    /** Device-to-host bulk transfer; returns the bytes given or -1 (stall, nothing to send). */
    synchronized int bulkIn(byte[] buf, int off, int len) {
        if (gone) return -1;
        if (phase == Phase.DATA_IN) {
            int n = Math.min(len, inData.length - inPos);
            System.arraycopy(inData, inPos, buf, off, n);
            inPos += n;
            // Data shorter than the host asked for ends with a short (or zero-length) packet.
            if (inPos == inData.length && (inData.length == hostLength || n < len)) phase = Phase.STATUS;
            return n;
        }
        if (phase != Phase.STATUS || len < 13) return -1;
        ByteBuffer csw = ByteBuffer.wrap(buf, off, 13).order(ByteOrder.LITTLE_ENDIAN);
        csw.putInt(CSW_SIGNATURE).putInt(tag).putInt(residue).put((byte) status);
        phase = Phase.COMMAND;
        return 13;
    }

    /** Class-specific control requests: GET MAX LUN and Bulk-Only Mass Storage Reset. */
    synchronized int control(int requestType, int request, byte[] buf, int off, int len) {
        if (gone) return -1;
        if (requestType == 0xA1 && request == 0xFE && len >= 1) {
            buf[off] = 0; // one LUN
            return 1;
        }
        if (requestType == 0x21 && request == 0xFF) {
            phase = Phase.COMMAND;
            return 0;
        }
        if (requestType == 0x02 && request == 0x01) return 0; // CLEAR_FEATURE(ENDPOINT_HALT)
        return -1;
    }

    private void command(byte[] cb, int lun, boolean hostIn, boolean hostOut) {
        int op = cb[0] & 0xFF;
        int dataIn = -1; // what the command sends, -1 = no data-in phase
        byte[] data = null;
        int dataOut = 0; // bytes the command takes
        writeOffset = -1;
        if (op != 0x03) fail(NO_SENSE, 0);
        int result = GOOD;
        if (lun != 0) {
            result = fail(ILLEGAL_REQUEST, 0x25); // LOGICAL UNIT NOT SUPPORTED
        } else {
            switch (op) {
                case 0x00: // TEST UNIT READY
                case 0x1E: // PREVENT ALLOW MEDIUM REMOVAL
                case 0x1B: // START STOP UNIT
                    break;
                case 0x35: // SYNCHRONIZE CACHE(10)
                    try {
                        image.getChannel().force(false);
                    } catch (IOException e) {
                        result = fail(MEDIUM_ERROR, 0x0C);
                    }
                    break;
                case 0x03: { // REQUEST SENSE, fixed format
                    data = new byte[18];
                    data[0] = 0x70;
                    data[2] = (byte) senseKey;
                    data[7] = 10;
                    data[12] = (byte) asc;
                    data = cut(data, cb[4] & 0xFF);
                    fail(NO_SENSE, 0);
                    break;
                }
                case 0x12: { // INQUIRY
                    if ((cb[1] & 1) != 0 || cb[2] != 0) { // vital product data pages: none
                        result = fail(ILLEGAL_REQUEST, 0x24);
                        break;
                    }
                    data = new byte[36];
                    data[1] = (byte) 0x80; // removable medium
                    data[2] = 0x04; // SPC-2
                    data[3] = 0x02;
                    data[4] = 31;
                    ascii(data, 8, 8, vendor);
                    ascii(data, 16, 16, product);
                    ascii(data, 32, 4, revision);
                    data = cut(data, be16(cb, 3));
                    break;
                }
                case 0x25: // READ CAPACITY(10)
                    data = ByteBuffer.allocate(8)
                            .putInt((int) Math.min(blockCount - 1, 0xFFFFFFFFL)).putInt(BLOCK_SIZE).array();
                    break;
                case 0x9E: // SERVICE ACTION IN(16)
                    if ((cb[1] & 0x1F) != 0x10) { // only READ CAPACITY(16)
                        result = fail(ILLEGAL_REQUEST, 0x24);
                        break;
                    }
                    data = cut(ByteBuffer.allocate(32).putLong(blockCount - 1).putInt(BLOCK_SIZE).array(),
                            (int) be32(cb, 10));
                    break;
                case 0x1A: // MODE SENSE(6): header only, write-protect bit in byte 2
                    data = cut(new byte[] {3, 0, (byte) (writeProtected ? 0x80 : 0), 0}, cb[4] & 0xFF);
                    break;
                case 0x5A: // MODE SENSE(10)
                    data = cut(new byte[] {0, 6, 0, (byte) (writeProtected ? 0x80 : 0), 0, 0, 0, 0},
                            be16(cb, 7));
                    break;
                case 0x28: // READ(10)
                case 0x2A: { // WRITE(10)
                    long lba = be32(cb, 2);
                    int count = be16(cb, 7);
                    if (lba + count > blockCount) {
                        result = fail(ILLEGAL_REQUEST, 0x21); // LOGICAL BLOCK ADDRESS OUT OF RANGE
                    } else if (op == 0x2A && writeProtected) {
                        result = fail(DATA_PROTECT, 0x27); // WRITE PROTECTED
                    } else if (op == 0x2A) {
                        dataOut = count * BLOCK_SIZE;
                        writeOffset = lba * BLOCK_SIZE;
                        writeLength = dataOut;
                    } else {
                        data = new byte[count * BLOCK_SIZE];
                        try {
                            image.seek(lba * BLOCK_SIZE);
                            image.readFully(data);
                        } catch (IOException e) {
                            data = null;
                            result = fail(MEDIUM_ERROR, 0x11); // UNRECOVERED READ ERROR
                        }
                    }
                    break;
                }
                default:
                    result = fail(ILLEGAL_REQUEST, 0x20); // INVALID COMMAND OPERATION CODE
            }
        }
        if (data != null) dataIn = data.length;
        respond(result, data, dataIn, dataOut, hostIn, hostOut);
    }

    /** The thirteen cases of host and device expectations (BOT 6.7). */
    private void respond(int result, byte[] data, int dataIn, int dataOut, boolean hostIn, boolean hostOut) {
        status = result;
        residue = hostLength;
        inData = new byte[0];
        inPos = 0;
        outPos = 0;
        if ((dataIn > 0 || dataOut > 0) && !hostIn && !hostOut) status = PHASE_ERROR; // cases 2, 3
        if (hostIn) {
            if (dataOut > 0) status = PHASE_ERROR; // case 8
            else if (dataIn > hostLength) status = PHASE_ERROR; // case 7
            if (data != null && status != PHASE_ERROR) {
                inData = data;
                residue = hostLength - data.length;
            }
            phase = Phase.DATA_IN;
        } else if (hostOut) {
            if (dataIn > 0 || dataOut > hostLength) { // cases 10, 13
                status = PHASE_ERROR;
                writeOffset = -1;
            } else {
                residue = hostLength - dataOut;
            }
            phase = Phase.DATA_OUT;
        } else {
            phase = Phase.STATUS;
        }
        if (status == PHASE_ERROR) writeOffset = -1;
    }

    private int fail(int key, int code) {
        senseKey = key;
        asc = code;
        return FAILED;
    }

    private static byte[] cut(byte[] data, int allocationLength) {
        return data.length > allocationLength ? Arrays.copyOf(data, allocationLength) : data;
    }

    private static void ascii(byte[] dst, int off, int width, String s) {
        Arrays.fill(dst, off, off + width, (byte) ' ');
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, dst, off, Math.min(width, b.length));
    }

    private static int le32(byte[] b, int off) {
        return ByteBuffer.wrap(b, off, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static int be16(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    private static long be32(byte[] b, int off) {
        return ByteBuffer.wrap(b, off, 4).getInt() & 0xFFFFFFFFL;
    }
}
