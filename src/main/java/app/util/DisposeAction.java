package app.util;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What a DisposableEffect leaves behind: kind 5 raises its flag when the effect leaves the
 * composition, so that work still running sees that it was disposed.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        ((AtomicBoolean) this.target).set(true);
    }
}
