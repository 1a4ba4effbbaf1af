package app.compat;

import C3.p_2;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.midefen.otgmaster.block.RawBlockDevice;

import app.backup2.Endpoint;
import app.backup3.CryptoException;
import app.backup3.IxdetecKeys;
import app.ext4.Crc32c;
import app.ext4.Ext4File;
import app.ext4.Ext4Volume;
import app.ext4.Extent;
import app.ext4.JournalReplayResult;
import app.ext4.JournalTransaction;
import app.mount.FormatLambda;
import app.ixdetec.IxdetecRepository;
import app.shared.ResourceFileUtils;
import util.BlobStorage;
import app.text.StringFormatter;
import app.util.Hashes;
import app.privolia.WriteProtectedException;
import app.work.WorkStateMapper;

import c.F_2;
import c.G_2;
import c.m_2;
import c.o_2;

import c2.A_2;

import e3.l_2;
import e3.x_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import s3.k;
import s3.t_2;

import w1.i_2;

import z3.h_2;
import z3.j_2;

public abstract class AppUtils {

    public static Field dialogKeyListenerField;
    public static boolean dialogKeyListenerLookupDone;

    public static Method onMenuKeyEventMethod;
    public static boolean menuKeyLookupDone;

    /**
     * Returns a copy, so callers may patch the bytes (zeroing checksums, restoring the magic)
     * without changing the array readBlock returned.
     */
    public static final byte[] readJournalBlock(Ext4Volume volume, Ext4File journal, long journalBlock) throws IOException {
        byte[] block = volume.readBlock(mapJournalBlock(journal, journalBlock));
        return Arrays.copyOf(block, block.length);
    }

    /**
     * Rejects a negative start or length and any range running past the end. On a 100-block
     * device, start 90 with length 10 passes; length 11 throws.
     */
    public static final void checkBlockRange(RawBlockDevice device, long start, long length, String what) {
        k.e(device, "<this>");
        if (start < 0 || length < 0 || start + length > device.getBlockCount()) {
            throw new IllegalArgumentException((what + " of " + length + " blocks at " + start + " exceeds device (" + device.getBlockCount() + " blocks)").toString());
        }
    }

    /**
     * Sets the distance from the view top to the first baseline. Before API 28 this is done with
     * top padding. With top -20 and a request of 24, the padding becomes 4. A request no larger
     * than the font's own top extent leaves the padding unchanged.
     */
    public static void setFontTopPadding(TextView textView, int paddingPx) {
        if (paddingPx < 0) {
            throw new IllegalArgumentException();
        } else if (Build.VERSION.SDK_INT < 28) {
            boolean includeFontPadding = textView.getIncludeFontPadding();
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            // includeFontPadding decides whether the font's top or its ascent defines the text's
            // upper edge.
            int top = includeFontPadding ? fontMetricsInt.top : fontMetricsInt.ascent;
            if (paddingPx > Math.abs(top)) {
                textView.setPadding(textView.getPaddingLeft(), paddingPx + top, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        } else {
            PlatformApi.setFirstBaselineToTopHeight(textView, paddingPx);
        }
    }

    /**
     * Mirror of setFontTopPadding for the last baseline. With bottom 6 and a request of 10, the
     * bottom padding becomes 4. Requests up to the font's own extent change nothing.
     */
    public static void setFontBottomPadding(TextView textView, int paddingPx) {
        if (paddingPx < 0) {
            throw new IllegalArgumentException();
        } else {
            boolean includeFontPadding = textView.getIncludeFontPadding();
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int bottom = includeFontPadding ? fontMetricsInt.bottom : fontMetricsInt.descent;
            if (paddingPx > Math.abs(bottom)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), paddingPx - bottom);
            }
        }
    }

    /**
     * Sets line height as extra spacing over the font's natural spacing. The difference may be
     * negative. For example, 24 px against a natural 20 adds 4.
     */
    public static void setFontLineHeight(TextView textView, int lineHeightPx) {
        if (lineHeightPx < 0) {
            throw new IllegalArgumentException();
        } else {
            int fontInterval = textView.getPaint().getFontMetricsInt(null);
            if (lineHeightPx != fontInterval) {
                textView.setLineSpacing((float) (lineHeightPx - fontInterval), 1.0f);
            }
        }
    }

