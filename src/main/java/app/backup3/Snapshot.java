/*
 * Wraps a snapshot's JSON object with its id and exposes the required "time" and "tree" strings. A
 * missing field raises JSONException, which rethrow passes on unchecked so callers need not
 * declare it.
 */
package app.backup3;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Snapshot {
    public final JSONObject json;
    public final String snapshotId;

    public Snapshot(String str, JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.snapshotId = str;
        this.json = jSONObject;
    }

    public final String getTime() {
        try {
            String string = this.json.getString("time");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final String getTree() {
        try {
            String string = this.json.getString("tree");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception escapes as is. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
