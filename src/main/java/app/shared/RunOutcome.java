package app.shared;

/** How a backup job's run ended: Success, Failed or NeedsConfirmation. */
public abstract class RunOutcome {
}
