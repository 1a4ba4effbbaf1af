/*
 * Closes the given BackupsActivity when invoked. Both the variant 0 branch and the default branch
 * call finish on it and return Unit, so every variant value behaves the same.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.midefen.otgmaster.ui.BackupsActivity;

public final class FinishActivityAction implements Function0 {
    public final int variant;
    public final BackupsActivity $activity;

    public FinishActivityAction(BackupsActivity backupsActivity, int variant) {
        this.variant = variant;
        this.$activity = backupsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$activity.finish();
                return Unit.INSTANCE;
            default:
                this.$activity.finish();
                return Unit.INSTANCE;
        }
    }
}
