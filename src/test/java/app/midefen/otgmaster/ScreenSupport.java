package app.midefen.otgmaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import app.backup2.BackupJobActions;
import app.backup2.BackupManager;
import app.blockio.BlockDeviceAdapter;
import app.filesystem.FileSystemOpener;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.AppLog;
import app.mount.DelegatingBlockDevice;
import app.options.FileSystemOptions;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.progress.ProgressReporter;
import app.region.DeviceRegion;
import app.usb.standin.StandInDrive;
import app.volume.VolumeCreationKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowChoreographer;

import vfs.VeraFile;
import volume.format.FsOption;
import volume.format.VolumeFormatter;
import volume.format.VolumeLayouts;

/**
 * Test support for the screens of MainActivity: the Compose semantics tree (find, click, type,
 * toggle, texts), idling the main looper, and disk images with an MBR and partitions formatted or
 * encrypted by the app's own code.
 */
public final class ScreenSupport {
    public static final long FAT_START = 2048, FAT_BLOCKS = 80L << 11, EXT_START = FAT_START + FAT_BLOCKS, EXT_BLOCKS = 32L << 11;

    private ScreenSupport() {
    }

    /**
     * Frames only as the clock moves on: a popup menu polls its place on every frame, and with
     * frames drawn at once a looper idle would never end.
     */
    public static void frameOnClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Ends the activity of a test that called frameOnClock: frames are drawn at once again and
     * what is due runs, so that no frame stays waiting on the clock when the test ends (Compose's
     * main dispatcher, shared by the tests of this JVM, would wait on it for good).
     */
    public static void endFramedOnClock(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        idle();
    }

