/*
 * Composable two-argument lambda that emits a Material 3 Card stretched to full width. The
 * DriveCard body is held in a remembered composable lambda with a fixed key, so the Card's content
 * slot stays stable across recompositions while the values come from this instance.
 */
package app.mount;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper that puts a full-width DriveCard inside Card. All fifteen values pass through
 * unchanged, in the order DriveCard takes them.
 */
public final class DriveListContent2 implements Function2 {
    public final int selectedIndex;
    public final Set selectedKeys;
    public final List items;
    public final boolean enabled;
    public final Integer maxItems;
    public final Function10 onFilter;
    public final boolean readOnly;
    public final Map options;
    public final Function2 onConfirm;
    public final Function1 onChange;
    public final Function2 onCancel;
    public final Function2 onRetry;
    public final Function3 content;
    public final Function4 footer;
    /**
     * Passed first to DriveCard, which reads it for both the expand icon and the list visibility.
     */
    public final MutableState visibleState;

    public DriveListContent2(MutableState visibleState, int selectedIndex, Set selectedKeys, List items, boolean enabled, Integer maxItems, Function10 onFilter, boolean readOnly, Map options, Function2 onConfirm, Function1 onChange, Function2 onCancel, Function2 onRetry, Function3 content, Function4 footer) {
        this.visibleState = visibleState;
        this.selectedIndex = selectedIndex;
        this.selectedKeys = selectedKeys;
        this.items = items;
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.onFilter = onFilter;
        this.readOnly = readOnly;
        this.options = options;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.content = content;
        this.footer = footer;
    }


    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // When the masked change bits equal 2 and skipping is allowed, the card is not emitted
        // again and the earlier output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Only the modifier and the content are given to Card. The shape, colors, elevation
            // and border are passed as null and left to Card's defaults.
            CardKt.Card(fillModifier, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1893037960, true, new DriveCard(this.visibleState, this.selectedIndex, this.selectedKeys, this.items, this.enabled, this.maxItems, this.onFilter, this.readOnly, this.options, this.onConfirm, this.onChange, this.onCancel, this.onRetry, this.content, this.footer), composer, 0), composer, 196614, 30);
        }
        return Unit.INSTANCE;
    }
}
