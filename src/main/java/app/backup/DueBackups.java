/*
 * Renders one of four argument-free composables, chosen by kind, when called in the (composer,
 * changed) form. Each callee takes the flags first and the composer second, with the flags taken
 * from $width with bit 0 set. A null changedArg throws before any branch runs.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.ui.ComposeHelpers;
import app.util.ExceptionUtils;

public final class DueBackups implements Function2 {
    // Selects which composable this shared lambda class renders.
    public final int kind;
    public final int $width;

    public DueBackups(int width, int kind) {
        this.kind = kind;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kinds 2 and 3 both render DevicePickerContent, and any kind outside 0 to 3 renders
        // ExceptionUtils.showPlaceholder.
        switch (i) {
            case 0:
                // Here the flags come before the composer, unlike the other lambdas in this
                // package, which pass the composer first.
                BackupActions.showReadyJobs(RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), composer);
                break;
            case 1:
                ComposeHelpers.StorageScreen(RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), composer);
                break;
            case 2:
                ComposeHelpers.DevicePickerContent(RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), composer);
                break;
            case 3:
                ComposeHelpers.DevicePickerContent(RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), composer);
                break;
            default:
                ExceptionUtils.showPlaceholder(RecomposeScopeImplKt.updateChangedFlags(this.$width | 1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
