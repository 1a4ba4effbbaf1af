package app.mount;

import app.device.DeviceName;
import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class ShowFormattedMessageTask extends j3.i_2 implements r3.f_2 {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final DeviceName $sda;

    public ShowFormattedMessageTask(MainActivity activity, DeviceName sda, h3.d_2 continuation) {
        this.$this_connectAndroidUsbSdaPartitions = activity;
        this.$sda = sda;
        super(2, continuation);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // Only the activity and device name carry over to the new task; the second argument is
        // dropped.
        return new ShowFormattedMessageTask(this.$this_connectAndroidUsbSdaPartitions, this.$sda, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ShowFormattedMessageTask) m((h3.d_2) obj2, (C3.x_2) obj)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        DeviceName deviceName = this.$sda;
        // The device name is the single format argument of the message.
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689817, new Object[]{deviceName.deviceName}, "getString(...)");
        return d3.m_2.a;
    }
}
