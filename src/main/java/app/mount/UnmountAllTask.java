/*
 * Iterates a snapshot of AppLog.mounts, so unmountDrive can change the live list without
 * disturbing the loop. The final log line reads the live list again to report what is left.
 */
package app.mount;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 在主线程上卸载当前列出的所有驱动器，并记录进入主线程前的等待耗时和卸载耗时。
 */
public final class UnmountAllTask implements Runnable {
    /**
     * Milliseconds on the System.currentTimeMillis clock, subtracted from the time at entry in the
     * first log line.
     */
    public final long startTime;
    public final MainActivity activity;

    public UnmountAllTask(long startTime, MainActivity activity) {
        this.startTime = startTime;
        this.activity = activity;
    }


    @Override
    public final void run() {
        WeakReference weakReference = MainActivity.activityRef;
        final long currentTimeMillis = System.currentTimeMillis();
        Log.i("OTGMaster", "unmountAll: main thread entered after " + (currentTimeMillis - startTime) + "ms");
        // toList copies the list first, so entries that unmountDrive removes do not affect this
        // loop.
        for (MountedDrive mountedDrive : (List<MountedDrive>) CollectionsKt.toList(AppLog.mounts)) {
            Intrinsics.checkNotNull(mountedDrive);
            MainActivity.unmountDrive(activity, mountedDrive, false, false, null, 14);
        }
        final long finishedAt = System.currentTimeMillis();
        // Example: with three drives listed, of which two are removed from AppLog.mounts, the line
        // ends with "1 drive(s) still listed".
        String summary = "unmountAll: done in " + (finishedAt - currentTimeMillis) + "ms, " + AppLog.mounts.size() + " drive(s) still listed";
        Log.i("OTGMaster", summary);
    }
}
