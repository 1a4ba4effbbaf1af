package ui;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

/**
 * Positions the menu relative to its anchor: the anchor's alignment point, minus the menu's own
 * alignment point, plus the offset.
 */
public final class HorizontalMenuPosition implements DialogDismissCallback {
    public final g0.d_2 anchorAlignment;

    public final g0.d_2 menuAlignment;

    public final int offset;

    public HorizontalMenuPosition(Alignment.Horizontal menuAlignment, Alignment.Horizontal anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(c1.k anchorBounds, long windowSize, int menuContainerWidth, c1.m_2 layoutDirection) {
        int anchorWidth = anchorBounds.d();
        int anchorPosition = this.anchorAlignment.a(0, anchorWidth, layoutDirection);
        // Negated so the menu's alignment point lands on the anchor's alignment point rather than
        // beside it.
        int menuPosition = -this.menuAlignment.a(0, menuContainerWidth, layoutDirection);
        int i = this.offset;
        // A positive offset moves right in Ltr and left in any other direction.
        int offset = layoutDirection != c1.m_2.Ltr ? -i : i;
        // With anchorBounds.a = 100, anchorAlignment giving 40, menuAlignment giving 0 and offset
        // 8 in Ltr, the result is 148.
        return anchorPosition + anchorBounds.a + menuPosition + offset;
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
        g0.d_2 otherMenuAlignment = otherObj.menuAlignment;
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
        // Uses the same three fields as equals, in the same order.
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
