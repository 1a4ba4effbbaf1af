package fat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One raw 32-byte FAT directory entry: the 8.3 short name at 0, the attribute byte at 11, the
 * case flags at 12, the first cluster in two words at 20 and 26, the size at 28.
 */
public final class DirectoryBuffer {

    public ByteBuffer data;

    public DirectoryBuffer() {
        this.data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Null for an entry whose first byte is 0 (never used). */
    public ShortName getShortName() {
        if (this.data.get(0) == 0) {
            return null;
        }
        byte[] bytes = new byte[11];
        for (int i = 0; i < 11; i++) {
            bytes[i] = this.data.get(i);
        }
        ShortName shortName = new ShortName();
        shortName.bytes = ByteBuffer.wrap(bytes);
        return shortName;
    }

    public void setShortName(ShortName shortName) {
        for (int i = 0; i < 11; i++) {
            this.data.put(i, shortName.bytes.get(i));
        }
    }

    public int readUnsignedShort(int offset) {
        return (this.data.get(offset) & 0xFF) | (this.data.get(offset + 1) & 0xFF) << 8;
    }

    public void writeUnsignedShort(int offset, int value) {
        this.data.put(offset, (byte) value);
        this.data.put(offset + 1, (byte) (value >>> 8));
    }
}
