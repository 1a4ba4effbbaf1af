package app.backup;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Label of the unlock buttons of a drive's unlock form: kind 1 is the button that unlocks with the
 * saved password, kind 2 the one that unlocks with the typed password. Both say so once the
 * partition is already unlocked.
 */
public final class UnlockButtonContent implements Function3 {
    public final int kind;
    public final boolean alreadyUnlocked;

    public UnlockButtonContent(int kind, boolean alreadyUnlocked) {
        this.kind = kind;
        this.alreadyUnlocked = alreadyUnlocked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope Button = (RowScope) obj;
        Composer composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int label;
            if (this.alreadyUnlocked) {
                label = R.string.unlock_already;
            } else {
                label = this.kind == 1 ? R.string.unlock_with_saved : R.string.unlock_button;
            }
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
