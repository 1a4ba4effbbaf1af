package app.repo;

import app.backup2.FileEntry;
import app.backup2.FileStore;
import app.backup2.SafTreeStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The files of a backup repository kept in a subfolder of a SAF tree: every path is taken
 * relative to that subfolder.
 */
public final class SafRepoFiles implements FileStore {
    public final SafTreeStorage tree;
    public final String folder;

    public SafRepoFiles(SafTreeStorage tree, String folder) {
        this.tree = tree;
        this.folder = folder;
    }

    /** The path in the tree; the empty path is the subfolder itself. */
    public final String inTree(String path) {
        if (this.folder.length() == 0) {
            return path;
        }
        return path.length() == 0 ? this.folder : this.folder + "/" + path;
    }

    @Override
    public List list(String path) throws IOException {
        return this.tree.list(inTree(path));
    }

    @Override
    public InputStream openInput(String path) throws IOException {
        return this.tree.openInput(inTree(path));
    }

    @Override
    public FileEntry stat(String path) throws IOException {
        return this.tree.stat(inTree(path));
    }

    @Override
    public OutputStream openOutput(String path) throws IOException {
        return this.tree.openOutput(inTree(path));
    }

    @Override
    public void mkdirs(String path) throws IOException {
        this.tree.mkdirs(inTree(path));
    }

    @Override
    public void delete(String path) throws IOException {
        this.tree.delete(inTree(path));
    }

    @Override
    public void rename(String from, String to) throws IOException {
        this.tree.rename(inTree(from), inTree(to));
    }
}
