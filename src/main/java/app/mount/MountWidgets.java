/*
 * Static Java entry points that pass the banner and first-start prompt calls, with the composer
 * and changed bits, straight on to the composables in MountScreenParts.
 */
package app.mount;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The main screen's message banner and first-start prompt (DriveUtils.mainScreen). */
public final class MountWidgets {
    private MountWidgets() {
    }

    public static void messageBanner(String message, boolean flag, Function1 onDismiss, Modifier modifier, Composer composer, int changed) {
        MountScreenPartsKt.MessageBanner(message, flag, onDismiss, modifier, composer, changed);
    }

    /** offset is the packed Offset value. */
    public static void startPrompt(long offset, Function0 onClose, Function0 onAction, Composer composer, int changed) {
        // Offset is a Kotlin value class packed into a long, so on the JVM StartPrompt takes the
        // long as given here.
        MountScreenPartsKt.StartPrompt(offset, onClose, onAction, composer, changed);
    }
}
