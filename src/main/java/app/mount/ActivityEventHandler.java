/*
 * Routes values from two flows into the main activity, with the constructor's kind choosing the
 * branch in emit. Kind 0 takes a mounted drive: it clears BackupMounter.mountState, hides the
 * drive's id, queues its display name, restarts the deferred scan and calls onDriveMounted. Any
 * other kind takes a DriveOperation and posts it through the MountedDriveService notifier, as a
 * final result or as progress. A null value does nothing in either branch, and emit returns Unit
 * without suspending.
 */
package app.mount;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import android.content.Context;
import android.os.Handler;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.MountedDriveService;

import app.backup2.BackupMounter;
import app.backup.DriveOperation;

import java.util.Set;

public final class ActivityEventHandler implements FlowCollector {
    public final int kind;
    public final MainActivity activity;

    public ActivityEventHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                MountedDrive mountedDrive = (MountedDrive) obj;
                if (mountedDrive != null) {
                    BackupMounter.mountState.setValue(null);
                    MutableState hiddenIds = mainActivity.hiddenDriveIds;
                    // SetsKt.plus returns a new set with the id added, and that new set is stored,
                    // so the state receives a different value instead of a mutated one. An id that
                    // is already present leaves the contents as they were.
                    hiddenIds.setValue(SetsKt.plus((Set) hiddenIds.getValue(), mountedDrive.driveId));
                    // The name is queued before the delayed refresh is rescheduled, so the refresh
                    // sees it.
                    mainActivity.pendingCallbacks.add(mountedDrive.displayName);
                    // Restart the delayed refresh so bursts of mounts trigger it once.
                    Handler handler = mainActivity.mainHandler;
                    MountTask2 refreshTask = mainActivity.deferredScanTask;
                    // For example, mounts at 0, 100 and 200 ms each remove the pending task and
                    // post it again, so the scan runs once, at about 500 ms.
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 300L);
                    // onDriveMounted is called right away, not after the 300 ms delay.
                    mainActivity.onDriveMounted();
                }
                return unit;
            default:
                DriveOperation operation = (DriveOperation) obj;
                if (operation != null) {
                    if (operation.finished) {
                        MountNotifier driveMountNotifier = MountedDriveService.notificationBuilder;
                        Context applicationContext = mainActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        String str = operation.phase;
                        String str2 = operation.error;
                        // When error is set, it becomes the message and the fourth argument is
                        // true. Otherwise the phase is the message and the flag is false.
                        driveMountNotifier.notifyOperationResult(applicationContext, operation.title, str2 == null ? str : str2, str2 != null, null);
                    } else {
                        MountNotifier driveMountNotifier2 = MountedDriveService.notificationBuilder;
                        Context applicationContext2 = mainActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        // An operation that is not finished starts the notifier with its title,
                        // phase and fraction instead of updating an existing notification.
                        MountNotifier.publishOperation(applicationContext2, new Operation(operation.title, operation.phase, operation.fraction, null));
                    }
                }
                return unit;
        }
    }
}
