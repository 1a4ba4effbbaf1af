package app.backup;

import androidx.compose.runtime.Composer;

import app.mount.MountScreenPartsKt;
import app.mount.MountedDrive;

import kotlin.jvm.functions.Function0;

/** The main screen's dialog about a drive's deleted-file recovery. */
public final class CacheDialogs {
    private CacheDialogs() {
    }

    public static void cacheDialog(MountedDrive drive, Function0 onClose, Composer composer, int changed) {
        MountScreenPartsKt.DriveCacheDialog(drive, onClose, composer, changed);
    }
}
