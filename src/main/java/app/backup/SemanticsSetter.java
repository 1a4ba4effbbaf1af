package app.backup;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import app.drive.DriveUtils;
import d3.Unit;
import app.function.Function1;
import s3.Intrinsics;

/**
 * One function object serves many small callbacks, and index, fixed at construction, picks the
 * branch. Most branches tag the receiver with a fixed string through N0.s_2.d and return Unit.
 * Branches 23 to 26 instead return a value taken from the argument.
 */
public final class SemanticsSetter implements Function1 {
    public final int index;

    public SemanticsSetter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes are positional. Renumbering a case or changing its string changes what every
        // caller that passes that number gets. An index that is not listed, including 29 and
        // negative values, falls to default.
        switch (this.index) {
            case 0:
                N0.i_2 semanticsPropertyReceiver = (N0.i_2) obj;
                // Every branch casts obj to the type it expects and rejects null before use. An
                // argument of the wrong type fails at the cast with ClassCastException.
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver, "backup_swap");
                return Unit.INSTANCE;
            case 1:
                N0.i_2 semanticsPropertyReceiver2 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver2, "backup_name");
                return Unit.INSTANCE;
            case 2:
                N0.i_2 semanticsPropertyReceiver3 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver3, "backup_select_existing");
                return Unit.INSTANCE;
            case 3:
                N0.i_2 semanticsPropertyReceiver4 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver4, "backup_start_new");
                return Unit.INSTANCE;
            case 4:
                N0.i_2 semanticsPropertyReceiver5 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver5, "backup_type_plain");
                return Unit.INSTANCE;
            case 5:
                N0.i_2 semanticsPropertyReceiver6 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver6, "backup_type_incremental");
                return Unit.INSTANCE;
            case 6:
                N0.i_2 semanticsPropertyReceiver7 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver7, "backup_learn_more");
                return Unit.INSTANCE;
            case 7:
                N0.i_2 semanticsPropertyReceiver8 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver8, "backup_reminders_heading");
                return Unit.INSTANCE;
            case 8:
                N0.i_2 semanticsPropertyReceiver9 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver9, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver9, "backup_password_info_close");
                return Unit.INSTANCE;
            case 9:
                N0.i_2 semanticsPropertyReceiver10 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver10, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver10, "backup_reminders_info_close");
                return Unit.INSTANCE;
            case 10:
                N0.i_2 semanticsPropertyReceiver11 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver11, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver11, "backup_reminders_info");
                return Unit.INSTANCE;
            case 11:
                N0.i_2 semanticsPropertyReceiver12 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver12, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver12, "backup_learn_more_close");
                return Unit.INSTANCE;
            case 12:
                N0.i_2 semanticsPropertyReceiver13 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver13, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver13, "backup_enter_password_save");
                return Unit.INSTANCE;
            case 13:
                N0.i_2 semanticsPropertyReceiver14 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver14, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver14, "backup_enter_password_error");
                return Unit.INSTANCE;
            case 14:
                N0.i_2 semanticsPropertyReceiver15 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver15, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver15, "backup_mount_problem");
                return Unit.INSTANCE;
            case 15:
                N0.i_2 semanticsPropertyReceiver16 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver16, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver16, "backup_password_refused");
                return Unit.INSTANCE;
            case 16:
                N0.i_2 semanticsPropertyReceiver17 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver17, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver17, "backup_password_close");
                return Unit.INSTANCE;
            case 17:
                N0.i_2 semanticsPropertyReceiver18 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver18, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver18, "backup_password_shown");
                return Unit.INSTANCE;
            case 18:
                N0.i_2 semanticsPropertyReceiver19 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver19, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver19, "backup_remove_confirm");
                return Unit.INSTANCE;
            case 19:
                N0.i_2 semanticsPropertyReceiver20 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver20, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver20, "backup_remove_cancel");
                return Unit.INSTANCE;
            case 20:
                N0.i_2 semanticsPropertyReceiver21 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver21, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver21, "backup_remove_show_password");
                return Unit.INSTANCE;
            case 21:
                N0.i_2 semanticsPropertyReceiver22 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver22, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver22, "backups_tab_schedules");
                return Unit.INSTANCE;
            case 22:
                N0.i_2 semanticsPropertyReceiver23 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver23, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver23, "backups_tab_history");
                return Unit.INSTANCE;
            case 23:
                // obj must be a d3.f_2 whose l field holds a RunRecord. The result is that
                // record's runId, not Unit.
                d3.f_2 pair = (d3.f_2) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                return ((RunRecord) pair.l).runId;
            case 24:
                E.v_2 itemScope = (E.v_2) obj;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Cases 24 and 25 behave the same. Beyond the null check they ignore itemScope and
                // build E.b_2 from DriveUtils.checkSpanValue on the static E.v_2.b, so every item
                // gets the same result.
                long jCheckSpanValue = DriveUtils.checkSpanValue(E.v_2.b);
                return new E.b_2(jCheckSpanValue);
            case 25:
                E.v_2 itemScope2 = (E.v_2) obj;
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                long jCheckSpanValue2 = DriveUtils.checkSpanValue(E.v_2.b);
                return new E.b_2(jCheckSpanValue2);
            case 26:
                // Returns the job's own jobId instead of Unit.
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                return backupJob2.jobId;
            case 27:
                N0.i_2 semanticsPropertyReceiver24 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver24, "$this$semantics");
                // Cases 27 and 28 return to the string-tag pattern even though they come after the
                // value-returning branches.
                N0.s_2.d(semanticsPropertyReceiver24, "backups_create_schedule");
                return Unit.INSTANCE;
            case 28:
                N0.i_2 semanticsPropertyReceiver25 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver25, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver25, "backup_password_info");
                return Unit.INSTANCE;
            default:
                N0.i_2 semanticsPropertyReceiver26 = (N0.i_2) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver26, "$this$semantics");
                // default also expects an N0.i_2. An unlisted index therefore tags the receiver
                // with "backup_recreate_not_now" rather than failing.
                N0.s_2.d(semanticsPropertyReceiver26, "backup_recreate_not_now");
                return Unit.INSTANCE;
        }
    }
}
