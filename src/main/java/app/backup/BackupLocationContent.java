package app.backup;

import app.drive.DriveUtils;

/**
 * Composable lambda body that forwards its captured fields to DriveUtils.labeledTextField.
 */
public final class BackupLocationContent implements r3.f_2 {
    public final boolean $encrypted;
    public final boolean $enabled;
    public final int $height;
    public final String $label;
    public final String $location;
    public final String $lock;
    public final r3.d_2 $onChange;
    public final String $path;
    public final int $width;

    public BackupLocationContent(String label, String path, String location, boolean enabled, String lock, boolean encrypted, r3.d_2 onChange, int width, int height) {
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
    public final Object l(Object composerArg, Object changedArg) {
        U.o_2 composer = (U.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // $width, not $height, feeds the flags argument, with its low bit forced on. $height goes
        // through as the final argument. changedArg is unboxed and discarded, but a null or
        // non-Integer value still throws.
        int iUpdateChangedFlags = U.b_2.D(this.$width | 1);
        DriveUtils.labeledTextField(this.$label, this.$path, this.$location, this.$enabled, this.$lock, this.$encrypted, this.$onChange, composer, iUpdateChangedFlags, this.$height);
        return d3.m_2.a;
    }
}
