package app.mount;

import static app.midefen.otgmaster.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenTestSupport;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/** Job 26: encrypting a mounted drive from its card, then unlocking the new volume. */
@RunWith(RobolectricTestRunner.class)
public class EncryptDriveTest {
    private static final long START = 2048, BLOCKS = 80L << 11;
    private static final String PASSWORD = "a long enough test password";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        File image = folder.newFile("standin.img");
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        AppLog.mounts.clear();
        frameOnClock();
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((START + BLOCKS) * 512);
            RawBlockDevice device = ScreenTestSupport.fileDevice(file);
            VolumeFormatter.formatFat32(device, START, VolumeLayouts.fat32LayoutForSize(BLOCKS, 512), "PHOTOS", 0x1234, p -> null);
            writeMbr(device, new long[] {0x0c, START, BLOCKS});
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInDrive.attach(context, image, true);
        idle();
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() == 1 && find("card_more") != null);
        click("card_more");
        click("encrypt_action");
        waitFor(() -> find("encrypt_type") != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        idle();
    }

    /** Fills in the password twice and an ext4 file system, encrypts and waits for the end. */
    private void encrypt(String pim) throws InterruptedException {
        type("encrypt_password", PASSWORD);
        type("encrypt_password_confirm", PASSWORD);
        if (pim != null) {
            type("encrypt_pim", pim);
            type("encrypt_pim_confirm", pim);
        }
        choose("encrypt_fs", "EXT4");
        type("encrypt_label", "Vault");
        click("encrypt_confirm_button");
        type("erase_confirm_field", "ERASE");
        click("erase_dialog_confirm");
        waitFor(() -> find("operation_done_button") != null);
        click("operation_done_button");
    }

    /** Unlocks the new volume from the unlock form with the password and waits for its mount. */
    private void unlock(String pim) throws InterruptedException {
        waitFor(() -> find("password_input") != null);
        type("password_input", PASSWORD);
        if (pim != null) {
            type("pim_input", pim);
        }
        click("mount_button");
        waitFor(() -> AppLog.mounts.size() == 1 && "ext4".equalsIgnoreCase(AppLog.mounts.get(0).filesystemName));
        assertEquals("Vault", AppLog.mounts.get(0).fileSystem.getLabel());
    }

    @Test
    public void encryptsAsElroviaAndUnlocksAgain() throws Exception {
        choose("encrypt_type", "ELROVIA");
        encrypt(null);
        unlock(null);
    }

    @Test
    public void encryptsAsPrivoLiaAndUnlocksAgain() throws Exception {
        encrypt("1");
        unlock("1");
    }

    @Test
    public void mismatchedConfirmationKeepsTheButtonOff() throws Exception {
        type("encrypt_password", PASSWORD);
        type("encrypt_password_confirm", PASSWORD + "!");
        assertFalse(isEnabled("encrypt_confirm_button"));
        assertTrue(texts().toString(), texts().contains("The passwords do not match."));
        type("encrypt_password_confirm", PASSWORD);
        assertTrue(isEnabled("encrypt_confirm_button"));
    }
}
