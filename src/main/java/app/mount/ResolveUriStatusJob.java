package app.mount;

import android.net.Uri;

import app.midefen.otgmaster.MainActivity;

import java.util.List;

/**
 * Builds one status message for a set of URIs and posts it to messageEvent. The Boolean is false
 * only in the callback.l error case.
 */
public final class ResolveUriStatusJob extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;
    public final A3.f_2 callback;
    public final s3.t_2 state;
    public final List uris;

    public ResolveUriStatusJob(MainActivity activity, A3.f_2 callback, s3.t_2 state, List uris, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
        this.state = state;
        this.uris = uris;
    }

    @Override
    public final Object o(Object obj) {
        d3.f_2 pair;
        x0.c_2.D0(obj);
        final A3.f_2 callback = this.callback;
        // A non-null callback.l wins over the count and is inserted into the error message.
        if(callback.l != null) {
            String string = this.activity.getString(2131690027, callback.l);
            pair = new d3.f_2(string, Boolean.FALSE);
        } else if(this.state.k == 1) {
            String resolvedDisplayName = MainActivity.queryDisplayName(this.activity, (Uri) this.uris.get(0));
            String backupLabel = resolvedDisplayName != null ? resolvedDisplayName : "file";
            String string2 = this.activity.getString(2131690028, backupLabel);
            pair = new d3.f_2(string2, Boolean.TRUE);
        } else {
            // Any other count, zero included, uses the counted message with the number, e.g. 3
            // gives the text for 3.
            int n = this.state.k;
            String string3 = this.activity.getString(2131690029, Integer.valueOf(n));
            pair = new d3.f_2(string3, Boolean.TRUE);
        }

        final MainActivity activity = this.activity;
        U.h0_2 messageState = activity.messageEvent;
        messageState.setValue(pair);
        return d3.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ((ResolveUriStatusJob)
                m((h3.d_2) obj2, (C3.x_2) obj)
        ).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        MainActivity mainActivity = this.activity;
        A3.f_2 _callback = this.callback;
        s3.t_2 _state = this.state;
        List uris = this.uris;
        ResolveUriStatusJob job = new ResolveUriStatusJob(
                mainActivity, _callback, _state,
                uris, continuation
        );
        return job;
    }
}
