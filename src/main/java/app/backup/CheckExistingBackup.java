package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.SafTreeStorage;
import util.BlobStorage;
import app.keys.MasterKeys;
import app.mount.AppLog;
import app.storage.SubfolderStorage;

import java.util.List;

public final class CheckExistingBackup extends j3.i_2 implements r3.f_2 {
    public Object scope;
    public final Context context;
    public final Uri target;
    public final String name;
    public final U.Y_2 passwordState;

    public CheckExistingBackup(Context context, Uri uri, String str, U.Y_2 passwordState, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.target = uri;
        this.name = str;
        this.passwordState = passwordState;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        return ((CheckExistingBackup) m((h3.d_2) obj2, scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        String str = this.name;
        U.Y_2 passwordState = this.passwordState;
        CheckExistingBackup checkExistingBackup = new CheckExistingBackup(this.context, this.target, str, passwordState, continuation);
        checkExistingBackup.scope = obj;
        return checkExistingBackup;
    }

    @Override
    public final Object o(Object obj) {
        // Returns true only when the backup named name under target unlocks with the current
        // password.
        String str = this.name;
        x0.c_2.D0(obj);
        C3.x_2 scope = (C3.x_2) this.scope;
        Context context = this.context;
        Uri uri = this.target;
        U.V0_2 passwordState = this.passwordState;
        Object result;
        try {
            List retentionOptions = BackupScreensKt.retentionOptions;
            String password = (String) passwordState.getValue();
            s3.k.e(context, "context");
            s3.k.e(uri, "target");
            s3.k.e(str, "name");
            s3.k.e(password, "password");
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            s3.k.d(contentResolver, "getContentResolver(...)");
            SafTreeStorage safTreeStorage = new SafTreeStorage(contentResolver, uri);
            // The key store is looked up inside the name subfolder, not the chosen folder itself.
            SubfolderStorage backupFolder = new SubfolderStorage(safTreeStorage, str);
            BlobStorage blobStorage = new BlobStorage(17, backupFolder);
            byte[] bytes = password.getBytes(A3.a_2.a);
            s3.k.d(bytes, "getBytes(...)");
            // An unlock that returns null counts as false without being logged. Only a thrown
            // failure is logged.
            result = MasterKeys.unlock(blobStorage, bytes) != null;
        } catch (Throwable th) {
            result = x0.c_2.m(th);
        }
        Throwable failure = d3.i_2.a(result);
        if (failure != null) {
            AppLog.INSTANCE.logFailure("backup-existing", E3.a_2.l("Could not open the backup \"", str, "\""), failure);
        }
        Boolean bool = Boolean.FALSE;
        // A thrown failure becomes FALSE after it is logged.
        return result instanceof d3.h_2 ? bool : result;
    }
}
