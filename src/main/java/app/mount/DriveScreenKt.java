/*
 * Every method except the three MutableState helpers passes its arguments unchanged to a
 * DriveUtils function, so both classes give the same result for the same input. The composable
 * wrappers pass the caller's Composer and changed ints straight through, leaving every
 * recomposition decision to DriveUtils. describeError and getDriveAccessHint reach the same
 * function, and so do formatSize and formatBytes. setFlag and setBooleanState have identical
 * bodies.
 */
package app.mount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.backup.DriveOperation;
import app.privolia.EncryptionType;
import app.usb.storage.UsbAccessMode;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The drive screen's functions under the names most callers use: the composables are those of
 * DriveUtils (DriveScreen is its mainScreen, DriveDetails the unlock section, AppInfoDialog the
 * settings panel), plus the small state and text helpers of the screen.
 */
public final class DriveScreenKt {
    /** Widest the screen's content grows in the wide layout, in dp. */
    public static final float maxContentWidth = DriveUtils.WIDE_LAYOUT_WIDTH;

    /**
     * No instances are made; the class only groups static members.
     */
    private DriveScreenKt() {
    }

    /**
     * The parameters match DriveUtils.mainScreen position by position. Many are raw Function1 or
     * Function2, so swapping two of them still compiles; keep both lists in the same order.
     */
    public static void DriveScreen(Set unlockedKeys, List deviceCandidates, List mountedDrives, List logs,
            ThemeMode themeMode, String versionName, long versionCode, int scanCount,
            boolean autoMountEnabled, UsbAccessMode usbAccessMode, Function1 onUsbAccessModeChange,
            Integer statusMessageRes, Function1 onDriveClick, Function1 onDriveEject,
            Function1 onDriveRename, Map sessionCredentials, Function2 hasCachedCreds, Function1 isExcluded,
            boolean readOnlyDefault, Function1 onReadOnlyDefaultChange, boolean backupsHidden,
            Function1 onBackupsHiddenChange, Function2 isPartitionReadOnly, Function3 onSetPartitionReadOnly,
            Function0 onRefreshDevices, boolean scanning, Function10 onUnlock, Function1 onUnmount,
            Function1 onOpenFilesApp, String openedDriveId, int highlightIndex, Function1 onHighlightChange,
            Function1 onBrowseDrive, Function0 onCloseOpenedDrive, Function0 onClearLogs,
            Function2 onCopyText, Function1 onThemeChange, Function1 onAutoMountEnabledChange,
            Function0 onClearAllCredentials, Function1 onDriveCheck, Function2 onSetExcluded,
            Function4 onUnlockWithCache, String bannerMessage, boolean bannerFlag, Function1 onBannerDismiss,
            boolean showPromptOnStart, Function0 onPromptShown, int tabRequest, boolean autoOpenDrawer,
            boolean firstLaunch, Function0 onPromptAction, Set newDriveIds, Function1 onNewDrivesSeen,
            Function1 onDriveBackup, Function1 onDriveRestore, Function1 loadPreview,
            Function2 onPrimaryAction, Function2 onSecondaryAction, DriveOperation pendingRequest,
            Function0 onPendingRequestHandled, List driveOrder, Map driveStats, Function1 onDriveLongClick,
            Composer composer, int changed0, int changed1, int changed2, int changed3, int changed4,
            int changed5, int changed6) {
        // The seven changed ints come from the caller's composition and are passed on unchanged,
        // so mainScreen decides what to skip.
        DriveUtils.mainScreen(unlockedKeys, deviceCandidates, mountedDrives, logs, themeMode, versionName,
                versionCode, scanCount, autoMountEnabled, usbAccessMode, onUsbAccessModeChange,
                statusMessageRes, onDriveClick, onDriveEject, onDriveRename, sessionCredentials,
                hasCachedCreds, isExcluded, readOnlyDefault, onReadOnlyDefaultChange, backupsHidden,
                onBackupsHiddenChange, isPartitionReadOnly, onSetPartitionReadOnly, onRefreshDevices,
                scanning, onUnlock, onUnmount, onOpenFilesApp, openedDriveId, highlightIndex,
                onHighlightChange, onBrowseDrive, onCloseOpenedDrive, onClearLogs, onCopyText, onThemeChange,
                onAutoMountEnabledChange, onClearAllCredentials, onDriveCheck, onSetExcluded,
                onUnlockWithCache, bannerMessage, bannerFlag, onBannerDismiss, showPromptOnStart,
                onPromptShown, tabRequest, autoOpenDrawer, firstLaunch, onPromptAction, newDriveIds,
                onNewDrivesSeen, onDriveBackup, onDriveRestore, loadPreview, onPrimaryAction,
                onSecondaryAction, pendingRequest, onPendingRequestHandled, driveOrder, driveStats,
                onDriveLongClick, composer, changed0, changed1, changed2, changed3, changed4, changed5,
                changed6);
    }

