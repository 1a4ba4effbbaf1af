package model;

import kotlin.jvm.internal.Intrinsics;

/**
 * An entry shown by its title (FeedbackComposable kind 0 puts the title above the due line).
 */
public final class TitledEntry {
    public final String title;

    public TitledEntry(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }
}
