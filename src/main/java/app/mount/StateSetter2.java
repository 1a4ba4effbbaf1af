package app.mount;

/**
 * Every index, default included, stores the same drive into target. The index only separates call
 * sites.
 */
public final class StateSetter2 implements r3.a_2 {
    public final int index;
    public final U.Y_2 target;
    public final MountedDrive state;

    public StateSetter2(MountedDrive mountedDrive, U.Y_2 mutableState, int i2) {
        this.index = i2;
        this.state = mountedDrive;
        this.target = mutableState;
    }

    @Override
    public final Object c() {
        // Running this twice stores the same drive again, because both values are fixed at
        // construction.
        d3.m_2 unit = d3.m_2.a;
        MountedDrive partition = this.state;
        U.Y_2 mutableState = this.target;
        switch (this.index) {
            case 0:
                float f = DriveScreenKt.maxContentWidth;
                mutableState.setValue(partition);
                break;
            case 1:
                float f2 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(partition);
                break;
            case 2:
                float f3 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(partition);
                break;
            default:
                float f4 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(partition);
                break;
        }
        return unit;
    }
}
