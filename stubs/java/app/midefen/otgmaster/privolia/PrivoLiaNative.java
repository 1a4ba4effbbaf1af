package app.midefen.otgmaster.privolia;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.Blake2sDigest;
import org.bouncycastle.crypto.digests.GOST3411_2012_512Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.SerpentEngine;
import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Arrays;

/**
 * Replaces the app's native crypto library ("privolia-native"), which can't be had: the same
 * calls, done in Java by BouncyCastle (bcprov). Sector ciphers are XTS over 512-byte data units
 * with AES, Serpent or Twofish (ids of app.privolia.CipherAlgorithm: 0, 1, 2), optionally
 * cascaded; the key derivations are Argon2id and PBKDF2-HMAC.
 */
public final class PrivoLiaNative {
    public static final PrivoLiaNative INSTANCE = new PrivoLiaNative();
    /** The same instance, under the name Luks2Format uses. */
    public static final PrivoLiaNative crypto = INSTANCE;

    /** Bytes of one XTS data unit; the tweak counts these. */
    private static final int SECTOR_SIZE = 512;
    /** Bytes of one cipher key; XTS takes two per cipher. */
    private static final int CIPHER_KEY_SIZE = 32;

    private PrivoLiaNative() {
    }

    /**
     * En- (encrypt = 1) or decrypts (0) length bytes of data at offset in place, as consecutive
     * 512-byte XTS data units numbered from startSector (a last unit shorter than 512 bytes is
     * allowed, in whole 16-byte blocks). With n cipher ids, key holds n primary keys of 32 bytes
     * followed by n tweak keys; encryption applies the ciphers in the order given, decryption in
     * reverse. Returns 0 on success, a negative code for bad arguments.
     */
    public int cryptSectorsInPlace(int[] cipherIds, int encrypt, byte[] key, long startSector, byte[] data, int offset, int length) {
        if (cipherIds == null || cipherIds.length == 0 || key == null || data == null) {
            return -1;
        }
        if (key.length < cipherIds.length * 2 * CIPHER_KEY_SIZE) {
            return -2;
        }
        if (offset < 0 || length < 0 || offset + length > data.length || length % 16 != 0) {
            return -3;
        }
        int count = cipherIds.length;
        BlockCipher[] dataCiphers = new BlockCipher[count];
        BlockCipher[] tweakCiphers = new BlockCipher[count];
        for (int i = 0; i < count; i++) {
            dataCiphers[i] = newCipher(cipherIds[i]);
            tweakCiphers[i] = newCipher(cipherIds[i]);
            if (dataCiphers[i] == null) {
                return -4;
            }
            dataCiphers[i].init(encrypt != 0, new KeyParameter(key, i * CIPHER_KEY_SIZE, CIPHER_KEY_SIZE));
            tweakCiphers[i].init(true, new KeyParameter(key, (count + i) * CIPHER_KEY_SIZE, CIPHER_KEY_SIZE));
        }
        long sector = startSector;
        for (int unit = offset; unit < offset + length; unit += SECTOR_SIZE) {
            int unitLength = Math.min(SECTOR_SIZE, offset + length - unit);
            for (int step = 0; step < count; step++) {
                int i = encrypt != 0 ? step : count - 1 - step;
                xtsUnit(dataCiphers[i], tweakCiphers[i], sector, data, unit, unitLength);
            }
            sector++;
        }
        return 0;
    }

