package app.backup;

import android.content.Context;
import android.net.Uri;
import app.backup2.BackupJob2;
import app.backup2.VolumeInfo;

/**
 * Coroutine that reports whether the tree Uri stored as the job's destination can be read from
 * this context.
 */
public final class ParseUriCoroutine extends j3.i_2 implements r3.f_2 {
    public final Context context;
    public final BackupJob2 request;

    public ParseUriCoroutine(Context context, BackupJob2 backupJob2, h3.d_2 continuation) {
        this.context = context;
        this.request = backupJob2;
        super(2, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        return ((ParseUriCoroutine) m((h3.d_2) obj2, scope)).o(d3.m_2.a);
    }

    /**
     * Each start gets a fresh instance bound to the new continuation, sharing the same context and
     * request.
     */
    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ParseUriCoroutine(this.context, this.request, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        String[] projection = VolumeInfo.PROJECTION;
        // Uri.parse does not validate the string, so a malformed destination still yields a Uri
        // and the readability check decides.
        Uri parse = Uri.parse(this.request.destination.uri);
        s3.k.d(parse, "parse(...)");
        // Finishes without suspending; the readability result is the coroutine's return value.
        return VolumeInfo.isTreeReadable(this.context, parse);
    }
}
