package app.mount;

import app.midefen.otgmaster.MainActivity;
import app.usb.storage.UsbStorageOpener;

public final class CheckDrivesSuspend extends j3.i_2 implements r3.f_2 {
    public final MainActivity activity;
    public final boolean hasNoDrives;
    public final UsbStorageOpener state;

    public CheckDrivesSuspend(MainActivity mainActivity, boolean hasNoDrives, UsbStorageOpener usbStorageOpener, h3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.hasNoDrives = hasNoDrives;
        this.state = usbStorageOpener;
    }

    /**
     * Runs o at once on a fresh copy and always returns d3.m_2.a, whatever o returns.
     */
    @Override
    public final Object l(Object scope, Object completion) {
        C3.x_2 coroutineScope = (C3.x_2) scope;
        CheckDrivesSuspend task = (CheckDrivesSuspend) m((h3.d_2) completion, coroutineScope);
        d3.m_2 unit = d3.m_2.a;
        task.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object value) {
        return new CheckDrivesSuspend(this.activity, this.hasNoDrives, this.state, continuation);
    }

    @Override
    public final Object o(Object result) {
        x0.c_2.D0(result);
        MainActivity mainActivity = this.activity;
        // Staged volumes take priority: when any exist they are restored and no message is shown.
        if (!mainActivity.stagedVolumes.isEmpty()) {
            mainActivity.restoreStagedVolumes();
        } else if (!this.hasNoDrives && this.state.reports.isEmpty()) {
            // Reached only when hasNoDrives is false and state has no reports. If hasNoDrives is
            // true and nothing is staged, nothing happens.
            String string = mainActivity.getString(2131689812);
            s3.k.d(string, "getString(...)");
            mainActivity.showMessage(string);
        }
        return d3.m_2.a;
    }
}
