/*
 * Kotlin no-argument callback that sends a fixed drive or partition name to one MainActivity
 * action, chosen by kind. The actions are: handle the drive, mark a partition as unmounting,
 * request an eject, or show an ejected or unmounted message. Because kind is fixed at
 * construction, one class serves several actions, and every branch returns Unit.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

public final class ActionCallback implements Function0 {
    /**
     * Chooses the branch in invoke. Kinds 0 and 3 call handleDrive, 1 and 5 call
     * markPartitionUnmounting, 2 ejects, and 4 shows the ejected message. Any other value shows
     * the unmounted message.
     */
    public final int kind;
    public final MainActivity activity;
    public final String name;

    public ActionCallback(MainActivity activity, String name, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WeakReference weakReference = MainActivity.activityRef;
                activity.handleDrive(name);
                break;
            }
            case 1: {
                WeakReference weakReference = MainActivity.activityRef;
                activity.markPartitionUnmounting(name);
                break;
            }
            case 2:
                // activeDrive is cleared before requestEject runs, so the eject starts with no
                // active drive set.
                activity.activeDrive.setValue(null);
                activity.requestEject(name);
                break;
            case 3: {
                WeakReference weakReference = MainActivity.activityRef;
                activity.handleDrive(name);
                break;
            }
            case 4:
                MainActivity.showEjectedMessage(activity, name);
                break;
            case 5: {
                WeakReference weakReference = MainActivity.activityRef;
                activity.markPartitionUnmounting(name);
                break;
            }
            // Any kind not listed above, including negative values, lands here.
            default:
                MainActivity.showUnmountedMessage(activity, name);
                break;
        }
        return Unit.INSTANCE;
    }
}
