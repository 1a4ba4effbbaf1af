package app.mount;

import app.midefen.otgmaster.MainActivity;

public final class ShowStatusMessageTask extends j3.i_2 implements r3.f_2 {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;

    public ShowStatusMessageTask(MainActivity activity, h3.d_2 continuation) {
        this.$this_connectAndroidUsbSdaPartitions = activity;
        super(2, continuation);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // Only the activity carries over to the new task; the second argument is dropped.
        return new ShowStatusMessageTask(this.$this_connectAndroidUsbSdaPartitions, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ShowStatusMessageTask) m((h3.d_2) obj2, (C3.x_2) obj)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // The message takes no format arguments and is shown as stored.
        String string = this.$this_connectAndroidUsbSdaPartitions.getString(2131689829);
        s3.k.d(string, "getString(...)");
        this.$this_connectAndroidUsbSdaPartitions.showMessage(string);
        return d3.m_2.a;
    }
}
