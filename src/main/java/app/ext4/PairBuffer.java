/*
 * Holds a size and two untyped lists, keys and values, that callers fill in.
 */
package app.ext4;

import java.util.ArrayList;

public final class PairBuffer {
    /**
     * Only records size; both lists start empty.
     */
    public PairBuffer(int size) {
        this.size = size;
        this.keys = new ArrayList<>();
        this.values = new ArrayList<>();
    }

    public final int size;
    public final ArrayList keys;
    public final ArrayList values;

}
