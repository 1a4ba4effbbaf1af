package app.mount;

import N0.SemanticsPropertyKey;
import N0.SemanticsPropertyReceiver;
import U.MutableState;
import d3.Unit;
import app.function.Function1;
import s3.Intrinsics;
import y3.KProperty;

public final class MutableStateCallback implements Function1 {
    // Selects which behaviour invoke runs.
    public final int kind;
    public final Object target;
    public final boolean skipUpdate;

    /**
     * This constructor always sets kind 4, so only the semantics branch runs, and the string
     * becomes target.
     */
    public MutableStateCallback(String str, boolean z) {
        this.kind = 4;
        this.target = str;
        this.skipUpdate = z;
    }

    /**
     * Kinds 0 to 3 expect target to hold a MutableState. Any other kind reaches the default
     * branch, which casts target to String and fails with ClassCastException.
     */
    public MutableStateCallback(boolean z, MutableState mutableState, int i) {
        this.kind = i;
        this.skipUpdate = z;
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // When skipUpdate is set the text is dropped and the state keeps its old value.
                if (!this.skipUpdate) {
                    ((MutableState) this.target).setValue(str);
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                if (!this.skipUpdate) {
                    ((MutableState) this.target).setValue(str2);
                }
                return Unit.INSTANCE;
            // Kinds 2 and 3 flip the stored Boolean and ignore the value passed in. A null
            // argument still throws through getClass.
            case 2:
                ((Boolean) obj).getClass();
                if (!this.skipUpdate) {
                    MutableState mutableState = (MutableState) this.target;
                    boolean z = !((Boolean) mutableState.getValue()).booleanValue();
                    mutableState.setValue(Boolean.valueOf(z));
                }
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).getClass();
                if (!this.skipUpdate) {
                    MutableState mutableState2 = (MutableState) this.target;
                    boolean z2 = !((Boolean) mutableState2.getValue()).booleanValue();
                    mutableState2.setValue(Boolean.valueOf(z2));
                }
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                N0.s_2.d(semanticsPropertyReceiver, (String) this.target);
                h0.e_2 semanticsValue;
                // skipUpdate picks which of the two h0.l_2 values is written under N0.q_2.p.
                if (this.skipUpdate) {
                    h0.m_2.a.getClass();
                    semanticsValue = h0.l_2.c;
                } else {
                    h0.m_2.a.getClass();
                    semanticsValue = h0.l_2.b;
                }
                SemanticsPropertyKey semanticsPropertyKey = N0.q_2.p;
                KProperty kProperty = N0.s_2.a[7];
                semanticsPropertyKey.a(semanticsPropertyReceiver, semanticsValue);
                return Unit.INSTANCE;
        }
    }
}
