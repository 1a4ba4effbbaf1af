/*
 * Opens a LUKS1 or ELROVIA volume with a password and returns a block device over its decrypted
 * payload. open reads the first 4096 bytes of the volume and sends it to openLuks1 or openElrovia.
 * openElrovia picks a header, then parseVolume turns its JSON into keyslots and digests. Each
 * keyslot is then tried with unlockKeyslot and confirmed with digestMatches. Both paths derive a
 * slot key with PBKDF2 or Argon2id, decrypt the slot's key material in place and merge it with
 * afMerge, stopping at the first key whose digest matches. The matching master key goes to the
 * returned PrivoLiaBlockDevice; slot keys, areas and rejected candidates are zero-filled.
 */
package crypto;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.privolia.PrivoLiaNative;
import app.privolia.PrivoLiaBlockDevice;
import app.privolia.VolumeType;
import elrovia.Luks2Algorithms;
import elrovia.Luks2DeviceReader;
import elrovia.Luks2Exception;
import elrovia.Luks2Format;
import elrovia.Luks2HeaderInfo;
import elrovia.Luks2HeaderParser;
import elrovia.Luks2Util;
import elrovia.Luks2Volume;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Opens LUKS1 and ELROVIA volumes with a password: reads and checks the headers, tries the
 * password on each keyslot (PBKDF2 or Argon2id, AES-XTS key material, AF merge) until the master
 * key digest matches, and returns the decrypting view of the payload. Anything unusable or a
 * password that opens no keyslot ends in a Luks2Exception whose message is for the user.
 */
public final class CryptoVolumes {
    /** Value of an active LUKS1 keyslot. */
    private static final int LUKS1_KEY_ENABLED = 0x00AC71F3;

    /**
     * Only static members, so there are no instances.
     */
    private CryptoVolumes() {
    }

    /**
     * The volume starts at startBlock of device and runs for blockCount blocks, or to the device
     * end when blockCount is null. progress, when given, is told what step runs.
     */
    public static RawBlockDevice open(RawBlockDevice device, long startBlock, Long blockCount, byte[] password, Function1 progress) throws Luks2Exception {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(password, "password");
        int blockSize = device.getBlockSize();
        // With no blockCount the region runs from startBlock to the device end: a 1000-block
        // device opened at block 100 gives 900 blocks.
        long regionBlocks = blockCount != null ? blockCount : device.getBlockCount() - startBlock;
        long regionBytes = regionBlocks * blockSize;
        // The reader is given the volume's byte offset, so the offsets passed to it below count
        // from the start of the volume, not the device.
        Luks2DeviceReader reader = new Luks2DeviceReader(device, startBlock * blockSize);
        // The first read below takes 4096 bytes, so a smaller region is turned away before
        // anything is read.
        if (regionBytes < 4096) {
            throw new Luks2Exception("The partition is too small to hold an encrypted volume.");
        }
        byte[] first = (byte[]) reader.invoke(0L, 4096);
        // Only LUKS1 magic together with version 1 takes the LUKS1 path; every other first block,
        // whatever its version, is handed to the ELROVIA parser, which reports its own faults.
        if (Luks2Format.hasLuks1Magic(first) && Luks2Format.versionOf(first) == 1) {
            return openLuks1(device, startBlock, regionBlocks, reader, first, password, progress);
        }
        try {
            return openElrovia(device, startBlock, regionBlocks, reader, password, progress);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new Luks2Exception("A hash of this volume is not available: " + e.getMessage());
        }
    }

