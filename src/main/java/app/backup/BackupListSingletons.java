package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached content of the recovery dialog: the close icon and the stop-scan button label. */
public final class BackupListSingletons {
    public static final ComposableLambdaImpl iconButtonContent = new ComposableLambdaImpl(-1440313013, false, new BackupDialogs(BackupDialogs.CLOSE_ICON));
    public static final ComposableLambdaImpl textButtonContent = new ComposableLambdaImpl(-1440313014, false, new BackupDialogs(BackupDialogs.STOP));

    private BackupListSingletons() {
    }
}
