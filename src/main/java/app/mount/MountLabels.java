/*
 * Shows a fixed string resource as the field label of a picker. Each instance keeps one resource
 * id, and the four static lambdas wrap one instance each, built once when the class loads. Compose
 * calls invoke with the composer and the changed bits; invoke either skips or looks up the string
 * and draws it as material3 Text.
 */
package app.mount;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Field labels of the unlock form's pickers: the device and partition boxes (DropdownMenuContent)
 * and the cipher and key-derivation boxes (ExposedDropdownContent). Each label is one shared
 * composable lambda that shows its string resource.
 */
public final class MountLabels implements Function2 {
    /**
     * The first argument is the lambda's composition key and the second is ComposableLambdaImpl's
     * tracked flag, here off; each picker that uses one of these labels reuses the same object.
     */
    public static final Function2 DEVICE_LABEL = new ComposableLambdaImpl(-1503254721, false, new MountLabels(R.string.backup_device));
    public static final Function2 VOLUME_LABEL = new ComposableLambdaImpl(1924357094, false, new MountLabels(R.string.picker_partition));
    public static final Function2 CIPHER_LABEL = new ComposableLambdaImpl(-688103562, false, new MountLabels(R.string.encrypt_cipher));
    public static final Function2 KDF_LABEL = new ComposableLambdaImpl(1410285913, false, new MountLabels(R.string.encrypt_kdf));

    public final int textRes;

    public MountLabels(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of changed are checked. When they equal 2 and the composer is
        // skipping, the group is skipped and the text already drawn stays; for example, 2 skips,
        // while 0 or 3 redraws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is read on each redraw, so it follows the current configuration.
            String text = StringResources_androidKt.stringResource(this.textRes, composer, 0);
            Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
        }
        return Unit.INSTANCE;
    }
}