    public static String sha256Hex(byte[] encryptedData) throws IOException, NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encryptedData);
        k.d(digest, "digest(...)");
        return l_2.w0(digest, new FormatLambda(12));
    }

    /**
     * States 0..5 map through the ordinal unchanged; any other ordinal throws.
     */
    public static final int mapRequestState(int state) {
        Hashes.checkParameter("state", state);
        switch (WorkStateMapper.toOrdinal(state)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new p_2();
        }
    }

    /**
     * A null object yields the shared empty map. Otherwise the JSON key order is kept, and every
     * value is read with getString.
     */
    public static final Map jsonToMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return x_2.k_2;
        } else {
            Iterator keys = jsonObject.keys();
            k.d(keys, "keys(...)");
            h_2 keySequence = j_2.s(keys);
            final LinkedHashMap dest = new LinkedHashMap();

            for (Iterator it = keySequence.iterator(); it.hasNext();) {
                String key = (String) it.next();
                dest.put(key, jsonObject.getString(key));
            }
            return dest;
        }
    }

    /**
     * Wraps only on API 27 and below, and never wraps a callback that is already an i_2 wrapper,
     * so repeated calls do not nest.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof i_2) && callback != null) {
            return new i_2(callback, textView);
        } else {
            return callback;
        }
    }

    /**
     * cornerRadius packs the x radius in its high 32 bits and the y radius in its low 32 bits. The
     * same pair is applied to all four corners.
     */
    public static final m0.d_2 createRoundedRect(float left, float top, float right, float bottom, long cornerRadius) {
        float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        long packedBits = (((long) Float.floatToRawIntBits(radiusX)) << 32) | (((long) Float.floatToRawIntBits(radiusY)) & 4294967295L);
        return new m0.d_2(left, top, right, bottom, packedBits, packedBits, packedBits, packedBits);
    }

    public static final void applyEdgeToEdge(m_2 activity, boolean isDark) {
        k.e(activity, "<this>");
        G_2 style = isDark
                ? new G_2(0, 0, 2, F_2.m)
                : new G_2(0, 0, 1, F_2.n);
        o_2.a(activity, style, style);
        if (Build.VERSION.SDK_INT >= 29) {
            q0.f_2.j(activity.getWindow());
        }
    }

    /**
     * Reads the format count (int), then for each entry a UTF URI and a write flag (boolean).
     * Empty input returns an empty set without opening a stream. On an IOException the trace is
     * printed and the entries read so far are returned.
     */
    public static final LinkedHashSet readUriSet(byte[] bytes) {
        k.e(bytes, "bytes");
        LinkedHashSet result = new LinkedHashSet();
        if (bytes.length == 0) {
            return result;
        } else {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                    try {
                        int count = objectStream.readInt();
                        for (int i = 0; i < count; i++) {
                            Uri uri = Uri.parse(objectStream.readUTF());
                            boolean hasWritePermission = objectStream.readBoolean();
                            k.d(uri, "uri");
                            result.add(new c2.c_2(hasWritePermission, uri));
                        }
                    } catch (Throwable readError) {
                        j.a_2.g(objectStream, readError);
                        throw readError;
                    }

                    j.a_2.g(objectStream, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable error) {
                j.a_2.g(byteStream, error);
                throw error;
            }

            j.a_2.g(byteStream, null);
            return result;
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied, and -2 when its app op is
     * not allowed. A permission with no app op counts as granted once checkPermission passes.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        } else {
            String op = AppOpsManager.permissionToOp(permission);
            if (op == null) {
                return 0;
            } else if (packageName == null) {
                String[] packages = context.getPackageManager().getPackagesForUid(uid);
                // With no package name, the first package of this uid is used; a uid with no
                // packages counts as denied.
                if (packages == null || packages.length <= 0) {
                    return -1;
                }

                packageName = packages[0];
            }

            int callingUid = android.os.Process.myUid();
            String callingPackage = context.getPackageName();
            int mode;
            if (callingUid == uid && Objects.equals(callingPackage, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    // A missing AppOpsManager is treated as mode 1 (not allowed). A mode of 0 is
                    // then rechecked for this uid using the attribution tag from i1.e_2.a.
                    mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                    if (mode == 0) {
                        String attributionTag = i1.e_2.a(context);
                        mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, uid, attributionTag) : 1;
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
            } else {
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }

            return mode != 0 ? -2 : 0;
        }
    }

    /**
     * Rebuilds the ext4 superblock free-block and free-inode totals from the group descriptors,
     * then writes the superblock. All fields are little-endian.
     */
    public static void recomputeSuperblockCounts(Ext4Volume volume) {
        byte[] sb = volume.readSuperblock();
        ByteBuffer sbBuffer = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // Clears the bit with value 4 in the incompatible-feature word at offset 96 (the
        // needs-recovery flag in ext4).
        sbBuffer.putInt(96, sbBuffer.getInt(96) & -5);

        int blockGroupCount = (int) Hashes.scaleSum(volume.blockCount, volume.inodesPerGroup, 1, volume.inodesPerGroup);
        long freeBlocks = 0;
        long freeInodes = 0;

        for (int group = 0; group < blockGroupCount; group++) {
            long descriptorStart = volume.firstDataBlock * (long) volume.blockSize + (long) group * volume.descriptorSize;
            int offsetInBlock = (int) (descriptorStart % volume.blockSize);

            byte[] block = volume.readBlock(descriptorStart / volume.blockSize);
            ByteBuffer descriptorBuffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            // Descriptors of 64 bytes or more carry high 16-bit halves of the counts at +44 and
            // +46; smaller ones have only the low halves at +12 and +14.
            boolean has64BitSize = volume.descriptorSize >= 64;

            long blocksLo = descriptorBuffer.getShort(offsetInBlock + 12) & 0xFFFFL;
            // The result is hi << 16 | lo. For example, hi 1 and lo 5 give 65541.
            freeBlocks += has64BitSize ? ((long) (descriptorBuffer.getShort(offsetInBlock + 44) & 0xFFFF) << 16) | blocksLo : blocksLo;

            long inodesLo = descriptorBuffer.getShort(offsetInBlock + 14) & 0xFFFFL;
            freeInodes += has64BitSize ? ((long) (descriptorBuffer.getShort(offsetInBlock + 46) & 0xFFFF) << 16) | inodesLo : inodesLo;
        }

        ByteBuffer updateBuffer = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // The 64-bit free-block total is split: low 32 bits go to offset 12 and high 32 bits to
        // offset 344. The free-inode total at 16 has only 32 bits.
        updateBuffer.putInt(12, (int) (4294967295L & freeBlocks));
        updateBuffer.putInt(344, (int) (freeBlocks >>> 32));
        updateBuffer.putInt(16, (int) freeInodes);
        volume.writeSuperblock(sb, true);
    }

    /**
     * Copies until read returns -1, counting the bytes. Neither stream is closed.
     */
    public static long copyStream(final InputStream inputStream, OutputStream outputStream) throws IOException {
        k.e(inputStream, "<this>");

        byte[] buffer = new byte[8192];
        long total = 0L;

        int read;
        for(read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            total += read;
        }

        return total;
    }

    /**
     * Before API 28 only. The tag keeps a weak reference to the last event seen, so the same event
     * reaching several views is handled once. On key up (action 1) the pending entry for that key
     * code is removed.
     */
    public static boolean handleUnhandledKeyEvent(View view, KeyEvent event) {
        WeakHashMap listeners = t1.G_2.a;
        boolean result = false;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList shared = t1.F_2.d;
            t1.F_2 keyTag = (t1.F_2) view.getTag(2131296425);
            if (keyTag == null) {
                keyTag = new t1.F_2();
                keyTag.a = null;
                keyTag.b = null;
                keyTag.c = null;
                view.setTag(2131296425, keyTag);
            }

            Reference lastEvent = keyTag.c;
            if (lastEvent == null || lastEvent.get() != event) {
                keyTag.c = new WeakReference<>(event);
                if (keyTag.b == null) {
                    keyTag.b = new SparseArray<>();
                }

                SparseArray pending = keyTag.b;
                WeakReference targetRef = null;
                int actionBefore = event.getAction();
                if (actionBefore == 1) {
                    int index = pending.indexOfKey(event.getKeyCode());
                    if (index >= 0) {
                        targetRef = (WeakReference) pending.valueAt(index);
                        pending.removeAt(index);
                    }
                }

                if (targetRef == null) {
                    targetRef = (WeakReference) pending.get(event.getKeyCode());
                }

                if (targetRef != null) {
                    View target = (View) targetRef.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList eventStack = (ArrayList) target.getTag(2131296426);
                        if (eventStack != null) {
                            int last = eventStack.size() - 1;
                            if (last >= 0) {
                                // no listener implementation remains, so this path always fails
                                StringFormatter.requireValue(eventStack.get(last));
                                throw null;
                            }
                        }
                    }
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * From API 28 the call goes straight to decorView. Older versions copy the platform dispatch
     * order for activities and dialogs: the menu key goes to the action bar first, then the
     * window, then the unhandled-key listeners, then the default KeyEvent.dispatch.
     */
    public static boolean dispatchKeyEventCompat(t1.i_2 decorView, View contextView, Window.Callback windowCallback, KeyEvent event) {
        if (decorView == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 28) {
            return decorView.e(event);
        } else if (windowCallback instanceof Activity) {
            Activity activity = (Activity) windowCallback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                // Code 82 is KEYCODE_MENU, and window feature 8 is FEATURE_ACTION_BAR.
                if (event.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }

                        // The lookup is marked done even when it fails, so the reflective search
                        // runs at most once per process.
                        menuKeyLookupDone = true;
                    }

                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object result = onMenuKeyEventMethod.invoke(actionBar, event);
                            if (result != null && ((Boolean) result).booleanValue()) {
                                return true;
                            }
                        } catch (InvocationTargetException | IllegalAccessException unused) {
                        }
                    }
                }
            }

            if (window.superDispatchKeyEvent(event)) {
                return true;
            } else {
                View decor = window.getDecorView();
                if (!t1.G_2.b(decor, event)) {
                    KeyEvent.DispatcherState state = decor != null ? decor.getKeyDispatcherState() : null;
                    return event.dispatch(activity, state, activity);
                } else {
                    return true;
                }
            }
        } else if (windowCallback instanceof Dialog) {
            Dialog dialog = (Dialog) windowCallback;
            if (!dialogKeyListenerLookupDone) {
                try {
                    // The dialog's key listener is read by reflection from the private field
                    // mOnKeyListener. If the field is missing the lookup is not retried, and only
                    // the window dispatch remains.
                    dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                }

                dialogKeyListenerLookupDone = true;
            }

            DialogInterface.OnKeyListener keyListener = null;
            if (dialogKeyListenerField != null) {
                try {
                    keyListener = (DialogInterface.OnKeyListener) dialogKeyListenerField.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }

            if (keyListener != null && keyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            } else {
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow.superDispatchKeyEvent(event)) {
                    return true;
                } else {
                    View decor = dialogWindow.getDecorView();
                    if (!t1.G_2.b(decor, event)) {
                        KeyEvent.DispatcherState state = decor != null ? decor.getKeyDispatcherState() : null;
                        return event.dispatch(dialog, state, dialog);
                    } else {
                        return true;
                    }
                }
            }
        } else if (contextView != null && t1.G_2.b(contextView, event)) {
            return true;
        } else {
            return decorView.e(event);
        }
    }

    /**
     * uri is required and throws when absent. label and kind default to an empty string. A missing
     * info object gives an empty map.
     */
    public static Endpoint parseNodeInfo(JSONObject json) throws JSONException {
        String uri = json.getString("uri");
        k.d(uri, "getString(...)");
        String label = json.optString("label");
        k.d(label, "optString(...)");
        String type = json.optString("kind");
        k.d(type, "optString(...)");
        Map stringMap = jsonToMap(json.optJSONObject("info"));
        return new Endpoint(uri, label, type, stringMap);
    }

    /**
     * From API 28 the platform params are used directly. Older versions rebuild them from a copy
     * of the view's paint, so later paint changes on the view do not affect them.
     */
    public static r1.a_2 createTextLayoutParams(TextView targetView) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new r1.a_2(PlatformApi.getTextMetricsParams(targetView));
        } else {
            TextPaint paint = new TextPaint(targetView.getPaint());
            TextDirectionHeuristic textDirectionHeuristic;

            int breakStrategy = targetView.getBreakStrategy();
            int hyphenationFrequency = targetView.getHyphenationFrequency();

            // Password fields always lay out left to right.
            if (targetView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
            } else if (Build.VERSION.SDK_INT < 28 || (targetView.getInputType() & 0xF) != 3) {
                switch (targetView.getTextDirection()) {
                    case 2:
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDirectionHeuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDirectionHeuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case 7:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        // Inherited or unknown text direction follows the layout direction,
                        // resolved by first strong character.
                        boolean isRtlLayout = targetView.getLayoutDirection() == 1;
                        textDirectionHeuristic = isRtlLayout
                                ? TextDirectionHeuristics.FIRSTSTRONG_RTL
                                : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                }
            } else {
                String digit = PlatformApi.getDigitStrings(DecimalFormatSymbols.getInstance(targetView.getTextLocale()))[0];
                int firstChar = digit.codePointAt(0);
                int direction = Character.getDirectionality(firstChar);
                textDirectionHeuristic = direction != 1 && direction != 2
                        ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            }

            return new r1.a_2(paint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        }
    }

    /**
     * Stored values 0 and 1 become 1 and 2; any other value throws.
     */
    public static final int toBackoffPolicy(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                throw new IllegalArgumentException(StringFormatter.concat(value, "Could not convert ", " to BackoffPolicy"));
        }
    }

    public static final int toNetworkType(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                // Value 5 is valid only on API 30 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    return 6;
                }
                // below API 30 this value is not supported
            default:
                throw new IllegalArgumentException(StringFormatter.concat(value, "Could not convert ", " to NetworkType"));
        }
    }

    public static final int toOutOfQuotaPolicy(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                throw new IllegalArgumentException(StringFormatter.concat(value, "Could not convert ", " to OutOfQuotaPolicy"));
        }
    }

    /**
     * Stored values 0..5 become 1..6; any other value throws.
     */
    public static final int toWorkState(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw new IllegalArgumentException(StringFormatter.concat(value, "Could not convert ", " to State"));
        }
    }

    public static boolean hasBit15Set(int value) {
        return (value & 0x8000) != 0;
    }

    /**
     * Uniform means the first corner's x and y radii are equal and all four corners hold the same
     * packed pair.
     */
    public static final boolean isUniformRadius(m0.d_2 roundedRect) {
        long radiusX = roundedRect.e;
        return (radiusX >>> 32) == (radiusX & 4294967295L) && radiusX == roundedRect.f && radiusX == roundedRect.g && radiusX == roundedRect.h;
    }

    /**
     * True for 0, 15, 255 and 33023 on every API level. 32768 is true only from API 30, and 32783
     * is true except on API 28 and 29. All other codes are false.
     */
    public static boolean isKnownKeyCode(int keyCode) {
        boolean result = true;
        if (keyCode == 15 || keyCode == 255) {
            return true;
        } else if (keyCode != 32768) {
            if (keyCode == 32783) {
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            } else if (keyCode != 33023) {
                return keyCode == 0;
            }
        } else if (Build.VERSION.SDK_INT < 30) {
            result = false;
        }

        return result;
    }

    public static final boolean isDarkTheme(U.o_2 composer) {
        // Night mode is the masked uiMode value 32 (UI_MODE_NIGHT_YES) under mask 48.
        return (((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
    }

    /**
     * Tries each key file under "keys" with the password. A wrong password fails decryption and
     * moves on to the next file, while a kdf other than scrypt throws at once. Returns null when
     * the directory is empty or no key matches.
     */
    public static IxdetecRepository openRepository(BlobStorage storage, byte[] password) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        Iterator keysIterator = storage.listDirectory("keys").iterator();

        while (keysIterator.hasNext()) {
            byte[] keyBytes = storage.readBlob("keys/" + ((String) keysIterator.next()));
            String keyJsonString = new String(keyBytes, A3.a_2.a);
            JSONObject keyConfig = new JSONObject(keyJsonString);

            if (!k.a(keyConfig.getString("kdf"), "scrypt")) {
                throw new IllegalArgumentException(StringFormatter.concat("unsupported key derivation ", keyConfig.getString("kdf")).toString());
            }

            int keysVersion = IxdetecKeys.VERSION;
            byte[] saltBytes = CoreHelpers.fromBase64(keyConfig.getString("salt"));
            IxdetecKeys derivedKeys = CoreHelpers.deriveScryptKey(
                    keyConfig.getInt("N"), keyConfig.getInt("r"), keyConfig.getInt("p"), password, saltBytes);

            IxdetecKeys decryptedKeys = null;
            byte[] decryptedData;
            try {
                byte[] encryptedData = CoreHelpers.fromBase64(keyConfig.getString("data"));
                decryptedData = derivedKeys.decrypt(encryptedData);
            } catch (CryptoException ignored) {
                decryptedData = null;
            }

            if (decryptedData != null) {
                String dataJsonString = new String(decryptedData, A3.a_2.a);
                JSONObject dataJson = new JSONObject(dataJsonString);

                JSONObject macJson = dataJson.getJSONObject("mac");
                byte[] encryptKey = CoreHelpers.fromBase64(dataJson.getString("encrypt"));
                byte[] macKey = CoreHelpers.fromBase64(macJson.getString("k"));
                byte[] macRand = CoreHelpers.fromBase64(macJson.getString("r"));

                decryptedKeys = new IxdetecKeys(encryptKey, macKey, macRand);
            }

            if (decryptedKeys == null) {
                continue;
            }

            // The config blob is decrypted with the first matching key. Only repository versions 1
            // and 2 are accepted.
            byte[] configData = decryptedKeys.decrypt(storage.readBlob("config"));
            String configString = new String(configData, A3.a_2.a);
            JSONObject configJson = new JSONObject(configString);

            int version = configJson.getInt("version");
            if (1 > version || version >= 3) {
                throw new IllegalArgumentException(StringFormatter.concat(configJson.getInt("version"),
                        "ixdetec repository version ", " is not supported").toString());
            }

            IxdetecRepository repository = new IxdetecRepository();
            repository.backend = storage;
            repository.cipher = decryptedKeys;
            repository.view = configJson;
            repository.index = new HashMap<>();

            return repository;
        }

        return null;
    }

    /**
     * An absent key and an explicit JSON null both give null. A value that is present but not
     * numeric throws JSONException.
     */
    public static final Long optionalLong(String key, JSONObject json) throws JSONException {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        } else {
            return Long.valueOf(json.getLong(key));
        }
    }

    public static final String optionalString(String key, JSONObject json) throws JSONException {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        } else {
            return json.getString(key);
        }
    }

    public static final byte[] readFully(InputStream inputStream) throws IOException {
        k.e(inputStream, "<this>");
        // available() only sizes the initial buffer, with a minimum of 8192. The whole stream is
        // read regardless.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, buffer);

        byte[] copied = buffer.toByteArray();
        k.d(copied, "toByteArray(...)");
        return copied;
    }

    /**
     * Replays the volume's internal ext4 (JBD2) journal in four passes: scan the log, collect
     * revokes, verify every copy that will be replayed, then write. No volume block is written
     * until the verify pass finishes, so a bad checksum or out-of-range target throws with the
     * volume untouched. Anything the code cannot handle is refused with WriteProtectedException.
     */
    public static JournalReplayResult replayJournal(Ext4Volume fs) throws IOException {
        ByteBuffer superblockBytes = ByteBuffer.wrap(fs.readSuperblock()).order(ByteOrder.LITTLE_ENDIAN);
        // Ext4 superblock fields, little-endian: the journal inode number at 224 (read unsigned)
        // and the external journal device at 228.
        long journalInodeNumber = superblockBytes.getInt(224) & 4294967295L;
        int journalDeviceNumber = superblockBytes.getInt(228);

        // Only an internal journal inode can be replayed; inode 0 or a nonzero device number is
        // rejected.
        if (journalInodeNumber == 0L || journalDeviceNumber != 0) {
            throw new WriteProtectedException("the journal is on another device", 0);
        } else {
            Ext4File journal = ResourceFileUtils.readInode(fs, journalInodeNumber, "<journal>", null);
            // Journal block 0 is the journal superblock. Unlike the ext4 superblock, all journal
            // structures are big-endian.
            byte[] headerBlock = readJournalBlock(fs, journal, 0);
            ByteBuffer journalSuperblock = ByteBuffer.wrap(headerBlock).order(ByteOrder.BIG_ENDIAN);

            // Every journal metadata block starts with this magic value. Here it identifies the
            // journal superblock; in the scan loop a mismatch marks the end of the log.
            if (journalSuperblock.getInt(0) != -1069860456) {
                throw new WriteProtectedException("no journal superblock", 0);
            } else {
                int superblockType = journalSuperblock.getInt(4);
                // Only superblock types 3 and 4 are accepted. The incompatible-feature word at
                // offset 40 is read only for type 4 and is taken as 0 for type 3.
                if (superblockType != 3 && superblockType != 4) {
                    throw new WriteProtectedException("unknown journal superblock type " + superblockType);
                } else if (journalSuperblock.getInt(12) != fs.blockSize) {
                    throw new WriteProtectedException(StringFormatter.concat(journalSuperblock.getInt(12), fs.blockSize, "journal block size ", " is not the volume's "));
                } else {
                    // The geometry fields maxlen, first and start are read unsigned. Sequence
                    // stays a signed int and is compared only by equality or by subtraction.
                    long maxLen = journalSuperblock.getInt(16) & 4294967295L;
                    long firstLogBlock = journalSuperblock.getInt(20) & 4294967295L;
                    int sequence = journalSuperblock.getInt(24);
                    long start = journalSuperblock.getInt(28) & 4294967295L;

                    int incompatFeatures = superblockType == 4 ? journalSuperblock.getInt(40) : 0;
                    // The mask -32 keeps every bit above the low five. Bits 1, 2 (64-bit), 4, 8
                    // (csum v2) and 16 (csum v3) are tolerated; fast commit (32) or any higher bit
                    // refuses replay.
                    int unsupportedFeatures = incompatFeatures & -32;
                    if (unsupportedFeatures != 0) {
                        String featureName;
                        if ((incompatFeatures & 32) != 0) {
                            featureName = "fast commit";
                        } else {
                            A_2.p(16);
                            featureName = "feature 0x".concat(Integer.toString(unsupportedFeatures, 16));
                        }
                        throw new WriteProtectedException("the journal uses " + featureName + ", which this app does not replay");
                    } else {
                        boolean is64Bit = (incompatFeatures & 2) != 0;
                        boolean csumV3 = (incompatFeatures & 16) != 0;
                        boolean csumV2 = (incompatFeatures & 8) != 0;
                        boolean checksummed = csumV2 || csumV3;

                        long journalSize = journal.size;
                        // The log must lie inside the journal inode: 1 <= first < maxlen <= the
                        // block count derived from the inode size.
                        long jblocks = Hashes.scaleSum(journalSize, fs.blockSize, 1, fs.blockSize);
                        if (firstLogBlock < 1 || firstLogBlock >= maxLen || maxLen > jblocks) {
                            throw new WriteProtectedException("journal geometry first=" + firstLogBlock + " maxlen=" + maxLen + " does not fit its inode");
                        } else {
                            t_2 context = new t_2();

                            if (checksummed) {
                                // Byte 80 holds the checksum algorithm; only 4 is accepted, as the
                                // error text says (crc32c).
                                int checksumType = headerBlock[80] & 0xFF;
                                if (checksumType != 4) {
                                    throw new WriteProtectedException(StringFormatter.concat(headerBlock[80], "journal checksum type ", " is not crc32c"));
                                }

                                // The stored checksum at 252 is zeroed while crc32c runs over the
                                // first 1024 bytes, then put back, so headerBlock still matches
                                // the on-disk bytes.
                                int storedChecksum = journalSuperblock.getInt(252);
                                journalSuperblock.putInt(252, 0);

                                int[] crc = Crc32c.INSTANCE;
                                int calculatedChecksum = Crc32c.crc32c(headerBlock, -1, 0, 1024);
                                journalSuperblock.putInt(252, storedChecksum);

                                if (calculatedChecksum != storedChecksum) {
                                    throw new WriteProtectedException("the journal superblock fails its checksum", 0);
                                }

                                // Seed for all later block checksums: crc32c over the 16 bytes at
                                // offset 48 of the journal superblock, starting from -1.
                                context.k = Crc32c.crc32c(headerBlock, -1, 48, 16);
                            }

                            // A start of 0 means the journal holds nothing to replay. The
                            // superblock counts are still recomputed, which also clears the flag
                            // bit at offset 96.
                            if (start == 0L) {
                                recomputeSuperblockCounts(fs);
                                return new JournalReplayResult(0, 0);
                            } else if (start < firstLogBlock || start >= maxLen) {
                                throw new WriteProtectedException("journal start " + start + " is outside the log (" + firstLogBlock + ".." + maxLen + ")");
                            } else {
                                // Descriptor tag size. csum v3 always gives 16. Otherwise it is 12
                                // + 2 for csum v2, minus 4 without 64-bit: plain 32-bit is 8 and
                                // csum v2 with 64-bit is 14.
                                int tagBytes = csumV3 ? 16 : (csumV2 ? 2 : 0) + 12 - (is64Bit ? 0 : 4);
                                // With checksums on, every descriptor and revoke block ends in a
                                // 4-byte checksum tail that holds no tags.
                                int trailerBytes = checksummed ? 4 : 0;

                                ArrayList allTransactions = new ArrayList();
                                JournalTransaction pending = new JournalTransaction(sequence);
                                long scanned = 0L;

                                // Caps the scan at maxlen + 1 blocks so a log that wraps onto
                                // itself cannot loop forever.
                                while (scanned++ <= maxLen) {
                                    byte[] logBlock = readJournalBlock(fs, journal, start);
                                    ByteBuffer logBuffer = ByteBuffer.wrap(logBlock).order(ByteOrder.BIG_ENDIAN);

                                    // The log ends at the first block without the magic or with a
                                    // sequence other than the expected one. Because that check is
                                    // sequence-based, stale blocks from older transactions are
                                    // ignored.
                                    if (logBuffer.getInt(0) != -1069860456 || logBuffer.getInt(8) != sequence) {
                                        break;
                                    }

                                    int blockType = logBuffer.getInt(4);
                                    int currentTagOffset;

                                    switch (blockType) {
                                        case 1:
                                            // Descriptor block. Its tags name the volume blocks
                                            // whose copies follow it in the log, one journal block
                                            // per tag, in tag order.
                                            if (checksummed && !verifyBlockChecksum(context, logBlock)) {
                                                throw new WriteProtectedException("descriptor block at journal block " + start + " fails its checksum");
                                            } else {
                                                // The first logged copy is the journal block right
                                                // after the descriptor. Each tag below then takes
                                                // the current position and advances it by one,
                                                // wrapping around the circular log.
                                                start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                int tagOffset = 12;

                                                while (tagOffset + tagBytes <= logBlock.length - trailerBytes) {
                                                    long blockNrLow = logBuffer.getInt(tagOffset) & 4294967295L;
                                                    int flags;
                                                    int tagChecksum;
                                                    long blockNrHigh;

                                                    if (csumV3) {
                                                        flags = logBuffer.getInt(tagOffset + 4);
                                                        blockNrHigh = is64Bit ? logBuffer.getInt(tagOffset + 8) & 4294967295L : 0L;
                                                        tagChecksum = logBuffer.getInt(tagOffset + 12);
                                                    } else {
                                                        tagChecksum = logBuffer.getShort(tagOffset + 4) & 0xFFFF;
                                                        flags = logBuffer.getShort(tagOffset + 6) & 0xFFFF;
                                                        blockNrHigh = is64Bit ? logBuffer.getInt(tagOffset + 8) & 4294967295L : 0L;
                                                    }

                                                    long targetBlock = (blockNrHigh << 32) | blockNrLow;
                                                    // Extent is reused as a tag record. logicalStart
                                                    // holds the tag flags, length the tag checksum,
                                                    // physicalStart the target volume block, and
                                                    // physicalEnd the journal block holding the copy.
                                                    // The later passes read the fields this way.
                                                    pending.keys.add(new Extent(flags, tagChecksum, targetBlock, start));

                                                    start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                    // a 16-byte UUID follows the tag unless it shares the previous one
                                                    tagOffset += tagBytes + ((flags & 2) == 0 ? 16 : 0);

                                                    // Flag 8 marks the descriptor's last tag; without
                                                    // it, parsing continues until the tags would overlap
                                                    // the checksum tail.
                                                    if ((flags & 8) != 0) {
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case 2:
                                            // Commit block, with its checksum at offset 16
                                            // computed the same way as the journal superblock's. A
                                            // mismatch means the commit never completed, so the
                                            // pending transaction is dropped and the scan ends.
                                            if (checksummed) {
                                                ByteBuffer checksumBuffer = ByteBuffer.wrap(logBlock).order(ByteOrder.BIG_ENDIAN);
                                                int storedBlockChecksum = checksumBuffer.getInt(16);

                                                checksumBuffer.putInt(16, 0);
                                                int[] crcComp = Crc32c.INSTANCE;
                                                int recalculatedChecksum = Crc32c.crc32c(logBlock, context.k, 0, logBlock.length);
                                                checksumBuffer.putInt(16, storedBlockChecksum);

                                                if (recalculatedChecksum != storedBlockChecksum) {
                                                    // A break here leaves only the switch. Setting
                                                    // scanned past maxlen makes the while condition
                                                    // fail, which stops the scan.
                                                    scanned = maxLen + 1;
                                                    break;
                                                }
                                            }

                                            // A transaction counts only once its commit block is
                                            // seen. A descriptor or revoke without a later commit
                                            // stays in pending and is discarded when the scan
                                            // ends.
                                            allTransactions.add(pending);
                                            sequence += 1;
                                            pending = new JournalTransaction(sequence);
                                            start = nextJournalBlock(maxLen, firstLogBlock, start);
                                            break;
                                        case 5:
                                            if (checksummed && !verifyBlockChecksum(context, logBlock)) {
                                                throw new WriteProtectedException("revoke block at journal block " + start + " fails its checksum");
                                            } else {
                                                // The count at offset 12 is the number of bytes used
                                                // including the 16-byte header. Records start at 16
                                                // and are 8 bytes with 64-bit, otherwise 4 bytes
                                                // read unsigned. The count must not reach into the
                                                // checksum tail.
                                                int revokeDataEnd = logBuffer.getInt(12);
                                                if (revokeDataEnd >= 16 && revokeDataEnd <= logBlock.length - trailerBytes) {
                                                    if (is64Bit) {
                                                        currentTagOffset = 16;
                                                        while (currentTagOffset + 8 <= revokeDataEnd) {
                                                            pending.values.add(logBuffer.getLong(currentTagOffset));
                                                            currentTagOffset += 8;
                                                        }
                                                    } else {
                                                        currentTagOffset = 16;
                                                        while (currentTagOffset + 4 <= revokeDataEnd) {
                                                            pending.values.add((long)logBuffer.getInt(currentTagOffset) & 4294967295L);
                                                            currentTagOffset += 4;
                                                        }
                                                    }

                                                    start = nextJournalBlock(maxLen, firstLogBlock, start);
                                                } else {
                                                    throw new WriteProtectedException("revoke block at journal block " + start + " is malformed");
                                                }
                                            }
                                            break;
                                        default:
                                            // Any other block type ends the scan; the transactions
                                            // committed so far are kept.
                                            scanned = maxLen + 1;
                                            break;
                                    }
                                }

                                // For each revoked block, the highest transaction sequence
                                // (txn.size) that revokes it.
                                HashMap latestVersion = new HashMap();
                                Iterator txnIt = allTransactions.iterator();

                                while (txnIt.hasNext()) {
                                    Object txnObj = txnIt.next();
                                    JournalTransaction txn = (JournalTransaction) txnObj;
                                    for (int i = 0; i < txn.values.size(); i += 1) {
                                        long revokedBlock = (Long) txn.values.get(i);
                                        Integer existingSequence = (Integer) latestVersion.get(revokedBlock);
                                        if (existingSequence == null) {
                                            latestVersion.put(revokedBlock, txn.size);
                                        } else {
                                            int sequenceDiff;
                                            // Comparing by subtraction keeps the order correct
                                            // when the 32-bit sequence wraps past
                                            // Integer.MAX_VALUE.
                                            sequenceDiff = txn.size - existingSequence;
                                            if (sequenceDiff > 0) {
                                                latestVersion.put(revokedBlock, txn.size);
                                            }
                                        }
                                    }
                                }

                                // Verify pass. It checks range and checksum for exactly the tags
                                // the write pass will replay, before anything is written.
                                Iterator txnIt2 = allTransactions.iterator();
                                while (txnIt2.hasNext()) {
                                    Object txnObj = txnIt2.next();
                                    JournalTransaction txn = (JournalTransaction) txnObj;
                                    for (int tagIndex = 0; tagIndex < txn.keys.size(); tagIndex += 1) {
                                        Extent extent = (Extent) txn.keys.get(tagIndex);
                                        Integer existingSequence = (Integer) latestVersion.get(extent.physicalStart);
                                        int sequenceDiff2 = txn.size;
                                        // A tag is replayed unless a revoke from the same or a
                                        // later transaction covers its block. For example, a
                                        // revoke in sequence 7 blocks tags from 5 to 7 but not a
                                        // tag from 8.
                                        if (existingSequence == null || existingSequence - sequenceDiff2 < 0) {
                                            long targetBlock = extent.physicalStart;
                                            if (targetBlock < 0 || targetBlock >= fs.blockCount) {
                                                throw new WriteProtectedException("journal transaction " + txn.size + " logs block " + extent.physicalStart + ", outside the volume");
                                            }

                                            if (checksummed) {
                                                byte[] copy = readJournalBlock(fs, journal, extent.physicalEnd);
                                                // The data checksum is crc32c seeded with the header
                                                // seed, continued over the transaction sequence as 4
                                                // big-endian bytes, then over the logged copy.
                                                byte[] sequenceBytes = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(txn.size).array();
                                                int[] crc32c = Crc32c.INSTANCE;
                                                int seededCrc = context.k;
                                                k.b(sequenceBytes);
                                                int subChecksum = Crc32c.crc32c(sequenceBytes, seededCrc, 0, sequenceBytes.length);

                                                int finalChecksum = Crc32c.crc32c(copy, subChecksum, 0, copy.length);
                                                // csum v3 tags store the full 32-bit checksum; csum
                                                // v2 tags store only the low 16 bits.
                                                if (csumV3) {
                                                    if (finalChecksum != extent.length) {
                                                        throw new WriteProtectedException("logged copy of block " + extent.physicalStart + " in transaction " + txn.size + " fails its checksum");
                                                    }
                                                } else if ((finalChecksum & 0xFFFF) != extent.length) {
                                                    throw new WriteProtectedException("logged copy of block " + extent.physicalStart + " in transaction " + txn.size + " fails its checksum");
                                                }
                                            }
                                        }
                                    }
                                }

                                // Transactions are written in log order, so when several commits
                                // log the same block the last one wins.
                                int replayedBlocks = 0;
                                Iterator txnIt3 = allTransactions.iterator();
                                while (txnIt3.hasNext()) {
                                    Object txnObj = txnIt3.next();
                                    JournalTransaction txn = (JournalTransaction) txnObj;
                                    for (int m = 0; m < txn.keys.size(); m += 1) {
                                        Extent extent = (Extent) txn.keys.get(m);
                                        Integer existingSequence = (Integer) latestVersion.get(extent.physicalStart);
                                        int sequenceDiff3 = txn.size;

                                        if (existingSequence == null || existingSequence - sequenceDiff3 < 0) {
                                            byte[] blockData = readJournalBlock(fs, journal, extent.physicalEnd);
                                            // Tag flag 1 marks a copy whose first word was stored
                                            // altered because it equalled the journal magic. The
                                            // magic is restored before the copy is written to the
                                            // volume.
                                            if ((extent.logicalStart & 1) != 0) {
                                                ByteBuffer.wrap(blockData).order(ByteOrder.BIG_ENDIAN).putInt(0, -1069860456);
                                            }

                                            fs.writeBlocks(extent.physicalStart, blockData);
                                            replayedBlocks += 1;
                                        }
                                    }
                                }

                                // The journal header is re-read rather than reusing headerBlock,
                                // and is then marked empty so the replay is not repeated on the
                                // next mount.
                                byte[] journalHeader = readJournalBlock(fs, journal, 0);
                                ByteBuffer emptyHeaderView = ByteBuffer.wrap(journalHeader).order(ByteOrder.BIG_ENDIAN);
                                // The sequence is set to one past the next expected value after
                                // the last committed transaction, and start is set to 0 (log
                                // empty).
                                emptyHeaderView.putInt(24, sequence + 1);
                                emptyHeaderView.putInt(28, 0);

                                if (checksummed) {
                                    emptyHeaderView.putInt(252, 0);
                                    int[] crc32c3 = Crc32c.INSTANCE;
                                    // Same rule as on read: crc32c from -1 over the first 1024
                                    // bytes with the field at 252 zeroed.
                                    int finalChecksum = Crc32c.crc32c(journalHeader, -1, 0, 1024);
                                    emptyHeaderView.putInt(252, finalChecksum);
                                }

                                fs.writeBlocks(mapJournalBlock(journal, 0), journalHeader);
                                // The free counts are recomputed after the blocks are written,
                                // because replayed group descriptors may have changed them.
                                recomputeSuperblockCounts(fs);

                                return new JournalReplayResult(allTransactions.size(), replayedBlocks);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the 4-byte checksum tail of a descriptor or revoke block, seeded with ctx.k. The tail
     * is zeroed for the calculation and then restored, so the block stays intact for parsing.
     */
    public static final boolean verifyBlockChecksum(t_2 ctx, byte[] block) {
        int checksumOffset = block.length - 4;
        ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.BIG_ENDIAN);

        int storedChecksum = buffer.getInt(checksumOffset);
        buffer.putInt(checksumOffset, 0);

        int[] crc32c = Crc32c.INSTANCE;
        int calculatedChecksum = Crc32c.crc32c(block, ctx.k, 0, block.length);
        buffer.putInt(checksumOffset, storedChecksum);

        return calculatedChecksum == storedChecksum;
    }

    /**
     * Advances one block around the circular log. Past the end it wraps back to first. With maxlen
     * 1024 and first 1, block 1023 goes to 1.
     */
    public static final long nextJournalBlock(long maxLen, long first, long block) {
        long next = block + 1;
        if (next >= maxLen) {
            next -= maxLen - first;
        }

        return next;
    }

    /**
     * Maps a journal-relative block to a volume block. Flag bit 0x80000 selects an extent-tree
     * lookup starting at inode offset 40; otherwise the inode's block map is used. An unmapped
     * block throws instead of returning a hole.
     */
    public static final long mapJournalBlock(Ext4File journalInode, long blockNumber) throws IOException {
        Long physicalBlock;

        if ((journalInode.getFlags() & 524288) != 0) {
            physicalBlock = journalInode.findExtentBlock(journalInode.inodeData, 40, blockNumber, true);
        } else {
            physicalBlock = journalInode.resolveBlock(blockNumber);
        }

        if (physicalBlock == null) {
            throw new WriteProtectedException("journal block " + blockNumber + " is not mapped");
        } else {
            return physicalBlock;
        }
    }
}
