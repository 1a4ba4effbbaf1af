package container;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.privolia.PrivoLiaNative;
import app.privolia.CipherOption;
import app.privolia.IllegalParameterException;
import app.privolia.KdfOption;
import app.privolia.KdfParams;
import app.privolia.MountOptions;
import app.privolia.PrivoLiaBlockDevice;
import app.privolia.PrivoLiaException;
import app.privolia.PrivoLiaHeader;
import app.privolia.VolumeCandidate;
import app.privolia.VolumeType;
import app.privolia.WriteProtection;
import app.support.DriveUtils;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.Blake2sDigest;
import org.bouncycastle.crypto.digests.GOST3411_2012_512Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Opens PrivoLia containers. A container starts with its volume header (64 bytes of salt, then a
 * 448-byte header encrypted with a key derived from the password), holds the header of an optional
 * hidden volume at 64 KiB, its data from 128 KiB on, and copies of both headers in its last
 * 128 KiB. The password is combined with the keyfiles first; the header key comes from the chosen
 * KDF (PBKDF2 with a hash, or Argon2id) whose cost the PIM sets, and the header is decrypted with
 * the chosen cipher cascade. AUTO tries every KDF and every cascade. The decrypted header holds the
 * data area's position and the master keys the data is encrypted with.
 */
public final class ContainerVolumes {
    /** Bytes of the salt in front of each encrypted header. */
    public static final int SALT_SIZE = 64;
    /** Bytes of a header as stored: salt and encrypted header. */
    public static final int HEADER_SIZE = 512;
    /** Bytes of the encrypted part of a header. */
    public static final int ENCRYPTED_HEADER_SIZE = HEADER_SIZE - SALT_SIZE;
    /** Offset of the hidden volume's header in the container. */
    public static final long HIDDEN_HEADER_OFFSET = 65536L;
    /** Offset of the data area of a normal volume; the headers take the space before it. */
    public static final long DATA_AREA_OFFSET = 131072L;
    /** Bytes the backup headers take at the end of the container. */
    public static final long BACKUP_HEADERS_SIZE = 131072L;
    /** Bytes of each cipher key; XTS takes a primary and a tweak key per cipher. */
    private static final int CIPHER_KEY_SIZE = 32;
    /** PBKDF2 iterations with no PIM, and the iteration base and step of a PIM. */
    private static final int DEFAULT_ITERATIONS = 500000;
    private static final int PIM_ITERATION_BASE = 15000;
    private static final int PIM_ITERATION_STEP = 1000;
    /** Argon2id with no PIM costs as PIM 12; each PIM step adds 4 MiB and a pass per 4 steps. */
    private static final int ARGON2_DEFAULT_PIM = 12;
    private static final int ARGON2_KIB_PER_PIM = 4096;
    /** Keyfile pools: 64 bytes for passwords of up to 64 bytes, 128 for longer ones. */
    private static final int KEYFILE_POOL_LEGACY = 64;
    private static final int KEYFILE_POOL = 128;
    /** Keyfile bytes that count; the rest of a longer file is ignored. */
    private static final int KEYFILE_MAX_BYTES = 1024 * 1024;

    private ContainerVolumes() {
    }

