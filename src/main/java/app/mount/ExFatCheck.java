/*
 * Wraps one boolean, eject, for two uses chosen by kind. That flag is the only input besides the
 * invocation argument, so two instances with equal kind and eject behave the same.
 */
package app.mount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import app.midefen.otgmaster.exfat.ExFatNative;

/**
 * Kind 0 passes "eject_pending" or "unmount_pending" to setContentDescription, depending on
 * eject. Any other kind returns ExFatNative.check for the String argument.
 */
public final class ExFatCheck implements Function1 {
    public final int kind;
    public final boolean eject;

    public ExFatCheck(int i2, boolean z) {
        this.kind = i2;
        this.eject = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 is special. Every other value, including negative ones, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // After the label is set, this branch falls through to the Unit return at the end.
                // The default branch returns check's own result instead.
                SemanticsPropertiesKt.setContentDescription(receiver, this.eject ? "eject_pending" : "unmount_pending");
                break;
            default:
                boolean eject = this.eject;
                // The argument is cast to String, so a non-null argument of another type throws
                // ClassCastException before check runs.
                return ExFatNative.check((String) obj, eject);
        }
        return Unit.INSTANCE;
    }
}
