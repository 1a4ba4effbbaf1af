/*
 * Packages a composable call as a Function2 of Composer and boxed Integer, so it can be invoked
 * later with a fresh Composer. The constructor fixes both arguments, the flag bits and kind. Every
 * invoke repeats the same branch with those same values and returns Unit.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.foundation.CanvasKt;

import java.util.List;

import app.util.ExceptionUtils;
import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.mount.DisconnectEvent;
import app.mount.DisconnectedDrive;
import app.mount.MountedDrive;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of eight functions chosen by kind, passing first and second cast to that function's
 * types. changedBits is forwarded as RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), so its lowest bit is always set.
 * The int argument is only unboxed.
 */
public final class ComposableWrapper implements Function2 {
    /**
     * Values 0 to 6 select their own case. Any other value reaches default, which calls
     * FileThumbnails.showRecoverDialog.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * The argument order is first, second, changedBits, kind. Passing the flag bits and kind the
     * other way round would pick the wrong branch.
     */
    public ComposableWrapper(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts first and second to the types its target takes. A value of another type
        // throws ClassCastException before the call is made.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is cast and unboxed, but its value is never used. A null here would
                // throw NullPointerException.
                Integer num = (Integer) obj2;
                num.intValue();
                BackupScreensKt.showPasswordPrompt((BackupJob2) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.intValue();
                // Here second is a Boolean, not the Function0 callback that cases 0, 2, 4, 5 and
                // default pass.
                BackupScreensKt.showBackupStatus((BackupJob2) this.first, (Boolean) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 2:
                Composer composer8 = (Composer) obj;
                Integer num8 = (Integer) obj2;
                num8.intValue();
                DriveUtils.closeableDialog((DriveOperation) this.first, (Function0) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 3:
                Composer composer3 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                // getClass is called instead of intValue, with the same effect: the value is
                // ignored, and a null throws.
                num3.getClass();
                // first is cast to List and then to ListBuilder, so a List that is not a
                // ListBuilder throws ClassCastException.
                DriveUtils.primaryWithSecondary((ListBuilder) (List) this.first, (List) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 4:
                Composer composer4 = (Composer) obj;
                Integer num4 = (Integer) obj2;
                num4.intValue();
                // Cases 4 and 5 both go to ExceptionUtils, with a DisconnectEvent or a
                // DisconnectedDrive as first.
                ExceptionUtils.showDisconnectEvent((DisconnectEvent) this.first, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 5:
                Composer composer5 = (Composer) obj;
                Integer num5 = (Integer) obj2;
                num5.intValue();
                ExceptionUtils.showDisconnectedDrive((DisconnectedDrive) this.first, (Function0) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 6:
                Composer composer6 = (Composer) obj;
                Integer num6 = (Integer) obj2;
                num6.getClass();
                // This branch passes second (the modifier) before first (the draw block), unlike
                // the other branches.
                CanvasKt.Canvas((Modifier) this.second, (Function1) this.first, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            default:
                Composer composer7 = (Composer) obj;
                Integer num7 = (Integer) obj2;
                num7.intValue();
                FileThumbnails.showRecoverDialog((MountedDrive) this.first, (Function0) this.second, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
        }
        // Every branch breaks to here, so the result is Unit whichever function ran.
        return Unit.INSTANCE;
    }
}
