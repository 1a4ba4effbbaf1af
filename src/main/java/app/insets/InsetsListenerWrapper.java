package app.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

import app.insets.G_2;
import app.insets.i0_2;
import app.insets.m_2;
import app.insets.x_2;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final m_2 callback;
    public i0_2 lastInsets;
    public final View view;

    public InsetsListenerWrapper(View view, m_2 callback) {
        this.view = view;
        this.callback = callback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        i0_2 result;
        i0_2 insets = i0_2.c(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        // Insets equal to the previous ones still reach the callback, but they skip the lastInsets
        // update and the x_2.c call below.
        if (i < 30) {
            // Older platforms also hand the insets to the listener kept in the view's tag.
            ViewUtils.dispatchApplyWindowInsets(windowInsets, this.view);
            if (insets.equals(this.lastInsets)) {
                result = this.callback.a(view, insets);
                return result.b();
            }
        }
        this.lastInsets = insets;
        result = this.callback.a(view, insets);
        // From API 30 on, the x_2.c call is never made.
        if (i >= 30) {
            return result.b();
        }
        WeakHashMap viewTags = G_2.a;
        x_2.c(view);
        return result.b();
    }
}
