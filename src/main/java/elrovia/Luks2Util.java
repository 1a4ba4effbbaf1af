package elrovia;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Byte-level reads from a block device and the key derivation the ELROVIA digests use. */
public final class Luks2Util {
    /** Magic of the primary header: "LUKS" 0xBA 0xBE. */
    public static final byte[] MAGIC = {76, 85, 75, 83, -70, -66};

    private Luks2Util() {
    }

    /**
     * Reads length bytes at byte position offset + position of the device, through the whole
     * blocks that cover them.
     */
    public static byte[] readAt(RawBlockDevice device, long offset, long position, int length) {
        int blockSize = device.getBlockSize();
        long start = offset + position;
        long firstBlock = start / blockSize;
        int skip = (int) (start % blockSize);
        int blocks = (int) ((skip + (long) length + blockSize - 1) / blockSize);
        byte[] data = device.readBlocks(firstBlock, blocks);
        byte[] result = new byte[length];
        System.arraycopy(data, skip, result, 0, length);
        return result;
    }

    /** PBKDF2 (RFC 8018) with the named JCE HMAC, e.g. "HmacSHA256", over a byte password. */
    public static byte[] pbkdf2(String hmac, byte[] password, byte[] salt, int iterations, int length) {
        try {
            Mac mac = Mac.getInstance(hmac);
            // An empty password is a valid HMAC key here, though SecretKeySpec refuses it.
            mac.init(password.length > 0 ? new SecretKeySpec(password, hmac) : new EmptyKey(hmac));
            int hashLength = mac.getMacLength();
            byte[] result = new byte[length];
            byte[] block = new byte[hashLength];
            for (int index = 1, done = 0; done < length; index++, done += hashLength) {
                mac.update(salt);
                mac.update(new byte[]{(byte) (index >>> 24), (byte) (index >>> 16), (byte) (index >>> 8), (byte) index});
                byte[] u = mac.doFinal();
                System.arraycopy(u, 0, block, 0, hashLength);
                for (int i = 1; i < iterations; i++) {
                    u = mac.doFinal(u);
                    for (int j = 0; j < hashLength; j++) {
                        block[j] ^= u[j];
                    }
                }
                System.arraycopy(block, 0, result, done, Math.min(hashLength, length - done));
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(hmac + " is not available", e);
        }
    }

    /** A zero-length HMAC key. */
    private static final class EmptyKey implements javax.crypto.SecretKey {
        private final String algorithm;

        EmptyKey(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public String getAlgorithm() {
            return this.algorithm;
        }

        @Override
        public String getFormat() {
            return "RAW";
        }

        @Override
        public byte[] getEncoded() {
            return new byte[0];
        }
    }
}
