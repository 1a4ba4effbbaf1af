package app.backup;

import app.backup2.BackupJob2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The actions of the job cards (restore, show password, remove, set password, choose the folder
 * again, run now) and the id of the job whose run is being started.
 */
public final class NodeHolder {
   public final Function1<BackupJob2, Unit> onRestore;
   public final Function1<BackupJob2, Unit> onShowPassword;
   public final Function1<BackupJob2, Unit> onRemove;
   public final Function1<BackupJob2, Unit> onSetPassword;
   public final Function1<BackupJob2, Unit> onRelocate;
   public final Function1<BackupJob2, Unit> onRunNow;
   public final State runningJobId;

   /**
    * All six callbacks have the same type, so swapped arguments still compile.
    */
   public NodeHolder(Function1 onRestore, Function1 onShowPassword, Function1 onRemove, Function1 onSetPassword, Function1 onRelocate, Function1 onRunNow, MutableState runningJobId) {
      this.onRestore = onRestore;
      this.onShowPassword = onShowPassword;
      this.onRemove = onRemove;
      this.onSetPassword = onSetPassword;
      this.onRelocate = onRelocate;
      this.onRunNow = onRunNow;
      this.runningJobId = runningJobId;
   }
}
