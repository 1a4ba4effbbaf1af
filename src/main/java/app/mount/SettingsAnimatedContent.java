/*
 * Draws the settings panel as a full-height, fixed-width Material surface whose content is a
 * SettingsContent built from fifteen values held by this object. Each call builds a new
 * SettingsContent with the same values in the same order. It hands that object to
 * rememberComposableLambda, which keeps one lambda under its fixed key and gives it the new body.
 * The AnimatedVisibility scope and the change flags are not read.
 */
package app.mount;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import app.interop.Mangled;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import app.usb.storage.UsbAccessMode;

public final class SettingsAnimatedContent implements Function3 {
    /**
     * onDismiss reaches the header's close button in SettingsContent.
     */
    public final Function0 onDismiss;
    public final ThemeMode settings;
    /**
     * The booleans and the access mode are fixed at construction, so a changed setting needs a new
     * instance.
     */
    public final boolean autoMount;
    public final UsbAccessMode usbAccess;
    public final boolean readOnly;
    public final boolean backups;
    /**
     * versionName and buildInfo are both handed on to the version row's content.
     */
    public final String versionName;
    public final Function1 onThemeChange;
    public final Function0 onAutoMountClick;
    public final Function1 onAutoMountChange;
    public final Function1 onUsbAccessChange;
    public final Function1 onReadOnlyChange;
    public final Function1 onBackupsChange;
    public final Function2 versionAction;
    public final String buildInfo;


    public SettingsAnimatedContent(Function0 onDismiss,
                                   ThemeMode settings,
                                   boolean autoMount,
                                   UsbAccessMode usbAccess,
                                   boolean readOnly,
                                   boolean backups,
                                   String versionName,
                                   Function1 onThemeChange,
                                   Function0 onAutoMountClick,
                                   Function1 onAutoMountChange,
                                   Function1 onUsbAccessChange,
                                   Function1 onReadOnlyChange,
                                   Function1 onBackupsChange,
                                   Function2 versionAction,
                                   String buildInfo) {
        // Stores each argument as given; invoke forwards every field, so each value reaches
        // SettingsContent unchanged.
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.autoMount = autoMount;
        this.usbAccess = usbAccess;
        this.readOnly = readOnly;
        this.backups = backups;
        this.versionName = versionName;
        this.onThemeChange = onThemeChange;
        this.onAutoMountClick = onAutoMountClick;
        this.onAutoMountChange = onAutoMountChange;
        this.onUsbAccessChange = onUsbAccessChange;
        this.onReadOnlyChange = onReadOnlyChange;
        this.onBackupsChange = onBackupsChange;
        this.versionAction = versionAction;
        this.buildInfo = buildInfo;
    }

    /**
     * No skip check is made here, so the surface and its content are emitted on every call.
     */
    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The panel surface is sized with 300 on the fillMaxHeight modifier, independent of the settings
        // passed in.
        Modifier surfaceModifier = (Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", SizeKt.fillMaxHeight(Modifier.Companion, 1f), 300f);
        // Arguments follow the Surface parameter order: modifier, shape, colors, a tonal elevation
        // of 4, a shadow elevation of 0, border and content, then the composer and the flag
        // values.
        Mangled.call(SurfaceKt.class, "Surface-T9BRK9s",
                surfaceModifier,
                null,
                0L,
                0L,
                4f,
                0.0F,
                null,
                ComposableLambdaKt.rememberComposableLambda(2073177502, true, new SettingsContent(
                                onDismiss,
                                settings,
                                autoMount,
                                usbAccess,
                                readOnly,
                                backups,
                                versionName,
                                onThemeChange,
                                onAutoMountClick,
                                onAutoMountChange,
                                onUsbAccessChange,
                                onReadOnlyChange,
                                onBackupsChange,
                                versionAction,
                                buildInfo), composer, 0),
                composer,
                12607494,
                110
        );
        return Unit.INSTANCE;
    }
}
