package app.backup3;

/**
 * Where the index puts one blob: its pack, its place and stored (encrypted) length there, and its
 * length before compression when the blob is compressed.
 */
public final class BlobEntry {
    public final String packId;
    public final BlobType type;
    public final long offset;
    public final int length;
    public final Integer uncompressedLength;

    public BlobEntry(String packId, BlobType type, long offset, int length, Integer uncompressedLength) {
        this.packId = packId;
        this.type = type;
        this.offset = offset;
        this.length = length;
        this.uncompressedLength = uncompressedLength;
    }
}
