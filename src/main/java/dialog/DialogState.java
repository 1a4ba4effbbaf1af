package dialog;

import android.net.Uri;

/** State of a folder-picker dialog: the folder it opens at. */
public final class DialogState {
    public Uri uri;

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
