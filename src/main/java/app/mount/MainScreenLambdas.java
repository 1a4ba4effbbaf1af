package app.mount;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Labels of the buttons in MainActivity's dialogs (MainComposables, MainScreenContent2), each one
 * composable lambda built once and drawn in the button's row scope.
 */
public final class MainScreenLambdas implements Function3 {
    /** "eject_confirm" in the eject confirmation. */
    public static final Function3 ejectLabel = text(-1327413850, R.string.eject);
    /** "eject_busy_dismiss": the eject goes on waiting. */
    public static final Function3 ejectKeepWaitingLabel = text(1213096997, R.string.keep_waiting);
    /** "eject_busy_cancel": the eject is called off. */
    public static final Function3 ejectStopLabel = text(-1588466202, R.string.eject_cancel);
    /** "unmount_busy_dismiss": the unmount goes on waiting. */
    public static final Function3 unmountKeepWaitingLabel = text(-65011737, R.string.keep_waiting);
    /** "unmount_busy_cancel": the unmount is called off. */
    public static final Function3 unmountStopLabel = text(1458442728, R.string.unmount_cancel);
    /** "eject_keep_mounted" in the eject confirmation. */
    public static final Function3 keepMountedLabel = text(-1308069591, R.string.eject_keep_mounted);
    /** "usb_scan_continue" in the USB hint. */
    public static final Function3 scanLabel = text(215410602, R.string.usb_scan);
    /** "usb_scan_cancel" in the USB hint. */
    public static final Function3 cancelScanLabel = text(1738890795, R.string.cancel);
    /** "notifications_not_now" in the notification prompt. */
    public static final Function3 notNowLabel = text(-1032596308, R.string.not_now);

    public final int textRes;

    public MainScreenLambdas(int textRes) {
        this.textRes = textRes;
    }

    private static Function3 text(int key, int textRes) {
        return new ComposableLambdaImpl(key, false, new MainScreenLambdas(textRes));
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources_androidKt.stringResource(this.textRes, composer, 0);
            Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
        }
        return Unit.INSTANCE;
    }
}
