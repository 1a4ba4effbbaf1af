/*
 * Checks one header in stages, cheapest first: a 4096-byte read checks magic, version and the
 * stored size against the allowed list and the device end. The full header is then read and
 * checked again for magic, version, size, recorded offset and checksum before its JSON area is
 * parsed. Early failures add a plain problem line; later ones go through HeaderProblemReporter
 * under the same label. A Luks2HeaderInfo is built only when every check passes; the two header
 * copies differ only in the magic, which hasMagic picks by offset.
 */
package elrovia;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads and checks a single ELROVIA header at a given offset: the binary header, its checksum and the JSON area.
 *
 * [readHeader] returns null on anything unusable and appends the reason to the problems list, so callers can
 * decide whether to surface it.
 */
public abstract class Luks2HeaderParser {
    /** Header sizes ELROVIA allows, in bytes. */
    public static final ArrayList headerSizes;
    /** Magic of the secondary header. */
    public static final byte[] magic;

    static {
        // Nine sizes from 16 KiB to 4 MiB, stored in bytes (16384 up to 4194304) as Long, so
        // contains matches the boxed getLong values.
        Iterable sizesKib = CollectionsKt.listOf(new Long[]{16L, 32L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sizesKib, 10));
        Iterator it = sizesKib.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((Number) it.next()).longValue() * 1024));
        }
        headerSizes = arrayList;
        // buildHeader writes this magic for every header at a non-zero offset.
        magic = new byte[]{83, 75, 85, 76, -70, -66};
    }

    /** Offset 0 holds the primary header, any other offset the secondary one. */
    public static boolean hasMagic(long offset, byte[] bytes) {
        // The primary check goes through Luks2Format.hasLuks1Magic, which compares against
        // Luks2Util.MAGIC.
        if (offset == 0) {
            return Luks2Format.hasLuks1Magic(bytes);
        }
        if (bytes.length >= 6) {
            byte[] secondaryMagic = magic;
            Intrinsics.checkNotNullParameter(secondaryMagic, "<this>");
            IntProgression indices = new IntRange(0, secondaryMagic.length - 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator it = indices.iterator();
                while (((IntIterator) it).hasNext()) {
                    int index = ((IntIterator) it).nextInt();
                    if (bytes[index] != secondaryMagic[index]) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static Luks2HeaderInfo readHeader(long deviceSize, Luks2DeviceReader reader, ArrayList problems, long offset, String label) throws NoSuchAlgorithmException {
        Luks2HeaderInfo headerInfo = null;
        // A 4096-byte binary header must fit before the device end; otherwise null is returned
        // with no problem recorded.
        if (4096 + offset > deviceSize) {
            return null;
        }
        byte[] binaryHeader = (byte[]) reader.invoke(offset, 4096);
        if (!hasMagic(offset, binaryHeader) || Luks2Format.versionOf(binaryHeader) != 2) {
            problems.add(label + ": no ELROVIA header");
            return null;
        }
        long headerSize = ByteBuffer.wrap(binaryHeader).order(ByteOrder.BIG_ENDIAN).getLong(8);
        // The size is checked before the large read, so a corrupt field cannot ask for an unlisted
        // or out-of-range length; the largest listed size, 4194304, fits the int cast below.
        if (!headerSizes.contains(headerSize) || offset + headerSize > deviceSize) {
            problems.add(label + ": header size " + headerSize + " is not valid here");
            return null;
        }
        byte[] header = (byte[]) reader.invoke(offset, (int) headerSize);
        HeaderProblemReporter headerProblemReporter = new HeaderProblemReporter(problems, 0, label);
        // The full read is checked again because it is a separate read from the device.
        if (header.length < 4096 || !hasMagic(offset, header)) {
            headerProblemReporter.invoke("no LUKS magic");
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.BIG_ENDIAN);
            if (buffer.getShort(6) != 2) {
                headerProblemReporter.invoke("not version 2");
            } else {
                long storedSize = buffer.getLong(8);
                // Example: a stored 16384 with a 16384-byte read passes, while a read shorter than
                // requested fails here.
                if (headerSizes.contains(storedSize) && storedSize == header.length) {
                    // A header must record its own offset, so a copy found somewhere other than
                    // its recorded offset is rejected.
                    if (buffer.getLong(256) == offset) {
                        int end = 72;
                        // The checksum algorithm name is NUL-terminated within bytes 72 to 103.
                        while (end < 104 && header[end] != 0) {
                            end++;
                        }
                        String checksumAlg = new String(header, 72, end - 72, Charsets.US_ASCII);
                        try {
                            // digestFor throws an undeclared Luks2Exception for any name other
                            // than sha1, sha256 or sha512, and the catch below records it.
                            MessageDigest messageDigest = MessageDigest.getInstance(Luks2Algorithms.digestFor(checksumAlg, "ELROVIA checksum_alg"));
                            byte[] headerCopy = Arrays.copyOf(header, header.length);
                            headerCopy.getClass();
                            // Hashing a copy with the 64-byte checksum field zeroed reproduces how
                            // buildHeader computed the checksum.
                            Arrays.fill(headerCopy, 448, 512, (byte) 0);
                            byte[] digest = messageDigest.digest(headerCopy);
                            digest.getClass();
                            // Compares only the digest length: 32 bytes at 448 for sha256, all 64
                            // for sha512.
                            if (!MessageDigest.isEqual(digest, ArraysKt.copyOfRange(header, 448, digest.length + 448))) {
                                headerProblemReporter.invoke("checksum mismatch");
                            } else {
                                // The JSON area runs from 4096 to the end of the header, and its
                                // trailing zero padding is trimmed before parsing.
                                String json = StringsKt.trimEnd(new String(header, 4096, header.length - 4096, Charsets.UTF_8), (char) 0);
                                Object parsed;
                                try {
                                    parsed = new JSONObject(json);
                                } catch (Throwable th) {
                                    parsed = ResultKt.createFailure(th);
                                }
                                // A parse failure is recorded as a problem, not thrown.
                                if (parsed instanceof Result.Failure) {
                                    headerProblemReporter.invoke("JSON area does not parse");
                                } else {
                                    // The value at byte 16, which buildHeader sets to 1, is passed
                                    // along with the offset, size and JSON text.
                                    headerInfo = new Luks2HeaderInfo(offset, storedSize, buffer.getLong(16), json);
                                }
                            }
                        } catch (Exception e) {
                            // Luks2Exception arrives here undeclared; everything else goes on up.
                            if (!(e instanceof Luks2Exception)) {
                                throw e;
                            }
                            String message = e.getMessage();
                            if (message == null) {
                                // A Luks2Exception without a message falls back to the algorithm
                                // name.
                                message = checksumAlg;
                            }
                            headerProblemReporter.invoke(message);
                        }
                    } else {
                        headerProblemReporter.invoke("records offset " + buffer.getLong(256) + ", found at " + offset);
                    }
                } else {
                    headerProblemReporter.invoke("header size " + storedSize + " does not match");
                }
            }
        }
        return headerInfo;
    }
}