    private static RawBlockDevice openElrovia(RawBlockDevice device, long startBlock, long regionBlocks, Luks2DeviceReader reader, byte[] password, Function1 progress) throws Luks2Exception, java.security.NoSuchAlgorithmException {
        // Header reads are bounded by the region's byte size.
        long regionBytes = regionBlocks * device.getBlockSize();
        ArrayList problems = new ArrayList();
        // problems collects the reason each header read failed, for the error text if no header is
        // usable.
        Luks2HeaderInfo primary = Luks2HeaderParser.readHeader(regionBytes, reader, problems, 0L, "primary header");
        // The secondary header follows the primary one; with the primary unreadable, each allowed
        // header size is a place where it may lie.
        Luks2HeaderInfo secondary = null;
        if (primary != null) {
            secondary = Luks2HeaderParser.readHeader(regionBytes, reader, problems, primary.size, "secondary header");
        } else {
            for (Object size : Luks2HeaderParser.headerSizes) {
                // Each failed guess writes to its own throwaway list, so the user sees one "not
                // found" line instead of a note per guessed size.
                ArrayList notes = new ArrayList();
                secondary = Luks2HeaderParser.readHeader(regionBytes, reader, notes, (Long) size, "secondary header");
                if (secondary != null) {
                    break;
                }
            }
            if (secondary == null) {
                problems.add("secondary header: not found");
            }
        }
        Luks2HeaderInfo header = primary;
        // The header with the higher seqId wins; on a tie the primary is kept. With primary seqId
        // 5 and secondary 6, the secondary is used.
        if (header == null || (secondary != null && secondary.seqId > header.seqId)) {
            header = secondary;
        }
        if (header == null) {
            throw new Luks2Exception("No valid ELROVIA header (" + String.join("; ", problems) + ")");
        }
        Luks2Volume volume = parseVolume(header);
        // parseVolume keeps slots it can't use out of keyslots, so their reasons are listed here.
        if (volume.keyslots.isEmpty()) {
            throw new Luks2Exception("No keyslot of this ELROVIA volume can be opened here (" + String.join("; ", volume.unusableSlots) + ")");
        }
        int blockSize = device.getBlockSize();
        long payloadBytes = volume.segmentOffsetBytes;
        // The payload offset and the IV tweak, which counts 512-byte sectors, must both be whole
        // blocks of this drive. With 4096-byte blocks an ivTweak of 8 (4096 bytes) passes, and an
        // ivTweak of 3 (1536 bytes) fails.
        if (blockSize % 512 != 0 || payloadBytes % blockSize != 0 || (volume.ivTweak * 512) % blockSize != 0) {
            throw new Luks2Exception("The ELROVIA data does not start on a " + blockSize + "-byte block of this drive.");
        }
        byte[] masterKey = null;
        // Slots are tried in parseVolume's order, numeric ids first; the first whose key matches a
        // digest wins.
        for (Object entry : volume.keyslots) {
            Keyslot keyslot = (Keyslot) entry;
            if (progress != null) {
                progress.invoke("Deriving the key");
            }
            // A null candidate means the KDF gave nothing, the area was too small, or decryption
            // failed; the loop goes on to the next slot.
            byte[] candidate = unlockKeyslot(reader, keyslot, password);
            if (candidate != null && digestMatches(volume, keyslot.id, candidate)) {
                masterKey = candidate;
                break;
            }
            if (candidate != null) {
                // Candidates that fail the digest are wiped before the next try.
                Arrays.fill(candidate, (byte) 0);
            }
        }
        if (masterKey == null) {
            throw new Luks2Exception("Wrong password: it opens no keyslot of this ELROVIA volume.");
        }
        // A fixed segment size is divided into blocks. A dynamic one takes the rest of the region:
        // with 4096-byte blocks, a 10000-block region and a 16777216-byte offset (4096 blocks),
        // that leaves 5904 blocks.
        long payloadBlocks = volume.segmentSizeBytes != null ? volume.segmentSizeBytes / blockSize : regionBlocks - payloadBytes / blockSize;
        // The master key is wiped before the throw, since no device will own it.
        if (payloadBlocks <= 0 || payloadBytes / blockSize + payloadBlocks > regionBlocks) {
            Arrays.fill(masterKey, (byte) 0);
            throw new Luks2Exception("The ELROVIA data area lies outside the partition.");
        }
        // The new device starts past the payload offset and gets the IV tweak in drive blocks
        // (ivTweak * 512 / blockSize). The master key passes to it and is not wiped here.
        return new PrivoLiaBlockDevice(device, masterKey, startBlock + payloadBytes / blockSize, payloadBlocks, new int[]{0}, volume.ivTweak * 512 / blockSize, VolumeType.NORMAL, null);
    }

