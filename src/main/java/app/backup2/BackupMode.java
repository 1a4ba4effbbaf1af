/*
 * Two modes a backup run can use: incremental or one-time copy.
 */
package app.backup2;

public enum BackupMode {
    INCREMENTAL,
    ONE_TIME_COPY;

    BackupMode() {
    }
}
