package crypto.header;

/**
 * The header a KeyBundle was read from. Callers only carry it along; no member of it is used yet.
 */
public final class Header {
}
