/*
 * Runs when a folder picker returns. Both modes first read and clear the job held in pendingUri.
 * For a non-null Uri, they then try to keep a persistable read/write grant and log the failure
 * rather than stop if that fails. Mode 0 scans the job's history from JobStore for the snapshot
 * with the largest time, starts a restore through BackupManager labelled with the job name and a
 * dotted timestamp, then calls BackupJobActions.markDueJob. Other modes store an EntryMapper for
 * the Uri as the job's destination and log the folder's display path.
 */
package app.backup;

import app.interop.Mangled;
import kotlin.Result;
import app.text.StringFormatter;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.backup2.JobStore;
import app.backup2.BackupJob2;
import app.backup2.SnapshotSummary;
import app.backup2.RestoreRequest;
import app.backup2.BackupManager;
import app.backup2.BackupJobActions;
import app.backup2.VolumeInfo;
import app.mount.AppLog;

/**
 * Handles the tree Uri picked for the pending job: keeps a persistable grant for it, then either
 * starts a restore from the job's newest snapshot (mode 0) or sets the job's backup folder.
 * A null Uri only clears the pending job.
 */
public final class FolderPickCallback implements Function1 {
   /**
    * 0 selects restore; any other value selects setting the folder.
    */
   public final int mode;
   public final JobStore backupRepository;
   public final Context appContext;
   /**
    * Holds the BackupJob2 that is waiting for a folder, or null; invoke reads it and clears it.
    */
   public final MutableState pendingUri;

   public FolderPickCallback(JobStore backupRepository, Context appContext, MutableState pendingUri, int mode) {
      this.mode = mode;
      this.backupRepository = backupRepository;
      this.appContext = appContext;
      this.pendingUri = pendingUri;
   }

   @Override
   public final Object invoke(Object result) {
      JobStore backupRepository = this.backupRepository;
      Unit unit = Unit.INSTANCE;
      MutableState pendingUri = this.pendingUri;
      Context appContext = this.appContext;
      Uri uri = (Uri)result;
      switch (this.mode) {
         case 0: {
            BackupJob2 job = (BackupJob2)pendingUri.getValue();
            if (job != null) {
               // Cleared before the Uri is checked, so a cancelled pick (null Uri) also drops the
               // pending job, and a second result finds no job.
               pendingUri.setValue(null);
               if (uri != null) {
                  Object grantResult;
                  try {
                     // 3 = read and write grant flags
                     appContext.getContentResolver().takePersistableUriPermission(uri, 3);
                     grantResult = unit;
                  } catch (Throwable failure) {
                     // Any Throwable becomes a failed Result so it can be logged below; the
                     // restore still goes ahead with the Uri.
                     grantResult = ResultKt.createFailure(failure);
                  }

                  // Returns the caught Throwable, or null when grantResult is Unit.
                  Throwable grantError = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", grantResult));
                  if (grantError != null) {
                     AppLog.INSTANCE.logFailure("backup-grant", "Could not keep access to the chosen folder", grantError);
                  }

                  String jobId = job.jobId;
                  // Pick the snapshot with the latest time.
                  Object newest = null;
                  Iterator iterator = backupRepository.loadHistory(jobId).iterator();
                  // An empty history leaves newest null. Only a strictly greater time replaces the
                  // current pick, so among ties the first is kept: for times 100, 300, 300, the
                  // first 300 wins.
                  if (iterator.hasNext()) {
                     newest = iterator.next();
                     if (iterator.hasNext()) {
                        long newestTime = ((SnapshotSummary)newest).time;

                        do {
                           Object candidate = iterator.next();
                           long candidateTime = ((SnapshotSummary)candidate).time;
                           if (newestTime < candidateTime) {
                              newest = candidate;
                              newestTime = candidateTime;
                           }
                        } while(iterator.hasNext());
                     }
                  }

                  SnapshotSummary snapshot = (SnapshotSummary)newest;
                  String name = job.name;
                  // With no snapshot, the case is only logged: no restore starts and the job isn't
                  // marked.
                  if (snapshot == null) {
                     AppLog.INSTANCE.emit("Restore \"" + name + "\": no snapshot yet");
                  } else {
                     DateFormat format = new SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.getDefault());
                     String date = format.format(new Date(snapshot.time));
                     // Colons become dots, so a time shown as 14:05 appears as 14.05 in the label.
                     String label = StringFormatter.concat(name, " ", StringsKt.replace(date, ':', '.', false));
                     // The restore is started before markDueJob is called for the same job.
                     BackupManager.start(appContext, jobId, new RestoreRequest(snapshot.snapshotId, uri, label));
                     BackupJobActions.markDueJob(jobId);
                  }
               }
            }

            return unit;
         }
         default: {
            BackupJob2 job = (BackupJob2)pendingUri.getValue();
            if (job != null) {
               pendingUri.setValue(null);
               if (uri != null) {
                  Object grantResult;
                  try {
                     // 3 = read and write grant flags
                     appContext.getContentResolver().takePersistableUriPermission(uri, 3);
                     grantResult = unit;
                  } catch (Throwable failure) {
                     grantResult = ResultKt.createFailure(failure);
                  }

                  Throwable grantError = ((Throwable) Mangled.call(Result.class, "exceptionOrNull-impl", grantResult));
                  if (grantError != null) {
                     AppLog.INSTANCE.logFailure("backup-grant", "Could not keep access to the chosen folder", grantError);
                  }

                  // The destination is stored even when taking the grant failed above.
                  EntryMapper destination = new EntryMapper(appContext, uri);
                  backupRepository.updateJob(job.jobId, destination);
                  AppLog log = AppLog.INSTANCE;
                  // The log shows VolumeInfo.getDisplayPath for the Uri, not the raw Uri.
                  String folder = VolumeInfo.getDisplayPath(appContext, uri);
                  log.emit("Backup \"" + job.name + "\": folder set to " + folder);
               }
            }

            return unit;
         }
      }
   }
}
