package app.backup;

public final class TruncatingCallback implements r3.d_2 {
    public final r3.d_2 callback;
    public final int length;

    public TruncatingCallback(int length, r3.d_2 function1) {
        this.callback = function1;
        this.length = length;
    }

    /**
     * The callback never receives str itself, only A3.g.E0(str, length), with length fixed at
     * construction.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        s3.k.e(str, "it");
        this.callback.invoke(A3.g.E0(str, this.length));
        return d3.m_2.a;
    }
}
