/*
 * Coroutine body that either restores volumes staged on the activity or shows a string-resource
 * message when nothing was reported. invoke builds a fresh copy through create and runs its
 * invokeSuspend at once. create carries the activity, the flag and the opener over unchanged. The
 * body reads the activity's stagedVolumes and the opener's reports, and it does not suspend.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;
import app.usb.storage.UsbStorageOpener;

public final class CheckDrivesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * When this is true the empty-reports message is never shown. Only false lets that branch run.
     */
    public final boolean hasNoDrives;
    public final UsbStorageOpener state;

    public CheckDrivesSuspend(MainActivity mainActivity, boolean hasNoDrives, UsbStorageOpener usbStorageOpener, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.hasNoDrives = hasNoDrives;
        this.state = usbStorageOpener;
    }

    /**
     * Runs invokeSuspend at once on a fresh copy and always returns Unit.INSTANCE, whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CheckDrivesSuspend task = (CheckDrivesSuspend) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckDrivesSuspend(this.activity, this.hasNoDrives, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so a failed resume never reaches the
        // checks below.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // Staged volumes come first. If any exist they are restored, and the message is skipped
        // even when reports is empty.
        if (!mainActivity.stagedVolumes.isEmpty()) {
            mainActivity.restoreStagedVolumes();
        } else if (!this.hasNoDrives && this.state.reports.isEmpty()) {
            // Reached only when stagedVolumes is empty, hasNoDrives is false and reports is empty.
            String string = mainActivity.getString(2131689812);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            mainActivity.showMessage(string);
        }
        return Unit.INSTANCE;
    }
}
