package app.backup;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Key of a lazy list or grid item given by its index: the item at that index passed through the
 * key function of the list's items(...) call. kind only tells the call sites apart.
 */
public final class IndexedKey implements Function1 {
    public final Function1 key;
    public final List items;
    public final int kind;

    public IndexedKey(Function1 key, List items, int kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
