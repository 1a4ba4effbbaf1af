package app.ui.toggle;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;


import app.function.d_2;

import s3.l_2;

public final class NegatedCallback extends l_2 implements Function0 {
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
    public final Object invoke() {
        switch (index) {
            case 0:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(!value ? Boolean.TRUE : Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
