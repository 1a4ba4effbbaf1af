package app.backup;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.drive.DriveUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the action row that SubcomposeRowMeasure fits to its width: the fixed entries, then
 * the entries that fit, then a "more" menu holding the ones that didn't.
 */
public final class SectionCardContent implements Function3 {
    public final List fixedItems;
    public final List shownItems;
    public final List hiddenItems;
    public final int kind;

    public SectionCardContent(List fixedItems, List shownItems, List hiddenItems, int kind) {
        this.fixedItems = fixedItems;
        this.shownItems = shownItems;
        this.hiddenItems = hiddenItems;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope FlowRow = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        for (Object item : this.fixedItems) {
            DriveUtils.driveEntryRow((MenuItem) item, composer, 0);
        }
        for (Object item : this.shownItems) {
            DriveUtils.driveEntryRow((MenuItem) item, composer, 0);
        }
        composer.startReplaceGroup(-1052214071);
        if (!this.hiddenItems.isEmpty()) {
            DriveUtils.moreItems(this.hiddenItems, null, composer, 0, 2);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
