/*
 * Coroutine body run after a successful mount. It calls publishMounted, then formats a string
 * resource from the candidate's label and the name of the detected file system. invoke uses create
 * to build a fresh job bound to the given continuation, runs it once with Unit, and returns Unit.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;
import detect.DetectedFileSystem;
import app.privolia.VolumeCandidate;

public final class ShowMountedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This callback is invoked once per run, before any text is formatted.
     */
    public final Function0 publishMounted;
    public final MainActivity activity;
    public final VolumeCandidate device;
    public final DetectedFileSystem volume;

    public ShowMountedJob(Function0 provider, MainActivity mainActivity, VolumeCandidate volumeCandidate, DetectedFileSystem deviceName, Continuation continuation) {
        super(2, continuation);
        this.publishMounted = provider;
        this.activity = mainActivity;
        this.device = volumeCandidate;
        this.volume = deviceName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ShowMountedJob job = (ShowMountedJob) create(p1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four captured values move into the new job unchanged, including the same callback
        // instance.
        return new ShowMountedJob(this.publishMounted, this.activity, this.device, this.volume, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.publishMounted.invoke();
        // The label comes first and the volume name second, matching the order of the format
        // arguments.
        String string = this.activity.getString(2131689873, new Object[]{this.device.label, this.volume.getName()});
        // This check follows publishMounted, so a failure here does not undo what publishMounted
        // already did.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return Unit.INSTANCE;
    }
}
