package app.backup;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 places measured children; any other mode adds the items (log lines) to a lazy column.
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
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Every placeable goes at the origin, stacked on top of the others.
                    placementScope.place((Placeable) it.next(), 0, 0, 0f);
                }
                return Unit.INSTANCE;
            default:
                LazyListIntervalContent lazyColumnScope = (LazyListIntervalContent) obj;
                Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");
                List list = this.items;
                Intrinsics.checkNotNullParameter(list, "<this>");
                Sequence listSequence = CollectionsKt.asSequence(list);
                // All items form one interval, so their count and the item factory must use the
                // same sequence.
                int count = SequencesKt.count(listSequence);
                ItemContentType itemFactory = new ItemContentType(8, list);
                LogLineContent itemContent = new LogLineContent(list);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-632812321, true, itemContent);
                LazyListInterval lazyItem = new LazyListInterval(null, itemFactory, (Function4) composableLambda);
                lazyColumnScope.getIntervals().addInterval(count, lazyItem);
                return Unit.INSTANCE;
        }
    }
}
