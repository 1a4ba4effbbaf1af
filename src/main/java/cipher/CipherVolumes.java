/*
 * Turns a BitLocker partition and its password into a read-only block device that decrypts on
 * every read. open checks the boot sector, parses the first readable metadata copy (readMetadata,
 * parseData), derives the VMK (unlockVmk with recoveryKey, stretch and unwrap), unwraps the FVEK
 * under it, and hands the key, the method and the byte ranges to hide to a BitLockerDevice. Each
 * read of that device goes through readSector, which blanks metadata areas, redirects the
 * relocated first sectors and then decrypts with CBC, CBC plus diffuser, or XTS. The AES engines
 * keyed in the constructor are shared by all reads, and readBlocks is synchronized around them.
 */
package cipher;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.midefen.otgmaster.block.RawBlockDevice;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CCMBlockCipher;
import org.bouncycastle.crypto.modes.CCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Opens BitLocker volumes with their password or 48-digit recovery password, read-only. The boot
 * sector points at three copies of the FVE metadata; the metadata holds the volume master key
 * (VMK) wrapped with AES-CCM under a key stretched from the password, and the full-volume key
 * (FVEK) wrapped under the VMK. Sectors are AES-CBC (with or without the Elephant diffuser) or
 * AES-XTS encrypted, keyed by their byte position. The first sectors of the volume are kept,
 * encrypted, at a relocated place, and the metadata areas read as zeros.
 */
public final class CipherVolumes {
    private static final int METHOD_AES128_DIFFUSER = 0x8000;
    private static final int METHOD_AES256_DIFFUSER = 0x8001;
    private static final int METHOD_AES128_CBC = 0x8002;
    private static final int METHOD_AES256_CBC = 0x8003;
    private static final int METHOD_AES128_XTS = 0x8004;
    private static final int METHOD_AES256_XTS = 0x8005;
    private static final int ENTRY_VMK = 0x0002;
    private static final int ENTRY_FVEK = 0x0003;
    private static final int VALUE_KEY = 0x0001;
    private static final int VALUE_STRETCH_KEY = 0x0003;
    private static final int VALUE_AES_CCM_KEY = 0x0005;
    private static final int VALUE_VMK = 0x0008;
    private static final int PROTECTION_RECOVERY_PASSWORD = 0x0800;
    private static final int PROTECTION_PASSWORD = 0x2000;
    /** Bytes of each FVE metadata area, which reads as zeros. */
    private static final long METADATA_AREA_SIZE = 65536L;
    /** Rounds of the password stretch. */
    private static final long STRETCH_ROUNDS = 0x100000L;

    private CipherVolumes() {
    }

