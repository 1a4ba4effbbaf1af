package app.mount;

import android.content.Context;
import android.provider.DocumentsContract;

import app.broadcast.VolumeBroadcasts;
import app.midefen.otgmaster.MainActivity;

import java.util.Set;

/**
 * Announces a mounted drive: refreshes document roots, broadcasts VOLUME_MOUNTED, updates
 * hiddenDriveIds and refreshes mounted state and the share shortcut.
 */
public final class NotifyVolumeMountedCoroutine extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;
    public final MountedDrive volume;

    public NotifyVolumeMountedCoroutine(MainActivity activity, h3.d_2 continuation, MountedDrive mountedDrive) {
        super(2, continuation);
        this.activity = activity;
        this.volume = mountedDrive;
    }

    @Override
    public final Object l(Object object, Object object2) {
        ((NotifyVolumeMountedCoroutine) m((h3.d_2) object2, object)).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object object) {
        return new NotifyVolumeMountedCoroutine(this.activity, continuation, this.volume);
    }

    @Override
    public final Object o(Object object) {
        x0.c_2.D0(object);
        MainActivity activity = this.activity;
        // Notifying the roots URI makes document providers' clients re-query roots, so the new
        // volume is listed.
        android.net.Uri uri = DocumentsContract.buildRootsUri("app.example.otgmaster.documents");
        activity.getContentResolver().notifyChange(uri, null);
        Context applicationContext = activity.getApplicationContext();
        VolumeBroadcasts.send(applicationContext, "app.example.otgmaster.action.VOLUME_MOUNTED", this.volume);
        U.h0_2 hiddenDriveIds = activity.hiddenDriveIds;
        hiddenDriveIds.setValue(e3.B_2.g0((Set) hiddenDriveIds.getValue(), this.volume.driveId));
        activity.updateMountedState();
        MainActivity.updateShareShortcut(activity, this.volume);
        return d3.m_2.a;
    }
}
