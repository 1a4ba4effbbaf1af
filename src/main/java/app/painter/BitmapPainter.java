package app.painter;

import c1.l_2;

import kotlin.jvm.internal.Intrinsics;

import n0.C_2;
import n0.e_2;
import n0.j_2;

import p0.d_2;

import app.volume.c_2;

import app.util.Hashes;

/**
 * Draws the srcOffset/srcSize region of an image. Its intrinsic size equals that region.
 */
public final class BitmapPainter extends Painter {

    public final e_2 image;

    public final long srcOffset;

    public final long srcSize;

    public float alpha2;

    public j_2 colorFilter2;

    public int filterQuality;

    public final long dstSize;

    /**
     * Offset and size each pack two ints, with x or width in the high 32 bits and y or height in
     * the low 32 bits. For example, 100 x 50 packs as (100L << 32) | 50.
     */
    public BitmapPainter(e_2 image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        int i = (int) (srcOffset >> 32);
        // Every half must be non-negative, and the size must not exceed the image's width and
        // height; otherwise the constructor throws IllegalArgumentException.
        if (i >= 0 && (int) (srcOffset & 4294967295L) >= 0) {
            int i2 = (int) (srcSize >> 32);
            if (i2 >= 0) {
                int i3 = (int) (4294967295L & srcSize);
                if (i3 >= 0 && i2 <= image.a.getWidth() && i3 <= image.a.getHeight()) {
                    this.dstSize = srcSize;
                    this.alpha2 = 1.0f;
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha2 = alpha;
    }

    @Override
    public final void setColorFilter(j_2 colorFilter) {
        this.colorFilter2 = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return c_2.F0(this.dstSize);
    }

    @Override
    public final void onDraw(d_2 scope) {
        // scope.e() packs two float bit patterns. Each is rounded to an int and repacked as the
        // destination size, so 99.6 x 40.2 becomes 100 x 40.
        d_2.L(scope, this.image, this.srcOffset, this.srcSize, ((((long) Math.round(Float.intBitsToFloat((int) (scope.e() >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (scope.e() & 4294967295L))) & 4294967295L)), this.alpha2, this.colorFilter2, this.filterQuality, 328);
    }

    /**
     * Alpha and color filter are not compared, so painters differing only in those are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BitmapPainter))
            return false;
        BitmapPainter bitmapPainter = (BitmapPainter) o;
        e_2 otherImage = bitmapPainter.image;
        if (!Intrinsics.areEqual(this.image, otherImage))
            return false;
        if (!c1.j_2.a(this.srcOffset, bitmapPainter.srcOffset))
            return false;
        if (!c1.l_2.a(this.srcSize, bitmapPainter.srcSize))
            return false;
        return C_2.p(this.filterQuality, bitmapPainter.filterQuality);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal painters hash alike.
        return Integer.hashCode(this.filterQuality) + Hashes.hashLong(
                Hashes.hashLong(this.image.hashCode() * 31, 31, this.srcOffset),
                31,
                this.srcSize);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) c1.j_2.d(this.srcOffset));
        sb.append(", srcSize=");
        sb.append((Object) c1.l_2.b(this.srcSize));
        sb.append(", filterQuality=");
        // Only values 0 to 3 have names. The constructor starts at 1, printed as "Low".
        int i = this.filterQuality;
        if (C_2.p(i, 0))
            sb.append("None)");
        else if (C_2.p(i, 1))
            sb.append("Low)");
        else if (C_2.p(i, 2))
            sb.append("Medium)");
        else if (C_2.p(i, 3))
            sb.append("High)");
        else
            sb.append("Unknown)");
        return sb.toString();
    }
}
