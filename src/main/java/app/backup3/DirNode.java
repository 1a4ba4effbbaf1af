/*
 * Folder node of the mounted backup tree, with two forms chosen by kind: kind 1 wraps a Snapshot
 * and shows its top tree, and kind 0 wraps a TreeNode. listFiles asks the repository for the
 * entries under the tree or subtree id. It wraps each entry as a DirNode when its type is dir and
 * as a FileNode otherwise, with this node as parent. Names and modification times come from the
 * wrapped object, and rename always fails as read-only.
 */
package app.backup3;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;

import vfs.VeraFile;

public final class DirNode extends BaseNode {
    public final IxdetecRepository repo;
    /**
     * Holds a Snapshot when kind is 1 and a TreeNode when kind is 0; every method casts it
     * according to kind.
     */
    public final Object target;
    public final int kind;

    public DirNode(IxdetecRepository repo, Snapshot snapshot, VeraFile parent) {
        super(parent);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.repo = repo;
        this.target = snapshot;
    }

    public DirNode(IxdetecRepository repo, TreeNode treeNode, VeraFile parent) {
        super(parent);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(treeNode, "node");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.repo = repo;
        this.target = treeNode;
    }

    @Override
    public void rename(String s) {
        // Both branches behave the same: rename always fails with the read-only IOException.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "_");
                BackupUtils.throwReadOnly();
                throw null;
            default:
                Intrinsics.checkNotNullParameter(s, "_");
                BackupUtils.throwReadOnly();
                throw null;
        }
    }

    @Override
    public String getName() {
        switch(this.kind) {
            case 0: {
                return ((TreeNode)this.target).getName();
            }
            default: {
                Snapshot snapshot = (Snapshot) this.target;
                Intrinsics.checkNotNullParameter(snapshot, "s");
                Object formatted;
                try {
                    // Snapshot folders are named by their time in the device's zone, formatted
                    // with IxdetecRepository.TIMESTAMP_FORMATTER.
                    formatted = OffsetDateTime.parse(snapshot.getTime()).atZoneSameInstant(ZoneId.systemDefault()).format(IxdetecRepository.TIMESTAMP_FORMATTER);
                } catch (Throwable th) {
                    formatted = ResultKt.createFailure(th);
                }
                // Falls back to the raw time when it cannot be parsed, followed by the short snapshot id.
                String rawTime = snapshot.getTime();
                // Example: a snapshotId of abcdef0123456789 ends the name with " (abcdef01)",
                // after either the formatted local time or, when parsing fails, the raw time
                // string.
                return (String) (formatted instanceof Result.Failure ? rawTime : formatted) + " (" + StringsKt.take(snapshot.snapshotId, 8) + ")";
            }
        }
    }

    @Override
    public VeraFile[] listFiles() {
        switch (this.kind) {
            case 0:
                String subtree = ((TreeNode) this.target).getSubtree();
                // A dir entry with no subtree id lists as empty, without querying the repository.
                Iterable iterableListPaths = subtree != null ? this.repo.listPaths(subtree) : EmptyList.INSTANCE;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableListPaths, 10));
                for (Object obj : iterableListPaths) {
                    // Any type other than dir becomes a FileNode; FileNode.read then rejects types
                    // other than file.
                    arrayList.add(((TreeNode) obj).getType().equals("dir") ? new DirNode(this.repo, (TreeNode) obj, this) : new FileNode(this.repo, (TreeNode) obj, this));
                }
                return (VeraFile[]) arrayList.toArray(new VeraFile[0]);
            default:
                // A snapshot lists the entries of its root tree id.
                Iterable iterableListPaths2 = this.repo.listPaths(((Snapshot) this.target).getTree());
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableListPaths2, 10));
                for (Object obj2 : iterableListPaths2) {
                    arrayList2.add(((TreeNode) obj2).getType().equals("dir") ? new DirNode(this.repo, (TreeNode) obj2, this) : new FileNode(this.repo, (TreeNode) obj2, this));
                }
                return (VeraFile[]) arrayList2.toArray(new VeraFile[0]);
        }
    }

    @Override
    public long getMtime() {
        switch(this.kind) {
            case 0: {
                String modTime = ((TreeNode)this.target).getModTime();
                // An entry without a modification time reports 0, and a time that fails to parse
                // also gives 0 through parseTimestamp.
                return modTime != null ? BackupUtils.parseTimestamp(modTime) : 0L;
            }
            default: {
                // A snapshot folder's time is the snapshot time itself.
                return BackupUtils.parseTimestamp(((Snapshot)this.target).getTime());
            }
        }
    }

    @Override
    public boolean isDirectory() {
        // Both kinds are folders.
        switch (this.kind) {
            case 0:
            default:
                return true;
        }
    }
}
