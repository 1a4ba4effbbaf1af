package control;

import kotlin.jvm.functions.Function0;

/**
 * What a running backup job hands to the work it drives: a check for cancellation and the
 * progress reporter.
 */
public final class ControlHandle {
    // Returns Boolean.TRUE once the job is cancelled.
    public Function0 isCancelled;
    // The job's progress reporter.
    public Object reporter;
}