    /** The crypt segment, its digests and the keyslots this app can use, from the JSON area. */
    private static Luks2Volume parseVolume(Luks2HeaderInfo header) throws Luks2Exception {
        JSONObject json;
        try {
            // A JSON area that does not parse ends the open, with no fallback to the other header.
            json = new JSONObject(header.json);
        } catch (Exception e) {
            throw new Luks2Exception("The ELROVIA JSON area does not parse.");
        }
        JSONObject segments = json.optJSONObject("segments");
        JSONObject digests = json.optJSONObject("digests");
        JSONObject keyslots = json.optJSONObject("keyslots");
        if (segments == null || digests == null || keyslots == null) {
            throw new Luks2Exception("The ELROVIA JSON area lacks segments, digests or keyslots.");
        }
        String segmentId = null;
        JSONObject segment = null;
        // The first segment of type "crypt", in sortedKeys order, is the one opened.
        for (String id : sortedKeys(segments)) {
            JSONObject candidate = segments.optJSONObject(id);
            if (candidate != null && "crypt".equals(candidate.optString("type"))) {
                segmentId = id;
                segment = candidate;
                break;
            }
        }
        if (segment == null) {
            throw new Luks2Exception("The ELROVIA volume has no encrypted segment.");
        }
        Luks2Algorithms.checkCipher(segment.optString("encryption"), "ELROVIA segment encryption");
        // A missing sector_size counts as 512, and 512 is the only size accepted.
        int sectorSize = segment.optInt("sector_size", 512);
        if (sectorSize != 512) {
            throw new Luks2Exception("ELROVIA sector size " + sectorSize + " is not supported; only 512 is.");
        }
        long segmentOffset = number(segment, "offset");
        long ivTweak = number(segment, "iv_tweak");
        String size = segment.optString("size");
        // A "dynamic" size becomes null, which openElrovia reads as "to the end of the region".
        Long segmentSize = "dynamic".equals(size) ? null : Long.valueOf(number(segment, "size"));

        ArrayList digestList = new ArrayList();
        // Only digests that list this segment are kept. A kept digest of a type other than pbkdf2
        // is handed to failUnsupported.
        for (String id : sortedKeys(digests)) {
            JSONObject digest = digests.optJSONObject(id);
            if (digest != null && Luks2Format.stringSet("segments", digest).contains(segmentId)) {
                if (!"pbkdf2".equals(digest.optString("type"))) {
                    Luks2Algorithms.failUnsupported("ELROVIA digest type", digest.optString("type"));
                }
                digestList.add(new Digest(id, Luks2Format.stringSet("keyslots", digest), Luks2Algorithms.hmacFor(digest.optString("hash"), "ELROVIA digest hash"), digest.optInt("iterations"), decode(digest, "salt"), decode(digest, "digest")));
            }
        }
        if (digestList.isEmpty()) {
            throw new Luks2Exception("The ELROVIA volume has no digest for its segment.");
        }

        ArrayList usable = new ArrayList();
        ArrayList unusable = new ArrayList();
        int keyBytes = 0;
        // A keyslot that no kept digest lists could never be confirmed, so it is recorded as
        // unusable instead of tried.
        for (String id : sortedKeys(keyslots)) {
            JSONObject slot = keyslots.optJSONObject(id);
            boolean covered = false;
            for (Object digest : digestList) {
                covered |= ((Digest) digest).keyslots.contains(id);
            }
            try {
                if (slot == null || !covered) {
                    throw new Luks2Exception("no digest for its key");
                }
                Keyslot keyslot = parseKeyslot(id, slot);
                // parseKeyslot accepts only 64-byte keys, so keyBytes ends as 64, or 0 when no
                // slot is usable.
                keyBytes = keyslot.keySize;
                usable.add(keyslot);
            } catch (Exception e) {
                // Luks2Algorithms reports unknown names undeclared; other faults go on up.
                if (!(e instanceof Luks2Exception) && !(e instanceof org.json.JSONException)) {
                    throw (RuntimeException) e;
                }
                // These texts make up the message openElrovia throws when no slot is usable.
                unusable.add("keyslot " + id + ": " + e.getMessage());
            }
        }
        JSONObject config = json.optJSONObject("config");
        // keyslots_size is optional and stays null when config or the field is missing.
        Long keyslotsSize = config != null && config.has("keyslots_size") ? Long.valueOf(number(config, "keyslots_size")) : null;
        // The segment offset is passed both in 512-byte sectors and in bytes.
        return new Luks2Volume(segmentOffset / 512, keyBytes, sectorSize, ivTweak, usable, digestList, segmentId, segmentOffset, segmentSize, header.size, keyslotsSize, unusable);
    }

