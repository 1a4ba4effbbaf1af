/*
 * Formats a partition in one pass: create derives a slot key with argon2id, splits a fresh 64-byte
 * master key with splitKey, encrypts the keyslot area, then writes both headers from buildHeader
 * around the JSON from buildJson, followed by the keyslot area and zeros up to the payload. The
 * returned PrivoLiaBlockDevice gets a copy of the master key while the local array is wiped.
 * Smaller helpers read the version, the magic and NUL-terminated strings from header bytes, and
 * collect string sets from JSON.
 */
package elrovia;

import app.midefen.otgmaster.privolia.PrivoLiaNative;
import app.mount.DelegatingBlockDevice;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.region.DeviceRegion;
import app.privolia.PrivoLiaBlockDevice;
import app.privolia.VolumeType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Creates ELROVIA volumes: writes the primary and secondary binary headers with their JSON area, an argon2id
 * keyslot holding the AF-split master key (4000 stripes, SHA-256, AES-XTS) and clears the rest of the
 * 16 MiB header area. Also holds helpers that read LUKS header fields.
 */
public final class Luks2Format {
    /**
     * Written at byte 0 of the primary header by buildHeader; the secondary one gets
     * Luks2HeaderParser.magic, which readHeader expects at any other offset.
     */
    public static final byte[] magic = {76, 85, 75, 83, -70, -66};

