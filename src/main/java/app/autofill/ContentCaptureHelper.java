/*
 * Thin static forwarders over platform calls. Each method passes its arguments straight to one
 * View, ContentCaptureSession or Insets call and returns the result. Callers first get a session
 * from a view, then pass that session into the other methods.
 */
package app.autofill;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

// Static wrappers around ContentCaptureSession and Insets platform calls.
public abstract class ContentCaptureHelper {

    public static ContentCaptureSession getContentCaptureSession(View v) {
        return v.getContentCaptureSession();
    }

    public static AutofillId newAutofillId(ContentCaptureSession s, AutofillId parent, long virtualId) {
        return s.newAutofillId(parent, virtualId);
    }

    /**
     * The returned structure describes one virtual child under the parent id and is what
     * notifyViewAppeared later takes.
     */
    public static ViewStructure newVirtualViewStructure(ContentCaptureSession s, AutofillId parent, long virtualId) {
        return s.newVirtualViewStructure(parent, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession s, ViewStructure structure) {
        s.notifyViewAppeared(structure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession s, AutofillId id) {
        s.notifyViewDisappeared(id);
    }

    public static void notifyViewTextChanged(ContentCaptureSession s, AutofillId id, CharSequence text) {
        s.notifyViewTextChanged(id, text);
    }

    public static void notifyViewsDisappeared(ContentCaptureSession s, AutofillId hostId, long[] virtualIds) {
        s.notifyViewsDisappeared(hostId, virtualIds);
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
