/*
 * Deferred action that stores one MountedDrive into one of two Compose states, chosen by a flag
 * fixed at construction. condition and value are final, so every invocation writes the same drive
 * to the same state.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConditionalSetter implements Function0 {
    public final MutableState ifFalseTarget;
    public final MutableState ifTrueTarget;
    public final boolean condition;
    public final MountedDrive value;

    public ConditionalSetter(boolean z, MountedDrive mountedDrive, MutableState mutableState, MutableState mutableState2) {
        this.condition = z;
        this.value = mountedDrive;
        this.ifTrueTarget = mutableState;
        this.ifFalseTarget = mutableState2;
    }

    /**
     * Each call performs exactly one setValue and returns Unit.
     */
    @Override
    public final Object invoke() {
        boolean condition = this.condition;
        MountedDrive value = this.value;
        // True writes to ifTrueTarget and false writes to ifFalseTarget. The state that is not
        // chosen keeps whatever value it already held.
        if (condition) {
            float f = DriveScreenKt.maxContentWidth;
            ifTrueTarget.setValue(value);
        } else {
            float f2 = DriveScreenKt.maxContentWidth;
            ifFalseTarget.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
