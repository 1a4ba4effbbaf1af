package app.mount;

import android.provider.DocumentsContract;

import app.device.DeviceHandle;
import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class MtpMountJob extends j3.i_2 implements r3.f_2 {
    public final MainActivity $activity;
    public final DeviceHandle $handle;
    public final List $entries;

    public MtpMountJob(MainActivity activity, DeviceHandle deviceHandle, ArrayList list, h3.d_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$handle = deviceHandle;
        this.$entries = list;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        C3.x_2 scope = (C3.x_2) p1;
        MtpMountJob mtpMountJob = (MtpMountJob) m((h3.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        mtpMountJob.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        return new MtpMountJob(this.$activity, this.$handle, (ArrayList) this.$entries, completion);
    }

    /**
     * Shows one message listing every entry, then tells content observers that the document roots
     * changed. The new entries' ids are added to hiddenDriveIds before updateMountedState runs, so
     * that call already sees them.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        String labelFor = this.$handle.label;
        MountTransform transform = new MountTransform(3);
        String message = "Mounted " + labelFor + " over MTP, read-only: " + e3.o_2.o0(this.$entries, null, null, null, transform, 31);
        WeakReference instanceRef = MainActivity.instanceRef;
        MainActivity mainActivity = this.$activity;
        mainActivity.showMessage(message);
        // notifyChange on the roots URI makes observers of the document roots re-query them.
        mainActivity.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("app.example.otgmaster.documents"), null);
        U.h0_2 hiddenDriveIds = mainActivity.hiddenDriveIds;
        Set set = (Set) hiddenDriveIds.getValue();
        List list2 = this.$entries;
        ArrayList arrayList = new ArrayList(e3.q_2.d0(list2));
        for (MountedDrive mountedDrive : (Iterable<MountedDrive>) list2) {
            arrayList.add(mountedDrive.id);
        }
        hiddenDriveIds.setValue(e3.B_2.f0(set, arrayList));
        mainActivity.updateMountedState();
        return Unit.INSTANCE;
    }
}
