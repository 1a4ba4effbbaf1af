/*
 * Packs many small one-argument lambdas into one class keyed by kind, each built around $tag. Most
 * kinds set a content description on a semantics receiver and return Unit.INSTANCE. Kind 0 builds
 * an indexed key, kinds 13 and 16 test for a match with $tag, and the default branch stamps $tag
 * and the current time onto a copied BackupJob2. Each kind casts arg to a different type, so a
 * caller must pair each kind with the matching argument.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

import app.backup2.BackupJob2;
import app.midefen.otgmaster.MainActivity;
import app.mount.MountedDrive;
import java.lang.ref.WeakReference;

/**
 * Shared one-argument lambda keyed by $tag. The result type depends on kind: String for 0, Boolean
 * for 13 and 16, BackupJob2 for the default, and Unit.INSTANCE for the semantics cases.
 */
public final class BackupSemanticsLambda implements Function1 {
    // Selects which lambda body runs.
    public final int kind;
    /**
     * Used as a content description, a key prefix, a comparison value, or a value written into a
     * copied job, depending on kind.
     */
    public final String $tag;

    /**
     * Kind is not range-checked, so any value outside 0 to 16, negative ones included, reaches the
     * default branch and casts arg to BackupJob2.
     */
    public BackupSemanticsLambda(String tag, int kind) {
        this.kind = kind;
        this.$tag = tag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // A null arg throws on unboxing. For example, tag "row" and index 3 give "row_3".
                int index = (Integer) arg;
                return this.$tag + "_" + index;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // For example, tag "daily" gives "backup_daily_location".
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "backup_" + this.$tag + "_location");
                break;
            case 2:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                // Kinds 2 to 12 and 15 are the same: each uses $tag unchanged as the description.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver2, this.$tag);
                break;
            case 3:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver3, this.$tag);
                break;
            case 4:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver4, this.$tag);
                break;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver5, this.$tag);
                break;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver6, this.$tag);
                break;
            case 7:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver7, this.$tag);
                break;
            case 8:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver8, this.$tag);
                break;
            case 9:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver9, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver9, this.$tag);
                break;
            case 10:
                SemanticsPropertyReceiver semanticsPropertyReceiver10 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver10, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver10, this.$tag);
                break;
            case 11:
                SemanticsPropertyReceiver semanticsPropertyReceiver11 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver11, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver11, this.$tag);
                break;
            case 12:
                SemanticsPropertyReceiver semanticsPropertyReceiver12 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver12, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver12, this.$tag);
                break;
            case 13:
                String value = (String) arg;
                WeakReference instanceRef = MainActivity.instanceRef;
                Intrinsics.checkNotNullParameter(value, "it");
                // Checks value for null, then compares with String.equals, which is case-sensitive
                // and returns false when $tag is null.
                return Boolean.valueOf(value.equals(this.$tag));
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver14 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver14, "$this$semantics");
                // For example, tag "main" gives "settings_dialog_main". The receiver is then also
                // given TRUE under testTagsAsResourceId.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver14, "settings_dialog_" + this.$tag);
                SemanticsProperties_androidKt.setTestTagsAsResourceId(semanticsPropertyReceiver14, true);
                break;
            case 15:
                SemanticsPropertyReceiver semanticsPropertyReceiver15 = (SemanticsPropertyReceiver) arg;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver15, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver15, this.$tag);
                break;
            case 16:
                // A null MountedDrive throws on the field read, while areEqual gives true when
                // driveId and $tag are both null.
                return Boolean.valueOf(Intrinsics.areEqual(((MountedDrive) arg).driveId, this.$tag));
            default:
                BackupJob2 backupJob2 = (BackupJob2) arg;
                // The job must be non-null before copy runs.
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                // Passes System.currentTimeMillis and $tag as the two values just before the final
                // int, and null for each earlier argument.
                return BackupJob2.copy(backupJob2, null, null, null, null, null, null, null, null, null, null, null, null, null, System.currentTimeMillis(), this.$tag, 262143);
        }
        // Every semantics case breaks out of the switch to this shared return. Only kinds 0, 13,
        // 16 and the default branch return earlier.
        return Unit.INSTANCE;
    }
}
