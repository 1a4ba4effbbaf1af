package app.backup3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A read-only view over one node's JSON.
 */
public final class TreeNode {
    public final JSONObject json;

    public TreeNode(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    public final List getContent() throws JSONException {
        JSONArray jSONArrayOptJSONArray = this.json.optJSONArray("content");
        if (jSONArrayOptJSONArray == null) {
            // A node without a content array gets the shared fallback list instead of a new one.
            return e3.w_2.k_2;
        }
        x3.b_2 indices = j.a_2.O(0, jSONArrayOptJSONArray.length());
        ArrayList arrayList = new ArrayList(e3.q_2.d0(indices));
        Iterator it = indices.iterator();
        while (((x3.c_2) it).m) {
            arrayList.add(jSONArrayOptJSONArray.getString(((x3.c_2) it).a()));
        }
        return arrayList;
    }

    public final String getModTime() {
        // optString gives "" for a missing key, so both a missing key and an empty value map to
        // null. The same holds in getSubtree.
        String strOptString = this.json.optString("mtime");
        if (strOptString.length() == 0) {
            return null;
        }
        return strOptString;
    }

    public final String getName() {
        try {
            // A missing name surfaces as an undeclared JSONException. getType does the same.
            return this.json.getString("name");
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final long getSize() {
        // A missing or non-numeric size reads as 0.
        return this.json.optLong("size");
    }

    public final String getSubtree() {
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
