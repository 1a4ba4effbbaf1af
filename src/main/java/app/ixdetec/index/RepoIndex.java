package app.ixdetec.index;

import C3.x_2;
import C3.z_2;

import F0.I_2;
import F0.t_2;

import Q.f_2;
import Q.l_2;
import Q.q_2;
import Q.r_2;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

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

import util.M_2;

import l2.m_2;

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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u.o0_2;
import u.y;

import z0.v_2;

/**
 * The Object fields hold different types depending on which methods use an instance, and each
 * method casts them, so an instance must stay with one family of methods.
 */
public final class RepoIndex {

    /**
     * Means the index is read, or nested-scroll dispatch is enabled, or a runSync call is in
     * progress, depending on the caller.
     */
    public boolean loaded;

    public Object backend;

    public Object cipher;

    public Object index;
    public Object view;

    public RepoIndex(r3.a_2 provider, boolean loaded) {
        this.loaded = loaded;
        this.backend = provider;
        // The two-argument constructor leaves index null, so the index-reading methods need the
        // other setup before use.
        this.cipher = u.d_2.a(0.0f);
        this.view = new ArrayList();
    }

    public RepoIndex() {
    }

    /**
     * Returns a blob's plaintext after decryption, optional decompression and a hash check; the
     * index is read first if needed.
     */
    public final byte[] loadBlob(String id)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        s3.k.e(id, "id");
        loadIndex();
        BlobEntry blob = (BlobEntry) ((HashMap) this.index).get(id);
        if (blob == null) {
            throw new WrappedIOException(E3.a_2.l("blob ", id, " is not in the index"), null);
        }
        String packId = blob.packId;
        // Packs sit under a two-character directory, e.g. pack "ab12ef" is read from
        // "data/ab/ab12ef"; an id shorter than two characters throws here.
        String dirPrefix = packId.substring(0, 2);
        s3.k.d(dirPrefix, "substring(...)");
        String packPath = "data/" + dirPrefix + "/" + packId;
        byte[] encrypted;
        try {
            // Reads exactly the blob's stored length starting at its offset inside the pack.
            encrypted = ((M_2) this.backend).O(blob.length, blob.offset, packPath);
        } catch (FileNotFoundException e) {
            throw new WrappedIOException(E3.a_2.l("pack ", packId, " is missing"), e);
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
            throw new WrappedIOException(E3.a_2.l("blob ", id, " is not in the index"), null);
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
                boolean isParent3 = parent instanceof t1.l_2;
                View childView2 = (View) this.view;
                if (isParent3) {
                    t1.l_2 scrollingParent = (t1.l_2) parent;
                    scrollingParent.c(childView2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedCopy);
                } else {
                    // Parents that cannot report consumption are assumed to take all unconsumed
                    // distance.
                    consumedCopy[0] = consumedCopy[0] + dxUnconsumed;
                    consumedCopy[1] = consumedCopy[1] + dyUnconsumed;
                    if (parent instanceof t1.k) {
                        ((t1.k) parent).d(childView2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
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

    public final void animateFling(p0.d_2 node, float amount, long epsilon) {
        float specialEffectsProgress = ((Number) ((u.c_2) this.cipher).d()).floatValue();
        // The negated test also returns for NaN progress.
        if (!(specialEffectsProgress > 0.0f)) {
            return;
        }
        long snapToFrame = n0.p_2.b(specialEffectsProgress, epsilon);
        if (this.loaded) {
            float fx = m0.e_2.d(node.e());
            float fy = m0.e_2.b(node.e());
            m_2 scope = node.b0();
            long cacheSize = scope.y();
            // The finally block restores the scope's saved state even if drawing throws.
            scope.n().d();
            try {
                ((m_2) ((M_2) scope.b).l).n().p(0.0f, 0.0f, fx, fy, 1);
                p0.d_2.d0(node, snapToFrame, amount, 0L, null, 124);
            } finally {
                r2.c_2.l(scope, cacheSize);
            }
        } else {
            p0.d_2.d0(node, snapToFrame, amount, 0L, null, 124);
        }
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

    public final void updateSelection(z.i_2 item, x_2 scope) {
        // Items of these kinds are added; the paired kinds remove the earlier item they carry;
        // anything else is ignored.
        boolean toggleMode = item instanceof z.g;
        ArrayList selection = (ArrayList) this.view;
        if (toggleMode) {
            selection.add(item);
        } else if (item instanceof z.h_2) {
            selection.remove(((z.h_2) item).a);
        } else if (item instanceof z.d_2) {
            selection.add(item);
        } else if (item instanceof z.e_2) {
            selection.remove(((z.e_2) item).a);
        } else if (item instanceof z.b_2) {
            selection.add(item);
        } else if (item instanceof z.c_2) {
            selection.remove(((z.c_2) item).a);
        } else if (item instanceof z.a_2) {
            selection.remove(((z.a_2) item).a);
        } else {
            return;
        }
        z.i_2 newSelection = (z.i_2) e3.o_2.q0(selection);
        // An animation is launched only when the derived selection differs from the stored one,
        // which is then replaced.
        if (!s3.k.a((z.i_2) this.index, newSelection)) {
            if (newSelection != null) {
                float targetValue;
                f_2 config = (f_2) ((r3.a_2) this.backend).c();
                if (toggleMode) {
                    targetValue = config.c;
                } else if (item instanceof z.d_2) {
                    targetValue = config.b;
                } else {
                    // Each added kind has its own target from the config; removals reaching this
                    // branch target 0.
                    targetValue = item instanceof z.b_2 ? config.a : 0.0f;
                }
                o0_2 animSpec = l_2.a;
                o0_2 anim = l_2.a;
                if (!(newSelection instanceof z.g)) {
                    if (newSelection instanceof z.d_2) {
                        anim = new o0_2(45, y.d, 2);
                    } else if (newSelection instanceof z.b_2) {
                        anim = new o0_2(45, y.d, 2);
                    }
                }
                z_2.t(scope, null, 0, new q_2(this, targetValue, anim, null), 3);
            } else {
                z.i_2 previousSelection = (z.i_2) this.index;
                o0_2 animSpec2 = l_2.a;
                o0_2 anim2 = l_2.a;
                // Only leaving a z.b_2 selection gets the 150 spec; other exits keep the default.
                if (!(previousSelection instanceof z.g)) {
                    if (!(previousSelection instanceof z.d_2)) {
                        if (previousSelection instanceof z.b_2) {
                            anim2 = new o0_2(150, y.d, 2);
                        }
                    }
                }
                z_2.t(scope, null, 0, new r_2(this, anim2, null), 3);
            }
            this.index = newSelection;
        }
    }

    public final boolean hasBlob(String id)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        s3.k.e(id, "id");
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
        Iterator<String> iterator = ((M_2) this.backend).J("index").iterator();
        while (iterator.hasNext()) {
            byte[] rawFile = readFile("index/" + iterator.next());
            Charset charset = A3.a_2.a;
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
                    s3.k.b(packId);
                    ((HashMap) this.index).put(blob.getString("id"), new BlobEntry(packId, s3.k.a(blob.getString("type"), "tree") ? BlobType.TREE : BlobType.DATA, blob.getLong("offset"), blob.getInt("length"), blob.has("uncompressed_length") ? Integer.valueOf(blob.getInt("uncompressed_length")) : null));
                    j++;
                }
                i++;
            }
        }
        this.loaded = true;
    }

    /**
     * Returns a bit mask: bit 0 when the processor reports a sync is needed, bit 1 when a pending
     * change exists, e.g. both give 3.
     */
    public final int runSync(l2.e_2 handle, v_2 scope, boolean checkContent) {
        int result;
        t_2 scratch = (t_2) this.index;
        // Reentrant calls return 0; the flag is reset in finally even when processing throws.
        if (this.loaded) {
            return 0;
        }
        this.loaded = true;
        try {
            l2.c_2 credentials = ((M_2) this.view).M(handle, scope);

            boolean needsRebuild = false;
            r.t_2 snapshots = (r.t_2) credentials.a;
            int size = snapshots.f();
            int i = 0;
            while (true) {
                // Reaching the end means no snapshot has d or h set, and then every snapshot is
                // processed.
                if (i >= size) {
                    needsRebuild = true;
                    break;
                }
                z0.q_2 snapshot = (z0.q_2) snapshots.g(i);
                if (snapshot.d) {
                    break;
                }
                if (snapshot.h) {
                    break;
                }
                i++;
            }
            int count = snapshots.f();
            for (int j = 0; j < count; j++) {
                z0.q_2 snapshot = (z0.q_2) snapshots.g(j);
                if (needsRebuild || z0.p_2.a(snapshot)) {
                    ((I_2) this.backend).z(snapshot.c, (t_2) this.index, snapshot.i, true);
                    boolean isEmpty = scratch.k_2.g();
                    if (!isEmpty) {
                        u2.d_2 processor = (u2.d_2) this.cipher;
                        processor.a(snapshot.a, scratch, z0.p_2.a(snapshot));
                        // The scratch holder is cleared after each use so the next snapshot starts
                        // empty.
                        scratch.clear();
                    }
                }
            }

            u2.d_2 processor = (u2.d_2) this.cipher;
            boolean needSync = processor.b(credentials, checkContent);
            boolean hasPending = false;
            int n = snapshots.f();
            for (int k = 0; k < n; k++) {
                z0.q_2 change = (z0.q_2) snapshots.g(k);
                if (!m0.b_2.b(z0.p_2.i(change, true), 0L) && change.b()) {
                    hasPending = true;
                    break;
                }
            }

            result = (needSync ? 1 : 0) | ((hasPending ? 1 : 0) << 1);
        } finally {
            this.loaded = false;
        }
        return result;
    }

    public final void release() {
        // Skipped while runSync is running, since it would clear state still in use.
        if (this.loaded) {
            return;
        }
        ((r.t_2) ((M_2) this.view).l).a();
        u2.d_2 processor = (u2.d_2) this.cipher;
        W.e_2 subscribers = ((z0.h_2) processor.b).a;
        Object[] items = subscribers.k_2;
        int count = subscribers.m;
        // Each subscriber is notified before the list is cleared.
        for (int i = 0; i < count; i++) {
            Object obj = items[i];
            ((z0.g) obj).c();
        }
        ((z0.h_2) processor.b).a.h();
    }

    /**
     * Decrypts a whole repository file; empty plaintext is returned as is.
     */
    public final byte[] readFile(String path)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, CryptoException {
        s3.k.e(path, "path");
        byte[] record = ((M_2) this.backend).N(path);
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
        Object result = ((M_2) this.backend).J("snapshots");
        ArrayList arrayList = new ArrayList(e3.q_2.d0((Iterable) result));
        for (String name : (Iterable<String>) result) {
            byte[] fileBytes = readFile("snapshots/" + name);
            Charset charset = A3.a_2.a;
            JSONObject json = new JSONObject(new String(fileBytes, charset));
            arrayList.add(new Snapshot(name, json));
        }
        Object updatedResult = e3.o_2.v0(arrayList, new SnapshotComparator(1));
        return (List) updatedResult;
    }

    public final ArrayList listNodes(String nodeId) {
        try {
            s3.k.e(nodeId, "id");
            byte[] blob = loadBlob(nodeId);
            Charset charset = A3.a_2.a;
            JSONObject json = new JSONObject(new String(blob, charset));
            JSONArray nodes = json.optJSONArray("nodes");
            // A tree without "nodes" yields an empty list.
            if (nodes == null) {
                nodes = new JSONArray();
            }

            x3.b_2 range = j.a_2.O(0, nodes.length());
            int n = e3.q_2.d0(range);
            ArrayList arrayList = new ArrayList(n);
            Iterator iterator = range.iterator();
            while (((x3.c_2) iterator).m) {
                int nodeIndex = ((x3.c_2) iterator).a();
                JSONObject nodeJson = nodes.getJSONObject(nodeIndex);
                s3.k.d(nodeJson, "getJSONObject(...)");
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
