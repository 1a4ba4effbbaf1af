package app.compat;

import C3.p_2;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.text.StringFormatter;
import app.util.Hashes;
import app.work.WorkStateMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;

import s3.k;

import w1.i_2;

/**
 * Parts of the shrinker's grab-bag class AppUtils that nothing calls and that can't reach their
 * library: copies of package-private or internal androidx code (ViewCompat's unhandled key events,
 * KeyEventDispatcher, TextViewCompat's action-mode wrapper, PrecomputedTextCompat params,
 * PermissionChecker, Compose RoundRect helpers, WorkManager type converters) and classes the
 * shrinker renamed that could not be identified (c2.c_2, i1.e_2, r1.a_2). Kept as they were, out
 * of the build (see README).
 */
public abstract class AppUtilsLeftOut {

    public static Field dialogKeyListenerField;
    public static boolean dialogKeyListenerLookupDone;

    public static Method onMenuKeyEventMethod;
    public static boolean menuKeyLookupDone;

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
     * Uniform means the first corner's x and y radii are equal and all four corners hold the same
     * packed pair.
     */
    public static final boolean isUniformRadius(m0.d_2 roundedRect) {
        long radiusX = roundedRect.e;
        return (radiusX >>> 32) == (radiusX & 4294967295L) && radiusX == roundedRect.f && radiusX == roundedRect.g && radiusX == roundedRect.h;
    }
}
