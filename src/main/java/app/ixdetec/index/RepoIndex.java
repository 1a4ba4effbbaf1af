package app.ixdetec.index;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

import app.backup3.BlobEntry;
import app.backup3.BlobType;
import app.backup3.CryptoException;
import app.backup3.IxdetecKeys;
import app.backup3.Snapshot;
import app.backup3.SnapshotComparator;
import app.backup3.TreeNode;
import app.backup3.WrappedIOException;
import app.midefen.otgmaster.backup.ixdetec.ZstdNative;
import app.compat.AppUtils;
import app.text.StringFormatter;

import util.BlobStorage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Object fields hold different types depending on which methods use an instance, and each
 * method casts them, so an instance must stay with one family of methods.
 */
public final class RepoIndex {

    /**
     * Means the index is read, or nested-scroll dispatch is enabled, depending on the caller.
     */
    public boolean loaded;

    public Object backend;

    public Object cipher;

    public Object index;
    public Object view;

    public RepoIndex() {
    }

    /**
     * Returns a blob's plaintext after decryption, optional decompression and a hash check; the
     * index is read first if needed.
     */
    public final byte[] loadBlob(String id)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        Intrinsics.checkNotNullParameter(id, "id");
        loadIndex();
        BlobEntry blob = (BlobEntry) ((HashMap) this.index).get(id);
        if (blob == null) {
            throw new WrappedIOException(StringFormatter.join("blob ", id, " is not in the index"), null);
        }
        String packId = blob.packId;
        // Packs sit under a two-character directory, e.g. pack "ab12ef" is read from
        // "data/ab/ab12ef"; an id shorter than two characters throws here.
        String dirPrefix = packId.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(dirPrefix, "substring(...)");
        String packPath = "data/" + dirPrefix + "/" + packId;
        byte[] encrypted;
        try {
            // Reads exactly the blob's stored length starting at its offset inside the pack.
            encrypted = ((BlobStorage) this.backend).readRange(blob.length, blob.offset, packPath);
        } catch (FileNotFoundException e) {
            throw new WrappedIOException(StringFormatter.join("pack ", packId, " is missing"), e);
        }
        byte[] plaintext;
        try {
            plaintext = ((IxdetecKeys) this.cipher).decrypt(encrypted);
        } catch (CryptoException e) {
            throw new WrappedIOException("blob " + id + " in pack " + packId + " fails its authentication check", e);
        }
        // Only blobs with uncompressed_length in the index are decompressed; if decompress returns
        // null, the decrypted bytes are kept.
        Number length = blob.uncompressedLength;
        if (length != null) {
            byte[] decompressed = ZstdNative.decompress(plaintext, 0, plaintext.length, length.intValue());
            if (decompressed != null) {
                plaintext = decompressed;
            }
        }
        // The id must be the SHA-256 hex of the final, decompressed bytes, so this check comes
        // after decompression.
        if (!AppUtils.sha256Hex(plaintext).equals(id)) {
            throw new WrappedIOException("blob " + id + " in pack " + packId + " does not hash to its id", null);
        }
        return plaintext;
    }

    public final int getBlobLength(String id)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        loadIndex();
        BlobEntry blob = (BlobEntry) ((HashMap) this.index).get(id);
        if (blob == null) {
            throw new WrappedIOException(StringFormatter.join("blob ", id, " is not in the index"), null);
        }
        Integer length = blob.uncompressedLength;
        // Without uncompressed_length the stored size less 32 is reported, e.g. 1056 stored bytes
        // give 1024.
        return length != null ? length.intValue() : blob.length - 32;
    }

    /**
     * Forwards only while enabled and a type-0 parent exists; a parent lacking the method is
     * logged and counts as not consuming the fling.
     */
    public final boolean onNestedFling(float velocityX, float velocityY, boolean consumed) {
        boolean enabled = this.loaded;
        boolean result = false;
        if (enabled) {
            ViewParent parent = getParent(0);
            if (parent != null) {
                View childView = (View) this.view;
                try {
                    return parent.onNestedFling(childView, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedFling", e);
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    public final boolean onNestedPreFling(float velocityX, float velocityY) {
        boolean enabled = this.loaded;
        boolean result = false;
        if (enabled) {
            ViewParent parent = getParent(0);
            if (parent != null) {
                View childView = (View) this.view;
                try {
                    return parent.onNestedPreFling(childView, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedPreFling", e);
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Vertical-only form: horizontal deltas are 0 and no window offset is reported.
     */
    public final void dispatchNestedScroll(int dyConsumed, int dyUnconsumed, int type, int[] consumed) {
        dispatchNestedScrollInternal(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        boolean enabled = this.loaded;
        boolean result = false;
        if (enabled) {
            ViewParent parent = getParent(type);
            if (parent == null) {
                return false;
            }
            // With all four deltas zero nothing is dispatched, the offset is zeroed and false is
            // returned.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                View childView = (View) this.view;
                // The window location is taken before and after dispatch so the offset reports how
                // far the view moved, e.g. 100 then 80 gives -20.
                int offsetStartX = 0;
                int offsetStartY = 0;
                if (offsetInWindow != null) {
                    childView.getLocationInWindow(offsetInWindow);
                    offsetStartX = offsetInWindow[0];
                    offsetStartY = offsetInWindow[1];
                }
                int[] consumedCopy;
                if (consumed == null) {
                    // A single two-element array is kept and zeroed per call when the caller
                    // passes none, to avoid allocating on every scroll.
                    if (((int[]) this.index) == null) {
                        this.index = new int[2];
                    }
                    consumedCopy = (int[]) this.index;
                    consumedCopy[0] = 0;
                    consumedCopy[1] = 0;
                } else {
                    consumedCopy = consumed;
                }
                boolean isParent3 = parent instanceof NestedScrollingParent3;
                View childView2 = (View) this.view;
                if (isParent3) {
                    NestedScrollingParent3 scrollingParent = (NestedScrollingParent3) parent;
                    scrollingParent.onNestedScroll(childView2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedCopy);
                } else {
                    // Parents that cannot report consumption are assumed to take all unconsumed
                    // distance.
                    consumedCopy[0] = consumedCopy[0] + dxUnconsumed;
                    consumedCopy[1] = consumedCopy[1] + dyUnconsumed;
                    if (parent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) parent).onNestedScroll(childView2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        // The plain ViewParent callback has no type, so it is only called for type
                        // 0.
                        try {
                            parent.onNestedScroll(childView2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScroll", e);
                        }
                    }
                }
                if (offsetInWindow != null) {
                    childView.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - offsetStartX;
                    offsetInWindow[1] = offsetInWindow[1] - offsetStartY;
                }
                return true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return result;
            }
            return result;
        }
        return result;
    }

    /**
     * Type 0 uses backend, type 1 uses cipher; any other type has no parent.
     */
    public final ViewParent getParent(int type) {
        if (type == 0) {
            return (ViewParent) this.backend;
        } else if (type == 1) {
            return (ViewParent) this.cipher;
        }
        return null;
    }

    public final boolean hasBlob(String id)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        Intrinsics.checkNotNullParameter(id, "id");
        loadIndex();
        return ((HashMap) this.index).containsKey(id);
    }

    /**
     * Reads all index files once; loaded is set only after every file parses, so a failure leaves
     * it false and the next call rereads everything.
     */
    public final void loadIndex()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        if (this.loaded) {
            return;
        }
        Iterator<String> iterator = ((BlobStorage) this.backend).list("index").iterator();
        while (iterator.hasNext()) {
            byte[] rawFile = readFile("index/" + iterator.next());
            Charset charset = Charsets.UTF_8;
            JSONObject json = new JSONObject(new String(rawFile, charset));
            JSONArray packs = json.optJSONArray("packs");
            // Index files without a "packs" array are skipped rather than rejected.
            if (packs == null) {
                continue;
            }
            int i = 0;
            int packCount = packs.length();
            while (i < packCount) {
                JSONObject pack = packs.getJSONObject(i);
                String packId = pack.getString("id");
                JSONArray blobs = pack.getJSONArray("blobs");
                int j = 0;
                int blobCount = blobs.length();
                while (j < blobCount) {
                    JSONObject blob = blobs.getJSONObject(j);
                    Intrinsics.checkNotNull(packId);
                    ((HashMap) this.index).put(blob.getString("id"), new BlobEntry(packId, Intrinsics.areEqual(blob.getString("type"), "tree") ? BlobType.TREE : BlobType.DATA, blob.getLong("offset"), blob.getInt("length"), blob.has("uncompressed_length") ? Integer.valueOf(blob.getInt("uncompressed_length")) : null));
                    j++;
                }
                i++;
            }
        }
        this.loaded = true;
    }

    /**
     * Decrypts a whole repository file; empty plaintext is returned as is.
     */
    public final byte[] readFile(String path)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, CryptoException {
        Intrinsics.checkNotNullParameter(path, "path");
        byte[] record = ((BlobStorage) this.backend).readBlob(path);
        byte[] contents = ((IxdetecKeys) this.cipher).decrypt(record);
        // A leading byte of 2 marks a zstd-compressed payload.
        boolean isCompressed = !(contents.length == 0);
        // The length check keeps an empty payload from indexing past its end.
        if (isCompressed && contents[0] == 2) {
            contents = ZstdNative.decompress(contents, 1, contents.length - 1, -1);
        }
        return contents;
    }

    /**
     * Reads every snapshot file and returns them ordered by SnapshotComparator(1); the blob index
     * is not needed.
     */
    public final List listSnapshots()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        Object result = ((BlobStorage) this.backend).list("snapshots");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) result, 10));
        for (String name : (Iterable<String>) result) {
            byte[] fileBytes = readFile("snapshots/" + name);
            Charset charset = Charsets.UTF_8;
            JSONObject json = new JSONObject(new String(fileBytes, charset));
            arrayList.add(new Snapshot(name, json));
        }
        Object updatedResult = CollectionsKt.sortedWith(arrayList, new SnapshotComparator(1));
        return (List) updatedResult;
    }

    public final ArrayList listNodes(String nodeId) {
        try {
            Intrinsics.checkNotNullParameter(nodeId, "id");
            byte[] blob = loadBlob(nodeId);
            Charset charset = Charsets.UTF_8;
            JSONObject json = new JSONObject(new String(blob, charset));
            JSONArray nodes = json.optJSONArray("nodes");
            // A tree without "nodes" yields an empty list.
            if (nodes == null) {
                nodes = new JSONArray();
            }

            IntProgression range = RangesKt.until(0, nodes.length());
            int n = CollectionsKt.collectionSizeOrDefault(range, 10);
            ArrayList arrayList = new ArrayList(n);
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int nodeIndex = ((IntProgressionIterator) iterator).nextInt();
                JSONObject nodeJson = nodes.getJSONObject(nodeIndex);
                Intrinsics.checkNotNullExpressionValue(nodeJson, "getJSONObject(...)");
                TreeNode node = new TreeNode(nodeJson);
                arrayList.add(node);
            }
            return arrayList;
        } catch (Throwable thrown) {
            // Checked exceptions from loading and parsing reach the caller unchanged even though
            // this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
