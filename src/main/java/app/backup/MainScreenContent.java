/*
 * Wraps BackupActions.showJobActions as a two-argument composable lambda. It captures the session,
 * the NodeHolder callbacks, a title resource and two flag values, then forwards them, with the
 * composer, on each invoke.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.backup2.BackupJob2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final BackupJob2 session;
    public final NodeHolder callbacks;
    public final int titleRes;
    public final int flags;
    public final int extraFlags;

    public MainScreenContent(BackupJob2 session, NodeHolder callbacks, int titleRes, int flags, int extraFlags) {
        this.session = session;
        this.callbacks = callbacks;
        this.titleRes = titleRes;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The incoming Integer is cast and then discarded, so the changed bits come only from
        // flags, whatever the caller passes.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets its low bit set before updateChangedFlags derives the changed value, while extraFlags passes
        // through untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BackupActions.showJobActions(session, callbacks, titleRes, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
