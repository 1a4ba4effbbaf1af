package app.backup;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import app.exfat.recovery.DeletedFile;
import app.interop.Mangled;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item keys and spans of the backup screens' lazy lists and grids, chosen by kind. Kind 11 keys a
 * row of the recovery list by the deleted file's path (the value the selection set holds), kind 23
 * a history row (a job paired with one of its runs) by the run id, kind 26 a job of the backup
 * grid by its id. Kinds 24 and 25 are the spans of the grid's header and empty-list
 * placeholder: each fills a whole line.
 */
public final class ListKeyLambdas implements Function1 {
    public final int kind;

    public ListKeyLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 11: {
                DeletedFile file = (DeletedFile) arg;
                Intrinsics.checkNotNullParameter(file, "it");
                return file.path;
            }
            case 23: {
                Pair entry = (Pair) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return ((RunRecord) entry.getSecond()).runId;
            }
            case 24:
            case 25: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                return (GridItemSpan) Mangled.call(GridItemSpan.class, "box-impl", LazyGridSpanKt.GridItemSpan(scope.getMaxLineSpan()));
            }
            case 26: {
                BackupJob2 job = (BackupJob2) arg;
                Intrinsics.checkNotNullParameter(job, "it");
                return job.jobId;
            }
            default: {
                BackupDevice device = (BackupDevice) arg;
                Intrinsics.checkNotNullParameter(device, "it");
                return device.driveId;
            }
        }
    }
}
