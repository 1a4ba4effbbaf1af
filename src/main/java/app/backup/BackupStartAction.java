/*
 * Zero-argument action that sets flagState to true and then launches VerifyBackupJob in the given
 * scope. The job is passed the context, the folder URI, the URI list, password and busy states,
 * onDone and flagState itself. The flag is set before launch, so it is already true when the job
 * begins.
 */
package app.backup;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.net.Uri;

public final class BackupStartAction implements Function0 {
   public final Context context;
   public final Uri folderUri;
   public final CoroutineScope scope;
   public final MutableState flagState;
   public final Function1 onDone;
   public final MutableState uriListState;
   public final MutableState busyState;
   public final MutableState passwordState;


   public BackupStartAction(CoroutineScope scope, MutableState flagState, MutableState uriListState, MutableState passwordState, MutableState busyState, Context context, Uri folderUri, Function1 onDone) {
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
   public final Object invoke() {
      Boolean started = Boolean.TRUE;
      MutableState flagState = this.flagState;
      // Setting the flag first means the state is true even before the coroutine is scheduled.
      flagState.setValue(started);
      // launch with CoroutineStart.DEFAULT returns at once, so invoke does not wait for the job
      // and returns Unit straight away.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> VerifyBackupJobKt.VerifyBackupJob(this.context, this.folderUri, this.uriListState, this.passwordState, this.busyState, this.onDone, flagState, (Continuation) continuation));
      return Unit.INSTANCE;
   }
}