    /**
     * The start of a drive-card test: the first start's hints off, no drive mounted, no backup
     * dialog or run left by an earlier test on the screen, frames on the clock.
     */
    public static void freshStart() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("otgmaster_prefs", 0).edit().clear()
                .putBoolean("slider_hint_seen", true).putString("usb_access_mode", "never")
                .putBoolean("asked_notification_permission", true).commit();
        AppLog.mounts.clear();
        BackupJobActions.clearDueJob(null);
        BackupManager.runStatesFlow.setValue(Collections.emptyMap());
        frameOnClock();
    }

    /** Starts MainActivity, plugs the stand-in drive in over image and scans until count partitions are mounted. */
    public static ActivityController<MainActivity> startAndScan(File image, int count) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        StandInDrive.attach(ApplicationProvider.getApplicationContext(), image, true);
        idle();
        click(activity, "scan_button");
        waitFor(activity, () -> AppLog.mounts.size() == count);
        return controller;
    }

    /** Ends a test's activity, if it started one, and forgets its mounts. */
    public static void close(ActivityController<?> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
        AppLog.mounts.clear();
    }

    /**
     * Runs what is due on the main thread within the next 100 ms and lets the frame clock move on
     * (animations), one task at a time: an open popup asks for a frame after each frame, so a
     * looper's idleFor would never return.
     */
    public static void idle() {
        deliverLostDispatch();
        // Compose's global snapshot notices, as its own test rule sends them on each idle.
        Snapshot.Companion.sendApplyNotifications();
        // With frames on the clock (frameOnClock) no frame asks for the next at once.
        if (ShadowChoreographer.isPaused()) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return;
        }
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 100;
        for (long next = looper.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end; next = looper.getNextScheduledTaskTime().toMillis()) {
            looper.runOneTask();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    /**
     * Runs what Compose's main dispatcher holds when the message that would run it is gone. Work
     * that an ended test left on another thread (a recovery that still closes its file and sets
     * its last state) can dispatch after the test's last idle; Robolectric then clears the
     * looper, and the dispatcher, which posts only for its first waiting task, would hold every
     * later task of the tests of this JVM, so that no screen recomposed again.
     */
    private static void deliverLostDispatch() {
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            Object callback = field(dispatcher, "dispatchCallback");
            synchronized (field(dispatcher, "lock")) {
                if (!(Boolean) field(dispatcher, "scheduledTrampolineDispatch") || ((Handler) field(dispatcher, "handler")).hasCallbacks((Runnable) callback)) {
                    return;
                }
            }
            ((Choreographer.FrameCallback) callback).doFrame(System.nanoTime());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Idles until condition holds, at most 20 s of real time for the work on other threads:
     * Robolectric answers System.currentTimeMillis from its own clock, which idle moves on, so
     * the wait is timed by Instant.now and parks the thread.
     */
    public static void waitFor(Activity activity, Function0<Boolean> condition) throws InterruptedException {
        java.time.Instant end = java.time.Instant.now().plusSeconds(20);
        while (!condition.invoke() && java.time.Instant.now().isBefore(end)) {
            idle();
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
        }
        idle();
        assertTrue("timed out; screen: " + texts(activity), condition.invoke());
    }

    /**
     * The Compose roots on screen, the top window first: the activity's and those of its dialogs
     * (an AlertDialog has a window of its own).
     */
    public static List<RootForTest> roots(Activity activity) {
        List<RootForTest> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            List<?> windows = new ArrayList<>((List<?>) field(instance, "mViews"));
            for (int i = windows.size() - 1; i >= 0; i--) {
                RootForTest r = findRoot((View) windows.get(i));
                if (r != null) {
                    // Lazy lists compose their items when laid out.
                    r.measureAndLayoutForTest();
                    out.add(r);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RootForTest own = findRoot(activity.getWindow().getDecorView());
        if (own != null && !out.contains(own)) {
            out.add(own);
        }
        assertTrue("no compose root", !out.isEmpty());
        return out;
    }

    /** Clicks the first switch or checkbox inside the node with this description (a dialog). */
    public static void toggle(Activity activity, String container) {
        SemanticsNode node = find(activity, container);
        assertNotNull(container + " not on screen: " + texts(activity), node);
        SemanticsNode toggle = findWith(node, SemanticsProperties.INSTANCE.getToggleableState());
        assertNotNull("no switch in " + container, toggle);
        toggle.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** The node itself or the first one inside it that has key in its semantics. */
    private static SemanticsNode findWith(SemanticsNode node, SemanticsPropertyKey<?> key) {
        if (node.getConfig().contains(key)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findWith(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    /** Clicks the switch that follows the node with this text in its row ("Don't auto-mount ..."). */
    public static void toggleBeside(Activity activity, String text) {
        SemanticsNode node = find(activity, text);
        assertNotNull(text + " not on screen: " + texts(activity), node);
        boolean after = false;
        for (SemanticsNode sibling : node.getParent().getChildren()) {
            // Nodes are built afresh on each call; their ids stay.
            after |= sibling.getId() == node.getId();
            SemanticsNode toggle = after ? findWith(sibling, SemanticsProperties.INSTANCE.getToggleableState()) : null;
            if (toggle != null) {
                toggle.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no switch after " + text);
    }

    /** Whether the switch with this description or test tag is on. */
    public static boolean isOn(Activity activity, String description) {
        SemanticsNode node = find(activity, description);
        assertNotNull(description + " not on screen: " + texts(activity), node);
        return node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null) == ToggleableState.On;
    }

    /** Replaces the text of the text field with this description (its own node or one inside). */
    public static void type(Activity activity, String description, String text) {
        SemanticsNode node = find(activity, description);
        assertNotNull(description + " not on screen: " + texts(activity), node);
        SemanticsNode field = findWith(node, SemanticsActions.INSTANCE.getSetText());
        assertNotNull(description + " is no text field", field);
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        idle();
    }


    /** The node with this content description or test tag, else the node with this text. */
    public static SemanticsNode find(Activity activity, String description) {
        for (boolean byText : new boolean[]{false, true}) {
            for (RootForTest root : roots(activity)) {
                SemanticsNode found = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), description, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String description) {
        SemanticsNode node = find(activity, description);
        assertNotNull(description + " not on screen: " + texts(activity), node);
        click(node, description);
    }

    /** Clicks node, or the nearest node around it that takes a click. */
    public static void click(SemanticsNode node, String description) {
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

    /** Whether the control is enabled: no Disabled property up to the node that takes its click. */
    public static boolean isEnabled(Activity activity, String description) {
        SemanticsNode node = find(activity, description);
        assertNotNull(description + " not on screen: " + texts(activity), node);
        while (node != null) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                return false;
            }
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return true;
            }
            node = node.getParent();
        }
        return true;
    }

    private static SemanticsNode find(SemanticsNode node, String description, boolean byText) {
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        String tag = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (byText ? text != null && text.size() == 1 && description.equals(text.get(0).getText())
                : (descriptions != null && descriptions.contains(description)) || description.equals(tag)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, description, byText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (RootForTest root : roots(activity)) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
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

    // ---- the image: an MBR with a FAT32 and (with ext4) an ext4 partition, formatted by the app's formatter

    public static void makeImage(File image, boolean withExt4) throws IOException {
        long blocks = withExt4 ? EXT_START + EXT_BLOCKS : FAT_START + FAT_BLOCKS;
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength(blocks * 512);
            RawBlockDevice device = fileDevice(file, blocks);
            VolumeFormatter.formatFat32(device, FAT_START, VolumeLayouts.fat32LayoutForSize(FAT_BLOCKS, 512), "PHOTOS", 0x1234, p -> null);
            ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            entry(mbr, 0, 0x0c, FAT_START, FAT_BLOCKS);
            if (withExt4) {
                VolumeFormatter.formatExt4(device, EXT_START, EXT_BLOCKS * 512, "Backups", false, p -> null);
                entry(mbr, 1, 0x83, EXT_START, EXT_BLOCKS);
            }
            mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
            device.writeBlocks(0, mbr.array());
        }
    }

    /** An image whose one partition is a PrivoLia volume made by the app (PIM 1 keeps it fast). */
    public static void makePrivoLiaImage(File image, MainActivity activity, String password) throws IOException {
        long start = 2048, count = 33280;
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((start + count) * 512);
            RawBlockDevice device = fileDevice(file, start + count);
            ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            entry(mbr, 0, 0x07, start, count);
            mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
            device.writeBlocks(0, mbr.array());
            VolumeCreationKt.createPrivoLiaVolume(new DelegatingBlockDevice(new DeviceRegion(device, start, count)), password.toCharArray(), 1,
                    CipherOption.AES, KdfOption.SHA512, FsOption.EXT4, "Secret", true, new ProgressReporter(activity, "test"), Collections.emptyList());
        }
    }

    public static final long PRIVOLIA_START = 2048, PRIVOLIA_BLOCKS = 33280, ELROVIA_START = PRIVOLIA_START + PRIVOLIA_BLOCKS, ELROVIA_BLOCKS = 65536;

    /**
     * An image with a PrivoLia volume (PIM 1, SHA-512; file "privolia.txt") and an ELROVIA volume
     * (file "elrovia.txt"), each made by the app with ext4 inside.
     */
    public static void makeEncryptedImage(File image, MainActivity activity, String privoLiaPassword, String elroviaPassword) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.setLength((ELROVIA_START + ELROVIA_BLOCKS) * 512);
            RawBlockDevice device = fileDevice(file, ELROVIA_START + ELROVIA_BLOCKS);
            ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            entry(mbr, 0, 0x07, PRIVOLIA_START, PRIVOLIA_BLOCKS);
            entry(mbr, 1, 0x83, ELROVIA_START, ELROVIA_BLOCKS);
            mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
            device.writeBlocks(0, mbr.array());
            ProgressReporter progress = new ProgressReporter(activity, "test");
            putFile(VolumeCreationKt.createPrivoLiaVolume(new DelegatingBlockDevice(new DeviceRegion(device, PRIVOLIA_START, PRIVOLIA_BLOCKS)),
                    privoLiaPassword.toCharArray(), 1, CipherOption.AES, KdfOption.SHA512, FsOption.EXT4, "Secret", true, progress,
                    Collections.emptyList()), "privolia.txt", "hidden in privolia");
            putFile(VolumeCreationKt.createLuks2Volume(new DelegatingBlockDevice(new DeviceRegion(device, ELROVIA_START, ELROVIA_BLOCKS)),
                    elroviaPassword.toCharArray(), FsOption.EXT4, "Vault", true, progress), "elrovia.txt", "kept in elrovia");
        }
    }

    private static void putFile(RawBlockDevice volume, String name, String text) throws IOException {
        VeraFile file = FileSystemOpener.open(new FileSystemOptions(false), new BlockDeviceAdapter(volume)).root().createFile(name);
        file.write(0, ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
        file.flush();
        file.close();
    }

    /** A device of 512-byte blocks over an open image file. */
    public static RawBlockDevice fileDevice(RandomAccessFile file, long blocks) {
        return new RawBlockDevice() {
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
                return blocks;
            }

            @Override
            public int getBlockSize() {
                return 512;
            }

            @Override
            public void close() {
            }
        };
    }

    private static void entry(ByteBuffer mbr, int index, int type, long start, long count) {
        int at = 446 + index * 16;
        mbr.put(at + 4, (byte) type).putInt(at + 8, (int) start).putInt(at + 12, (int) count);
    }
}
