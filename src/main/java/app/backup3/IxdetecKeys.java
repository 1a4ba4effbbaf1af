/*
 * Seals and opens byte buffers as IV, then AES-CTR ciphertext, then a 16-byte Poly1305 tag.
 * encrypt draws a random 16-byte IV, enciphers into a buffer 32 bytes longer than the input, and
 * appends the tag from computeMac. decrypt checks that tag before deciphering and throws
 * CryptoException on short input or a mismatch. computeMac keys the authenticator with macSecret
 * plus the IV enciphered under macAesKey, so each IV gives a different key half.
 */
package app.backup3;

import kotlin.collections.ArraysKt;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class IxdetecKeys {
    public static final int VERSION = 0;
    public final byte[] aesKey;
    public final byte[] macAesKey;
    public final byte[] macSecret;

    static {
        new SecureRandom();
    }

    /**
     * The fields are assigned before the length check. Any other lengths throw
     * IllegalArgumentException, so a constructed aesKey always selects AES-256.
     */
    public IxdetecKeys(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.aesKey = bArr;
        this.macAesKey = bArr2;
        this.macSecret = bArr3;
        if (bArr.length != 32 || bArr2.length != 16 || bArr3.length != 16) {
            throw new IllegalArgumentException("ixdetec keys are 32 + 16 + 16 bytes".toString());
        }
    }

    public final byte[] decrypt(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, CryptoException {
        if (bArr.length < 32) {
            throw new CryptoException("ciphertext of " + bArr.length + " bytes is shorter than IV and MAC");
        }
        byte[] bArrCopyOfRange = ArraysKt.copyOfRange(bArr, 0, 16);
        // This is the ciphertext length. For a 100-byte input it is 100 - 16 - 16 = 68 bytes from
        // offset 16, with the tag in bytes 84 to 99. Exactly 32 bytes decrypts to an empty array.
        int length = (bArr.length - 16) - 16;
        // The tag is checked before deciphering, so altered input yields no plaintext. computeMac
        // reads the ciphertext from offset 16 of the full buffer.
        if (!MessageDigest.isEqual(computeMac(bArrCopyOfRange, bArr, length), ArraysKt.copyOfRange(bArr, bArr.length - 16, bArr.length))) {
            throw new CryptoException("MAC mismatch: wrong key, or the data is damaged");
        }
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(2, new SecretKeySpec(this.aesKey, "AES"), new IvParameterSpec(bArrCopyOfRange));
        byte[] bArrDoFinal = cipher.doFinal(bArr, 16, length);
        Intrinsics.checkNotNullExpressionValue(bArrDoFinal, "doFinal(...)");
        return bArrDoFinal;
    }

    /**
     * A 10-byte message gives 42 bytes: the IV in 0..15, the ciphertext in 16..25 and the tag in
     * 26..41. The random IV drawn per call varies both the CTR keystream and the MAC key half.
     */
    public final byte[] encrypt(byte[] bArr, SecureRandom secureRandom) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        Intrinsics.checkNotNullParameter(secureRandom, "random");
        byte[] bArr2 = new byte[16];
        secureRandom.nextBytes(bArr2);
        byte[] bArr3 = new byte[bArr.length + 16 + 16];
        System.arraycopy(bArr2, 0, bArr3, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(2, new SecretKeySpec(this.aesKey, "AES"), new IvParameterSpec(bArr2));
        cipher.doFinal(bArr, 0, bArr.length, bArr3, 16);
        byte[] bArrComputeMac = computeMac(bArr2, bArr3, bArr.length);
        System.arraycopy(bArrComputeMac, 0, bArr3, bArr.length + 16, 16);
        return bArr3;
    }

    /**
     * bArr is the IV, bArr2 holds the message from offset 16 on, and i is its length. Poly1305
     * gets macSecret followed by the AES-ECB encryption of the IV under macAesKey, 32 bytes in
     * all.
     */
    public final byte[] computeMac(byte[] bArr, byte[] bArr2, int i) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(1, new SecretKeySpec(this.macAesKey, "AES"));
        byte[] bArrDoFinal = cipher.doFinal(bArr);
        Intrinsics.checkNotNull(bArrDoFinal);
        byte[] bArrConcat = ArraysKt.plus(this.macSecret, bArrDoFinal);
        Poly1305 poly1305 = new Poly1305(bArrConcat);
        int i2 = 16;
        int i3 = poly1305.blockCount;
        byte[] bArr4 = poly1305.tagBuffer;
        if (i3 > 0) {
            int iMin = Math.min(16 - i3, i);
            System.arraycopy(bArr2, 16, bArr4, poly1305.blockCount, iMin);
            int i4 = poly1305.blockCount + iMin;
            poly1305.blockCount = i4;
            i2 = 16 + iMin;
            i -= iMin;
            if (i4 >= 16) {
                // 16777216 is 1 << 24. In the top 26-bit limb (bits 104 to 129) it sets bit 128,
                // the high bit each full 16-byte block carries.
                poly1305.processBlock(16777216L, 0, bArr4);
                poly1305.blockCount = 0;
            }
        }
        while (i >= 16) {
            poly1305.processBlock(16777216L, i2, bArr2);
            i2 += 16;
            i -= 16;
        }
        // With nothing buffered, 20 message bytes give one direct block and a 4-byte tail staged
        // in tagBuffer.
        if (i > 0) {
            System.arraycopy(bArr2, i2, bArr4, 0, i);
            poly1305.blockCount = i;
        }
        int i5 = poly1305.blockCount;
        if (i5 > 0) {
            // The last partial block gets its 1 byte inline after the data, with zeros after that,
            // so processBlock is passed 0 instead of the bit-128 flag.
            bArr4[i5] = 1;
            int i6 = i5 + 1;
            while (i6 < 16) {
                bArr4[i6] = 0;
                i6++;
            }
            poly1305.processBlock(0L, 0, bArr4);
        }
        // Final carry propagation through the 26-bit limbs
        long j = poly1305.acc1;
        long j2 = poly1305.acc2 + (j >>> 26);
        long j3 = j2 & 67108863;
        poly1305.acc2 = j3;
        long j4 = poly1305.acc3;
        long j5 = j4 + (j2 >>> 26);
        long j6 = j5 & 67108863;
        poly1305.acc3 = j6;
        long j7 = poly1305.acc4;
        long j8 = j7 + (j5 >>> 26);
        long j9 = j8 & 67108863;
        poly1305.acc4 = j9;
        // A carry out of the top limb is worth 2^130, which equals 5 modulo 2^130 - 5, so it is
        // folded back into acc0 multiplied by 5.
        long j10 = ((j8 >>> 26) * 5) + poly1305.acc0;
        long j11 = j10 & 67108863;
        poly1305.acc0 = j11;
        long j12 = (j & 67108863) + (j10 >>> 26);
        poly1305.acc1 = j12;
        // h + 5 - 2^130: if not negative, h is at least the prime and gets reduced
        long j13 = j11 + 5;
        long j14 = j13 & 67108863;
        long j15 = j12 + (j13 >>> 26);
        long j16 = j15 & 67108863;
        long j17 = j3 + (j15 >>> 26);
        long j18 = j17 & 67108863;
        long j19 = j6 + (j17 >>> 26);
        long j20 = j19 & 67108863;
        long j21 = j9 + (j19 >>> 26) - 67108864;
        if (j21 >= 0) {
            poly1305.acc0 = j14;
            poly1305.acc1 = j16;
            poly1305.acc2 = j18;
            poly1305.acc3 = j20;
            poly1305.acc4 = j21;
        }
        // Pack h into 32-bit words and add the pad
        long j22 = poly1305.acc0;
        long j23 = poly1305.acc1;
        long j24 = poly1305.acc2;
        long j25 = poly1305.acc3;
        // Limb k starts at bit 26k, hence the shifts of 26, 20, 14 and 8 when packing into 32-bit
        // words. Carries from adding padWords ripple up through >>> 32, and anything past bit 127
        // is masked off.
        long j26 = ((j25 >>> 18) | (poly1305.acc4 << 8)) & 4294967295L;
        long j27 = ((j22 | (j23 << 26)) & 4294967295L) + poly1305.padWords[0];
        long j28 = (((j23 >>> 6) | (j24 << 20)) & 4294967295L) + poly1305.padWords[1] + (j27 >>> 32);
        long j29 = (((j24 >>> 12) | (j25 << 14)) & 4294967295L) + poly1305.padWords[2] + (j28 >>> 32);
        long j30 = 4294967295L & (j26 + poly1305.padWords[3] + (j29 >>> 32));
        byte[] bArr5 = new byte[16];
        BackupUtils.writeLittleEndian32(4294967295L & j27, 0, bArr5);
        BackupUtils.writeLittleEndian32(4294967295L & j28, 4, bArr5);
        BackupUtils.writeLittleEndian32(4294967295L & j29, 8, bArr5);
        BackupUtils.writeLittleEndian32(j30, 12, bArr5);
        return bArr5;
    }
}
