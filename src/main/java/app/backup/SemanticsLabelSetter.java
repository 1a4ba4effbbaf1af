package app.backup;

import app.backup2.BackupJob2;

/**
 * Maps kind to one fixed semantics tag for a job. Kinds above 9 all get the "cancel" tag.
 */
public final class SemanticsLabelSetter implements r3.d_2 {
    public final int kind;
    public final BackupJob2 item;

    public SemanticsLabelSetter(BackupJob2 job, int kind) {
        this.kind = kind;
        this.item = job;
    }

    @Override
    public final Object invoke(Object receiver) {
        N0.i_2 receiver2 = (N0.i_2) receiver;
        switch (this.kind) {
            // Kinds 0, 1 and 6 to 9 pass a fixed suffix to buildBackupTag. Changing a suffix
            // changes the tag any lookup by that string finds.
            case 0:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "password_missing"));
                break;
            case 1:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "folder_lost"));
                break;
            // Kinds 2 to 5 append the raw name instead of using buildBackupTag. Jobs with equal
            // names get equal tags, and a null name yields the text "null".
            case 2:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, "backup_mount_" + this.item.name);
                break;
            case 3:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, "backup_due_item_" + this.item.name);
                break;
            case 4:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, "backup_due_missing_" + this.item.name);
                break;
            case 5:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, "backup_mount_progress_" + this.item.name);
                break;
            case 6:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "recreate"));
                break;
            case 7:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "enter_password"));
                break;
            case 8:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "choose_folder"));
                break;
            case 9:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "run_now"));
                break;
            default:
                s3.k.e(receiver2, "$this$semantics");
                N0.s_2.d(receiver2, BackupActions.buildBackupTag(this.item, "cancel"));
                break;
        }
        return d3.m_2.a;
    }
}
