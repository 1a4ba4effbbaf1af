package app.support;

import android.os.Build;

public final class ProfileInstallCallback extends x0.c_2 {

    public final ProfileState holder;

    public ProfileInstallCallback(ProfileState holder) {
        this.holder = holder;
    }

    @Override
    public final void n0(l2.i_2 profileRepo) {
        holder.profile = profileRepo;
        // Built from the profile stored just above; Android 14 and later pass E1.s_2.a() instead.
        holder.manager = new l2.m_2(holder.profile, holder.config.g, holder.config.i,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? E1.s_2.a() : a.a_2.x());
        // Called only once both fields are set.
        holder.config.g();
    }

    @Override
    public final void m0(Throwable error) {
        holder.config.f(error);
    }
}
