/*
 * Adapts one lifecycle event callback to two possible targets, chosen by kind. Kind 0 forwards
 * each event to a function. Any other kind switches a saved-state registry's permission to save on
 * ON_START and off on ON_STOP.
 */
package ui;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
   /**
    * 0 selects forwarding to a function; every other value selects the registry.
    */
   public final int kind;
   public final Object target;

   public LifecycleObserverAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (this.kind) {
         case 0:
            ((Function1)this.target).invoke(event);
            return;
         default:
            SavedStateRegistryImpl tracker = (SavedStateRegistryImpl)this.target;
            // Throws when the target is null, before any event is handled.
            Intrinsics.checkNotNullParameter(tracker, "this$0");
            // Only ON_START and ON_STOP change whether the registry may save state; every other event leaves it as it was.
            if (event == Lifecycle.Event.ON_START) {
               tracker.setAllowingSavingState$savedstate_release(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
               tracker.setAllowingSavingState$savedstate_release(false);
            }
            return;
      }
   }
}
