package app.backup;

import android.content.Context;
import android.net.Uri;

/**
 * Starts backup verification for folderUri.
 */
public final class BackupStartAction implements r3.a_2 {
   public final Context context;
   public final Uri folderUri;
   public final C3.x_2 scope;
   public final U.Y_2 flagState;
   public final r3.d_2 onDone;
   public final U.Y_2 uriListState;
   public final U.Y_2 busyState;
   public final U.Y_2 passwordState;


   public BackupStartAction(C3.x_2 scope, U.Y_2 flagState, U.Y_2 uriListState, U.Y_2 passwordState, U.Y_2 busyState, Context context, Uri folderUri, r3.d_2 onDone) {
      this.scope = scope;
      this.flagState = flagState;
      this.context = context;
      this.folderUri = folderUri;
      this.uriListState = uriListState;
      this.passwordState = passwordState;
      this.busyState = busyState;
      this.onDone = onDone;
   }

   @Override
   public final Object c() {
      Boolean started = Boolean.TRUE;
      U.Y_2 flagState = this.flagState;
      // flagState is set to true before the job launches, so it already reads true when the job
      // starts. The job receives flagState and onDone.
      flagState.setValue(started);
      C3.z_2.t(this.scope, null, 0, new VerifyBackupJob(this.context, this.folderUri, this.uriListState, this.passwordState, this.busyState, this.onDone, flagState, null), 3);
      return d3.m_2.a;
   }
}
