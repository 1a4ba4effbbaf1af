package app.backup2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Counts changes to the saved backup passwords, so screens showing one read it again. */
public final class PasswordVersion {
    public static final MutableStateFlow current = StateFlowKt.MutableStateFlow(0L);

    private PasswordVersion() {
    }
}
