package app.backup;

public final class CenterOffsetLambda implements r3.d_2 {
    public final long sizePx;
    public final c1.c_2 density;
    public final float offsetDp;

    /**
     * The float comes first but is stored as offsetDp, and the long becomes sizePx.
     */
    public CenterOffsetLambda(float f, long j, c1.c_2 density) {
        this.sizePx = j;
        this.density = density;
        offsetDp = f;
    }

    @Override
    public final Object invoke(Object obj) {
        s3.k.e((c1.c_2) obj, "$this$offset");
        // x = packed x minus half of offsetDp in pixels, rounded; y = 0
        long j = (long) u3.a_2.O(Float.intBitsToFloat((int) (sizePx >> 32)) - density.N(offsetDp) / 2) << 32 | 0 & 0xFFFFFFFFL;
        return new c1.j_2(j);
    }
}
