package app.backup;

import app.interop.Mangled;
import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupMounter;

public final class RunBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Set by create() to the object it receives.
    */
   public Object scope;

   public final Context context;

   public final BackupJob2 job;

   public RunBackupCoroutine(Context context, BackupJob2 backupJob2, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.job = backupJob2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      RunBackupCoroutine runBackupCoroutine = (RunBackupCoroutine)
              create((CoroutineScope) obj, (Continuation) obj2);
      return runBackupCoroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      RunBackupCoroutine runBackupCoroutine = new RunBackupCoroutine(this.context, this.job, continuation);
      runBackupCoroutine.scope = obj;
      return runBackupCoroutine;
   }

   // Mounts the job and wraps the outcome, success or failure, in a result
   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      final Context context = this.context;
      final BackupJob2 job = this.job;

      Object value;
      // Catching Throwable puts errors as well as exceptions into the result instead of letting
      // them propagate.
      try {
         value = BackupMounter.INSTANCE.mountJob(context, job);
      } catch (Throwable e) {
         value = ResultKt.createFailure(e);
      }

      // Both outcomes are wrapped in a Result, so invokeSuspend() returns normally either way and
      // callers must inspect the value.
      return Mangled.call(Result.class, "box-impl", value);
   }
}