    /** Argon2id (version 1.3) of password and salt; null when the parameters are refused. */
    public static byte[] argon2id(byte[] password, byte[] salt, int iterations, int memoryKib, int parallelism, int outLength) {
        try {
            Argon2Parameters parameters = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
                    .withVersion(Argon2Parameters.ARGON2_VERSION_13)
                    .withSalt(salt)
                    .withIterations(iterations)
                    .withMemoryAsKB(memoryKib)
                    .withParallelism(parallelism)
                    .build();
            Argon2BytesGenerator generator = new Argon2BytesGenerator();
            generator.init(parameters);
            byte[] out = new byte[outLength];
            generator.generateBytes(password, out);
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Encrypts a volume header block: derives the header key from password and salt with the KDF
     * kdfId (0 PBKDF2-HMAC-SHA-512, 1 SHA-256, 2 Whirlpool, 3 Streebog, 4 BLAKE2s: timeCost
     * iterations; 5 Argon2id: timeCost passes over memoryKib KiB) and encrypts a copy of the block
     * as data unit 0 with the cipher cascade. Returns null on bad arguments; throws
     * IllegalStateException when Argon2 can't run (e.g. out of memory).
     */
    public static byte[] encryptHeader(int[] cipherIds, int kdfId, byte[] password, byte[] salt, int timeCost, int memoryKib, byte[] headerBlock) {
        if (cipherIds == null || cipherIds.length == 0 || headerBlock == null || password == null || salt == null) {
            return null;
        }
        int keyLength = cipherIds.length * 2 * CIPHER_KEY_SIZE;
        byte[] headerKey;
        if (kdfId == 5) {
            try {
                headerKey = argon2id(password, salt, timeCost, memoryKib, 1, keyLength);
            } catch (OutOfMemoryError e) {
                throw new IllegalStateException("out of memory", e);
            }
            if (headerKey == null) {
                throw new IllegalStateException("invalid Argon2 parameters");
            }
        } else {
            Digest digest = newDigest(kdfId);
            if (digest == null || timeCost <= 0) {
                return null;
            }
            PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(digest);
            generator.init(password, salt, timeCost);
            headerKey = ((KeyParameter) generator.generateDerivedParameters(keyLength * 8)).getKey();
        }
        byte[] encrypted = Arrays.copyOf(headerBlock, headerBlock.length);
        int rc = INSTANCE.cryptSectorsInPlace(cipherIds, 1, headerKey, 0L, encrypted, 0, encrypted.length);
        Arrays.fill(headerKey, (byte) 0);
        return rc == 0 ? encrypted : null;
    }

    private static BlockCipher newCipher(int id) {
        switch (id) {
            case 0:
                return AESEngine.newInstance();
            case 1:
                return new SerpentEngine();
            case 2:
                return new TwofishEngine();
            default:
                return null;
        }
    }

    private static Digest newDigest(int kdfId) {
        switch (kdfId) {
            case 0:
                return new SHA512Digest();
            case 1:
                return new SHA256Digest();
            case 2:
                return new WhirlpoolDigest();
            case 3:
                return new GOST3411_2012_512Digest();
            case 4:
                return new Blake2sDigest();
            default:
                return null;
        }
    }

    /** One XTS data unit (IEEE 1619): the tweak is the unit number, little-endian. */
    private static void xtsUnit(BlockCipher cipher, BlockCipher tweakCipher, long sector, byte[] data, int offset, int length) {
        byte[] tweak = new byte[16];
        for (int i = 0; i < 8; i++) {
            tweak[i] = (byte) (sector >>> (8 * i));
        }
        tweakCipher.processBlock(tweak, 0, tweak, 0);
        byte[] block = new byte[16];
        for (int position = offset; position < offset + length; position += 16) {
            for (int i = 0; i < 16; i++) {
                block[i] = (byte) (data[position + i] ^ tweak[i]);
            }
            cipher.processBlock(block, 0, block, 0);
            for (int i = 0; i < 16; i++) {
                data[position + i] = (byte) (block[i] ^ tweak[i]);
            }
            // Multiply the tweak by x in GF(2^128), little-endian.
            int carry = 0;
            for (int i = 0; i < 16; i++) {
                int value = tweak[i] & 0xff;
                tweak[i] = (byte) ((value << 1) | carry);
                carry = value >>> 7;
            }
            if (carry != 0) {
                tweak[0] ^= (byte) 0x87;
            }
        }
    }
}
