package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached label of the Backups screen's create-backup button. */
public final class ButtonContents {
    public static final ComposableLambdaImpl buttonLabel = new ComposableLambdaImpl(-1440313015, false, new BackupDialogs(BackupDialogs.CREATE_BACKUP));

    private ButtonContents() {
    }
}
