/*
 * Walks a FileStore tree while skipping excluded paths. Each instance pairs a path with its
 * FileEntry and a set of full paths to leave out. listChildren lists the store at that path, joins
 * each child name onto the path, and wraps every child whose joined path is not in the set,
 * passing the same set down. withExcludes returns a version with more exclusions.
 */
package app.backup3;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import app.backup2.FileEntry;
import app.backup2.FileStore;
import app.text.StringFormatter;

public final class ExcludingPath {
    public final FileEntry entry;
    /**
     * Holds joined child paths, checked with contains against each child's full path rather than
     * its bare name.
     */
    public final Set excludes;
    public final String path;
    public final FileStore tree;

    public ExcludingPath(FileStore tree, String path, FileEntry entry, Set excludes) {
        Intrinsics.checkNotNullParameter(tree, "tree");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(excludes, "excludes");
        this.tree = tree;
        this.path = path;
        this.entry = entry;
        this.excludes = excludes;
    }

    public final ArrayList listChildren() throws IOException {
        String included;
        ExcludingPath excludingPath;
        FileStore store = this.tree;
        String treePath = this.path;
        Iterable<FileEntry> list = store.list(treePath);
        ArrayList arrayList = new ArrayList();
        for (FileEntry fileEntry : list) {
            String parentPath = this.path;
            String childPath = fileEntry.name;
            Intrinsics.checkNotNullParameter(childPath, "b");
            // At the root (empty path) a child keeps its bare name. Otherwise an empty name maps
            // to the parent path, and any other name to parent/name; for example, docs and a.txt
            // give docs/a.txt.
            if (!(parentPath.length() == 0)) {
                if (childPath.length() == 0) {
                    childPath = parentPath;
                } else {
                    childPath = StringFormatter.join(parentPath, "/", childPath);
                }
            }
            // An excluded folder is dropped with its whole subtree, since no wrapper exists from
            // which to list its children.
            if (this.excludes.contains(childPath)) {
                included = null;
            } else {
                included = childPath;
            }
            if (included == null) {
                excludingPath = null;
            } else {
                excludingPath = new ExcludingPath(store, included, fileEntry, this.excludes);
            }
            if (excludingPath != null) {
                arrayList.add(excludingPath);
            }
        }
        return arrayList;
    }

    public final ExcludingPath withExcludes(Set set) {
        // An empty set returns this same instance; otherwise the new set is the union of the
        // current and given exclusions.
        if (set.isEmpty()) {
            return this;
        }
        return new ExcludingPath(this.tree, this.path, this.entry, SetsKt.plus(this.excludes, (Iterable) set));
    }
}
