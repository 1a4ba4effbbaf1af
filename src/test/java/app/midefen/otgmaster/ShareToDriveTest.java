/*
 * Tests the share flow. A SEND intent makes MainActivity start an OPEN_DOCUMENT_TREE picker, and
 * the test answers it with a tree URI of the app's documents provider. The copy then reads the
 * other app's file through OtherAppProvider and writes it to the drive, ending with a Pair posted
 * to messageEvent. OtherAppProvider.file, the static AppLog.mounts list and both registered
 * providers are shared between setUp and the tests. The cases are a mounted drive, a drive that is
 * not mounted, and a screen recreated while the picker is open.
 */
package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A file shared from another app (the share sheet's SEND) is copied into the folder picked
 * on a mounted drive, through the app's documents provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToDriveTest {
    /**
     * Authority of the app's documents provider. Document ids are a driveId, then ":/", then a
     * path, as built below.
     */
    private static final String DRIVES = "app.midefen.otgmaster.documents";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private Uri shared;
    /**
     * Filled with a repeating pattern in setUp, so a copy that drops, adds or reorders bytes fails
     * the array comparison.
     */
    private final byte[] bytes = new byte[70_000];

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").putBoolean("asked_notification_permission", true).commit();
        AppLog.mounts.clear();
        AppLog.logLines.clear();
        // Lets the test open documents through the app's DocumentsProvider, which is guarded by
        // this permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        // Registers the provider so content resolver calls on DRIVES reach it.
        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        // The other app's file, offered through its own content provider.
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, for example i=0 gives 7, i=1 gives 38 and i=9 gives
            // 286, stored as 30.
            bytes[i] = (byte) (i * 31 + 7);
        }
        // Set before the provider is created, because its query and openFile methods read this
        // static field.
        OtherAppProvider.file = folder.newFile("holiday.jpg");
        Files.write(OtherAppProvider.file.toPath(), bytes);
        // Registers the provider under AUTHORITY, so the shared content URI below resolves to it.
        Robolectric.buildContentProvider(OtherAppProvider.class).create(OtherAppProvider.AUTHORITY);
        shared = Uri.parse("content://" + OtherAppProvider.AUTHORITY + "/holiday.jpg");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        // AppLog.mounts is static, so the drive mounted here would otherwise still be listed in
        // later tests.
        controller.pause().stop().destroy();
        idle();
        AppLog.mounts.clear();
    }

    /** The share sheet hands the file to the app, which asks for a folder and copies it there. */
    private void shareAndPick(Uri tree) {
        // newIntent hands the share to the already running activity, as the share sheet does when
        // the app is open.
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared));
        idle();
        ShadowActivity activity = Shadows.shadowOf(controller.get());
        // Takes the pending picker request off the shadow's queue, and receiveResult answers it by
        // matching that same intent.
        ShadowActivity.IntentForResult picker = activity.getNextStartedActivityForResult();
        assertNotNull("no folder picker", picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        activity.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
    }

    /** The sharing app's side: one file with its name, type and bytes. */
    public static final class OtherAppProvider extends ContentProvider {
        static final String AUTHORITY = "org.example.gallery.files";
        /**
         * Static because Robolectric creates the provider instance itself; setUp sets it.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the uri and projection and always returns one row, whose name becomes the
            // copied file's name "holiday.jpg".
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Always opens the file read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The message the copy ends with (ResolveUriStatusJob), once it is there. */
    private Pair<?, ?> shareMessage() throws InterruptedException {
        // Earlier messages may be on messageEvent, so this waits for a Pair whose first value
        // starts with "Sav" or "Share", such as "Saved holiday.jpg" or "Share failed: …". The
        // second value is true on success and false on failure, as asserted.
        ScreenSupport.waitFor(controller.get(), () -> controller.get().messageEvent.getValue() instanceof Pair
                && String.valueOf(((Pair<?, ?>) controller.get().messageEvent.getValue()).getFirst()).matches("Sav.*|Share.*"));
        return (Pair<?, ?>) controller.get().messageEvent.getValue();
    }

    @Test
    public void sharedFileLandsOnTheMountedDrive() throws Exception {
        File image = folder.newFile("standin.img");
        ScreenSupport.makeImage(image, false);
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        click(controller.get(), "scan_button");
        // The mounted drive gets a shortcut (MainActivity.updateShareShortcut), once it is announced.
        ScreenSupport.waitFor(controller.get(), () -> AppLog.mounts.size() == 1
                && !ShortcutManagerCompat.getDynamicShortcuts(controller.get()).isEmpty());
        // The root document of the mounted drive, used as both tree and parent id.
        String root = AppLog.mounts.get(0).driveId + ":/";
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(controller.get());
        assertEquals(1, shortcuts.size());
        // The shortcut's id is "drive_" followed by the mounted driveId.
        assertEquals("drive_" + AppLog.mounts.get(0).driveId, shortcuts.get(0).getId());

        shareAndPick(DocumentsContract.buildTreeDocumentUri(DRIVES, root));
        assertEquals(new Pair<>("Saved holiday.jpg", true), shareMessage());
        // Reads the copy back through the documents provider, so the bytes are checked on the
        // drive itself.
        try (InputStream in = controller.get().getContentResolver().openInputStream(
                DocumentsContract.buildDocumentUri(DRIVES, root + "holiday.jpg"))) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** The folder picked belongs to a drive that is no longer mounted: the copy fails and says why. */
    @Test
    public void sharingWithNoDriveMountedReportsTheFailure() throws Exception {
        // No drive with this id was attached in this test, so the copy cannot find its parent
        // folder.
        shareAndPick(DocumentsContract.buildTreeDocumentUri(DRIVES, "1234_5678_STANDIN00002-2048:/"));
        assertEquals(new Pair<>("Share failed: Parent not found", false), shareMessage());
        assertTrue(ScreenSupport.texts(controller.get()).contains("Share failed: Parent not found"));
    }

    /**
     * Started by a share and turned while the folder picker is open, the screen doesn't open it
     * again, and still gets its answer.
     */
    @Test
    public void aTurnedScreenAsksForTheSharesFolderOnce() throws Exception {
        // The setUp activity is closed so a new one can be built with SEND as its launch intent.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared)).setup();
        idle();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(controller.get()).getNextStartedActivityForResult();
        assertNotNull("no folder picker", picker);
        // recreate() stands in for a rotation; the new instance must not start a second picker,
        // which the null check confirms.
        controller.recreate();
        idle();
        ShadowActivity turned = Shadows.shadowOf(controller.get());
        assertNull(turned.getNextStartedActivityForResult());
        // The answer is delivered straight to the new instance with the first instance's
        // requestCode, which it must still accept.
        turned.callOnActivityResult(picker.requestCode, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(DRIVES, "1234_5678_STANDIN00002-2048:/")));
        assertEquals(new Pair<>("Share failed: Parent not found", false), shareMessage());
    }
}
