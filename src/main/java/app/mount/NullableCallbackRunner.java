package app.mount;

/**
 * Both index branches do the same thing. The callback runs with text only when text is non-null;
 * otherwise nothing happens.
 */
public final class NullableCallbackRunner implements r3.a_2 {
    public final r3.d_2 callback;
    public final int index;
    public final String text;

    public NullableCallbackRunner(String str, r3.d_2 function1, int i2) {
        this.index = i2;
        this.text = str;
        this.callback = function1;
    }

    @Override
    public final Object c() {
        switch (this.index) {
            case 0:
                String str = this.text;
                if (str != null) {
                    this.callback.invoke(str);
                }
                break;
            default:
                String str2 = this.text;
                if (str2 != null) {
                    this.callback.invoke(str2);
                }
                break;
        }
        return d3.m_2.a;
    }
}
