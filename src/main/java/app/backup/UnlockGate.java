package app.backup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Readiness of a drive's unlock form, shared by its two unlock buttons: they are enabled only
 * while the gate is ready. The form's effects close and open it through ready, which is snapshot
 * state, so the buttons follow it.
 */
public final class UnlockGate {
    public final MutableState ready = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean isReady() {
        return (Boolean) this.ready.getValue();
    }
}
