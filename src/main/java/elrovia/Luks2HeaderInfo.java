package elrovia;

/** One header that passed its checks: where it lies, its size, its sequence id and its JSON. */
public final class Luks2HeaderInfo {
    public final long offset;
    public final long size;
    public final long seqId;
    public final String json;

    public Luks2HeaderInfo(long offset, long size, long seqId, String json) {
        this.offset = offset;
        this.size = size;
        this.seqId = seqId;
        this.json = json;
    }
}
