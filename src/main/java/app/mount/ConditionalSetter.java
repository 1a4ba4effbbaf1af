package app.mount;

/**
 * Stores value into exactly one target, chosen by a condition fixed at construction. The other
 * target is never touched.
 */
public final class ConditionalSetter implements r3.a_2 {
    public final U.Y_2 ifFalseTarget;
    public final U.Y_2 ifTrueTarget;
    public final boolean condition;
    public final MountedDrive value;

    public ConditionalSetter(boolean z, MountedDrive mountedDrive, U.Y_2 mutableState, U.Y_2 mutableState2) {
        this.condition = z;
        this.value = mountedDrive;
        this.ifTrueTarget = mutableState;
        this.ifFalseTarget = mutableState2;
    }

    @Override
    public final Object c() {
        boolean condition = this.condition;
        MountedDrive value = this.value;
        if (condition) {
            float f = DriveScreenKt.maxContentWidth;
            ifTrueTarget.setValue(value);
        } else {
            float f2 = DriveScreenKt.maxContentWidth;
            ifFalseTarget.setValue(value);
        }
        return d3.m_2.a;
    }
}
