package app.progress;

import app.backup2.ProgressReporter;
import app.backup2.RunProgress;

import control.ControlHandle;

/**
 * What a plain copy or its verify sees of the running job: whether it was cancelled, and where to
 * report how far it got. Totals come from the scan before the copy, so the progress row can show
 * "n of m files".
 */
public final class ProgressCounter {
    public final ControlHandle control;
    public final long totalFiles;
    public final long totalBytes;

    public ProgressCounter(ControlHandle control, long totalFiles, long totalBytes) {
        this.control = control;
        this.totalFiles = totalFiles;
        this.totalBytes = totalBytes;
    }

    public final boolean isCancelled() {
        return this.control.isCancelled != null && Boolean.TRUE.equals(this.control.isCancelled.invoke());
    }

    public final void report(String phase, long files, long bytes, String current) {
        Object reporter = this.control.reporter;
        if (reporter instanceof ProgressReporter) {
            ((ProgressReporter) reporter).onProgress(new RunProgress(phase, files, bytes, current, this.totalFiles, this.totalBytes));
        }
    }
}