    /**
     * Only the unlock section, without the rest of the screen. PrivoLiaOptions calls unlockSection
     * directly with fixed values for scanning, status and the partition callbacks.
     */
    public static void DriveDetails(Set unlockedKeys, List deviceCandidates, boolean scanning,
            Integer statusMessageRes, Function10 onUnlock, boolean autoMountEnabled, Map sessionCredentials,
            Function2 hasCachedCreds, Function1 isExcluded, Function2 onSetExcluded, Function2 isPartitionReadOnly,
            Function3 onSetPartitionReadOnly, Function4 onUnlockWithCache, Composer composer, int changed0, int changed1) {
        DriveUtils.unlockSection(unlockedKeys, deviceCandidates, scanning, statusMessageRes, onUnlock, autoMountEnabled,
                sessionCredentials, hasCachedCreds, isExcluded, onSetExcluded, isPartitionReadOnly, onSetPartitionReadOnly,
                onUnlockWithCache, composer, changed0, changed1);
    }

    /**
     * visible is passed on as given, so showing or hiding the panel is left to settingsPanel
     * rather than checked here.
     */
    public static void AppInfoDialog(boolean visible, ThemeMode currentTheme, String versionName,
            long versionCode, boolean autoMountEnabled, UsbAccessMode usbAccessMode,
            Function1 onUsbAccessModeChange, Function1 onThemeSelected, Function1 onAutoMountEnabledChange,
            Function0 onClearAllCredentials, Function2 onCopyText, Function0 onDismiss, boolean readOnlyDefault,
            Function1 onReadOnlyDefaultChange, boolean backupsHidden, Function1 onBackupsHiddenChange,
            Composer composer, int changed0, int changed1) {
        DriveUtils.settingsPanel(visible, currentTheme, versionName, versionCode, autoMountEnabled, usbAccessMode,
                onUsbAccessModeChange, onThemeSelected, onAutoMountEnabledChange, onClearAllCredentials, onCopyText,
                onDismiss, readOnlyDefault, onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange, composer,
                changed0, changed1);
    }

    public static void SettingsRow(String key, String title, String summary, Function2 content, Composer composer, int changed) {
        DriveUtils.settingsRow(key, title, summary, content, composer, changed);
    }

    /** A coloured label (color is a packed Compose Color). */
    public static void showLabel(String label, long color, Composer composer, int changed) {
        DriveUtils.label(label, color, composer, changed);
    }

    public static String describeError(Throwable error) {
        return DriveUtils.describeError(error);
    }

    /** Why a drive couldn't be read, for the log. */
    public static String getDriveAccessHint(Throwable error) {
        // Returns exactly what describeError returns for the same error.
        return DriveUtils.describeError(error);
    }

    /**
     * The Pair is untyped here. Its two parts are whatever DriveUtils.encryptionLabel puts in
     * them.
     */
    public static Pair encryptionLabel(EncryptionType type) {
        return DriveUtils.encryptionLabel(type);
    }

    public static String formatSize(long bytes) {
        return DriveUtils.formatSize(bytes);
    }

    /**
     * Same result as formatSize, since both call DriveUtils.formatSize; a change there changes
     * both.
     */
    public static String formatBytes(long bytes) {
        return DriveUtils.formatSize(bytes);
    }

    /** A drive's title in lists and notifications. */
    public static String formatDriveTitle(MountedDrive drive) {
        return DriveUtils.secondaryLabel(drive);
    }

    /** The drive's name as a volume label (FAT rules: 11 plain characters at most). */
    public static String sanitizeDriveName(MountedDrive drive) {
        return DriveUtils.volumeLabel(drive);
    }

    /**
     * Unboxes the state's value. A state holding null throws NullPointerException and one holding
     * a non-Boolean throws ClassCastException, so pass only states that hold a Boolean.
     */
    public static boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Boxes value with Boolean.valueOf before setting it, as setBooleanState also does, so either
     * setter pairs with readFlag.
     */
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static void setBooleanState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }
}
