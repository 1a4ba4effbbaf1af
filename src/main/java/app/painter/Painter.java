/*
 * Base for objects that draw themselves into a DrawScope. draw is the entry point: it forwards
 * alpha and color filter changes to the subclass setters only when they differ from the cached
 * values, then narrows the drawing area to the requested size and calls onDraw. The subclass
 * supplies the drawing, the setters and the intrinsic size.
 */
package app.painter;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.unit.LayoutDirection;

import app.interop.Mangled;

import kotlin.jvm.internal.Intrinsics;

public abstract class Painter {

    public float alpha = 1.0f;

    public ColorFilter colorFilter;

    // Never read or written here; typed as the library Painter's unset layer paint (the shrunk type is unidentified).
    public Paint drawStyle;

    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void onDraw(DrawScope scope);

    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(ColorFilter colorFilter);

    public abstract long getIntrinsicSize();

    public final void draw(DrawScope scope, long size, float newAlpha, ColorFilter newColorFilter) {
        // Starts at 1.0, so a first draw at full opacity does not call setAlpha.
        if (this.alpha != newAlpha) {
            setAlpha(newAlpha);
            this.alpha = newAlpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, newColorFilter)) {
            setColorFilter(newColorFilter);
            this.colorFilter = newColorFilter;
        }
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection)
            this.layoutDirection = layoutDirection;
        // The insets shrink the area from the right and bottom, keeping the top-left corner: a 200
        // x 100 scope with a 150 x 80 size gives insets of 50 and 20.
        float insetRight = Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, scope, "getSize-NH-jbRc")) >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        float insetBottom = Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, scope, "getSize-NH-jbRc")) & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        scope.getDrawContext().getTransform().inset(0.0f, 0.0f, insetRight, insetBottom);
        // Nothing is painted when alpha is zero or negative, or when either size dimension is not
        // positive, yet the inset is still applied and undone.
        if (newAlpha > 0.0f)
            try {
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f)
                    onDraw(scope);
            } catch (Throwable th) {
                // Undoes the inset before rethrowing, so a failing onDraw leaves the shared
                // transform as it found it.
                scope.getDrawContext().getTransform().inset(-0.0f, -0.0f, -insetRight, -insetBottom);
                throw th;
            }
        scope.getDrawContext().getTransform().inset(-0.0f, -0.0f, -insetRight, -insetBottom);
    }

}
