package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Coroutine body that keeps the entries BackupScheduler2.areDrivesAvailable accepts and returns
 * their jobId values. Every entry must be a BackupJob2, or the cast throws.
 */
public final class EnabledEntryCollector extends j3.i_2 implements r3.f_2 {
    public final List entries;
    public final Context context;

    public EnabledEntryCollector(List list, Context context, h3.d_2 completion) {
        super(2, completion);
        this.entries = list;
        this.context = context;
    }

    @Override
    public final Object o(Object value) {
        x0.c_2.D0(value);
        ArrayList arrayList = new ArrayList();
        for (Object entry : this.entries) {
            ConcurrentHashMap.KeySetView keySetView = BackupScheduler2.attachJobIds;
            Context context = this.context;
            if (BackupScheduler2.areDrivesAvailable(context, (BackupJob2) entry)) {
                arrayList.add(entry);
            }
        }
        ArrayList arrayList2 = new ArrayList(e3.q_2.d0(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Ids follow the order of the filtered entries. An empty input passes an empty list to
            // the final conversion.
            arrayList2.add(((BackupJob2) it.next()).jobId);
        }
        return e3.o_2.C0(arrayList2);
    }

    @Override
    public final Object l(Object scope, Object completion) {
        return ((EnabledEntryCollector) m((h3.d_2) completion, (C3.x_2) scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        return new EnabledEntryCollector(this.entries, this.context, completion);
    }
}
