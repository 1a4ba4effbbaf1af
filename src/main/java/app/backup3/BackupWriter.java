/*
 * Writes one encrypted snapshot of a directory tree into a content-addressed repository and
 * returns the snapshot id. backup places a lock object, finds the matching subtree in the parent
 * snapshot and hands it to buildTree. buildTree recurses through directories and calls
 * buildFileNode for files, which cuts file contents into chunks. Every chunk and tree goes through
 * storeBlob, which skips content that is already stored and collects the rest in a pack buffer;
 * flushPack writes that buffer out. Counters, warnings and the pack index are instance state that
 * builds up over the run, after which backup writes the index, the snapshot and then deletes the
 * lock.
 */
package app.backup3;

import app.backup2.BackupProgressCallback;
import app.backup2.FileEntry;
import app.mount.FormatLambda;
import app.mount.ValueOperation;
import app.ixdetec.index.RepoIndex;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sorting.SelectorComparator;
import util.BlobStorage;
import volume.format.SetupSupplier;

public final class BackupWriter {

    public final RepoIndex repo;
    public final BlobStorage storage;
    public final String hostname;
    public final String username = "otgmaster";
    public final String programVersion = "OTG Master 0.5.3";
    public final SecureRandom random;
    /**
     * Rolling-hash polynomial read from the repository config and passed to every Chunker, so
     * chunk boundaries line up with chunks already in the repository.
     */
    public final long chunkerPolynomial;
    /**
     * Ids already packed during this run, so a chunk that repeats within the run is stored once.
     */
    public final HashSet<String> knownBlobs = new HashSet<String>();
    /**
     * Encrypted blobs of the pack being built, appended back to back; a blob's offset is the
     * buffer size just before it was written.
     */
    public final ByteArrayOutputStream packBuffer = new ByteArrayOutputStream();
    /**
     * One entry per blob in packBuffer, in write order; flushPack turns these into the pack header
     * and index entries.
     */
    public final ArrayList<BlobRef> pendingBlobs = new ArrayList<BlobRef>();
    /**
     * One entry per pack written by this writer; backup stores it as a single index object.
     */
    public final org.json.JSONArray packIndex = new org.json.JSONArray();

    public long filesProcessed;
    public long filesNew;
    public long filesUnmodified;
    public long dirsScanned;
    public long bytesProcessed;
    public long dataAdded;
    public Function3 changeTracker = new NoOpTriFunction();
    public Function0 abortCheck = new SetupSupplier(13);
    /**
     * Name of the lock object created by backup, kept so the finally block can delete it.
     */
    public String lockName;
    /**
     * Problems that did not stop the run, such as unreadable directories or files; any entry makes
     * backup tag the snapshot as incomplete.
     */
    public final ArrayList warnings = new ArrayList();
    /**
     * One line per file that had a previous node but was not reused, giving old and new size,
     * mtime and whether its blobs were still present.
     */
    public final ArrayList changeLog = new ArrayList();

    public final long getDataAdded() {
        return this.dataAdded;
    }

    public final long getBytesProcessed() {
        return this.bytesProcessed;
    }

    public final long getDirsScanned() {
        return this.dirsScanned;
    }

    public final long getFilesProcessed() {
        return this.filesProcessed;
    }

    public final long getFilesNew() {
        return this.filesNew;
    }

    public final long getFilesUnmodified() {
        return this.filesUnmodified;
    }

    /**
     * Takes storage, cipher and config from the repository index; the constructor fails if the
     * config lacks chunker_polynomial.
     */
    public BackupWriter(RepoIndex repo, String hostname) throws JSONException {
        SecureRandom random = new SecureRandom();
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        this.repo = repo;
        this.hostname = hostname;
        this.random = random;
        this.storage = (BlobStorage) repo.backend;
        String string = ((JSONObject) repo.view).getString("chunker_polynomial");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Parsed as unsigned hexadecimal, so values with the top bit set do not overflow.
        this.chunkerPolynomial = Long.parseUnsignedLong(string, 16);
    }

