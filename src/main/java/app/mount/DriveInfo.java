package app.mount;

import kotlin.jvm.internal.Intrinsics;

/**
 * A drive as the erase confirmation names it: its label (may be empty), its device name, used
 * when the label is empty, and a detail such as its size.
 */
public final class DriveInfo {
    public final String label;
    public final String name;
    public final String detail;

    public DriveInfo(String label, String name, String detail) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.label = label;
        this.name = name;
        this.detail = detail;
    }
}
