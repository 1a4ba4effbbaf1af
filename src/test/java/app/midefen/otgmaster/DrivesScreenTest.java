package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.test.core.app.ApplicationProvider;

import app.broadcast.VolumeBroadcasts;
import app.midefen.otgmaster.provider.DocumentsSupport;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.mtp.standin.StandInMtpDevice;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** The drives screen: launch, the scan button, and the plain mount of the partitions it finds. */
@RunWith(RobolectricTestRunner.class)
public class DrivesScreenTest {
    private static final String ACTION_MOUNTED = "app.example.otgmaster.action.VOLUME_MOUNTED";
    private static final String ACTION_UNMOUNTED = "app.example.otgmaster.action.VOLUME_UNMOUNTED";

    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("standin", ".img");
        Context context = ApplicationProvider.getApplicationContext();
        // The first scan would show the OTG hint first; "never" keeps a plugged drive from being
        // opened before the scan button asks for it.
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
        image.delete();
    }

    @Test
    public void launchShowsTheDrivesScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNotNull(texts().toString(), ScreenSupport.find(controller.get(), "scan_button"));
    }

    /**
     * The scan mounts the drive's FAT32 and ext4 partitions and lists them;
     * each mount is announced to other apps, which then create, write, read back, rename and
     * delete a file on each drive through the documents provider. A second drive of the same
     * model, plugged in then, is opened by the next scan.
     */
    @Test
    public void scanMountsFat32AndExt4AndOtherAppsEditThemThroughTheProvider() throws Exception {
        List<String> driveIds = scanAndMount();
        // The two partitions mount side by side, in either order.
        assertEquals(new HashSet<>(driveIds), new HashSet<>(announced(ACTION_MOUNTED)));

        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        assertEquals(Set.of("root_" + driveIds.get(0), "root_" + driveIds.get(1)), new HashSet<>(DocumentsSupport.rootIds(resolver)));
        // Each announcement names the drive's root as the provider lists it.
        Set<String> announcedRoots = new HashSet<>();
        for (Intent intent : Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents()) {
            if (ACTION_MOUNTED.equals(intent.getAction())) {
                announcedRoots.add(DocumentsContract.getRootId((Uri) intent.getParcelableExtra(VolumeBroadcasts.EXTRA_ROOT_URI)));
            }
        }
        assertEquals(new HashSet<>(DocumentsSupport.rootIds(resolver)), announcedRoots);
        for (String drive : driveIds) {
            Uri file = DocumentsContract.createDocument(resolver, DocumentsSupport.doc(drive + ":/"), "text/plain", "notes.txt");
            String fileId = DocumentsContract.getDocumentId(file);
            assertEquals(drive + ":/notes.txt", fileId);
            DocumentsSupport.write(resolver, fileId, "hello from " + drive);
            assertEquals("hello from " + drive, DocumentsSupport.read(resolver, fileId));

            Uri renamed = DocumentsContract.renameDocument(resolver, file, "diary.txt");
            assertEquals(drive + ":/diary.txt", DocumentsContract.getDocumentId(renamed));
            assertEquals("hello from " + drive, DocumentsSupport.read(resolver, drive + ":/diary.txt"));
            assertTrue(DocumentsSupport.childNames(resolver, drive + ":/").contains("diary.txt"));

            assertTrue(DocumentsContract.deleteDocument(resolver, renamed));
            assertFalse(DocumentsSupport.childNames(resolver, drive + ":/").contains("diary.txt"));
        }

        // A second drive of the same model is opened while the first one is mounted.
        File second = File.createTempFile("standin", ".img");
        try {
            ScreenSupport.makeImage(second, false);
            StandInDrive.attach(ApplicationProvider.getApplicationContext(), second, true);
            idle();
            waitFor(() -> !controller.get().scanScheduled);
            click("scan_button");
            waitFor(() -> AppLog.mounts.size() == 3);
        } finally {
            second.delete();
        }
    }

    /**
     * A drive card opens its drive in the Files app (the browse intent on the
     * drive's root, with read and write grants); its unmount button takes the drive off the
     * provider's roots and announces it to other apps.
     */
    @Test
    public void theDriveCardOpensTheDriveInFilesAndUnmountsIt() throws Exception {
        List<String> driveIds = scanAndMount();
        click("Open");
        Intent browse = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("android.provider.action.BROWSE", browse.getAction());
        String opened = DocumentsContract.getRootId(browse.getData()).substring("root_".length());
        assertTrue(opened, driveIds.contains(opened));
        assertEquals(DocumentsContract.buildRootUri(DocumentsSupport.AUTHORITY, "root_" + opened), browse.getData());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, browse.getFlags() & grants);

        // The same card's unmount button.
        click("unmount_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        // The scan that follows an unmount leaves the device's other, still mounted drive alone.
        waitFor(() -> !controller.get().scanScheduled);
        assertEquals(1, AppLog.mounts.size());
        assertEquals(List.of(opened), announced(ACTION_UNMOUNTED));
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        assertFalse(DocumentsSupport.rootIds(resolver).contains("root_" + opened));
    }

    /** The new-drive highlight: a newly mounted drive's card flashes, then the drive counts as seen. */
    @Test
    public void aNewDriveFlashesThenCountsAsSeen() throws Exception {
        List<String> driveIds = scanAndMount();
        waitFor(() -> driveIds.stream().noneMatch(controller.get().hiddenDriveIds.getValue()::contains));
    }

    /**
     * On the emulator, the raw disk (here a disk image in its place) is probed when the
     * app starts and its first plain partition is mounted under the key qemu:/dev/block/sda.
     */
    @Test
    public void onTheEmulatorTheRawDiskIsProbedAndItsFirstPlainPartitionMounted() throws Exception {
        ScreenSupport.makeImage(image, true);
        ShadowBuild.setHardware("ranchu");
        MainActivity.sdaPath = image.getPath();
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> AppLog.mounts.size() == 1 && texts().contains("FAT32"));
            MountedDrive drive = AppLog.mounts.get(0);
            assertEquals("qemu:/dev/block/sda", drive.sourceDeviceName);
            assertEquals("FAT32", drive.filesystemName);
            assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.endsWith(image.getPath() + " connected")));
        } finally {
            MainActivity.sdaPath = "/dev/block/sda";
        }
    }

    /**
     * A scan opens a phone over MTP and mounts its storage read-only; other apps read its
     * files through the provider and can't write to it.
     */
    @Test
    public void scanMountsAPhoneOverMtpReadOnly() throws Exception {
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInMtpDevice.attach(ApplicationProvider.getApplicationContext(), "Google", "Pixel 7", "Internal shared storage",
                Map.of("DCIM/Camera/IMG_0001.jpg", "jpeg bytes".getBytes(StandardCharsets.UTF_8)), true);
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        MountedDrive drive = AppLog.mounts.get(0);
        assertEquals("MTP", drive.filesystemName);
        waitFor(() -> texts().stream().anyMatch(t -> t.endsWith("Mounted Google Pixel 7 over MTP, read-only: Internal shared storage")));

        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        String photo = drive.driveId + ":/DCIM/Camera/IMG_0001.jpg";
        assertEquals(List.of("IMG_0001.jpg"), DocumentsSupport.childNames(resolver, drive.driveId + ":/DCIM/Camera"));
        assertEquals("jpeg bytes", DocumentsSupport.read(resolver, photo));
        assertNull(DocumentsContract.createDocument(resolver, DocumentsSupport.doc(drive.driveId + ":/DCIM"), "text/plain", "notes.txt"));
        assertEquals(List.of("Camera"), DocumentsSupport.childNames(resolver, drive.driveId + ":/DCIM"));
    }

    /** Attaches the stand-in drive, presses scan and waits for its two partitions; their drive ids. */
    private List<String> scanAndMount() throws Exception {
        ScreenSupport.makeImage(image, true);
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        assertTrue(AppLog.mounts.isEmpty());
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() >= 2);
        List<String> fs = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (MountedDrive drive : AppLog.mounts) {
            fs.add(drive.filesystemName);
            ids.add(drive.driveId);
        }
        assertTrue(fs.toString(), fs.contains("FAT32"));
        assertTrue(fs.toString(), fs.contains("ext4"));
        // The newly mounted drives open the drawer, which lists each partition as a drive card
        // with its file system.
        waitFor(() -> texts().contains("FAT32") && texts().contains("EXT4"));
        // Its name: device, partition and the drive id (vendor and product id, serial, start block).
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.matches("Stand-in USB Drive Partition 1 \\(4660_22136_STANDIN\\d+-2048\\)")));
        return ids;
    }

    /** The drive ids of the broadcasts with this action that were sent to other apps. */
    private static List<String> announced(String action) {
        List<String> ids = new ArrayList<>();
        for (Intent intent : Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                ids.add(intent.getStringExtra(VolumeBroadcasts.EXTRA_DRIVE_ID));
            }
        }
        return ids;
    }

    private void click(String description) {
        ScreenSupport.click(controller.get(), description);
    }

    private void waitFor(Function0<Boolean> condition) throws InterruptedException {
        ScreenSupport.waitFor(controller.get(), condition);
    }

    private List<String> texts() {
        return ScreenSupport.texts(controller.get());
    }
}
