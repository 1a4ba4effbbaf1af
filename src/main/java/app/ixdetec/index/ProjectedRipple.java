/*
 * Wraps a RippleDrawable that can report itself as projected; a bounded ripple gets a solid color
 * mask, while an unbounded one has none and says it is projected only while its dirty bounds are
 * computed.
 */
package app.ixdetec.index;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.ui.graphics.Color;

public final class ProjectedRipple extends RippleDrawable {

    public Color color;

    public Integer radius;

    public final boolean bounded;

    public boolean projected;

    public ProjectedRipple(boolean bounded) {
        // The layer list is null and the color is fixed here; bounded picks whether a mask
        // drawable clips the ripple to its bounds.
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // An unbounded ripple reports itself as projected only while the superclass computes its dirty bounds.
        if (!this.bounded) {
            this.projected = true;
        }

        Rect rect = super.getDirtyBounds();
        // Resetting right after the super call keeps isProjected false for every other caller.
        this.projected = false;
        return rect;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
