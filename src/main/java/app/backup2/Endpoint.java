/*
 * Holds one endpoint as four public final fields and turns it into JSON through toJson, which
 * nests the info map as a JSON object under "info". Equality, hashing and toString cover all four
 * fields, so two endpoints built from the same values compare equal and share a hash.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.text.StringFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/** An endpoint with its uri, label, kind and extra info. */
public final class Endpoint {
    public final String uri;
    public final String label;
    public final String kind;
    public final Map info;

    public Endpoint(String uri, String label, String kind, Map info) {
        // Only label is checked for null here; uri, kind and info are stored as given.
        Intrinsics.checkNotNullParameter(label, "label");
        this.uri = uri;
        this.label = label;
        this.kind = kind;
        this.info = info;
    }

    public final JSONObject toJson() throws JSONException {
        // The put calls can chain because JSONObject.put returns the same object it was called on.
        JSONObject json = new JSONObject().put("uri", this.uri).put("label", this.label).put("kind", this.kind).put("info", new JSONObject(this.info));
        Intrinsics.checkNotNullExpressionValue(json, "put(...)");
        return json;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Endpoint)) {
            return false;
        }
        Endpoint endpoint = (Endpoint) other;
        // Each field is compared with a null-safe equals, in declaration order, and the method
        // returns at the first mismatch.
        if (!Intrinsics.areEqual(this.uri, endpoint.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, endpoint.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, endpoint.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, endpoint.info)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.info.hashCode() + StringFormatter.hashCombine(this.kind, StringFormatter.hashCombine(this.label, this.uri.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "Endpoint(uri=" + this.uri + ", label=" + this.label + ", kind=" + this.kind + ", info=" + this.info + ")";
    }
}
