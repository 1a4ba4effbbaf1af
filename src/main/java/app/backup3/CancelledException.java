/*
 * Unchecked exception with the fixed message "cancelled".
 */
package app.backup3;

public final class CancelledException extends RuntimeException {
    public CancelledException() {
        super("cancelled");
    }
}
