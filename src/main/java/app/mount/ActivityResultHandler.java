/*
 * Handles two activity-result callbacks on MainActivity, chosen by callbackId. Id 0 takes a picked
 * Uri and starts copying the queued share Uris to it on the IO dispatcher. Any other id takes the
 * notification-permission result: it updates notification flags, shows a message, may persist
 * settings-only mode in otgmaster_prefs, and then calls refreshUsbState(false).
 */
package app.mount;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the Uri path; every other value is treated as the permission path, whose result is
     * cast to Boolean.
     */
    public final int callbackId;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.callbackId) {
            case 0: {
                Uri uri = (Uri) result;
                // A null Uri, as when the picker is cancelled, returns early and leaves
                // pendingShareUris queued for a later pick.
                if (uri == null) {
                    WeakReference activityRef = MainActivity.activityRef;
                    return;
                }
                MainActivity activity = this.activity;
                // The queue is copied and then replaced by the empty list before the coroutine
                // starts, so shares queued after this point are not swept into this copy job.
                List uris = CollectionsKt.toList(activity.pendingShareUris);
                activity.pendingShareUris = EmptyList.INSTANCE;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, ShareCopyCoroutineKt.shareCopyJob(uri, uris, activity));
                break;
            }
            default: {
                boolean granted = (Boolean) result;
                MainActivity activity = this.activity;
                // notificationPending is cleared for both outcomes, ahead of the branch.
                activity.notificationPending = false;
                // The else branch runs only for a denial on API 33 or later, before Android was
                // found to ask no more, when no rationale can be shown. It keeps that across
                // starts, stores the asked flag as false and shows a separate message.
                if (granted || Build.VERSION.SDK_INT < 33 || activity.backupPageActiveState.getValue()
                        || activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    String string = activity.getString(granted ? 2131689845 : 2131689846);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showMessage(string);
                    // The prompt is marked shown only on denial; a grant resets it to false.
                    activity.notificationPromptShown = !granted;
                    if (!granted) {
                        Toast.makeText(activity, 2131689973, 1).show();
                    }
                } else {
                    activity.backupPageActiveState.setValue(Boolean.TRUE);
                    activity.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("notification_settings_only", true)
                            .putBoolean("asked_notification_permission", false).apply();
                    String string = activity.getString(2131689848);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showMessage(string);
                }
                // Runs after either branch, on grant and denial alike.
                activity.refreshUsbState(false);
                break;
            }
        }
    }
}
