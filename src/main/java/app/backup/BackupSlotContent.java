package app.backup;

/**
 * Slot bodies wrapped once into cached composable lambdas by ComposeLambdas. slot1Body is the
 * overflow ("more") icon of a row of job buttons; no screen shows the others, which draw nothing.
 */
public final class BackupSlotContent {
    public static final BackupDialogs slot1Body = new BackupDialogs(BackupDialogs.MORE_ICON);
    public static final BackupDialogs slot3Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot5Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot6Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot7Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot11Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot12Body = new BackupDialogs(BackupDialogs.NOTHING);
    public static final BackupDialogs slot13Body = new BackupDialogs(BackupDialogs.NOTHING);

    private BackupSlotContent() {
    }
}
