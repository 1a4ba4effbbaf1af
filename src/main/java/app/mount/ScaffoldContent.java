/*
 * Composable body that receives PaddingValues and builds the screen's parts as remembered
 * composable lambdas. The parts come from OptionContent over onBack, BackupDialogContent3 over
 * expandedState, DriveListContent2 for the drive card, and BackupContentLambda over onClose,
 * onPick and actions. A full-size box gets a remembered semantics lambda and the given padding,
 * and consumes the same values as insets. BoxWithConstraints then passes the parts, together with
 * theme and dark, to ResponsiveLayout. The fifteen values from loadingState through bottomBar go
 * to DriveListContent2 in its constructor order.
 */
package app.mount;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

import app.backup.BackupContentLambda;
import app.backup.BackupDialogContent3;
import app.backup.OptionContent;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScaffoldContent implements Function3 {
    public final Function0 onBack;
    public final MutableState expandedState;
    public final MutableState loadingState;
    public final int count;
    public final Set keys;
    public final List entries;
    public final boolean flag;
    public final Integer limit;
    public final Function10 onSubmit;
    public final boolean showHeader;
    public final Map map;
    public final Function2 onEdit;
    public final Function1 onLayout;
    public final Function2 onDelete;
    public final Function2 onCopy;
    public final Function3 header;
    public final Function4 bottomBar;
    public final Function0 onClose;
    public final Function2 onPick;
    public final List actions;
    /**
     * A ScrollState that is forwarded unchanged to ResponsiveLayout.
     */
    public final ScrollState theme;
    public final boolean dark;

    public ScaffoldContent(Function0 onBack, MutableState expandedState, MutableState loadingState, int count, Set keys, List entries, boolean flag, Integer limit, Function10 onSubmit, boolean showHeader, Map map, Function2 onEdit, Function1 onLayout, Function2 onDelete, Function2 onCopy, Function3 header, Function4 bottomBar, Function0 onClose, Function2 onPick, List actions, ScrollState theme, boolean dark) {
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
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues values = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(values, "paddingValues");
        // If the padding's change bits (mask 6) are unset, they are filled from composer.changed:
        // 4 if the padding differs, 2 if not. The body is skipped only when the result masked with
        // 19 equals 18 and skipping is allowed. Example: with 16 and unchanged padding, 16|2 gives
        // 18, so the body is skipped. With changed padding, 16|4 gives 20, and 20&19 gives 16, so
        // the body runs.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(values) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 provider = this.onBack;
            ComposableLambda btn = ComposableLambdaKt.rememberComposableLambda(-942815402, true, new OptionContent(provider, 11), composer, 0);
            MutableState state = this.expandedState;
            ComposableLambda cont = ComposableLambdaKt.rememberComposableLambda(-1263783007, true, new BackupDialogContent3(state, 15), composer, 0);
            Function3 header = this.header;
            Function4 bottomBar = this.bottomBar;
            MutableState loadingState = this.loadingState;
            int count = this.count;
            Set keys = this.keys;
            List entries = this.entries;
            boolean flag = this.flag;
            Integer limit = this.limit;
            Function10 onSubmit = this.onSubmit;
            boolean showHeader = this.showHeader;
            Map map = this.map;
            Function2 onEdit = this.onEdit;
            Function1 onLayout = this.onLayout;
            Function2 onDelete = this.onDelete;
            Function2 onCopy = this.onCopy;
            // The values map by position. loadingState becomes visibleState, count becomes
            // selectedIndex, onSubmit becomes onFilter, showHeader becomes readOnly, onEdit
            // becomes onConfirm, onLayout becomes onChange, onDelete becomes onCancel, onCopy
            // becomes onRetry, header becomes content, and bottomBar becomes footer.
            ComposableLambda result = ComposableLambdaKt.rememberComposableLambda(820572438, true, new DriveListContent2(loadingState, count, keys, entries, flag, limit, onSubmit, showHeader, map, onEdit, onLayout, onDelete, onCopy, header, bottomBar), composer, 0);
            Function0 onClose = this.onClose;
            Function2 onPick = this.onPick;
            List actions = this.actions;
            ComposableLambda listener = ComposableLambdaKt.rememberComposableLambda(2079842891, true, new BackupContentLambda(onClose, onPick, actions), composer, 0);
            // The modifier is built in this order: full size, then semantics, then padding from
            // the given values, then those same values consumed as window insets, so descendants
            // do not pad for them again.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            composer.startReplaceGroup(-108879960);
            // SemanticsLambda(19) is made only on first composition and reused afterwards, so the
            // semantics lambda keeps one identity.
            Object next = composer.rememberedValue();
            if (next == Composer.Companion.getEmpty()) {
                next = new SemanticsLambda(19);
                composer.updateRememberedValue(next);
            }
            Function1 semantics = (Function1) next;
            composer.endReplaceGroup();
            Modifier wrapContent = PaddingKt.padding(SemanticsModifierKt.semantics(modifier, false, semantics), values);
            ProvidableModifierLocal bottomStart = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
            Modifier paddedContent = WindowInsetsPaddingKt.consumeWindowInsets(wrapContent, values);
            ScrollState theme = this.theme;
            boolean dark = this.dark;
            // ResponsiveLayout receives theme, btn, result, dark, cont and listener in that order,
            // inside the constraints scope of BoxWithConstraints.
            BoxWithConstraintsKt.BoxWithConstraints(paddedContent, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(1023250979, true, new ResponsiveLayout(theme, btn, result, dark, cont, listener), composer, 0), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
