/*
 * Reports a failed mount on a coroutine. It shows a message naming the device and the reason, then
 * posts a finished DriveOperation carrying a failure summary to pendingDialogMessage. Last, it
 * asks the activity to refresh its USB state with false.
 */
package app.mount;

import kotlin.ResultKt;

import app.backup.DriveOperation;
import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public final String deviceName;

   public final Exception error;

   public ShowErrorAction(MainActivity activity, String deviceName, Exception error, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.deviceName = deviceName;
      this.error = error;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      ShowErrorAction action = (ShowErrorAction) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String deviceName = this.deviceName;
      Exception error = this.error;
      return new ShowErrorAction(this.activity, deviceName, error, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Throwable error = this.error;
      String message = error.getMessage();
      // An exception without a message is named by its class instead; for example, a bare
      // IllegalStateException gives the reason IllegalStateException.
      String reason = message == null ? error.getClass().getSimpleName() : message;
      Object[] args = new Object[]{this.deviceName, reason};
      MainActivity activity = this.activity;
      String text = activity.getString(R.string.toast_volume_error, args);
      Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
      activity.showMessage(text);
      String summaryReason = error.getMessage();
      // The summary applies the same fallback, reading the message a second time.
      String summary = activity.getString(R.string.live_summary_mount_failed, summaryReason == null ? error.getClass().getSimpleName() : summaryReason);
      String deviceName = this.deviceName;
      // The operation has empty step text and no progress value; only the device name and the
      // summary describe it.
      DriveOperation operation = new DriveOperation(deviceName, "", null, true, summary);
      activity.pendingDialogMessage.setValue(operation);
      // The refresh comes last, after both the message and the dialog state are set.
      activity.refreshUsbState(false);
      return Unit.INSTANCE;
   }
}
