/*
 * Supplies the inside of a button as one Function3 whose fixed kind picks one of four bodies, each
 * driven by the same state. Kind 0 and the default branch show a count taken from a List's size,
 * and kind 2 shows a Set's size. Kind 1 shows an 18-size spinner while the Boolean state is true
 * and a fixed text label otherwise. Every body casts its three arguments, rejects a null scope,
 * may skip drawing, and returns Unit.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;

import java.util.List;
import java.util.Set;

public final class CountLabelContent implements Function3 {
    /**
     * Set at construction and final, so one instance always draws the same body; 0, 1 and 2 have
     * their own cases and every other value takes the default case.
     */
    public final int kind;
    /**
     * Its value must be a List for kind 0 and the default case, a Boolean for kind 1 and a Set for
     * kind 2, or the casts in invoke throw ClassCastException.
     */
    public final MutableState state;

    public CountLabelContent(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object unit = Unit.INSTANCE;
        State stateHolder = this.state;
        switch (this.kind) {
            case 0:
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Throws NullPointerException naming the receiver if the scope is null, before
                // anything is drawn.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Drawing is skipped only when the changed bits masked with 17 equal 16 and
                // composer.getSkipping() is true.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The list size is the single format argument of the string, so an empty list
                    // is shown as 0.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690024, new Object[]{((List) stateHolder.getValue()).size()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3456, 118782);
                }
                return unit;
            case 1:
                RowScope buttonScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if ((Boolean) stateHolder.getValue()) {
                    composer2.startReplaceGroup(-1098110689);
                    Modifier sizeModifier = (Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", Modifier.Companion, 18f);
                    composer2.startReplaceGroup(-1098108943);
                    // The SemanticsDispatcher is built only when composer.rememberedValue() returns Composer.Companion.getEmpty(). Any other
                    // stored value is used as is, so the lambda is not rebuilt on every pass.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SemanticsDispatcher(5);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    // The remembered lambda becomes the semantics of the 18-size modifier, and the
                    // spinner is drawn with a stroke width of 2.
                    Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", SemanticsModifierKt.semantics(sizeModifier, false, (Function1) remembered), 0L, 2f, 0L, 0, composer2, 384, 26);
                    composer2.endReplaceGroup();
                } else {
                    // The two branches use different group keys, and each is closed by its own
                    // composer.endReplaceGroup().
                    composer2.startReplaceGroup(318445519);
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689637, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 0, 3456, 118782);
                    composer2.endReplaceGroup();
                }
                return unit;
            case 2:
                RowScope buttonScope3 = (RowScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$Button");
                if ((changed3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Set cached = FileThumbnails.imageExtensions;
                    // The count comes from the Set held in state, not from FileThumbnails.imageExtensions.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690012, new Object[]{((Set) stateHolder.getValue()).size()}, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            // Reached for any kind other than 0, 1 and 2; it uses the same string and List count
            // as kind 0 but checks a Button receiver and passes different trailing Text arguments.
            default:
                RowScope buttonScope4 = (RowScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$Button");
                if ((changed4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690024, new Object[]{((List) stateHolder.getValue()).size()}, composer4, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
        }
    }
}
