package app.mount;

import app.midefen.otgmaster.MainActivity;

/**
 * Two-argument coroutine step that reports an exception from a device operation on the activity.
 */
public final class ErrorToastAction extends j3.i_2 implements r3.f_2 {
    public final MainActivity $activity;
    public final Exception $error;

    public ErrorToastAction(MainActivity activity, Exception error, h3.d_2 continuation) {
        $activity = activity;
        $error = error;
        super(2, continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        C3.x_2 coroutineScope = (C3.x_2) scope;
        ErrorToastAction action = (ErrorToastAction) m((h3.d_2) continuation, coroutineScope);
        d3.m_2 unit = d3.m_2.a;
        action.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object value) {
        // Ignores value. The copy carries the same activity and error with the new continuation.
        return new ErrorToastAction(this.$activity, $error, continuation);
    }

    @Override
    public final Object o(Object result) {
        x0.c_2.D0(result);
        MainActivity activity = this.$activity;
        // The flag is cleared on every run, before the message is built.
        activity.sdaProbeStarted = false;
        E3.a_2.q(activity, 2131689825, new Object[]{VolumeUi.describeError($error)}, "getString(...)");
        return d3.m_2.a;
    }
}
