package app.mount;

import app.midefen.otgmaster.MainActivity;

/**
 * Reports a failed mount twice: as a pending dialog message and as a shown message naming the
 * drive.
 */
public final class MountFailedUpdate extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;
    public final Exception error;
    public final MountableDrive drive;

    public MountFailedUpdate(MainActivity activity, Exception error, MountableDrive drive, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.error = error;
        this.drive = drive;
    }

    @Override
    public final Object l(Object scopeObject, Object continuation) {
        C3.x_2 scope = (C3.x_2) scopeObject;
        MountFailedUpdate update = (MountFailedUpdate) m((h3.d_2) continuation, scope);
        d3.m_2 unit = d3.m_2.a;
        update.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object value) {
        return new MountFailedUpdate(this.activity, this.error, this.drive, continuation);
    }

    @Override
    public final Object o(Object result) {
        x0.c_2.D0(result);
        MainActivity activity = this.activity;
        Throwable error = this.error;
        // getMessage can be null, so the dialog text falls back to "Unknown error". The second
        // message uses MainScreen.describeError, so the two texts can differ.
        String message = error.getMessage();
        activity.pendingDialogMessage.setValue(new d3.f_2(
                "Mount failed: ".concat(message == null ? "Unknown error" : message), Boolean.FALSE));
        activity.showMessage("Failed to mount " + this.drive.title + ": " + MainScreen.describeError(error));
        return d3.m_2.a;
    }
}
