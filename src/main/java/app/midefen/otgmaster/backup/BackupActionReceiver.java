/*
 * Reacts to a tapped backup notification action. It reads the job id from the intent and dismisses
 * that job's notification, then routes the action string to scheduling, cancelling, starting or
 * skipping the job.
 */
package app.midefen.otgmaster.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mount.FormatLambda;

import jobs.BackupGate;
import app.backup2.BackupManager;
import app.backup2.BackupRequest;
import app.backup2.BackupScheduler;
import app.backup2.JobStore;

import util.BackupUtilsKt;

/**
 * Handles the notification actions offered for one backup job.
 */
public final class BackupActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        final String clusterId = intent.getStringExtra("app.midefen.otgmaster.extra.BACKUP_JOB_ID");
        if (clusterId == null) return;
        // Notification ids of a job are derived from its id.
        int base = clusterId.hashCode() & 0xffff;
        // Masking keeps the hash's low 16 bits, so base runs from 0 to 65535 and the two offsets
        // give separate id ranges; a hash of 0x12345678 gives base 22136 and cancels id 322136.
        BackupUtilsKt.cancelNotification(context, base + 300000);

        String action = intent.getAction();
        // The notification is already dismissed before this check, so an intent with no action
        // still clears it.
        if (action == null) return;
        switch (action) {
            case "app.midefen.otgmaster.action.BACKUP_DELAYED_START":
                BackupScheduler.tryStart(context, clusterId);
                break;
            case "app.midefen.otgmaster.action.BACKUP_NOT_NOW":
                BackupGate.cancelJob(context, clusterId);
                break;
            case "app.midefen.otgmaster.action.BACKUP_START_NOW":
                // Only the start-now action also dismisses the job's other notification.
                BackupUtilsKt.cancelNotification(context, base + 400000);
                BackupManager.start(context, clusterId, new BackupRequest("manual"));
                break;
            case "app.midefen.otgmaster.action.BACKUP_PROCEED":
                BackupManager.start(context, clusterId, new BackupRequest("confirmed", true));
                break;
            case "app.midefen.otgmaster.action.BACKUP_SKIP":
                JobStore.helper.getBackupStore(context).updateJob(clusterId, new FormatLambda(5));
                break;
            default:
                break;
        }
    }

}
