package util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.backup2.BackupJob2;
import app.backup2.BackupNotifications;
import app.backup2.PendingConfirmation;
import app.backup3.HmacKey;
import app.midefen.otgmaster.MountedDriveService;
import app.midefen.otgmaster.R;
import app.midefen.otgmaster.backup.BackupActionReceiver;
import app.mount.MountNotifier;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the backup code: repository paths and the scrypt building blocks (PBKDF2-HMAC-SHA256
 * and BlockMix with Salsa20/8, RFC 7914).
 */
public final class BackupUtilsKt {

    private BackupUtilsKt() {
    }

    /** Removes one of the app's notifications. */
    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /**
     * The id of a job's own notification (a damaged backup): 200000 plus the low 16 bits of the
     * id's hash. The questions about the job use 300000 and the reminders 400000 on the same bits.
     */
    public static int jobNotificationId(String jobId) {
        return 200_000 + (jobId.hashCode() & 0xffff);
    }

    /**
     * An action button of a question about the job, sent to BackupActionReceiver. The request code
     * differs per action, so the buttons of one notification don't replace each other.
     */
    public static PendingIntent backupAction(Context context, String action, String jobId) {
        Intent intent = new Intent(context, BackupActionReceiver.class)
            .setAction(action)
            .putExtra("app.midefen.otgmaster.extra.BACKUP_JOB_ID", jobId);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, (action + jobId).hashCode(), intent, 201326592);
    }

    /**
     * Asks whether a backup that would leave the destination nearly full may run: "Back up anyway"
     * starts it with the low-space check overridden, "Skip" snoozes the job for a day.
     */
    public static void showBackupQuestion(Context context, BackupJob2 job, PendingConfirmation pending) {
        Context app = context.getApplicationContext();
        NotificationManager manager = BackupNotifications.manager(app);
        if (manager == null) {
            return;
        }
        String text = util.BackupUtils.Companion.buildSpaceWarning(pending);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, BackupNotifications.CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_backup);
        builder.setContentTitle("Run backup \"" + job.name + "\"?");
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setContentIntent(MountNotifier.pendingIntent$default(MountedDriveService.notificationBuilder, app, job.jobId, false, 4));
        builder.addAction(0, "Back up anyway", backupAction(app, "app.midefen.otgmaster.action.BACKUP_PROCEED", job.jobId));
        builder.addAction(0, "Skip", backupAction(app, "app.midefen.otgmaster.action.BACKUP_SKIP", job.jobId));
        builder.setAutoCancel(true);
        manager.notify(300_000 + (job.jobId.hashCode() & 0xffff), builder.build());
    }

    /** A child path under dir; at the top (empty dir) the name alone. */
    public static String joinPath(String dir, String name) {
        if (dir.length() == 0) {
            return name;
        }
        return dir + "/" + name;
    }

    /**
     * PBKDF2 with HMAC-SHA256 over raw password bytes, {@code length} bytes of output. An empty
     * password is keyed through {@link HmacKey}, since a key spec refuses empty keys.
     */
    public static byte[] pbkdf2HmacSha256(byte[] password, byte[] salt, int length)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKey key = password.length == 0 ? HmacKey.INSTANCE : new SecretKeySpec(password, "HmacSHA256");
        mac.init(key);
        byte[] out = new byte[length];
        byte[] counter = new byte[4];
        int done = 0;
        // scrypt runs PBKDF2 with a single iteration, so each block is HMAC(salt || i).
        for (int block = 1; done < length; block++) {
            counter[0] = (byte) (block >>> 24);
            counter[1] = (byte) (block >>> 16);
            counter[2] = (byte) (block >>> 8);
            counter[3] = (byte) block;
            mac.update(salt);
            byte[] u = mac.doFinal(counter);
            int n = Math.min(u.length, length - done);
            System.arraycopy(u, 0, out, done, n);
            done += n;
        }
        return out;
    }

    /**
     * BlockMix of scrypt on the 2r 64-byte blocks held as little-endian words in {@code b}; tmp
     * (32r words) receives the mixed blocks in the even-then-odd order before they are copied back.
     */
    public static void scryptBlockMix(int[] b, int[] tmp, int r) {
        int[] x = new int[16];
        System.arraycopy(b, (2 * r - 1) * 16, x, 0, 16);
        for (int i = 0; i < 2 * r; i++) {
            for (int j = 0; j < 16; j++) {
                x[j] ^= b[i * 16 + j];
            }
            salsa20x8(x);
            int to = (i % 2 == 0 ? i / 2 : r + i / 2) * 16;
            System.arraycopy(x, 0, tmp, to, 16);
        }
        System.arraycopy(tmp, 0, b, 0, 32 * r);
    }

    private static void salsa20x8(int[] block) {
        int[] x = block.clone();
        for (int round = 0; round < 8; round += 2) {
            x[4] ^= Integer.rotateLeft(x[0] + x[12], 7);
            x[8] ^= Integer.rotateLeft(x[4] + x[0], 9);
            x[12] ^= Integer.rotateLeft(x[8] + x[4], 13);
            x[0] ^= Integer.rotateLeft(x[12] + x[8], 18);
            x[9] ^= Integer.rotateLeft(x[5] + x[1], 7);
            x[13] ^= Integer.rotateLeft(x[9] + x[5], 9);
            x[1] ^= Integer.rotateLeft(x[13] + x[9], 13);
            x[5] ^= Integer.rotateLeft(x[1] + x[13], 18);
            x[14] ^= Integer.rotateLeft(x[10] + x[6], 7);
            x[2] ^= Integer.rotateLeft(x[14] + x[10], 9);
            x[6] ^= Integer.rotateLeft(x[2] + x[14], 13);
            x[10] ^= Integer.rotateLeft(x[6] + x[2], 18);
            x[3] ^= Integer.rotateLeft(x[15] + x[11], 7);
            x[7] ^= Integer.rotateLeft(x[3] + x[15], 9);
            x[11] ^= Integer.rotateLeft(x[7] + x[3], 13);
            x[15] ^= Integer.rotateLeft(x[11] + x[7], 18);
            x[1] ^= Integer.rotateLeft(x[0] + x[3], 7);
            x[2] ^= Integer.rotateLeft(x[1] + x[0], 9);
            x[3] ^= Integer.rotateLeft(x[2] + x[1], 13);
            x[0] ^= Integer.rotateLeft(x[3] + x[2], 18);
            x[6] ^= Integer.rotateLeft(x[5] + x[4], 7);
            x[7] ^= Integer.rotateLeft(x[6] + x[5], 9);
            x[4] ^= Integer.rotateLeft(x[7] + x[6], 13);
            x[5] ^= Integer.rotateLeft(x[4] + x[7], 18);
            x[11] ^= Integer.rotateLeft(x[10] + x[9], 7);
            x[8] ^= Integer.rotateLeft(x[11] + x[10], 9);
            x[9] ^= Integer.rotateLeft(x[8] + x[11], 13);
            x[10] ^= Integer.rotateLeft(x[9] + x[8], 18);
            x[12] ^= Integer.rotateLeft(x[15] + x[14], 7);
            x[13] ^= Integer.rotateLeft(x[12] + x[15], 9);
            x[14] ^= Integer.rotateLeft(x[13] + x[12], 13);
            x[15] ^= Integer.rotateLeft(x[14] + x[13], 18);
        }
        for (int i = 0; i < 16; i++) {
            block[i] += x[i];
        }
    }
}