    /**
     * blockCount null means the region runs from startBlock to the device's end. Key material is
     * zeroed as soon as it has been copied on: the VMK after the FVEK is unwrapped, the FVEK datum
     * after its key bytes are taken, and those key bytes inside the BitLockerDevice constructor.
     */
    public static RawBlockDevice open(RawBlockDevice device, long startBlock, Long blockCount, char[] password) throws IOException {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(password, "password");
        int blockSize = device.getBlockSize();
        long regionBlocks = blockCount != null ? blockCount : device.getBlockCount() - startBlock;
        // Reads enough whole blocks to cover the 512-byte boot sector: with 4096-byte blocks (512
        // + 4095) / 4096 = 1 block, with 256-byte blocks 767 / 256 = 2 blocks.
        byte[] bootBlock = device.readBlocks(startBlock, Math.max(1, (512 + blockSize - 1) / blockSize));
        ByteBuffer boot = ByteBuffer.wrap(bootBlock).order(ByteOrder.LITTLE_ENDIAN);
        if (!new String(bootBlock, 3, 8, StandardCharsets.US_ASCII).equals("-FVE-FS-")) {
            throw new IOException("The partition holds no BitLocker volume.");
        }
        // Read as unsigned 16 bits; a value below 512 or not a power of two falls back to 512, so
        // 0 or 520 gives 512 while 4096 is kept.
        int sectorSize = boot.getShort(11) & 0xFFFF;
        if (sectorSize < 512 || Integer.bitCount(sectorSize) != 1) {
            sectorSize = 512;
        }
        // Byte offsets from the start of the volume, not block numbers.
        long[] metadataOffsets = {boot.getLong(0xB0), boot.getLong(0xB8), boot.getLong(0xC0)};
        Metadata metadata = null;
        IOException firstProblem = null;
        // Copies are tried in order and the first that parses wins; an offset of zero or less, or
        // one past the region, is skipped, and only the first failure is kept to report when no
        // copy parses.
        for (long offset : metadataOffsets) {
            if (offset <= 0 || offset >= regionBlocks * blockSize) {
                continue;
            }
            try {
                metadata = readMetadata(device, startBlock, offset);
                break;
            } catch (IOException e) {
                if (firstProblem == null) {
                    firstProblem = e;
                }
            }
        }
        if (metadata == null) {
            throw firstProblem != null ? firstProblem : new IOException("The BitLocker metadata can't be read.");
        }
        byte[] vmk = unlockVmk(metadata, password);
        if (vmk == null) {
            throw new IOException("Wrong BitLocker password or recovery password.");
        }
        byte[] fvekDatum = null;
        // Only the first FVEK entry holding an AES-CCM key is tried; if its tag fails under the
        // VMK, fvekDatum stays null and open fails.
        for (Datum entry : metadata.entries) {
            if (entry.entryType == ENTRY_FVEK && entry.valueType == VALUE_AES_CCM_KEY) {
                fvekDatum = unwrap(vmk, entry.data, 0);
                break;
            }
        }
        Arrays.fill(vmk, (byte) 0);
        if (fvekDatum == null) {
            throw new IOException("The BitLocker volume key can't be unwrapped.");
        }
        ByteBuffer key = ByteBuffer.wrap(fvekDatum).order(ByteOrder.LITTLE_ENDIAN);
        // In the unwrapped datum the method sits at bytes 8 and 9 and the key bytes start at 12; a
        // method of 0 falls back to the one in the metadata header.
        int method = key.getShort(8) & 0xFFFF;
        byte[] keyData = Arrays.copyOfRange(fvekDatum, 12, fvekDatum.length);
        Arrays.fill(fvekDatum, (byte) 0);
        if (method == 0) {
            method = metadata.method;
        }
        // Each metadata copy hides the 64 KiB from its offset. The range the first sectors were
        // moved to is hidden too, so those bytes appear only at their logical place.
        List<long[]> zeroAreas = new ArrayList<>();
        for (long offset : metadataOffsets) {
            if (offset > 0) {
                zeroAreas.add(new long[]{offset, offset + METADATA_AREA_SIZE});
            }
        }
        // For example, 16 header sectors of 512 bytes make 8192 relocated bytes: logical bytes 0
        // to 8191 are read from headerOffset onward.
        long relocatedBytes = (long) metadata.headerSectors * sectorSize;
        if (metadata.headerOffset > 0 && relocatedBytes > 0) {
            zeroAreas.add(new long[]{metadata.headerOffset, metadata.headerOffset + relocatedBytes});
        }
        return new BitLockerDevice(device, startBlock, regionBlocks, sectorSize, method, keyData,
                metadata.encryptedSize, metadata.headerOffset, relocatedBytes, zeroAreas);
    }

    /** One metadata entry: its types and the bytes after the 8-byte entry header. */
    private static final class Datum {
        final int entryType;
        final int valueType;
        final byte[] data;

        Datum(int entryType, int valueType, byte[] data) {
            this.entryType = entryType;
            this.valueType = valueType;
            this.data = data;
        }
    }

    /**
     * Values of one metadata copy; headerOffset 0 turns relocation off, and entries are the
     * top-level entries after the 48-byte metadata header.
     */
    private static final class Metadata {
        int method;
        long encryptedSize;
        long headerOffset;
        int headerSectors;
        List<Datum> entries;
    }

