package app.mount;

import app.device.DeviceDetails;
import app.device.DeviceName;
import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class EjectDeviceTask extends j3.i_2 implements r3.f_2 {
    public final r3.a_2 $ejectDevice;
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final DeviceName $usedByVm;

    public EjectDeviceTask(r3.a_2 ejectDevice, MainActivity activity, DeviceDetails deviceDetails, h3.d_2 continuation) {
        this.$ejectDevice = ejectDevice;
        this.$this_connectAndroidUsbSdaPartitions = activity;
        // $usedByVm is declared as DeviceName but is only ever set here, from a DeviceDetails,
        // which the casts below rely on.
        this.$usedByVm = deviceDetails;
        super(2, continuation);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new EjectDeviceTask(this.$ejectDevice, this.$this_connectAndroidUsbSdaPartitions, (DeviceDetails) this.$usedByVm, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((EjectDeviceTask) m((h3.d_2) obj2, (C3.x_2) obj)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // Ejecting runs before the message, so if c() throws no message is shown.
        this.$ejectDevice.c();
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689809, new Object[]{((DeviceDetails) this.$usedByVm).label}, "getString(...)");
        return d3.m_2.a;
    }
}
