/*
 * Each method hands its call to a composable in ExceptionDialogsKt, passing on the Composer and
 * the changed bit flags that Compose reads when deciding what to recompose. The labeled action is
 * the only one that drops an argument and masks those flags.
 */
package app.util;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.mount.DisconnectEvent;
import app.mount.DisconnectedDrive;

import kotlin.jvm.functions.Function0;

/**
 * The small composables of the backup and drive lists, as their callers invoke them (changed
 * flags last, except for the placeholder, whose caller passes them first).
 */
public final class ExceptionUtils {
    /**
     * The class holds only static forwarders, so no instance is ever created.
     */
    private ExceptionUtils() {
    }

    public static void showConfirmButton(Function0 onClick, Composer composer, int changed) {
        ExceptionDialogsKt.ConfirmButton(onClick, composer, changed);
    }

    public static void showCloseButton(Function0 onClick, Composer composer, int changed) {
        ExceptionDialogsKt.CloseButton(onClick, composer, changed);
    }

    /**
     * The second Function0 is not passed on, and only the low seven bits of changed reach the
     * callee, so 0x1ff arrives as 0x7f.
     */
    public static void showLabeledAction(String label, Function0 onClick, Function0 unused, Composer composer, int changed) {
        ExceptionDialogsKt.LabeledAction(label, onClick, composer, changed & 0x7f);
    }

    /**
     * changed comes first here but second in the callee's arguments.
     */
    public static void showPlaceholder(int changed, Composer composer) {
        ExceptionDialogsKt.Placeholder(composer, changed);
    }

    public static void showDisconnectEvent(DisconnectEvent event, Function0 onDismiss, Composer composer, int changed) {
        ExceptionDialogsKt.DisconnectEventCard(event, onDismiss, composer, changed);
    }

    public static void showDisconnectedDrive(DisconnectedDrive drive, Function0 onDismiss, Composer composer, int changed) {
        ExceptionDialogsKt.DisconnectedDriveCard(drive, onDismiss, composer, changed);
    }

    public static void showContent(int titleRes, Function0 onHeaderClick, List rows, Composer composer, int changed) {
        ExceptionDialogsKt.ContentSection(titleRes, onHeaderClick, rows, composer, changed);
    }
}
