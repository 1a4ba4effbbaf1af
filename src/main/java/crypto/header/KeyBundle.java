package crypto.header;

public final class KeyBundle {
    public final Header header;
    public final byte[] keyData;
    public final byte[] salt;
    public final HeaderIndexer indexer;
    /** The kind of container the bundle opens, where the reader knows it. */
    public app.privolia.EncryptionType type;

    /**
     * References are stored as given, so salt and keyData stay shared with the caller.
     */
    public KeyBundle(Header header, byte[] salt, HeaderIndexer indexer, byte[] keyData) {
        this.header = header;
        this.salt = salt;
        this.indexer = indexer;
        this.keyData = keyData;
    }
}
