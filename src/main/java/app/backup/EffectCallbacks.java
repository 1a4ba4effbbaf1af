package app.backup;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Effect of the recovery dialog, by kind: 2 raises the cancel flag when the dialog leaves the
 * screen, so a scan or export still running stops.
 */
public final class EffectCallbacks implements Function1 {
    public final int kind;
    public final AtomicBoolean cancelled;

    public EffectCallbacks(int kind, AtomicBoolean cancelled) {
        this.kind = kind;
        this.cancelled = cancelled;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
        final AtomicBoolean cancelled = this.cancelled;
        return (DisposableEffectResult) () -> cancelled.set(true);
    }
}