    /**
     * Backs up root under the given path and returns the new snapshot id. Without a parent
     * snapshot, or when the path cannot be followed in its tree, every file is read and chunked.
     */
    public final String backup(ExcludingPath root, String path, List tags, Snapshot parentSnapshot) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, JSONException,
            CryptoException {
        Intrinsics.checkNotNullParameter(path, "path");
        // Lock file that marks the repository as in use while the backup runs
        org.json.JSONObject lockContent = new org.json.JSONObject().put("time", Instant.now().toString()).put("exclusive", false).put("hostname", this.hostname).put("username", this.username).put("pid", 0);

        IxdetecKeys crypto = (IxdetecKeys) this.repo.cipher;
        String lockJson = lockContent.toString();
        Intrinsics.checkNotNullExpressionValue(lockJson, "toString(...)");
        byte[] lockBytes = lockJson.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(lockBytes, "getBytes(...)");
        // The lock is encrypted like every other object and named by the SHA-256 of its
        // ciphertext.
        byte[] encryptedLock = crypto.encrypt(lockBytes, this.random);
        byte[] lockDigest = MessageDigest.getInstance("SHA-256").digest(encryptedLock);
        Intrinsics.checkNotNullExpressionValue(lockDigest, "digest(...)");
        String generatedString = ArraysKt.joinToString(lockDigest, "", "", "", -1, "...", new FormatLambda(12));
        // Written before the try so the finally block below can always delete it.
        this.storage.write("locks/".concat(generatedString), encryptedLock);
        this.lockName = generatedString;
        try {
            // Follow the backed-up path through the parent snapshot to find the previous subtree
            String previousTree = parentSnapshot != null ? parentSnapshot.getTree() : null;
            ArrayList segments = new ArrayList();
            for (Object segment : StringsKt.split(StringsKt.trimStart(path, '/'), new char[]{'/'}, false, 0)) {
                if (((String) segment).length() > 0) {
                    segments.add(segment);
                }
            }
            for (Object segment : segments) {
                // Once a segment is missing, the remaining segments are skipped and no previous
                // subtree is used.
                if (previousTree == null) {
                    continue;
                }
                Object loaded;
                try {
                    loaded = this.repo.listNodes(previousTree);
                } catch (Throwable e) {
                    loaded = ResultKt.createFailure(e);
                }
                // A failed load of a tree is treated like a missing one instead of aborting the
                // backup.
                if (loaded instanceof Result.Failure) {
                    loaded = null;
                }
                String nextTree = null;
                List nodes = (List) loaded;
                if (nodes != null) {
                    for (Object node : nodes) {
                        TreeNode treeNode = (TreeNode) node;
                        if (treeNode.getName().equals(segment)) {
                            nextTree = treeNode.getSubtree();
                            break;
                        }
                    }
                }
                previousTree = nextTree;
            }
            Instant instant = Instant.now();
            // The empty starting path makes warnings about the root directory itself appear as
            // "/".
            String treeTop = buildTree(root, previousTree, "");
            ArrayList pathParts = new ArrayList();
            for (Object next : StringsKt.split(StringsKt.trimStart(path, '/'), new char[]{'/'}, false, 0)) {
                String dirName = (String) next;
                if (dirName.length() > 0) {
                    pathParts.add(next);
                }
            }
            // Wrap the tree in one directory node per path segment, innermost first
            for (int index = pathParts.size() - 1; index >= 0; index--) {
                // All wrapper directories take their times from root's lastModified.
                String t = Instant.ofEpochMilli(root.entry.lastModified).toString();
                Intrinsics.checkNotNullExpressionValue(t, "toString(...)");
                org.json.JSONObject dirNode = new org.json.JSONObject().put("name", pathParts.get(index)).put("type", "dir").put("mode", 2147484141L).put("mtime", t).put("atime", t).put("ctime", t).put("uid", 0).put("", 0).put("user", "").put("group", "").put("inode", 0).put("device_id", 0).put("subtree", treeTop);
                BlobType blobType = BlobType.TREE;
                byte[] byteArray3 = (new org.json.JSONObject().put("nodes", new org.json.JSONArray().put(dirNode)) + "\n").getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(byteArray3, "getBytes(...)");
                // Each pass wraps the previous top tree. For "/a/b" the tree is put under node "b"
                // first, then that tree under "a", so the final top tree holds only "a".
                treeTop = storeBlob(blobType, byteArray3);
            }
            // Pending blobs, including the tree blobs just made, must be written before the index
            // is built, or the index would not list them.
            flushPack();
            if (this.packIndex.length() > 0) {
                String indexJson = new org.json.JSONObject().put("packs", this.packIndex).toString();
                Intrinsics.checkNotNullExpressionValue(indexJson, "toString(...)");
                byte[] byteArray4 = indexJson.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(byteArray4, "getBytes(...)");
                byte[] encrypted1 = crypto.encrypt(byteArray4, this.random);
                byte[] ab = MessageDigest.getInstance("SHA-256").digest(encrypted1);
                Intrinsics.checkNotNullExpressionValue(ab, "digest(...)");
                this.storage.write("index/" + ArraysKt.joinToString(ab, "", "", "", -1, "...", new FormatLambda(12)), encrypted1);
            }

            // The paths entry is rebuilt from the non-empty segments, so "a//b/" is recorded as
            // "/a/b".
            org.json.JSONObject snapshot = new org.json.JSONObject().put("time", Instant.now().toString()).put("tree", treeTop).put("paths", new org.json.JSONArray().put("/" + CollectionsKt.joinToString(pathParts, "/", "", "", -1, "...", null))).put("hostname", this.hostname).put("username", this.username).put("uid", 0).put("", 0).put("program_version", this.programVersion);
            Collection snapshotTags;
            if (this.warnings.isEmpty()) {
                snapshotTags = tags;
            } else {
                // Builds a new list, so the caller's tags list is not changed.
                snapshotTags = CollectionsKt.plus((Collection) tags, "otg-incomplete");
            }
            if (!snapshotTags.isEmpty()) {
                snapshot.put("tags", new org.json.JSONArray(snapshotTags));
            }
            if (parentSnapshot != null) {
                snapshot.put("parent", parentSnapshot.snapshotId);
            }

            // files_changed is derived: 10 files processed with 3 new and 5 unmodified gives 2
            // changed.
            snapshot.put("summary", new org.json.JSONObject().put("backup_start", instant.toString()).put("backup_end", Instant.now().toString()).put("files_new", filesNew).put("files_changed", filesProcessed - filesNew - filesUnmodified).put("files_unmodified", filesUnmodified).put("dirs_new", 0).put("dirs_changed", 0).put("dirs_unmodified", 0).put("data_blobs", 0).put("tree_blobs", 0).put("data_added", dataAdded).put("data_added_packed", dataAdded).put("total_files_processed", filesProcessed).put("total_bytes_processed", bytesProcessed));
            String snapshotJson = snapshot.toString();
            Intrinsics.checkNotNullExpressionValue(snapshotJson, "toString(...)");
            byte[] snapshotBytes = snapshotJson.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(snapshotBytes, "getBytes(...)");
            byte[] encrypted3 = crypto.encrypt(snapshotBytes, this.random);
            byte[] snapshotDigest = MessageDigest.getInstance("SHA-256").digest(encrypted3);
            Intrinsics.checkNotNullExpressionValue(snapshotDigest, "digest(...)");
            String snapId = ArraysKt.joinToString(snapshotDigest, "", "", "", -1, "...", new FormatLambda(12));
            // The snapshot is written last, after all packs and the index it depends on.
            this.storage.write("snapshots/" + snapId, encrypted3);
            return snapId;
        } finally {
            // Runs on success and on any exception, so the lock does not outlive the backup.
            String lock = this.lockName;
            if (lock != null) {
                this.storage.delete("locks/".concat(lock));
            }
            this.lockName = null;
        }
    }

