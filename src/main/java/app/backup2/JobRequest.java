package app.backup2;

/** What a job is asked to do: BackupRequest, RestoreRequest, CheckRequest or RecreateRequest. */
public abstract class JobRequest {
}