    /**
     * Unlocks the container that candidate describes on device and returns the decrypting view of
     * its data area. pim is null for the default cost; keyfiles holds document URIs as strings.
     * With useBackupHeader the header copies at the end are used. protection, when given for a
     * writable mount of the outer volume, names the hidden volume inside it: its area is then
     * guarded against writes, and the outer volume is returned as OUTER. A hidden volume opened
     * with its own password is returned as HIDDEN.
     */
    public static RawBlockDevice open(RawBlockDevice device, VolumeCandidate candidate, char[] password, Integer pim,
            List keyfiles, ContentResolver resolver, CipherOption cipher, KdfOption kdf, MountOptions protection,
            boolean useBackupHeader, boolean readOnly) throws PrivoLiaException, IOException {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(password, "password");
        int blockSize = device.getBlockSize();
        long startBlock = candidate.startBlock;
        long regionBlocks = candidate.blockCount != null ? candidate.blockCount : device.getBlockCount() - startBlock;
        long regionBytes = regionBlocks * blockSize;
        if (regionBytes < DATA_AREA_OFFSET + BACKUP_HEADERS_SIZE) {
            throw new PrivoLiaException("The partition is too small to hold a PrivoLia volume.");
        }
        long normalOffset = useBackupHeader ? regionBytes - BACKUP_HEADERS_SIZE : 0L;
        long hiddenOffset = useBackupHeader ? regionBytes - HIDDEN_HEADER_OFFSET : HIDDEN_HEADER_OFFSET;
        byte[] secret = passwordBytes(password, keyfiles, resolver);
        Unlocked unlocked;
        try {
            unlocked = unlockHeader(readHeader(device, startBlock, normalOffset), secret, pim, cipher, kdf);
            boolean hidden = false;
            if (unlocked == null) {
                unlocked = unlockHeader(readHeader(device, startBlock, hiddenOffset), secret, pim, cipher, kdf);
                hidden = unlocked != null;
            }
            if (unlocked == null) {
                throw new PrivoLiaException("Wrong password, PIM or keyfiles, or the partition holds no PrivoLia volume.");
            }
            PrivoLiaHeader header = unlocked.header;
            if (header.dataAreaOffset % blockSize != 0 || header.encryptedAreaSize % blockSize != 0
                    || header.dataAreaOffset + header.encryptedAreaSize > regionBytes) {
                throw new PrivoLiaException("The volume header describes a data area outside the partition.");
            }
            VolumeType type = hidden ? VolumeType.HIDDEN : VolumeType.NORMAL;
            WriteProtection guard = null;
            if (!hidden && protection != null && !readOnly) {
                byte[] hiddenSecret = passwordBytes(protection.password, protection.keyfiles, resolver);
                Unlocked inner;
                try {
                    inner = unlockHeader(readHeader(device, startBlock, hiddenOffset), hiddenSecret, protection.pim,
                            protection.cipher, protection.hash);
                } finally {
                    Arrays.fill(hiddenSecret, (byte) 0);
                }
                if (inner == null) {
                    throw new IllegalParameterException("The hidden volume could not be opened with the protection credentials.");
                }
                long protectedStart = inner.header.dataAreaOffset - header.dataAreaOffset;
                guard = new WriteProtection(protectedStart, protectedStart + inner.header.encryptedAreaSize);
                Arrays.fill(inner.key, (byte) 0);
                type = VolumeType.OUTER;
            }
            long dataBlock = header.dataAreaOffset / blockSize;
            return new PrivoLiaBlockDevice(device, unlocked.key, startBlock + dataBlock,
                    header.encryptedAreaSize / blockSize, unlocked.cipherIds, dataBlock, type, guard);
        } finally {
            Arrays.fill(secret, (byte) 0);
        }
    }

    /** The KDF cost a PIM gives: PBKDF2 iterations, or Argon2id passes and memory. */
    public static KdfParams headerKdfParams(KdfOption kdf, Integer pim) {
        Intrinsics.checkNotNullParameter(kdf, "kdf");
        boolean custom = pim != null && pim > 0;
        if (kdf == KdfOption.ARGON2) {
            int effective = custom ? pim : ARGON2_DEFAULT_PIM;
            return new KdfParams(Math.max(1, effective / 4), effective * ARGON2_KIB_PER_PIM);
        }
        return new KdfParams(custom ? PIM_ITERATION_BASE + pim * PIM_ITERATION_STEP : DEFAULT_ITERATIONS, 0);
    }

    /**
     * The password as the header key is derived from: its UTF-8 bytes, with the keyfiles mixed in
     * when there are any. Each keyfile's bytes run through a CRC-32 whose successive values are
     * added into a pool, and the pool is added to the password padded with zeros.
     */
    public static byte[] passwordBytes(char[] password, List keyfiles, ContentResolver resolver) throws IOException {
        byte[] utf8 = new String(password).getBytes(StandardCharsets.UTF_8);
        if (keyfiles == null || keyfiles.isEmpty()) {
            return utf8;
        }
        List<InputStreamSource> sources = new ArrayList<>();
        for (Object keyfile : keyfiles) {
            String uri = String.valueOf(keyfile);
            sources.add(() -> {
                InputStream in = resolver.openInputStream(Uri.parse(uri));
                if (in == null) {
                    throw new IOException("The keyfile " + uri + " can't be read");
                }
                return in;
            });
        }
        return mixKeyfiles(utf8, sources);
    }

    /** Supplies one keyfile's content. */
    public interface InputStreamSource {
        InputStream open() throws IOException;
    }

    public static byte[] mixKeyfiles(byte[] password, List<InputStreamSource> keyfiles) throws IOException {
        int poolSize = password.length <= KEYFILE_POOL_LEGACY ? KEYFILE_POOL_LEGACY : KEYFILE_POOL;
        byte[] pool = new byte[poolSize];
        for (InputStreamSource source : keyfiles) {
            CRC32 crc = new CRC32();
            int position = 0;
            int total = 0;
            byte[] one = new byte[1];
            try (InputStream in = source.open()) {
                byte[] buffer = new byte[8192];
                int read;
                while (total < KEYFILE_MAX_BYTES && (read = in.read(buffer, 0, Math.min(buffer.length, KEYFILE_MAX_BYTES - total))) > 0) {
                    for (int i = 0; i < read; i++) {
                        one[0] = buffer[i];
                        crc.update(one, 0, 1);
                        int value = (int) crc.getValue();
                        pool[position++] += (byte) (value >>> 24);
                        pool[position++] += (byte) (value >>> 16);
                        pool[position++] += (byte) (value >>> 8);
                        pool[position++] += (byte) value;
                        if (position >= poolSize) {
                            position = 0;
                        }
                    }
                    total += read;
                }
            }
            if (total == 0) {
                throw new IOException("A keyfile is empty");
            }
        }
        byte[] mixed = Arrays.copyOf(password, Math.max(password.length, poolSize));
        for (int i = 0; i < poolSize; i++) {
            mixed[i] += pool[i];
        }
        Arrays.fill(pool, (byte) 0);
        return mixed;
    }

