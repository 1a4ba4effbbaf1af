/*
 * Stores the chosen BackupJob2 in selectedState and then launches the activity result launcher
 * with a null input. Both branch values run the same steps.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.backup2.BackupJob2;

public final class JobSelectedHandler implements Function1 {
   /**
    * Only picks a switch case in invoke, and both cases behave the same.
    */
   public final int branch;
   public final ManagedActivityResultLauncher callback;
   public final MutableState selectedState;


   public JobSelectedHandler(ManagedActivityResultLauncher callback, MutableState selectedState, int branch) {
      this.branch = branch;
      this.callback = callback;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.branch) {
      case 0: {
         BackupJob2 job = (BackupJob2)value;
         // A null job fails checkNotNullParameter before any state changes or any launch happens.
         Intrinsics.checkNotNullParameter(job, "it");
         // The job is stored before callback.launch runs, so the callback sees the new selection.
         this.selectedState.setValue(job);
         this.callback.launch(null);
         return Unit.INSTANCE;
      }
      default: {
         BackupJob2 job = (BackupJob2)value;
         Intrinsics.checkNotNullParameter(job, "it");
         this.selectedState.setValue(job);
         // Same order as branch 0: the state is stored, then the launcher is launched.
         this.callback.launch(null);
         return Unit.INSTANCE;
      }
      }
   }
}
