/*
 * Defers one RecoveryTask2.writeFileData call. The source file, target buffer and byte count are
 * bound at construction, and the call runs each time this action is invoked.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;

import app.exfat.recovery.DeletedFile;

public final class ExportWriteAction implements Function0 {
    public final RecoveryTask2 exporter;
    public final DeletedFile source;
    public final ByteArrayOutputStream buffer;
    public final long byteCount;

    public ExportWriteAction(RecoveryTask2 exporter, DeletedFile source, ByteArrayOutputStream buffer, long byteCount) {
        this.exporter = exporter;
        this.source = source;
        this.buffer = buffer;
        this.byteCount = byteCount;
    }

    @Override
    public final Object invoke() {
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        long j = this.byteCount;
        // The byte count is passed as stored; nothing here compares it with the buffer's contents.
        this.exporter.writeFileData(this.source, byteArrayOutputStream, j);
        return Unit.INSTANCE;
    }
}
