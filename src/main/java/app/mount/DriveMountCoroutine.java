package app.mount;

import screens.MountResult;

/**
 * Coroutine body that runs block on the mount request. It pairs a non-null MountResult with the
 * drive's display name and yields null when block returns null.
 */
public final class DriveMountCoroutine extends j3.i_2 implements r3.f_2 {
    public final r3.d_2 block;
    public final MountedDrive request;

    public DriveMountCoroutine(r3.d_2 function1, MountedDrive mountedDrive, h3.d_2 continuation) {
        super(2, continuation);
        this.block = function1;
        this.request = mountedDrive;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        C3.x_2 scope = (C3.x_2) obj;
        return ((DriveMountCoroutine) m((h3.d_2) obj2, scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // Each continuation gets a fresh instance carrying the same block and request, so runs do
        // not share state.
        return new DriveMountCoroutine(this.block, this.request, continuation);
    }

    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        r3.d_2 function1 = this.block;
        MountedDrive mountedDrive = this.request;
        // block is invoked directly in this step, so its work runs on whatever dispatcher the
        // caller's scope uses.
        MountResult result = (MountResult) function1.invoke(mountedDrive);
        if (result != null) {
            return new d3.f_2(result, DriveUtils.displayName(mountedDrive));
        }
        return null;
    }
}
