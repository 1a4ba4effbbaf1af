package app.backup;

import kotlin.math.MathKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.Path;

import app.backup2.BackupJob2;

/**
 * Each kind reads timeMillis its own way. Kind 0 takes its low 32 bits as float bits, and kinds 2
 * and above place it in a BackupJob2 copy.
 */
public final class BackupJobLambda implements Function1 {
    public final int kind;
    public final long timeMillis;

    public BackupJobLambda(long timeMillis, int kind) {
        this.kind = kind;

        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((c1.c_2) obj, "$this$offset");
                // x = 0, y = rounded float packed in the low 32 bits
                long j2 = MathKt.roundToInt(Float.intBitsToFloat((int) (this.timeMillis & 0xFFFFFFFFL))) & 0xFFFFFFFFL | (long) 0 << 32;
                return new c1.j_2(j2);
            }
            case 1: {
                p0.d_2 drawScope = (p0.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                n0.g triangle = n0.i_2.a();
                // The high 32 bits of drawScope.e() give the right edge and the low 32 bits the
                // bottom. The path runs from the top middle to the bottom right, then the bottom
                // left, then closes.
                float halfWidth = Float.intBitsToFloat((int) (drawScope.e() >> 32)) / 2;
                Path path = triangle.a;
                path.moveTo(halfWidth, 0.0f);
                triangle.d(Float.intBitsToFloat((int) (drawScope.e() >> 32)), Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL)));
                triangle.d(0.0f, Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL)));
                path.close();
                p0.d_2.G(drawScope, triangle, this.timeMillis, null, 60);
                return Unit.INSTANCE;
            }
            case 2: {
                BackupJob2 backupJob = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob, "it");
                // ScheduleBackupsAction uses kind 2 with its planned start time.
                return BackupJob2.copy$default(backupJob, null, null, null, null, null, null, null, null, null, null, null, null, this.timeMillis, null, null, 1769471);
            }
            case 3: {
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                // Kinds 3, 4 and the default build the same copy with the same mask.
                return BackupJob2.copy$default(backupJob2, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
            }
            case 4: {
                BackupJob2 backupJob3 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob3, "it");
                return BackupJob2.copy$default(backupJob3, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
            }
            case 5: {
                BackupJob2 backupJob4 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob4, "it");
                // Adds 86,400,000 ms, exactly 24 hours.
                return BackupJob2.copy$default(backupJob4, null, null, null, null, null, null, null, null, null, null, this.timeMillis + 86400000L, null, null, null, null, 1998847);
            }
            default:
             {
                 BackupJob2 backupJob5 = (BackupJob2) obj;
                 Intrinsics.checkNotNullParameter(backupJob5, "it");
                 return BackupJob2.copy$default(backupJob5, null, null, null, null, null, null, null, null, this.timeMillis, null, null, null, null, null, null, 2080767);
             }
        }
    }
}
