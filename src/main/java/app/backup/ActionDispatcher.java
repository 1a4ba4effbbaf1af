/*
 * Packs many small zero-argument UI callbacks into one Function0. The integer kind picks a branch
 * in invoke, and the three Object slots hold whatever that branch captured, cast back to the
 * needed type when it runs. Most branches update Compose MutableState values, call helpers on
 * backup, recovery or mount objects, and return Unit. The branch for kind 5 instead returns the
 * value of the recovery scan. Because the slots are untyped, storing the wrong objects for a kind
 * only shows up as a ClassCastException when invoke runs. The four-argument constructor takes the
 * kind explicitly, while the three shorter ones fix kind 1, 7 or 9.
 */
package app.backup;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.Due;
import app.backup2.RunState;
import app.exfat.recovery.DeletedFile;
import app.midefen.otgmaster.MainActivity;
import app.mount.DriveScreenKt;
import app.mount.LoadValueCoroutine;
import app.mount.MountNotificationTask;
import app.mount.UsbDeviceCandidate;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionDispatcher implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;

    /**
     * Untyped captured values whose types and meaning depend entirely on kind. Some constructors
     * fill them in a different order than their parameter list.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A finished run only drops its entry, keyed by the second slot. An unfinished one
                // clears the due-job marker first and then runs the callback in the third slot.
                if (((RunState) this.first).finished) {
                    BackupActions.removeJobEntry((String) this.second);
                    break;
                } else {
                    BackupJobActions.markDueJob(null);
                    ((Function0) this.third).invoke();
                    break;
                }
            case 1:
                List entries = BackupActions.entries;
                ((MutableState) this.third).setValue(Boolean.FALSE);
                MutableStateFlow corruptJobs = BackupJobActions.corruptJobs;
                Due due2 = new Due((String) this.second, CollectionsKt.listOf(((BackupJob2) this.first).jobId), false);
                MutableStateFlow mutableStateFlow = BackupJobActions.corruptJobs;
                mutableStateFlow.getClass();
                // compareAndSet publishes the Due only while the flow holds null. If another Due
                // is still pending, this one is dropped rather than replacing it.
                mutableStateFlow.compareAndSet(null, due2);
                break;
            case 2:
                BackupActions.copyToClipboard((Context) this.first, (String) this.second);
                ((MutableState) this.third).setValue(null);
                break;
            case 3:
                Object recoveryTask2 = this.first;
                // The first slot holds a boxed kotlin Result here. throwOnFailure rethrows a
                // stored exception, and on success the same object is the task itself.
                ResultKt.throwOnFailure(recoveryTask2);
                ((RecoveryTask2) recoveryTask2).writeFileData((DeletedFile) this.second, (OutputStream) this.third, Long.MAX_VALUE);
                break;
            case 4:
                ((RecoveryTask2) this.first).writeFileData((DeletedFile) this.second, (FileOutputStream) this.third, Long.MAX_VALUE);
                break;
            case 5:
                // A fresh LongRef per call is shared with ThrottledValueUpdater together with the
                // progress state. The atomic flag from the second slot is wrapped in
                // AtomicFlagAction and passed as the scan's first argument.
                Ref.LongRef longRef = new Ref.LongRef();
                Object recoveryTask22 = this.first;
                ResultKt.throwOnFailure(recoveryTask22);
                RecoveryTask2 recoveryTask23 = (RecoveryTask2) recoveryTask22;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                AtomicFlagAction function0 = new AtomicFlagAction(atomicBoolean, 0);
                MutableState mutableState = (MutableState) this.third;
                // The only branch returning something other than Unit, so the caller receives
                // findRecoverable's result directly.
                return recoveryTask23.findRecoverable(function0, new ThrottledValueUpdater(longRef, mutableState));
            case 6:
                String volumeName = ((VolumeCandidate) this.third).label;
                // Joins the prefix and the volume label with a middle dot, for example "Disk" and
                // "Data" give "Disk · Data".
                String str2 = ((String) this.second) + " · " + volumeName;
                WeakReference weakReference = MainActivity.activityRef;
                MainActivity mainActivity = (MainActivity) this.first;
                mainActivity.getClass();
                // The message is posted through runOnUiThread, so this branch does not itself have
                // to run on the UI thread.
                mainActivity.runOnUiThread(new MountNotificationTask(mainActivity, str2, 2));
                break;
            case 7:
                ((Function0) this.third).invoke();
                // The emptiness test runs after the callback, so it sees the list as it is once
                // the callback returns. A non-empty list leaves the flag unchanged.
                if (((List) this.first).isEmpty()) {
                    DriveScreenKt.setFlag((MutableState) this.second, false);
                    break;
                }
                break;
            case 8:
                ((MutableState) this.second).setValue(null);
                ((BackupFormState) this.first).reset();
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
            case 9:
                // Uses a newline separator, no prefix or postfix, and limit -1, so every element
                // is kept and the "..." marker never appears. For example, ["a","b"] becomes a,
                // newline, b.
                String strJoinToString$default = CollectionsKt.joinToString((List) this.third, "\n", "", "", -1, "...", null);
                ((Function2) this.first).invoke(strJoinToString$default, (String) this.second);
                break;
            case 10:
                ((Function2) this.first).invoke((String) this.second, (String) this.third);
                break;
            case 11:
                Context context = (Context) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                LoadValueCoroutine loadValueCoroutine = new LoadValueCoroutine(context, mutableState2, null);
                // Launches on the scope in the first slot with default start. The returned Job is
                // not kept, so this branch cannot cancel or await the load.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadValueCoroutine);
                break;
            case 12:
                float f = DriveScreenKt.maxContentWidth;
                ((MutableState) this.second).setValue((CipherOption) this.first);
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
            case 13:
                float f2 = DriveScreenKt.maxContentWidth;
                ((MutableState) this.second).setValue((KdfOption) this.first);
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
            case 14:
                float f3 = DriveScreenKt.maxContentWidth;
                ((MutableState) this.second).setValue((UsbDeviceCandidate) this.first);
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
            default:
                float f4 = DriveScreenKt.maxContentWidth;
                ((MutableState) this.second).setValue((VolumeCandidate) this.first);
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: kind comes last and the slots are filled in argument order.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind 1, with the name in the second slot and the job in the first.
     */
    public ActionDispatcher(String str, BackupJob2 backupJob2, MutableState mutableState) {
        this.kind = 1;
        this.second = str;
        this.first = backupJob2;
        this.third = mutableState;
    }

    /**
     * Fixes kind 7, with the callback in the third slot, the list in the first and the flag state
     * in the second.
     */
    public ActionDispatcher(Function0 provider2, List list, MutableState mutableState) {
        this.kind = 7;
        this.third = provider2;
        this.first = list;
        this.second = mutableState;
    }

    /**
     * Fixes kind 9, with the text callback in the first slot, the list in the third and the string
     * in the second.
     */
    public ActionDispatcher(Function2 function2, List list, String str) {
        this.kind = 9;
        this.first = function2;
        this.third = list;
        this.second = str;
    }
}
