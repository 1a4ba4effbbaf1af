package util;

import app.backup3.HmacKey;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the backup code: repository paths and the scrypt building blocks (PBKDF2-HMAC-SHA256
 * and BlockMix with Salsa20/8, RFC 7914).
 */
public final class BackupUtilsKt {

    private BackupUtilsKt() {
    }

    /** A child path under dir; at the top (empty dir) the name alone. */
    public static String joinPath(String dir, String name) {
        if (dir.length() == 0) {
            return name;
        }
        return dir + "/" + name;
    }

    /**
     * PBKDF2 with HMAC-SHA256 over raw password bytes, {@code length} bytes of output. An empty
     * password is keyed through {@link HmacKey}, since a key spec refuses empty keys.
     */
    public static byte[] pbkdf2HmacSha256(byte[] password, byte[] salt, int length)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKey key = password.length == 0 ? HmacKey.INSTANCE : new SecretKeySpec(password, "HmacSHA256");
        mac.init(key);
        byte[] out = new byte[length];
        byte[] counter = new byte[4];
        int done = 0;
        // scrypt runs PBKDF2 with a single iteration, so each block is HMAC(salt || i).
        for (int block = 1; done < length; block++) {
            counter[0] = (byte) (block >>> 24);
            counter[1] = (byte) (block >>> 16);
            counter[2] = (byte) (block >>> 8);
            counter[3] = (byte) block;
            mac.update(salt);
            byte[] u = mac.doFinal(counter);
            int n = Math.min(u.length, length - done);
            System.arraycopy(u, 0, out, done, n);
            done += n;
        }
        return out;
    }

    /**
     * BlockMix of scrypt on the 2r 64-byte blocks held as little-endian words in {@code b}; tmp
     * (32r words) receives the mixed blocks in the even-then-odd order before they are copied back.
     */
    public static void scryptBlockMix(int[] b, int[] tmp, int r) {
        int[] x = new int[16];
        System.arraycopy(b, (2 * r - 1) * 16, x, 0, 16);
        for (int i = 0; i < 2 * r; i++) {
            for (int j = 0; j < 16; j++) {
                x[j] ^= b[i * 16 + j];
            }
            salsa20x8(x);
            int to = (i % 2 == 0 ? i / 2 : r + i / 2) * 16;
            System.arraycopy(x, 0, tmp, to, 16);
        }
        System.arraycopy(tmp, 0, b, 0, 32 * r);
    }

    private static void salsa20x8(int[] block) {
        int[] x = block.clone();
        for (int round = 0; round < 8; round += 2) {
            x[4] ^= Integer.rotateLeft(x[0] + x[12], 7);
            x[8] ^= Integer.rotateLeft(x[4] + x[0], 9);
            x[12] ^= Integer.rotateLeft(x[8] + x[4], 13);
            x[0] ^= Integer.rotateLeft(x[12] + x[8], 18);
            x[9] ^= Integer.rotateLeft(x[5] + x[1], 7);
            x[13] ^= Integer.rotateLeft(x[9] + x[5], 9);
            x[1] ^= Integer.rotateLeft(x[13] + x[9], 13);
            x[5] ^= Integer.rotateLeft(x[1] + x[13], 18);
            x[14] ^= Integer.rotateLeft(x[10] + x[6], 7);
            x[2] ^= Integer.rotateLeft(x[14] + x[10], 9);
            x[6] ^= Integer.rotateLeft(x[2] + x[14], 13);
            x[10] ^= Integer.rotateLeft(x[6] + x[2], 18);
            x[3] ^= Integer.rotateLeft(x[15] + x[11], 7);
            x[7] ^= Integer.rotateLeft(x[3] + x[15], 9);
            x[11] ^= Integer.rotateLeft(x[7] + x[3], 13);
            x[15] ^= Integer.rotateLeft(x[11] + x[7], 18);
            x[1] ^= Integer.rotateLeft(x[0] + x[3], 7);
            x[2] ^= Integer.rotateLeft(x[1] + x[0], 9);
            x[3] ^= Integer.rotateLeft(x[2] + x[1], 13);
            x[0] ^= Integer.rotateLeft(x[3] + x[2], 18);
            x[6] ^= Integer.rotateLeft(x[5] + x[4], 7);
            x[7] ^= Integer.rotateLeft(x[6] + x[5], 9);
            x[4] ^= Integer.rotateLeft(x[7] + x[6], 13);
            x[5] ^= Integer.rotateLeft(x[4] + x[7], 18);
            x[11] ^= Integer.rotateLeft(x[10] + x[9], 7);
            x[8] ^= Integer.rotateLeft(x[11] + x[10], 9);
            x[9] ^= Integer.rotateLeft(x[8] + x[11], 13);
            x[10] ^= Integer.rotateLeft(x[9] + x[8], 18);
            x[12] ^= Integer.rotateLeft(x[15] + x[14], 7);
            x[13] ^= Integer.rotateLeft(x[12] + x[15], 9);
            x[14] ^= Integer.rotateLeft(x[13] + x[12], 13);
            x[15] ^= Integer.rotateLeft(x[14] + x[13], 18);
        }
        for (int i = 0; i < 16; i++) {
            block[i] += x[i];
        }
    }
}
