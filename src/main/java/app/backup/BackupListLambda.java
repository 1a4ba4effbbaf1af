package app.backup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import app.backup2.BackupJob2;
import app.backup2.JobStore;

/**
 * Item content for a job list: each index draws one card for the job at that position.
 */
public final class BackupListLambda extends s3.l_2 implements r3.h_2 {
    public final List list;
    public final U.Y_2 state;
    public final Set set;
    public final JobStore jobStore;
    public final NodeHolder holder;

    public BackupListLambda(ArrayList arrayList, U.Y_2 mutableState, Set set, JobStore jobStore, NodeHolder holder) {
        this.list = arrayList;
        this.state = mutableState;
        this.set = set;
        this.jobStore = jobStore;
        this.holder = holder;
        super(4);
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        E.l_2 itemScope = (E.l_2) obj;
        int intValue = ((Number) obj2).intValue();
        U.o_2 composer = (U.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller gave no flags for the item scope, they are derived here: 4 if it
        // changed, 2 if not.
        if ((intValue2 & 6) == 0) {
            i = (composer.g(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // Same for the index: 32 if changed, 16 if not.
        if ((intValue2 & 48) == 0) {
            i |= composer.e(intValue) ? 32 : 16;
        }
        // With both inputs unchanged, i & 147 can equal 146 (2 + 16 + 128), and only then may the
        // body be skipped.
        if (composer.P(i & 1, (i & 147) != 146)) {
            // The index must lie within the list, or get throws IndexOutOfBoundsException.
            BackupJob2 job = (BackupJob2) this.list.get(intValue);
            composer.Y(1561216083);
            ((Number) this.state.getValue()).longValue();
            R.t1_2.c(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13), null, null, null, null, c0.l_2.d(1694560955, new BackupDeviceCard(job, this.set, this.jobStore, this.holder, 0), composer), composer, 196614, 30);
            composer.p(false);
        } else {
            composer.S();
        }
        return d3.m_2.a;
    }
}
