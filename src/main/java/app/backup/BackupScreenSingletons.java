package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached content of the job grid: the line shown when there are no backups. */
public final class BackupScreenSingletons {
    public static final ComposableLambdaImpl emptyContent = new ComposableLambdaImpl(-1440313011, false, new BackupDialogs(BackupDialogs.LIST_EMPTY));

    private BackupScreenSingletons() {
    }
}
