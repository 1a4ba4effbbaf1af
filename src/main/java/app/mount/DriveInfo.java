package app.mount;

/**
 * A drive as a confirmation names it: its label (may be empty), its device name, and a detail
 * such as its size or file system.
 */
public final class DriveInfo {
    public final String label;
    public final String name;
    public final String detail;

    public DriveInfo(String label, String name, String detail) {
        this.label = label;
        this.name = name;
        this.detail = detail;
    }
}
