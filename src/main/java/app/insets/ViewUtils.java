/*
 * Static helpers over Android View: background tint getters and setters, elevation, stopping
 * nested scroll, and window-inset wiring. setInsetsCallback wraps an androidx insets listener in
 * an InsetsListenerWrapper. Given null, it instead restores the platform listener stored under the
 * tag_on_apply_window_listener tag. dispatchApplyWindowInsets forwards insets to the listener kept
 * in that tag.
 */
package app.insets;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.midefen.otgmaster.R;

public abstract class ViewUtils {
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        // Does nothing when no listener is stored in the tag.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * When insets.toWindowInsets() gives null, outLocalInsets is emptied and the same insets come back
     * unchanged.
     */
    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat insets, Rect outLocalInsets) {
        WindowInsets result = insets.toWindowInsets();
        if (result != null) {
            // computeSystemWindowInsets fills outLocalInsets with the part this view consumes and
            // returns the rest, which is wrapped back into WindowInsetsCompat for this view.
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(result, outLocalInsets), view);
        }
        outLocalInsets.setEmpty();
        return insets;
    }

    public static ColorStateList getTintList(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode getTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setInsetsCallback(View view, OnApplyWindowInsetsListener listener) {
        // Below API 30 the callback is also recorded in a view tag; the listener itself is set on
        // every version.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.view_tag_insets_callback, listener);
        }

        if (listener == null) {
            // null restores whatever platform listener the tag holds, and clears the listener
            // entirely when the tag is empty.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener));
        } else {
            view.setOnApplyWindowInsetsListener(new InsetsListenerWrapper(view, listener));
        }
    }

    public static void setTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static void setTintMode(View view, PorterDuff.Mode tintMode) {
        view.setBackgroundTintMode(tintMode);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