    /**
     * Reads 112 bytes first (a 64-byte block header and the 48-byte metadata header) to learn the
     * size, then rereads 64 + size bytes from the same offset to parse the entries. The relocation
     * offset only exists from version 2 on.
     */
    private static Metadata readMetadata(RawBlockDevice device, long startBlock, long offset) throws IOException {
        byte[] head = readBytes(device, startBlock, offset, 112);
        ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        if (!new String(head, 0, 8, StandardCharsets.US_ASCII).equals("-FVE-FS-")) {
            throw new IOException("A BitLocker metadata copy is damaged.");
        }
        int version = b.getShort(10) & 0xFFFF;
        Metadata metadata = new Metadata();
        metadata.encryptedSize = b.getLong(16);
        metadata.headerSectors = b.getInt(28);
        metadata.headerOffset = version >= 2 ? b.getLong(56) : 0L;
        int size = b.getInt(64);
        metadata.method = b.getShort(64 + 36) & 0xFFFF;
        // Since size is a signed int, a negative value is rejected here too, which bounds both the
        // second read and the parse.
        if (size < 48 || size > 1 << 20) {
            throw new IOException("A BitLocker metadata copy has an impossible size.");
        }
        byte[] all = readBytes(device, startBlock, offset, 64 + size);
        metadata.entries = parseData(all, 64 + 48, 64 + size);
        return metadata;
    }

    /**
     * Each entry starts with its total size as 16 bits, including the 8-byte entry header, with
     * the entry type at +2 and the value type at +4. For example, size 44 at position 112 gives
     * data bytes 120 to 155 and the next entry at 156. A size of 0 ends the list early; a size
     * below 8 or one running past to throws. The same walk reads the entries nested in a VMK entry
     * from byte 28.
     */
    private static List<Datum> parseData(byte[] bytes, int from, int to) throws IOException {
        List<Datum> list = new ArrayList<>();
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int position = from;
        while (position + 8 <= to) {
            int size = b.getShort(position) & 0xFFFF;
            if (size == 0) {
                break;
            }
            if (size < 8 || position + size > to) {
                throw new IOException("A BitLocker metadata entry is damaged.");
            }
            list.add(new Datum(b.getShort(position + 2) & 0xFFFF, b.getShort(position + 4) & 0xFFFF,
                    Arrays.copyOfRange(bytes, position + 8, position + size)));
            position += size;
        }
        return list;
    }

    /**
     * VMK entries are tried in list order, and the protection type at byte 26 picks the initial
     * key. A password entry hashes the UTF-16LE password twice with SHA-256; a recovery-password
     * entry hashes the 16-byte key once, and is skipped when the text does not parse as a recovery
     * password. Any other protection type is skipped. Returns the 32 key bytes at offset 12 of the
     * first datum whose tag matches, or null.
     */
    private static byte[] unlockVmk(Metadata metadata, char[] password) throws IOException {
        String text = new String(password);
        byte[] recovery = recoveryKey(text);
        for (Datum entry : metadata.entries) {
            if (entry.entryType != ENTRY_VMK || entry.valueType != VALUE_VMK || entry.data.length < 28) {
                continue;
            }
            int protection = ByteBuffer.wrap(entry.data).order(ByteOrder.LITTLE_ENDIAN).getShort(26) & 0xFFFF;
            byte[] initial;
            if (protection == PROTECTION_PASSWORD) {
                initial = sha256(sha256(text.getBytes(StandardCharsets.UTF_16LE)));
            } else if (protection == PROTECTION_RECOVERY_PASSWORD && recovery != null) {
                initial = sha256(recovery);
            } else {
                continue;
            }
            List<Datum> inner = parseData(entry.data, 28, entry.data.length);
            byte[] salt = null;
            Datum wrapped = null;
            for (Datum datum : inner) {
                // Only the first stretch-key datum with at least 20 bytes and the first AES-CCM
                // datum count; bytes 4 to 19 of the stretch datum are the 16-byte salt.
                if (datum.valueType == VALUE_STRETCH_KEY && datum.data.length >= 20 && salt == null) {
                    salt = Arrays.copyOfRange(datum.data, 4, 20);
                } else if (datum.valueType == VALUE_AES_CCM_KEY && wrapped == null) {
                    wrapped = datum;
                }
            }
            if (salt == null || wrapped == null) {
                continue;
            }
            byte[] stretched = stretch(initial, salt);
            byte[] vmkDatum = unwrap(stretched, wrapped.data, 0);
            Arrays.fill(stretched, (byte) 0);
            if (vmkDatum != null && vmkDatum.length >= 12 + 32) {
                return Arrays.copyOfRange(vmkDatum, 12, 12 + 32);
            }
        }
        return null;
    }

