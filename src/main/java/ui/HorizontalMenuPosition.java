/*
 * Places a menu horizontally against its anchor rather than the window. It lines up the point that
 * anchorAlignment picks along the anchor's width with the point that menuAlignment picks along the
 * menu's width. It then adds offset, mirrored for right-to-left layouts. Only the anchor bounds,
 * the menu width and the layout direction affect the result, and nothing clamps it to the window.
 */
package ui;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;

public final class HorizontalMenuPosition implements DialogDismissCallback {
    /**
     * Picks the point along the anchor's width that the menu lines up with.
     */
    public final Alignment.Horizontal anchorAlignment;

    /**
     * Picks the point along the menu's width that is placed on the anchor point.
     */
    public final Alignment.Horizontal menuAlignment;

    public final int offset;

    /**
     * The constructor takes menuAlignment first, the reverse of the field declaration order.
     */
    public HorizontalMenuPosition(Alignment.Horizontal menuAlignment, Alignment.Horizontal anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(IntRect anchorBounds, long windowSize, int menuContainerWidth, LayoutDirection layoutDirection) {
        int anchorWidth = anchorBounds.getWidth();
        // For an anchor 80 wide with centred alignment this gives 40 from the anchor's left edge.
        int anchorPosition = this.anchorAlignment.align(0, anchorWidth, layoutDirection);
        // Negated so that the chosen point of the menu, not its left edge, lands on the anchor
        // point.
        int menuPosition = -this.menuAlignment.align(0, menuContainerWidth, layoutDirection);
        int i = this.offset;
        // Right-to-left flips the sign, so an offset of 8 moves the menu 8 pixels to the left.
        int offset = layoutDirection != LayoutDirection.Ltr ? -i : i;
        // With anchorBounds.getLeft() = 100, anchorAlignment giving 40, menuAlignment giving 0 and offset
        // 8 in Ltr, the result is 148.
        return anchorPosition + anchorBounds.getLeft() + menuPosition + offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalMenuPosition)) {
            return false;
        }
        HorizontalMenuPosition otherObj = (HorizontalMenuPosition) other;
        Alignment.Horizontal otherMenuAlignment = otherObj.menuAlignment;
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
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return StringFormatter.finish(sb, this.offset, ')');
    }
}
