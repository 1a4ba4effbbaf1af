package app.backup;

import java.util.Set;

public final class ThrottledValueUpdater implements r3.f_2 {

   public final U.Y_2 state;

   public final s3.u_2 lastUpdate;

   public ThrottledValueUpdater(s3.u_2 longRef, U.Y_2 mutableState) {
      this.lastUpdate = longRef;
      this.state = mutableState;
   }

   // Stores the pair only if at least 200 ms passed since the last stored one
   @Override
   public final Object l(Object obj, Object obj2) {
      Integer valueOf = (Integer) obj;
      // Unboxing throws NullPointerException if either argument is null.
      valueOf.intValue();
      Integer valueOf2 = (Integer) obj2;
      valueOf2.intValue();
      long jCurrentTimeMillis = System.currentTimeMillis();
      s3.u_2 longRef = this.lastUpdate;
      // The strict > drops a call at exactly 200 ms: with the last store at 1000, a call at 1200
      // is dropped and one at 1201 is stored.
      if (jCurrentTimeMillis - longRef.k > 200L) {
         // The time is stamped only when a pair is stored, so dropped calls do not extend the
         // window. Dropped pairs are never stored later.
         longRef.k = jCurrentTimeMillis;
         d3.f_2 pair = new d3.f_2(valueOf, valueOf2);
         Set set = CacheSupport.imageExtensions;
         this.state.setValue(pair);
      }
      return d3.m_2.a;
   }
}
