package app.midefen.otgmaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.midefen.otgmaster.block.RawBlockDevice;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Test support shared by the screen tests: the Compose semantics trees of every window (the
 * activity, its dialogs and popup menus), finding a control by its content description or test
 * tag, clicking it, typing into it, and disk images made by the app's own formatters.
 */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    // ---- disk images

    /** A 512-byte-block device over an open image file. */
    public static RawBlockDevice fileDevice(RandomAccessFile file) {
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
                try {
                    return file.length() / 512;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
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

    /** Writes an MBR; each partition is {type, first block, block count}. */
    public static void writeMbr(RawBlockDevice device, long[]... partitions) {
        ByteBuffer mbr = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < partitions.length; i++) {
            int at = 446 + i * 16;
            mbr.put(at + 4, (byte) partitions[i][0]).putInt(at + 8, (int) partitions[i][1]).putInt(at + 12, (int) partitions[i][2]);
        }
        mbr.put(510, (byte) 0x55).put(511, (byte) 0xaa);
        device.writeBlocks(0, mbr.array());
    }

    // ---- the screen

    /**
     * Frames only as the clock moves on: a popup menu polls its place on every frame, and with
     * frames drawn at once a looper idle would never end.
     */
    public static void frameOnClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs what is due on the main thread and lets the frame clock move on (animations). */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Idles until condition holds (at most 30 s); fails with what the screen shows. */
    public static void waitFor(Function0<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.invoke() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out; screen: " + texts(), condition.invoke());
    }

    /** The Compose roots of every window, topmost (last added) first. */
    public static List<RootForTest> roots() {
        List<RootForTest> out = new ArrayList<>();
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            collectRoots(views.get(i), out);
        }
        return out;
    }

    private static void collectRoots(View v, List<RootForTest> out) {
        if (v instanceof RootForTest) {
            out.add((RootForTest) v);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectRoots(g.getChildAt(i), out);
            }
        }
    }

    /** The node with this content description or test tag, in any window; null when none. */
    public static SemanticsNode find(String description) {
        for (RootForTest root : roots()) {
            SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
            if (node != null) {
                return node;
            }
        }
        return null;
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

    /** The node found as above; fails when it is not on screen. */
    public static SemanticsNode require(String description) {
        SemanticsNode node = find(description);
        assertNotNull(description + " not on screen: " + texts(), node);
        return node;
    }

    /** Whether the control is enabled (a node without the Disabled property). */
    public static boolean isEnabled(String description) {
        SemanticsNode node = require(description);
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

    /** Clicks the control (an icon's description clicks the button around it). */
    public static void click(String description) {
        SemanticsNode node = require(description);
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        while (onClick == null && node.getParent() != null) {
            node = node.getParent();
            onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        }
        assertNotNull(description + " has no click action", onClick);
        onClick.getAction().invoke();
        idle();
    }

    /** Replaces the text of a text field. */
    public static void type(String description, String text) {
        SemanticsNode node = require(description);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
        while (setText == null && !node.getChildren().isEmpty()) {
            node = node.getChildren().get(0);
            setText = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
        }
        assertNotNull(description + " takes no text", setText);
        setText.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        idle();
    }

    /** Opens a menu field and picks the entry shown as option. */
    public static void choose(String description, String option) {
        click(description);
        clickText(option);
    }

    /** Clicks the last clickable node showing this text (menus are the topmost window). */
    public static void clickText(String text) {
        for (RootForTest root : roots()) {
            SemanticsNode node = findText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node = node.getParent();
            }
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no clickable \"" + text + "\" in " + texts());
    }

    private static SemanticsNode findText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString s : texts) {
                if (s.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text and content description in every window. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (RootForTest root : roots()) {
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
        AnnotatedString edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null) {
            out.add(edit.getText());
        }
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null) {
            out.add("[" + String.join(",", descriptions) + "]");
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
