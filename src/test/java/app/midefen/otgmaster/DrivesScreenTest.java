package app.midefen.otgmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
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

import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/** The drives screen: launch, the scan button, and the plain mount of the partitions it finds. */
@RunWith(RobolectricTestRunner.class)
public class DrivesScreenTest {
    private static final long FAT_START = 2048, FAT_BLOCKS = 80L << 11, EXT_START = FAT_START + FAT_BLOCKS, EXT_BLOCKS = 32L << 11;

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
        assertNotNull(texts().toString(), find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), "scan_button"));
    }

    @Test
    public void scanListsTheDriveAndMountsItsFat32AndExt4Partitions() throws Exception {
        makeImage();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        assertTrue(AppLog.mounts.isEmpty());
        click("scan_button");
        waitFor(() -> AppLog.mounts.size() >= 2);
        List<String> fs = new ArrayList<>();
        for (MountedDrive drive : AppLog.mounts) {
            fs.add(drive.filesystemName);
        }
        assertTrue(fs.toString(), fs.contains("FAT32"));
        assertTrue(fs.toString(), fs.contains("ext4"));
        // The newly mounted drives open the drawer, which lists each partition as a drive card
        // with its file system.
        waitFor(() -> texts().contains("FAT32") && texts().contains("EXT4"));
        assertTrue(texts().toString(), texts().contains("Stand-in USB Drive Partition 1 (1234_5678_STANDIN00002-2048)"));
    }

    // ---- the image: an MBR with a FAT32 and an ext4 partition, formatted by the app's formatter

    private void makeImage() throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((EXT_START + EXT_BLOCKS) * 512);
            RawBlockDevice device = new RawBlockDevice() {
                @Override
                public byte[] readBlocks(long startBlock, int count) {
                    byte[] data = new byte[count * 512];
                    try {
                        file.seek(startBlock * 512);
                        file.readFully(data);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    return data;
                }

                @Override
                public void writeBlocks(long startBlock, byte[] data) {
                    try {
                        file.seek(startBlock * 512);
                        file.write(data);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public long getBlockCount() {
                    return EXT_START + EXT_BLOCKS;
                }

                @Override
                public int getBlockSize() {
                    return 512;
                }

                @Override
                public void close() {
                }
            };
            VolumeFormatter.formatFat32(device, FAT_START, VolumeLayouts.fat32LayoutForSize(FAT_BLOCKS, 512), "PHOTOS", 0x1234, p -> null);
            VolumeFormatter.formatExt4(device, EXT_START, EXT_BLOCKS * 512, "Backups", false, p -> null);
            ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            entry(mbr, 0, 0x0c, FAT_START, FAT_BLOCKS);
            entry(mbr, 1, 0x83, EXT_START, EXT_BLOCKS);
            mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
            device.writeBlocks(0, mbr.array());
        }
    }

    private static void entry(ByteBuffer mbr, int index, int type, long start, long count) {
        int at = 446 + index * 16;
        mbr.put(at + 4, (byte) type).putInt(at + 8, (int) start).putInt(at + 12, (int) count);
    }

    // ---- the screen

    /** Runs what is due on the main thread and lets the frame clock move on (animations). */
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
        assertTrue("timed out; screen: " + texts(), condition.invoke());
    }

    private RootForTest root() {
        RootForTest root = findRoot(controller.get().getWindow().getDecorView());
        assertNotNull("no compose root", root);
        return root;
    }

    private void click(String description) {
        SemanticsNode node = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
        assertNotNull(description + " not on screen: " + texts(), node);
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        // An icon carries the description; the button around it takes the click.
        while (onClick == null && node.getParent() != null) {
            node = node.getParent();
            onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        }
        assertNotNull(description + " has no click action", onClick);
        onClick.getAction().invoke();
        idle();
    }

    private static SemanticsNode find(SemanticsNode node, String description) {
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        String tag = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
        if ((descriptions != null && descriptions.contains(description)) || description.equals(tag)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null) {
            out.add("[" + String.join(",", descriptions) + "]");
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static RootForTest findRoot(View v) {
        if (v instanceof RootForTest) {
            return (RootForTest) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RootForTest r = findRoot(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
