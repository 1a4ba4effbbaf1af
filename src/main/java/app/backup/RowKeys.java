package app.backup;

import app.exfat.recovery.DeletedFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key of a row of the recovery list: the deleted file's path, the same value the selection set
 * holds. kind only tells the call sites apart.
 */
public final class RowKeys implements Function1 {
    public final int kind;

    public RowKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DeletedFile file = (DeletedFile) arg;
        Intrinsics.checkNotNullParameter(file, "it");
        return file.path;
    }
}
