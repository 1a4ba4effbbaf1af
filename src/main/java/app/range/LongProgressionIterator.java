/*
 * Iterates longs from first toward last by step, returning each one boxed through next(). One call
 * to the constructor sets the state that nextLong then advances.
 */
package app.range;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator, KMappedMarker {

    public LongProgressionIterator(long peerInfo, long targetName, long siteOptionM) {
        long first = peerInfo;
        long last = targetName;
        boolean z;
        step = siteOptionM;
        finalElement = last;
        // A positive step needs first <= last and any other step needs first >= last, so 5 to 3
        // with step 1 yields nothing.
        if (siteOptionM > 0 ? first <= last : first >= last) {
            z = true;
        } else {
            z = false;
        }
        this.hasNext = z;
        // When empty, next is parked on last, so the first nextLong call takes the end branch and
        // throws.
        this.next = this.hasNext ? first : last;
    }


    public final long step;

    public final long finalElement;

    public boolean hasNext;

    public long next;

    public final boolean hasNext() {
        return this.hasNext;
    }


    public final long nextLong() {
        long value = this.next;
        // Reaching finalElement ends iteration, so finalElement must be reachable from first in
        // whole steps; e.g. 1 to 3 by 1 yields 1, 2, 3 and then throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return (value);
    }


    public final java.lang.Object next() {
        return (this.nextLong());
    }


    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
