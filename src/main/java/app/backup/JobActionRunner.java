/*
 * Routes one action to a callback held in a NodeHolder and passes the captured session to it. Mode
 * picks which of the six callbacks fires, and the result is Unit in every case.
 */
package app.backup;

import app.backup2.BackupJob2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JobActionRunner implements Function0 {
    public final int mode;
    /**
     * The callback is read from this holder at each invoke rather than copied at construction, so
     * the runner keeps no callback of its own.
     */
    public final NodeHolder callbacks;
    public final BackupJob2 session;

    public JobActionRunner(NodeHolder callbacks, BackupJob2 session, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.session = session;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // A null callback field would throw a NullPointerException here. The session is
                // passed through as stored, even when it is null.
                callbacks.onRestore.invoke(session);
                return Unit.INSTANCE;
            }
            case 1: {
                callbacks.onShowPassword.invoke(session);
                return Unit.INSTANCE;
            }
            case 2: {
                callbacks.onRemove.invoke(session);
                return Unit.INSTANCE;
            }
            case 3: {
                callbacks.onRunNow.invoke(session);
                return Unit.INSTANCE;
            }
            case 4: {
                callbacks.onSetPassword.invoke(session);
                return Unit.INSTANCE;
            }
            case 5: {
                callbacks.onRelocate.invoke(session);
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 5 falls back to onShowPassword, the same callback as mode 1.
            default: {
                callbacks.onShowPassword.invoke(session);
                return Unit.INSTANCE;
            }
        }
    }
}
