package app.backup;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyMaps;
import collections.ListUtils;
import composable.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.Measurable;
import layout.Placeable;
import layout.SubcomposeMeasureScope;
import lists.ItemList;
import app.drive.DriveUtils;
import app.range.IndexIterator;
import app.range.IndexRange;
import text.StringFormatter;
import unit.Constraints;
import unit.ConstraintsBuilder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Measure policy for a row that fits as many items as the width allows and passes the rest to the
 * row content as hidden items.
 */
public final class SubcomposeRowMeasure implements Function2 {
    public final List items;
    public final float spacing;
    public final List itemContents;

    public SubcomposeRowMeasure(ArrayList arrayList, float f, ItemList itemList) {
        this.items = arrayList;
        this.spacing = f;
        this.itemContents = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
        Constraints constraints = (Constraints) obj2;
        Intrinsics.checkNotNullParameter(subcomposeMeasureScope, "$this$SubcomposeLayout");
        long j = constraints.value;
        List list = this.items;
        float f = this.spacing;
        List list2 = this.itemContents;
        // Defaults to showing every item; with unbounded width no trimming happens.
        int size = list.size();
        if (Constraints.hasBoundedWidth(j)) {
            long create = ConstraintsBuilder.create(0, 0, 15);
            int roundToPx = subcomposeMeasureScope.roundToPx(f);
            IndexRange contentIndices = ListUtils.indices(list2);
            int i = 0;
            Iterator it = contentIndices.iterator();
            while (((IndexIterator) it).hasNext) {
                int index = ((IndexIterator) it).nextInt();
                // Each content slot adds its width plus one spacing. Slot keys "p"+index,
                // "s"+index and "more" must stay distinct, or probe slots would share
                // compositions.
                i += DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, StringFormatter.format("p", index), new ComposableLambda(1432603593, new SlotContent((ItemList) list2, index, 0), true)) + roundToPx;
            }
            IndexRange itemIndices = ListUtils.indices(list);
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(itemIndices));
            Iterator it2 = itemIndices.iterator();
            while (((IndexIterator) it2).hasNext) {
                int index2 = ((IndexIterator) it2).nextInt();
                // One width per item, in item order, so taking the first size entries sums exactly
                // the items being tried.
                arrayList.add(Integer.valueOf(DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, StringFormatter.format("s", index2), new ComposableLambda(1047817283, new SlotContent((ArrayList) list, index2, 1), true))));
            }
            size = list.size();
            // Measured once; it only counts when at least one item is hidden.
            int sumMeasuredWidth = DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, "more", ComposeLambdas.composableSlot1);
            // Shrink the number of shown items until they fit, leaving room for the "more" slot when some are hidden.
            while (true) {
                // Reaching zero hides every item.
                if (size <= 0) {
                    break;
                }
                boolean z = size < list.size();
                Iterator it3 = CollectionUtils.take(arrayList, size).iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    i2 += ((Number) it3.next()).intValue();
                }
                // Example: content widths 90 with spacing 10 give i = 100. Three items of 40 with
                // none hidden give 100 + 30 + 120 - 10 = 240. The last gap is dropped when nothing
                // is hidden; the "more" width is added when something is.
                if ((i + (roundToPx * size) + i2 + (z ? sumMeasuredWidth : -roundToPx)) <= Constraints.maxHeight(j)) {
                    break;
                }
                size--;
            }
        }
        // Shown items are always a prefix of the list; the rest keep their original order.
        List list4 = CollectionUtils.take(list, size);
        ArrayList arrayList2 = new ArrayList();
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            Object next = it4.next();
            // contains compares with equals, so an item equal to a shown one is never listed as
            // hidden.
            if (!list4.contains((MenuItem) next)) {
                arrayList2.add(next);
            }
        }
        Iterable iterable = subcomposeMeasureScope.subcompose("row", new ComposableLambda(-1740436130, new BackupSectionContent(f, (ItemList) list2, list4, arrayList2), true));
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable));
        for (Measurable measurable : (Iterable<Measurable>) iterable) {
            // The real row is measured with the incoming constraints, not the probe ones.
            arrayList3.add(measurable.measure(j));
        }
        Iterator it6 = arrayList3.iterator();
        // The layout takes the largest width and largest height of its placeables, or 0 for either
        // when nothing was subcomposed.
        int intValue = it6.hasNext() ? ((Placeable) it6.next()).width : 0;
        while (it6.hasNext()) {
            int i3 = ((Placeable) it6.next()).width;
            if (intValue < i3) {
                intValue = i3;
            }
        }
        Iterator it7 = arrayList3.iterator();
        int intValue2 = it7.hasNext() ? ((Placeable) it7.next()).height : 0;
        while (it7.hasNext()) {
            int i4 = ((Placeable) it7.next()).height;
            if (intValue2 < i4) {
                intValue2 = i4;
            }
        }
        return subcomposeMeasureScope.layout(intValue, intValue2, EmptyMaps.EMPTY, new TabLayoutBlock(0, arrayList3));
    }
}
