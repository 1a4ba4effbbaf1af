/*
 * Wraps DriveScreenKt.DriveDetails as the content lambda of an AnimatedVisibility. Every captured
 * value is passed through unchanged, and the call is placed in a movable group keyed by changeKey.
 * Compose ties the state remembered inside a movable group to its key rather than to its position,
 * so that key decides whether the details' state follows the item or starts fresh.
 */
package app.mount;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the full argument list for DriveDetails. Each field is forwarded in constructor order, so
 * a parameter added to DriveDetails needs a field, a constructor argument and a slot in the call.
 */
public final class DriveListContent implements Function3 {
    /**
     * Key of the movable group. A different value means a different group, so state remembered
     * under DriveDetails is not carried over.
     */
    public final int changeKey;
    public final Set driveIds;
    public final List sections;

    public final boolean expanded;
    public final Integer selectedIndex;
    public final Function10 modifier;
    public final boolean selected;
    public final Map labels;
    public final Function2 onDismiss;
    public final Function1 onSelect;
    public final Function2 onLongPress;
    public final Function2 onSwipe;
    public final Function3 onClick;
    public final Function4 content;

    public DriveListContent(int changeKey, Set driveIds, List sections, boolean expanded, Integer selectedIndex, Function10 modifier, boolean selected, Map labels, Function2 onDismiss, Function1 onSelect, Function2 onLongPress, Function2 onSwipe, Function3 onClick, Function4 content) {
        this.changeKey = changeKey;
        this.driveIds = driveIds;
        this.sections = sections;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.selected = selected;
        this.labels = labels;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onSwipe = onSwipe;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The receiver must be non-null, matching the AnimatedVisibility content contract. It is
        // not used further.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // The DriveDetails call sits between composer.startMovableGroup, which takes
        // changeKey, and composer.endMovableGroup(). Keep the two calls in that order around it.
        composer.startMovableGroup(1850370431, this.changeKey);
        Function3 onClick = this.onClick;
        // Both trailing integers are passed as 0.
        DriveScreenKt.DriveDetails(this.driveIds, this.sections, this.expanded, this.selectedIndex, this.modifier, this.selected, this.labels, this.onDismiss, this.onSelect, this.onLongPress, this.onSwipe, onClick, this.content, composer, 0, 0);
        composer.endMovableGroup();
        return Unit.INSTANCE;
    }
}
