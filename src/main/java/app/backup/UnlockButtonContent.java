/*
 * Button-label lambda that picks one of three string resources from the two flags fixed at
 * construction and draws the chosen string as text with default styling.
 */
package app.backup;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the unlock form's buttons: variant 1 unlocks with the saved password, any other
 * variant with what was typed; a volume already unlocked shows "Unlocked" instead.
 */
public final class UnlockButtonContent implements Function3 {
    public final int variant;
    public final boolean unlocked;

    public UnlockButtonContent(int variant, boolean unlocked) {
        this.variant = variant;
        this.unlocked = unlocked;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0x11 masks the scope's changed bits together with the force bit; when the result is 16
        // and the composer is skipping, the label stays as it was.
        if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // unlocked takes precedence over variant. For example, variant 1 with unlocked true
            // shows unlock_done, variant 1 locked shows unlock_with_saved, and variant 2 locked
            // shows unlock_mount.
            int textRes = this.unlocked ? R.string.unlock_done : this.variant == 1 ? R.string.unlock_with_saved : R.string.unlock_mount;
            String text = StringResources_androidKt.stringResource(textRes, composer, 0);
            // Mask 0x1FFFE lets every parameter after the text default, the style included, so the
            // null and zero arguments take no effect.
            Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
        }
        return Unit.INSTANCE;
    }
}
