package app.mount;

import androidx.compose.foundation.layout.FillElement;

import app.backup.BackupContentLambda;
import app.backup.BackupDialogContent3;
import app.backup.OptionContent;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scaffold body: builds the slot lambdas and lays them out in a box that fills the screen and uses
 * the scaffold's paddingValues.
 */
public final class ScaffoldContent implements r3.g {
    public final r3.a_2 onBack;
    public final U.Y_2 expandedState;
    public final U.Y_2 loadingState;
    public final int count;
    public final Set keys;
    public final List entries;
    public final boolean flag;
    public final Integer limit;
    public final r3.b_2 onSubmit;
    public final boolean showHeader;
    public final Map map;
    public final r3.f_2 onEdit;
    public final r3.d_2 onLayout;
    public final r3.f_2 onDelete;
    public final r3.f_2 onCopy;
    public final r3.g header;
    public final r3.h_2 bottomBar;
    public final r3.a_2 onClose;
    public final r3.f_2 onPick;
    public final List actions;
    public final v.C0_2 theme;
    public final boolean dark;

    public ScaffoldContent(r3.a_2 onBack, U.Y_2 expandedState, U.Y_2 loadingState, int count, Set keys, List entries, boolean flag, Integer limit, r3.b_2 onSubmit, boolean showHeader, Map map, r3.f_2 onEdit, r3.d_2 onLayout, r3.f_2 onDelete, r3.f_2 onCopy, r3.g header, r3.h_2 bottomBar, r3.a_2 onClose, r3.f_2 onPick, List actions, v.C0_2 theme, boolean dark) {
        this.onBack = onBack;
        this.expandedState = expandedState;
        this.loadingState = loadingState;
        this.count = count;
        this.keys = keys;
        this.entries = entries;
        this.flag = flag;
        this.limit = limit;
        this.onSubmit = onSubmit;
        this.showHeader = showHeader;
        this.map = map;
        this.onEdit = onEdit;
        this.onLayout = onLayout;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.header = header;
        this.bottomBar = bottomBar;
        this.onClose = onClose;
        this.onPick = onPick;
        this.actions = actions;
        this.theme = theme;
        this.dark = dark;
    }


    @Override
    public final Object k(Object paddingArg, Object composerArg, Object changedArg) {
        B.r0_2 values = (B.r0_2) paddingArg;
        U.o_2 composer = (U.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        s3.k.e(values, "paddingValues");
        // If bit 6 is clear, the padding's change state is worked out here (4 changed, 2 same).
        // The body is skipped only when the result masked by 19 is 18 and the composer allows
        // skipping.
        if ((((intValue & 6) == 0 ? intValue | (composer.g(values) ? 4 : 2) : intValue) & 19) == 18 && composer.C()) {
            composer.S();
        } else {
            r3.a_2 provider = this.onBack;
            c0.f_2 btn = c0.l_2.d(-942815402, new OptionContent(provider, 11), composer);
            U.Y_2 state = this.expandedState;
            c0.f_2 cont = c0.l_2.d(-1263783007, new BackupDialogContent3(state, 15), composer);
            r3.g header = this.header;
            r3.h_2 bottomBar = this.bottomBar;
            U.Y_2 loadingState = this.loadingState;
            int count = this.count;
            Set keys = this.keys;
            List entries = this.entries;
            boolean flag = this.flag;
            Integer limit = this.limit;
            r3.b_2 onSubmit = this.onSubmit;
            boolean showHeader = this.showHeader;
            Map map = this.map;
            r3.f_2 onEdit = this.onEdit;
            r3.d_2 onLayout = this.onLayout;
            r3.f_2 onDelete = this.onDelete;
            r3.f_2 onCopy = this.onCopy;
            // The names here differ from the receiver's: loadingState becomes visibleState, count
            // selectedIndex, keys selectedKeys, entries items, flag enabled, limit maxItems,
            // onSubmit onFilter, showHeader readOnly, map options, onEdit onConfirm, onLayout
            // onChange, onDelete onCancel, onCopy onRetry, header content and bottomBar footer.
            // The positional order must be kept.
            c0.f_2 result = c0.l_2.d(820572438, new DriveListContent2(loadingState, count, keys, entries, flag, limit, onSubmit, showHeader, map, onEdit, onLayout, onDelete, onCopy, header, bottomBar), composer);
            r3.a_2 onClose = this.onClose;
            r3.f_2 onPick = this.onPick;
            List actions = this.actions;
            c0.f_2 listener = c0.l_2.d(2079842891, new BackupContentLambda(onClose, onPick, actions), composer);
            FillElement modifier = androidx.compose.foundation.layout.c_2.c;
            composer.Y(-108879960);
            // DueBackups(19) is made only on first composition and reused afterwards, so the
            // semantics lambda keeps one identity.
            Object next = composer.M();
            if (next == U.k.a) {
                next = new DueBackups(19);
                composer.j0(next);
            }
            r3.d_2 semantics = (r3.d_2) next;
            composer.p(false);
            g0.r_2 wrapContent = androidx.compose.foundation.layout.b_2.g(N0.k.a(modifier, false, semantics), values);
            E0.h_2 bottomStart = B.O0_2.a;
            g0.r_2 paddedContent = g0.a_2.b(wrapContent, new B.M0_2(0, values));
            v.C0_2 theme = this.theme;
            boolean dark = this.dark;
            B.d_2.a(paddedContent, null, false, c0.l_2.d(1023250979, new BoxConstraintsContent(theme, btn, result, dark, cont, listener), composer), composer, 3072);
        }
        return d3.m_2.a;
    }
}