    /**
     * Missing required fields throw JSONException from getInt or getJSONObject; parseVolume
     * records them as unusable, as it does with this method's own Luks2Exceptions.
     */
    private static Keyslot parseKeyslot(String id, JSONObject slot) throws Luks2Exception, org.json.JSONException {
        if (!"elrovia".equals(slot.optString("type"))) {
            throw new Luks2Exception("type \"" + slot.optString("type") + "\" is not supported");
        }
        int keySize = slot.getInt("key_size");
        // The slot key is 64 bytes, as unlockKeyslot derives and openElrovia's XTS view expects.
        if (keySize != 64) {
            throw new Luks2Exception("key size " + keySize + " is not supported");
        }
        JSONObject af = slot.getJSONObject("af");
        if (!"luks1".equals(af.optString("type"))) {
            throw new Luks2Exception("af type \"" + af.optString("type") + "\" is not supported");
        }
        String afHash = Luks2Algorithms.digestFor(af.optString("hash"), "ELROVIA af hash");
        JSONObject area = slot.getJSONObject("area");
        if (!"raw".equals(area.optString("type"))) {
            throw new Luks2Exception("area type \"" + area.optString("type") + "\" is not supported");
        }
        Luks2Algorithms.checkCipher(area.optString("encryption"), "ELROVIA keyslot encryption");
        // The area key size must match the 64-byte key unlockKeyslot derives for it.
        if (area.optInt("key_size") != 64) {
            throw new Luks2Exception("area key size " + area.optInt("key_size") + " is not supported");
        }
        JSONObject kdf = slot.getJSONObject("kdf");
        String kdfType = kdf.optString("type");
        String kdfHmac = null;
        // PBKDF2 needs an HMAC name. Argon2id uses time, memory and cpus instead, so kdfHmac stays
        // null for it.
        if ("pbkdf2".equals(kdfType)) {
            kdfHmac = Luks2Algorithms.hmacFor(kdf.optString("hash"), "ELROVIA kdf hash");
        } else if (!"argon2id".equals(kdfType)) {
            Luks2Algorithms.failUnsupported("ELROVIA kdf", kdfType);
        }
        // Fields read with optInt become 0 when absent; cpus becomes 1.
        return new Keyslot(id, keySize, af.getInt("stripes"), afHash, number(area, "offset"), number(area, "size"), kdfType, kdfHmac, kdf.optInt("iterations"), kdf.optInt("time"), kdf.optInt("memory"), kdf.optInt("cpus", 1), decode(kdf, "salt"));
    }

