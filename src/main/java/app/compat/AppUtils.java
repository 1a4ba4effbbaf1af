/*
 * Static helpers with no shared state: a block-range check for a raw device, TextView spacing set
 * from font metrics, a SHA-256 digest rendered as a string, JSON-to-map and endpoint parsing,
 * edge-to-edge system bar setup, stream copying, integer-to-enum mappings, a key-code check, a
 * night-mode check in Compose, and opening an encrypted repository with a password. Most methods
 * stand alone: parseNodeInfo builds its info map with jsonToMap, and readFully drains its input
 * through copyStream. openRepository tries the stored key files in order and returns a RepoIndex
 * for the first one the password unlocks, or null if none does.
 */
package app.compat;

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
import app.ixdetec.index.RepoIndex;
import util.BlobStorage;
import app.text.StringFormatter;
import app.util.Hashes;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.Composer;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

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


public abstract class AppUtils {

    /**
     * Accepts a range only if it lies fully on the device; the end may equal the block count. With
     * 100 blocks, start 90 and length 10 passes, while length 11 throws with a message built from
     * what.
     */
    public static final void checkBlockRange(RawBlockDevice device, long start, long length, String what) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        if (start < 0 || length < 0 || start + length > device.getBlockCount()) {
            throw new IllegalArgumentException((what + " of " + length + " blocks at " + start + " exceeds device (" + device.getBlockCount() + " blocks)").toString());
        }
    }

    /**
     * Below API 28 this moves the first baseline to paddingPx from the view's top by adding
     * padding. Font top (or ascent, when font padding is off) is negative, so with top -20 and
     * paddingPx 30 the top padding becomes 10. If paddingPx is not larger than the metric, the
     * padding is left unchanged.
     */
    public static void setFontTopPadding(TextView textView, int paddingPx) {
        if (paddingPx < 0) {
            throw new IllegalArgumentException();
        } else if (Build.VERSION.SDK_INT < 28) {
            boolean includeFontPadding = textView.getIncludeFontPadding();
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int top = includeFontPadding ? fontMetricsInt.top : fontMetricsInt.ascent;
            if (paddingPx > Math.abs(top)) {
                textView.setPadding(textView.getPaddingLeft(), paddingPx + top, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        } else {
            PlatformApi.setFirstBaselineToTopHeight(textView, paddingPx);
        }
    }

    /**
     * Works on every API level. Bottom (or descent) is positive, so with bottom 8 and paddingPx 30
     * the bottom padding becomes 22; values no larger than the metric leave the padding as it is.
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
     * getFontMetricsInt(null) returns the font's natural line spacing in pixels, and the
     * difference is added as extra spacing with multiplier 1. With a natural spacing of 19 and a
     * requested 24, 5 is added; a smaller request gives negative extra spacing.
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

    /**
     * The 32-byte digest is joined with no separator, prefix or postfix, each byte rendered by
     * FormatLambda(12). A limit of -1 means no truncation, so the "..." marker never appears.
     */
    public static String sha256Hex(byte[] encryptedData) throws IOException, NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encryptedData);
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return ArraysKt.joinToString(digest, (CharSequence) "", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", (Function1) new FormatLambda(12));
    }

    /**
     * A null object yields an empty map. Otherwise the LinkedHashMap keeps the order in which
     * keys() returns the keys, and each value is read with getString, so the map holds strings
     * only.
     */
    public static final Map jsonToMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return MapsKt.emptyMap();
        } else {
            Iterator keys = jsonObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
            Sequence keySequence = SequencesKt.asSequence(keys);
            final LinkedHashMap dest = new LinkedHashMap();

            for (Iterator it = keySequence.iterator(); it.hasNext();) {
                String key = (String) it.next();
                dest.put(key, jsonObject.getString(key));
            }
            return dest;
        }
    }

    public static final void applyEdgeToEdge(ComponentActivity activity, boolean isDark) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Transparent bars; dark icons on a light theme and light icons on a dark one.
        SystemBarStyle style = isDark
                ? SystemBarStyle.Companion.dark(0)
                : SystemBarStyle.Companion.light(0, 0);
        // The same style is passed for the status bar and the navigation bar.
        EdgeToEdge.enable(activity, style, style);
        // From API 29 the system may draw a contrast scrim behind the navigation bar; turning that
        // off keeps the bar transparent.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1 and returns the number of bytes written.
     * Neither stream is closed here, so the caller keeps ownership of both.
     */
    public static long copyStream(final InputStream inputStream, OutputStream outputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");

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
     * Only "uri" is required, and getString throws JSONException if it is absent. Missing "label"
     * or "kind" becomes an empty string, and a missing "info" object becomes an empty map through
     * jsonToMap.
     */
    public static Endpoint parseNodeInfo(JSONObject json) throws JSONException {
        String uri = json.getString("uri");
        Intrinsics.checkNotNullExpressionValue(uri, "getString(...)");
        String label = json.optString("label");
        Intrinsics.checkNotNullExpressionValue(label, "optString(...)");
        String type = json.optString("kind");
        Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
        Map stringMap = jsonToMap(json.optJSONObject("info"));
        return new Endpoint(uri, label, type, stringMap);
    }

    /**
     * Shifts the stored code up by one (0 to 1, 1 to 2); any other input throws
     * IllegalArgumentException.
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

    /**
     * Maps 0 through 4 to 1 through 5, and 5 to 6 only on API 30 or later.
     */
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
                // When the SDK check fails, execution falls through into the default branch and
                // throws.
                if (Build.VERSION.SDK_INT >= 30) {
                    return 6;
                }
                // below API 30 this value is not supported
            default:
                throw new IllegalArgumentException(StringFormatter.concat(value, "Could not convert ", " to NetworkType"));
        }
    }

    /**
     * Same shift-by-one scheme as toBackoffPolicy, with two accepted inputs.
     */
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
     * Maps 0 through 5 to 1 through 6; anything outside that range throws.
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
        // 0x8000 is 32768, so 32783 gives true and 15 gives false.
        return (value & 0x8000) != 0;
    }

    /**
     * Returns true for 0, 15, 255 and 33023. For 32768 it returns true only from API 30, and for
     * 32783 true on every API level except 28 and 29. Any other code returns false.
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

    public static final boolean isDarkTheme(Composer composer) {
        // Masks uiMode with 48 (Configuration.UI_MODE_NIGHT_MASK) and compares the result with 32
        // (UI_MODE_NIGHT_YES). Because it reads a composition local, it must be called during
        // composition.
        return (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
    }

    public static RepoIndex openRepository(BlobStorage storage, byte[] password) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        // Each entry under "keys" is a JSON key file, and they are tried in the order that list
        // returns them.
        Iterator keysIterator = storage.list("keys").iterator();

        while (keysIterator.hasNext()) {
            byte[] keyBytes = storage.readBlob("keys/" + ((String) keysIterator.next()));
            String keyJsonString = new String(keyBytes, Charsets.UTF_8);
            JSONObject keyConfig = new JSONObject(keyJsonString);

            // Only scrypt is accepted, and any other kdf aborts the whole search instead of
            // skipping to the next key file.
            if (!Intrinsics.areEqual(keyConfig.getString("kdf"), "scrypt")) {
                throw new IllegalArgumentException(StringFormatter.concat("unsupported key derivation ", keyConfig.getString("kdf")).toString());
            }

            int keysVersion = IxdetecKeys.VERSION;
            byte[] saltBytes = CoreHelpers.fromBase64(keyConfig.getString("salt"));
            // The scrypt cost parameters N, r and p, along with the salt, come from the key file,
            // so each key file can use its own settings.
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
                String dataJsonString = new String(decryptedData, Charsets.UTF_8);
                JSONObject dataJson = new JSONObject(dataJsonString);

                // The decrypted payload carries the encryption key and, under "mac", the two MAC
                // parts "k" and "r" that make up the repository keys.
                JSONObject macJson = dataJson.getJSONObject("mac");
                byte[] encryptKey = CoreHelpers.fromBase64(dataJson.getString("encrypt"));
                byte[] macKey = CoreHelpers.fromBase64(macJson.getString("k"));
                byte[] macRand = CoreHelpers.fromBase64(macJson.getString("r"));

                decryptedKeys = new IxdetecKeys(encryptKey, macKey, macRand);
            }

            if (decryptedKeys == null) {
                continue;
            }

            // Once a key file opens, the config blob must decrypt with its keys. A failure at this
            // point propagates and no further key files are tried.
            byte[] configData = decryptedKeys.decrypt(storage.readBlob("config"));
            String configString = new String(configData, Charsets.UTF_8);
            JSONObject configJson = new JSONObject(configString);

            int version = configJson.getInt("version");
            // Accepts only config versions 1 and 2.
            if (1 > version || version >= 3) {
                throw new IllegalArgumentException(StringFormatter.concat(configJson.getInt("version"),
                        "ixdetec repository version ", " is not supported").toString());
            }

            RepoIndex repository = new RepoIndex();
            repository.backend = storage;
            repository.cipher = decryptedKeys;
            repository.view = configJson;
            // The index map starts empty, so the caller fills it afterwards.
            repository.index = new HashMap<>();

            return repository;
        }

        // Reached when the keys listing is empty or no key file decrypts with the password.
        return null;
    }

    public static final Long optionalLong(String key, JSONObject json) throws JSONException {
        // An absent key and an explicit JSON null both give null. Any other value goes through
        // getLong, which throws JSONException if the value cannot be read as a long.
        if (!json.has(key) || json.isNull(key)) {
            return null;
        } else {
            return Long.valueOf(json.getLong(key));
        }
    }

    public static final String optionalString(String key, JSONObject json) throws JSONException {
        // An absent key and an explicit JSON null both give null rather than an empty string.
        // Otherwise getString converts the value to a string.
        if (!json.has(key) || json.isNull(key)) {
            return null;
        } else {
            return json.getString(key);
        }
    }

    public static final byte[] readFully(InputStream inputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // available() is only a size hint, so the buffer starts at 8192 or that hint, whichever is
        // larger, and grows as needed. The stream is read to the end but not closed.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, buffer);

        byte[] copied = buffer.toByteArray();
        Intrinsics.checkNotNullExpressionValue(copied, "toByteArray(...)");
        return copied;
    }
}
