/*
 * Top of the mounted backup tree: parent null, empty name, and path "/". It lists one snapshot
 * DirNode per entry of the repository's index, in index order. Its modification time is that of
 * the index's last snapshot, or 0 when the index is empty. Renaming always fails as read-only.
 */
package app.backup3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import vfs.VeraFile;

public final class RootNode extends BaseNode {
    public final IxdetecRepository repo;

    public RootNode(IxdetecRepository ixdetec) {
        super(null);
        this.repo = ixdetec;
    }

    @Override
    public void rename(String name) {
        Intrinsics.checkNotNullParameter(name, "_");
        BackupUtils.throwReadOnly();
        throw null;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public VeraFile[] listFiles() {
        // Reads the index on every call and builds new DirNode objects each time.
        Iterable iterable = (Iterable) this.repo.index.getValue();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            arrayList.add(new DirNode(this.repo, (Snapshot) obj, this));
        }
        return (VeraFile[]) arrayList.toArray(new VeraFile[0]);
    }

    @Override
    public long getMtime() {
        Snapshot snapshot = (Snapshot) CollectionsKt.lastOrNull((List) this.repo.index.getValue());
        return snapshot != null ? BackupUtils.parseTimestamp(snapshot.getTime()) : 0L;
    }

    @Override
    public boolean isDirectory() {
        return true;
    }
}
