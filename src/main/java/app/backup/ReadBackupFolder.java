package app.backup;

import android.content.Context;
import android.net.Uri;

import app.backup2.BackupMounter;

public final class ReadBackupFolder extends j3.i_2 implements r3.f_2 {
    public Object scope;
    public final Context context;
    public final Uri uri;

    public ReadBackupFolder(Context context, Uri uri, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        // A fresh instance is made for the given scope and run at once with unit.
        return ((ReadBackupFolder) m((h3.d_2) obj2, scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        ReadBackupFolder readBackupFolder = new ReadBackupFolder(this.context, this.uri, continuation);
        readBackupFolder.scope = obj;
        return readBackupFolder;
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        C3.x_2 scope = (C3.x_2) this.scope;
        Context context = this.context;
        Uri uri = this.uri;
        Object result;
        try {
            // Any Throwable from readFolder is caught. Either outcome is wrapped in d3.i_2, so
            // this method does not throw from the read.
            result = BackupMounter.INSTANCE.readFolder(context, uri);
        } catch (Throwable th) {
            result = x0.c_2.m(th);
        }
        return new d3.i_2(result);
    }
}
