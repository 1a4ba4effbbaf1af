/*
 * Sets the accessibility content description for one backup job on a semantics receiver, with kind
 * choosing the tag. Kinds 0, 1, 6 to 9 and every other value build it through
 * BackupActions.buildBackupTag with a fixed suffix. Kinds 2 to 5 prefix the job's name with a
 * fixed string.
 */
package app.backup;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import app.backup2.BackupJob2;

public final class SemanticsLabelSetter implements Function1 {
    /**
     * Values 0 to 9 each pick a tag; any other value gets the "cancel" tag.
     */
    public final int kind;
    /**
     * Only name is read directly; the other cases pass the whole job to buildBackupTag.
     */
    public final BackupJob2 item;

    public SemanticsLabelSetter(BackupJob2 job, int kind) {
        this.kind = kind;
        this.item = job;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) receiver;
        switch (this.kind) {
            case 0:
                // Throws if the receiver is null, before any description is set; every case
                // repeats this check.
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "password_missing"));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "folder_lost"));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                // Plain string concatenation: a job named "photos" gives "backup_mount_photos",
                // and a null name gives "backup_mount_null".
                SemanticsPropertiesKt.setContentDescription(receiver2, "backup_mount_" + this.item.name);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                // Same pattern as kind 2, with the prefix "backup_due_item_".
                SemanticsPropertiesKt.setContentDescription(receiver2, "backup_due_item_" + this.item.name);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, "backup_due_missing_" + this.item.name);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                // A job named "photos" gives "backup_mount_progress_photos", which still starts
                // with kind 2's prefix.
                SemanticsPropertiesKt.setContentDescription(receiver2, "backup_mount_progress_" + this.item.name);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "recreate"));
                break;
            case 7:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "enter_password"));
                break;
            case 8:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "choose_folder"));
                break;
            case 9:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "run_now"));
                break;
            default:
                Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                // Reached by kind 10 and by any kind outside 0 to 9, negatives included.
                SemanticsPropertiesKt.setContentDescription(receiver2, BackupActions.buildBackupTag(this.item, "cancel"));
                break;
        }
        return Unit.INSTANCE;
    }
}
