/*
 * Runs one of many zero-argument actions on MainActivity, chosen by actionId. The actions include
 * reading the app's version, building the USB-permission PendingIntent and posting an unmount of
 * all drives to the UI thread. Others clear state holders, wipe stored credentials, persist
 * slider-hint flags and forward notification results. Each invoke runs exactly one case and
 * returns either a value or Unit.INSTANCE. Checked exceptions from PackageManager leave unchanged
 * through sneakyThrow.
 */
package app.mount;

import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import app.backup.DriveOperation;
import app.credentials.CredentialStore;
import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Dispatches by actionId. Results differ by case: a Long version code for 0, a PendingIntent for
 * 1, a version name for 5, the active dialog value for ids outside 0 to 20, and Unit.INSTANCE for the
 * rest.
 */
public final class ActivityAction implements Function0 {
    /**
     * Selects the single case that invoke runs; it is fixed at construction, so one instance
     * always performs the same action.
     */
    public final int actionId;
    /**
     * Receiver of every case; cases 11, 19 and 20 hand it to the static
     * MainActivity.handleNotificationResult instead of calling a method on it.
     */
    public final MainActivity activity;

    public ActivityAction(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every case sits in one try so that PackageManager's checked NameNotFoundException (cases
        // 0 and 5) and runtime errors, such as the default case's cast failure, all leave through
        // sneakyThrow unchanged.
        try {
            switch (this.actionId) {
                case 0: {
                    WeakReference activityRef = MainActivity.activityRef;
                    Context context = this.activity;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // getLongVersionCode exists only from API 28; older devices read the int
                    // versionCode, widened to long so both branches box to a Long. For example,
                    // versionCode 42 on API 26 returns 42L.
                    return Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                            : (long) packageInfo.versionCode;
                }
                case 1: {
                    WeakReference activityRef = MainActivity.activityRef;
                    Intent intent = new Intent("app.midefen.otgmaster.USB_PERMISSION");
                    Context context = this.activity;
                    // Restricting the intent to this package keeps the broadcast from reaching
                    // receivers in other apps.
                    intent.setPackage(context.getPackageName());
                    return PendingIntent.getBroadcast(context, 0, intent, 167772160);
                }
                case 2: {
                    WeakReference activityRef = MainActivity.activityRef;
                    // The time is taken before posting, so UnmountAllTask gets the moment of the
                    // request rather than the moment the UI thread runs it; invoke returns without
                    // waiting for the unmount.
                    long currentTimeMillis = System.currentTimeMillis();
                    Log.i("OTGMaster", "unmountAll: posted to main thread");
                    MainActivity activity = this.activity;
                    activity.runOnUiThread(new UnmountAllTask(currentTimeMillis, activity));
                    return Unit.INSTANCE;
                }
                case 3:
                    // Cases 3 and 6 do the same thing, as do 4 and 8, and 11 and 20; changing one
                    // id of a pair leaves its twin as it was.
                    this.activity.activeDrive.setValue(null);
                    return Unit.INSTANCE;
                case 4:
                    this.activity.sliderHintRequested.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 5: {
                    WeakReference activityRef = MainActivity.activityRef;
                    Context context = this.activity;
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // A null versionName becomes "?", so case 5 always returns a non-null String.
                    return versionName == null ? "?" : versionName;
                }
                case 6:
                    this.activity.activeDrive.setValue(null);
                    return Unit.INSTANCE;
                case 7: {
                    MainActivity activity = this.activity;
                    activity.sliderHintRequested.setValue(Boolean.FALSE);
                    // Case 7 hides the slider hint first and then refreshes with true; case 17
                    // refreshes with false and leaves the hint alone.
                    activity.refreshDeviceList(true);
                    return Unit.INSTANCE;
                }
                case 8:
                    this.activity.sliderHintRequested.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 9:
                    this.activity.messageBuffer.clear();
                    // AppLog.logLines is static, so every reader of it sees the cleared list, not
                    // just this activity.
                    AppLog.logLines.clear();
                    return Unit.INSTANCE;
                case 10: {
                    MainActivity activity = this.activity;
                    CredentialStore store = activity.credentialStore;
                    // An unset credentialStore raises UninitializedPropertyAccessException before
                    // anything is cleared or shown.
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
                        throw null;
                    }
                    EncryptedSharedPreferences preferences = (EncryptedSharedPreferences) store.prefs;
                    // A null prefs skips only the encrypted wipe; keyedStore is still cleared and
                    // the message still shown. apply() writes in the background, so the message
                    // can appear before the file is emptied.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.edit();
                        editor.clear();
                        editor.apply();
                    }
                    activity.keyedStore.clear();
                    String string = activity.getString(2131689807);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showMessage(string);
                    return Unit.INSTANCE;
                }
                case 11:
                    MainActivity.handleNotificationResult(this.activity, false);
                    return Unit.INSTANCE;
                case 12: {
                    MainActivity activity = this.activity;
                    // The in-memory state is set before prefs is checked, so an unset prefs throws
                    // with sliderHintSeen already true for this session but slider_hint_seen not
                    // persisted.
                    activity.sliderHintSeen.setValue(Boolean.TRUE);
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    sharedPreferences.edit().putBoolean("slider_hint_seen", true).apply();
                    return Unit.INSTANCE;
                }
                case 13: {
                    MainActivity activity = this.activity;
                    // Same order as case 12: sliderHintOff becomes true before prefs is checked,
                    // and slider_hint_off is then written asynchronously by apply().
                    activity.sliderHintOff.setValue(Boolean.TRUE);
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    sharedPreferences.edit().putBoolean("slider_hint_off", true).apply();
                    return Unit.INSTANCE;
                }
                case 14:
                    this.activity.pendingDialogMessage.setValue(null);
                    return Unit.INSTANCE;
                case 15:
                    this.activity.busyFlag.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 16:
                    this.activity.lastError.setValue(null);
                    return Unit.INSTANCE;
                case 17: {
                    WeakReference activityRef = MainActivity.activityRef;
                    this.activity.refreshDeviceList(false);
                    return Unit.INSTANCE;
                }
                case 18:
                    this.activity.selectedDrive.setValue(null);
                    return Unit.INSTANCE;
                case 19:
                    MainActivity.handleNotificationResult(this.activity, true);
                    return Unit.INSTANCE;
                case 20:
                    MainActivity.handleNotificationResult(this.activity, false);
                    return Unit.INSTANCE;
                default:
                    // Every unlisted id lands here, and the cast throws ClassCastException if
                    // pendingDialogMessage holds another type.
                    return (DriveOperation) this.activity.pendingDialogMessage.getValue();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw is never reached and only makes the catch
            // block end in a throw for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as a missing package without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is, while the caller's inferred T of RuntimeException spares invoke a throws clause.
        throw (T) thrown;
    }
}
