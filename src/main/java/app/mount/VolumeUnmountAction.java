package app.mount;

import android.content.Context;
import android.provider.DocumentsContract;

import app.midefen.otgmaster.MainActivity;
import broadcast.VolumeBroadcasts;

/**
 * Runs after a drive is unmounted. It announces the change through the log, the documents roots, a
 * broadcast and the activity's own state.
 */
public final class VolumeUnmountAction extends j3.i_2 implements r3.f_2 {
    public final MountedDrive drive;
    public final MainActivity activity;

    public VolumeUnmountAction(MainActivity activity, h3.d_2 continuation, MountedDrive drive) {
        this.drive = drive;
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Object l(Object scopeArg, Object continuationArg) {
        C3.x_2 scope = (C3.x_2) scopeArg;
        VolumeUnmountAction action = (VolumeUnmountAction) m((h3.d_2) continuationArg, scope);
        d3.m_2 unit = d3.m_2.a;
        action.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object value) {
        MountedDrive drive = this.drive;
        return new VolumeUnmountAction(this.activity, continuation, drive);
    }

    @Override
    public final Object o(Object result) {
        x0.c_2.D0(result);
        AppLog appLog = AppLog.INSTANCE;
        MountedDrive drive = this.drive;
        AppLog.notifyState(drive.driveId);
        MainActivity activity = this.activity;
        // Signalling a change on the roots URI lets document clients re-query roots and drop the
        // unmounted drive.
        activity.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("app.example.otgmaster.documents"), null);
        Context applicationContext = activity.getApplicationContext();
        s3.k.d(applicationContext, "getApplicationContext(...)");
        VolumeBroadcasts.notifyDriveOperation(applicationContext, "app.example.otgmaster.action.VOLUME_UNMOUNTED", drive);
        // The activity state is refreshed only after the external notifications have gone out.
        activity.updateMountedState();
        activity.setUsbStatus(drive.driveId);
        return d3.m_2.a;
    }
}
