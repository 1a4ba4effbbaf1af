package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

import java.io.Serializable;
import java.util.List;

import app.drive.DriveUtils;
import app.text.StringFormatter;

/**
 * For cases 0 and 1, items is a List and index is a position in it. In the default case, items is
 * a PathFilter and index is a number shown beside its label.
 */
public final class ListItemContent implements Function2 {
    public final int index;
    public final Object items;
    public final int caseIndex;

    public ListItemContent(Serializable items, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.caseIndex) {
            case 0:
                // If the low two bits equal 2 and composer.getSkipping() is true, drawing is skipped. The
                // same rule applies in every case.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // index must lie inside the list, or get throws.
                    DriveUtils.driveEntryRow((MenuItem) ((List) this.items).get(this.index), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DriveUtils.driveEntryRow((MenuItem) ((List) this.items).get(this.index), composer, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String str = StringResources_androidKt.stringResource(((PathFilter) this.items).labelRes, composer, 0);
                    // Builds "label (index)". For example, label "Images" with index 3 gives
                    // "Images (3)".
                    String text = StringFormatter.format(new StringBuilder().append(str).append(" ("), this.index, ")");
                    Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