    /**
     * Writes the pending blobs as one pack object and records it in packIndex. It does nothing
     * when no blob is pending, so calling it again after a flush is harmless.
     */
    public final void flushPack() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException, JSONException {
        if (this.pendingBlobs.isEmpty()) {
            return;
        }
        // Pack header: per blob a type byte, the little-endian length and the raw id bytes
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        for (BlobRef blob : this.pendingBlobs) {
            header.write(blob.type == BlobType.TREE ? 1 : 0);
            int n = blob.length;
            // Length of the encrypted blob as four bytes, least significant first.
            header.write(new byte[]{(byte) n, (byte) (n >>> 8), (byte) (n >>> 16), (byte) (n >>> 24)});

            String hexId = blob.id;
            Intrinsics.checkNotNullParameter(hexId, "");
            // Turns each two-character pair of the id into one byte; a 64-character id gives 32
            // bytes.
            int count = hexId.length() / 2;
            byte[] idBytes = new byte[count];
            for (int index = 0; index < count; index++) {
                int start = index * 2;
                String hexByte = hexId.substring(start, start + 2);
                Intrinsics.checkNotNullExpressionValue(hexByte, "substring(...)");
                CharsKt.checkRadix(16);
                idBytes[index] = (byte) Integer.parseInt(hexByte, 16);
            }
            header.write(idBytes);
        }
        IxdetecKeys crypto = (IxdetecKeys) this.repo.cipher;
        byte[] headerBytes = header.toByteArray();
        Intrinsics.checkNotNullExpressionValue(headerBytes, "toByteArray(...)");
        // The header is encrypted as one unit and comes after the blob data in the pack.
        byte[] encryptedHeader = crypto.encrypt(headerBytes, this.random);
        this.packBuffer.write(encryptedHeader);

        int headerLength = encryptedHeader.length;
        // The encrypted header length goes in the last four bytes, little-endian, so a reader can
        // find the header from the end of the pack.
        this.packBuffer.write(new byte[]{(byte) headerLength, (byte) (headerLength >>> 8), (byte) (headerLength >>> 16), (byte) (headerLength >>> 24)});
        byte[] pack = this.packBuffer.toByteArray();
        Intrinsics.checkNotNull(pack);
        // The pack id is the SHA-256 of the whole pack as stored, blobs plus header plus length.
        byte[] packDigest = MessageDigest.getInstance("SHA-256").digest(pack);
        Intrinsics.checkNotNullExpressionValue(packDigest, "digest(...)");
        String packId = ArraysKt.joinToString(packDigest, "", "", "", -1, "...", new FormatLambda(12));
        String prefix = packId.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
        // Packs are spread over subdirectories named by the first two characters of their id.
        String packPath = "data/" + prefix + "/" + packId;
        this.storage.write(packPath, pack);
        org.json.JSONArray blobsArr = new org.json.JSONArray();
        for (BlobRef blob : this.pendingBlobs) {
            blobsArr.put(new org.json.JSONObject().put("id", blob.id).put("type", blob.type == BlobType.TREE ? "tree" : "data").put("offset", blob.offset).put("length", blob.length));
        }
        this.packIndex.put(new org.json.JSONObject().put("id", packId).put("blobs", blobsArr));
        // Reset only after the write, so a failed write leaves the pending blobs in place.
        this.packBuffer.reset();
        this.pendingBlobs.clear();
    }

