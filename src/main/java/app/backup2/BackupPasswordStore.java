package app.backup2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.mount.AppLog;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The passwords of the encrypted (incremental) backups, one per job id, kept in encrypted shared
 * preferences. prefs is null when the device's key store can't give the preferences' key; no
 * password can then be read or saved.
 */
public final class BackupPasswordStore {
    /** Bumped whenever a saved password changes or goes. */
    public static final MutableStateFlow passwordVersion = PasswordVersion.current;

    public final SharedPreferences prefs;

    public BackupPasswordStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences opened;
        try {
            Context app = context.getApplicationContext();
            MasterKey key = new MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            opened = EncryptedSharedPreferences.create(app, "backup_passwords", key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable error) {
            AppLog.INSTANCE.logFailure("backup", "The backup password store is not available", error);
            opened = null;
        }
        this.prefs = opened;
    }

    /** The job's password, or null when none is saved or the store is not available. */
    public final String getPassword(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            return null;
        }
        return prefs.getString(jobId, null);
    }

    /** Saves the job's password; false when the store is not available. */
    public final boolean savePassword(String jobId, String password) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(password, "password");
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            return false;
        }
        // commit, so the password is on disk before a run that needs it is started.
        boolean saved = prefs.edit().putString(jobId, password).commit();
        passwordVersion.setValue(((Number) passwordVersion.getValue()).longValue() + 1L);
        return saved;
    }

    /** Same as savePassword, for the screen that sets a password again. */
    public final boolean save(String jobId, String password) {
        return savePassword(jobId, password);
    }
}
