package app.mount;

import app.midefen.otgmaster.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears the keep-screen-on flag from the activity window. Clearing a flag
 * that is not set leaves the window flags as they were.
 */
public final class ClearKeepScreenOnAction extends SuspendLambda implements Function2 {
   public final MainActivity activity;

   public ClearKeepScreenOnAction(MainActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      ClearKeepScreenOnAction action = (ClearKeepScreenOnAction) m((Continuation) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   /**
    * Each run gets a new instance that holds only the activity.
    */
   @Override
   public final Continuation m(Continuation completion, Object value) {
      return new ClearKeepScreenOnAction(this.activity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      x0.c_2.D0(result);
      // 128 is FLAG_KEEP_SCREEN_ON
      this.activity.getWindow().clearFlags(128);
      return Unit.INSTANCE;
   }
}
