package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached content of the job password dialog's save button, the operation-done button and the
 * erase confirmation field's label.
 */
public final class ComposableSingletons {
    public static final ComposableLambdaImpl checkButtonContent = new ComposableLambdaImpl(-1440313016, false, new BackupDialogs(BackupDialogs.SAVE));
    public static final ComposableLambdaImpl iconContent = new ComposableLambdaImpl(-1440313017, false, new BackupDialogs(BackupDialogs.OK));
    public static final ComposableLambdaImpl labelContent = new ComposableLambdaImpl(-1440313018, false, new BackupDialogs(BackupDialogs.ERASE_LABEL));

    private ComposableSingletons() {
    }
}
