package app.mount;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CloseDevicesJob extends j3.i_2 implements r3.f_2 {
    public Object L$0;
    public final List $devices;

    public CloseDevicesJob(ArrayList list, h3.d_2 continuation) {
        super(2, continuation);
        this.$devices = list;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        C3.x_2 scope = (C3.x_2) p1;
        CloseDevicesJob closeDevicesJob = (CloseDevicesJob) m((h3.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        closeDevicesJob.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        CloseDevicesJob closeDevicesJob = new CloseDevicesJob((ArrayList) this.$devices, completion);
        closeDevicesJob.L$0 = value;
        return closeDevicesJob;
    }

    /**
     * Each device is closed in its own try, so one failing close does not stop the rest of the
     * list from being closed.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        Iterator it = this.$devices.iterator();
        while (it.hasNext()) {
            Closeable closeable = (RawBlockDevice) it.next();
            try {
                closeable.close();
            } catch (Throwable th) {
                x0.c_2.m(th);
            }
        }
        return Unit.INSTANCE;
    }
}
