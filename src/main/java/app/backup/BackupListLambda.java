/*
 * Item content for a lazy grid of backup jobs. For each index it takes the job from the list and
 * draws a full-width Card with 8 dp of top padding. The card's body is BackupDeviceCard with kind
 * 0, given the shared running-id set, the JobStore and the NodeHolder. It reads the state value so
 * that changes to that state recompose the items.
 */
package app.backup;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.interop.Mangled;

import androidx.compose.material3.CardKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import app.backup2.BackupJob2;
import app.backup2.JobStore;

public final class BackupListLambda extends Lambda implements Function4 {
    public final List list;
    public final MutableState state;
    public final Set set;
    public final JobStore jobStore;
    public final NodeHolder holder;

    public BackupListLambda(ArrayList arrayList, MutableState mutableState, Set set, JobStore jobStore, NodeHolder holder) {
        super(4);
        this.list = arrayList;
        this.state = mutableState;
        this.set = set;
        this.jobStore = jobStore;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyGridItemScope itemScope = (LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When bits 1 and 2 (mask 6) are empty, the caller left the scope's status unknown. The
        // code then records 4 if itemScope changed and 2 if it did not.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // The index works the same way in the next field (mask 48): 32 if it changed, 16 if not.
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // Only the pattern 146 (128 + 16 + 2: both parameters unchanged, bit 0 clear) lets the
        // composer skip. For example, a changed index gives 32 in place of 16, so the item always
        // runs.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            // The grid index must be within the list, or get throws.
            BackupJob2 job = (BackupJob2) this.list.get(intValue);
            composer.startReplaceGroup(1561216083);
            ((Number) this.state.getValue()).longValue();
            // Padding arguments are 0 start, 8 top, 0 end and 0 bottom. The mask 13 marks start,
            // end and bottom as defaults, so only the 8 dp top value applies.
            CardKt.Card((Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 8.0F, 0.0f, 0.0f, 13, null), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1694560955, true, new BackupDeviceCard(job, this.set, this.jobStore, this.holder, 0), composer, 0), composer, 196614, 30);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
