package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.backup2.BackupJob2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart block that re-invokes the job action button with the captured arguments.
 */
public final class StorageTabAction implements Function2 {
    public final int mode;
    public final BackupJob2 store;
    public final NodeHolder onCallback;
    public final int flags;

    public StorageTabAction(BackupJob2 backupJob2, NodeHolder nodeHolder, int i, int i2) {
        this.mode = i2;
        this.store = backupJob2;
        this.onCallback = nodeHolder;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Setting bit 0 forces the call to recompose rather than skip.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BackupScreensKt.showJobActionButton(this.store, this.onCallback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Every mode performs the same call.
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BackupScreensKt.showJobActionButton(this.store, this.onCallback, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
