/*
 * Keeps the values read from an encrypted header as public final fields and turns the numeric mode
 * identifier into a readable cipher description. Callers build it once through the constructor,
 * then read the fields or call a() for display.
 */
package crypto.header;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.ArrayList;
import java.util.List;

public final class CipherHeader {
    public final List entries;
    public final int cipherMode;
    public final int modeId;
    public final HeaderIndexer primaryIndexer;
    public final HeaderIndexer backupIndexer;
    public final byte[] iv;
    public final long[] offsets;
    public final long size;
    public final long count;
    public static final byte[] magicBytes = new byte[] { 0x3B, (byte) 0xD6, 0x67, 0x49, 0x29, 0x2E, (byte) 0xD8, 0x4A, (byte) 0x83, (byte) 0x99, (byte) 0xF6, (byte) 0xA3, 0x39, (byte) 0xE3, (byte) 0xD0, 0x01 };

    /**
     * Stores the passed arrays and list by reference, so changes made later through the caller's
     * references show through these fields.
     */
    public CipherHeader(int cipherMode, boolean flag, long[] offsets, long size, long count, int modeId, ArrayList entries, HeaderIndexer primaryIndexer, HeaderIndexer backupIndexer, byte[] iv, String label) {
        this.cipherMode = cipherMode;
        this.offsets = offsets;
        this.size = size;
        this.count = count;
        this.modeId = modeId;
        this.entries = entries;
        this.primaryIndexer = primaryIndexer;
        this.backupIndexer = backupIndexer;
        this.iv = iv;
    }

    /**
     * Maps the six known identifiers 0x8000 to 0x8005 to fixed names. Any other value is printed
     * in lowercase hexadecimal without padding, so 0x8006 gives "unknown (0x8006)" and -1 gives
     * "unknown (0x-1)".
     */
    public final String a() {
        int modeId = this.modeId;
        switch (modeId) {
            case 0x8000:
                return "AES-CBC 128 + Elephant";
            case 0x8001:
                return "AES-CBC 256 + Elephant";
            case 0x8002:
                return "AES-CBC 128";
            case 0x8003:
                return "AES-CBC 256";
            case 0x8004:
                return "XTS-AES 128";
            case 0x8005:
                return "XTS-AES 256";
            default:
                // Validates the radix before conversion; with 16 it never throws.
                CharsKt.checkRadix(16);
                String num = Integer.toString(modeId, 16);
                Intrinsics.checkNotNullExpressionValue(num, "toString(...)");
                return StringFormatter.concatTriple("unknown (0x", num, ")");
        }
    }
}
