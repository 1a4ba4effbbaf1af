package app.backup;

import android.content.Context;
import android.net.Uri;

import app.shared.ResourceFileUtils;
import app.mount.AppLog;

/**
 * Each run needs a fresh instance from m, which copies the context and both URIs and stores the
 * scope argument.
 */
public final class FolderReader extends j3.i_2 implements r3.f_2 {
    public final Context context;
    public final Uri folderUri;
    public final Uri documentUri;
    public Object scope;

    public FolderReader(Context context, Uri uri, Uri uri2, h3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.folderUri = uri;
        this.documentUri = uri2;
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object obj) {
        Uri uri = this.folderUri;
        Uri uri2 = this.documentUri;
        FolderReader folderReader = new FolderReader(this.context, uri, uri2, completion);
        folderReader.scope = obj;
        return folderReader;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        C3.x_2 scope = (C3.x_2) p1;
        return ((FolderReader) m((h3.d_2) p2, scope)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object value) {
        x0.c_2.D0(value);
        C3.x_2 coroutineScope = (C3.x_2) this.scope;
        Context context = this.context;
        Uri folderUri = this.folderUri;
        Uri documentUri = this.documentUri;
        Object obj;
        // Catching Throwable also catches Errors, so nothing thrown by resolveChosenFolder
        // propagates past this block.
        try {
            obj = ResourceFileUtils.resolveChosenFolder(context, folderUri, documentUri);
        } catch (Throwable e) {
            obj = x0.c_2.m(e);
        }
        Throwable error = d3.i_2.a(obj);
        // The error is only logged, under the tag "backup-existing"; it is not rethrown.
        if (error != null) {
            AppLog.INSTANCE.logFailure("backup-existing", "Could not read the chosen folder", error);
        }
        // A d3.h_2 value becomes null, so callers never receive it; any other value is returned as
        // is.
        return obj instanceof d3.h_2 ? null : obj;
    }
}
