package app.mount;

/**
 * The app's colour theme, saved by name under "theme_mode". SYSTEM follows the phone's dark-mode
 * setting; the order matches the labels of DriveUtils.themeLabelRes.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
