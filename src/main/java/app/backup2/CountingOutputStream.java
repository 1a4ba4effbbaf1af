package app.backup2;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Counts the bytes written through to the delegate and, on close, records the
 * count as the size of the matching cached child entry.
 */
public final class CountingOutputStream extends FilterOutputStream {

    public final SafTreeStorage store;
    public final String jobId;
    public final String docId;
    public long bytesWritten;
    public final OutputStream delegate;

    public CountingOutputStream(OutputStream delegate, SafTreeStorage store, String jobId, String docId) {
        super(delegate);
        this.delegate = delegate;
        this.store = store;
        this.jobId = jobId;
        this.docId = docId;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Goes straight to the delegate instead of FilterOutputStream's per-byte loop, so each
        // byte is counted once. The count is taken only after the write returns.
        delegate.write(b, off, len);
        bytesWritten += len;
    }

    @Override
    public void write(int b) throws IOException {
        delegate.write(b);
        bytesWritten += 1;
    }

    @Override
    public void close() throws IOException {
        // Close first; if closing throws, the cached size is left unchanged.
        super.close();
        // Replace the cached entry with one carrying the counted size and the current time
        Map files = (Map) ((HashMap) this.store.cache).get(this.jobId);
        // Only replaces an entry already cached for this job and document; nothing is added when
        // either is missing. A second close rewrites it with the same size and a newer time.
        if (files != null) {
            ChildEntry element = (ChildEntry) files.get(this.docId);
            if (element != null) {
                Map files2 = (Map) ((HashMap) this.store.cache).get(this.jobId);
                Objects.requireNonNull(files2);
                files2.put(this.docId, new ChildEntry(element.docId, FileEntry.copy(element.entry, null, this.bytesWritten, System.currentTimeMillis(), 3)));
            }
        }
    }
}
