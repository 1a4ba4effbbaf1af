/*
 * Restarts the slider hint composable when its recompose scope asks for it, replaying the long
 * value and both callbacks kept in the fields. invoke unboxes the Integer argument without using
 * it, sets bit 0 of the stored changedFlags, passes that through
 * RecomposeScopeImplKt.updateChangedFlags and hands it with the composer to
 * ScreenHintsKt.SliderHint.
 */
package app.backup;

import app.mount.ScreenHintsKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Restart of the drive screen's slider hint (ScreenHintsKt.SliderHint) with its position and callbacks. */
public final class ActionRowLambda implements Function2 {
    public final long value;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final int changedFlags;

    public ActionRowLambda(long value, Function0 onAction, Function0 onCancel, int changedFlags) {
        this.value = value;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ScreenHintsKt.SliderHint(value, onAction, onCancel, composer2, changed);
        return Unit.INSTANCE;
    }
}
