package app.ext4;

/**
 * What a journal replay did: how many transactions it replayed and how many blocks it wrote.
 * Both are 0 when the journal held nothing to replay.
 */
public final class JournalReplayResult {
    public final int transactionCount;
    public final int blockCount;

    public JournalReplayResult(int transactionCount, int blockCount) {
        this.transactionCount = transactionCount;
        this.blockCount = blockCount;
    }
}
