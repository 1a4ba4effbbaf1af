package app.mount;

import app.usb.storage.UsbAccessMode;

/**
 * Holds the same fifteen values as SettingsContent and forwards them unchanged and in the same
 * order. A value added to one must be added to both and to the constructor call below.
 */
public final class SettingsAnimatedContent implements r3.g {
    public final r3.a_2 onDismiss;
    public final ThemeMode settings;
    public final boolean autoMount;
    public final UsbAccessMode usbAccess;
    public final boolean readOnly;
    public final boolean backups;
    public final String versionName;
    public final r3.d_2 onThemeChange;
    public final r3.a_2 onAutoMountClick;
    public final r3.d_2 onAutoMountChange;
    public final r3.d_2 onUsbAccessChange;
    public final r3.d_2 onReadOnlyChange;
    public final r3.d_2 onBackupsChange;
    public final r3.f_2 versionAction;
    public final String buildInfo;


    public SettingsAnimatedContent(r3.a_2 onDismiss,
                                   ThemeMode settings,
                                   boolean autoMount,
                                   UsbAccessMode usbAccess,
                                   boolean readOnly,
                                   boolean backups,
                                   String versionName,
                                   r3.d_2 onThemeChange,
                                   r3.a_2 onAutoMountClick,
                                   r3.d_2 onAutoMountChange,
                                   r3.d_2 onUsbAccessChange,
                                   r3.d_2 onReadOnlyChange,
                                   r3.d_2 onBackupsChange,
                                   r3.f_2 versionAction,
                                   String buildInfo) {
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

    @Override
    public final Object k(Object $this$AnimatedVisibility, Object $composer, Object $changed) {
        U.o_2 composer = (U.o_2) $composer;
        // The panel surface is sized with 300 on the c_2.b modifier, independent of the settings
        // passed in.
        g0.r_2 surfaceModifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.b, 300);
        // A new SettingsContent is built on every call from the current field values, so the panel
        // always reflects the latest settings given to this object.
        R.M1_2.a(
                surfaceModifier,
                null,
                0L,
                0L,
                4,
                0.0F,
                null,
                c0.l_2.d(
                        2073177502,
                        new SettingsContent(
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
                                buildInfo),
                        composer),
                composer,
                12607494,
                110
        );
        return d3.m_2.a;
    }
}
