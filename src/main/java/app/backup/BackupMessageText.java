package app.backup;

import app.backup2.BackupJob2;
import app.provider.tasks.SemanticsLabeler;

/**
 * Both kinds format a string with the job's name. Only kind 0 attaches a semantics modifier.
 */
public final class BackupMessageText implements r3.f_2 {

   public final BackupJob2 job;

   public final int kind;

   public BackupMessageText(BackupJob2 backupJob, int i) {
      this.kind = i;
      this.job = backupJob;
   }

   @Override
   public final Object l(Object obj, Object obj2) {
      BackupJob2 backupJob = this.job;
      switch (this.kind) {
         case 0: {
            U.o_2 composer = (U.o_2) obj;
            int iIntValue = ((Number) obj2).intValue();
            // When the low two bits equal 2 and C() is true, it returns before any text is
            // emitted.
            if ((iIntValue & 3) == 2) {
               if (composer.C()) {
                  composer.S();
                  return d3.m_2.a;
               }
            }
            String string = u3.a_2.U(2131689526, new Object[]{backupJob.name}, composer);
            g0.o_2 companion = g0.o_2.b;
            composer.Y(-1952954122);
            // Created once and reused for as long as the slot holds it.
            Object objRememberedValue = composer.M();
            if (objRememberedValue == U.k.a) {
               objRememberedValue = new SemanticsLabeler(6);
               composer.j0(objRememberedValue);
            }
            r3.d_2 semantics = (r3.d_2) objRememberedValue;
            composer.p(false);
            R.k2_2.b(string, N0.k.a(companion, false, semantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            return d3.m_2.a;
         }
         // Every kind other than 0 lands here, not only 1.
         default: {
            U.o_2 composer2 = (U.o_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer2.C()) {
                  composer2.S();
                  return d3.m_2.a;
               }
            }
            R.k2_2.b(u3.a_2.U(2131689532, new Object[]{backupJob.name}, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            return d3.m_2.a;
         }
      }
   }
}
