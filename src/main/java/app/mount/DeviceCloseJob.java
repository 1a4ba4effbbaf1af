package app.mount;

import app.device.DeviceHandle;

import kotlin.Unit;

public final class DeviceCloseJob extends j3.i_2 implements r3.f_2 {
    public Object L$0;
    public final DeviceHandle $handle;

    public DeviceCloseJob(DeviceHandle deviceHandle, h3.d_2 continuation) {
        super(2, continuation);
        this.$handle = deviceHandle;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        C3.x_2 scope = (C3.x_2) p1;
        DeviceCloseJob deviceCloseJob = (DeviceCloseJob) m((h3.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        deviceCloseJob.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        DeviceCloseJob deviceCloseJob = new DeviceCloseJob(this.$handle, completion);
        deviceCloseJob.L$0 = value;
        return deviceCloseJob;
    }

    /**
     * The close runs under the handle's lock, so it cannot overlap other work holding that lock. A
     * failure to close is caught and does not escape the job.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        DeviceHandle deviceHandle = this.$handle;
        try {
            synchronized (deviceHandle.lock) {
                deviceHandle.device.close();
            }
        } catch (Throwable th) {
            x0.c_2.m(th);
        }
        return Unit.INSTANCE;
    }
}
