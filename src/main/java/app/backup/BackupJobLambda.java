/*
 * Implements several one-argument lambdas, chosen by kind, that each read the single long field in
 * a different way. Kind 0 turns the float packed in its low 32 bits into an IntOffset with x 0.
 * Kind 1 draws a filled triangle on a Canvas, with the long in drawPath's color position. Kinds 2
 * to 5 and the default return BackupJob2.copy results that put the long, or for kind 5 the long
 * plus one day, into one argument of copy. ScheduleBackupsAction uses kind 2 with a job's delayed
 * start time in JobStore's updateJob.
 */
package app.backup;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import app.interop.Mangled;
import kotlin.math.MathKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.Path;

import app.backup2.BackupJob2;

public final class BackupJobLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 takes the default branch.
     */
    public final int kind;
    /**
     * Read as a packed float in kind 0, a color value in kind 1 and a timestamp in the BackupJob2
     * kinds.
     */
    public final long timeMillis;

    /**
     * The parameters come as (timeMillis, kind), the reverse of the field order.
     */
    public BackupJobLambda(long timeMillis, int kind) {
        this.kind = kind;

        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                // x = 0, y = rounded float packed in the low 32 bits
                long j2 = MathKt.roundToInt(Float.intBitsToFloat((int) (this.timeMillis & 0xFFFFFFFFL))) & 0xFFFFFFFFL | (long) 0 << 32;
                return Mangled.call(IntOffset.class, "box-impl", j2);
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                AndroidPath triangle = (AndroidPath) AndroidPath_androidKt.Path();
                // The high 32 bits of the draw scope's size give the right edge and the low 32 bits the
                // bottom. The path runs from the top middle to the bottom right, then the bottom
                // left, then closes.
                float halfWidth = Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, drawScope, "getSize-NH-jbRc")) >> 32)) / 2;
                // moveTo and close act on the Path that triangle wraps, so they join with
                // triangle.lineTo into one shape. Example: a size of 100 by 50 gives the points
                // (50, 0), (100, 50) and (0, 50).
                Path path = triangle.getInternalPath();
                path.moveTo(halfWidth, 0.0f);
                triangle.lineTo(Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, drawScope, "getSize-NH-jbRc")) >> 32)), Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, drawScope, "getSize-NH-jbRc")) & 0xFFFFFFFFL)));
                triangle.lineTo(0.0f, Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, drawScope, "getSize-NH-jbRc")) & 0xFFFFFFFFL)));
                path.close();
                // timeMillis goes in the position right after the path, which is drawPath's color
                // argument.
                Mangled.call(DrawScope.class, "drawPath-LG529CI$default", drawScope, triangle, this.timeMillis, 0.0f, null, null, 0, 60, null);
                return Unit.INSTANCE;
            }
            case 2: {
                BackupJob2 backupJob = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob, "it");
                // Returns a new job rather than changing the argument: only the position holding
                // timeMillis is non-null, and the trailing int is passed to copy as given.
                return BackupJob2.copy(backupJob, null, null, null, null, null, null, null, null, null, null, null, null, this.timeMillis, null, null, 1769471);
            }
            case 3: {
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                // Cases 3, 4 and the default build the same copy, with timeMillis in a different
                // argument position from case 2.
                return BackupJob2.copy(backupJob2, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
            }
            case 4: {
                BackupJob2 backupJob3 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob3, "it");
                return BackupJob2.copy(backupJob3, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
            }
            case 5: {
                BackupJob2 backupJob4 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob4, "it");
                // 86400000 ms is 24 hours, so this stores the moment one day after timeMillis; for
                // timeMillis 0 the value stored is 86400000.
                return BackupJob2.copy(backupJob4, null, null, null, null, null, null, null, null, null, null, this.timeMillis + 86400000L, null, null, null, null, 1998847);
            }
            default:
             {
                 BackupJob2 backupJob5 = (BackupJob2) obj;
                 Intrinsics.checkNotNullParameter(backupJob5, "it");
                 return BackupJob2.copy(backupJob5, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
             }
        }
    }
}
