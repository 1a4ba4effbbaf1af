package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.BackupMounter;
import app.backup2.FileStore;
import app.backup2.SafTreeStorage;
import app.backup2.UriHelpers;
import util.BlobStorage;
import app.mount.AppLog;

public final class CheckBackupConfig extends j3.i_2 implements r3.f_2 {
    public final Context context;
    public final Uri uri;

    public CheckBackupConfig(Context context, Uri uri, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        return ((CheckBackupConfig) m((h3.d_2) obj2, scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // The scope argument is not kept, because o never reads it.
        return new CheckBackupConfig(this.context, this.uri, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        BackupMounter backupMounter = BackupMounter.INSTANCE;
        Context context = this.context;
        s3.k.e(context, "context");
        Uri uri = this.uri;
        s3.k.e(uri, "folder");
        Object result;
        try {
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            s3.k.d(contentResolver, "getContentResolver(...)");
            FileStore store = new SafTreeStorage(contentResolver, uri);
            BlobStorage blobStorage = new BlobStorage(17, store);
            // This is true only when "config" exists and "keys" has at least one entry. A folder
            // holding just one of them counts as false.
            result = store.stat("config") != null && !blobStorage.list("keys").isEmpty();
        } catch (Throwable th) {
            result = x0.c_2.m(th);
        }
        // Any Throwable is logged together with the folder's display path.
        Throwable failure = d3.i_2.a(result);
        if (failure != null) {
            AppLog log = AppLog.INSTANCE;
            String[] columns = UriHelpers.COLUMNS;
            log.logFailure("backup-browse", "Could not read " + UriHelpers.displayPath(context, uri), failure);
        }
        Boolean bool = Boolean.FALSE;
        // A failure turns into FALSE, so the caller always gets a Boolean.
        return (Boolean) (result instanceof d3.h_2 ? bool : result);
    }
}
