/*
 * Maps ELROVIA hash names to Java security algorithm names and rejects any cipher other than
 * aes-xts-plain64, reporting each unsupported value as a Luks2Exception that names the header
 * field it came from.
 */
package elrovia;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;

public abstract class Luks2Algorithms {
    /**
     * Keys are lower-case ELROVIA names and lookups lower-case with Locale.ROOT, so "SHA256" matches
     * under any default locale.
     */
    public static final Map digestAlgorithms;
    public static final Map hmacAlgorithms;

    static {
        digestAlgorithms = MapsKt.mapOf(new Pair("sha1", "SHA-1"), new Pair("sha256", "SHA-256"), new Pair("sha512", "SHA-512"));
        // Uses the same lower-case keys as digestAlgorithms, so a name accepted by one lookup is
        // accepted by the other.
        hmacAlgorithms = MapsKt.mapOf(new Pair("sha1", "HmacSHA1"), new Pair("sha256", "HmacSHA256"), new Pair("sha512", "HmacSHA512"));
    }

    public static String digestFor(String name, String field) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(field, "field");
        String algorithm = (String) digestAlgorithms.get(name.toLowerCase(Locale.ROOT));
        if (algorithm != null) {
            return algorithm;
        }
        // failUnsupported always throws, so the throw null below is never reached; it only closes
        // a path that would otherwise need a return value.
        failUnsupported(field, name);
        throw null;
    }

    public static String hmacFor(String name, String field) {
        Intrinsics.checkNotNullParameter(field, "field");
        String algorithm = (String) hmacAlgorithms.get(name.toLowerCase(Locale.ROOT));
        if (algorithm != null) {
            return algorithm;
        }
        failUnsupported(field, name);
        throw null;
    }

    /**
     * The comparison ignores case, so AES-XTS-PLAIN64 passes; the message names the field and
     * points to cryptsetup.
     */
    public static void checkCipher(String cipher, String field) throws Luks2Exception {
        Intrinsics.checkNotNullParameter(field, "field");
        if (!cipher.equalsIgnoreCase("aes-xts-plain64")) {
            throw new Luks2Exception(field + " is \"" + cipher + "\"; OTG Master supports only aes-xts-plain64. The volume may open with cryptsetup on a computer.");
        }
    }

    public static void failUnsupported(String field, String value) {
        // sneakyThrow throws the Luks2Exception itself; the RuntimeException return type only lets
        // callers write throw, so they need no throws clause.
        throw sneakyThrow(new Luks2Exception(field + " \"" + value + "\" is not supported by OTG Master"));
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
