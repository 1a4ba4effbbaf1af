package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import app.interop.Mangled;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.drive.DriveUtils;
import app.text.StringFormatter;
import kotlin.ranges.IntRange;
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

    public SubcomposeRowMeasure(ArrayList arrayList, float f, ListBuilder itemList) {
        this.items = arrayList;
        this.spacing = f;
        this.itemContents = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
        Constraints constraints = (Constraints) obj2;
        Intrinsics.checkNotNullParameter(subcomposeMeasureScope, "$this$SubcomposeLayout");
        long j = (long) Mangled.callOn(Constraints.class, constraints, "unbox-impl");
        List list = this.items;
        float f = this.spacing;
        List list2 = this.itemContents;
        // Defaults to showing every item; with unbounded width no trimming happens.
        int size = list.size();
        if ((boolean) Mangled.call(Constraints.class, "getHasBoundedWidth-impl", j)) {
            long create = ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            int roundToPx = (int) Mangled.callOn(Density.class, subcomposeMeasureScope, "roundToPx-0680j_4", f);
            IntRange contentIndices = CollectionsKt.getIndices(list2);
            int i = 0;
            Iterator it = contentIndices.iterator();
            while (it.hasNext()) {
                int index = ((IntIterator) it).nextInt();
                // Each content slot adds its width plus one spacing. Slot keys "p"+index,
                // "s"+index and "more" must stay distinct, or probe slots would share
                // compositions.
                i += DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, StringFormatter.format("p", index), (Function2) new ComposableLambdaImpl(1432603593, true, new ListItemContent((ListBuilder) list2, index, 0))) + roundToPx;
            }
            IntRange itemIndices = CollectionsKt.getIndices(list);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemIndices, 10));
            Iterator it2 = itemIndices.iterator();
            while (it2.hasNext()) {
                int index2 = ((IntIterator) it2).nextInt();
                // One width per item, in item order, so taking the first size entries sums exactly
                // the items being tried.
                arrayList.add(Integer.valueOf(DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, StringFormatter.format("s", index2), (Function2) new ComposableLambdaImpl(1047817283, true, new ListItemContent((ArrayList) list, index2, 1)))));
            }
            size = list.size();
            // Measured once; it only counts when at least one item is hidden.
            int sumMeasuredWidth = DriveUtils.sumMeasuredWidth(subcomposeMeasureScope, create, "more", (Function2) ComposeLambdas.composableSlot1);
            // Shrink the number of shown items until they fit, leaving room for the "more" slot when some are hidden.
            while (true) {
                // Reaching zero hides every item.
                if (size <= 0) {
                    break;
                }
                boolean z = size < list.size();
                Iterator it3 = CollectionsKt.take(arrayList, size).iterator();
                int i2 = 0;
                while (it3.hasNext()) {
                    i2 += ((Number) it3.next()).intValue();
                }
                // Example: content widths 90 with spacing 10 give i = 100. Three items of 40 with
                // none hidden give 100 + 30 + 120 - 10 = 240. The last gap is dropped when nothing
                // is hidden; the "more" width is added when something is.
                if ((i + (roundToPx * size) + i2 + (z ? sumMeasuredWidth : -roundToPx)) <= (int) Mangled.call(Constraints.class, "getMaxWidth-impl", j)) {
                    break;
                }
                size--;
            }
        }
        // Shown items are always a prefix of the list; the rest keep their original order.
        List list4 = CollectionsKt.take(list, size);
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
        Iterable iterable = subcomposeMeasureScope.subcompose("row", (Function2) new ComposableLambdaImpl(-1740436130, true, new BackupSectionContent(f, (ListBuilder) list2, list4, arrayList2)));
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Measurable measurable : (Iterable<Measurable>) iterable) {
            // The real row is measured with the incoming constraints, not the probe ones.
            arrayList3.add((Placeable) Mangled.callOn(Measurable.class, measurable, "measure-BRTryo0", j));
        }
        Iterator it6 = arrayList3.iterator();
        // The layout takes the largest width and largest height of its placeables, or 0 for either
        // when nothing was subcomposed.
        int intValue = it6.hasNext() ? ((Placeable) it6.next()).getWidth() : 0;
        while (it6.hasNext()) {
            int i3 = ((Placeable) it6.next()).getWidth();
            if (intValue < i3) {
                intValue = i3;
            }
        }
        Iterator it7 = arrayList3.iterator();
        int intValue2 = it7.hasNext() ? ((Placeable) it7.next()).getHeight() : 0;
        while (it7.hasNext()) {
            int i4 = ((Placeable) it7.next()).getHeight();
            if (intValue2 < i4) {
                intValue2 = i4;
            }
        }
        return subcomposeMeasureScope.layout(intValue, intValue2, MapsKt.emptyMap(), new TabLayoutBlock(0, arrayList3));
    }
}
