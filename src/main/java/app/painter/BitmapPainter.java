/*
 * Paints a rectangular region of an ImageBitmap, scaled to fill whatever area Painter.draw hands
 * it. The constructor validates the packed source offset and size, and the source size doubles as
 * the intrinsic size. Painter.draw pushes alpha and color filter changes in through the setters,
 * and onDraw reads them back when drawing. Equality, hashing and toString cover the image, source
 * offset, source size and filter quality, but not alpha or color filter.
 */
package app.painter;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.FilterQuality;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

import app.interop.Mangled;

import kotlin.jvm.internal.Intrinsics;

import app.util.Hashes;

public final class BitmapPainter extends Painter {

    public final ImageBitmap image;

    public final long srcOffset;

    public final long srcSize;

    public float alpha2;

    public ColorFilter colorFilter2;

    public int filterQuality;

    public final long dstSize;

    /**
     * Offsets and sizes are packed longs with x or width in the high 32 bits and y or height in
     * the low 32 bits; both offset parts and both size parts must be non-negative, and the size
     * must not exceed the image's width and height.
     */
    public BitmapPainter(ImageBitmap image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        // 1 is the value toString prints as Low.
        this.filterQuality = 1;
        int i = (int) (srcOffset >> 32);
        if (i >= 0 && (int) (srcOffset & 4294967295L) >= 0) {
            int i2 = (int) (srcSize >> 32);
            if (i2 >= 0) {
                int i3 = (int) (4294967295L & srcSize);
                if (i3 >= 0 && i2 <= image.getWidth() && i3 <= image.getHeight()) {
                    this.dstSize = srcSize;
                    this.alpha2 = 1.0f;
                    return;
                }
            }
        }
        // Reached when any of the checks above fails, so construction throws
        // IllegalArgumentException instead of building a painter.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha2 = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter2 = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        // Converts the integer destination size, which equals srcSize, into the Size returned as
        // the intrinsic size.
        return (Long) Mangled.call(IntSizeKt.class, "toSize-ozmzZPI", this.dstSize);
    }

    @Override
    public final void onDraw(DrawScope scope) {
        // scope.getSize() packs two float bit patterns. Each is rounded to an int and repacked as the
        // destination size, so 99.6 x 40.2 becomes 100 x 40.
        Mangled.call(DrawScope.class, "drawImage-AZ2fEMs$default", scope, this.image, this.srcOffset, this.srcSize, 0L, ((((long) Math.round(Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, scope, "getSize-NH-jbRc")) >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (((Long) Mangled.callOn(DrawScope.class, scope, "getSize-NH-jbRc")) & 4294967295L))) & 4294967295L)), this.alpha2, null, this.colorFilter2, 0, this.filterQuality, 328, null);
    }

    /**
     * Only image, srcOffset, srcSize and filterQuality take part; two painters differing just in
     * alpha or color filter compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BitmapPainter))
            return false;
        BitmapPainter bitmapPainter = (BitmapPainter) o;
        ImageBitmap otherImage = bitmapPainter.image;
        if (!Intrinsics.areEqual(this.image, otherImage))
            return false;
        if (!(Boolean) Mangled.call(IntOffset.class, "equals-impl0", this.srcOffset, bitmapPainter.srcOffset))
            return false;
        if (!(Boolean) Mangled.call(IntSize.class, "equals-impl0", this.srcSize, bitmapPainter.srcSize))
            return false;
        return (Boolean) Mangled.call(FilterQuality.class, "equals-impl0", this.filterQuality, bitmapPainter.filterQuality);
    }

    @Override
    public final int hashCode() {
        // Chains the same fields as equals: ((hash(srcOffset) + image.hashCode() * 31) * 31 +
        // hash(srcSize)) * 31, then adds filterQuality, keeping equal painters' hashes equal.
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
        sb.append(Mangled.call(IntOffset.class, "toString-impl", this.srcOffset));
        sb.append(", srcSize=");
        sb.append(Mangled.call(IntSize.class, "toString-impl", this.srcSize));
        sb.append(", filterQuality=");
        int i = this.filterQuality;
        // Filter quality values 0 to 3 print as None, Low, Medium and High; any other value prints
        // as Unknown.
        if ((Boolean) Mangled.call(FilterQuality.class, "equals-impl0", i, 0))
            sb.append("None)");
        else if ((Boolean) Mangled.call(FilterQuality.class, "equals-impl0", i, 1))
            sb.append("Low)");
        else if ((Boolean) Mangled.call(FilterQuality.class, "equals-impl0", i, 2))
            sb.append("Medium)");
        else if ((Boolean) Mangled.call(FilterQuality.class, "equals-impl0", i, 3))
            sb.append("High)");
        else
            sb.append("Unknown)");
        return sb.toString();
    }
}
