/*
 * Tests the backup writer and repository opening against plain host folders, with no device
 * involved. setUp writes a source tree (a.txt holding "hello" and docs/big.bin with 3,000,000
 * seeded random bytes) and builds an encrypted repository in a second folder through
 * createRepository, both exposed through FolderStore. The backup helper runs one BackupWriter over
 * the whole source and hands the writer back for its counters, while readFile and child walk a
 * snapshot's trees to read a file's blobs. The tests cover a round trip plus an unchanged second
 * run, refusal of a wrong password, and detection of a flipped bit in a stored pack.
 */
package app.backup3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.backup2.FileEntry;
import app.backup2.FileStore;
import app.compat.AppUtils;
import app.compat.CoreHelpers;
import app.ixdetec.index.RepoIndex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.BlobStorage;

@RunWith(RobolectricTestRunner.class)
public class BackupWriterTest {

    /** The smallest FileStore: a folder of the host. */
    static final class FolderStore implements FileStore {
        final File root;

        FolderStore(File root) {
            this.root = root;
        }

        File file(String path) {
            // The empty path stands for the root itself, which is how the backup helper stats and
            // lists the top folder.
            return path.isEmpty() ? root : new File(root, path);
        }

        static FileEntry entry(File f) {
            // Directories report size 0 regardless of what File.length() returns for them.
            return new FileEntry(f.isDirectory() ? 0 : f.length(), f.lastModified(), f.getName(), f.isDirectory());
        }

        @Override public List list(String path) {
            List<FileEntry> entries = new ArrayList<>();
            // listFiles returns null for a missing path or a plain file; the check turns that into
            // an empty list.
            File[] files = file(path).listFiles();
            if (files != null) {
                for (File f : files) {
                    entries.add(entry(f));
                }
            }
            return entries;
        }

        @Override public InputStream openInput(String path) throws IOException {
            return new FileInputStream(file(path));
        }

        @Override public FileEntry stat(String path) {
            File f = file(path);
            // A missing path yields null rather than an exception.
            return f.exists() ? entry(f) : null;
        }

        @Override public OutputStream openOutput(String path) throws IOException {
            return new FileOutputStream(file(path));
        }

        @Override public void mkdirs(String path) {
            file(path).mkdirs();
        }

        @Override public void delete(String path) {
            file(path).delete();
        }

