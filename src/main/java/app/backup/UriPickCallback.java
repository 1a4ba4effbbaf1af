package app.backup;

import android.content.Context;
import android.net.Uri;

public final class UriPickCallback implements r3.d_2 {
    public final C3.x_2 scope;
    public final Context context;
    public final U.Y_2 state;
    public final U.Y_2 pending;

    public UriPickCallback(C3.x_2 scope, Context context, U.Y_2 state, U.Y_2 pending) {
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object object) {
        Uri uri = (Uri) object;
        // A null Uri is ignored; otherwise a ResolveFileNameJob is started in the given scope.
        if (uri != null) {
            ResolveFileNameJob job = new ResolveFileNameJob(uri, context, state, pending, null);
            C3.z_2.t(scope, null, 0, job, 3);
        }
        return d3.m_2.a;
    }
}
