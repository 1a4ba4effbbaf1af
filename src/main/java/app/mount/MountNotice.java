package app.mount;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable notice. The title passes through Intrinsics.checkNotNullParameter before it is stored.
 */
public final class MountNotice {
    public final boolean isDismissible;
    public final boolean isError;
    public final String title;

    public MountNotice(String title, boolean isError, boolean isDismissible) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.isError = isError;
        this.isDismissible = isDismissible;
    }
}
