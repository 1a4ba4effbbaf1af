package app.backup2;

/**
 * The outcome of a backup run, as recorded in its {@link RunRecord}.
 */
public enum RunStatus {
    /**
     * RunRecord.toJson stores these by name, so renaming a constant changes saved JSON.
     */
    SUCCESS,
    WARNING,
    FAILED,
    CANCELLED,
    NEEDS_CONFIRMATION,
    UNAVAILABLE,
    CORRUPTED
}
