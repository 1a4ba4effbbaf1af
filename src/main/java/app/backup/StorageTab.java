package app.backup;

/**
 * TabRow uses the ordinal as the selected index, so order matters.
 */
public enum StorageTab {
    DRIVES,
    BACKUPS
}
