/*
 * Turns a string callback into two state writes: invoke stores the incoming string in textState,
 * then resets resetState, and kind, fixed at construction, chooses how. Kinds 0 and 1 pass
 * resetState and false to BackupScreensKt.setOpen. Kind 2 writes null, and any other kind writes
 * false.
 */
package app.backup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BackupFieldUpdater implements Function1 {
    public final int kind;
    public final MutableState textState;
    public final MutableState resetState;

    /**
     * The arguments are textState, then resetState, then kind. Swapping the two states would write
     * the string into the state meant to be reset.
     */
    public BackupFieldUpdater(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.textState = mutableState;
        this.resetState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null string fails this check before either state is touched, so no partial
                // update happens.
                Intrinsics.checkNotNullParameter(str, "it");
                List list = BackupScreensKt.retentionOptions;
                this.textState.setValue(str);
                BackupScreensKt.setOpen(this.resetState, false);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                List list2 = BackupScreensKt.retentionOptions;
                this.textState.setValue(str2);
                BackupScreensKt.setOpen(this.resetState, false);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                List list3 = BackupScreensKt.retentionOptions;
                this.textState.setValue(str3);
                // Kind 2 clears the state to null instead of false.
                this.resetState.setValue(null);
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.textState.setValue(str4);
                this.resetState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
