/*
 * Maps an Int index to transform applied to the element of items at that index; every kind runs
 * the same steps, so kind never changes the result.
 */
package app.backup;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemIndexLambda extends Lambda implements Function1 {
    /**
     * Any int is accepted; values 0, 1 and all others reach identical branches.
     */
    public final int kind;
    public final Function1 transform;
    public final List items;

    public ItemIndexLambda(Function1 transform, List items, int kind) {
        super(1);
        this.kind = kind;
        this.transform = transform;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                // An index outside 0 until items.size makes List.get throw before transform runs;
                // index 2 on a three-element list gives transform the third element.
                obj2 = items.get(intValue);
                return transform.invoke(obj2);

            }
            
            case 1: {

                int index = ((Number) obj).intValue();
                obj2 = items.get(index);
                return transform.invoke(obj2);
            }
            
            default: {

                int index = ((Number) obj).intValue();
                obj2 = items.get(index);
                return transform.invoke(obj2);
            }
        }
    }
}
