/*
 * Computes a horizontal IntOffset for an offset modifier: the x float in the high 32 bits of
 * sizePx, minus half of offsetDp converted to pixels with the captured density, rounded, with y 0.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import app.interop.Mangled;
import kotlin.math.MathKt;

public final class CenterOffsetLambda implements Function1 {
    public final long sizePx;
    public final Density density;
    public final float offsetDp;

    public CenterOffsetLambda(float f, long j, Density density) {
        this.sizePx = j;
        this.density = density;
        offsetDp = f;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
        // x = packed x minus half of offsetDp in pixels, rounded; y = 0
        long j = (long) MathKt.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32)) - (Float) Mangled.callOn(Density.class, density, "toPx-0680j_4", offsetDp) / 2) << 32 | 0 & 0xFFFFFFFFL;
        return Mangled.call(IntOffset.class, "box-impl", j);
    }
}
