package app.mount;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;


public final class StatusLabel implements Function2 {
    public final boolean isMounted;
    public final boolean isConnecting;
    public final boolean isError;


    public StatusLabel(boolean isMounted, boolean isConnecting, boolean isError) {
        this.isMounted = isMounted;
        this.isConnecting = isConnecting;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The label is skipped through composer.skipToGroupEnd() only when the low two flag bits equal 2 and
        // composer.getSkipping() is true.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The password field's label: BitLocker, then APFS, then a plain password (LUKS,
            // ELROVIA), else the PrivoLia password that may come with keyfiles.
            int i_res = this.isMounted ? 2131689799 : this.isConnecting ? 2131689798 : this.isError ? 2131689802 : 2131689805;
            String stringResource = StringResources_androidKt.stringResource(i_res, composer, 0);
            Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
