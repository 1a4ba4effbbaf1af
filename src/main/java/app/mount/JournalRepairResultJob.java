/*
 * Reports the outcome of a journal replay for one mounted drive to the activity. The captured
 * result is either a JournalReplayResult or a Result.Failure. Success shows a formatted message
 * and posts a Pair with TRUE to messageEvent. Failure logs the throwable, shows a message and
 * posts a Pair with FALSE. Both outcomes then raise pendingJobs, refresh the mounted state and
 * notify observers of the documents provider's roots URI.
 */
package app.mount;

import androidx.compose.runtime.MutableIntState;
import app.interop.Mangled;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.provider.DocumentsContract;
import android.util.Log;

import app.ext4.JournalReplayResult;
import app.midefen.otgmaster.MainActivity;

public final class JournalRepairResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boxed Result value, read with instanceof for success and with exceptionOrNull for failure,
     * so only one of the two branches in invokeSuspend runs.
     */
    public final Object $result;
    public final MainActivity $this_this_$iv;
    public final MountedDrive $drive;

    public JournalRepairResultJob(Object result, MainActivity $this_this_$iv, MountedDrive $drive, Continuation continuation) {
        super(2, continuation);
        this.$result = result;
        this.$this_this_$iv = $this_this_$iv;
        this.$drive = $drive;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // A result that is not a Result.Failure is taken as a JournalReplayResult. Its message holds the drive's
        // display name, transaction count and block count, e.g. "Data", 4, 128.
        if(!(this.$result instanceof Result.Failure)) {
            Object[] printargs = new Object[3];
            printargs[0] = this.$drive.displayName;
            printargs[1] = Integer.valueOf(((JournalReplayResult)
                    this.$result).transactionCount);
            printargs[2] = Integer.valueOf(((JournalReplayResult)
                    this.$result).blockCount);
            String string = this.$this_this_$iv.getString(2131689841, printargs);
            this.$this_this_$iv.showMessage(string);

            // A second string goes to messageEvent as a separate notice, paired with TRUE for
            // success.
            Pair pair = new Pair(this.$this_this_$iv.getString(2131690052), Boolean.TRUE);
            (this).$this_this_$iv.messageEvent.setValue(
                    pair);
        }
        // The failure branch runs when Result.exceptionOrNull returns a throwable for the result. That throwable
        // is logged with the tag "OTGMaster".
        Throwable it = (Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", this.$result);
        if(it != null) {
            Log.e("OTGMaster", "journal repair failed", it);
            String drv = this.$drive.displayName;
            String msg = it.getMessage();
            // A throwable without a message falls back to its simple class name, so an
            // IllegalStateException with no text shows as IllegalStateException.
            if(msg == null) {
                msg = it.getClass().getSimpleName();
            }
            String string = this.$this_this_$iv.getString(2131689839, drv, msg);
            this.$this_this_$iv.showMessage(string);
            Pair pair2 = new Pair(this.$this_this_$iv.getString(2131690051), Boolean.FALSE);
            (this).$this_this_$iv.messageEvent.setValue(pair2);
        }
        // Runs for both outcomes: the counter goes up by one per finished repair, e.g. from 2 to
        // 3.
        MutableIntState mutableIntState = this.$this_this_$iv.pendingJobs;
        mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        (this).$this_this_$iv.updateMountedState();
        // Content observers of the documents provider's roots URI are told it changed, after the
        // mounted state has been updated.
        this.$this_this_$iv.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"), null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((JournalRepairResultJob)
                create((CoroutineScope) obj, (Continuation) obj2)
        ).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JournalRepairResultJob job = new JournalRepairResultJob(
                this.$result,
                this.$this_this_$iv,
                this.$drive,
                continuation
        );
        return job;
    }
}
