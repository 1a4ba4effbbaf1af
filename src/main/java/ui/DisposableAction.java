/*
 * Supplies the cleanup that runs when a disposable effect is disposed, with the action chosen by
 * kind. Kind 0 runs a callback and then removes a lifecycle observer from its owner. Any other
 * kind takes a saveable state registry off the holder's registry map and stores what it saves into
 * the holder's state map.
 */
package ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.collection.MutableScatterMap;

public final class DisposableAction implements DisposableEffectResult {
   public final int kind;
   public final Object value;
   public final Object owner;
   public final Object key;

   public DisposableAction(Object value, Object owner, Object key, int kind) {
      // 0 selects the callback-and-observer cleanup; every other value selects the registry save.
      this.kind = kind;
      this.value = value;
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            ((Function0)this.value).invoke();
            ((LifecycleOwner)this.owner).getLifecycle().removeObserver((LifecycleEventObserver)this.key);
            return;
         default:
            d0.f_2 holder = (d0.f_2)this.value;
            MutableScatterMap registries = holder.b;
            Object stateKey = this.owner;
            Object current = registries.get(stateKey);
            SaveableStateRegistry registry = (SaveableStateRegistry)this.key;
            // Only the registry still registered under this key saves its state.
            if (current == registry) {
               // Removed before saving, so this registry is no longer listed once its state is
               // taken.
               registries.remove(stateKey);
               Map saved = registry.performSave();
               boolean empty = saved.isEmpty();
               Map states = holder.a;
               // An empty save deletes any earlier entry for the key instead of storing an empty
               // map.
               if (empty) {
                  states.remove(stateKey);
               } else {
                  states.put(stateKey, saved);
               }
            }
            return;
      }
   }
}
