package app.mount;

import app.midefen.otgmaster.MainActivity;
import app.storage.DeviceName;
import app.privolia.VolumeCandidate;

/**
 * Reports a finished mount. It runs publishMounted, then builds a string from the candidate's
 * label and the volume's name.
 */
public final class ShowMountedJob extends j3.i_2 implements r3.f_2 {
    public final r3.a_2 publishMounted;
    public final MainActivity activity;
    public final VolumeCandidate device;
    public final DeviceName volume;

    public ShowMountedJob(r3.a_2 provider, MainActivity mainActivity, VolumeCandidate volumeCandidate, DeviceName deviceName, h3.d_2 continuation) {
        super(2, continuation);
        this.publishMounted = provider;
        this.activity = mainActivity;
        this.device = volumeCandidate;
        this.volume = deviceName;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        ShowMountedJob job = (ShowMountedJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new ShowMountedJob(this.publishMounted, this.activity, this.device, this.volume, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // publishMounted runs first, so it has already run even if building the string throws.
        this.publishMounted.c();
        String string = this.activity.getString(2131689873, new Object[]{this.device.label, this.volume.name});
        s3.k.d(string, "getString(...)");
        return d3.m_2.a;
    }
}
