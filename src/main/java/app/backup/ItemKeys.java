package app.backup;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import app.interop.Mangled;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambdas of the backup device grid. Kinds 24 and 25 are the spans of the header and of the
 * empty-list placeholder: each fills a whole line. Kind 26 is the key of a device item, its drive
 * id.
 */
public final class ItemKeys implements Function1 {
    public final int kind;

    public ItemKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 24:
            case 25: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                return (GridItemSpan) Mangled.call(GridItemSpan.class, "box-impl", LazyGridSpanKt.GridItemSpan(scope.getMaxLineSpan()));
            }
            default: {
                BackupSource device = (BackupSource) arg;
                Intrinsics.checkNotNullParameter(device, "it");
                return device.driveId;
            }
        }
    }
}
