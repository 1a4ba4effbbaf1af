package app.painter;

import b3.l_2;

import c1.m_2;

import util.M_2;

import kotlin.jvm.internal.Intrinsics;

import n0.j_2;

import p0.d_2;

public abstract class Painter {

    public float alpha = 1.0f;

    public j_2 colorFilter;

    public l_2 drawStyle;

    public m_2 layoutDirection = m_2.Ltr;

    public abstract void onDraw(d_2 scope);

    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(j_2 colorFilter);

    public abstract long getIntrinsicSize();

    /**
     * Subclass setters run only when alpha or the color filter changes, and the new value is then
     * cached.
     */
    public final void draw(d_2 scope, long size, float newAlpha, j_2 newColorFilter) {
        if (this.alpha != newAlpha) {
            setAlpha(newAlpha);
            this.alpha = newAlpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, newColorFilter)) {
            setColorFilter(newColorFilter);
            this.colorFilter = newColorFilter;
        }
        m_2 layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection)
            this.layoutDirection = layoutDirection;
        // The insets are the area minus size, e.g. area 200 x 100 and size 150 x 80 give 50 and
        // 20. This confines drawing to the top-left size region.
        float insetRight = Float.intBitsToFloat((int) (scope.e() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        float insetBottom = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        ((M_2) scope.b0().b).G(0.0f, 0.0f, insetRight, insetBottom);
        if (newAlpha > 0.0f)
            try {
                // Nothing is drawn when alpha is 0 or less, or when either dimension is 0 or less
                // or NaN.
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f)
                    onDraw(scope);
            } catch (Throwable th) {
                ((M_2) scope.b0().b).G(-0.0f, -0.0f, -insetRight, -insetBottom);
                // The inset must be undone with the exact negated values on both the normal path
                // and the exception path, or later drawing stays shrunk.
                throw th;
            }
        ((M_2) scope.b0().b).G(-0.0f, -0.0f, -insetRight, -insetBottom);
    }

}
