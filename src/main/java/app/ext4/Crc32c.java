/*
 * Computes CRC-32C over byte ranges with a 256-entry lookup table, leaving the starting value to
 * the caller.
 */
package app.ext4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Table-driven CRC-32C (Castagnoli), without initial or final inversion. */
public final class Crc32c {

    public static final int[] crcTable;

    static {
        int[] table = new int[256];
        for (int index = 0; index < 256; index++) {
            int crc = index;
            for (int bit = 0; bit < 8; bit++) {
                int lowBit = crc & 1;
                crc >>>= 1;
                if (lowBit != 0) {
                    // Reflected Castagnoli polynomial, applied bit by bit to build each table
                    // entry.
                    crc ^= 0x82f63b78;
                }
            }
            table[index] = crc;
        }
        crcTable = table;
    }

    /**
     * Puts the least significant byte first, so 1 becomes 1, 0, 0, 0.
     */
    public static byte[] toLittleEndianBytes(int value) {
        byte[] bytes = new byte[4];
        ByteBuffer order = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        order.putInt(value);
        return bytes;
    }

    /**
     * The returned value can seed a further call, so data can be hashed in pieces; a zero length
     * returns crc unchanged.
     */
    public static int crc32c(byte[] data, int crc, int offset, int length) {
        int end = offset + length;
        int result = crc;
        for (int index = offset; index < end; index++) {
            result = (result >>> 8) ^ crcTable[(data[index] ^ result) & 255];
        }
        return result;
    }
}
