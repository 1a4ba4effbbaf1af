/*
 * Holds static helpers: a range-length calculation, a repository prune, a null check, an
 * error-code-to-message lookup, a subtraction on two packed floats, and float formatting to one
 * decimal. Most of the code is the prune. It picks snapshots to forget using their tags, a keep
 * policy, the newest complete snapshot and a pinned set, and deletes their snapshot files. Then,
 * under an exclusive lock, it rewrites the index with only the packs still referenced by the
 * remaining snapshots and deletes the unreferenced pack files. The lock is written before the
 * index is touched and removed in a finally block. The helpers share no state; the class has no
 * fields.
 */
package app.shared;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.backup2.FileEntry;
import app.backup2.FileStore;
import app.backup3.CryptoException;
import app.backup3.KeepPolicy;
import app.backup3.IxdetecKeys;
import app.backup3.Snapshot;
import app.backup3.SnapshotComparator;
import app.fs.cache.LoaderTask;
import app.midefen.otgmaster.R;
import app.mount.FormatLambda;
import app.ixdetec.index.RepoIndex;
import app.usb.storage.PruneResult;

import core.RepoSource;

import app.text.StringFormatter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

import util.BlobStorage;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CompatUtils {

    public CompatUtils() {
        new ConcurrentHashMap<>();
    }

    /**
     * With start below end and forward order, a value at or past start gives value minus start
     * (start 2, end 10, value 5 gives 3), a value below the span length is returned as is (value 1
     * gives 1), and anything else gives 0. In reverse order the span-length test comes first
     * (value 9 fails 8 > 9, then gives 9 - 2 = 7). When start is not below end, the result is 0 in
     * reverse order and end minus start otherwise.
     */
    public static final int remainingLength(int value, int start, int end, boolean reverse) {
        if (start < end) {
            if (!reverse) {
                if (start <= value) {
                    return value - start;
                }
                if (end - start > value) {
                    return value;
                }
                return 0;
            }
            if (end - start > value) {
                return value;
            }
            if (start <= value) {
                return value - start;
            }
            return end - start;
        }
        return reverse ? 0 : end - start;
    }

    /**
     * Forgets the snapshots the keep policy does not retain (never the latest complete one nor a
     * pinned one), then, under an exclusive lock, rewrites the index and deletes unreferenced packs.
     */
    public static PruneResult pruneRepository(RepoSource repoSource, ArrayList snapshots, KeepPolicy keepPolicy, Set pinned, LoaderTask loaderTask) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, JSONException, CryptoException {
        // A snapshot counts as complete unless one of its tags equals "otg-incomplete"; the
        // labelled continue drops it at the first such tag, and a snapshot without a tags array is
        // kept.
        ArrayList complete = new ArrayList();
        snapshotLoop:
        for (Object item : snapshots) {
            Snapshot snapshot = (Snapshot) item;
            JSONArray tags = snapshot.json.optJSONArray("tags");
            if (tags != null) {
                for (int t = 0; t < tags.length(); t++) {
                    if (Objects.equals(tags.optString(t), "otg-incomplete")) {
                        continue snapshotLoop;
                    }
                }
            }
            complete.add(item);
        }
        // Picks the newest complete snapshot by parsing each time as an offset date-time. A later
        // equal time does not replace the current pick because the comparison is strict, and a
        // time that fails to parse throws.
        Iterator completeIterator = complete.iterator();
        Snapshot latest = null;
        if (completeIterator.hasNext()) {
            latest = (Snapshot) completeIterator.next();
            if (completeIterator.hasNext()) {
                Instant latestTime = OffsetDateTime.parse(latest.getTime()).toInstant();
                do {
                    Snapshot next = (Snapshot) completeIterator.next();
                    Instant time = OffsetDateTime.parse(next.getTime()).toInstant();
                    if (latestTime.compareTo(time) < 0) {
                        latest = next;
                        latestTime = time;
                    }
                } while (completeIterator.hasNext());
            }
        }
        // Null when no snapshot is complete, so the protection check below then only guards pinned
        // ids.
        String latestId = latest != null ? latest.snapshotId : null;
        ZoneId zoneId = ZoneId.systemDefault();
        int daily = keepPolicy.daily;
        int weekly = keepPolicy.weekly;
        int monthly = keepPolicy.monthly;
        int last = keepPolicy.last;
        // When all four counts are zero or negative there are no candidates, so the method returns
        // early without forgetting anything.
        boolean noPolicy = last <= 0 && monthly <= 0 && weekly <= 0 && daily <= 0;
        Iterable candidates;
        if (noPolicy) {
            candidates = EmptyList.INSTANCE;
        } else {
            // Candidates come from all snapshots, incomplete ones included. The first last entries
            // of this order are kept, and a negative last counts as zero.
            List sorted = CollectionsKt.sortedWith(snapshots, new SnapshotComparator(0));
            HashSet keep = new HashSet();
            Iterator lastIterator = CollectionsKt.take(sorted, last < 0 ? 0 : last).iterator();
            while (lastIterator.hasNext()) {
                keep.add(((Snapshot) lastIterator.next()).snapshotId);
            }
            // Each retention rule is given the same keep set, so a snapshot kept by any rule is
            // not a candidate.
            RepoSource.applyRetention(sorted, zoneId, keep, daily, new FormatLambda(9));
            RepoSource.applyRetention(sorted, zoneId, keep, weekly, new FormatLambda(10));
            RepoSource.applyRetention(sorted, zoneId, keep, monthly, new FormatLambda(11));
            ArrayList notKept = new ArrayList();
            for (Object item : sorted) {
                if (!keep.contains(((Snapshot) item).snapshotId)) {
                    notKept.add(item);
                }
            }
            candidates = notKept;
        }
        ArrayList toForget = new ArrayList();
        // The newest complete snapshot and every pinned id are never forgotten, even when the
        // policy does not keep them.
        for (Object item : candidates) {
            Snapshot snapshot = (Snapshot) item;
            if (!Objects.equals(snapshot.snapshotId, latestId) && !pinned.contains(snapshot.snapshotId)) {
                toForget.add(item);
            }
        }
        // Returns zero freed bytes and an empty list before the loader task runs or storage is
        // touched.
        if (toForget.isEmpty()) {
            return new PruneResult(0L, EmptyList.INSTANCE);
        }
        loaderTask.invoke();
        ArrayList forgottenIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(toForget, 10));
        for (Object item : toForget) {
            forgottenIds.add(((Snapshot) item).snapshotId);
        }
        BlobStorage storage = (BlobStorage) repoSource.storage;
        // Snapshot files are deleted before the lock check. If the check below throws, these
        // deletions have already happened and the index is not rewritten.
        for (Object id : forgottenIds) {
            storage.delete(StringFormatter.joinPaths("snapshots/", (String) id));
        }
        List<String> locks = storage.list("locks");
        if (!locks.isEmpty()) {
            // Builds the message around the lock count, for example 2 existing locks give "(2
            // lock(s)); prune skipped".
            String message = StringFormatter.format(locks.size(), "the repository is locked by another backup or ixdetec (", " lock(s)); prune skipped");
            throw new IOException(message);
        }
        JSONObject lock = new JSONObject().put("time", Instant.now().toString()).put("exclusive", true).put("hostname", (String) repoSource.hostname).put("username", "otgmaster").put("pid", 0);
        RepoIndex repoIndex = (RepoIndex) repoSource.index;
        IxdetecKeys ixdetecKeys = (IxdetecKeys) repoIndex.cipher;
        String lockJson = lock.toString();
        byte[] lockBytes = lockJson.getBytes(Charsets.UTF_8);
        SecureRandom random = (SecureRandom) repoSource.random;
        // The lock file is named after the SHA-256 digest of its encrypted bytes, each byte
        // formatted by FormatLambda(12) and joined with no separator; a limit of -1 means no
        // truncation.
        byte[] encryptedLock = ixdetecKeys.encrypt(lockBytes, random);
        byte[] lockDigest = MessageDigest.getInstance("SHA-256").digest(encryptedLock);
        String lockId = ArraysKt.joinToString(lockDigest, "", "", "", -1, "...", new FormatLambda(12));
        storage.write("locks/".concat(lockId), encryptedLock);
        try {
            // Listing again after writing detects a lock taken at the same time. Any name other
            // than this lock's own id aborts, and the finally block still removes this lock.
            List<String> currentLocks = storage.list("locks");
            if (!currentLocks.isEmpty()) {
                for (String name : currentLocks) {
                    if (!Objects.equals(name, lockId)) {
                        throw new IOException("another process locked the repository; prune skipped");
                    }
                }
            }
            ((HashMap) repoIndex.index).clear();
            repoIndex.loaded = false;
            // Collects the id of every blob reachable from the tree of each remaining snapshot.
            HashSet usedBlobs = new HashSet();
            for (Snapshot snapshot : (List<Snapshot>) repoIndex.listSnapshots()) {
                RepoSource.addTreeBlobs(usedBlobs, repoSource, snapshot.getTree());
            }
            List<String> indexNames = storage.list("index");
            // Keyed by pack id, so a pack listed in several index files appears once, with the
            // JSON from the last file read.
            LinkedHashMap<String, JSONObject> packs = new LinkedHashMap<>();
            for (String name : indexNames) {
                byte[] indexFile = repoIndex.readFile("index/" + name);
                JSONArray indexPacks = new JSONObject(new String(indexFile, Charsets.UTF_8)).optJSONArray("packs");
                if (indexPacks != null) {
                    int length = indexPacks.length();
                    for (int p = 0; p < length; p++) {
                        JSONObject pack = indexPacks.getJSONObject(p);
                        packs.put(pack.getString("id"), pack);
                    }
                }
            }
            JSONArray keptPacks = new JSONArray();
            ArrayList unusedPacks = new ArrayList();
            // A pack is kept whole if any one of its blobs is used; for example, a pack with blobs
            // a and b where only b is used is kept with both. Only packs with no used blob are
            // removed.
            packLoop:
            for (Map.Entry<String, JSONObject> entry : packs.entrySet()) {
                String packId = entry.getKey();
                JSONObject pack = entry.getValue();
                JSONArray blobs = pack.getJSONArray("blobs");
                for (int b = 0; b < blobs.length(); b++) {
                    if (usedBlobs.contains(blobs.getJSONObject(b).getString("id"))) {
                        keptPacks.put(pack);
                        continue packLoop;
                    }
                }
                unusedPacks.add(packId);
            }
            // The new index lists every index file that was read under supersedes, and keeps only
            // the surviving packs.
            JSONObject newIndex = new JSONObject().put("supersedes", new JSONArray(indexNames)).put("packs", keptPacks);
            IxdetecKeys indexKeys = (IxdetecKeys) repoIndex.cipher;
            String indexJson = newIndex.toString();
            byte[] indexBytes = indexJson.getBytes(Charsets.UTF_8);
            byte[] encryptedIndex = indexKeys.encrypt(indexBytes, random);
            byte[] indexDigest = MessageDigest.getInstance("SHA-256").digest(encryptedIndex);
            String indexId = ArraysKt.joinToString(indexDigest, "", "", "", -1, "...", new FormatLambda(12));
            String indexPath = "index/" + indexId;
            storage.write(indexPath, encryptedIndex);
            // Old index files are deleted only after the new one is written. A name equal to the
            // new id is skipped so the file just written survives.
            for (String name : indexNames) {
                if (!Objects.equals(name, indexId)) {
                    storage.delete("index/" + name);
                }
            }
            long freedBytes = 0L;
            for (Object item : unusedPacks) {
                String packId = (String) item;
                // Pack files live under data/, then the first two characters of the id, then the
                // full id; for example, id ab12 maps to data/ab/ab12. An id shorter than two
                // characters throws here.
                String prefix = packId.substring(0, 2);
                String packPath = "data/" + prefix + "/" + packId;
                FileEntry fileEntry = ((FileStore) storage.store).stat(packPath);
                // The size is read before deletion; a path with no entry adds nothing to the freed
                // total.
                freedBytes += fileEntry != null ? fileEntry.size : 0L;
                storage.delete(packPath);
            }
            unusedPacks.size();
            keptPacks.length();
            return new PruneResult(freedBytes, toForget);
        } finally {
            // Runs on success and on every exception after the lock was written, so this process's
            // lock never outlives the call.
            storage.delete("locks/".concat(lockId));
        }
    }

    /**
     * Throws a NullPointerException that uses the given string as its message; non-null values
     * pass through silently.
     */
    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * A null context yields an empty string. Codes 7 and 9 both map to the lockout message, and
     * any code not listed is logged and mapped to the generic message.
     */
    public static String getErrorString(Context context, int i) {
        if (context == null) {
            return "";
        }
        if (i == 1) {
            return context.getString(R.string.error_hw_unavailable);
        }
        if (i == 7) {
            return context.getString(R.string.error_lockout);
        }
        if (i == 9) {
            return context.getString(R.string.error_lockout);
        }
        if (i == 10) {
            return context.getString(R.string.error_user_canceled);
        }
        if (i == 11) {
            return context.getString(R.string.error_no_biometrics);
        }
        if (i == 12) {
            return context.getString(R.string.error_no_hardware);
        }
        Log.e("BiometricUtils", "Unknown error code: " + i);
        return context.getString(R.string.error_generic);
    }

    /**
     * Walks up the view's parents when no hint text is set; nothing is taken from them.
     */
    public static void checkHintText(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Subtracts {@code amount} from both packed float halves of {@code packed}, clamping each at zero.
     */
    public static final long subtractClamped(float amount, long packed) {
        // The high 32 bits hold the first float and the low 32 bits the second. For example,
        // halves 5.0 and 2.0 with amount 3 give 2.0 and 0.0, the second clamped up from -1.0.
        float first = Math.max(0.0f, Float.intBitsToFloat((int) (packed >> 32)) - amount);
        float second = Math.max(0.0f, Float.intBitsToFloat((int) (packed & 4294967295L)) - amount);
        // Masking the low half stops its sign bit from extending into the high half when the two
        // halves are combined.
        return (Float.floatToRawIntBits(second) & 4294967295L) | ((long) Float.floatToRawIntBits(first) << 32);
    }

    /**
     * NaN and the infinities get fixed strings; other values are scaled by 10, rounded and divided
     * back. For example, 2.345 scales to 23.45, truncates to 23, has fraction 0.45 below 0.5 and
     * gives "2.3". A negative value such as -2.36 scales to -23.6 and truncates toward zero to
     * -23; its difference of -0.6 is not at least 0.5, so the result is "-2.3".
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        float scaled = value * pow;
        int truncated = (int) scaled;
        if (scaled - truncated >= 0.5f) {
            truncated++;
        }
        float rounded = truncated / pow;
        if (max <= 0) {
            return String.valueOf((int) rounded);
        }
        return String.valueOf(rounded);
    }

    public CompatUtils(int i) {}
}
