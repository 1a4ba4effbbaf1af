/*
 * Coroutine step that clears the keep-screen-on window flag of the given activity, so the screen
 * can time out again; invoke builds a fresh instance through create and runs its body at once.
 */
package app.mount;

import kotlin.ResultKt;

import app.midefen.otgmaster.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearKeepScreenOnAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public ClearKeepScreenOnAction(MainActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // create copies only the activity, so each run gets its own continuation.
      ClearKeepScreenOnAction action = (ClearKeepScreenOnAction) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearKeepScreenOnAction(this.activity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before the window is touched.
      ResultKt.throwOnFailure(result);
      // 128 is FLAG_KEEP_SCREEN_ON
      this.activity.getWindow().clearFlags(128);
      return Unit.INSTANCE;
   }
}
