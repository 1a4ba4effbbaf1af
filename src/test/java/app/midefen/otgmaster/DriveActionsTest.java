/*
 * Runs the real MainActivity under Robolectric with a StandInDrive built from a temporary disk
 * image. It checks the card actions on mounted drives: unmount, eject with confirmation and
 * unmount all, and the format dialog's heading. It also covers a stopped eject, an unmount waiting
 * on an open file, the used-space line and a pulled-out drive. mountDrives must run first in each
 * test, since it sets controller, activity and device for the helpers and tearDown. Outcomes are
 * read from the shared AppLog.mounts, the screen texts, the activity's openDevices and
 * messageBuffer, and rootCount's query of the documents provider.
 */
package app.midefen.otgmaster;

import static app.midefen.otgmaster.provider.DocumentsSupport.AUTHORITY;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.hardware.usb.UsbDevice;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Actions on mounted drives from their cards: unmount, unmount of a busy drive, eject of a device. */
@RunWith(RobolectricTestRunner.class)
public class DriveActionsTest {

    private File image;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Kept from attach so the pull-out test can detach that same device.
     */
    private UsbDevice device;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("standin", ".img");
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        // The provider is created once here, before any activity; rootCount and the document calls
        // in the tests query it.
        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        // commit() writes synchronously, so the activity built later in mountDrives sees these
        // preferences.
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        // AppLog.mounts is static and outlives each test, so it is emptied before mounts are
        // counted again.
        AppLog.mounts.clear();
    }

    @After
    public void tearDown() {
        ScreenSupport.close(controller);
        // logState is shared as well; resetting it keeps one test's log entries out of the next.
        AppLog.logState.setValue(java.util.Collections.emptyList());
        image.delete();
    }

    /** Starts the app, plugs the stand-in drive in and scans; waits for the mounts. */
    private void mountDrives(boolean withExt4) throws Exception {
        // With withExt4 the image holds an ext4 partition besides FAT32, hence two expected mounts
        // instead of one.
        ScreenSupport.makeImage(image, withExt4);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Each idle() drains the main looper so the launch and the attach are handled before the
        // next step.
        idle();
        device = StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        ScreenSupport.click(activity, "scan_button");
        int count = withExt4 ? 2 : 1;
        // The "Mounted" message comes 300 ms after the last mount; an unmount's message must follow it.
        waitFor(activity, () -> AppLog.mounts.size() == count && activity.mountingDrives.isEmpty()
                && ScreenSupport.find(activity, "drive_card_" + AppLog.mounts.get(0).driveId) != null
                && texts(activity).stream().anyMatch(t -> t.startsWith("Mounted")));
    }

    /** Clicks the control with this description on the card of drive. */
    private void clickOnCard(MountedDrive drive, String description) {
        // The card is found by its test tag, drive_card_ plus the drive id. The search then stays
        // inside that card, so a same-named control on another drive's card is not clicked.
        SemanticsNode card = ScreenSupport.find(activity, "drive_card_" + drive.driveId);
        assertNotNull("no card of " + drive.driveId + ": " + texts(activity), card);
        SemanticsNode node = findIn(card, description);
        assertNotNull(description + " not on the card: " + texts(activity), node);
        ScreenSupport.click(node, description);
    }

    /**
     * Depth-first, parent before children: returns the first node whose content descriptions
     * contain description or whose test tag equals it. Returns null when no node in the subtree
     * matches.
     */
    private static SemanticsNode findIn(SemanticsNode node, String description) {
        java.util.List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        String tag = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
        if ((descriptions != null && descriptions.contains(description)) || description.equals(tag)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findIn(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The tests expect one provider root per mounted drive: 1 after a single mount, 0 after
     * unmount, eject or pull-out.
     */
    private int rootCount() {
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, (Bundle) null, null)) {
            return roots.getCount();
        }
    }

    @Test
    public void unmountFromTheCardTakesTheDriveOffTheScreenAndTheRoots() throws Exception {
        mountDrives(false);
        MountedDrive drive = AppLog.mounts.get(0);
        assertEquals(1, rootCount());
        clickOnCard(drive, "unmount_button");
        // Both conditions are needed: the mount list empties before the card leaves the screen, or
        // the other way round.
        waitFor(activity, () -> AppLog.mounts.isEmpty() && ScreenSupport.find(activity, "drive_card_" + drive.driveId) == null);
        assertTrue(texts(activity).contains("Unmounted: " + drive.displayName));
        assertEquals(0, rootCount());
        // The device is let go, and the unmount doesn't bring the drive back.
        assertTrue(activity.openDevices.isEmpty());
        // Half a second with the looper drained gives any rescan time to mount the drive again;
        // none must.
        Thread.sleep(500);
        idle();
        assertTrue(AppLog.mounts.isEmpty());
    }

    @Test
    public void ejectUnmountsBothPartitionsAndReleasesTheDevice() throws Exception {
        mountDrives(true);
        clickOnCard(AppLog.mounts.get(0), "eject_button");
        // Two drives on the device: the eject asks first.
        ScreenSupport.click(activity, "eject_confirm");
        waitFor(activity, () -> AppLog.mounts.isEmpty() && activity.openDevices.isEmpty());
        assertTrue(texts(activity).toString(), texts(activity).contains("No drive is mounted."));
        // The check relies on message order: the eject's message is expected as the third entry in
        // messageBuffer.
        assertTrue(activity.messageBuffer.toString(), activity.messageBuffer.get(2).endsWith("Stand-in USB Drive ejected"));
        assertEquals(0, rootCount());
    }

    /** The Storage panel's "Unmount all" unmounts every drive and lets the device go. */
    @Test
    public void unmountAllUnmountsEveryDriveAndReleasesTheDevice() throws Exception {
        mountDrives(true);
        ScreenSupport.click(activity, "unmount_all");
        waitFor(activity, () -> AppLog.mounts.isEmpty() && activity.openDevices.isEmpty());
        assertTrue(texts(activity).toString(), texts(activity).contains("No drive is mounted."));
        assertEquals(0, rootCount());
    }

    /** The format from the card's menu opens with what the drive is. */
    @Test
    public void theDriveDetailsHeadTheFormatDialog() throws Exception {
        mountDrives(false);
        // The menu polls its place on every frame: frames only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ScreenSupport.click(activity, "card_more");
        ScreenSupport.click(activity, "format_action");
        waitFor(activity, () -> ScreenSupport.find(activity, "format_fs") != null);
        List<String> shown = texts(activity);
        // The dialog head starts at the drive name. The nine texts from there are the name plus
        // label and value pairs for partition, file system, encryption and size.
        int head = shown.indexOf("Stand-in USB Drive");
        assertTrue(shown.toString(), head >= 0);
        assertEquals(List.of("Stand-in USB Drive", "Partition", "Partition 1", "File system", "FAT32",
                "Encryption", "Not encrypted", "Size", "80.0 MB"), shown.subList(head, head + 9));
    }

    /** An eject that waits for an open file can be stopped: the drive stays mounted. */
    @Test
    public void aStoppedEjectLeavesTheDriveMounted() throws Exception {
        mountDrives(false);
        MountedDrive drive = AppLog.mounts.get(0);
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        // Creates open.txt in the drive's root through the provider; a document id is the drive id
        // followed by :/ and a path.
        Uri file = DocumentsContract.createDocument(resolver, DocumentsContract.buildDocumentUri(AUTHORITY, drive.driveId + ":/"), "text/plain", "open.txt");
        // Holding this descriptor keeps a file on the drive open, which makes the eject wait and
        // show the busy text.
        ParcelFileDescriptor fd = resolver.openFileDescriptor(file, "w");
        clickOnCard(drive, "eject_button");
        assertTrue(texts(activity).toString(), texts(activity).contains("Files on Stand-in USB Drive are still open. It is ejected as soon as they are closed."));
        ScreenSupport.click(activity, "eject_busy_cancel");
        // The descriptor is closed only after the cancel. The 1.5 s wait then shows that closing
        // it no longer sets off the eject.
        fd.close();
        Thread.sleep(1500);
        idle();
        assertEquals(1, AppLog.mounts.size());
        assertEquals(1, rootCount());
        // The last message in messageBuffer must name the stop for this drive.
        assertTrue(activity.messageBuffer.toString(), activity.messageBuffer.get(activity.messageBuffer.size() - 1).endsWith("Stop: Stand-in USB Drive"));
    }

    @Test
    public void aDriveWithAFileOpenIsUnmountedOnlyOnceTheFileIsClosed() throws Exception {
        mountDrives(false);
        MountedDrive drive = AppLog.mounts.get(0);
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        Uri root = DocumentsContract.buildDocumentUri(AUTHORITY, drive.driveId + ":/");
        Uri file = DocumentsContract.createDocument(resolver, root, "text/plain", "notes.txt");
        ParcelFileDescriptor fd = resolver.openFileDescriptor(file, "w");
        clickOnCard(drive, "unmount_button");
        // One second lets the unmount reach its waiting state before the screen is read.
        Thread.sleep(1000);
        idle();
        // The unmount waits, and says so in its dialog and on the card.
        List<String> screen = texts(activity);
        assertTrue(screen.toString(), screen.contains("Files on " + drive.displayName + " are still open. It is unmounted as soon as they are closed."));
        assertNotNull(ScreenSupport.find(activity, "unmount_pending"));
        assertEquals(1, AppLog.mounts.size());
        // Writing through the open descriptor while the unmount waits shows the drive is still
        // usable.
        try (FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            out.write("kept".getBytes());
        }
        // Closing the last open file lets the waiting unmount proceed and the drive leave
        // AppLog.mounts.
        fd.close();
        waitFor(activity, () -> AppLog.mounts.isEmpty());
        assertTrue(texts(activity).contains("Disconnecting drive…"));
        assertEquals(0, rootCount());
    }

    @Test
    public void theCardShowsTheStorageInUseAsFilesAreWritten() throws Exception {
        mountDrives(false);
        MountedDrive drive = AppLog.mounts.get(0);
        // Captured before any write, so the wait below can spot the card's refreshed figure.
        String before = usedText();
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        Uri file = DocumentsContract.createDocument(resolver, DocumentsContract.buildDocumentUri(AUTHORITY, drive.driveId + ":/"), "application/octet-stream", "big.bin");
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(file, "w");
                FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            // Writes 1 << 20 = 1,048,576 zero bytes to big.bin.
            out.write(new byte[1 << 20]);
        }
        // The card reads the sizes again every 3 s.
        waitFor(activity, () -> !before.equals(usedText()));
        assertEquals("Used: 1.6 MB", usedText());
    }

    /**
     * Returns the first on-screen text that starts with "Used: ", or null when no card shows one.
     */
    private String usedText() {
        for (String text : texts(activity)) {
            if (text.startsWith("Used: ")) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void aDrivePulledOutIsKeptInTheHistoryUntilDismissed() throws Exception {
        mountDrives(false);
        MountedDrive drive = AppLog.mounts.get(0);
        // Detaching without an unmount is a pull-out: the card moves to the disconnected history,
        // the root goes and the device is released.
        StandInDrive.detach(ApplicationProvider.getApplicationContext(), device);
        waitFor(activity, () -> AppLog.mounts.isEmpty() && ScreenSupport.find(activity, "disconnected_card") != null);
        assertTrue(texts(activity).contains(drive.displayName));
        assertEquals(0, rootCount());
        assertTrue(activity.openDevices.isEmpty());
        // Dismissing the history card also empties the shared logState, checked below through a
        // raw List cast.
        ScreenSupport.click(activity, "dismiss_disconnected_button");
        waitFor(activity, () -> ScreenSupport.find(activity, "disconnected_card") == null);
        assertTrue(((List) AppLog.logState.getValue()).isEmpty());
    }
}
