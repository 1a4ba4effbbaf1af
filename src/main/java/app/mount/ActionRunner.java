/*
 * Wraps a one-argument action and a mounted drive as a no-argument callback, so the action can run
 * later without the drive being passed again. The classId chosen at construction picks what the
 * action receives: case 3 passes only the drive's driveId, and every other value passes the whole
 * drive.
 */
package app.mount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int classId;
    public final Function1 action;
    public final MountedDrive state;

    public ActionRunner(Function1 function1, MountedDrive mountedDrive, int classId) {
        this.classId = classId;
        this.action = function1;
        this.state = mountedDrive;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            case 3:
                // Only this case hands over driveId rather than the drive object, so an action
                // paired with classId 3 must accept that value.
                this.action.invoke(this.state.driveId);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.state);
                return Unit.INSTANCE;
        }
    }
}
