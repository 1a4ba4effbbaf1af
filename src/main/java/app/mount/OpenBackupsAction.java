package app.mount;

import android.content.Context;
import android.content.Intent;

import app.midefen.otgmaster.ui.BackupsActivity;

/**
 * Opens BackupsActivity, passing the given tab index in the "tab" extra.
 */
public final class OpenBackupsAction implements r3.a_2 {
    public final Context context;
    public final int tab;

    public OpenBackupsAction(Context context, int tab) {
        this.context = context;
        this.tab = tab;
    }

    @Override
    public final Object c() {
        Context context = this.context;
        context.startActivity(new Intent(context, BackupsActivity.class).putExtra("tab", this.tab));
        return d3.m_2.a;
    }
}
