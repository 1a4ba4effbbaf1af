package app.mount;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.find;
import static app.midefen.otgmaster.ScreenSupport.isEnabled;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.type;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ScreenSupport;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Encrypting a mounted drive from its card, then unlocking the new volume. */
@RunWith(RobolectricTestRunner.class)
public class EncryptDriveTest {
    private static final String PASSWORD = "a long enough test password";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File image = folder.newFile("standin.img");
        ScreenSupport.freshStart();
        ScreenSupport.makeImage(image, false);
        controller = ScreenSupport.startAndScan(image, 1);
        activity = controller.get();
        // The scan mounts in the background, so the card's menu button may not exist yet when
        // startAndScan returns.
        waitFor(activity, () -> find(activity, "card_more") != null);
        click(activity, "card_more");
        click(activity, "encrypt_action");
        waitFor(activity, () -> find(activity, "encrypt_type") != null);
    }

    @After
    public void tearDown() {
        ScreenSupport.endFramedOnClock(controller);
        // AppLog.mounts is static; clearing it keeps this test's mount out of the next test's
        // count.
        AppLog.mounts.clear();
    }

    /** Fills in the password twice and an ext4 file system, encrypts and waits for the end. */
    private void encrypt(String pim) throws InterruptedException {
        type(activity, "encrypt_password", PASSWORD);
        type(activity, "encrypt_password_confirm", PASSWORD);
        // A null PIM skips the PIM fields; the ELROVIA test passes null, and the PrivoLia test
        // uses "1" for both encrypting and unlocking.
        if (pim != null) {
            type(activity, "encrypt_pim", pim);
            type(activity, "encrypt_pim_confirm", pim);
        }
        click(activity, "encrypt_fs");
        click(activity, "EXT4");
        type(activity, "encrypt_label", "Vault");
        click(activity, "encrypt_confirm_button");
        // The erase dialog only proceeds once "ERASE" is typed into its field.
        type(activity, "erase_confirm_field", "ERASE");
        click(activity, "erase_dialog_confirm");
        // Encryption runs in the background; the done button shows only when it has finished.
        waitFor(activity, () -> find(activity, "operation_done_button") != null);
        click(activity, "operation_done_button");
    }

    /** Unlocks the new volume from the unlock form with the password and waits for its mount. */
    private void unlock(String pim) throws InterruptedException {
        waitFor(activity, () -> find(activity, "password_input") != null);
        type(activity, "password_input", PASSWORD);
        if (pim != null) {
            type(activity, "pim_input", pim);
        }
        click(activity, "mount_button");
        // Exactly one mount that is ext4 means the old mount of the drive is gone and the new
        // volume's inner file system is the only one mounted.
        waitFor(activity, () -> AppLog.mounts.size() == 1 && "ext4".equalsIgnoreCase(AppLog.mounts.get(0).filesystemName));
        // "Vault" is the label typed in encrypt, so this proves the file system inside the new
        // volume is the one just formatted.
        assertEquals("Vault", AppLog.mounts.get(0).fileSystem.getLabel());
    }

    @Test
    public void encryptsAsElroviaAndUnlocksAgain() throws Exception {
        // The PrivoLia test leaves the type as the form sets it; only this test picks ELROVIA from
        // the list.
        click(activity, "encrypt_type");
        click(activity, "ELROVIA");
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
        type(activity, "encrypt_password", PASSWORD);
        type(activity, "encrypt_password_confirm", PASSWORD + "!");
        // While the two passwords differ, the button stays disabled and a mismatch message is
        // shown.
        assertFalse(isEnabled(activity, "encrypt_confirm_button"));
        assertTrue(texts(activity).toString(), texts(activity).contains("The passwords do not match."));
        // Making the confirmation match enables the button again, so the check runs on every edit,
        // not once.
        type(activity, "encrypt_password_confirm", PASSWORD);
        assertTrue(isEnabled(activity, "encrypt_confirm_button"));
    }
}
