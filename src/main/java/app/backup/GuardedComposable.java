package app.backup;

import app.drive.DriveUtils;
import volume.format.FsOption;

/**
 * Replays formatDriveDialog with the captured arguments. The composer comes from the caller, and
 * the integer argument is only cast.
 */
public final class GuardedComposable implements r3.f_2 {
    public final DriveSummary owner;
    public final FsOption settings;
    public final String tag;
    public final boolean enabled;
    public final r3.d_2 onClick;
    public final r3.a_2 content;
    public final int changedBits;

    public GuardedComposable(DriveSummary owner, FsOption settings, String tag, boolean enabled, r3.d_2 onClick, r3.a_2 content, int changedBits) {
        this.owner = owner;
        this.settings = settings;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        U.o_2 composer = (U.o_2) object0;
        ((Integer) object1).intValue();
        DriveSummary owner = this.owner;
        FsOption settings = this.settings;
        String tag = this.tag;
        boolean enabled = this.enabled;
        r3.d_2 onClick = this.onClick;
        r3.a_2 content = this.content;
        int changed = this.changedBits;
        // Bit 0 is forced on whatever changedBits held: 6 becomes 7, and 7 stays 7.
        int changedFlags = U.b_2.D(changed | 1);
        DriveUtils.formatDriveDialog(owner, settings, tag, enabled, onClick, content, composer, changedFlags);
        return d3.m_2.a;
    }
}
