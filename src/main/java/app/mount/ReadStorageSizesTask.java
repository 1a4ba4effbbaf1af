package app.mount;

public final class ReadStorageSizesTask extends j3.i_2 implements r3.f_2 {
    public Object L$0;
    public final MountedDrive $volume;

    public ReadStorageSizesTask(MountedDrive mountedDrive, h3.d_2 continuation) {
        this.$volume = mountedDrive;
        super(2, continuation);
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        ReadStorageSizesTask readStorageSizesTask = new ReadStorageSizesTask(this.$volume, continuation);
        // L$0 keeps the argument passed to m; o never reads it.
        readStorageSizesTask.L$0 = obj;
        return readStorageSizesTask;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ReadStorageSizesTask) m((h3.d_2) obj2, (C3.x_2) obj)).o(d3.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object f;
        x0.c_2.D0(obj);
        MountedDrive mountedDrive = this.$volume;
        try {
            Long l = new Long(mountedDrive.fileSystem.c());
            long d = mountedDrive.fileSystem.d();
            // The pair holds the value of c() first and d() second.
            f = new d3.f_2(l, new Long(d));
        } catch (Throwable th) {
            // Any Throwable is caught, so a failing file system call never leaves this method as
            // an exception.
            f = x0.c_2.m(th);
        }
        // A failed read yields null instead of the pair of sizes.
        return f instanceof d3.h_2 ? null : f;
    }
}
