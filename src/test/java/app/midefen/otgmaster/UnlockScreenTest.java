package app.midefen.otgmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.test.core.app.ApplicationProvider;

import app.backup.testing.ComposeTree;
import app.backup.testing.TestKeyStore;
import app.blockio.BlockDeviceAdapter;
import app.filesystem.FileSystemOpener;
import app.fs.cache.BlockDevice;
import app.io.FileBlockSource;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.mount.DelegatingBlockDevice;
import app.mount.MountedDrive;
import app.options.FileSystemOptions;
import app.privolia.CipherOption;
import app.privolia.EncryptionType;
import app.privolia.KdfOption;
import app.progress.ProgressReporter;
import app.region.DeviceRegion;
import app.usb.standin.StandInDrive;
import app.usb.util.DeviceUiUtils;
import app.volume.VolumeCreationKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import vfs.VeraFile;
import vfs.VolumeHandle;
import volume.format.FsOption;

/**
 * Jobs 14, 15, 18 and 19 from the unlock form of the drives screen: a stand-in USB drive holds a
 * PrivoLia and an ELROVIA container, each made by the app's own code with an ext4 file system and
 * one file inside.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockScreenTest {
    private static final String AUTHORITY = "app.midefen.otgmaster.documents";
    private static final long PRIVOLIA_START = 2048, PRIVOLIA_BLOCKS = 33280;
    private static final long ELROVIA_START = PRIVOLIA_START + PRIVOLIA_BLOCKS, ELROVIA_BLOCKS = 65536;
    private static final String PRIVOLIA_PASSWORD = "privolia pass", ELROVIA_PASSWORD = "elrovia pass";

    /** The drive as made once (an ELROVIA key derivation takes seconds); each test works on a copy. */
    private static File template;

    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        // The saved passwords live in encrypted preferences, whose keys the AndroidKeyStore holds.
        TestKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        app.getSharedPreferences("otgmaster_prefs", 0).edit().clear().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
        image = File.createTempFile("standin", ".img");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
        AppLog.mounts.clear();
        image.delete();
    }

    // ---- job 14: unlock and mount with a password

    @Test
    public void privoLiaAndElroviaVolumesUnlockWithTheirPasswordsAndShowTheirFiles() throws Exception {
        start(false);
        scan();
        // The PrivoLia partition comes first in the partition picker; its PIM keeps the test fast.
        ComposeTree.type(activity(), "password_input", PRIVOLIA_PASSWORD);
        ComposeTree.type(activity(), "pim_input", "1");
        ComposeTree.click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        // The ELROVIA partition is left in the form, which asks for its password alone.
        waitFor(() -> ComposeTree.texts(activity()).contains("ELROVIA"));
        assertFalse(ComposeTree.texts(activity()).contains("pim_input"));
        ComposeTree.type(activity(), "password_input", ELROVIA_PASSWORD);
        ComposeTree.click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 2);

        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        MountedDrive privoLia = mountAt(PRIVOLIA_START), elrovia = mountAt(ELROVIA_START);
        assertEquals(EncryptionType.PRIVOLIA, privoLia.sourceVolumeCandidate.containerType);
        assertEquals(EncryptionType.ELROVIA, elrovia.sourceVolumeCandidate.containerType);
        assertTrue(childNames(privoLia.driveId).contains("privolia.txt"));
        assertEquals("hidden in privolia", read(privoLia.driveId + ":/privolia.txt"));
        assertTrue(childNames(elrovia.driveId).contains("elrovia.txt"));
        assertEquals("kept in elrovia", read(elrovia.driveId + ":/elrovia.txt"));
    }

    @Test
    public void emptyPasswordCannotBeSubmittedAndWrongOneIsReported() throws Exception {
        start(false);
        scan();
        assertFalse(ComposeTree.isEnabled(activity(), "mount_button"));
        ComposeTree.type(activity(), "password_input", "not the password");
        ComposeTree.type(activity(), "pim_input", "1");
        assertTrue(ComposeTree.isEnabled(activity(), "mount_button"));
        ComposeTree.click(activity(), "mount_button");
        String message = "Mount failed: Wrong password, PIM or keyfiles, or the partition holds no PrivoLia volume.";
        waitFor(() -> ComposeTree.texts(activity()).contains(message));
        assertTrue(AppLog.mounts.isEmpty());
        // The partition stays in the form for another try.
        assertTrue(ComposeTree.texts(activity()).contains("password_input"));
    }

    // ---- job 15: unlock with a saved password after the biometric prompt

    @Test
    public void savedPasswordUnlocksOnlyAfterTheBiometricPromptSucceeds() throws Exception {
        UsbDevice device = start(true);
        savePassword(device);
        ComposeTree.click(activity(), "scan_button");
        // A drive with a saved password is held back for one prompt that unlocks its volumes.
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertTrue(activity().discoveredVolumes.getValue().isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        // Not confirmed: nothing is unlocked, and the form offers the saved password instead.
        waitFor(() -> ComposeTree.texts(activity()).contains("Unlock with saved password"));
        assertTrue(AppLog.mounts.isEmpty());

        ComposeTree.click(activity(), "mount_button");
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertTrue(AppLog.mounts.isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> AppLog.mounts.size() == 1);
        assertEquals(EncryptionType.PRIVOLIA, mountAt(PRIVOLIA_START).sourceVolumeCandidate.containerType);
    }

    // ---- job 18: per-drive and per-partition choices

    @Test
    public void excludedDriveIsNotUnlockedByItself() throws Exception {
        UsbDevice device = start(true);
        scan();
        ComposeTree.toggle(activity(), "Don't auto-mount this drive");
        savePassword(device);
        // The next start of the app finds the drive again: it is offered in the form at once,
        // without a prompt and without being unlocked.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        scan();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertTrue(AppLog.mounts.isEmpty());
        assertTrue(ComposeTree.texts(activity()).contains("Unlock with saved password"));
    }

    @Test
    public void partitionMarkedReadOnlyRefusesWritesThroughTheProvider() throws Exception {
        start(false);
        scan();
        ComposeTree.click(activity(), "read_only_switch");
        assertTrue(ComposeTree.isOn(activity(), "read_only_switch"));
        ComposeTree.type(activity(), "password_input", PRIVOLIA_PASSWORD);
        ComposeTree.type(activity(), "pim_input", "1");
        ComposeTree.click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);

        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        String driveId = mountAt(PRIVOLIA_START).driveId;
        assertEquals("hidden in privolia", read(driveId + ":/privolia.txt"));
        List<String> before = childNames(driveId);
        assertNull(DocumentsContract.createDocument(resolver(), DocumentsContract.buildDocumentUri(AUTHORITY, driveId + ":/"), "text/plain", "new.txt"));
        assertEquals(before, childNames(driveId));
    }

    // ---- job 19: forget saved passwords

    @Test
    public void forgottenPasswordIsGone() throws Exception {
        start(true);
        scan();
        ComposeTree.type(activity(), "password_input", PRIVOLIA_PASSWORD);
        ComposeTree.type(activity(), "pim_input", "1");
        ComposeTree.click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        // With auto-mount on, the password that unlocked the volume is saved.
        String deviceKey = mountAt(PRIVOLIA_START).sourceDeviceName;
        waitFor(() -> activity().credentialStore.find(PRIVOLIA_START, deviceKey) != null);
        assertTrue(ComposeTree.texts(activity()).stream().anyMatch(t -> t.endsWith("Password of Stand-in USB Drive saved for auto-mount")));
        // Settings: forget all saved passwords.
        ComposeTree.click(activity(), "top_bar_settings");
        ComposeTree.click(activity(), "Forget all saved passwords");
        assertNull(activity().credentialStore.find(PRIVOLIA_START, deviceKey));
    }

    // ---- the image and the screen

    private MainActivity activity() {
        return controller.get();
    }

    /** Launches the drives screen and plugs in a copy of the drive. */
    private UsbDevice start(boolean autoMount) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("auto_mount", autoMount).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        makeTemplate(activity());
        Files.copy(template.toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        UsbDevice device = StandInDrive.attach(app, image, true);
        idle();
        return device;
    }

    /** The scan button; waits until the drive's volumes are offered in the unlock form. */
    private void scan() throws InterruptedException {
        ComposeTree.click(activity(), "scan_button");
        waitFor(() -> !activity().discoveredVolumes.getValue().isEmpty());
    }

    /** The PrivoLia volume's password as an earlier unlock with auto-mount on saved it. */
    private void savePassword(UsbDevice device) {
        activity().credentialStore.saveCredential(DeviceUiUtils.describeDevice(device, true), PRIVOLIA_START, PRIVOLIA_PASSWORD, "1",
                Collections.emptyList(), CipherOption.AES.name(), KdfOption.SHA512.name(), EncryptionType.PRIVOLIA);
    }

    private static synchronized void makeTemplate(MainActivity activity) throws IOException {
        if (template != null) {
            return;
        }
        File file = File.createTempFile("unlock-template", ".img");
        file.deleteOnExit();
        try (RandomAccessFile raw = new RandomAccessFile(file, "rw")) {
            raw.setLength((ELROVIA_START + ELROVIA_BLOCKS) * 512);
        }
        FileBlockSource source = new FileBlockSource(file.getPath(), false);
        try {
            RawBlockDevice drive = new BlockDevice(source, 0);
            ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            entry(mbr, 0, 0x07, PRIVOLIA_START, PRIVOLIA_BLOCKS);
            entry(mbr, 1, 0x83, ELROVIA_START, ELROVIA_BLOCKS);
            mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
            drive.writeBlocks(0, mbr.array());
            ProgressReporter progress = new ProgressReporter(activity, "test");
            putFile(VolumeCreationKt.createPrivoLiaVolume(new DelegatingBlockDevice(new DeviceRegion(drive, PRIVOLIA_START, PRIVOLIA_BLOCKS)),
                    PRIVOLIA_PASSWORD.toCharArray(), 1, CipherOption.AES, KdfOption.SHA512, FsOption.EXT4, "Secret", true, progress,
                    Collections.emptyList()), "privolia.txt", "hidden in privolia");
            putFile(VolumeCreationKt.createLuks2Volume(new DelegatingBlockDevice(new DeviceRegion(drive, ELROVIA_START, ELROVIA_BLOCKS)),
                    ELROVIA_PASSWORD.toCharArray(), FsOption.EXT4, "Vault", true, progress), "elrovia.txt", "kept in elrovia");
        } finally {
            source.close();
        }
        template = file;
    }

    private static void putFile(RawBlockDevice volume, String name, String text) throws IOException {
        VolumeHandle fs = FileSystemOpener.open(new FileSystemOptions(false), new BlockDeviceAdapter(volume));
        VeraFile file = fs.root().createFile(name);
        file.write(0, ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
        file.flush();
        file.close();
    }

    private static void entry(ByteBuffer mbr, int index, int type, long start, long count) {
        int at = 446 + index * 16;
        mbr.put(at + 4, (byte) type).putInt(at + 8, (int) start).putInt(at + 12, (int) count);
    }

    private static MountedDrive mountAt(long startBlock) {
        for (MountedDrive drive : AppLog.mounts) {
            if (drive.partitionStartBlock != null && drive.partitionStartBlock == startBlock) {
                return drive;
            }
        }
        throw new AssertionError("nothing mounted at block " + startBlock + ": " + AppLog.mounts);
    }

    // ---- what other apps see through the documents provider

    private static ContentResolver resolver() {
        return ApplicationProvider.<Application>getApplicationContext().getContentResolver();
    }

    private static List<String> childNames(String driveId) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver().query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, driveId + ":/"), null, (Bundle) null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            }
        }
        return names;
    }

    private static String read(String documentId) throws IOException {
        Uri uri = DocumentsContract.buildDocumentUri(AUTHORITY, documentId);
        try (ParcelFileDescriptor fd = resolver().openFileDescriptor(uri, "r");
                FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private void waitFor(Function0<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.invoke() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out; screen: " + ComposeTree.texts(activity()), condition.invoke());
    }
}
