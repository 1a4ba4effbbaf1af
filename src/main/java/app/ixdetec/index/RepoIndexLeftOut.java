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
 * Parts of RepoIndex that the shrinker merged in from library code (Compose's ripple state layer
 * and pointer-input processing) and that nothing calls. They are kept here, out of the build (see
 * README): they need more than small mends to compile against the real library.
 */
final class RepoIndexLeftOut {

    public RepoIndex(r3.a_2 provider, boolean loaded) {
        this.loaded = loaded;
        this.backend = provider;
        // The two-argument constructor leaves index null, so the index-reading methods need the
        // other setup before use.
        this.cipher = u.d_2.a(0.0f);
        this.view = new ArrayList();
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
}
