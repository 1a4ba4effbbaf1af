package app.mount;

import app.midefen.otgmaster.MainActivity;
import app.message.Messages;

public final class ShowErrorTask extends j3.i_2 implements r3.f_2 {
    public final MainActivity $this_connectAndroidUsbSdaPartitions;
    public final Exception $throwable;

    public ShowErrorTask(MainActivity activity, Exception exception, h3.d_2 continuation) {
        this.$this_connectAndroidUsbSdaPartitions = activity;
        this.$throwable = exception;
        super(2, continuation);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // Builds a fresh task with the same activity and error, bound to the given continuation;
        // the second argument is dropped.
        return new ShowErrorTask(this.$this_connectAndroidUsbSdaPartitions, this.$throwable, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ShowErrorTask) m((h3.d_2) obj2, (C3.x_2) obj)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // The error text from describeError is the one format argument of the message, shown
        // against this activity.
        Messages.show(this.$this_connectAndroidUsbSdaPartitions, 2131689824, new Object[]{DriveScreenKt.describeError(this.$throwable)}, "getString(...)");
        return d3.m_2.a;
    }
}
