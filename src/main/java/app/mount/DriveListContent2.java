package app.mount;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper that puts a full-width DriveCard inside R.t1_2.c. All fifteen values pass through
 * unchanged, in the order DriveCard takes them.
 */
public final class DriveListContent2 implements r3.f_2 {
    public final int selectedIndex;
    public final Set selectedKeys;
    public final List items;
    public final boolean enabled;
    public final Integer maxItems;
    public final r3.b_2 onFilter;
    public final boolean readOnly;
    public final Map options;
    public final r3.f_2 onConfirm;
    public final r3.d_2 onChange;
    public final r3.f_2 onCancel;
    public final r3.f_2 onRetry;
    public final r3.g content;
    public final r3.h_2 footer;
    public final U.Y_2 visibleState;

    public DriveListContent2(U.Y_2 visibleState, int selectedIndex, Set selectedKeys, List items, boolean enabled, Integer maxItems, r3.b_2 onFilter, boolean readOnly, Map options, r3.f_2 onConfirm, r3.d_2 onChange, r3.f_2 onCancel, r3.f_2 onRetry, r3.g content, r3.h_2 footer) {
        this.visibleState = visibleState;
        this.selectedIndex = selectedIndex;
        this.selectedKeys = selectedKeys;
        this.items = items;
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.onFilter = onFilter;
        this.readOnly = readOnly;
        this.options = options;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.content = content;
        this.footer = footer;
    }


    @Override
    public final Object l(Object composerArg, Object changed) {
        U.o_2 composer = (U.o_2) composerArg;
        int intValue = ((Number) changed).intValue();
        // When the change bits give 2 and skipping is allowed, the earlier output is reused and no
        // DriveCard is built.
        if ((intValue & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            g0.r_2 fillModifier = androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0F);
            R.t1_2.c(fillModifier, null, null, null, null, c0.l_2.d(1893037960, new DriveCard(this.visibleState, this.selectedIndex, this.selectedKeys, this.items, this.enabled, this.maxItems, this.onFilter, this.readOnly, this.options, this.onConfirm, this.onChange, this.onCancel, this.onRetry, this.content, this.footer), composer), composer, 196614, 30);
        }
        return d3.m_2.a;
    }
}