    private static byte[] readHeader(RawBlockDevice device, long startBlock, long offset) {
        int blockSize = device.getBlockSize();
        long firstBlock = startBlock + offset / blockSize;
        int within = (int) (offset % blockSize);
        int blocks = (within + HEADER_SIZE + blockSize - 1) / blockSize;
        byte[] data = device.readBlocks(firstBlock, blocks);
        return Arrays.copyOfRange(data, within, within + HEADER_SIZE);
    }

    /** A decrypted header with the data key and cascade it gives. */
    private static final class Unlocked {
        final PrivoLiaHeader header;
        final byte[] key;
        final int[] cipherIds;

        Unlocked(PrivoLiaHeader header, byte[] key, int[] cipherIds) {
            this.header = header;
            this.key = key;
            this.cipherIds = cipherIds;
        }
    }

    private static Unlocked unlockHeader(byte[] stored, byte[] secret, Integer pim, CipherOption cipher, KdfOption kdf) throws PrivoLiaException {
        byte[] salt = Arrays.copyOfRange(stored, 0, SALT_SIZE);
        for (KdfOption kdfOption : KdfOption.values()) {
            if (kdfOption.id == null || !kdfOption.isEnabled() || kdf != KdfOption.AUTO && kdfOption != kdf) {
                continue;
            }
            KdfParams params = headerKdfParams(kdfOption, pim);
            byte[] pbkdf2Key = null;
            for (CipherOption cipherOption : CipherOption.values()) {
                if (!cipherOption.enabled || cipher != CipherOption.AUTO && cipherOption != cipher) {
                    continue;
                }
                int[] ids = cipherOption.algorithmIds();
                int keyLength = ids.length * 2 * CIPHER_KEY_SIZE;
                byte[] headerKey;
                if (kdfOption == KdfOption.ARGON2) {
                    headerKey = argon2(secret, salt, params, keyLength);
                } else {
                    if (pbkdf2Key == null) {
                        pbkdf2Key = pbkdf2(kdfOption, secret, salt, params.iterations, 3 * 2 * CIPHER_KEY_SIZE);
                    }
                    headerKey = Arrays.copyOf(pbkdf2Key, keyLength);
                }
                byte[] plain = Arrays.copyOfRange(stored, SALT_SIZE, HEADER_SIZE);
                int rc = PrivoLiaNative.INSTANCE.cryptSectorsInPlace(ids, 0, headerKey, 0L, plain, 0, plain.length);
                Arrays.fill(headerKey, (byte) 0);
                if (rc != 0) {
                    continue;
                }
                PrivoLiaHeader header = DriveUtils.parseBootSector(plain);
                if (header != null) {
                    byte[] key = Arrays.copyOf(header.keyArea, keyLength);
                    Arrays.fill(plain, (byte) 0);
                    if (pbkdf2Key != null) {
                        Arrays.fill(pbkdf2Key, (byte) 0);
                    }
                    return new Unlocked(header, key, ids);
                }
                Arrays.fill(plain, (byte) 0);
            }
            if (pbkdf2Key != null) {
                Arrays.fill(pbkdf2Key, (byte) 0);
            }
        }
        return null;
    }

    private static byte[] argon2(byte[] secret, byte[] salt, KdfParams params, int keyLength) throws PrivoLiaException {
        byte[] key;
        try {
            key = PrivoLiaNative.argon2id(secret, salt, params.iterations, params.memoryKiB, 1, keyLength);
        } catch (OutOfMemoryError e) {
            throw new PrivoLiaException("Argon2 needs " + params.memoryKiB / 1024 + " MiB of memory at this PIM; close other apps and try again.");
        }
        if (key == null) {
            throw new PrivoLiaException("Argon2 refused its parameters at this PIM.");
        }
        return key;
    }

    private static byte[] pbkdf2(KdfOption kdf, byte[] secret, byte[] salt, int iterations, int keyLength) {
        Digest digest;
        switch (kdf) {
            case SHA256:
                digest = new SHA256Digest();
                break;
            case WHIRLPOOL:
                digest = new WhirlpoolDigest();
                break;
            case STREEBOG:
                digest = new GOST3411_2012_512Digest();
                break;
            case BLAKE2S:
                digest = new Blake2sDigest();
                break;
            default:
                digest = new SHA512Digest();
                break;
        }
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(digest);
        generator.init(secret, salt, iterations);
        return ((KeyParameter) generator.generateDerivedParameters(keyLength * 8)).getKey();
    }
}
