package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;
import app.provider.tasks.SemanticsLabeler;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two renderings chosen by kind. Both read the same job, context and selected-key set.
 */
public final class BackupRowContent implements r3.f_2 {

   public final BackupJob2 job;

   public final Context context;

   public final Set selectedKeys;

   // 0: button for the job, 1: column with the job's title and state
   public final int kind;

   /**
    * The argument order alone picks kind 0. Swapping the Set and job arguments switches the
    * rendering to kind 1.
    */
   public BackupRowContent(Set set, BackupJob2 backupJob, Context context) {
      this.kind = 0;
      this.selectedKeys = set;
      this.job = backupJob;
      this.context = context;
   }

   public BackupRowContent(BackupJob2 backupJob, Set set, Context context) {
      this.kind = 1;
      this.job = backupJob;
      this.selectedKeys = set;
      this.context = context;
   }

   @Override
   public final Object l(Object obj, Object obj2) {
      d3.m_2 unit = d3.m_2.a;
      U.T_2 empty = U.k.a;
      Context context = this.context;
      Set set = this.selectedKeys;
      BackupJob2 backupJob = this.job;
      g0.o_2 companion = g0.o_2.b;
      switch (this.kind) {
         case 0: {
            U.o_2 composer = (U.o_2) obj;
            // When the low two bits of obj2 equal 2 and composer.C() is true, only composer.S()
            // runs and nothing below is emitted.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               // A null set counts as not selected, so the button receives false.
               boolean zContains = set != null && set.contains(backupJob.jobId);
               composer.Y(-1952922281);
               // Built only when the slot holds the U.k.a marker, so later passes reuse the same
               // SemanticsLabeler.
               Object objRememberedValue = composer.M();
               if (objRememberedValue == empty) {
                  objRememberedValue = new SemanticsLabeler(5);
                  composer.j0(objRememberedValue);
               }
               r3.d_2 semantics = (r3.d_2) objRememberedValue;
               composer.p(false);
               g0.r_2 modifier = N0.k.a(companion, false, semantics);
               composer.Y(-1952929431);
               // The non-short-circuit OR makes both i() calls run on every pass. With || the job
               // check would be skipped whenever context reported a change.
               boolean changed = composer.i(context) | composer.i(backupJob);
               Object objRememberedValue2 = composer.M();
               // Rebuilt when context or job changed, so the click action never keeps an earlier
               // job.
               if (changed || objRememberedValue2 == empty) {
                  objRememberedValue2 = new AppStartupTask(context, backupJob, 1);
                  composer.j0(objRememberedValue2);
               }
               r3.a_2 onClick = (r3.a_2) objRememberedValue2;
               composer.p(false);
               R.t1_2.g(onClick, modifier, zContains, null, null, null, null, null, null, BackupComposables.buttonLabel, composer, 805306368, 504);
            }
            return unit;
         }
         default: {
            U.o_2 composer2 = (U.o_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
               composer2.S();
            } else {
               B.c_2 arrangement = B.k.a;
               B.z_2 measurePolicy = B.x_2.a(new B.h_2(8), g0.c_2.w, composer2, 6);
               int compoundKeyHash = composer2.P;
               U.k0_2 localMap = composer2.m();
               g0.r_2 modifier = g0.a_2.d(composer2, companion);
               F0.j_2.c.getClass();
               F0.h_2 nodeFactory = F0.i_2.b;
               // If a_3 is not a U.c_2, U.b_2.s() runs and the throw null ends the call, so no
               // node is emitted.
               if (!(composer2.a_3 instanceof U.c_2)) {
                  U.b_2.s();
                  throw null;
               }
               composer2.c0();
               // O selects between creating a node through nodeFactory and calling m0().
               if (composer2.O) {
                  composer2.l(nodeFactory);
               } else {
                  composer2.m0();
               }
               U.b_2.A(composer2, measurePolicy, F0.i_2.f);
               U.b_2.A(composer2, localMap, F0.i_2.e);
               F0.g updater = F0.i_2.g_2;
               // The updater runs when O is true or the remembered value differs from
               // compoundKeyHash.
               if (composer2.O || !s3.k.a(composer2.M(), compoundKeyHash)) {
                  r2.c_2.h(compoundKeyHash, composer2, compoundKeyHash, updater);
               }
               U.b_2.A(composer2, modifier, F0.i_2.d);
               String str = backupJob.title;
               composer2.Y(-1706229280);
               // A null title emits no text, but the Y/p(false) pair around it runs either way.
               if (str != null) {
                  R.k2_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer2.k(R.s2_2.a)).l, composer2, 0, 0, 65534);
               }
               composer2.p(false);
               R.k2_2.b(u3.a_2.T(2131689525, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
               composer2.Y(-1706224358);
               // Jobs not in the selected set get an extra hint line
               if (set != null && !set.contains(backupJob.jobId)) {
                  ConcurrentHashMap.KeySetView keySet = BackupScheduler2.attachJobIds;
                  // With a null set no hint is shown, although case 0 treats a null set as not
                  // selected.
                  String string_3 = u3.a_2.U(2131689523, new Object[]{BackupScheduler2.describeDisconnected(context, backupJob)}, composer2);
                  long jM0 = ((R.b0_2) composer2.k(R.d0_2.a)).w;
                  composer2.Y(-1706216361);
                  Object objRememberedValue = composer2.M();
                  if (objRememberedValue == empty) {
                     objRememberedValue = new SemanticsLabeler(7);
                     composer2.j0(objRememberedValue);
                  }
                  r3.d_2 semantics = (r3.d_2) objRememberedValue;
                  composer2.p(false);
                  R.k2_2.b(string_3, N0.k.a(companion, false, semantics), jM0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131064);
               }
               composer2.p(false);
               composer2.p(true);
            }
            return unit;
         }
      }
   }
}
