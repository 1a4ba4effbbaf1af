/*
 * Opens BackupsActivity on the tab given at construction, passed as the int extra "tab", and
 * returns Unit so it fits where a Kotlin no-argument callback is expected.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import app.midefen.otgmaster.ui.BackupsActivity;

public final class OpenBackupsAction implements Function0 {
    public final Context context;
    public final int tab;

    public OpenBackupsAction(Context context, int tab) {
        this.context = context;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // No FLAG_ACTIVITY_NEW_TASK is added, so context needs to be an Activity for startActivity
        // to succeed.
        context.startActivity(new Intent(context, BackupsActivity.class).putExtra("tab", this.tab));
        return Unit.INSTANCE;
    }
}
