/*
 * Suspend lambda that runs one RecoveryScanner call, handing it the captured path, volume, cancel
 * flag, drive and the five dialog states, plus itself as continuation. create copies every
 * captured value into a new instance bound to the given completion, and invoke builds that copy
 * and starts it. invokeSuspend is a two-step state machine driven by label: step 0 starts the
 * scan, and step 1 picks the result back up after the scan has suspended. The states stay shared
 * with the composable that built the effect.
 */
package app.backup;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicBoolean;

import app.mount.MountedDrive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect of the recover dialog: runs the deleted-file scan (RecoveryScanner) once for the dialog
 * and fills the dialog's states with its outcome.
 */
public final class ListFilesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String rootPath;
    public final Object volume;
    public final AtomicBoolean cancelled;
    public final MutableState progressState;
    public final MountedDrive drive;
    public final MutableState filesState;
    public final MutableState recoverableState;
    public final MutableState stoppedState;
    public final MutableState errorState;
    /**
     * Resume point of the state machine: 0 before the scan is started, 1 once RecoveryScanner has
     * been called; any other value is rejected below.
     */
    public int label;

    public ListFilesEffect(String rootPath, Object volume, AtomicBoolean cancelled, MutableState progressState, MountedDrive drive,
            MutableState filesState, MutableState recoverableState, MutableState stoppedState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.rootPath = rootPath;
        this.volume = volume;
        this.cancelled = cancelled;
        this.progressState = progressState;
        this.drive = drive;
        this.filesState = filesState;
        this.recoverableState = recoverableState;
        this.stoppedState = stoppedState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ListFilesEffect(this.rootPath, this.volume, this.cancelled, this.progressState, this.drive, this.filesState,
                this.recoverableState, this.stoppedState, this.errorState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListFilesEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Marker that a suspending call returns when it has not finished yet; comparing against it
        // decides whether to return now and be resumed later.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                // Set before the call, so that a resumption after suspension lands in case 1
                // instead of starting a second scan.
                this.label = 1;
                // Passing this as the continuation makes the scanner resume this object when it
                // completes.
                if (RecoveryScannerKt.RecoveryScanner(this.rootPath, this.volume, this.cancelled, this.progressState, this.drive,
                        this.filesState, this.recoverableState, this.stoppedState, this.errorState, this) == suspended) {
                    return suspended;
                }
                break;
            // Reached only after the scanner suspended and later resumed this object; a failure
            // carried in value is rethrown here.
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