    /** The merged key material of the keyslot under this password, or null when it can't be read. */
    private static byte[] unlockKeyslot(Luks2DeviceReader reader, Keyslot keyslot, byte[] password) {
        byte[] slotKey;
        if ("pbkdf2".equals(keyslot.kdfType)) {
            // Both KDFs produce 64 bytes, the area key size parseKeyslot demands.
            slotKey = Luks2Util.pbkdf2(keyslot.kdfHmac, password, keyslot.salt, keyslot.iterations, 64);
        } else {
            slotKey = PrivoLiaNative.argon2id(password, keyslot.salt, keyslot.time, keyslot.memory, keyslot.cpus, 64);
        }
        if (slotKey == null) {
            return null;
        }
        // Key material is keySize bytes per stripe, rounded up to whole 512-byte sectors: 64 ×
        // 4000 stripes = 256000, exactly 500 sectors, and 64 × 3 = 192 rounds up to 512.
        int materialLength = keyslot.keySize * keyslot.stripes;
        int areaLength = (materialLength + 511) / 512 * 512;
        // Material that would run past the slot's declared area is not read, and the slot counts
        // as unreadable.
        if (areaLength > keyslot.areaSize) {
            Arrays.fill(slotKey, (byte) 0);
            return null;
        }
        byte[] area = (byte[]) reader.invoke(keyslot.areaOffset, areaLength);
        // The area is decrypted in place with the slot key; any nonzero return means the slot
        // can't be read.
        int rc = PrivoLiaNative.INSTANCE.cryptSectorsInPlace(new int[]{0}, 0, slotKey, 0L, area, 0, areaLength);
        // The slot key is wiped as soon as decryption is done, whatever the result.
        Arrays.fill(slotKey, (byte) 0);
        if (rc != 0) {
            return null;
        }
        byte[] key = afMerge(area, keyslot.keySize, keyslot.stripes, keyslot.afHash);
        // Only the merged key survives; the decrypted stripes are wiped.
        Arrays.fill(area, (byte) 0);
        return key;
    }

