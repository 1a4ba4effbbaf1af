package app.backup;

import android.content.Context;
import android.net.Uri;
import app.mount.AppLog;

/**
 * Handles the folder picked for a restore. A null uri does nothing and just returns unit.
 */
public final class BackupFolderPickedHandler implements r3.d_2 {
   public final U.Y_2 grantedState;
   public final Context context;
   public final r3.d_2 onFolderChosen;
   public final U.Y_2 backupFlagState;
   public final U.Y_2 errorState;
   public final C3.x_2 scope;


   public BackupFolderPickedHandler(C3.x_2 scope, Context context, U.Y_2 grantedState, r3.d_2 onFolderChosen, U.Y_2 backupFlagState, U.Y_2 errorState) {
      this.scope = scope;
      this.context = context;
      this.grantedState = grantedState;
      this.onFolderChosen = onFolderChosen;
      this.backupFlagState = backupFlagState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke(Object value) {
      Uri uri = (Uri)value;
      Context context = this.context;
      d3.m_2 unit = d3.m_2.a;
      if(uri != null) {
         Object result;
         try {
            // Flag 1 asks to keep read access only.
            context.getContentResolver().takePersistableUriPermission(uri, 1);
            result = unit;
         } catch (Throwable error) {
            result = x0.c_2.m(error);
         }

         Throwable failure = d3.i_2.a(result);
         // A failed grant is only logged. grantedState is still set to true and the restore job
         // still starts.
         if(failure != null) {
            AppLog log = AppLog.INSTANCE;
            log.logFailure("backup-grant", "Could not keep access to the chosen folder", failure);
         }

         Boolean granted = Boolean.TRUE;
         U.Y_2 grantedState = this.grantedState;
         grantedState.setValue(granted);
         // The job receives grantedState after it has been set to true.
         C3.z_2.t(this.scope, null, 0, new RestoreBackupJob(context, uri, this.onFolderChosen, grantedState, this.backupFlagState, this.errorState, null), 3);
      }

      return unit;
   }
}
