/*
 * Orders Pairs by the startedAt of their RunRecord second elements, larger first: the arguments
 * are swapped, so startedAt 9 sorts before 5.
 */
package app.backup;

import kotlin.Pair;

import app.backup2.RunRecord;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Pair second = (Pair) obj2;
        return ComparisonsKt.compareValues(((RunRecord) second.getSecond()).startedAt, ((RunRecord) ((Pair) obj).getSecond()).startedAt);
    }
}
