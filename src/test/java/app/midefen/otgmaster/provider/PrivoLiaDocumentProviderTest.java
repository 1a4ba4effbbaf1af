/*
 * Tests the documents provider as other apps reach it through the content resolver. Before each
 * test the provider is created and two 40 MiB images are formatted, one FAT32 and one ext4, opened
 * with the app's file-system opener and registered in AppLog.mounts. Roots, folders, document
 * queries and paths are then read back through DocumentsContract calls. The mounts are cleared and
 * their block sources closed after each test, so no drive leaks into the next one.
 */
package app.midefen.otgmaster.provider;

import static app.midefen.otgmaster.provider.DocumentsSupport.AUTHORITY;
import static app.midefen.otgmaster.provider.DocumentsSupport.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import app.filesystem.FileSystemOpener;
import app.fs.cache.BlockDevice;
import app.io.FileBlockSource;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.options.FileSystemOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import vfs.VeraFile;
import vfs.VolumeHandle;
import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/**
 * Other apps browse and edit mounted drives through the documents provider. A FAT32 and
 * an ext4 image, formatted and mounted by the app's own code, are registered in AppLog.mounts and
 * reached through Android's content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivoLiaDocumentProviderTest {

    /**
     * Each image file lives in this folder, which JUnit deletes after every test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every block source opened by mount is kept here so tearDown can close it.
     */
    private final List<FileBlockSource> sources = new ArrayList<>();
    private ContentResolver resolver;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        // The provider must be created before the resolver is used, or no provider answers its
        // authority.
        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        resolver = app.getContentResolver();
        // FAT is registered before ext; the roots test reads root_fat as its first row.
        mount("fat", "Stick", "FAT32");
        mount("ext", "Backups", "ext4");
    }

    @After
    public void tearDown() throws IOException {
        // AppLog.mounts is static, so without clearing it the next test would see these drives as
        // still mounted.
        AppLog.mounts.clear();
        for (FileBlockSource source : sources) {
            source.close();
        }
    }

    /** Formats a 40 MiB image with the app's formatter and mounts it as the app does. */
    private void mount(String driveId, String label, String fileSystem) throws IOException {
        File image = folder.newFile(driveId + ".img");
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            // 40L << 20 is 41,943,040 bytes; setLength leaves the file blank for the formatter to
            // fill.
            file.setLength(40L << 20);
        }
        FileBlockSource source = new FileBlockSource(image.getPath(), false);
        sources.add(source);
        BlockDevice device = new BlockDevice(source, 0);
        if (fileSystem.equals("FAT32")) {
            // The FAT32 layout is derived from the device's block count; the progress callback
            // returns null and so ignores progress.
            VolumeFormatter.formatFat32(device, 0, VolumeLayouts.fat32LayoutForSize(device.getBlockCount(), 512), label, 7, progress -> null);
        } else {
            VolumeFormatter.formatExt4(device, 0, 40L << 20, label, false, progress -> null);
        }
        // The volume is opened afresh from the same source, so the mounted handle reads back
        // exactly what the formatter wrote.
        VolumeHandle volume = FileSystemOpener.open(new FileSystemOptions(false), source);
        // The drive id becomes the prefix of every document id ("fat:/") and of the root id
        // ("root_fat"); the extra-columns test reads vendor id 4660 and serial "SERext" from the
        // colon-separated device name, and 2048 as the partition start.
        AppLog.addMount(new MountedDrive(driveId, label, volume, device, "4660:22136:SER" + driveId, "Stand-in USB Drive", true,
                null, null, "Partition 1", fileSystem, false, 2048L, device.getBlockCount(), null, null));
    }

    private List<String> childNames(String parentId) {
        return DocumentsSupport.childNames(resolver, parentId);
    }

    /**
     * Roots, folders, the document query and the path of a document. Writing, reading back,
     * renaming and deleting a file run on the drives a scan mounted (DrivesScreenTest).
     */
    @Test
    public void filesAppBrowsesBothDrives() throws Exception {
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, (Bundle) null, null)) {
            // One root per registered mount, so two rows.
            assertEquals(2, roots.getCount());
            roots.moveToFirst();
            assertEquals("root_fat", roots.getString(roots.getColumnIndexOrThrow("root_id")));
            // A root's top document id is the drive id followed by ":/".
            assertEquals("fat:/", roots.getString(roots.getColumnIndexOrThrow("document_id")));
            assertEquals(19, roots.getInt(roots.getColumnIndexOrThrow("flags")));
            // Freshly formatted volumes have free space, so the reported available bytes must be
            // positive.
            assertTrue(roots.getLong(roots.getColumnIndexOrThrow("available_bytes")) > 0);
        }
        for (String drive : new String[]{"fat", "ext"}) {
            Uri folderUri = DocumentsContract.createDocument(resolver, doc(drive + ":/"), DocumentsContract.Document.MIME_TYPE_DIR, "Photos");
            // A created document's id is the parent id with "/" and the name appended, as the next
            // assert shows for a file inside the folder.
            assertEquals(drive + ":/Photos", DocumentsContract.getDocumentId(folderUri));
            Uri fileUri = DocumentsContract.createDocument(resolver, folderUri, "text/plain", "notes.txt");
            assertEquals(drive + ":/Photos/notes.txt", DocumentsContract.getDocumentId(fileUri));
            assertEquals(List.of("notes.txt"), childNames(drive + ":/Photos"));

            try (Cursor cursor = resolver.query(fileUri, null, (Bundle) null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("notes.txt", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
                assertEquals("text/plain", cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
                // The file was only created, never written, so its size is 0.
                assertEquals(0, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
            }

            DocumentsContract.Path path = DocumentsContract.findDocumentPath(resolver, fileUri);
            assertEquals("root_" + drive, path.getRootId());
            // findDocumentPath lists every id from the root document down to the file, here three
            // levels.
            assertEquals(List.of(drive + ":/", drive + ":/Photos", drive + ":/Photos/notes.txt"), path.getPath());
        }
    }

    @Test
    public void extraColumnsDescribeTheDrive() {
        String[] projection = {"document_id", "otgmaster_drive_id", "otgmaster_filesystem", "otgmaster_vendor_id",
                "otgmaster_serial", "otgmaster_partition_start", "otgmaster_volume_label", "otgmaster_read_only", "otgmaster_free_bytes"};
        // The projection asks only for the named columns, including the provider's otgmaster_
        // extras that describe the drive behind the document.
        try (Cursor cursor = resolver.query(doc("ext:/"), projection, (Bundle) null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("ext", cursor.getString(cursor.getColumnIndexOrThrow("otgmaster_drive_id")));
            assertEquals("ext4", cursor.getString(cursor.getColumnIndexOrThrow("otgmaster_filesystem")));
            assertEquals(4660, cursor.getInt(cursor.getColumnIndexOrThrow("otgmaster_vendor_id")));
            assertEquals("SERext", cursor.getString(cursor.getColumnIndexOrThrow("otgmaster_serial")));
            assertEquals(2048L, cursor.getLong(cursor.getColumnIndexOrThrow("otgmaster_partition_start")));
            assertEquals("Backups", cursor.getString(cursor.getColumnIndexOrThrow("otgmaster_volume_label")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("otgmaster_read_only")));
            assertTrue(cursor.getLong(cursor.getColumnIndexOrThrow("otgmaster_free_bytes")) > 0);
        }
    }

    @Test
    public void anExistingNameIsNotCreatedTwice() throws Exception {
        assertNotNull(DocumentsContract.createDocument(resolver, doc("fat:/"), "text/plain", "a.txt"));
        // The file system refuses the name; the provider passes the failure on, and the resolver
        // reports no document.
        assertNull(DocumentsContract.createDocument(resolver, doc("fat:/"), "text/plain", "a.txt"));
        // Only one entry remains, so the refused second create left no partial file behind.
        assertEquals(List.of("a.txt"), childNames("fat:/"));
    }

    @Test
    public void aDocumentOfAnUnmountedDriveIsNotFound() {
        // Removing the mount from AppLog is enough to make its documents disappear from the
        // provider.
        AppLog.removeMount("fat");
        try (Cursor cursor = resolver.query(doc("fat:/"), null, (Bundle) null, null)) {
            // A query for a document of a missing drive yields an empty cursor, while opening a
            // file on it throws FileNotFoundException.
            assertEquals(0, cursor.getCount());
        }
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(doc("fat:/a.txt"), "r"));
    }
}
