package app.exfat.recovery;

/** File recovery state */
public enum FileRecoveryState {
    RECOVERABLE,
    PARTLY_OVERWRITTEN,
    OVERWRITTEN
}