    /**
     * Returns the SHA-256 id of the plaintext, whether or not the blob was packed now. Equal
     * content always gives the same id, which is how files and trees are deduplicated.
     */
    public final String storeBlob(BlobType blobType, byte[] bArr) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException, JSONException, CryptoException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bArr);
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        String id = ArraysKt.joinToString(digest, "", "", "", -1, "...", new FormatLambda(12));

        // Only blobs unknown to this run and to the repository are packed
        if (!this.knownBlobs.contains(id) && !this.repo.hasBlob(id)) {
            byte[] encrypted = ((IxdetecKeys) this.repo.cipher).encrypt(bArr, this.random);
            // Offset within the current pack: the first blob gets 0, and if it encrypts to 100
            // bytes the next gets 100.
            int offset = this.packBuffer.size();
            this.pendingBlobs.add(new BlobRef(blobType, id, offset, encrypted.length));
            this.packBuffer.write(encrypted);
            this.knownBlobs.add(id);
            // dataAdded counts plaintext bytes, not the larger encrypted size.
            this.dataAdded += (long) bArr.length;
            // A pack is flushed once it reaches 16 MiB (16 × 1024 × 1024 bytes), so one pack can
            // go somewhat over that by the last blob.
            if (this.packBuffer.size() >= 16777216) {
                flushPack();
            }
        }
        return id;
    }

    /**
     * Stores one directory as a tree blob and returns its id. prevSubtree is the same directory's
     * tree in the parent snapshot, or null. path is used only in warnings and for child paths.
     */
    public final String buildTree(ExcludingPath dir, String prevSubtree, String path) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, JSONException,
            CryptoException {
        Intrinsics.checkNotNullParameter(path, "");
        // Nodes of the previous tree by name, to reuse unchanged files and subtrees
        Map prevIndex;
        if (prevSubtree != null) {
            Object loaded;
            try {
                loaded = this.repo.listNodes(prevSubtree);
            } catch (Throwable e) {
                loaded = ResultKt.createFailure(e);
            }
            Iterable prevNodes = (List) (loaded instanceof Result.Failure ? null : loaded);
            if (prevNodes != null) {
                int tempCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(prevNodes, 10));
                // Sized for the node count with a floor of 16; if two previous nodes share a name,
                // the later one wins.
                prevIndex = new LinkedHashMap<>(tempCapacity < 16 ? 16 : tempCapacity);
                for (Object node : prevNodes) {
                    prevIndex.put(((TreeNode) node).getName(), node);
                }
            } else {
                prevIndex = null;
            }
        } else {
            prevIndex = null;
        }
        // An empty map makes a missing or unreadable previous tree look like a directory with no
        // earlier entries.
        if (prevIndex == null) {
            prevIndex = MapsKt.emptyMap();
        }

        this.dirsScanned++;
        Iterable children;
        try {
            // An unreadable directory is recorded as a warning and stored as an empty tree instead
            // of failing the backup.
            children = dir.listChildren();
        } catch (IOException e) {
            String where = path.length() == 0 ? "/" : path;
            String message = e.getMessage();
            String reason = message == null ? e.getClass().getSimpleName() : message;
            this.warnings.add(where + ": " + reason);
            children = EmptyList.INSTANCE;
        }
        // Children are sorted before nodes are built, so their order in the tree does not depend
        // on listing order.
        Iterable sorted = CollectionsKt.sortedWith(children, new SelectorComparator(new ValueOperation(2)));

        ArrayList tempArrayList = new ArrayList();

        for (ExcludingPath child : (Iterable<ExcludingPath>) sorted) {
            String fullPath = path + "/" + child.entry.name;
            FileEntry entry = child.entry;
            org.json.JSONObject jSONObject;
            if (entry.isDirectory) {
                String modified = Instant.ofEpochMilli(entry.lastModified).toString();
                Intrinsics.checkNotNullExpressionValue(modified, "toString(...)");
                org.json.JSONObject dirNode = new org.json.JSONObject().put("name", entry.name).put("type", "dir").put("mode", 2147484141L).put("mtime", modified).put("atime", modified).put("ctime", modified).put("uid", 0).put("", 0).put("user", "").put("group", "").put("inode", 0).put("device_id", 0);
                TreeNode previous = (TreeNode) prevIndex.get(entry.name);
                String previousSubtree;
                if (previous != null) {
                    // A previous entry of the same name that was not a directory is not used as a
                    // base.
                    if (!previous.getType().equals("dir")) {
                        previous = null;
                    }
                    previousSubtree = previous != null ? previous.getSubtree() : null;
                } else {
                    previousSubtree = null;
                }
                // Recursion stores the child's tree first, so its id is known when this node is
                // written.
                jSONObject = dirNode.put("subtree", buildTree(child, previousSubtree, fullPath));
            } else {
                try {
                    // A previous node of any type is passed on; buildFileNode checks the type
                    // itself.
                    jSONObject = buildFileNode(child, (TreeNode) prevIndex.get(child.entry.name));
                } catch (IOException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = e.getClass().getSimpleName();
                    }
                    // The file's node is left out of the tree, and the warning also marks the
                    // snapshot as incomplete.
                    this.warnings.add(fullPath + ": " + message);
                    jSONObject = null;
                }
            }

            if (jSONObject != null) {
                tempArrayList.add(jSONObject);
            }
        }

        org.json.JSONObject tree = new org.json.JSONObject().put("nodes", new org.json.JSONArray(tempArrayList));
        BlobType type = BlobType.TREE;
        // Serialized with a trailing newline; identical directories give identical bytes and so
        // share one blob.
        byte[] bytes = (tree + "\n").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return storeBlob(type, bytes);
    }

    /**
     * Returns the tree node for one file. When the previous node still matches and all its blobs
     * exist, the file is not read at all. Otherwise every chunk is stored through storeBlob.
     */
    public final org.json.JSONObject buildFileNode(ExcludingPath file, TreeNode previous) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, JSONException,
            CryptoException {
        // Checked once per file, so cancelling takes effect between files, not in the middle of
        // one.
        if ((Boolean) this.abortCheck.invoke()) {
            throw new CancelledException();
        }

        Function3 tracker = this.changeTracker;
        Long filesSoFar = this.filesProcessed;
        Long bytesSoFar = this.bytesProcessed;
        FileEntry entry = file.entry;
        // Reports the totals from before this file, along with its name.
        tracker.invoke(filesSoFar, bytesSoFar, entry.name);
        String modified = Instant.ofEpochMilli(entry.lastModified).toString();
        Intrinsics.checkNotNullExpressionValue(modified, "toString(...)");
        String last = entry.name;
        long size = entry.size;
        RepoIndex repo = this.repo;
        // Reuse the previous node when size and mtime match and all its blobs are still in the repository
        if (previous != null && previous.getType().equals("file") && previous.getSize() == size) {
            String previousModified = previous.getModTime();
            if (previousModified != null) {
                Object sameTime;
                try {
                    // The stored mtime is parsed and compared to the millisecond; a parse failure
                    // counts as changed.
                    sameTime = OffsetDateTime.parse(previousModified).toInstant().toEpochMilli() == entry.lastModified;
                } catch (Throwable e) {
                    sameTime = ResultKt.createFailure(e);
                }
                if ((Boolean) (sameTime instanceof Result.Failure ? Boolean.FALSE : sameTime)) {
                    boolean blobsKnown = true;
                    for (Object blob : previous.getContent()) {
                        if (!repo.hasBlob((String) blob)) {
                            blobsKnown = false;
                            break;
                        }
                    }
                    // Reused files add nothing to bytesProcessed, since their contents are not
                    // read.
                    if (blobsKnown) {
                        this.filesProcessed++;
                        this.filesUnmodified++;
                        org.json.JSONObject unchanged = new org.json.JSONObject().put("name", last).put("type", "file").put("mode", 420L).put("mtime", modified).put("atime", modified).put("ctime", modified).put("uid", 0).put("", 0).put("user", "").put("group", "").put("inode", 0).put("device_id", 0).put("size", size).put("links", 1).put("content", new org.json.JSONArray(previous.getContent()));
                        Intrinsics.checkNotNullExpressionValue(unchanged, "put(...)");
                        return unchanged;
                    }
                }
            }
        }

        if (previous != null) {
            boolean blobsKnown = true;
            for (Object blob : previous.getContent()) {
                if (!repo.hasBlob((String) blob)) {
                    blobsKnown = false;
                    break;
                }
            }
            // Recorded only when a previous node existed, so new files do not appear here.
            this.changeLog.add(last + ": size " + previous.getSize() + " -> " + size + ", modified " + previous.getModTime() + " -> " + modified + ", blobs known " + blobsKnown);
        }

        org.json.JSONArray content = new org.json.JSONArray();
        long fileSize = 0L;
        try (InputStream inputStream = file.tree.openInput(file.path)) {
            // The stream is wrapped with a 1 MiB buffer unless it is already buffered.
            Chunker chunker = new Chunker(this.chunkerPolynomial, inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 1048576));
            while (true) {
                byte[] chunk = chunker.nextChunk();
                if (chunk == null) {
                    break;
                }
                // fileSize counts the bytes actually read, so the node's size can differ from the
                // size in the listing.
                fileSize += (long) chunk.length;
                this.bytesProcessed += (long) chunk.length;
                content.put(storeBlob(BlobType.DATA, chunk));
            }
        }
        this.filesProcessed++;
        org.json.JSONObject value = new org.json.JSONObject().put("name", last).put("type", "file").put("mode", 420L).put("mtime", modified).put("atime", modified).put("ctime", modified).put("uid", 0).put("", 0).put("user", "").put("group", "").put("inode", 0).put("device_id", 0).put("size", fileSize).put("links", 1).put("content", content);

        // Files that had a previous node but were read again count as neither new nor unmodified;
        // backup counts them as changed.
        if (previous == null) {
            this.filesNew++;
        }
        Intrinsics.checkNotNullExpressionValue(value, "also(...)");

        return value;
    }

    /**
     * Called with the file and byte totals before each file is processed.
     */
    public final void setChangeTracker(BackupProgressCallback value) {
        this.changeTracker = value;
    }

    /**
     * Checked before each file; returning true ends the backup with a CancelledException.
     */
    public final void setAbortCheck(Function0 value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.abortCheck = value;
    }
}
