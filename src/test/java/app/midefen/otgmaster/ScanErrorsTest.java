package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.test.core.app.ApplicationProvider;

import app.mount.AppLog;
import app.mount.UsbDeviceCandidate;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The scan's error paths: a blank drive without a partition table, and a refused USB permission. */
@RunWith(RobolectricTestRunner.class)
public class ScanErrorsTest {
    private File image;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws IOException {
        image = File.createTempFile("standin", ".img");
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            // 8L << 20 is 8,388,608 bytes, or 16,384 blocks of 512. They are left all zero, so
            // there is no MBR signature, and the log reports the size as 8 MB.
            file.setLength(8L << 20);
        }
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        // AppLog.mounts is static, so emptying it makes the "nothing mounted" checks below depend
        // on this test alone.
        AppLog.mounts.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what setup posted before a test attaches the drive.
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        idle();
        image.delete();
    }

    @Test
    public void aBlankDriveWithoutPartitionTableIsListedWithItsWholeSpaceUnknown() throws Exception {
        // The last argument is true here and false in the refusal test below, which expects the
        // permission to be refused.
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        MainActivity activity = controller.get();
        click(activity, "scan_button");
        // Both conditions are required, because the scan flag can clear before the discovered list
        // is filled.
        waitFor(activity, () -> !activity.scanScheduled && !((List) activity.discoveredVolumes.getValue()).isEmpty());
        // The whole device is taken as one volume; it holds nothing known, so the device is listed
        // without partitions and the log names its content.
        List<String> screen = texts(activity);
        assertTrue(screen.toString(), screen.contains("Partitions on Stand-in USB Drive") && screen.contains("No partitions found"));
        // The first message names the whole device as "Partition 1" with its 8 MB size and reports
        // its content as unknown.
        assertTrue(activity.messageBuffer.toString(), activity.messageBuffer.get(0).endsWith("Stand-in USB Drive · Partition 1 (8 MB): unknown"));
        UsbDeviceCandidate device = (UsbDeviceCandidate) ((List) activity.discoveredVolumes.getValue()).get(0);
        // With no candidates, the one volume is counted only in hiddenPartitions, which is why the
        // screen shows "No partitions found".
        assertTrue(device.candidates.isEmpty());
        assertEquals(1, device.hiddenPartitions);
        assertTrue(AppLog.mounts.isEmpty());
    }

    @Test
    public void aRefusedUsbPermissionLeavesTheDriveUnopenedAndReported() throws Exception {
        UsbDevice device = StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, false);
        idle();
        MainActivity activity = controller.get();
        click(activity, "scan_button");
        // The scan flag clears before the refusal comes back.
        waitFor(activity, () -> !activity.scanScheduled);
        // The sleep gives the other threads time to post the refusal and its messages, and idle
        // then runs them on the main thread.
        Thread.sleep(300);
        idle();
        // The scan asked for access and the user refused.
        Intent answer = null;
        // The shadow keeps every broadcast sent so far; the loop keeps the last one carrying the
        // app's permission action.
        for (Intent sent : Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents()) {
            if ("app.midefen.otgmaster.USB_PERMISSION".equals(sent.getAction())) {
                answer = sent;
            }
        }
        assertNotNull(answer);
        // The default is true, so this fails both when the extra is missing and when access was
        // granted.
        assertFalse(answer.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // The refusal doesn't start another scan: the log line and its "Cannot mount" message, no
        // "no drive found" message, nothing opened.
        assertEquals(activity.messageBuffer.toString(), 2, activity.messageBuffer.size());
        // Both messages name the device the attach returned. The second repeats the first after
        // "Cannot mount".
        assertTrue(activity.messageBuffer.get(0).endsWith("USB: no permission yet to use " + device.getDeviceName()));
        assertTrue(activity.messageBuffer.get(1).endsWith("Cannot mount USB: no permission yet to use " + device.getDeviceName()));
        // The screen falls back to its empty state because no drive was opened.
        assertTrue(texts(activity).contains("No drive waiting to be unlocked"));
        assertTrue(AppLog.mounts.isEmpty());
        assertTrue(activity.openDevices.isEmpty());
    }
}
