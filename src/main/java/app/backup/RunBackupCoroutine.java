package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupMounter;

public final class RunBackupCoroutine extends j3.i_2 implements r3.f_2 {

   /**
    * Set by m() to the object it receives.
    */
   public Object scope;

   public final Context context;

   public final BackupJob2 job;

   public RunBackupCoroutine(Context context, BackupJob2 backupJob2, h3.d_2 continuation) {
      super(2, continuation);
      this.context = context;
      this.job = backupJob2;
   }

   @Override
   public final Object l(Object obj, Object obj2) {
      RunBackupCoroutine runBackupCoroutine = (RunBackupCoroutine)
              m((h3.d_2) obj2, (C3.x_2) obj);
      return runBackupCoroutine.o(d3.m_2.a);
   }

   @Override
   public final h3.d_2 m(h3.d_2 continuation, Object obj) {
      RunBackupCoroutine runBackupCoroutine = new RunBackupCoroutine(this.context, this.job, continuation);
      runBackupCoroutine.scope = obj;
      return runBackupCoroutine;
   }

   // Mounts the job and wraps the outcome, success or failure, in a result
   @Override
   public final Object o(Object obj) {
      x0.c_2.D0(obj);
      final Context context = this.context;
      final BackupJob2 job = this.job;

      Object value;
      // Catching Throwable puts errors as well as exceptions into the result instead of letting
      // them propagate.
      try {
         value = BackupMounter.INSTANCE.mountJob(context, job);
      } catch (Throwable e) {
         value = x0.c_2.m(e);
      }

      // Both outcomes are wrapped in d3.i_2, so o() returns normally either way and callers must
      // inspect the value.
      return new d3.i_2(value);
   }
}
