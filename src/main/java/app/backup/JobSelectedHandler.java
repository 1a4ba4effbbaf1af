package app.backup;

import app.backup2.BackupJob2;

/**
 * branch is stored but both branches behave the same.
 */
public final class JobSelectedHandler implements r3.d_2 {
   public final int branch;
   public final d.h_2 callback;
   public final U.Y_2 selectedState;


   public JobSelectedHandler(d.h_2 callback, U.Y_2 selectedState, int branch) {
      this.branch = branch;
      this.callback = callback;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.branch) {
      case 0: {
         BackupJob2 job = (BackupJob2)value;
         s3.k.e(job, "it");
         // The job is stored before callback.G runs, so the callback sees the new selection.
         this.selectedState.setValue(job);
         this.callback.G(null);
         return d3.m_2.a;
      }
      default: {
         BackupJob2 job = (BackupJob2)value;
         s3.k.e(job, "it");
         this.selectedState.setValue(job);
         this.callback.G(null);
         return d3.m_2.a;
      }
      }
   }
}