    /**
     * A recovery password: eight groups of six digits, each a multiple of 11, giving eight 16-bit
     * values. Anything else gives null.
     */
    private static byte[] recoveryKey(String text) {
        // For example, group 000011 is 11 / 11 = 1 and is stored as bytes 01 00; 720896 is 11
        // times 65536 and is rejected because the quotient exceeds 0xFFFF. Only the whole string
        // is trimmed, not each group.
        String[] groups = text.trim().split("-");
        if (groups.length != 8) {
            return null;
        }
        ByteBuffer key = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        for (String group : groups) {
            if (group.length() != 6) {
                return null;
            }
            int value;
            try {
                value = Integer.parseInt(group);
            } catch (NumberFormatException e) {
                return null;
            }
            if (value % 11 != 0 || value / 11 > 0xFFFF) {
                return null;
            }
            key.putShort((short) (value / 11));
        }
        return key.array();
    }

    /**
     * Each round hashes 88 bytes: the previous digest (32 zeros in round 0), the initial key, the
     * 16-byte salt and the round number as a little-endian 64-bit value. The last digest after
     * 1,048,576 rounds is the result. clear only resets the position, so each round overwrites the
     * same array before hashing it.
     */
    private static byte[] stretch(byte[] initial, byte[] salt) {
        MessageDigest digest = sha256Digest();
        ByteBuffer state = ByteBuffer.allocate(32 + 32 + 16 + 8).order(ByteOrder.LITTLE_ENDIAN);
        byte[] last = new byte[32];
        for (long round = 0; round < STRETCH_ROUNDS; round++) {
            state.clear();
            state.put(last).put(initial).put(salt).putLong(round);
            last = digest.digest(state.array());
        }
        return last;
    }

