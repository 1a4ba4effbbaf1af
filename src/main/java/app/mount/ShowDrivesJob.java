package app.mount;

import app.backup.StorageTab;

import java.util.List;

import kotlin.Unit;

public final class ShowDrivesJob extends j3.i_2 implements r3.f_2 {
    public final int $nonOtgCount;
    public final List $usbtree;
    public final U.Y_2 $selectedMode;
    public final U.Y_2 $refreshTrigger;

    public ShowDrivesJob(int i, List list, U.Y_2 mutableState, U.Y_2 mutableState2, h3.d_2 continuation) {
        super(2, continuation);
        this.$nonOtgCount = i;
        this.$usbtree = list;
        this.$selectedMode = mutableState;
        this.$refreshTrigger = mutableState2;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        C3.x_2 scope = (C3.x_2) p1;
        ShowDrivesJob showDrivesJob = (ShowDrivesJob) m((h3.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        showDrivesJob.o(unit);
        return unit;
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        return new ShowDrivesJob(this.$nonOtgCount, this.$usbtree, this.$selectedMode, this.$refreshTrigger, completion);
    }

    /**
     * Switches to the drives tab and raises the refresh flag only when the non-OTG count is
     * positive and the tree is non-empty. Otherwise nothing changes.
     */
    @Override
    public final Object o(Object obj) {
        x0.c_2.D0(obj);
        if (this.$nonOtgCount > 0 && !this.$usbtree.isEmpty()) {
            StorageTab mode = StorageTab.DRIVES;
            float f = DriveScreenKt.maxContentWidth;
            this.$selectedMode.setValue(mode);
            DriveScreenKt.setBooleanState(this.$refreshTrigger, true);
        }
        return Unit.INSTANCE;
    }
}