        @Override public void rename(String from, String to) {
            file(from).renameTo(file(to));
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private FolderStore source;
    private BlobStorage storage;
    private byte[] big;

    /** A repository as the app keeps one: "keys/" sealed with the password, "config" with the master keys. */
    private static void createRepository(BlobStorage storage, byte[] password) throws Exception {
        // Master keys and salt are fresh random bytes on every call, so no two setups share keys
        // and only the password reopens them.
        SecureRandom random = new SecureRandom();
        byte[] encrypt = new byte[32];
        byte[] k = new byte[16];
        byte[] r = new byte[16];
        byte[] salt = new byte[16];
        random.nextBytes(encrypt);
        random.nextBytes(k);
        random.nextBytes(r);
        random.nextBytes(salt);
        // Master keys: 32 bytes for encryption and 16-byte k and r for the MAC, the same bytes
        // that masterJson records in Base64.
        IxdetecKeys master = new IxdetecKeys(encrypt, k, r);
        // scrypt with N=1024, r=8, p=1; these parameters and the salt are stored in the key file
        // so opening can derive the same key from the password.
        IxdetecKeys user = CoreHelpers.deriveScryptKey(1024, 8, 1, password, salt);
        JSONObject masterJson = new JSONObject().put("encrypt", CoreHelpers.toBase64(encrypt))
                .put("mac", new JSONObject().put("k", CoreHelpers.toBase64(k)).put("r", CoreHelpers.toBase64(r)));
        JSONObject key = new JSONObject().put("kdf", "scrypt").put("N", 1024).put("r", 8).put("p", 1)
                .put("salt", CoreHelpers.toBase64(salt))
                .put("data", CoreHelpers.toBase64(user.encrypt(masterJson.toString().getBytes(StandardCharsets.UTF_8), random)));
        storage.write("keys/first", key.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject config = new JSONObject().put("version", 2).put("id", "test").put("chunker_polynomial", "3da3358b4dc173");
        // config is sealed with the master keys, not with the password-derived key.
        storage.write("config", master.encrypt(config.toString().getBytes(StandardCharsets.UTF_8), random));
    }

    @Before
    public void setUp() throws Exception {
        File folder = tmp.newFolder("source");
        new File(folder, "docs").mkdirs();
        Files.write(new File(folder, "a.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        big = new byte[3_000_000];
        new Random(7).nextBytes(big);
        Files.write(new File(folder, "docs/big.bin").toPath(), big);
        source = new FolderStore(folder);
        storage = new BlobStorage(new FolderStore(tmp.newFolder("repo")));
        // Every test starts with a new repository sealed under "secret".
        createRepository(storage, "secret".getBytes(StandardCharsets.UTF_8));
    }

    private String backup(RepoIndex repo, Snapshot parent, BackupWriter[] writer) throws Exception {
        // A new writer per run, kept in the array slot so the caller can read its counters after
        // backup returns.
        writer[0] = new BackupWriter(repo, "host");
        // An empty exclusion set backs up everything under the source root, recorded as "/"; a
        // null parent writes a full snapshot, while a parent lets unchanged files reuse its data.
        return writer[0].backup(new ExcludingPath(source, "", source.stat(""), new HashSet()), "/", Collections.emptyList(), parent);
    }

    private static byte[] readFile(RepoIndex repo, TreeNode node) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Blobs are loaded in the node's content order and concatenated, reassembling a file that
        // was split into chunks.
        for (Object id : node.getContent()) {
            out.write(repo.loadBlob((String) id));
        }
        return out.toByteArray();
    }

    private static TreeNode child(RepoIndex repo, String tree, String name) {
        // Linear search by name; a missing child fails the test with the name in the message.
        for (Object node : repo.listNodes(tree)) {
            if (((TreeNode) node).getName().equals(name)) {
                return (TreeNode) node;
            }
        }
        throw new AssertionError(name + " missing");
    }

    @Test
    public void snapshotOfAFolderReadsBackAndAnUnchangedFolderAddsNothing() throws Exception {
        RepoIndex repo = AppUtils.openRepository(storage, "secret".getBytes(StandardCharsets.UTF_8));
        BackupWriter[] writer = new BackupWriter[1];
        String id = backup(repo, null, writer);
        // 2 matches the two regular files, a.txt and docs/big.bin; the docs folder is not counted.
        assertEquals(2, writer[0].filesNew);

        // Reading back through a freshly opened index checks what was persisted to storage.
        RepoIndex reopened = AppUtils.openRepository(storage, "secret".getBytes(StandardCharsets.UTF_8));
        List snapshots = reopened.listSnapshots();
        assertEquals(1, snapshots.size());
        Snapshot snapshot = (Snapshot) snapshots.get(0);
        assertEquals(id, snapshot.snapshotId);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), readFile(reopened, child(reopened, snapshot.getTree(), "a.txt")));
        TreeNode docs = child(reopened, snapshot.getTree(), "docs");
        TreeNode bigNode = child(reopened, docs.getSubtree(), "big.bin");
        // 3,000,000 bytes must be split into more than one blob.
        assertTrue(bigNode.getContent().size() > 1);
        assertArrayEquals(big, readFile(reopened, bigNode));

        // The second run takes the first snapshot as parent over an unchanged folder, so both
        // files count as unmodified and no data is added.
        backup(reopened, snapshot, writer);
        assertEquals(2, writer[0].filesUnmodified);
        assertEquals(0, writer[0].dataAdded);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertNull(AppUtils.openRepository(storage, "guess".getBytes(StandardCharsets.UTF_8)));
        // Opening with the right password after the refusal shows the null came from the password,
        // not from an unreadable repository.
        assertNotNull(AppUtils.openRepository(storage, "secret".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void damagedPackIsDetected() throws Exception {
        RepoIndex repo = AppUtils.openRepository(storage, "secret".getBytes(StandardCharsets.UTF_8));
        backup(repo, null, new BackupWriter[1]);
        File data = new File(((FolderStore) storage.store).root, "data");
        // The first file of the first subfolder under data is taken as the pack to damage.
        File pack = data.listFiles()[0].listFiles()[0];
        try (RandomAccessFile file = new RandomAccessFile(pack, "rw")) {
            file.seek(40);
            int b = file.read();
            file.seek(40);
            // Flips the lowest bit of byte 40 in place, leaving the pack's length unchanged.
            file.write(b ^ 1);
        }
        // A fresh index reads the snapshot again; the test expects the flipped bit to surface when
        // big.bin's blobs are loaded.
        RepoIndex reopened = AppUtils.openRepository(storage, "secret".getBytes(StandardCharsets.UTF_8));
        Snapshot snapshot = (Snapshot) reopened.listSnapshots().get(0);
        TreeNode bigNode = child(reopened, child(reopened, snapshot.getTree(), "docs").getSubtree(), "big.bin");
        // Loading the content must fail with WrappedIOException rather than return altered bytes.
        assertThrows(WrappedIOException.class, () -> readFile(reopened, bigNode));
    }
}