    /**
     * AES-CCM as BitLocker stores it: 8 bytes of nonce time and 4 of nonce counter, then the
     * 16-byte tag ahead of the ciphertext. Returns the plaintext, or null when the tag does not
     * match (a wrong key).
     */
    private static byte[] unwrap(byte[] key, byte[] data, int offset) {
        if (data.length - offset < 12 + 16) {
            return null;
        }
        byte[] nonce = Arrays.copyOfRange(data, offset, offset + 12);
        byte[] tag = Arrays.copyOfRange(data, offset + 12, offset + 28);
        byte[] body = Arrays.copyOfRange(data, offset + 28, data.length);
        // The CCM decrypter takes the tag after the ciphertext, so body and tag are joined in that
        // order; 128 is the tag length in bits.
        byte[] input = new byte[body.length + 16];
        System.arraycopy(body, 0, input, 0, body.length);
        System.arraycopy(tag, 0, input, body.length, 16);
        CCMModeCipher ccm = CCMBlockCipher.newInstance(AESEngine.newInstance());
        ccm.init(false, new AEADParameters(new KeyParameter(key), 128, nonce));
        byte[] out = new byte[ccm.getOutputSize(input.length)];
        try {
            int length = ccm.processBytes(input, 0, input.length, out, 0);
            length += ccm.doFinal(out, length);
            return Arrays.copyOf(out, length);
        } catch (InvalidCipherTextException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * offset is in bytes from startBlock. For example, blockSize 512, offset 1000 and length 112
     * give block 1, within 488 and (488 + 112 + 511) / 512 = 2 blocks, and bytes 488 to 599 of
     * those two blocks are returned.
     */
    private static byte[] readBytes(RawBlockDevice device, long startBlock, long offset, int length) {
        int blockSize = device.getBlockSize();
        long first = offset / blockSize;
        int within = (int) (offset % blockSize);
        int blocks = (within + length + blockSize - 1) / blockSize;
        byte[] data = device.readBlocks(startBlock + first, blocks);
        return Arrays.copyOfRange(data, within, within + length);
    }

    private static byte[] sha256(byte[] data) {
        return sha256Digest().digest(data);
    }

    /**
     * Returns a fresh digest each call; stretch takes one and reuses it for all its rounds.
     */
    private static MessageDigest sha256Digest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decrypted view of a BitLocker volume. */
    private static final class BitLockerDevice implements RawBlockDevice {
        /**
         * Rotation amounts chosen by word index mod 4: ROTATE_A for the second diffuser stage,
         * ROTATE_B for the first.
         */
        private static final int[] ROTATE_A = {9, 0, 13, 0};
        private static final int[] ROTATE_B = {0, 10, 0, 25};

        private final RawBlockDevice device;
        private final long startBlock;
        private final long blockCount;
        private final int sectorSize;
        private final int method;
        /** The data key, decrypting; the same key encrypting, for the CBC initialisation vectors. */
        private final BlockCipher dataCipher;
        /**
         * The data key set to encrypt, used only to turn a byte offset into a CBC initialisation
         * vector.
         */
        private final BlockCipher ivCipher;
        /**
         * Keyed with the second key slice: the XTS tweak key, or the diffuser's sector key. Null
         * for plain CBC, which never reaches undiffuse or decryptXts.
         */
        private final BlockCipher tweakCipher;
        private final long encryptedSize;
        private final long headerOffset;
        private final long relocatedBytes;
        private final List<long[]> zeroAreas;
        private volatile boolean closed;

        BitLockerDevice(RawBlockDevice device, long startBlock, long blockCount, int sectorSize, int method, byte[] key,
                long encryptedSize, long headerOffset, long relocatedBytes, List<long[]> zeroAreas) throws IOException {
            this.device = device;
            this.startBlock = startBlock;
            this.blockCount = blockCount;
            this.sectorSize = sectorSize;
            this.method = method;
            // A recorded size of zero or less makes the whole region count as encrypted.
            this.encryptedSize = encryptedSize > 0 ? encryptedSize : blockCount * device.getBlockSize();
            this.headerOffset = headerOffset;
            this.relocatedBytes = relocatedBytes;
            this.zeroAreas = zeroAreas;
            int keyBytes = method == METHOD_AES128_DIFFUSER || method == METHOD_AES128_CBC || method == METHOD_AES128_XTS ? 16 : 32;
            int tweakOffset;
            // The diffuser's sector key always starts at byte 32, while the XTS tweak key follows
            // the data key. So AES-128 XTS needs 32 key bytes and AES-128 with the diffuser needs
            // 48; any other method is rejected.
            switch (method) {
                case METHOD_AES128_DIFFUSER:
                case METHOD_AES256_DIFFUSER:
                    tweakOffset = 32;
                    break;
                case METHOD_AES128_XTS:
                case METHOD_AES256_XTS:
                    tweakOffset = keyBytes;
                    break;
                case METHOD_AES128_CBC:
                case METHOD_AES256_CBC:
                    tweakOffset = -1;
                    break;
                default:
                    throw new IOException("BitLocker encryption method 0x" + Integer.toHexString(method) + " is not supported.");
            }
            if (key.length < keyBytes || tweakOffset >= 0 && key.length < tweakOffset + keyBytes) {
                throw new IOException("The BitLocker volume key is too short.");
            }
            this.dataCipher = AESEngine.newInstance();
            this.dataCipher.init(false, new KeyParameter(key, 0, keyBytes));
            this.ivCipher = AESEngine.newInstance();
            this.ivCipher.init(true, new KeyParameter(key, 0, keyBytes));
            if (tweakOffset >= 0) {
                this.tweakCipher = AESEngine.newInstance();
                this.tweakCipher.init(true, new KeyParameter(key, tweakOffset, keyBytes));
            } else {
                this.tweakCipher = null;
            }
            // Clears the array open passed in; the engines keep their own key schedules.
            Arrays.fill(key, (byte) 0);
        }

        @Override
        public int getBlockSize() {
            return this.device.getBlockSize();
        }

        @Override
        public long getBlockCount() {
            return this.blockCount;
        }

        @Override
        public synchronized byte[] readBlocks(long start, int count) {
            int blockSize = this.device.getBlockSize();
            if (this.closed) {
                throw new IllegalStateException("The BitLocker volume was closed");
            }
            // Bounds are in blocks of this region, so start 0 is the volume's first block.
            if (start < 0 || count < 0 || start + count > this.blockCount) {
                throw new IllegalArgumentException("read of " + count + " blocks at " + start + " is outside the volume");
            }
            byte[] out = new byte[count * blockSize];
            long firstByte = start * blockSize;
            // For example, with 4096-byte blocks and 512-byte sectors, each block is decrypted as
            // eight sectors, each keyed by its own byte offset.
            for (int position = 0; position < out.length; position += this.sectorSize) {
                long offset = firstByte + position;
                int length = Math.min(this.sectorSize, out.length - position);
                readSector(offset, out, position, length);
            }
            return out;
        }

        /**
         * The zero-area test uses the sector's logical start and returns without copying, which
         * leaves the zeros the output array was created with. Otherwise logical offsets below
         * relocatedBytes read from headerOffset + offset; a physical offset at or past
         * encryptedSize is copied as stored, without decrypting.
         */
        private void readSector(long offset, byte[] out, int position, int length) {
            for (long[] area : this.zeroAreas) {
                if (offset >= area[0] && offset < area[1]) {
                    return;
                }
            }
            long physical = offset < this.relocatedBytes && this.headerOffset > 0 ? this.headerOffset + offset : offset;
            byte[] sector = readPhysical(physical, this.sectorSize);
            if (physical < this.encryptedSize) {
                decrypt(physical, sector);
            }
            System.arraycopy(sector, 0, out, position, length);
        }

        private byte[] readPhysical(long offset, int length) {
            return readBytes(this.device, this.startBlock, offset, length);
        }

        /**
         * XTS is keyed by the sector number (offset / sectorSize), and CBC by the byte offset.
         * With the diffuser, CBC decryption comes first and undiffuse runs on its output.
         */
        private void decrypt(long offset, byte[] sector) {
            switch (this.method) {
                case METHOD_AES128_XTS:
                case METHOD_AES256_XTS:
                    decryptXts(offset / this.sectorSize, sector);
                    return;
                default:
                    decryptCbc(offset, sector);
                    if (this.method == METHOD_AES128_DIFFUSER || this.method == METHOD_AES256_DIFFUSER) {
                        undiffuse(offset, sector);
                    }
            }
        }

        /**
         * The IV is the byte offset as a 16-byte little-endian value with the upper 8 bytes zero,
         * encrypted under the data key. Each ciphertext block is copied before its place in sector
         * is overwritten, because the next block needs it as its chain value.
         */
        private void decryptCbc(long offset, byte[] sector) {
            byte[] iv = new byte[16];
            ByteBuffer.wrap(iv).order(ByteOrder.LITTLE_ENDIAN).putLong(offset);
            this.ivCipher.processBlock(iv, 0, iv, 0);
            byte[] previous = iv;
            byte[] block = new byte[16];
            for (int i = 0; i < sector.length; i += 16) {
                byte[] cipherText = Arrays.copyOfRange(sector, i, i + 16);
                this.dataCipher.processBlock(cipherText, 0, block, 0);
                for (int j = 0; j < 16; j++) {
                    sector[i + j] = (byte) (block[j] ^ previous[j]);
                }
                previous = cipherText;
            }
        }

        /**
         * Treats the sector as little-endian 32-bit words. Three cycles of the first stage come
         * first, each adding to a word the XOR of the word two ahead and a rotated word five
         * ahead, with indices wrapping: for 512 bytes, 128 words, word 0 uses words 2 and 5. Five
         * cycles of the second stage follow, looking backward, so word 0 uses words 126 and 123
         * rotated by 9.
         */
        private void undiffuse(long offset, byte[] sector) {
            int words = sector.length / 4;
            ByteBuffer b = ByteBuffer.wrap(sector).order(ByteOrder.LITTLE_ENDIAN);
            int[] d = new int[words];
            for (int i = 0; i < words; i++) {
                d[i] = b.getInt(i * 4);
            }
            for (int cycle = 0; cycle < 3; cycle++) {
                for (int i = 0; i < words; i++) {
                    d[i] += d[(i + 2) % words] ^ Integer.rotateLeft(d[(i + 5) % words], ROTATE_B[i % 4]);
                }
            }
            for (int cycle = 0; cycle < 5; cycle++) {
                for (int i = 0; i < words; i++) {
                    d[i] += d[(i - 2 + words) % words] ^ Integer.rotateLeft(d[(i - 5 + words) % words], ROTATE_A[i % 4]);
                }
            }
            // Two 16-byte blocks each hold the offset in their first 8 bytes, and byte 31 set to
            // 0x80 makes the second block differ from the first. Both are encrypted with the tweak
            // key, and the 32-byte result is XORed over the sector, repeating every 32 bytes.
            byte[] sectorKey = new byte[32];
            ByteBuffer k = ByteBuffer.wrap(sectorKey).order(ByteOrder.LITTLE_ENDIAN);
            k.putLong(0, offset);
            k.putLong(16, offset);
            sectorKey[31] = (byte) 0x80;
            this.tweakCipher.processBlock(sectorKey, 0, sectorKey, 0);
            this.tweakCipher.processBlock(sectorKey, 16, sectorKey, 16);
            // The words are written back before the XOR because b wraps the sector itself.
            for (int i = 0; i < words; i++) {
                b.putInt(i * 4, d[i]);
            }
            for (int i = 0; i < sector.length; i++) {
                sector[i] ^= sectorKey[i % 32];
            }
        }

        /**
         * The tweak is the sector number, little-endian, encrypted with the tweak key. Each full
         * 16-byte block is XORed with it, decrypted and XORed again, and a trailing piece shorter
         * than 16 bytes is left as stored.
         */
        private void decryptXts(long unit, byte[] sector) {
            byte[] tweak = new byte[16];
            ByteBuffer.wrap(tweak).order(ByteOrder.LITTLE_ENDIAN).putLong(unit);
            this.tweakCipher.processBlock(tweak, 0, tweak, 0);
            byte[] block = new byte[16];
            for (int position = 0; position + 16 <= sector.length; position += 16) {
                for (int i = 0; i < 16; i++) {
                    block[i] = (byte) (sector[position + i] ^ tweak[i]);
                }
                this.dataCipher.processBlock(block, 0, block, 0);
                for (int i = 0; i < 16; i++) {
                    sector[position + i] = (byte) (block[i] ^ tweak[i]);
                }
                // Multiplies the tweak by x: a one-bit left shift across the little-endian bytes,
                // where a bit carried out of byte 15 folds back as 0x87 into byte 0. For example,
                // byte 0 = 0x80 with the rest zero becomes byte 0 = 0x00 and byte 1 = 0x01.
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

        @Override
        public void writeBlocks(long start, byte[] data) {
            throw new UnsupportedOperationException("BitLocker volumes are opened read-only");
        }

        /** The device stays open: it belongs to whoever opened the volume. */
        @Override
        public void close() {
            // Only marks this view closed, so any later readBlocks throws IllegalStateException.
            this.closed = true;
        }
    }
}