    /**
     * Only digests that list this keyslot are checked. Each recomputes PBKDF2 of the key with its
     * own salt and iterations, to the stored digest's length, and compares the bytes.
     */
    private static boolean digestMatches(Luks2Volume volume, String keyslotId, byte[] key) {
        for (Object entry : volume.digests) {
            Digest digest = (Digest) entry;
            if (digest.keyslots.contains(keyslotId)) {
                byte[] computed = Luks2Util.pbkdf2(digest.hmac, key, digest.salt, digest.iterations, digest.digest.length);
                if (MessageDigest.isEqual(computed, digest.digest)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RawBlockDevice openLuks1(RawBlockDevice device, long startBlock, long regionBlocks, Luks2DeviceReader reader, byte[] header, byte[] password, Function1 progress) throws Luks2Exception {
        // LUKS1 header fields are big-endian at fixed offsets in the first block.
        ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.BIG_ENDIAN);
        // Cipher name, cipher mode and hash spec are 32-byte strings at offsets 8, 40 and 72.
        String cipherName = Luks2Format.readString(header, 8, 32);
        String cipherMode = Luks2Format.readString(header, 40, 32);
        String hashSpec = Luks2Format.readString(header, 72, 32);
        // Name and mode are joined with "-" into the same form that checkCipher is given for
        // ELROVIA.
        Luks2Algorithms.checkCipher(cipherName + "-" + cipherMode, "LUKS1 cipher");
        String hmac;
        String afHash;
        try {
            hmac = Luks2Algorithms.hmacFor(hashSpec, "LUKS1 hash-spec");
            afHash = Luks2Algorithms.digestFor(hashSpec, "LUKS1 hash-spec");
        } catch (Exception e) {
            if (e instanceof Luks2Exception) {
                throw (Luks2Exception) e;
            }
            throw (RuntimeException) e;
        }
        // The payload offset counts 512-byte sectors and is read as unsigned.
        long payloadSectors = buffer.getInt(104) & 0xFFFFFFFFL;
        int keyBytes = buffer.getInt(108);
        if (keyBytes != 64) {
            throw new Luks2Exception("LUKS1 key size " + keyBytes + " is not supported; only 64 bytes (aes-xts-plain64, 512 bits) are.");
        }
        // The master key digest is 20 bytes at 112, its salt 32 bytes at 132, and its iteration
        // count at 164.
        byte[] mkDigest = Arrays.copyOfRange(header, 112, 132);
        byte[] mkDigestSalt = Arrays.copyOfRange(header, 132, 164);
        int mkDigestIterations = buffer.getInt(164);
        int blockSize = device.getBlockSize();
        long payloadBytes = payloadSectors * 512;
        // The payload must start on a block of this drive and leave at least one block before the
        // region's end.
        if (blockSize % 512 != 0 || payloadBytes % blockSize != 0 || payloadBytes / blockSize >= regionBlocks) {
            throw new Luks2Exception("The LUKS1 data area does not fit this partition.");
        }
        byte[] masterKey = null;
        // Eight slot records of 48 bytes start at byte 208, so slot 3 begins at 352. The loop ends
        // at the first match.
        for (int slot = 0; slot < 8 && masterKey == null; slot++) {
            int base = 208 + slot * 48;
            if (buffer.getInt(base) != LUKS1_KEY_ENABLED) {
                continue;
            }
            if (progress != null) {
                progress.invoke("Deriving the key");
            }
            int iterations = buffer.getInt(base + 4);
            byte[] salt = Arrays.copyOfRange(header, base + 8, base + 40);
            // The key material's position is a 512-byte sector number counted from the volume
            // start, read as unsigned.
            long materialSector = buffer.getInt(base + 40) & 0xFFFFFFFFL;
            int stripes = buffer.getInt(base + 44);
            // Slots whose stripe count or iterations are out of range are skipped, not read.
            if (stripes <= 0 || stripes > 4000 || iterations <= 0) {
                continue;
            }
            byte[] slotKey = Luks2Util.pbkdf2(hmac, password, salt, iterations, keyBytes);
            int areaLength = (keyBytes * stripes + 511) / 512 * 512;
            byte[] area = (byte[]) reader.invoke(materialSector * 512, areaLength);
            int rc = PrivoLiaNative.INSTANCE.cryptSectorsInPlace(new int[]{0}, 0, slotKey, 0L, area, 0, areaLength);
            Arrays.fill(slotKey, (byte) 0);
            if (rc != 0) {
                continue;
            }
            byte[] candidate = afMerge(area, keyBytes, stripes, afHash);
            // LUKS1 stores a 20-byte digest, so the candidate is hashed to 20 bytes before
            // comparing.
            byte[] computed = Luks2Util.pbkdf2(hmac, candidate, mkDigestSalt, mkDigestIterations, 20);
            if (MessageDigest.isEqual(computed, mkDigest)) {
                masterKey = candidate;
            } else {
                Arrays.fill(candidate, (byte) 0);
            }
        }
        if (masterKey == null) {
            throw new Luks2Exception("Wrong password: it opens no keyslot of this LUKS1 volume.");
        }
        // The payload runs to the end of the region, with an IV offset of 0.
        return new PrivoLiaBlockDevice(device, masterKey, startBlock + payloadBytes / blockSize, regionBlocks - payloadBytes / blockSize, new int[]{0}, 0L, VolumeType.NORMAL, null);
    }

    /**
     * Undoes the AF split: every stripe but the last is XORed into a buffer that is then
     * diffused with the hash; the last stripe XOR the buffer is the key.
     */
    private static byte[] afMerge(byte[] material, int keyBytes, int stripes, String hash) {
        // Each stripe but the last is XORed into mixed, which is then diffused. With stripes of 1
        // the loop does not run, and the key is the material itself.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(hash);
            int digestLength = messageDigest.getDigestLength();
            byte[] mixed = new byte[keyBytes];
            for (int stripe = 0; stripe < stripes - 1; stripe++) {
                for (int i = 0; i < keyBytes; i++) {
                    mixed[i] ^= material[stripe * keyBytes + i];
                }
                byte[] diffused = new byte[keyBytes];
                // Diffusion hashes a 4-byte big-endian counter and one digest-sized chunk, and
                // keeps as many bytes as the chunk. With a 20-byte hash and 64-byte keys, chunks
                // start at 0, 20, 40 and 60, have 20, 20, 20 and 4 bytes, and use counters 0 to 3.
                for (int position = 0, counter = 0; position < keyBytes; position += digestLength, counter++) {
                    int blockLength = Math.min(digestLength, keyBytes - position);
                    messageDigest.reset();
                    messageDigest.update(new byte[]{(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter});
                    messageDigest.update(mixed, position, blockLength);
                    System.arraycopy(messageDigest.digest(), 0, diffused, position, blockLength);
                }
                mixed = diffused;
            }
            byte[] key = new byte[keyBytes];
            for (int i = 0; i < keyBytes; i++) {
                key[i] = (byte) (mixed[i] ^ material[(stripes - 1) * keyBytes + i]);
            }
            return key;
        } catch (java.security.NoSuchAlgorithmException e) {
            // A hash the platform lacks becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** A JSON number that ELROVIA may write as a string ("16777216") or as a number. */
    private static long number(JSONObject object, String key) throws Luks2Exception {
        try {
            // Strings and numbers both go through toString. "16777216" and 16777216 both give
            // 16777216, while a fraction, a missing key or text fails.
            return Long.parseLong(object.get(key).toString());
        } catch (Exception e) {
            throw new Luks2Exception("ELROVIA field " + key + " is missing or not a number");
        }
    }

    private static byte[] decode(JSONObject object, String key) throws Luks2Exception {
        try {
            // Standard Base64. A missing field or a bad character ends in the same Luks2Exception.
            return Base64.getDecoder().decode(object.getString(key));
        } catch (Exception e) {
            throw new Luks2Exception("ELROVIA field " + key + " is missing or not Base64");
        }
    }

    /** Keys in numeric order when they are numbers ("2" before "10"). */
    private static Set<String> sortedKeys(JSONObject object) {
        // Numeric keys are ordered by value and the other keys alphabetically after them: "10",
        // "2" and "x" come out as "2", "10", "x".
        TreeMap<Long, String> sorted = new TreeMap<>();
        TreeMap<String, String> others = new TreeMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                sorted.put(Long.parseLong(key), key);
            } catch (NumberFormatException e) {
                others.put(key, key);
            }
        }
        java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>(sorted.values());
        keys.addAll(others.values());
        return keys;
    }

    /** A keyslot this app can try. */
    public static final class Keyslot {
        public final String id;
        public final int keySize;
        public final int stripes;
        public final String afHash;
        /**
         * areaOffset counts bytes from the volume start, as passed to the reader.
         */
        public final long areaOffset;
        public final long areaSize;
        public final String kdfType;
        /**
         * kdfHmac is null for argon2id slots.
         */
        public final String kdfHmac;
        /**
         * iterations is used only by PBKDF2; time, memory and cpus only by Argon2id.
         */
        public final int iterations;
        public final int time;
        public final int memory;
        public final int cpus;
        public final byte[] salt;

        Keyslot(String id, int keySize, int stripes, String afHash, long areaOffset, long areaSize, String kdfType, String kdfHmac, int iterations, int time, int memory, int cpus, byte[] salt) {
            this.id = id;
            this.keySize = keySize;
            this.stripes = stripes;
            this.afHash = afHash;
            this.areaOffset = areaOffset;
            this.areaSize = areaSize;
            this.kdfType = kdfType;
            this.kdfHmac = kdfHmac;
            this.iterations = iterations;
            this.time = time;
            this.memory = memory;
            this.cpus = cpus;
            this.salt = salt;
        }

        @Override
        public String toString() {
            return "keyslot " + this.id + " (" + this.kdfType + ")";
        }
    }

    /** A PBKDF2 digest of the master key and the keyslots it covers. */
    public static final class Digest {
        public final String id;
        /**
         * keyslots holds keyslot ids as strings, the same strings as Keyslot.id.
         */
        public final Set keyslots;
        public final String hmac;
        public final int iterations;
        public final byte[] salt;
        public final byte[] digest;

        Digest(String id, Set keyslots, String hmac, int iterations, byte[] salt, byte[] digest) {
            this.id = id;
            this.keyslots = keyslots;
            this.hmac = hmac;
            this.iterations = iterations;
            this.salt = salt;
            this.digest = digest;
        }

        @Override
        public String toString() {
            return "digest " + this.id + " (" + this.hmac + ")";
        }
    }
}
