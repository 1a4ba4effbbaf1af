package app.mount;

import app.credentials.CredentialStore;
import app.midefen.otgmaster.MainActivity;
import app.privolia.IllegalParameterException;
import app.privolia.PrivoLiaException;
import app.privolia.VolumeCandidate;
import elrovia.Luks2Exception;

import java.io.IOException;

/**
 * Handles a failed mount. It runs completeAfterSave first, may save credentials, then publishes a
 * failure message.
 */
public final class MountFailureJob extends j3.i_2 implements r3.f_2 {
    public final r3.a_2 completeAfterSave;
    public final Exception error;
    public final boolean canRetry;
    public final MainActivity activity;
    public final String deviceName;
    public final VolumeCandidate candidate;
    public final String deviceLabel;

    public MountFailureJob(r3.a_2 provider, Exception exc, boolean z, MainActivity mainActivity, String str, VolumeCandidate volumeCandidate, String str2, h3.d_2 continuation) {
        super(2, continuation);
        this.completeAfterSave = provider;
        this.error = exc;
        this.canRetry = z;
        this.activity = mainActivity;
        this.deviceName = str;
        this.candidate = volumeCandidate;
        this.deviceLabel = str2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 p1 = (C3.x_2) obj;
        MountFailureJob job = (MountFailureJob) m((h3.d_2) obj2, p1);
        d3.m_2 unit = d3.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        return new MountFailureJob(this.completeAfterSave, this.error, this.canRetry, this.activity, this.deviceName, this.candidate, this.deviceLabel, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        // This runs on every path, before any error checks.
        this.completeAfterSave.c();
        Exception ex = this.error;
        // Credentials are saved only when retry is allowed and the error is none of these four
        // types.
        if (this.canRetry && !(ex instanceof IOException) && !(ex instanceof IllegalParameterException) && !(ex instanceof Luks2Exception) && !(ex instanceof PrivoLiaException)) {
            CredentialStore credentialStore = this.activity.credentialStore;
            // A null credentialStore stops the job before anything is saved or removed.
            if (credentialStore == null) {
                s3.k.h("credentialStore");
                throw null;
            }
            credentialStore.save(this.candidate.startBlock, this.deviceName);
            // The keyedStore entry is removed only after the save call has returned.
            this.activity.keyedStore.remove(this.deviceName);
            String saved = this.activity.getString(2131689808, new Object[]{this.deviceLabel});
            s3.k.d(saved, "getString(...)");
        }
        String message = ex.getMessage();
        // A null message becomes "Unknown error", so the published text always has content after
        // the prefix.
        if (message == null) {
            message = "Unknown error";
        }
        this.activity.messageEvent.setValue(new d3.f_2("Mount failed: ".concat(message), Boolean.FALSE));
        // An IllegalParameterException gets a fixed explanation, and every other error goes
        // through describeError.
        String string = this.activity.getString(2131689827, new Object[]{this.deviceLabel, (ex instanceof IllegalParameterException ? (IllegalParameterException) ex : null) != null ? "the second set of credentials was not accepted" : DriveScreenKt.describeError(ex)});
        s3.k.d(string, "getString(...)");
        return d3.m_2.a;
    }
}
