package app.backup;

import composable.ComposableLambda;
import content.ItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.ItemFactory;
import layout.Placeable;
import layout.PlacementScope;
import lazy.LazyColumnScope;
import lazy.LazyItem;
import sequences.ListSequence;

import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 places measured children; any other mode adds the items to a lazy column.
 */
public final class TabLayoutBlock implements Function1 {
    public final int mode;
    public final List items;

    public TabLayoutBlock(int i, List list) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Every placeable goes at the origin, stacked on top of the others.
                    PlacementScope.place(placementScope, (Placeable) it.next(), 0, 0);
                }
                return Unit.INSTANCE;
            default:
                LazyColumnScope lazyColumnScope = (LazyColumnScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");
                List list = this.items;
                Intrinsics.checkNotNullParameter(list, "<this>");
                ListSequence listSequence = new ListSequence(list);
                // All items form one interval, so their count and the item factory must use the
                // same sequence.
                int count = listSequence.count();
                ItemFactory itemFactory = new ItemFactory(8, listSequence);
                ItemContent itemContent = new ItemContent(5, listSequence);
                ComposableLambda composableLambda = new ComposableLambda(-632812321, itemContent, true);
                LazyItem lazyItem = new LazyItem(null, itemFactory, composableLambda);
                lazyColumnScope.intervals.addInterval(count, lazyItem);
                return Unit.INSTANCE;
        }
    }
}
