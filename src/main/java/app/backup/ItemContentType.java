package app.backup;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Content type of a lazy list or grid item given by its index: reads the item at that index and
 * gives no content type (null), the default of the list's items(...) call. kind only tells the
 * call sites apart.
 */
public final class ItemContentType implements Function1 {
    public final int kind;
    public final List items;

    public ItemContentType(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
