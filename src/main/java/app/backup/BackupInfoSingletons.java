package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached content of the format dialog's confirm button. */
public final class BackupInfoSingletons {
    public static final ComposableLambdaImpl buttonContent = new ComposableLambdaImpl(-1440313012, false, new BackupDialogs(BackupDialogs.FORMAT));

    private BackupInfoSingletons() {
    }
}
