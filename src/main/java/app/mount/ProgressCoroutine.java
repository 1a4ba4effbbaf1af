/*
 * The activity, drive, filesystem option, count and job id are captured at construction and copied
 * into each new instance by create. invoke can therefore rebuild the coroutine for every
 * continuation and run its body immediately. The message combines the drive's display name, the
 * option's label and the count.
 */
package app.mount;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.backup.DriveOperation;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import volume.format.FsOption;

/**
 * Runs once with no suspension: announces that a format finished and sets the dialog state for
 * the job.
 */
public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final FsOption item;
    public final String jobId;
    public final int count;
    public final MountedDrive state;

    public ProgressCoroutine(MainActivity mainActivity, MountedDrive mountedDrive, FsOption fsOption, int count, String jobId, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.state = mountedDrive;
        this.item = fsOption;
        this.count = count;
        this.jobId = jobId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressCoroutine(this.activity, this.state, this.item, this.count, this.jobId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create runs on every invoke, so one instance can be launched repeatedly without sharing
        // continuation state.
        ProgressCoroutine coroutine = (ProgressCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed result carries an exception; with the Unit passed
        // by invoke it returns normally.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // count is boxed so it can fill the third format argument, after the display name and the
        // label.
        mainActivity.showMessage(mainActivity.getString(R.string.format_done_message, this.state.displayName, this.item.label, new Integer(this.count)));
        String string = mainActivity.getString(R.string.format_done_state, this.item.label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The dialog state is replaced with the job id, the "formatted as" text and a fraction of 1.0.
        mainActivity.pendingDialogMessage.setValue(new DriveOperation(this.jobId, string, new Float(1.0f), true, 16));
        return Unit.INSTANCE;
    }
}
