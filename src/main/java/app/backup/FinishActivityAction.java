package app.backup;

import app.midefen.otgmaster.ui.BackupsActivity;

public final class FinishActivityAction implements r3.a_2 {
    public final int variant;
    public final BackupsActivity $activity;

    public FinishActivityAction(BackupsActivity backupsActivity, int variant) {
        this.variant = variant;
        this.$activity = backupsActivity;
    }

    @Override
    public final Object c() {
        // Both branches finish the activity and return the same unit value, so variant never
        // changes the outcome.
        switch (this.variant) {
            case 0:
                this.$activity.finish();
                return d3.m_2.a;
            default:
                this.$activity.finish();
                return d3.m_2.a;
        }
    }
}
