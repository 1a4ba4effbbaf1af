/*
 * Wraps DriveUtils.labeledTextField as a (composer, changed) function, giving it the captured
 * label, path, location, lock and flags, the $onChange callback and two int values. A null
 * changedArg throws when it is unboxed.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.drive.DriveUtils;

public final class BackupLocationContent implements Function2 {
    public final boolean $encrypted;
    public final boolean $enabled;
    /**
     * Passed unmodified as the final argument, while $width alone feeds the changed flags.
     */
    public final int $height;
    public final String $label;
    public final String $location;
    public final String $lock;
    public final Function1 $onChange;
    public final String $path;
    /**
     * ORed with 1 before updateChangedFlags, so 0 becomes 1.
     */
    public final int $width;

    public BackupLocationContent(String label, String path, String location, boolean enabled, String lock, boolean encrypted, Function1 onChange, int width, int height) {
        this.$label = label;
        this.$path = path;
        this.$location = location;
        this.$enabled = enabled;
        this.$lock = lock;
        this.$encrypted = encrypted;
        this.$onChange = onChange;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$width | 1);
        DriveUtils.labeledTextField(this.$label, this.$path, this.$location, this.$enabled, this.$lock, this.$encrypted, this.$onChange, composer, iUpdateChangedFlags, this.$height);
        return Unit.INSTANCE;
    }
}
