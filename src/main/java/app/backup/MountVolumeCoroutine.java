/*
 * Dropdown-menu body that walks items in list order and composes one DropdownMenuItem for each.
 * Every entry's label is a remembered composable lambda (SettingsSection kind 6 over the item's
 * title), and its click callback is a DocumentActionTask holding the item and expandedState. The
 * callback is stored per loop pass in a replace group and rebuilt only when the item changes. An
 * empty list composes no entries.
 */
package app.backup;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.drive.DriveUtils;
import app.provider.tasks.DocumentActionTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the "more" menu (FeedbackComposable kind 5): one menu entry per MenuItem, tagged with
 * its key; picking one closes the menu, then runs the item's action (DocumentActionTask kind 4).
 * kind only tells the call sites apart.
 */
public final class MountVolumeCoroutine implements Function3 {
    public final List items;
    /**
     * Not read here; it is handed to every item's click callback.
     */
    public final MutableState expandedState;
    public final int kind;

    public MountVolumeCoroutine(List items, MutableState expandedState, int kind) {
        this.items = items;
        this.expandedState = expandedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope menuScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // The bits under mask 17 equal to 16 mean the menu scope is unchanged and no recompose is
        // forced; only then, with a skipping composer, is the body skipped.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Sentinel that rememberedValue returns for a slot that has never been filled, so the
        // callback is built on the first composition.
        Object empty = Composer.Companion.getEmpty();
        for (Object next : this.items) {
            MenuItem item = (MenuItem) next;
            Function2 text = (Function2) ComposableLambdaKt.rememberComposableLambda(-1478294155, true, new SettingsSection(item.title, 6), composer, 0);
            // One replace group per loop pass gives each item its own remembered slot.
            composer.startReplaceGroup(-1478289531);
            boolean itemChanged = composer.changed(item);
            Object remembered = composer.rememberedValue();
            // A new callback is built only when the item differs from the previous composition; an
            // equal item reuses the stored one.
            if (itemChanged || remembered == empty) {
                remembered = new DocumentActionTask(item, 4, this.expandedState);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // Mask 504 leaves text, onClick and the tagged modifier as given and lets the later
            // parameters take their defaults.
            AndroidMenu_androidKt.DropdownMenuItem(text, onClick, DriveUtils.optionalTestTag(item.key), null, null, false, null, null, null, composer, 0, 504);
        }
        return Unit.INSTANCE;
    }
}
