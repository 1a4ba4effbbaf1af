package app.range;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

// Values from first to last, stepping by step.
public abstract class LongProgression implements java.lang.Iterable, KMappedMarker {

    /**
     * step is always 1. With start above endInclusive, the progression is empty.
     */
    public LongProgression(long start, long endInclusive) {
        this.first = start;
        if (start < endInclusive) {
            // Pull the end back onto the step grid; with a step of 1 nothing moves.
            long endMod = endInclusive % 1L;
            long endRem = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            endInclusive -= diff < 0L ? diff + 1L : diff;
        }
        // With step 1, last always equals endInclusive.
        this.last = endInclusive;
        this.step = 1L;
    }


    public final long first;

    public final long last;

    public final long step;

    public final Iterator iterator() {
        return (new LongProgressionIterator(this.first, this.last, this.step));
    }


}
