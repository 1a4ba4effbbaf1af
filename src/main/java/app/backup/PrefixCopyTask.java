package app.backup;

import java.io.OutputStream;

import app.exfat.recovery.DeletedFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies at most limit bytes of a deleted file's recovered data from the volume reader into
 * output; the thumbnail builder runs it under the drive's lock.
 */
public final class PrefixCopyTask implements Function0 {
    public final RecoveryTask2 reader;
    public final DeletedFile file;
    public final OutputStream output;
    public final long limit;

    public PrefixCopyTask(RecoveryTask2 reader, DeletedFile file, OutputStream output, long limit) {
        this.reader = reader;
        this.file = file;
        this.output = output;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        this.reader.writeFileData(this.file, this.output, this.limit);
        return Unit.INSTANCE;
    }
}
