package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.ELROVIA_START;
import static app.midefen.otgmaster.ScreenSupport.PRIVOLIA_START;
import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.find;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.usb.UsbDevice;
import android.provider.DocumentsContract;

import androidx.test.core.app.ApplicationProvider;

import app.backup.testing.TestKeyStore;
import app.midefen.otgmaster.provider.DocumentsSupport;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.privolia.CipherOption;
import app.privolia.EncryptionType;
import app.privolia.KdfOption;
import app.usb.standin.StandInDrive;
import app.usb.util.DeviceUiUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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

/**
 * The unlock form of the drives screen. The stand-in USB drive holds a
 * PrivoLia and an ELROVIA volume made by the app's own code (ScreenSupport.makeEncryptedImage).
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockScreenTest {
    private static final String PRIVOLIA_PASSWORD = "privolia pass", ELROVIA_PASSWORD = "elrovia pass";

    /** The drive as made once (an ELROVIA key derivation takes seconds); each test plugs in a copy. */
    private static File template;

    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        // The saved passwords live in encrypted preferences, whose key the AndroidKeyStore holds.
        TestKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_DOCUMENTS);
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
        image = File.createTempFile("standin", ".img");
    }

    @After
    public void tearDown() {
        ScreenSupport.close(controller);
        image.delete();
    }

    // ---- unlock and mount with a password

    @Test
    public void privoLiaAndElroviaVolumesUnlockWithTheirPasswordsAndShowTheirFiles() throws Exception {
        start(false);
        scan();
        // The PrivoLia partition is picked first; it asks for a PIM too.
        type(activity(), "password_input", PRIVOLIA_PASSWORD);
        type(activity(), "pim_input", "1");
        click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        // The ELROVIA partition is left in the form, which asks for its password alone.
        waitFor(() -> texts(activity()).contains("ELROVIA"));
        assertNull(find(activity(), "pim_input"));
        type(activity(), "password_input", ELROVIA_PASSWORD);
        click(activity(), "mount_button");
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
        assertFalse(ScreenSupport.isEnabled(activity(), "mount_button"));
        type(activity(), "password_input", "not the password");
        type(activity(), "pim_input", "1");
        assertTrue(ScreenSupport.isEnabled(activity(), "mount_button"));
        click(activity(), "mount_button");
        String message = "Mount failed: Wrong password, PIM or keyfiles, or the partition holds no PrivoLia volume.";
        waitFor(() -> texts(activity()).contains(message));
        assertTrue(AppLog.mounts.isEmpty());
        // The partition stays in the form for another try.
        assertTrue(find(activity(), "password_input") != null);
    }

    // ---- unlock with a saved password after the biometric prompt

    @Test
    public void savedPasswordUnlocksOnlyAfterTheBiometricPromptSucceeds() throws Exception {
        UsbDevice device = start(true);
        savePassword(device);
        click(activity(), "scan_button");
        // A drive with a saved password is held back for one prompt that unlocks its volumes.
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertTrue(activity().discoveredVolumes.getValue().isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        // Not confirmed: nothing is unlocked, and the form offers the saved password instead.
        waitFor(() -> texts(activity()).contains("Unlock with saved password"));
        assertTrue(AppLog.mounts.isEmpty());

        click(activity(), "mount_button");
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertTrue(AppLog.mounts.isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> AppLog.mounts.size() == 1);
        assertEquals(EncryptionType.PRIVOLIA, mountAt(PRIVOLIA_START).sourceVolumeCandidate.containerType);
    }

    // ---- per-drive and per-partition choices

    @Test
    public void excludedDriveIsNotUnlockedByItself() throws Exception {
        UsbDevice device = start(true);
        scan();
        ScreenSupport.toggleBeside(activity(), "Don't auto-mount this drive");
        savePassword(device);
        // The next start of the app finds the drive again: it is offered in the form at once,
        // without a prompt and without being unlocked.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        scan();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertTrue(AppLog.mounts.isEmpty());
        assertTrue(texts(activity()).contains("Unlock with saved password"));
    }

    @Test
    public void partitionMarkedReadOnlyRefusesWritesThroughTheProvider() throws Exception {
        start(false);
        scan();
        click(activity(), "read_only_switch");
        assertTrue(ScreenSupport.isOn(activity(), "read_only_switch"));
        type(activity(), "password_input", PRIVOLIA_PASSWORD);
        type(activity(), "pim_input", "1");
        click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);

        Robolectric.buildContentProvider(PrivoLiaDocumentProvider.class).create();
        String driveId = mountAt(PRIVOLIA_START).driveId;
        assertEquals("hidden in privolia", read(driveId + ":/privolia.txt"));
        List<String> before = childNames(driveId);
        assertNull(DocumentsContract.createDocument(resolver(), DocumentsSupport.doc(driveId + ":/"), "text/plain", "new.txt"));
        assertEquals(before, childNames(driveId));
    }

    // ---- forget saved passwords

    @Test
    public void forgottenPasswordIsGone() throws Exception {
        UsbDevice device = start(true);
        scan();
        type(activity(), "password_input", PRIVOLIA_PASSWORD);
        type(activity(), "pim_input", "1");
        click(activity(), "mount_button");
        waitFor(() -> AppLog.mounts.size() == 1);
        // With auto-mount on, the password that unlocked the volume is saved.
        String deviceKey = mountAt(PRIVOLIA_START).sourceDeviceName;
        waitFor(() -> activity().credentialStore.find(PRIVOLIA_START, deviceKey) != null);
        assertTrue(texts(activity()).stream().anyMatch(t -> t.endsWith("Password of Stand-in USB Drive saved for auto-mount")));
        // One drive's passwords, from its card.
        click(activity(), "card_more");
        click(activity(), "clear_credentials_action");
        assertNull(activity().credentialStore.find(PRIVOLIA_START, deviceKey));
        // All of them, from the settings.
        savePassword(device);
        click(activity(), "top_bar_settings");
        click(activity(), "Auto-mount");
        click(activity(), "Forget all saved passwords");
        assertNull(activity().credentialStore.find(PRIVOLIA_START, deviceKey));
    }

    // ---- the drive and the screen

    private MainActivity activity() {
        return controller.get();
    }

    /** Launches the drives screen and plugs in a copy of the drive. */
    private UsbDevice start(boolean autoMount) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("auto_mount", autoMount).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        synchronized (UnlockScreenTest.class) {
            if (template == null) {
                File made = File.createTempFile("unlock-template", ".img");
                made.deleteOnExit();
                ScreenSupport.makeEncryptedImage(made, activity(), PRIVOLIA_PASSWORD, ELROVIA_PASSWORD);
                template = made;
            }
        }
        Files.copy(template.toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        UsbDevice device = StandInDrive.attach(app, image, true);
        idle();
        return device;
    }

    /** The scan button; waits until the drive's volumes are offered in the unlock form. */
    private void scan() throws InterruptedException {
        click(activity(), "scan_button");
        waitFor(() -> !activity().discoveredVolumes.getValue().isEmpty());
    }

    /** The PrivoLia volume's password as an earlier unlock with auto-mount on saved it. */
    private void savePassword(UsbDevice device) {
        activity().credentialStore.saveCredential(DeviceUiUtils.describeDevice(device, true), PRIVOLIA_START, PRIVOLIA_PASSWORD, "1",
                Collections.emptyList(), CipherOption.AES.name(), KdfOption.SHA512.name(), EncryptionType.PRIVOLIA);
    }

    private void waitFor(Function0<Boolean> condition) throws InterruptedException {
        ScreenSupport.waitFor(activity(), condition);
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
        return DocumentsSupport.childNames(resolver(), driveId + ":/");
    }

    private static String read(String documentId) throws IOException {
        return DocumentsSupport.read(resolver(), documentId);
    }
}
