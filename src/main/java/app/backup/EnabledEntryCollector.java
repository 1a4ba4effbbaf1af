/*
 * Filters a list of backup jobs down to those whose drives BackupScheduler2.areDrivesAvailable
 * reports as available for the stored Context, and returns the jobId of each as a Set. invoke
 * builds a fresh copy through create and runs its body at once with Unit.
 */
package app.backup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class EnabledEntryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List entries;
    public final Context context;

    public EnabledEntryCollector(List list, Context context, Continuation completion) {
        super(2, completion);
        this.entries = list;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        ArrayList arrayList = new ArrayList();
        // Every entry is cast to BackupJob2, so any other element throws ClassCastException; kept
        // jobs stay in input order.
        for (Object entry : this.entries) {
            ConcurrentHashMap.KeySetView keySetView = BackupScheduler2.attachJobIds;
            Context context = this.context;
            if (BackupScheduler2.areDrivesAvailable(context, (BackupJob2) entry)) {
                arrayList.add(entry);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((BackupJob2) it.next()).jobId);
        }
        // toSet drops repeated ids, so two kept jobs with the same jobId give one element; an
        // empty or fully filtered list gives an empty set.
        return CollectionsKt.toSet(arrayList2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EnabledEntryCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not stored; only the list and context carry over.
        return new EnabledEntryCollector(this.entries, this.context, completion);
    }
}
