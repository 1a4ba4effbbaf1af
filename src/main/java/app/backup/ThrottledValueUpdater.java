/*
 * Throttles a stream of integer pairs into a Compose state: a pair is stored only when enough time
 * has passed since the previous stored one, with that time kept in a shared LongRef.
 */
package app.backup;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Set;

public final class ThrottledValueUpdater implements Function2 {

   public final MutableState state;

   public final Ref.LongRef lastUpdate;

   public ThrottledValueUpdater(Ref.LongRef longRef, MutableState mutableState) {
      this.lastUpdate = longRef;
      this.state = mutableState;
   }

   // Stores the pair only if at least 200 ms passed since the last stored one
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Integer valueOf = (Integer) obj;
      valueOf.intValue();
      Integer valueOf2 = (Integer) obj2;
      valueOf2.intValue();
      long jCurrentTimeMillis = System.currentTimeMillis();
      Ref.LongRef longRef = this.lastUpdate;
      // Strictly more than 200 ms: if the last store was at 1000, a call at 1200 is dropped and
      // one at 1201 is stored.
      if (jCurrentTimeMillis - longRef.element > 200L) {
         longRef.element = jCurrentTimeMillis;
         Pair pair = new Pair(valueOf, valueOf2);
         Set set = FileThumbnails.imageExtensions;
         this.state.setValue(pair);
      }
      return Unit.INSTANCE;
   }
}