    /**
     * Stripes 0 to 3998 are random; each is XORed into mixed, which is then diffused. The last
     * stripe is mixed XOR key, so rebuilding the key needs every stripe. For the 64-byte master
     * key the output is 256000 bytes.
     */
    public static byte[] splitKey(byte[] key, SecureRandom secureRandom) {
        try {
            int length = key.length;
            byte[] split = new byte[4000 * length];
            byte[] mixed = new byte[length];
            for (int stripe = 0; stripe < 3999; stripe++) {
                byte[] randomStripe = new byte[length];
                secureRandom.nextBytes(randomStripe);
                ArraysKt.copyInto(randomStripe, split, stripe * length, 0, randomStripe.length);
                for (int i = 0; i < length; i++) {
                    mixed[i] = (byte) (mixed[i] ^ randomStripe[i]);
                }
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] diffused = new byte[length];
                int position = 0;
                int counter = 0;
                // Diffusion hashes mixed in 32-byte blocks, each prefixed by a big-endian 4-byte
                // counter, and keeps blockLength bytes of each digest: 64 bytes use counters 0 and
                // 1, while a 40-byte key would take 32 bytes and then 8.
                while (position < length) {
                    int blockLength = Math.min(32, length - position);
                    messageDigest.reset();
                    messageDigest.update(new byte[]{(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter});
                    messageDigest.update(mixed, position, blockLength);
                    byte[] digest = messageDigest.digest();
                    digest.getClass();
                    ArraysKt.copyInto(digest, diffused, position, 0, blockLength);
                    position += 32;
                    counter++;
                }
                // Replaces mixed with its diffused value before the next stripe is XORed in.
                ArraysKt.copyInto(diffused, mixed, 0, 0, diffused.length);
            }
            for (int i = 0; i < length; i++) {
                // The final stripe starts at byte 3999 * length.
                split[i + (3999 * length)] = (byte) (mixed[i] ^ key[i]);
            }
            return split;
        } catch (Throwable th) {
            // Rethrows checked exceptions such as NoSuchAlgorithmException without a throws
            // clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes the primary header at byte 0, the secondary at 16384, the keyslot area at 32768 and
     * zeros up to 16777216, where the payload begins. Example: 4194304 blocks give 2130706432
     * payload bytes, which is 4161536 sectors.
     */
    public static PrivoLiaBlockDevice create(DelegatingBlockDevice partition, byte[] password, String label, Function1 progressReporter) {
        SecureRandom secureRandom = new SecureRandom();
        Intrinsics.checkNotNullParameter(partition, "partition");
        DeviceRegion deviceRegion = partition.device;
        if (deviceRegion.blockSize != 512) {
            throw new IllegalArgumentException("ELROVIA is created on 512-byte sectors only".toString());
        }
        // At least 1 MiB of payload must remain after the 16 MiB header area.
        long payloadBytes = (deviceRegion.blockCount * 512) - 16777216;
        if (payloadBytes < 1048576) {
            throw new IllegalArgumentException("The partition is too small for a ELROVIA volume.".toString());
        }
        byte[] masterKey = new byte[64];
        secureRandom.nextBytes(masterKey);
        try {
            progressReporter.invoke("Deriving the key");
            byte[] kdfSalt = new byte[32];
            secureRandom.nextBytes(kdfSalt);
            // The values 4, 262144 and 1 and the 64-byte output also appear in buildJson's kdf
            // object and key_size, so changing one side alone leaves a header that no longer
            // describes this key.
            byte[] slotKey = PrivoLiaNative.argon2id(password, kdfSalt, 4, 262144, 1, 64);
            if (slotKey == null) {
                throw new IllegalStateException("Argon2id failed");
            }
            // 63 blocks of 4096 make 258048 bytes, enough for the 256000-byte split key; the rest
            // of the area keeps its random fill.
            long areaSize = 63 * 4096;
            int areaLength = (int) areaSize;
            byte[] keyslotArea = new byte[areaLength];
            secureRandom.nextBytes(keyslotArea);
            byte[] splitMasterKey = splitKey(masterKey, secureRandom);
            ArraysKt.copyInto(splitMasterKey, keyslotArea, 0, 0, splitMasterKey.length);
            int cryptResult = PrivoLiaNative.crypto.cryptSectorsInPlace(new int[]{0}, 1, slotKey, 0L, keyslotArea, 0, areaLength);
            // The slot key is wiped before the result check, so it is cleared when encryption
            // fails too.
            ArraysKt.fill(slotKey, (byte) 0, 0, slotKey.length);
            if (cryptResult != 0) {
                throw new IllegalStateException(("keyslot encryption failed (" + cryptResult + ")").toString());
            }
            progressReporter.invoke("Writing the header");
            byte[] digestSalt = new byte[32];
            secureRandom.nextBytes(digestSalt);
            // The digest is PBKDF2 with HmacSHA256 over the master key, using its own salt, 100000
            // iterations and 32 bytes, matching the digests entry that buildJson writes.
            byte[] json = buildJson(kdfSalt, areaSize, digestSalt, Luks2Util.pbkdf2("HmacSHA256", masterKey, digestSalt, 100000, 32));
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            // Both 16384-byte headers go out as one 32768-byte write from sector 0; the second is
            // built with offset 16384 so its recorded offset matches where readHeader finds it.
            partition.writeBlocks(0L, ArraysKt.plus(buildHeader(json, uuid, label, 0L, secureRandom), buildHeader(json, uuid, label, 16384L, secureRandom)));
            // Sector 64 is byte 32768, the area offset recorded in the JSON.
            partition.writeBlocks(64L, keyslotArea);
            byte[] zeros = new byte[1048576];
            // Clears from the end of the keyslot area at byte 290816 to 16777216 in 1 MiB chunks;
            // the last chunk is 757760 bytes and gets its own array. Every chunk is a multiple of
            // 512, so position / 512 is exact.
            long position = 32768 + areaSize;
            while (position < 16777216) {
                int chunkLength = (int) Math.min(1048576, 16777216 - position);
                partition.writeBlocks(position / 512, chunkLength == 1048576 ? zeros : new byte[chunkLength]);
                position += chunkLength;
            }
            // The device gets a copy because masterKey is zeroed in the finally block.
            byte[] keyCopy = Arrays.copyOf(masterKey, masterKey.length);
            keyCopy.getClass();
            long payloadSectors = payloadBytes / 512;
            int[] keyslotIds = {0};
            VolumeType volumeType = VolumeType.NORMAL;
            return new PrivoLiaBlockDevice(partition, keyCopy, 32768L, payloadSectors, keyslotIds, 0L, volumeType, null);
        } finally {
            // Runs on success and on failure alike.
            ArraysKt.fill(masterKey, (byte) 0, 0, masterKey.length);
        }
    }

    /**
     * Reads a big-endian version from bytes 6 and 7: bytes 0 and 2 give 2. Fewer than 8 bytes give
     * -1, which fails readHeader's check for 2.
     */
    public static int versionOf(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length < 8) {
            return -1;
        }
        return (data[7] & 255) | ((data[6] & 255) << 8);
    }

    /**
     * Compares the first six bytes with Luks2Util.MAGIC; arrays shorter than six bytes never
     * match.
     */
    public static boolean hasLuks1Magic(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length < 6) {
            return false;
        }
        byte[] expected = Luks2Util.MAGIC;
        IntProgression indices = new IntRange(0, 5);
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            Iterator it = indices.iterator();
            while (((IntIterator) it).hasNext()) {
                int index = ((IntIterator) it).nextInt();
                if (data[index] != expected[index]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lays out one 16384-byte header: magic at 0, version 2 at 6, size 16384 at 8, the value 1 at
     * 16, label at 24, checksum algorithm at 72, a 64-byte salt at 104, the UUID text at 168, its
     * own offset at 256, the checksum at 448 and the JSON at 4096.
     */
    public static byte[] buildHeader(byte[] json, String uuid, String label, long offset, SecureRandom secureRandom) {
        try {
            byte[] header = new byte[16384];
            ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.BIG_ENDIAN);
            ArraysKt.copyInto(offset == 0 ? magic : Luks2HeaderParser.magic, header, 0, 0, magic.length);
            buffer.putShort(6, (short) 2);
            buffer.putLong(8, 16384L);
            buffer.putLong(16, 1L);
            byte[] labelBytes = label.getBytes(Charsets.UTF_8);
            labelBytes.getClass();
            // The label is cut to 47 bytes, so byte 71 of its field always stays zero as a
            // terminator.
            ArraysKt.copyInto(labelBytes, header, 24, 0, Math.min(labelBytes.length, 47));
            byte[] checksumAlgBytes = "sha256".getBytes(Charsets.UTF_8);
            checksumAlgBytes.getClass();
            ArraysKt.copyInto(checksumAlgBytes, header, 72, 0, checksumAlgBytes.length);
            byte[] salt = new byte[64];
            secureRandom.nextBytes(salt);
            ArraysKt.copyInto(salt, header, 104, 0, salt.length);
            byte[] uuidBytes = uuid.getBytes(Charsets.UTF_8);
            uuidBytes.getClass();
            ArraysKt.copyInto(uuidBytes, header, 168, 0, uuidBytes.length);
            buffer.putLong(256, offset);
            ArraysKt.copyInto(json, header, 4096, 0, json.length);
            // The checksum is taken while bytes 448 onward are still zero, which readHeader
            // reproduces by zeroing 448 to 511 before hashing.
            byte[] checksum = MessageDigest.getInstance("SHA-256").digest(header);
            checksum.getClass();
            ArraysKt.copyInto(checksum, header, 448, 0, checksum.length);
            return header;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Records create's choices: keyslot 0 uses argon2id and an area of areaSize bytes at 32768,
     * segment 0 starts at 16777216 with dynamic size, and digest 0 links the two. json_size 12288
     * is the 16384-byte header minus its 4096-byte binary part; keyslots_size 16744448 is 16777216
     * minus the 32768 bytes of both headers.
     */
    public static byte[] buildJson(byte[] kdfSalt, long areaSize, byte[] digestSalt, byte[] digest) {
        try {
            Base64.Encoder encoder = Base64.getEncoder();
            JSONObject segment = new JSONObject().put("type", "crypt").put("offset", "16777216").put("size", "dynamic").put("iv_tweak", "0").put("encryption", "aes-xts-plain64").put("sector_size", 512);
            String string = new JSONObject().put("keyslots", new JSONObject().put("0", new JSONObject().put("type", "elrovia").put("key_size", 64).put("af", new JSONObject().put("type", "luks1").put("stripes", 4000).put("hash", "sha256")).put("area", new JSONObject().put("type", "raw").put("offset", "32768").put("size", String.valueOf(areaSize)).put("encryption", "aes-xts-plain64").put("key_size", 64)).put("kdf", new JSONObject().put("type", "argon2id").put("time", 4).put("memory", 262144).put("cpus", 1).put("salt", encoder.encodeToString(kdfSalt))))).put("tokens", new JSONObject()).put("segments", new JSONObject().put("0", segment)).put("digests", new JSONObject().put("0", new JSONObject().put("type", "pbkdf2").put("keyslots", new JSONArray().put("0")).put("segments", new JSONArray().put("0")).put("hash", "sha256").put("iterations", 100000).put("salt", encoder.encodeToString(digestSalt)).put("digest", encoder.encodeToString(digest)))).put("config", new JSONObject().put("json_size", "12288").put("keyslots_size", "16744448")).toString();
            string.getClass();
            // org.json writes / as \/, and Base64 salts and digests can contain /, so the escape
            // is undone to keep plain slashes.
            byte[] bytes = StringsKt.replace(string, "\\/", "/", false).getBytes(Charsets.UTF_8);
            bytes.getClass();
            // Staying below 12288 leaves at least one zero byte to end the JSON area, and
            // readHeader trims that padding.
            if (bytes.length >= 12288) {
                throw new IllegalArgumentException("ELROVIA JSON too large".toString());
            }
            return bytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Reads a NUL-terminated string of at most maxLength bytes. */
    public static String readString(byte[] bytes, int offset, int maxLength) {
        int end;
        // Stops at the first NUL, at offset + maxLength or at the array end, whichever comes
        // first.
        for (end = offset; end < offset + maxLength && end < bytes.length && bytes[end] != 0; end++) {
        }
        return new String(bytes, offset, end - offset, Charsets.US_ASCII);
    }

    /** The strings of the array under the given key, or an empty set when there is none. */
    public static final Set stringSet(String key, JSONObject object) {
        // optJSONArray gives null when the key is missing or holds no array, which yields the
        // empty set; duplicate strings collapse into one.
        JSONArray array = object.optJSONArray(key);
        Set set;
        if (array != null) {
            IntProgression indices = RangesKt.until(0, array.length());
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (((IntIterator) it).hasNext()) {
                list.add(array.optString(((IntIterator) it).nextInt()));
            }
            set = CollectionsKt.toSet(list);
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Throws a declared Luks2Exception, unlike Luks2Algorithms.failUnsupported, which throws its
     * exception undeclared.
     */
    public static final void fail(String message) throws Luks2Exception {
        throw new Luks2Exception(message);
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
