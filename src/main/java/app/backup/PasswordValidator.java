package app.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.SafTreeStorage;
import app.backup2.VolumeInfo;
import app.compat.AppUtils;
import app.mount.AppLog;
import app.repo.SafRepoFiles;

import java.util.List;

public final class PasswordValidator extends j3.i_2 implements r3.f_2 {
    public Object coroutineScope;
    public final BackupJob2 config;
    public final Context context;
    public final U.Y_2 passwordState;

    public PasswordValidator(BackupJob2 config, Context context, U.Y_2 passwordState, h3.d_2 continuation) {
        super(2, continuation);
        this.config = config;
        this.context = context;
        this.passwordState = passwordState;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        C3.x_2 coroutineScope = (C3.x_2) scope;
        return ((PasswordValidator) this.m((h3.d_2) continuation, coroutineScope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object scope) {
        Context context = this.context;
        U.Y_2 passwordState = this.passwordState;
        PasswordValidator validator = new PasswordValidator(config, context, passwordState, continuation);
        validator.coroutineScope = scope;
        return validator;
    }

    @Override
    public final Object o(Object state) {
        Object result;
        x0.c_2.D0(state);
        C3.x_2 scope = (C3.x_2) this.coroutineScope;
        BackupJob2 job = config;
        Uri u = Uri.parse(job.destination.path);
        String[] columns = VolumeInfo.COLUMNS;
        s3.k.b(u);
        Context context = this.context;
        // Readability is checked before any storage is built, so an unreadable tree gets its own
        // message and nothing is logged.
        if (!VolumeInfo.isTreeReadable(context, u)) {
            return context.getString(2131689638, VolumeInfo.describe(job.destination.extras));
        }
        U.V0_2 password = passwordState;
        try {
            Object companion = SafTreeStorage.Companion;
            ContentResolver contentResolver = context.getContentResolver();
            s3.k.d(contentResolver, "getContentResolver(...)");
            SafTreeStorage storage = new SafTreeStorage(contentResolver, u);
            String folder = job.destinationFolder;
            SafRepoFiles safRepoFiles = new SafRepoFiles(storage, folder);
            util.M_2 blobs = new util.M_2(17, safRepoFiles);
            List entries = BackupScreensKt.entries;
            byte[] byteArray = ((String) password.getValue()).getBytes(A3.a_2.a);
            s3.k.d(byteArray, "getBytes(...)");
            // Only a null repository yields this message; any non-null repository counts as
            // success.
            if (AppUtils.openRepository(blobs, byteArray) == null) {
                result = context.getString(2131689622);
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            // Anything thrown while opening, including a bad folder or charset problem, ends in
            // the logging branch below rather than escaping.
            result = x0.c_2.m(throwable);
        }
        Throwable failure = d3.i_2.a(result);
        if (failure != null) {
            AppLog log = AppLog.INSTANCE;
            StringBuilder builder = new StringBuilder("Could not check the password of \"");
            String name = job.name;
            log.logFailure("backup-password", E3.a_2.o(builder, name, "\""), failure);
            String message = failure.getMessage();
            // Falls back to the exception's simple class name when it has no message, so the text
            // never shows "null".
            result = context.getString(2131689639, name, message == null ? failure.getClass().getSimpleName() : message);
        }
        return result;
    }
}
