package app.backup3;

/** A blob waiting in the pack being written: its type, id, offset and encrypted length in the pack. */
public final class BlobRef {
    public final BlobType type;
    public final String id;
    public final int offset;
    public final int length;

    public BlobRef(BlobType type, String id, int offset, int length) {
        this.type = type;
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
