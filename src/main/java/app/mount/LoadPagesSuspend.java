package app.mount;

import app.backup.DriveSummary;

public final class LoadPagesSuspend extends j3.i_2 implements r3.f_2 {
    public final MountedDrive activityRef;
    public final r3.d_2 loader;

    public LoadPagesSuspend(r3.d_2 loader, MountedDrive mountedDrive, h3.d_2 continuation) {
        super(2, continuation);
        this.loader = loader;
        this.activityRef = mountedDrive;
    }

    /**
     * Makes a fresh copy bound to completion and runs it at once with d3.m_2.a.
     */
    @Override
    public final Object l(Object scope, Object completion) {
        C3.x_2 coroutineScope = (C3.x_2) scope;
        return ((LoadPagesSuspend) m((h3.d_2) completion, coroutineScope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object value) {
        return new LoadPagesSuspend(this.loader, this.activityRef, continuation);
    }

    @Override
    public final Object o(Object result) {
        x0.c_2.D0(result);
        // Returns null when the loader gives no summary. Otherwise it pairs the summary with the
        // sanitized drive name.
        DriveSummary driveSummary = (DriveSummary) this.loader.invoke(this.activityRef);
        if (driveSummary != null) {
            return new d3.f_2(driveSummary, DriveScreenKt.sanitizeDriveName(this.activityRef));
        }
        return null;
    }
}
