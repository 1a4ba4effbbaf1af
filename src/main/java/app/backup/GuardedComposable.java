/*
 * Restart lambda that calls DriveUtils.formatDriveDialog again with the owner, settings, tag,
 * enabled flag, click callback and content captured at construction. The Integer argument is
 * unboxed but not used. Instead, the stored changedBits, with the lowest bit forced on by OR 1,
 * are converted by updateChangedFlags and passed as the changed mask.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;
import volume.format.FsOption;

public final class GuardedComposable implements Function2 {
    public final DriveSummary owner;
    public final FsOption settings;
    public final String tag;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 content;
    /**
     * The changed mask from the original call, kept so the rerun passes the same per-parameter
     * flags.
     */
    public final int changedBits;

    public GuardedComposable(DriveSummary owner, FsOption settings, String tag, boolean enabled, Function1 onClick, Function0 content, int changedBits) {
        this.owner = owner;
        this.settings = settings;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        DriveSummary owner = this.owner;
        FsOption settings = this.settings;
        String tag = this.tag;
        boolean enabled = this.enabled;
        Function1 onClick = this.onClick;
        Function0 content = this.content;
        int changed = this.changedBits;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DriveUtils.formatDriveDialog(owner, settings, tag, enabled, onClick, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
