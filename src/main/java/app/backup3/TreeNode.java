/*
 * Reads the fields of one tree entry's JSON object on demand. name and type are required, and
 * their JSONException escapes unchecked through rethrow. content, mtime, subtree and size are
 * optional, yielding an empty list, null, null and 0 when absent.
 */
package app.backup3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TreeNode {
    public final JSONObject json;

    public TreeNode(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    /**
     * Copies the "content" array into a new list of strings in index order, so each call builds a
     * fresh list.
     */
    public final List getContent() throws JSONException {
        JSONArray jSONArrayOptJSONArray = this.json.optJSONArray("content");
        if (jSONArrayOptJSONArray == null) {
            return EmptyList.INSTANCE;
        }
        IntProgression indices = RangesKt.until(0, jSONArrayOptJSONArray.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            arrayList.add(jSONArrayOptJSONArray.getString(((IntProgressionIterator) it).nextInt()));
        }
        return arrayList;
    }

    public final String getModTime() {
        String strOptString = this.json.optString("mtime");
        // optString returns an empty string for a missing key, so a missing mtime and an empty one
        // both map to null.
        if (strOptString.length() == 0) {
            return null;
        }
        return strOptString;
    }

    public final String getName() {
        try {
            return this.json.getString("name");
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final long getSize() {
        // A missing size reads as 0.
        return this.json.optLong("size");
    }

    public final String getSubtree() {
        // Follows the same empty-to-null rule as getModTime, so callers must null-check before
        // following a subtree.
        String strOptString = this.json.optString("subtree");
        if (strOptString.length() == 0) {
            return null;
        }
        return strOptString;
    }

    public final String getType() {
        try {
            return this.json.getString("type");
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
