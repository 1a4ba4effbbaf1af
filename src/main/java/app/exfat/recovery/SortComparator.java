/*
 * Orders objects by one of several rules picked by the kind given at construction. Kinds 0 and 1
 * compare deleted-file paths lowercased with Locale.ROOT. Kind 2 compares file system creator
 * priorities ascending, and any other kind compares the first value of LongRanges. The objects
 * must be of the type the kind expects, or the cast throws.
 */
package app.exfat.recovery;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.LongRange;
import me.jahnen.libaums.core.fs.FileSystemFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            // Kinds 0 and 1 run the same comparison, so "B.txt" sorts after "a.txt" in both.
            case 0:
                String lowerCase = ((DeletedFile) obj).path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((DeletedFile) obj2).path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                String lowerCase3 = ((DeletedFile) obj).path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = ((DeletedFile) obj2).path.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            case 2:
                return ComparisonsKt.compareValues(((FileSystemFactory.PrioritizedFileSystemCreator) obj).getPriority(), ((FileSystemFactory.PrioritizedFileSystemCreator) obj2).getPriority());
            default:
                // Ranges with equal first values compare equal regardless of their last values.
                return ComparisonsKt.compareValues(((LongRange) obj).getFirst(), ((LongRange) obj2).getFirst());
        }
    }
}
