/*
 * Handles the result of a folder pick. For a non-null Uri it tries to keep a persistable
 * permission and logs any failure under the "backup-grant" tag. It then sets the grant state to
 * true and launches RestoreBackupJob in the given scope with the same context, uri, callback and
 * states. A null Uri leaves every state untouched and only returns Unit.
 */
package app.backup;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.interop.Mangled;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import app.mount.AppLog;

public final class BackupFolderPickedHandler implements Function1 {
   public final MutableState grantedState;
   public final Context context;
   public final Function1 onFolderChosen;
   public final MutableState backupFlagState;
   public final MutableState errorState;
   public final CoroutineScope scope;


   public BackupFolderPickedHandler(CoroutineScope scope, Context context, MutableState grantedState, Function1 onFolderChosen, MutableState backupFlagState, MutableState errorState) {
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
      Unit unit = Unit.INSTANCE;
      if(uri != null) {
         Object result;
         // The try stores Unit on success and wraps a failure with createFailure. Because of this,
         // the exceptionOrNull lookup below yields a Throwable only in the failure case.
         try {
            context.getContentResolver().takePersistableUriPermission(uri, 1);
            result = unit;
         } catch (Throwable error) {
            result = ResultKt.createFailure(error);
         }

         Throwable failure = (Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", result);
         if(failure != null) {
            AppLog log = AppLog.INSTANCE;
            log.logFailure("backup-grant", "Could not keep access to the chosen folder", failure);
         }

         // grantedState becomes true even when keeping the permission failed, so the restore job
         // is still launched after a logged failure.
         Boolean granted = Boolean.TRUE;
         MutableState grantedState = this.grantedState;
         grantedState.setValue(granted);
         // EmptyCoroutineContext adds nothing to the scope's context. The job gets grantedState
         // and the other states so that it can update them itself.
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> RestoreBackupJobKt.RestoreBackupJob(context, uri, this.onFolderChosen, grantedState, this.backupFlagState, this.errorState, (Continuation) continuation));
      }

      return unit;
   }
}
