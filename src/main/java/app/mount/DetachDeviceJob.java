package app.mount;

import app.midefen.otgmaster.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Runs the cancel action first, then shows a message with the device id. The message appears only
 * after the action returns.
 */
public final class DetachDeviceJob extends j3.i_2 implements r3.f_2 {
    public final r3.a_2 $cancelAction;
    public final MainActivity $this_detachDevice;
    public final String $deviceId;

    public DetachDeviceJob(r3.a_2 cancelAction, MainActivity $this_detachDevice, String deviceId, h3.d_2 continuation) {
        super(2, continuation);
        this.$cancelAction = cancelAction;
        this.$this_detachDevice = $this_detachDevice;
        this.$deviceId = deviceId;
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        this.$cancelAction.c();
        WeakReference activityRef = MainActivity.activityRef;
        this.$this_detachDevice.showMessage(this.$deviceId);
        return d3.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ((DetachDeviceJob)
                m((h3.d_2) obj2, (C3.x_2) obj)
        ).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        h3.d_2 job =
                new DetachDeviceJob(
                        this.$cancelAction,
                        this.$this_detachDevice,
                        this.$deviceId,
                        continuation
                );
        return job;
    }
}
