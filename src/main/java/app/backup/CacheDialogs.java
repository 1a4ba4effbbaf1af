package app.backup;

import androidx.compose.runtime.Composer;
import app.mount.MountedDrive;
import kotlin.jvm.functions.Function0;

/** The recover-deleted-files dialog as the drive card opens it. */
public final class CacheDialogs {
    private CacheDialogs() {
    }

    public static final void cacheDialog(MountedDrive drive, Function0 onDismiss, Composer composer, int changed) {
        FileThumbnails.showRecoverDialog(drive, onDismiss, composer, changed);
    }
}
