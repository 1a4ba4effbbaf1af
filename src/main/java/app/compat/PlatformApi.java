/*
 * Thin wrappers that each forward one call to a platform API, so callers such as
 * CoreHelpers.getMainThreadExecutor can guard them with an SDK_INT check before reaching newer
 * framework methods. Icon parameters are typed Object and cast inside, so passing anything other
 * than an Icon throws ClassCastException.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.concurrent.Executor;

public abstract class PlatformApi {

    /**
     * Handler.createAsync returns a handler whose messages are asynchronous, so they are not held
     * back by synchronization barriers.
     */
    public static Handler createAsyncHandler(Looper loop) {
        return Handler.createAsync(loop);
    }

    /**
     * Identical to createAsyncHandler.
     */
    public static Handler createAsyncHandlerFallback(Looper loop) {
        return Handler.createAsync(loop);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * getResId and getResPackage apply to resource-backed icons, and getIconUri applies to
     * URI-backed ones.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView view) {
        return view.getTextMetricsParams();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
