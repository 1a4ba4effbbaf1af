/*
 * Coroutine body that records a backup job as corrupted. It stores the error's message on the job
 * in the backup store and logs a line naming the job and the reason. It then reloads the job and
 * sends a corruption notification for it. The message falls back to a fixed text when the error
 * has none.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Build;

import app.backup2.BackupJob2;
import app.backup2.BackupJobActions;
import app.backup2.BackupPasswordStore;
import app.backup2.CopyManifests;
import app.backup2.JobStore;
import app.mount.AppLog;

/**
 * invoke() builds a fresh copy through create() and runs invokeSuspend() on that copy, never on this instance.
 */
public final class CorruptBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Context context;

   public final BackupJob2 job;

   /**
    * Failure whose message becomes the stored and logged reason.
    */
   public final Throwable error;

   public CorruptBackupCoroutine(Context context, BackupJob2 backupJob2, Throwable th, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.job = backupJob2;
      this.error = th;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // create() copies the context, job and error into the new instance, which runs to the end at
      // once because its body never suspends.
      CorruptBackupCoroutine corruptBackupCoroutine = (CorruptBackupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
      Unit aVar = Unit.INSTANCE;
      corruptBackupCoroutine.invokeSuspend(aVar);
      return aVar;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new CorruptBackupCoroutine(this.context, this.job, this.error, continuation);
   }

   // Marks the job as corrupted, logs it and notifies about the stored job
   @Override
   public final Object invokeSuspend(Object obj) {
      // Rethrows if the resumed value is a failure, before any store is touched.
      ResultKt.throwOnFailure(obj);
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "context");
      CopyManifests companion = JobStore.helper;
      JobStore store = companion.getBackupStore(context);
      new BackupPasswordStore(context);
      StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
      String string = error.getMessage();
      if (string == null) string = "the backup is damaged";

      BackupJob2 job = this.job;
      Intrinsics.checkNotNullParameter(job, "job");
      BackupSemanticsLambda semantics = new BackupSemanticsLambda(string, 17);
      // Updates the stored job with this id through a lambda carrying the reason text.
      store.updateJob(job.jobId, semantics);
      StringBuilder sb = new StringBuilder("Backup \"");
      sb.append(job.name);
      sb.append("\" is corrupted: ");
      sb.append(string);
      AppLog.INSTANCE.emit(sb.toString());
      // Reloads the job after the update so the notification sees the stored state; if the job is
      // gone, no notification is sent.
      BackupJob2 storedJob = companion.getBackupStore(context).findJob(job.jobId);
      if (storedJob != null) BackupJobActions.notifyBackupCorrupt(context, storedJob);
      return Unit.INSTANCE;
   }
}
