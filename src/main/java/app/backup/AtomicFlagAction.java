/*
 * Wraps a shared AtomicBoolean as a no-argument function: kind 1 sets it to true and returns Unit,
 * while kind 0 and every other kind return its current value boxed as a Boolean.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagAction implements Function0 {

   public final AtomicBoolean flag;

   // 1 sets the flag, the other kinds read it
   public final int kind;

   public AtomicFlagAction(AtomicBoolean atomicBoolean, int i) {
      this.kind = i;
      this.flag = atomicBoolean;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Boolean.valueOf(this.flag.get());
         case 1:
            this.flag.set(true);
            return Unit.INSTANCE;
         default:
            return Boolean.valueOf(this.flag.get());
      }
   }
}
