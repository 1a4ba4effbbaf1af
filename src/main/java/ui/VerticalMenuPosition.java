/*
 * Places a menu vertically against its anchor. It lines up the point that anchorAlignment picks
 * along the anchor's height with the point that menuAlignment picks along the menu's height. It
 * then adds a fixed offset, which has no mirroring because vertical placement does not depend on
 * layout direction. Only the anchor bounds and the menu height affect the result, and nothing
 * clamps it to the window.
 */
package ui;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;

public final class VerticalMenuPosition implements VerticalOffsetCalculator {
    /**
     * Picks the point along the anchor's height that the menu lines up with.
     */
    public final Alignment.Vertical anchorAlignment;

    /**
     * Picks the point along the menu's height that is placed on the anchor point.
     */
    public final Alignment.Vertical menuAlignment;

    /**
     * Added as is, so a positive value always moves the menu down.
     */
    public final int offset;

    /**
     * The constructor takes menuAlignment first, the reverse of the field declaration order.
     */
    public VerticalMenuPosition(Alignment.Vertical menuAlignment, Alignment.Vertical anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(IntRect anchorBounds, long windowSize, int menuContainerHeight) {
        int anchorHeight = anchorBounds.getHeight();
        // For an anchor 100 tall with centred alignment this gives 50 below the anchor's top edge.
        int anchorPosition = this.anchorAlignment.align(0, anchorHeight);
        // Negated so that the chosen point of the menu, not its top edge, lands on the anchor
        // point.
        int menuPosition = -this.menuAlignment.align(0, menuContainerHeight);
        // With anchorBounds.getTop() = 200, anchorAlignment giving 50, menuAlignment giving 0 and offset
        // 4, the result is 254.
        return anchorBounds.getTop() + anchorPosition + menuPosition + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalMenuPosition)) {
            return false;
        }
        VerticalMenuPosition otherObj = (VerticalMenuPosition) other;
        Alignment.Vertical otherMenuAlignment = otherObj.menuAlignment;
        if (!Intrinsics.areEqual(this.menuAlignment, otherMenuAlignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anchorAlignment, otherObj.anchorAlignment)) {
            return false;
        }
        return this.offset == otherObj.offset;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields in the same order that equals compares them.
        return Integer.hashCode(this.offset) + ((this.anchorAlignment.hashCode() + (this.menuAlignment.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return StringFormatter.finish(sb, this.offset, ')');
    }
}
