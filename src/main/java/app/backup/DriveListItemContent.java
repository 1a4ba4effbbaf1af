/*
 * Composes one row of a lazy list. The index selects a (BackupJob2, RunRecord) pair from items,
 * which is drawn as a VolumeEntryItem. That item receives nodeHolder unchanged and is marked
 * selected when the run's id is in selectedRunIds.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

import app.ui.ComposeHelpers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.backup2.BackupJob2;
import app.backup2.RunRecord;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import java.util.Set;

public final class DriveListItemContent extends Lambda implements Function4 {
    public final List items;
    public final NodeHolder nodeHolder;
    public final Set selectedRunIds;

    public DriveListItemContent(List list, NodeHolder nodeHolder, Set set) {
        super(4);
        this.items = list;
        this.nodeHolder = nodeHolder;
        this.selectedRunIds = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty = changed;
        // If the caller left bits 1 and 2 unset, they are derived here: 4 when
        // composer.changed(itemScope) returns true, else 2. Bits 4 and 5 are derived the same way for
        // the index, as 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when bits 0, 1, 4 and 7 of dirty read as 146 (bits 1, 4 and 7
        // set, bit 0 clear) and the composer allows skipping. With changed 0 and nothing changed,
        // dirty is 18, so the row still composes.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The index must lie within items, otherwise get throws.
            Pair pair = (Pair) this.items.get(index);
            composer.startReplaceGroup(1385267706);
            BackupJob2 backupJob2 = (BackupJob2) pair.getFirst();
            RunRecord runRecord = (RunRecord) pair.getSecond();
            ComposeHelpers.VolumeEntryItem(backupJob2, runRecord, this.nodeHolder, this.selectedRunIds.contains(runRecord.runId), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
