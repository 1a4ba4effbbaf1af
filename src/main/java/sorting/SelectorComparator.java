package sorting;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/** A Comparator over a two-argument function that returns the comparison as a number. */
public final class SelectorComparator implements Comparator {
    public final Function2 compare;

    public SelectorComparator(Function2 compare) {
        this.compare = compare;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) this.compare.invoke(a, b)).intValue();
    }
}
