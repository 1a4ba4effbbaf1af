/*
 * Serves as a single Function1 class for thirty small callbacks. Twenty-six of them write one
 * fixed content description onto a semantics receiver, and four compute a result from their
 * argument. Callers construct SemanticsSetter(n) and pass it where a Function1 is expected. n
 * alone decides the argument type invoke expects and what it returns, so every caller must pair an
 * index with the right argument.
 */
package app.backup;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Pair;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import app.interop.Mangled;

/**
 * One function object serves many small callbacks, and index, fixed at construction, picks the
 * branch. Most branches tag the receiver with a fixed string through setContentDescription and
 * return Unit.
 * Branches 23 to 26 instead return a value taken from the argument.
 */
public final class SemanticsSetter implements Function1 {
    /**
     * Indexes 0 to 28 select their own case. Any other value, negative ones included, takes
     * default.
     */
    public final int index;

    /**
     * The index is not range-checked here, so an out-of-range index only shows at invoke time,
     * through default.
     */
    public SemanticsSetter(int i) {
        this.index = i;
    }

    /**
     * The return type depends on index: Unit for description cases and the computed Object for the
     * value cases. A caller that passes the wrong index gets a ClassCastException or a result of
     * an unexpected type.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj before checking it. An argument of another type throws
        // ClassCastException right away, while null passes the cast and is then rejected by
        // checkNotNullParameter.
        switch (this.index) {
            // Cases 0 to 7 each write one fixed backup_ string through setContentDescription,
            // which replaces the node's description with a list holding just that string.
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // The name given to the check appears in the exception message, so a null receiver
                // is reported as $this$semantics in every description case.
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "backup_swap");
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver2, "backup_name");
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver3, "backup_select_existing");
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver4, "backup_start_new");
                return Unit.INSTANCE;
            // Cases 4 and 5 give the plain and incremental type choices distinct strings, so the
            // two options expose different descriptions.
            case 4:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver5, "backup_type_plain");
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver6, "backup_type_incremental");
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver7, "backup_learn_more");
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver8, "backup_reminders_heading");
                return Unit.INSTANCE;
            // Cases 8 to 11 hold info and close tags. Each close string adds _close to its
            // partner's tag: case 8 pairs with case 28, case 9 with case 10, and case 11 with case
            // 6.
            case 8:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver9, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver9, "backup_password_info_close");
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver semanticsPropertyReceiver10 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver10, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver10, "backup_reminders_info_close");
                return Unit.INSTANCE;
            case 10:
                SemanticsPropertyReceiver semanticsPropertyReceiver11 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver11, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver11, "backup_reminders_info");
                return Unit.INSTANCE;
            case 11:
                SemanticsPropertyReceiver semanticsPropertyReceiver12 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver12, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver12, "backup_learn_more_close");
                return Unit.INSTANCE;
            // Cases 12 to 17 cover the password entry flow. Save, error, mount problem, refused,
            // close and shown each get their own string, so none of these states shares a
            // description.
            case 12:
                SemanticsPropertyReceiver semanticsPropertyReceiver13 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver13, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver13, "backup_enter_password_save");
                return Unit.INSTANCE;
            case 13:
                SemanticsPropertyReceiver semanticsPropertyReceiver14 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver14, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver14, "backup_enter_password_error");
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver15 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver15, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver15, "backup_mount_problem");
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertyReceiver semanticsPropertyReceiver16 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver16, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver16, "backup_password_refused");
                return Unit.INSTANCE;
            case 16:
                SemanticsPropertyReceiver semanticsPropertyReceiver17 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver17, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver17, "backup_password_close");
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertyReceiver semanticsPropertyReceiver18 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver18, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver18, "backup_password_shown");
                return Unit.INSTANCE;
            // Cases 18 to 20 use a backup_remove_ prefix for the confirm, cancel and show-password
            // controls.
            case 18:
                SemanticsPropertyReceiver semanticsPropertyReceiver19 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver19, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver19, "backup_remove_confirm");
                return Unit.INSTANCE;
            case 19:
                SemanticsPropertyReceiver semanticsPropertyReceiver20 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver20, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver20, "backup_remove_cancel");
                return Unit.INSTANCE;
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver21 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver21, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver21, "backup_remove_show_password");
                return Unit.INSTANCE;
            // Cases 21, 22 and 27 use the backups_ prefix, while all other description cases,
            // default included, use backup_.
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver22 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver22, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver22, "backups_tab_schedules");
                return Unit.INSTANCE;
            case 22:
                SemanticsPropertyReceiver semanticsPropertyReceiver23 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver23, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver23, "backups_tab_history");
                return Unit.INSTANCE;
            case 23:
                // obj must be a Pair whose second value is a RunRecord. The result is that
                // record's runId, not Unit.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // The Pair's first value is never read. If the second value is not a RunRecord,
                // the cast throws ClassCastException.
                return ((RunRecord) pair.getSecond()).runId;
            case 24:
                // obj must be a LazyGridItemSpanScope here, not a semantics receiver.
                LazyGridItemSpanScope itemScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Cases 24 and 25 behave the same: the item spans the whole line of the grid
                // (GridItemSpan of maxLineSpan), so every item gets the same result.
                long jCheckSpanValue = LazyGridSpanKt.GridItemSpan(itemScope.getMaxLineSpan());
                // Example: with getMaxLineSpan() returning 3, GridItemSpan(3) packs the span into
                // a long. Mangled.call with box-impl then turns that long into a GridItemSpan
                // object, because a Function1 must return an Object.
                return Mangled.call(GridItemSpan.class, "box-impl", jCheckSpanValue);
            case 25:
                LazyGridItemSpanScope itemScope2 = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                long jCheckSpanValue2 = LazyGridSpanKt.GridItemSpan(itemScope2.getMaxLineSpan());
                return Mangled.call(GridItemSpan.class, "box-impl", jCheckSpanValue2);
            case 26:
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "it");
                // The result is the job's jobId, the same value JobStateHandler writes into its
                // jobState, and its type is whatever type jobId has rather than Unit.
                return backupJob2.jobId;
            // Cases 27 and 28 come after the value-returning cases but return to the description
            // pattern. Their numbers must stay as they are, because callers construct
            // SemanticsSetter with these exact indexes.
            case 27:
                SemanticsPropertyReceiver semanticsPropertyReceiver24 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver24, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver24, "backups_create_schedule");
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver25 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver25, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver25, "backup_password_info");
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver26 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver26, "$this$semantics");
                // default also expects an SemanticsPropertyReceiver. An unlisted index therefore tags the receiver
                // with "backup_recreate_not_now" rather than failing.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver26, "backup_recreate_not_now");
                // Like every other description case, this returns Unit.INSTANCE once the
                // description is set.
                return Unit.INSTANCE;
        }
    }
}
