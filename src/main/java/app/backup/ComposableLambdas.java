/*
 * Five composable lambdas, built once when the class loads and reused by every composition of the
 * encrypt dialog; each wraps a BackupDialogs set to one content constant.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached content of the encrypt dialog: key file button, clear icon, PIM fields, submit button. */
public final class ComposableLambdas {
    /**
     * Keys continue after those of ButtonContents and ComposableSingletons, so no two cached
     * lambdas share one.
     */
    public static final ComposableLambdaImpl createButtonLabel = new ComposableLambdaImpl(-1440313019, false, new BackupDialogs(BackupDialogs.CREATE_KEYFILE));
    public static final ComposableLambdaImpl clearIcon = new ComposableLambdaImpl(-1440313020, false, new BackupDialogs(BackupDialogs.CLEAR_ICON));
    public static final ComposableLambdaImpl numericLabel = new ComposableLambdaImpl(-1440313021, false, new BackupDialogs(BackupDialogs.PIM));
    public static final ComposableLambdaImpl numericConfirmLabel = new ComposableLambdaImpl(-1440313022, false, new BackupDialogs(BackupDialogs.PIM_CONFIRM));
    public static final ComposableLambdaImpl submitLabel = new ComposableLambdaImpl(-1440313023, false, new BackupDialogs(BackupDialogs.ENCRYPT));

    private ComposableLambdas() {
    }
}
