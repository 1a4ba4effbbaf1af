/*
 * Computes the horizontal position of a menu inside the window. It keeps the menu at least margin
 * pixels from both edges and places it by alignment. A menu too wide for that space is centred in
 * the window instead. windowSize carries the width in its high 32 bits, and anchorBounds plays no
 * part in the result.
 */
package ui;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.Alignment;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;

public final class HorizontalAlignmentMargin implements DialogDismissCallback {
    public final Alignment.Horizontal alignment;
    public final int margin;

    public HorizontalAlignmentMargin(Alignment.Horizontal alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int calculateOffset(IntRect anchorBounds, long windowSize, int menuContainerWidth, LayoutDirection layoutDirection) {
        // The window width sits in the high 32 bits of the packed size.
        int windowWidth = (int) (windowSize >> 32);
        int i = this.margin;
        // Center the menu when it does not fit between the margins.
        if (menuContainerWidth >= windowWidth - (i * 2)) {
            float distance = (windowWidth - menuContainerWidth) / 2.0f;
            // Both branches yield zero (the negative one being -0.0), so the factor stays 1 and
            // right-to-left gets the same centred offset.
            float direction = layoutDirection == LayoutDirection.Ltr ? 0.0f : 0.0f * -1.0f;
            return Math.round((1.0f + direction) * distance);
        }
        // With width 1000, margin 16 and a 200-wide menu, the allowed range is 16..784, so an
        // aligned value of 900 becomes 784; this branch runs only when that range is not empty.
        return RangesKt.coerceIn(this.alignment.align(menuContainerWidth, windowWidth, layoutDirection), i, (windowWidth - i) - menuContainerWidth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalAlignmentMargin)) {
            return false;
        }
        HorizontalAlignmentMargin otherObj = (HorizontalAlignmentMargin) other;
        Alignment.Horizontal otherAlignment = otherObj.alignment;
        if (!Intrinsics.areEqual(this.alignment, otherAlignment)) {
            return false;
        }
        return this.margin == otherObj.margin;
    }

    @Override
    public final int hashCode() {
        // Equal alignment and margin give equal hashes, which matches equals.
        int hashCode = this.alignment.hashCode() * 31;
        return Integer.hashCode(this.margin) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(alignment=");
        sb.append(this.alignment);
        sb.append(", margin=");
        return StringFormatter.finish(sb, this.margin, ')');
    }
}
