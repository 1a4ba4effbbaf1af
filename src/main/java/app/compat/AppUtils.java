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
import app.mount.FormatLambda;
import app.ixdetec.IxdetecRepository;
import util.BlobStorage;
import app.text.StringFormatter;
import app.util.Hashes;
import app.work.WorkStateMapper;

import c.F_2;
import c.G_2;
import c.m_2;
import c.o_2;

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
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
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

import w1.i_2;

import z3.h_2;
import z3.j_2;

public abstract class AppUtils {

    public static Field dialogKeyListenerField;
    public static boolean dialogKeyListenerLookupDone;

    public static Method onMenuKeyEventMethod;
    public static boolean menuKeyLookupDone;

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
}
