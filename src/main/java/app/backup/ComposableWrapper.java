package app.backup;

import java.util.List;

import app.util.ExceptionUtils;
import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.mount.DisconnectEvent;
import app.mount.DisconnectedDrive;
import app.mount.MountedDrive;
import d3.Unit;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

/**
 * Calls one of eight functions chosen by kind, passing first and second cast to that function's
 * types. changedBits is forwarded as U.b_2.D(changedBits | 1), so its lowest bit is always set.
 * The int argument is only unboxed.
 */
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * Parameter order differs from field order: changedBits is the third parameter and kind the
     * last.
     */
    public ComposableWrapper(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // first and second must match the types the chosen branch casts to. A mismatch fails with
        // ClassCastException when invoked, not when constructed.
        switch (this.kind) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                Integer num = (Integer) obj2;
                // A null Integer fails here with NullPointerException. The value itself is never
                // used.
                num.intValue();
                BackupScreensKt.showPasswordPrompt((BackupJob2) this.first, (Function0) this.second, composer, U.b_2.D(this.changedBits | 1));
                break;
            case 1:
                U.o_2 composer2 = (U.o_2) obj;
                Integer num2 = (Integer) obj2;
                num2.intValue();
                BackupScreensKt.showBackupStatus((BackupJob2) this.first, (Boolean) this.second, composer2, U.b_2.D(this.changedBits | 1));
                break;
            case 2:
                U.o_2 composer8 = (U.o_2) obj;
                Integer num8 = (Integer) obj2;
                num8.intValue();
                DriveUtils.closeableDialog((DriveOperation) this.first, (Function0) this.second, composer8, U.b_2.D(this.changedBits | 1));
                break;
            case 3:
                U.o_2 composer3 = (U.o_2) obj;
                Integer num3 = (Integer) obj2;
                num3.getClass();
                DriveUtils.primaryWithSecondary((f3.b_2) (List) this.first, (List) this.second, composer3, U.b_2.D(this.changedBits | 1));
                break;
            case 4:
                U.o_2 composer4 = (U.o_2) obj;
                Integer num4 = (Integer) obj2;
                num4.intValue();
                ExceptionUtils.showDisconnectEvent((DisconnectEvent) this.first, (Function0) this.second, composer4, U.b_2.D(this.changedBits | 1));
                break;
            case 5:
                U.o_2 composer5 = (U.o_2) obj;
                Integer num5 = (Integer) obj2;
                num5.intValue();
                ExceptionUtils.showDisconnectedDrive((DisconnectedDrive) this.first, (Function0) this.second, composer5, U.b_2.D(this.changedBits | 1));
                break;
            case 6:
                U.o_2 composer6 = (U.o_2) obj;
                Integer num6 = (Integer) obj2;
                num6.getClass();
                // This branch passes the flags first and second before first, unlike the other
                // branches.
                x0.c_2.d(U.b_2.D(this.changedBits | 1), composer6, (g0.r_2) this.second, (Function1) this.first);
                break;
            // Any kind outside 0 to 6 calls showRecoverDialog.
            default:
                U.o_2 composer7 = (U.o_2) obj;
                Integer num7 = (Integer) obj2;
                num7.intValue();
                FileThumbnails.showRecoverDialog((MountedDrive) this.first, (Function0) this.second, composer7, U.b_2.D(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
