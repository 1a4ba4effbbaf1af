package app.backup;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Button acting on a context and a state, by kind: 2 copies the password the state holds. */
public final class ContextStateAction implements Function0 {
    public final Context context;
    public final int kind;
    public final MutableState state;

    public ContextStateAction(Context context, int kind, MutableState state) {
        this.context = context;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        BackupScreensKt.copyToClipboard(this.context, (String) this.state.getValue());
        return Unit.INSTANCE;
    }
}
