package app.ui.toggle;

import d3.m_2;

import app.function.d_2;

import s3.l_2;

public final class NegatedCallback extends l_2 implements r3.a_2 {
    public final int index;
    public final d_2 callback;
    public final boolean value;

    public NegatedCallback(int i, d_2 function1, boolean z) {
        super(0);
        this.index = i;
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object c() {
        switch (index) {
            case 0:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return m_2.a;
            default:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return m_2.a;
        }
    }
}
