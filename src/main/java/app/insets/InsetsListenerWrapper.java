package app.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener callback;
    public WindowInsetsCompat lastInsets;
    public final View view;

    public InsetsListenerWrapper(View view, OnApplyWindowInsetsListener callback) {
        this.view = view;
        this.callback = callback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat result;
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        // Insets equal to the previous ones still reach the callback, but they skip the lastInsets
        // update and the ViewCompat.requestApplyInsets call below.
        if (i < 30) {
            // Older platforms also hand the insets to the listener kept in the view's tag.
            ViewUtils.dispatchApplyWindowInsets(windowInsets, this.view);
            if (insets.equals(this.lastInsets)) {
                result = this.callback.onApplyWindowInsets(view, insets);
                return result.toWindowInsets();
            }
        }
        this.lastInsets = insets;
        result = this.callback.onApplyWindowInsets(view, insets);
        // From API 30 on, the ViewCompat.requestApplyInsets call is never made.
        if (i >= 30) {
            return result.toWindowInsets();
        }
        ViewCompat.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
