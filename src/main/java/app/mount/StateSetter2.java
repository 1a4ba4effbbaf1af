/*
 * Deferred action that writes one MountedDrive into one Compose state each time it runs. All four
 * branches perform the same single setValue with the same value and target, so index does not
 * change the result.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetter2 implements Function0 {
    public final int index;
    public final MutableState target;
    public final MountedDrive state;

    /**
     * Any int is accepted for index. Values other than 0, 1 and 2 take the default branch, which
     * behaves the same as the others.
     */
    public StateSetter2(MountedDrive mountedDrive, MutableState mutableState, int i2) {
        this.index = i2;
        this.state = mountedDrive;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MountedDrive partition = this.state;
        MutableState mutableState = this.target;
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
        // Every index ends here with Unit after exactly one write to the target state.
        return unit;
    }
}
