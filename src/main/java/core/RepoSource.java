package core;

import app.backup3.Snapshot;
import app.backup3.TreeNode;
import app.ixdetec.index.RepoIndex;

import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import kotlin.jvm.functions.Function1;

import util.BlobStorage;

/**
 * An opened repository as a prune sees it: its files, the host name written into its lock, its
 * index and the random source for encrypting the lock and the new index.
 */
public final class RepoSource {
    public final BlobStorage storage;
    public final String hostname;
    public final RepoIndex index;
    public final SecureRandom random;

    public RepoSource(BlobStorage storage, String hostname, RepoIndex index, SecureRandom random) {
        this.storage = storage;
        this.hostname = hostname;
        this.index = index;
        this.random = random;
    }

    /**
     * Keeps the newest snapshot of each of the first {@code count} periods, walking the snapshots
     * newest first; {@code periodOf} names the period (day, week or month) of a snapshot's time in
     * {@code zone}.
     */
    public static void applyRetention(List sorted, ZoneId zone, HashSet keep, int count, Function1 periodOf) {
        if (count <= 0) {
            return;
        }
        Object lastPeriod = null;
        int periods = 0;
        for (Object item : sorted) {
            Snapshot snapshot = (Snapshot) item;
            ZonedDateTime time = OffsetDateTime.parse(snapshot.getTime()).atZoneSameInstant(zone);
            Object period = periodOf.invoke(time);
            if (periods > 0 && Objects.equals(period, lastPeriod)) {
                continue;
            }
            if (periods >= count) {
                break;
            }
            keep.add(snapshot.snapshotId);
            lastPeriod = period;
            periods++;
        }
    }

    /** Adds a tree, its file contents and all its subtrees to {@code used}. */
    public static void addTreeBlobs(HashSet used, RepoSource source, String treeId) throws JSONException {
        if (!used.add(treeId)) {
            return;
        }
        for (Object item : source.index.listNodes(treeId)) {
            TreeNode node = (TreeNode) item;
            used.addAll(node.getContent());
            String subtree = node.getSubtree();
            if (subtree != null) {
                addTreeBlobs(used, source, subtree);
            }
        }
    }
}
