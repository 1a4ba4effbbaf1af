/*
 * Wraps a LinkedHashMap whose key and value types are chosen by kind. Kind 0 maps Long keys to
 * NtfsNode arrays, kind 1 maps Long keys to ApfsNode arrays, and any other kind maps String keys
 * to byte arrays. The lookup and removal overrides first check the argument types for the current
 * kind. On a mismatch they answer null, false or the given default without touching the map.
 * removeEldestEntry drops the eldest entry once the size passes the kind's cap, so with access
 * order on the map keeps only the most recently used entries.
 */
package app.fs.cache;

import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.ntfs.NtfsNode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache extends LinkedHashMap {
    /**
     * Selects both the key and value types and the size cap. It is final, so one map holds a
     * single kind for its whole life.
     */
    public final int kind;

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        // A key of the wrong type for this kind returns null, which is the same answer as an
        // absent key, so callers cannot tell the two apart.
        switch (this.kind) {
            case 0:
                return !(key instanceof Long) ? null : (NtfsNode[]) super.remove((Long) key);
            case 1:
                return !(key instanceof Long) ? null : (ApfsNode[]) super.remove((Long) key);
            default:
                return !(key instanceof String) ? null : (byte[]) super.remove((String) key);
        }
    }

    @Override // java.util.Map
    public final boolean remove(Object key, Object value) {
        boolean remove;
        switch (this.kind) {
            case 0:
                // Arrays compare by identity, so this removal succeeds only when the stored value
                // is the very array instance passed in, not an equal-content copy.
                if ((key instanceof Long) && (value instanceof NtfsNode[])) {
                    remove = super.remove((Long) key, (NtfsNode[]) value);
                    break;
                }
                remove = false;
                break;
            case 1:
                if ((key instanceof Long) && (value instanceof ApfsNode[])) {
                    remove = super.remove((Long) key, (ApfsNode[]) value);
                    break;
                }
                remove = false;
                break;
            default:
                if ((key instanceof String) && (value instanceof byte[])) {
                    remove = super.remove((String) key, (byte[]) value);
                    break;
                }
                remove = false;
                break;
        }
        return remove;
    }

    public BoundedCache(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        boolean containsKey;
        // Kinds 0 and 1 both accept only Long keys; only the default kind expects String keys.
        switch (this.kind) {
            case 0:
                if (!(key instanceof Long)) {
                    containsKey = false;
                    break;
                } else {
                    containsKey = super.containsKey((Long) key);
                    break;
                }
            case 1:
                if (!(key instanceof Long)) {
                    containsKey = false;
                    break;
                } else {
                    containsKey = super.containsKey((Long) key);
                    break;
                }
            default:
                if (!(key instanceof String)) {
                    containsKey = false;
                    break;
                } else {
                    containsKey = super.containsKey((String) key);
                    break;
                }
        }
        return containsKey;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        boolean containsValue;
        switch (this.kind) {
            case 0:
                // Matching uses array identity, so an array with the same contents as a stored one
                // is not found.
                if (!(value instanceof NtfsNode[])) {
                    containsValue = false;
                    break;
                } else {
                    containsValue = super.containsValue((NtfsNode[]) value);
                    break;
                }
            case 1:
                if (!(value instanceof ApfsNode[])) {
                    containsValue = false;
                    break;
                } else {
                    containsValue = super.containsValue((ApfsNode[]) value);
                    break;
                }
            default:
                if (!(value instanceof byte[])) {
                    containsValue = false;
                    break;
                } else {
                    containsValue = super.containsValue((byte[]) value);
                    break;
                }
        }
        return containsValue;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        switch (this.kind) {
            case 0:
                return !(key instanceof Long) ? null : (NtfsNode[]) super.get((Long) key);
            case 1:
                return !(key instanceof Long) ? null : (ApfsNode[]) super.get((Long) key);
            default:
                return !(key instanceof String) ? null : (byte[]) super.get((String) key);
        }
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A key of the wrong type yields defaultValue unchanged. With a matching key, defaultValue
        // is cast to the kind's array type, so it must be null or of that type, or a
        // ClassCastException follows.
        switch (this.kind) {
            case 0:
                return key instanceof Long ? (NtfsNode[]) super.getOrDefault((Long) key, (NtfsNode[]) defaultValue) : defaultValue;
            case 1:
                return key instanceof Long ? (ApfsNode[]) super.getOrDefault((Long) key, (ApfsNode[]) defaultValue) : defaultValue;
            default:
                return key instanceof String ? (byte[]) super.getOrDefault((String) key, (byte[]) defaultValue) : defaultValue;
        }
    }

    // Caps the map at 32, 64 or 4 entries depending on kind
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion, and by then size already counts the new
        // entry. For kind 0 the 33rd insert makes the size 33, which exceeds 32, so the eldest
        // entry is dropped and 32 remain. With access order, the eldest is the entry least
        // recently read or written.
        boolean full;
        switch (this.kind) {
            case 0:
                if (super.size() > 32) {
                    return true;
                }
                return false;
            case 1:
                if (super.size() > 64) {
                    return true;
                }
                return false;
            default:
                // For the String-keyed kind, the fifth insert makes the size 5, which evicts the
                // eldest entry and leaves 4.
                full = super.size() > 4;
                return full;
        }
    }
}
