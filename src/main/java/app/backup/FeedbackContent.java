package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.UriHandler;
import app.midefen.otgmaster.DonateSection;
import app.midefen.otgmaster.ThemeOptionsContentKt;
import app.mount.ThemeMode;
import app.usb.storage.UsbAccessMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content of a settings row or of the feedback form's send button, by kind: 5 the theme choices
 * (first: the change callback, second: the current ThemeMode), 6 the USB access choices (first:
 * the change callback, second: the current UsbAccessMode), 7 the donate link (first: the
 * UriHandler, second: the address), 8 the send button's label (as a button's content).
 */
public final class FeedbackContent implements Function3 {
    public final Object first;
    public final int kind;
    public final Object second;

    public FeedbackContent(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** Every kind is content of a scope: the settings rows' column (5 to 7), the button (8). */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            draw(composer);
        }
        return Unit.INSTANCE;
    }

    private void draw(Composer composer) {
        switch (this.kind) {
            case 5:
                ThemeOptionsContentKt.ThemeOptionsContent((Function1) this.first, (ThemeMode) this.second, composer, 0);
                break;
            case 6:
                BackupScreensKt.UsbAccessOptions((Function1) this.first, (UsbAccessMode) this.second, composer, 0);
                break;
            case 7:
                new DonateSection((UriHandler) this.first, (String) this.second).invoke(composer, 0);
                break;
            default:
                BackupScreensKt.FeedbackSendLabel(composer, 0);
                break;
        }
    }
}
