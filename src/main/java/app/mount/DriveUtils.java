/*
 * Builds the app's main drive screen, its settings overlay and its unlock form with Jetpack
 * Compose, and adds a few plain helpers that turn drives, errors, sizes and encryption types into
 * display strings. mainScreen owns only UI state, such as which drive each dialog targets, the
 * drawer and tab selection and a message string. It hands caller data and callbacks down to
 * settingsPanel, content lambdas and effect coroutines. unlockSection derives a selected device,
 * partition and seeded credential fields from its inputs, and its unlock buttons are enabled only
 * when those selections and a BackupFormState agree. Each composable opens a restart group, folds
 * the caller's changed ints into dirty bits, skips when every argument is unchanged, and closes
 * the group so a restart object can rerun it alone.
 */
package app.mount;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.material3.IconKt;
import hashing.KeyHashes;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.interop.Mangled;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.ResultKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import androidx.compose.material3.SwitchKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.text.StringsKt;
import kotlin.collections.EmptySet;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import app.backup.BackupSemanticsLambda;
import app.backup.BackupFormState;
import app.backup.CacheDialogs;
import app.backup.FeedbackTask;
import app.backup.BackupActionHandler;
import app.backup.ComposeContent;
import app.backup.BackupDialogContent3;
import app.backup.DragGestureHandler;
import app.backup.DriveDialogs;
import app.backup.DriveOperation;
import app.backup.PasswordContentLambda;
import app.backup.CountLabelContent;
import app.backup.FilePickerLauncher;
import app.backup.DriveSummary;
import app.backup.ActionDispatcher;
import app.mount.SemanticsLambda;
import app.backup.BackupDialogContent2;
import app.backup.TabDialogs;
import app.backup.StateAction;
import app.backup.StorageTab;
import app.backup.SettingsSection;
import app.backup.UnlockButtonContent;
import app.backup2.JobStore;
import app.common.BoundToggle;
import credentials.Credential;
import app.dialogs.ActionDialogs;
import app.fs.NoDriverException;
import app.usb.storage.UsbAccessMode;
import app.usb.util.DeviceUiUtils;
import app.privolia.CipherOption;
import app.privolia.EncryptionType;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;
import volume.format.FsOption;
import volume.format.SetupSupplier;
import app.widgets.DriveWidgets;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Every member is static and called through the class name; nothing in this class creates an
 * instance of it.
 */
public abstract class DriveUtils {
    public static final float WIDE_LAYOUT_WIDTH = 640;

    /**
     * Wraps label in TextContent (13) and passes it with color to Surface. changed holds the
     * caller's bits: label in bits 1–3, color in bits 4–6.
     */
    public static final void label(String label, long color, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        // Key -814376702 opens the restart group for this call site. It must stay paired with the
        // endRestartGroup below on both the skipping path and the drawing path, or the composer's
        // group stack goes out of step with the caller's.
        composer.startRestartGroup(-814376702);
        int dirty;
        // A zero slot makes this method ask composer.changed and record 4 or 2. A nonzero slot is taken
        // as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // color uses the same two values shifted three bits: 32 when composer.changed(color)
        // reports a new value, 16 otherwise. For example, caller bits 0 with an unchanged label
        // and a changed color give dirty 2 | 32 = 34, which fails the skip test below, so the
        // badge is drawn again.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        // (dirty & 0x13) == 18 holds only when bit 0 is clear and both slots have their low bit
        // set (2 and 16). For example, dirty 18 passes and dirty 20 does not. composer.getSkipping() is
        // called only after that test passes.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // In Surface's argument order this passes no modifier, a RoundedCornerShape with a 4
            // dp radius, color as the container color, white as the content color, zero
            // elevations, no border, and SettingsSection(label, 13) as the content lambda. dirty
            // << 3 & 0x380 moves color's slot from bits 4–6 up to bits 7–9, the slot of Surface's
            // third argument; a changed color's 32 becomes 256 there.
            Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", null, Mangled.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", (float) 4), color, (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getWhite-0d7_KjU"), 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-1343906467, true, new SettingsSection(label, 13), composer, 0), composer,
                    dirty << 3 & 0x380 | 0xc00c00, 113);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The composer invokes the lambda given to updateScope when it recomposes this group
            // by itself, without rerunning the caller. BlockReadLambda therefore has to carry
            // everything this call needs: the caller's changed int, the color and the label text.
            restartScope.updateScope(new BlockReadLambda(changed, color, label));
        }
    }

    /**
     * Composes the whole main screen from caller-owned data and callbacks. Its sixty-three
     * parameters are spread over seven changed ints of up to ten three-bit slots each, in
     * declaration order, so adding, removing or reordering a parameter shifts every mask and shift
     * expression in this method and in the bits packed for settingsPanel. The drawn tree is one
     * Box. The Box holds the Scaffold, the drawer handle, the hint, the tab panel, the settings
     * panel and two banners, while the dialogs are composed before that Box opens.
     */
    public static final void mainScreen(Set unlockedKeys, List deviceCandidates, List mountedDrives, List logs,
            ThemeMode themeMode, String versionName, long versionCode, int scanCount, boolean autoMountEnabled,
            UsbAccessMode usbAccessMode, Function1 onUsbAccessModeChange, Integer statusMessageRes,
            Function1 onDriveClick, Function1 onDriveEject, Function1 onDriveRename, Map sessionCredentials,
            Function2 hasCachedCreds, Function1 isExcluded, boolean readOnlyDefault, Function1 onReadOnlyDefaultChange,
            boolean backupsHidden, Function1 onBackupsHiddenChange, Function2 isPartitionReadOnly,
            Function3 onSetPartitionReadOnly, Function0 onRefreshDevices, boolean scanning, Function10 onUnlock,
            Function1 onUnmount, Function1 onOpenFilesApp, String openedDriveId, int highlightIndex,
            Function1 onHighlightChange, Function1 onBrowseDrive, Function0 onCloseOpenedDrive, Function0 onClearLogs,
            Function2 onCopyText, Function1 onThemeChange, Function1 onAutoMountEnabledChange,
            Function0 onClearAllCredentials, Function1 onDriveCheck, Function2 onSetExcluded, Function4 onUnlockWithCache,
            String bannerMessage, boolean bannerFlag, Function1 onBannerDismiss, boolean showPromptOnStart,
            Function0 onPromptShown, int tabRequest, boolean autoOpenDrawer, boolean firstLaunch,
            Function0 onPromptAction, Set newDriveIds, Function1 onNewDrivesSeen, Function1 onDriveBackup,
            Function1 onDriveRestore, Function1 loadPreview, Function2 onPrimaryAction, Function2 onSecondaryAction,
            DriveOperation pendingRequest, Function0 onPendingRequestHandled, List driveOrder, Map driveStats,
            Function1 onDriveLongClick, Composer composer, int changed0, int changed1, int changed2, int changed3,
            int changed4, int changed5, int changed6) {
        // The null checks run before startRestartGroup, so a null argument throws with its
        // parameter name and leaves the composer untouched. Of the parameters without a check
        // here, openedDriveId and pendingRequest have explicit null branches further down.
        Intrinsics.checkNotNullParameter(deviceCandidates, "deviceCandidates");
        Intrinsics.checkNotNullParameter(mountedDrives, "mountedDrives");
        Intrinsics.checkNotNullParameter(logs, "logs");
        Intrinsics.checkNotNullParameter(themeMode, "themeMode");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(sessionCredentials, "sessionCredentials");
        Intrinsics.checkNotNullParameter(hasCachedCreds, "hasCachedCreds");
        Intrinsics.checkNotNullParameter(isExcluded, "isExcluded");
        Intrinsics.checkNotNullParameter(onReadOnlyDefaultChange, "onReadOnlyDefaultChange");
        Intrinsics.checkNotNullParameter(onBackupsHiddenChange, "onBackupsHiddenChange");
        Intrinsics.checkNotNullParameter(isPartitionReadOnly, "isPartitionReadOnly");
        Intrinsics.checkNotNullParameter(onSetPartitionReadOnly, "onSetPartitionReadOnly");
        Intrinsics.checkNotNullParameter(onRefreshDevices, "onRefreshDevices");
        Intrinsics.checkNotNullParameter(onUnlock, "onUnlock");
        Intrinsics.checkNotNullParameter(onUnmount, "onUnmount");
        Intrinsics.checkNotNullParameter(onOpenFilesApp, "onOpenFilesApp");
        Intrinsics.checkNotNullParameter(onClearLogs, "onClearLogs");
        Intrinsics.checkNotNullParameter(onCopyText, "onCopyText");
        Intrinsics.checkNotNullParameter(onThemeChange, "onThemeChange");
        Intrinsics.checkNotNullParameter(onAutoMountEnabledChange, "onAutoMountEnabledChange");
        Intrinsics.checkNotNullParameter(onClearAllCredentials, "onClearAllCredentials");
        Intrinsics.checkNotNullParameter(onSetExcluded, "onSetExcluded");
        // Key 357244610 opens the restart group that endRestartGroup closes after the body. The
        // skip path and the full body both fall through to that call, and no return in between may
        // bypass it.
        composer.startRestartGroup(357244610);
        int pending0;
        // A caller slot of zero means the value is measured here, recording 4 when composer.changedInstance
        // returns true and 2 otherwise. A nonzero caller slot is taken unchanged. All the blocks
        // below repeat this pattern with the same values shifted three bits per parameter.
        if ((changed0 & 6) == 0) {
            pending0 = changed0 | (composer.changedInstance(unlockedKeys) ? 4 : 2);
        } else {
            pending0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            // Lists, sets, maps and lambdas go through composer.changedInstance, which compares by
            // identity, so a new but equal list still counts as changed. Values such as themeMode,
            // versionName, statusMessageRes and pendingRequest go through composer.changed, which
            // compares with equals.
            pending0 |= composer.changedInstance(deviceCandidates) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            pending0 |= composer.changedInstance(mountedDrives) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            pending0 |= composer.changedInstance(logs) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            pending0 |= composer.changed(themeMode) ? 16384 : 8192;
        }
        if ((changed0 & 0x30000) == 0) {
            pending0 |= composer.changed(versionName) ? 131072 : 65536;
        }
        if ((changed0 & 0x180000) == 0) {
            pending0 |= composer.changed(versionCode) ? 1048576 : 524288;
        }
        if ((changed0 & 0xc00000) == 0) {
            pending0 |= composer.changed(scanCount) ? 8388608 : 4194304;
        }
        if ((changed0 & 0x6000000) == 0) {
            pending0 |= composer.changed(autoMountEnabled) ? 67108864 : 33554432;
        }
        // The tenth slot of each group sits in bits 28–30, so one int holds at most ten parameters
        // beside the reserved bit 0. For usbAccessMode that gives 536870912, bit 29, when changed
        // and 268435456, bit 28, when not.
        int dirty0 = (changed0 & 0x30000000) == 0
                ? pending0 | (composer.changed(usbAccessMode) ? 536870912 : 268435456) : pending0;
        int pending1;
        if ((changed1 & 6) == 0) {
            pending1 = changed1 | (composer.changedInstance(onUsbAccessModeChange) ? 4 : 2);
        } else {
            pending1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            pending1 |= composer.changed(statusMessageRes) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            pending1 |= composer.changedInstance(onDriveClick) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            pending1 |= composer.changedInstance(onDriveEject) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            pending1 |= composer.changedInstance(onDriveRename) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            pending1 |= composer.changedInstance(sessionCredentials) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            pending1 |= composer.changedInstance(hasCachedCreds) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            pending1 |= composer.changedInstance(isExcluded) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            pending1 |= composer.changed(readOnlyDefault) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0
                ? pending1 | (composer.changedInstance(onReadOnlyDefaultChange) ? 536870912 : 268435456) : pending1;
        int pending2;
        if ((changed2 & 6) == 0) {
            pending2 = changed2 | (composer.changed(backupsHidden) ? 4 : 2);
        } else {
            pending2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            pending2 |= composer.changedInstance(onBackupsHiddenChange) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            pending2 |= composer.changedInstance(isPartitionReadOnly) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            pending2 |= composer.changedInstance(onSetPartitionReadOnly) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            pending2 |= composer.changedInstance(onRefreshDevices) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            pending2 |= composer.changed(scanning) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            pending2 |= composer.changedInstance(onUnlock) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            pending2 |= composer.changedInstance(onUnmount) ? 8388608 : 4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            pending2 |= composer.changedInstance(onOpenFilesApp) ? 67108864 : 33554432;
        }
        int dirty2 = (changed2 & 0x30000000) == 0
                ? pending2 | (composer.changed(openedDriveId) ? 536870912 : 268435456) : pending2;
        int pending3;
        if ((changed3 & 6) == 0) {
            pending3 = changed3 | (composer.changed(highlightIndex) ? 4 : 2);
        } else {
            pending3 = changed3;
        }
        if ((changed3 & 0x30) == 0) {
            pending3 |= composer.changedInstance(onHighlightChange) ? 32 : 16;
        }
        if ((changed3 & 0x180) == 0) {
            pending3 |= composer.changedInstance(onBrowseDrive) ? 256 : 128;
        }
        if ((changed3 & 0xc00) == 0) {
            pending3 |= composer.changedInstance(onCloseOpenedDrive) ? 2048 : 1024;
        }
        if ((changed3 & 0x6000) == 0) {
            pending3 |= composer.changedInstance(onClearLogs) ? 16384 : 8192;
        }
        if ((changed3 & 0x30000) == 0) {
            pending3 |= composer.changedInstance(onCopyText) ? 131072 : 65536;
        }
        if ((changed3 & 0x180000) == 0) {
            pending3 |= composer.changedInstance(onThemeChange) ? 1048576 : 524288;
        }
        if ((changed3 & 0xc00000) == 0) {
            pending3 |= composer.changedInstance(onAutoMountEnabledChange) ? 8388608 : 4194304;
        }
        if ((changed3 & 0x6000000) == 0) {
            pending3 |= composer.changedInstance(onClearAllCredentials) ? 67108864 : 33554432;
        }
        int dirty3 = (changed3 & 0x30000000) == 0
                ? pending3 | (composer.changedInstance(onDriveCheck) ? 536870912 : 268435456) : pending3;
        int pending4;
        if ((changed4 & 6) == 0) {
            pending4 = changed4 | (composer.changedInstance(onSetExcluded) ? 4 : 2);
        } else {
            pending4 = changed4;
        }
        if ((changed4 & 0x30) == 0) {
            pending4 |= composer.changedInstance(onUnlockWithCache) ? 32 : 16;
        }
        if ((changed4 & 0x180) == 0) {
            pending4 |= composer.changed(bannerMessage) ? 256 : 128;
        }
        if ((changed4 & 0xc00) == 0) {
            pending4 |= composer.changed(bannerFlag) ? 2048 : 1024;
        }
        if ((changed4 & 0x6000) == 0) {
            pending4 |= composer.changedInstance(onBannerDismiss) ? 16384 : 8192;
        }
        if ((changed4 & 0x30000) == 0) {
            pending4 |= composer.changed(showPromptOnStart) ? 131072 : 65536;
        }
        if ((changed4 & 0x180000) == 0) {
            pending4 |= composer.changedInstance(onPromptShown) ? 1048576 : 524288;
        }
        if ((changed4 & 0xc00000) == 0) {
            pending4 |= composer.changed(tabRequest) ? 8388608 : 4194304;
        }
        if ((changed4 & 0x6000000) == 0) {
            pending4 |= composer.changed(autoOpenDrawer) ? 67108864 : 33554432;
        }
        int dirty4 = (changed4 & 0x30000000) == 0
                ? pending4 | (composer.changed(firstLaunch) ? 536870912 : 268435456) : pending4;
        int pending5;
        if ((changed5 & 6) == 0) {
            pending5 = changed5 | (composer.changedInstance(onPromptAction) ? 4 : 2);
        } else {
            pending5 = changed5;
        }
        if ((changed5 & 0x30) == 0) {
            pending5 |= composer.changedInstance(newDriveIds) ? 32 : 16;
        }
        if ((changed5 & 0x180) == 0) {
            pending5 |= composer.changedInstance(onNewDrivesSeen) ? 256 : 128;
        }
        if ((changed5 & 0xc00) == 0) {
            pending5 |= composer.changedInstance(onDriveBackup) ? 2048 : 1024;
        }
        if ((changed5 & 0x6000) == 0) {
            pending5 |= composer.changedInstance(onDriveRestore) ? 16384 : 8192;
        }
        if ((changed5 & 0x30000) == 0) {
            pending5 |= composer.changedInstance(loadPreview) ? 131072 : 65536;
        }
        if ((changed5 & 0x180000) == 0) {
            pending5 |= composer.changedInstance(onPrimaryAction) ? 1048576 : 524288;
        }
        if ((changed5 & 0xc00000) == 0) {
            pending5 |= composer.changedInstance(onSecondaryAction) ? 8388608 : 4194304;
        }
        if ((changed5 & 0x6000000) == 0) {
            pending5 |= composer.changed(pendingRequest) ? 67108864 : 33554432;
        }
        int dirty5 = (changed5 & 0x30000000) == 0
                ? pending5 | (composer.changedInstance(onPendingRequestHandled) ? 536870912 : 268435456) : pending5;
        int pending6;
        if ((changed6 & 6) == 0) {
            // This is the same encoding with the test inverted: 2 when composer.changedInstance returns false, 4
            // when it returns true.
            pending6 = changed6 | (!composer.changedInstance(driveOrder) ? 2 : 4);
        } else {
            pending6 = changed6;
        }
        if ((changed6 & 0x30) == 0) {
            pending6 |= !composer.changedInstance(driveStats) ? 16 : 32;
        }
        int dirty6 = (changed6 & 0x180) == 0 ? pending6 | (composer.changedInstance(onDriveLongClick) ? 256 : 128) : pending6;
        // Each group of ten passes only when (dirty & 0x12492493) == 0x12492492 (306783378): bit 0
        // is clear and the low bit of every slot (2, 16, 128, … 268435456) is set. The group of
        // three uses 0x93 against 146 the same way. A slot holding only its high value (4, 32,
        // 256, …), or a set bit 0, forces the body to run. Because && stops early, composer.getSkipping() is
        // called only after all seven groups pass.
        if ((dirty0 & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378
                && (dirty2 & 0x12492493) == 306783378 && (dirty3 & 0x12492493) == 306783378
                && (dirty4 & 0x12492493) == 306783378 && (dirty5 & 0x12492493) == 306783378
                && (dirty6 & 0x93) == 146 && composer.getSkipping()) {
            // skipToGroupEnd leaves every remembered value, running effect and emitted node from
            // the previous pass in place. None of the state objects below is read or recreated on
            // this path, and no dialog's visibility is re-evaluated until something invalidates
            // this scope.
            composer.skipToGroupEnd();
        } else {
            // empty is the composer's marker for a slot that was never written. Each remembered
            // value below is created only when rememberedValue returns exactly this object, so a
            // stored null stays distinct from an unset slot.
            Object empty = Composer.Companion.getEmpty();
            // Every composer.startReplaceGroup(key) in this method is matched by one composer.endReplaceGroup() on every path,
            // including when the guarded block is skipped. Keep each pair together when adding or
            // removing a block.
            composer.startReplaceGroup(920169421);
            Object settingsInit = composer.rememberedValue();
            if (settingsInit == empty) {
                settingsInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(settingsInit);
            }
            // settingsState starts false. Within this method it is read by isSettingsVisible and
            // handed only to AppBarContent and to StateAction(settingsState, 16), the settings
            // panel's dismiss action.
            MutableState settingsState = (MutableState) settingsInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920171323);
            Object primaryInit = composer.rememberedValue();
            if (primaryInit == empty) {
                primaryInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(primaryInit);
            }
            // primaryTarget and secondaryTarget each hold the MountedDrive whose action dialog is
            // wanted, or null. A drive placed there changes the key of the matching produceState
            // below, which starts loading its preview, and the dialog appears once that preview
            // exists.
            MutableState primaryTarget = (MutableState) primaryInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920173691);
            Object secondaryInit = composer.rememberedValue();
            if (secondaryInit == empty) {
                secondaryInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(secondaryInit);
            }
            MutableState secondaryTarget = (MutableState) secondaryInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920176027);
            // backupDialogTarget, driveDialogTarget, hiddenPromptTarget and cacheDialogTarget
            // follow one rule: null hides the matching dialog and a MountedDrive shows it for that
            // drive. All four are handed to MountedDriveList, and the hidden-prompt dialog's
            // confirm content is also given backupDialogTarget.
            Object backupDialogInit = composer.rememberedValue();
            if (backupDialogInit == empty) {
                backupDialogInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(backupDialogInit);
            }
            MutableState backupDialogTarget = (MutableState) backupDialogInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920178395);
            Object driveDialogInit = composer.rememberedValue();
            if (driveDialogInit == empty) {
                driveDialogInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(driveDialogInit);
            }
            MutableState driveDialogTarget = (MutableState) driveDialogInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920180859);
            Object hiddenPromptInit = composer.rememberedValue();
            if (hiddenPromptInit == empty) {
                hiddenPromptInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(hiddenPromptInit);
            }
            MutableState hiddenPromptTarget = (MutableState) hiddenPromptInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920183259);
            Object cacheDialogInit = composer.rememberedValue();
            if (cacheDialogInit == empty) {
                cacheDialogInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cacheDialogInit);
            }
            MutableState cacheDialogTarget = (MutableState) cacheDialogInit;
            composer.endReplaceGroup();
            // Reading the state during composition subscribes this restart scope to it, so setting
            // cacheDialogTarget from anywhere recomposes mainScreen and adds or removes the cache
            // dialog.
            MountedDrive cacheDrive = cacheDialogDrive(cacheDialogTarget);
            // The outer group 920185511 is opened whether or not cacheDrive is null, so the slot
            // table keeps the same shape in both cases. The inner group with the remembered close
            // action exists only while the dialog shows, and it is recreated each time the dialog
            // reappears.
            composer.startReplaceGroup(920185511);
            if (cacheDrive != null) {
                composer.startReplaceGroup(-2063008797);
                Object closeCacheInit = composer.rememberedValue();
                if (closeCacheInit == empty) {
                    // StateAction is remembered without a key because cacheDialogTarget is itself
                    // remembered for the life of this group, so the state object it captures never
                    // changes.
                    closeCacheInit = new StateAction(cacheDialogTarget, 11);
                    composer.updateRememberedValue(closeCacheInit);
                }
                Function0 onCloseCache = (Function0) closeCacheInit;
                composer.endReplaceGroup();
                CacheDialogs.cacheDialog(cacheDrive, onCloseCache, composer, 48);
            }
            composer.endReplaceGroup();
            // The backup store is looked up from the current LocalContext on every pass, and its
            // jobs flow is collected into jobsState. Within this method jobsState is handed only
            // to MountedDriveList.
            State jobsState = SnapshotStateKt.collectAsState(JobStore.helper.getBackupStore((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).jobs, null, composer, 0, 1);
            MountedDrive backupDrive = backupDialogDrive(backupDialogTarget);
            composer.startReplaceGroup(920193407);
            if (backupDrive != null) {
                String backupDriveId = backupDrive.getId();
                composer.startReplaceGroup(-2063000223);
                Object closeBackupInit = composer.rememberedValue();
                if (closeBackupInit == empty) {
                    closeBackupInit = new StateAction(backupDialogTarget, 17);
                    composer.updateRememberedValue(closeBackupInit);
                }
                Function0 onCloseBackup = (Function0) closeBackupInit;
                composer.endReplaceGroup();
                // backupDialog gets the drive's id and display name. The 0 and false that follow
                // are fixed values for its third and fourth parameters, and closing goes through
                // StateAction(backupDialogTarget, 17).
                DriveDialogs.backupDialog(backupDriveId, backupDrive.displayName, 0, false, onCloseBackup, composer, 24576, 12);
            }
            composer.endReplaceGroup();
            MountedDrive promptDrive = hiddenPromptDrive(hiddenPromptTarget);
            composer.startReplaceGroup(920198728);
            if (promptDrive != null) {
                composer.startReplaceGroup(-2062995643);
                Object closePromptInit = composer.rememberedValue();
                if (closePromptInit == empty) {
                    closePromptInit = new StateAction(hiddenPromptTarget, 18);
                    composer.updateRememberedValue(closePromptInit);
                }
                Function0 onClosePrompt = (Function0) closePromptInit;
                composer.endReplaceGroup();
                // In AlertDialog's argument order, onClosePrompt is the dismiss request,
                // PasswordContentLambda the confirm button,
                // BackupDialogContent3(hiddenPromptTarget, 14) the dismiss button, and the two
                // ComposeLambdas fields the title and text. The confirm content receives
                // onBackupsHiddenChange, the drive, and both hiddenPromptTarget and
                // backupDialogTarget.
                Mangled.call(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", onClosePrompt, ComposableLambdaKt.rememberComposableLambda(-708097857, true, new PasswordContentLambda(onBackupsHiddenChange, promptDrive, hiddenPromptTarget, backupDialogTarget), composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-1476449155, true, new BackupDialogContent3(hiddenPromptTarget, 14), composer, 0), null, ComposeLambdas.hiddenPromptTitle, ComposeLambdas.hiddenPromptText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
            }
            composer.endReplaceGroup();
            MountedDrive dialogDrive = driveDialogDrive(driveDialogTarget);
            composer.startReplaceGroup(920230135);
            if (dialogDrive != null) {
                String dialogDriveId = dialogDrive.getId();
                composer.startReplaceGroup(-2062963774);
                Object closeDriveDialogInit = composer.rememberedValue();
                if (closeDriveDialogInit == empty) {
                    closeDriveDialogInit = new StateAction(driveDialogTarget, 20);
                    composer.updateRememberedValue(closeDriveDialogInit);
                }
                Function0 onCloseDriveDialog = (Function0) closeDriveDialogInit;
                composer.endReplaceGroup();
                // driveDialog is given only the drive's id string, not the MountedDrive, together
                // with StateAction(driveDialogTarget, 20) as its close action.
                DriveDialogs.driveDialog(dialogDriveId, onCloseDriveDialog, composer, 48);
            }
            composer.endReplaceGroup();
            // statusEffects is called on every pass that is not skipped, with a null first
            // argument, independent of any dialog state.
            DriveDialogs.statusEffects(null, composer, 0, 1);
            MountedDrive primaryValue = (MountedDrive) primaryTarget.getValue();
            composer.startReplaceGroup(920246516);
            // loadPreview is slot 5 of group 5 (bits 16–18). Both preview loaders are rebuilt only
            // when that slot equals exactly 131072, the value composer.changedInstance(loadPreview) returning
            // true produces. The stored loaders are kept for any other value, including the
            // caller-supplied patterns.
            int loadPreviewBits = dirty5 & 0x70000;
            int primaryLoaderChanged = loadPreviewBits == 131072 ? 1 : 0;
            Object primaryLoaderInit = composer.rememberedValue();
            if (primaryLoaderChanged != 0 || primaryLoaderInit == empty) {
                // DriveStateRefresh captures primaryTarget and the current loadPreview. It is
                // rebuilt only under the slot test above or on the first pass, so an equal-valued
                // but new loadPreview object with caller-supplied bits keeps the older loader.
                primaryLoaderInit = new DriveStateRefresh(primaryTarget, loadPreview);
                composer.updateRememberedValue(primaryLoaderInit);
            }
            Function2 primaryLoader = (Function2) primaryLoaderInit;
            composer.endReplaceGroup();
            // produceState restarts its producer only when primaryValue changes. A loader rebuilt
            // for a new loadPreview is picked up at the next such change, and the previous Pair
            // stays in primaryPreviewState until the producer writes a new value, because
            // produceState's state is remembered without a key.
            State primaryPreviewState = SnapshotStateKt.produceState(null, primaryValue, primaryLoader, composer, 6);
            MountedDrive secondaryValue = (MountedDrive) secondaryTarget.getValue();
            composer.startReplaceGroup(920254421);
            int secondaryLoaderChanged = loadPreviewBits == 131072 ? 1 : 0;
            Object secondaryLoaderInit = composer.rememberedValue();
            if (secondaryLoaderChanged != 0 || secondaryLoaderInit == empty) {
                secondaryLoaderInit = new DriveStateSync(secondaryTarget, loadPreview);
                composer.updateRememberedValue(secondaryLoaderInit);
            }
            Function2 secondaryLoader = (Function2) secondaryLoaderInit;
            composer.endReplaceGroup();
            // The secondary preview uses DriveStateSync on secondaryTarget with the same restart
            // and retention rules as the primary one, keyed on secondaryValue.
            State secondaryPreviewState = SnapshotStateKt.produceState(null, secondaryValue, secondaryLoader, composer, 6);
            MountedDrive primaryDrive = (MountedDrive) primaryTarget.getValue();
            composer.startReplaceGroup(920259914);
            // The primary action dialog needs both a drive in primaryTarget and a non-null
            // preview. Until the preview state holds a value, nothing is drawn for it. preview.first
            // carries the DriveSummary and preview.second the message.
            if (primaryDrive != null) {
                Pair preview = primaryPreview(primaryPreviewState);
                composer.startReplaceGroup(920261024);
                if (preview != null) {
                    DriveSummary operation = (DriveSummary) preview.getFirst();
                    String message = (String) preview.getSecond();
                    // This finds the first FsOption whose key equals the drive's fsType, ignoring
                    // case. With no match, fsOption is null and is handed to the dialog as null.
                    Iterator options = FsOption.ENTRIES.iterator();
                    Object option;
                    do {
                        Iterator entries = (Iterator) options;
                        if (!entries.hasNext()) {
                            option = null;
                            break;
                        }
                        option = entries.next();
                    } while (!StringsKt.equals(((FsOption) option).key, primaryDrive.filesystemName, true));
                    FsOption fsOption = (FsOption) option;
                    // allowed is false whenever the drive reports a read-only reason;
                    // primaryActionDialog receives it as its fourth argument.
                    boolean allowed = !primaryDrive.hasReadOnlyReason();
                    composer.startReplaceGroup(-109768098);
                    // (dirty5 & 0x380000) == 1048576 tests slot 6 of group 5, onPrimaryAction. The
                    // confirm lambda is also rebuilt when composer.changedInstance reports a different drive, so
                    // it captures the drive currently shown.
                    boolean confirmChanged = (dirty5 & 0x380000) == 1048576 | composer.changedInstance(primaryDrive);
                    Object confirmInit = composer.rememberedValue();
                    if (confirmChanged || confirmInit == empty) {
                        confirmInit = new ResultForwarder(onPrimaryAction, primaryDrive, primaryTarget, 0);
                        composer.updateRememberedValue(confirmInit);
                    }
                    Function1 onConfirm = (Function1) confirmInit;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-109765472);
                    Object dismissInit = composer.rememberedValue();
                    if (dismissInit == empty) {
                        dismissInit = new StateAction(primaryTarget, 23);
                        composer.updateRememberedValue(dismissInit);
                    }
                    Function0 onDismiss = (Function0) dismissInit;
                    composer.endReplaceGroup();
                    // primaryActionDialog takes the summary, the matched FsOption or null, the
                    // message text, the read-only flag and both callbacks. Its changed value
                    // 196608 is a fixed number and is not derived from dirty.
                    ActionDialogs.primaryActionDialog(operation, fsOption, message, allowed, onConfirm, onDismiss,
                            composer, 196608);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            MountedDrive secondaryDrive = (MountedDrive) secondaryTarget.getValue();
            composer.startReplaceGroup(920279743);
            if (secondaryDrive != null) {
                Pair preview = secondaryPreview(secondaryPreviewState);
                composer.startReplaceGroup(920280884);
                if (preview != null) {
                    DriveSummary operation = (DriveSummary) preview.getFirst();
                    String message = (String) preview.getSecond();
                    composer.startReplaceGroup(-109755648);
                    // (dirty5 & 0x1c00000) == 8388608 is true when onSecondaryAction's bits 22–24
                    // hold its changed value. Together with changedInstance on secondaryDrive, the
                    // confirm object is rebuilt for a new callback or for a different drive
                    // instance.
                    boolean confirmChanged = (dirty5 & 0x1c00000) == 8388608 | composer.changedInstance(secondaryDrive);
                    Object confirmInit = composer.rememberedValue();
                    if (confirmChanged || confirmInit == empty) {
                        // The trailing 0 and 1 are the only difference between the primary and
                        // secondary ResultForwarder objects beyond the callback, drive and target
                        // state each one captures.
                        confirmInit = new ResultForwarder(onSecondaryAction, secondaryDrive, secondaryTarget, 1);
                        composer.updateRememberedValue(confirmInit);
                    }
                    Function1 onConfirm = (Function1) confirmInit;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-109752959);
                    Object dismissInit = composer.rememberedValue();
                    if (dismissInit == empty) {
                        dismissInit = new StateAction(secondaryTarget, 24);
                        composer.updateRememberedValue(dismissInit);
                    }
                    Function0 onDismiss = (Function0) dismissInit;
                    composer.endReplaceGroup();
                    // The secondary dialog gets no FsOption and no read-only flag, only the
                    // summary, the message and its two callbacks.
                    ActionDialogs.secondaryActionDialog(operation, message, onConfirm, onDismiss, composer, 3072);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            MountedDrive openedDrive;
            // openedDrive is the first mounted drive whose id equals openedDriveId. If the id is
            // set but no drive in mountedDrives carries it, for example after that drive left the
            // list, the loop ends with null and no bar is drawn.
            if (openedDriveId != null) {
                Iterator drives = mountedDrives.iterator();
                while (true) {
                    Object drive;
                    if (drives.hasNext()) {
                        drive = drives.next();
                        if (!Intrinsics.areEqual(((MountedDrive) drive).getId(), openedDriveId)) {
                            continue;
                        }
                    } else {
                        drive = null;
                    }
                    openedDrive = (MountedDrive) drive;
                    break;
                }
            } else {
                openedDrive = null;
            }
            composer.startReplaceGroup(920294159);
            if (openedDrive != null) {
                // secondaryLabel builds the bar text from the drive's device name, or its display
                // name, plus its partition label when that is non-empty.
                String openedLabel = secondaryLabel(openedDrive);
                composer.startReplaceGroup(-2062897979);
                // (dirty3 & 0x380) == 256 checks onBrowseDrive's bits 7–9 for its changed value,
                // and composer.changedInstance(openedDrive) catches a different drive object.
                // Either one rebuilds the ActionRunner that the bar calls.
                boolean browseChanged = (dirty3 & 0x380) == 256 | composer.changedInstance(openedDrive);
                Object browseInit = composer.rememberedValue();
                if (browseChanged || browseInit == empty) {
                    browseInit = new ActionRunner(onBrowseDrive, openedDrive, 0);
                    composer.updateRememberedValue(browseInit);
                }
                Function0 onBrowse = (Function0) browseInit;
                composer.endReplaceGroup();
                // dirty3 >> 3 & 0x380 moves onCloseOpenedDrive's bits 10–12 down to bits 7–9, the
                // slot of openedDriveBar's third argument; for example its changed value 2048
                // becomes 256.
                DriveWidgets.openedDriveBar(openedLabel, onBrowse, onCloseOpenedDrive, composer, dirty3 >> 3 & 0x380);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(920302284);
            Object expandedInit = composer.rememberedValue();
            if (expandedInit == empty) {
                // devicesExpanded starts true and, like the other plain remembered states here, is
                // dropped when this group leaves the composition. Within this method it is handed
                // only to ScaffoldContent.
                expandedInit = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(expandedInit);
            }
            MutableState devicesExpanded = (MutableState) expandedInit;
            composer.endReplaceGroup();
            // The scroll state starts at position 0 and is handed only to ScaffoldContent.
            // rememberScrollState saves it, so the position is kept across recompositions and
            // saved-state restores.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            // The drawer, tab and prompt-visibility states are obtained through rememberSaveable with
            // an empty input array. Their factories, InitialStates 12, 10 and 11, are created once.
            Object[] drawerInputs = new Object[0];
            composer.startReplaceGroup(920307140);
            Object drawerFactoryInit = composer.rememberedValue();
            if (drawerFactoryInit == empty) {
                drawerFactoryInit = new SetupSupplier(12);
                composer.updateRememberedValue(drawerFactoryInit);
            }
            Function0 drawerFactory = (Function0) drawerFactoryInit;
            composer.endReplaceGroup();
            // rememberSaveable stores the drawer, tab and prompt flags in the saved-instance
            // registry, so unlike the plain remembered states above they survive a configuration
            // change. The SetupSupplier is called only when nothing has been saved yet.
            MutableState drawerOpen = (MutableState) RememberSaveableKt.rememberSaveable(drawerInputs, null, null, (Function0<Object>) drawerFactory, composer, 3072, 6);
            Object[] tabInputs = new Object[0];
            composer.startReplaceGroup(920310343);
            Object tabFactoryInit = composer.rememberedValue();
            if (tabFactoryInit == empty) {
                tabFactoryInit = new SetupSupplier(10);
                composer.updateRememberedValue(tabFactoryInit);
            }
            Function0 tabFactory = (Function0) tabFactoryInit;
            composer.endReplaceGroup();
            MutableState tabState = (MutableState) RememberSaveableKt.rememberSaveable(tabInputs, null, null, (Function0<Object>) tabFactory, composer, 3072, 6);
            Object[] promptInputs = new Object[0];
            composer.startReplaceGroup(920322660);
            Object promptFactoryInit = composer.rememberedValue();
            if (promptFactoryInit == empty) {
                promptFactoryInit = new SetupSupplier(11);
                composer.updateRememberedValue(promptFactoryInit);
            }
            Function0 promptFactory = (Function0) promptFactoryInit;
            composer.endReplaceGroup();
            MutableState promptVisibleState = (MutableState) RememberSaveableKt.rememberSaveable(promptInputs, null, null, (Function0<Object>) promptFactory, composer, 3072, 6);
            composer.startReplaceGroup(920324301);
            Object promptHandledInit = composer.rememberedValue();
            if (promptHandledInit == empty) {
                promptHandledInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(promptHandledInit);
            }
            // promptHandled starts false and is handed only to StateSyncCoroutine, so it is the
            // one place that effect can keep a flag between its runs.
            MutableState promptHandled = (MutableState) promptHandledInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920326354);
            Object promptContentInit = composer.rememberedValue();
            if (promptContentInit == empty) {
                promptContentInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(promptContentInit);
            }
            // promptContentState is read below for the hint position and, in this method, is
            // handed only to AppBarContent. Since it is a local remembered state, any Offset it
            // holds was written through that content.
            MutableState promptContentState = (MutableState) promptContentInit;
            composer.endReplaceGroup();
            // drawerKey is the boxed current drawer flag and the only key of the LaunchedEffect
            // below, so that effect is cancelled and started again each time the drawer opens or
            // closes.
            Boolean drawerKey = isDrawerOpen(drawerOpen);
            // The masks in the next test pick single parameters of group 4: 0x380000 against
            // 1048576 tests onPromptShown, 0x70000 against 131072 tests showPromptOnStart, and
            // 0x70000000 against 536870912 tests firstLaunch.
            composer.startReplaceGroup(920329883);
            // A single | is used instead of || so that every composer.changed and composer.changedInstance call runs
            // on every pass. The number and order of those calls then never depend on an earlier
            // result. The same holds for every changed-expression below.
            boolean drawerEffectChanged = (dirty4 & 0x380000) == 1048576 | (composer.changed(drawerOpen)
                    | composer.changed(promptVisibleState) | (dirty4 & 0x70000) == 131072
                    | (dirty4 & 0x70000000) == 536870912 | composer.changedInstance(mountedDrives));
            Object drawerEffectInit = composer.rememberedValue();
            MutableState drawer;
            // drawer is assigned drawerOpen on both branches, so it names the same MutableState.
            // It is used for every later drawer read and capture in this method.
            if (!drawerEffectChanged && drawerEffectInit != empty) {
                drawer = drawerOpen;
            } else {
                StateSyncCoroutine drawerEffect = new StateSyncCoroutine(showPromptOnStart, firstLaunch, mountedDrives,
                        onPromptShown, drawer = drawerOpen, promptHandled, promptVisibleState, null);
                composer.updateRememberedValue(drawerEffect);
                drawerEffectInit = drawerEffect;
            }
            Function2 drawerEffectBlock = (Function2) drawerEffectInit;
            composer.endReplaceGroup();
            // LaunchedEffect keeps the block it was given when its key last changed. A
            // StateSyncCoroutine rebuilt for new argument values therefore only runs after the
            // next drawer change, not on the pass where it was built.
            EffectsKt.LaunchedEffect(drawerKey, drawerEffectBlock, composer, 0);
            // rememberUpdatedState writes the newest mountedDrives and firstLaunch into the same
            // State object on every pass. A coroutine started once can then still read current
            // values through these holders.
            State drivesState = SnapshotStateKt.rememberUpdatedState(mountedDrives, composer, 0);
            State firstLaunchState = SnapshotStateKt.rememberUpdatedState(firstLaunch, composer, 0);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(920353603);
            // autoOpenDrawer is slot 8 of group 4 (0xe000000), and 67108864 is the value
            // composer.changed gives for it when it returns true. AutoOpenEffect receives drivesState
            // and firstLaunchState, not the raw mountedDrives and firstLaunch values.
            boolean autoOpenBits = (dirty4 & 0xe000000) == 67108864;
            boolean autoOpenChanged = composer.changed(drawer) | autoOpenBits | composer.changed(drivesState)
                    | composer.changed(firstLaunchState) | composer.changed(promptVisibleState);
            Object autoOpenInit = composer.rememberedValue();
            if (autoOpenChanged || autoOpenInit == empty) {
                AutoOpenEffect autoOpenEffect = new AutoOpenEffect(autoOpenDrawer, drawer, drivesState,
                        firstLaunchState, promptVisibleState, null);
                composer.updateRememberedValue(autoOpenEffect);
                autoOpenInit = autoOpenEffect;
            }
            Function2 autoOpenBlock = (Function2) autoOpenInit;
            composer.endReplaceGroup();
            // The Unit key never changes, so this effect starts once when mainScreen enters the
            // composition and is not restarted. A rebuilt AutoOpenEffect is never run, which is
            // why the effect reads drives and firstLaunch through the updated-state holders
            // instead of captured values.
            EffectsKt.LaunchedEffect(unit, autoOpenBlock, composer, 0);
            Integer tabRequestKey = tabRequest;
            composer.startReplaceGroup(920363329);
            // (dirty4 & 0x1c00000) == 8388608 tests tabRequest's bits 22–24. The effect below is
            // keyed on the boxed tabRequest, so it restarts when the requested number changes and
            // not when only the drive list or the tab state changes.
            boolean tabRequestChanged = (dirty4 & 0x1c00000) == 8388608 | composer.changedInstance(mountedDrives)
                    | composer.changed(tabState) | composer.changed(drawer);
            Object tabRequestInit = composer.rememberedValue();
            if (tabRequestChanged || tabRequestInit == empty) {
                ShowDrivesJob tabRequestEffect = new ShowDrivesJob(tabRequest, mountedDrives, tabState, drawer,
                        null);
                composer.updateRememberedValue(tabRequestEffect);
                tabRequestInit = tabRequestEffect;
            }
            Function2 tabRequestBlock = (Function2) tabRequestInit;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(tabRequestKey, tabRequestBlock, composer, 0);
            composer.startReplaceGroup(920369923);
            // While pendingRequest is non-null the request dialog is composed. (dirty5 &
            // 0x70000000) == 536870912 tests onPendingRequestHandled's bits 28–30 for its changed
            // value.
            if (pendingRequest != null) {
                composer.startReplaceGroup(-2062824450);
                boolean handledBits = (dirty5 & 0x70000000) == 536870912;
                boolean requestChanged = composer.changedInstance(mountedDrives) | handledBits | composer.changed(drawer);
                Object requestInit = composer.rememberedValue();
                if (requestChanged || requestInit == empty) {
                    requestInit = new ActionDispatcher(onPendingRequestHandled, mountedDrives, drawer);
                    composer.updateRememberedValue(requestInit);
                }
                Function0 onRequestHandled = (Function0) requestInit;
                composer.endReplaceGroup();
                ActionDialogs.pendingRequestDialog(pendingRequest, onRequestHandled, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(920379477);
            Object messageInit = composer.rememberedValue();
            if (messageInit == empty) {
                messageInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageInit);
            }
            // messageState starts null and is shared by ScaffoldContent and the first
            // MessageBanner, whose change callback is StateUpdater(messageState, 26).
            MutableState messageState = (MutableState) messageInit;
            composer.endReplaceGroup();
            int remoteCount;
            // The loop counts drives whose sourceDeviceName is null. For example, five drives of
            // which two have no source device give remoteCount 2 and localCount 3. The overflow
            // check can fire only after more than Integer.MAX_VALUE matches.
            if (mountedDrives.isEmpty()) {
                remoteCount = 0;
            } else {
                Iterator drives = mountedDrives.iterator();
                remoteCount = 0;
                while (drives.hasNext()) {
                    if (((MountedDrive) drives.next()).sourceDeviceName == null && ++remoteCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            int localCount = mountedDrives.size() - remoteCount;
            // With backupsHidden true the DRIVES tab is used without writing tabState, so the
            // saved tab comes back as soon as backupsHidden turns false again.
            StorageTab currentTab = backupsHidden ? StorageTab.DRIVES : selectedTab(tabState);
            composer.startReplaceGroup(920396058);
            Object knownInit = composer.rememberedValue();
            if (knownInit == empty) {
                // knownDriveIds starts as the empty set and is handed to SelectionEffect.
                // LaunchedEffect receives newDriveIds and mountedDrives together with the selection block.
                knownInit = SnapshotStateKt.mutableStateOf(EmptySet.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(knownInit);
            }
            MutableState knownDriveIds = (MutableState) knownInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(920399837);
            // drivesChanged is computed first and then joined with the other checks by single |,
            // so all four composer calls happen on every pass in the same order.
            boolean drivesChanged = composer.changedInstance(mountedDrives);
            boolean selectionChanged = composer.changedInstance(newDriveIds) | drivesChanged | composer.changed(tabState)
                    | composer.changed(drawer);
            Object selectionInit = composer.rememberedValue();
            if (selectionChanged || selectionInit == empty) {
                UpdatePendingJob selectionEffect = new UpdatePendingJob(mountedDrives, newDriveIds, knownDriveIds,
                        tabState, drawer, null);
                composer.updateRememberedValue(selectionEffect);
                selectionInit = selectionEffect;
            }
            Function2 selectionBlock = (Function2) selectionInit;
            composer.endReplaceGroup();
            // LaunchedEffect compares its keys with equals, so the effect restarts whenever
            // newDriveIds or mountedDrives differs from its previous value. knownDriveIds lives
            // outside the effect, so whatever UpdatePendingJob stores there survives those
            // restarts.
            EffectsKt.LaunchedEffect(newDriveIds, mountedDrives, selectionBlock, composer, 0);
            // driveList is only built here. It is composed where SliderContent places it inside
            // the tab panel. It receives every dialog target state, jobsState and all drive
            // callbacks.
            ComposableLambda driveList = ComposableLambdaKt.rememberComposableLambda(-1856942432, true, new MountedDriveList(mountedDrives, driveOrder, backupsHidden, newDriveIds, onNewDrivesSeen,
                    highlightIndex, onHighlightChange, driveStats, hasCachedCreds, onOpenFilesApp, onDriveEject,
                    onDriveRename, onUnmount, onDriveClick, onDriveBackup, onDriveRestore, onDriveCheck,
                    primaryTarget, secondaryTarget, hiddenPromptTarget, backupDialogTarget, cacheDialogTarget,
                    jobsState, driveDialogTarget, onDriveLongClick), composer, 0);
            Modifier modifier = Modifier.Companion;
            // The root Box fills the available size and stacks its children from the top start.
            // The Scaffold, drawer handle, hint, tab panel, settings panel and banners are
            // therefore layered in composition order, with later ones drawn on top.
            Modifier rootModifier = SizeKt.fillMaxSize(modifier, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node is emitted only when composer.getApplier() is a Applier. Otherwise ComposablesKt.invalidApplier() is called
            // and null is thrown, which raises a NullPointerException if that call returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Every node in this file follows the same order: startReusableNode, then
            // createNode(factory) or useNode chosen by getInserting, then the Updater.set calls for
            // measure policy, locals, composite key and modifier, and finally endNode. Keep that
            // order when adding a node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written when composer.getInserting() is true or the value read back
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                KeyHashes.apply(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier contentModifier;
            // While the drawer is open, the main content carries clearAndSetSemantics.
            // Accessibility then sees only what SimpleLambdas(10) sets, not the content beneath
            // it. While closed, the content instead carries a gesture modifier that opens the
            // drawer through StateAction 12.
            if (isDrawerOpen(drawer)) {
                composer.startReplaceGroup(-2062327263);
                composer.startReplaceGroup(-2062326612);
                Object semanticsInit = composer.rememberedValue();
                if (semanticsInit == empty) {
                    semanticsInit = new SemanticsLambda(10);
                    composer.updateRememberedValue(semanticsInit);
                }
                Function1 semantics = (Function1) semanticsInit;
                composer.endReplaceGroup();
                Modifier element = SemanticsModifierKt.clearAndSetSemantics(modifier, semantics);
                composer.endReplaceGroup();
                contentModifier = element;
            } else {
                composer.startReplaceGroup(-2062326033);
                composer.startReplaceGroup(-2062325568);
                // composer.changed on a MutableState compares the state objects themselves. drawer
                // is remembered, so the gesture action is rebuilt only if that object is ever
                // replaced, not when its value flips.
                boolean drawerChanged = composer.changed(drawer);
                Object openInit = composer.rememberedValue();
                if (drawerChanged || openInit == empty) {
                    openInit = new StateAction(drawer, 12);
                    composer.updateRememberedValue(openInit);
                }
                Function0 onOpen = (Function0) openInit;
                composer.endReplaceGroup();
                float drawerWidth = TabDialogs.CompactWidth;
                Intrinsics.checkNotNullParameter(onOpen, "onOpen");
                // pointerInput takes onOpen as its key, so the gesture handler restarts only when
                // a new StateAction is remembered. DragGestureHandler receives the same object as
                // its action.
                contentModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, onOpen, new DragGestureHandler(onOpen, 1));
                composer.endReplaceGroup();
            }
            // In Scaffold's argument order, contentModifier is the modifier, AppBarContent the top
            // bar and ScaffoldContent the body. AppBarContent gets the drawer, the prompt offset
            // state, both counts and the settings flag, while ScaffoldContent gets the device,
            // unlock, log and message data.
            Mangled.call(ScaffoldKt.class, "Scaffold-TvnljyQ", contentModifier, ComposableLambdaKt.rememberComposableLambda(806623416, true, new AppBarContent(drawer, backupsHidden, promptContentState, localCount, remoteCount, settingsState), composer, 0), null, null, null, 0, 0L, 0L,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-2023253043, true, new ScaffoldContent(onRefreshDevices, messageState, devicesExpanded, scanCount, unlockedKeys,
                    deviceCandidates, scanning, statusMessageRes, onUnlock, autoMountEnabled, sessionCredentials,
                    hasCachedCreds, isExcluded, onSetExcluded, isPartitionReadOnly, onSetPartitionReadOnly,
                    onUnlockWithCache, onClearLogs, onCopyText, logs, scrollState, backupsHidden), composer, 0),
                    composer, 805306416, 508);
            composer.startReplaceGroup(-2061990579);
            // The open handle is composed only while the drawer state holds false, so it leaves
            // the tree as soon as the drawer is open.
            if (!isDrawerOpen(drawer)) {
                composer.startReplaceGroup(-2061989216);
                boolean handleChanged = composer.changed(drawer);
                Object handleInit = composer.rememberedValue();
                if (handleChanged || handleInit == empty) {
                    handleInit = new StateAction(drawer, 13);
                    composer.updateRememberedValue(handleInit);
                }
                Function0 onOpenDrawer = (Function0) handleInit;
                composer.endReplaceGroup();
                TabDialogs.OpenButton(onOpenDrawer, composer, 6);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2061988165);
            // The hint needs three things: the prompt flag true, the drawer closed and an Offset
            // in promptContentState. If the offset is still null nothing is drawn and no inner
            // group is opened.
            if (isPromptVisible(promptVisibleState) && !isDrawerOpen(drawer)) {
                Offset prompt = promptContent(promptContentState);
                if (prompt != null) {
                    composer.startReplaceGroup(-108831169);
                    boolean promptChanged = composer.changed(promptVisibleState);
                    Object closePromptInit = composer.rememberedValue();
                    if (promptChanged || closePromptInit == empty) {
                        closePromptInit = new StateAction(promptVisibleState, 14);
                        composer.updateRememberedValue(closePromptInit);
                    }
                    Function0 onClosePrompt = (Function0) closePromptInit;
                    composer.endReplaceGroup();
                    // The Offset is unwrapped to its packed long before being passed.
                    // onPromptAction is the caller's callback, passed through unchanged.
                    ScreenHintsKt.SliderHint((long) (Long) Mangled.callOn(Offset.class, prompt, "unbox-impl"), onClosePrompt, onPromptAction, composer, 6 | dirty5 << 9 & 0x1c00);
                }
            }
            composer.endReplaceGroup();
            // drawerOpenNow is read once and passed as AnimatedTabPanel's first argument, with
            // StateAction(drawer, 15) as its close action.
            boolean drawerOpenNow = isDrawerOpen(drawer);
            composer.startReplaceGroup(-2061980927);
            boolean drawerStateChanged = composer.changed(drawer);
            Object closeDrawerInit = composer.rememberedValue();
            if (drawerStateChanged || closeDrawerInit == empty) {
                closeDrawerInit = new StateAction(drawer, 15);
                composer.updateRememberedValue(closeDrawerInit);
            }
            Function0 onCloseDrawer = (Function0) closeDrawerInit;
            composer.endReplaceGroup();
            // SliderContent receives driveList as a ComposableLambdaImpl together with the tab
            // state and both counts. currentTab already folds in backupsHidden, so the panel never
            // sees another tab while backups are hidden.
            TabDialogs.AnimatedTabPanel(drawerOpenNow, onCloseDrawer, (ComposableLambda) ComposableLambdaKt.rememberComposableLambda(1037398880, true, new SliderContent(backupsHidden, currentTab, tabState, localCount, remoteCount, drawer, (ComposableLambdaImpl) driveList), composer, 0), composer, 3078);
            // settingsOpen is the current settings flag. settingsPanel itself returns early when
            // it is false, so the overlay's subtree exists only while this is true.
            boolean settingsOpen = isSettingsVisible(settingsState);
            composer.startReplaceGroup(-2061951742);
            Object dismissSettingsInit = composer.rememberedValue();
            if (dismissSettingsInit == empty) {
                dismissSettingsInit = new StateAction(settingsState, 16);
                composer.updateRememberedValue(dismissSettingsInit);
            }
            Function0 onDismissSettings = (Function0) dismissSettingsInit;
            composer.endReplaceGroup();
            int shifted0 = dirty0 >> 12;
            int shifted3 = dirty3 << 3;
            int shifted1 = dirty1 >> 18;
            int shifted2 = dirty2 << 12;
            // The two changed ints rebuild settingsPanel's slots from mainScreen's dirty bits by
            // shifting each parameter to its new position. For example, a changed versionName is
            // bit 17 (131072) in dirty0, and >> 9 turns it into bit 8 (256), settingsPanel's
            // changed value for versionName. onCopyText's 131072 in dirty3 becomes 4 through >>
            // 15, and 0x30 marks onDismiss's slot as already settled, so settingsPanel does not
            // check it.
            settingsPanel(settingsOpen, themeMode, versionName, versionCode, autoMountEnabled, usbAccessMode,
                    onUsbAccessModeChange, onThemeChange, onAutoMountEnabledChange, onClearAllCredentials,
                    onCopyText, onDismissSettings, readOnlyDefault, onReadOnlyDefaultChange, backupsHidden,
                    onBackupsHiddenChange, composer,
                    dirty0 >> 9 & 0x1ff0 | 0xe000 & shifted0 | shifted0 & 0x70000 | dirty1 << 18 & 0x380000
                    | shifted3 & 0x1c00000 | shifted3 & 0xe000000 | shifted3 & 0x70000000,
                    dirty3 >> 15 & 0xe | 0x30 | shifted1 & 0x380 | shifted1 & 0x1c00 | 0xe000 & shifted2
                    | shifted2 & 0x70000);
            // The message text is drawn with a fixed false flag. Its dismissal goes through
            // StateUpdater 26 on messageState.
            String messageText = (String) messageState.getValue();
            composer.startReplaceGroup(-2061940541);
            Object messageSetterInit = composer.rememberedValue();
            if (messageSetterInit == empty) {
                messageSetterInit = new StateUpdater(messageState, 26);
                composer.updateRememberedValue(messageSetterInit);
            }
            Function1 onMessageChange = (Function1) messageSetterInit;
            composer.endReplaceGroup();
            // Both banners are aligned to the bottom center with navigation-bar padding and 16 of
            // padding. When both have content they are drawn in the same place, the caller's
            // banner on top.
            Alignment alignment = Alignment.Companion.getBottomCenter();
            Modifier messageModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(Modifier.Companion, alignment));
            float bannerPadding = 16;
            ScreenHintsKt.MessageBanner(messageText, false, onMessageChange,
                    (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", messageModifier, bannerPadding), composer, 432);
            // dirty4 >> 6 & 0x3fe moves bannerMessage, bannerFlag and onBannerDismiss from bits
            // 7–15 down to bits 1–9, MessageBanner's first three slots. For example, bannerFlag's
            // changed value 2048 becomes 32.
            ScreenHintsKt.MessageBanner(bannerMessage, bannerFlag, onBannerDismiss, (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(Modifier.Companion, alignment)), bannerPadding), composer,
                    dirty4 >> 6 & 0x3fe);
            // endNode closes the root Box started above. It runs only on the drawing path,
            // matching its startReusableNode.
            composer.endNode();
        }
        // This is reached whether or not the body was skipped. Whenever composer.endRestartGroup() returns
        // a scope, the restart object gets the current arguments with the caller's original
        // changed0–changed6, not the dirty values.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DropdownMenuBoxParams(unlockedKeys, deviceCandidates, mountedDrives, logs, themeMode,
                    versionName, versionCode, scanCount, autoMountEnabled, usbAccessMode, onUsbAccessModeChange,
                    statusMessageRes, onDriveClick, onDriveEject, onDriveRename, sessionCredentials, hasCachedCreds,
                    isExcluded, readOnlyDefault, onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange,
                    isPartitionReadOnly, onSetPartitionReadOnly, onRefreshDevices, scanning, onUnlock, onUnmount,
                    onOpenFilesApp, openedDriveId, highlightIndex, onHighlightChange, onBrowseDrive,
                    onCloseOpenedDrive, onClearLogs, onCopyText, onThemeChange, onAutoMountEnabledChange,
                    onClearAllCredentials, onDriveCheck, onSetExcluded, onUnlockWithCache, bannerMessage, bannerFlag,
                    onBannerDismiss, showPromptOnStart, onPromptShown, tabRequest, autoOpenDrawer, firstLaunch,
                    onPromptAction, newDriveIds, onNewDrivesSeen, onDriveBackup, onDriveRestore, loadPreview,
                    onPrimaryAction, onSecondaryAction, pendingRequest, onPendingRequestHandled, driveOrder,
                    driveStats, onDriveLongClick, changed0, changed1, changed2, changed3, changed4, changed5,
                    changed6));
        }
    }

    public static final boolean isDrawerOpen(MutableState state) {
        // Unboxing the stored Boolean throws NullPointerException if the state holds null, so any
        // state passed here must hold a Boolean.
        return (Boolean) state.getValue();
    }

    public static final void setDrawerOpen(MutableState state, boolean open) {
        state.setValue(open);
    }

    public static final StorageTab selectedTab(MutableState state) {
        // The cast throws ClassCastException if the state holds anything other than a StorageTab;
        // a null value passes through as null.
        return (StorageTab) state.getValue();
    }

    public static final boolean isPromptVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final Offset promptContent(MutableState state) {
        // A null state gives null, which mainScreen treats as no hint position. A non-null value
        // is the boxed Offset.
        return (Offset) state.getValue();
    }

    public static final boolean isSettingsVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final MountedDrive backupDialogDrive(MutableState state) {
        // The four drive accessors differ only by name. Each returns whatever its state holds, and
        // in mainScreen null means that dialog is not shown.
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive driveDialogDrive(MutableState state) {
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive hiddenPromptDrive(MutableState state) {
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive cacheDialogDrive(MutableState state) {
        return (MountedDrive) state.getValue();
    }

    public static final Pair primaryPreview(State state) {
        // Each preview is a Pair that mainScreen unpacks as a DriveSummary and a message String,
        // or null until the producer has written one.
        return (Pair) state.getValue();
    }

    public static final Pair secondaryPreview(State state) {
        return (Pair) state.getValue();
    }

    /**
     * This draws one settings row. title and summary go through Text, followed by the cached arrow
     * icon. Tapping sets dialogOpen through StateAction 21, and while dialogOpen is true a
     * dialog shows title over content. key must not be null, because it is joined with
     * String.concat, which throws on null.
     */
    public static final void settingsRow(String key, String title, String summary, Function2 content,
            Composer composer, int changed) {
        // key is not null-checked like title and summary. It is used only in the row's test tag
        // and in the semantics object for the dialog.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        composer.startRestartGroup(245207272);
        int pending;
        if ((changed & 6) == 0) {
            pending = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            pending = changed;
        }
        if ((changed & 0x30) == 0) {
            pending |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            pending |= composer.changed(summary) ? 256 : 128;
        }
        int dirty = (changed & 0xc00) == 0 ? pending | (composer.changedInstance(content) ? 2048 : 1024) : pending;
        // The four slots' low bits are 2, 16, 128 and 1024, which sum to 1170. Mask 0x493 adds bit
        // 0, so any slot holding its changed value, or a set bit 0, makes this row redraw.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1495164323);
            // dialogOpen starts false and is the only state this row owns. StateAction(dialogOpen,
            // 21) and StateAction(dialogOpen, 22) and BackupDialogContent3 all capture this same
            // object.
            Object dialogInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogInit == empty) {
                dialogInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogInit);
            }
            MutableState dialogOpen = (MutableState) dialogInit;
            // This method closes its replace groups with composer.endReplaceGroup() and its nodes
            // with composer.endNode(). Each startReusableNode has its endNode at the matching
            // depth.
            composer.endReplaceGroup();
            Modifier modifier = Modifier.Companion;
            // The outer column spans the full width and stacks the clickable row above the
            // divider.
            Modifier columnModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // validApplier is computed once and reused for the three nested nodes of this method
            // instead of asking the composer again.
            boolean validApplier = composer.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, columnLocals, setLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                KeyHashes.apply(columnKey, composer, columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, columnMaterialized, setModifier);
            Modifier taggedRow = TestTagKt.testTag(
                    SizeKt.fillMaxWidth(modifier, 1.0F), "settings_row_".concat(key));
            composer.startReplaceGroup(-861218001);
            Object openInit = composer.rememberedValue();
            if (openInit == empty) {
                openInit = new StateAction(dialogOpen, 21);
                composer.updateRememberedValue(openInit);
            }
            Function0 onOpen = (Function0) openInit;
            composer.endReplaceGroup();
            // clickable is applied before padding, so the touch area covers the 12 units of
            // vertical padding as well as the text and arrow.
            Modifier rowModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", taggedRow, false, null, null, onOpen, 7, null), 0.0F, (float) 12, 1, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                KeyHashes.apply(rowKey, composer, rowKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, rowMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the text column take all width the arrow leaves, so with
            // SpaceBetween the arrow sits at the row's end.
            LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, textPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, textLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKey)) {
                KeyHashes.apply(textKey, composer, textKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, textMaterialized, setModifier);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            // dirty >> 3 & 0xe moves title's slot from bits 4–6 to bits 1–3, Text's first slot; a
            // changed title's 32 becomes 4.
            Mangled.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getTitleMedium(), composer, dirty >> 3 & 0xe, 0, 65534);
            TextStyle summaryStyle = ((Typography) composer.consume(typography)).getBodySmall();
            // dirty >> 6 & 0xe does the same for summary from bits 7–9, so its changed 256 becomes
            // 4. The summary uses the onSurfaceVariant color and the bodySmall style.
            Mangled.call(TextKt.class, "Text--4IGK_g", summary, null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, dirty >> 6 & 0xe, 0, 65530);
            // The three endNode calls close the text column, then the row, then the outer column.
            // The divider is therefore a child of the outer column placed below the row.
            composer.endNode();
            // The arrow vector is the library's AutoMirrored.Filled.KeyboardArrowRight, built on
            // first use and cached by the library, so later rows reuse that instance.
            ImageVector arrowIcon = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
            Mangled.call(IconKt.class, "Icon-ww6aTOc", arrowIcon, null, null, 0L, composer, 48, 12);
            composer.endNode();
            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);
            composer.endNode();
            // The dialog is composed only while dialogOpen is true. Its groups vanish when it
            // closes, so its remembered semantics and close action are rebuilt the next time it
            // opens.
            if ((Boolean) dialogOpen.getValue()) {
                composer.startReplaceGroup(1495200887);
                // keyChanged is 1 only when key's slot holds exactly 4, the changed value; the
                // semantics object that captures key is rebuilt then.
                int keyChanged = (dirty & 0xe) != 4 ? 0 : 1;
                Object semanticsInit = composer.rememberedValue();
                if (keyChanged != 0 || semanticsInit == empty) {
                    semanticsInit = new BackupSemanticsLambda(key, 14);
                    composer.updateRememberedValue(semanticsInit);
                }
                Function1 semantics = (Function1) semanticsInit;
                composer.endReplaceGroup();
                Modifier dialogModifier = SemanticsModifierKt.semantics(modifier, false, semantics);
                composer.startReplaceGroup(1495192945);
                Object closeInit = composer.rememberedValue();
                MutableState dialogState;
                if (closeInit == empty) {
                    closeInit = new StateAction(dialogState = dialogOpen, 22);
                    composer.updateRememberedValue(closeInit);
                } else {
                    dialogState = dialogOpen;
                }
                Function0 onClose = (Function0) closeInit;
                composer.endReplaceGroup();
                // In AlertDialog's argument order, onClose is the dismiss request,
                // BackupDialogContent3(dialogState, 16) the confirm button, and dialogModifier the
                // modifier. There is no dismiss button or icon, SettingsSection(title, 14) is the
                // title, and ComposeContent(4, content) wraps the caller's content as the text.
                Mangled.call(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", onClose, ComposableLambdaKt.rememberComposableLambda(-1309383179, true, new BackupDialogContent3(dialogState, 16), composer, 0), dialogModifier, null, null, ComposableLambdaKt.rememberComposableLambda(-1621344263, true, new SettingsSection(title, 14), composer, 0), ComposableLambdaKt.rememberComposableLambda(-1699334534, true, new ComposeContent(4, content), composer, 0), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 0, 16280);
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // content is cast to ComposableLambdaImpl for the restart object, so when a restart
            // scope is returned the caller's lambda must be that type or the cast throws
            // ClassCastException.
            restartScope.updateScope(new BackupDialogContent2(key, title, summary, (ComposableLambdaImpl) content, changed));
        }
    }

    /**
     * Draws the settings overlay: a dimmed full-size scrim and a panel at the end edge whose
     * content is SettingsContent. Nothing is emitted when visible is false. Its two changed ints
     * are normally packed by mainScreen from its own dirty bits, so the parameter order here must
     * match that packing.
     */
    public static final void settingsPanel(boolean visible, ThemeMode currentTheme, String versionName,
            long versionCode, boolean autoMountEnabled, UsbAccessMode usbAccessMode,
            Function1 onUsbAccessModeChange, Function1 onThemeSelected, Function1 onAutoMountEnabledChange,
            Function0 onClearAllCredentials, Function2 onCopyText, Function0 onDismiss, boolean readOnlyDefault,
            Function1 onReadOnlyDefaultChange, boolean backupsHidden, Function1 onBackupsHiddenChange,
            Composer composer, int changed0, int changed1) {
        Intrinsics.checkNotNullParameter(currentTheme, "currentTheme");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(onThemeSelected, "onThemeSelected");
        Intrinsics.checkNotNullParameter(onAutoMountEnabledChange, "onAutoMountEnabledChange");
        Intrinsics.checkNotNullParameter(onClearAllCredentials, "onClearAllCredentials");
        Intrinsics.checkNotNullParameter(onCopyText, "onCopyText");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(271815159);
        int dirty0;
        if ((changed0 & 6) == 0) {
            dirty0 = (composer.changed(visible) ? 4 : 2) | changed0;
        } else {
            dirty0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            dirty0 |= composer.changed(currentTheme) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            dirty0 |= composer.changed(versionName) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            dirty0 |= composer.changed(versionCode) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            dirty0 |= composer.changed(autoMountEnabled) ? 16384 : 8192;
        }
        if ((changed0 & 0x30000) == 0) {
            dirty0 |= composer.changed(usbAccessMode) ? 131072 : 65536;
        }
        if ((changed0 & 0x180000) == 0) {
            dirty0 |= composer.changedInstance(onUsbAccessModeChange) ? 1048576 : 524288;
        }
        if ((changed0 & 0xc00000) == 0) {
            dirty0 |= composer.changedInstance(onThemeSelected) ? 8388608 : 4194304;
        }
        if ((changed0 & 0x6000000) == 0) {
            dirty0 |= composer.changedInstance(onAutoMountEnabledChange) ? 67108864 : 33554432;
        }
        if ((changed0 & 0x30000000) == 0) {
            dirty0 |= composer.changedInstance(onClearAllCredentials) ? 536870912 : 268435456;
        }
        int pending1;
        if ((changed1 & 6) == 0) {
            // onCopyText and onDismiss use the inverted form seen in mainScreen's last group; the
            // resulting values are the same 2 or 4 and 16 or 32.
            pending1 = (!composer.changedInstance(onCopyText) ? 2 : 4) | changed1;
        } else {
            pending1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            pending1 |= !composer.changedInstance(onDismiss) ? 16 : 32;
        }
        if ((changed1 & 0x180) == 0) {
            pending1 |= composer.changed(readOnlyDefault) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            pending1 |= composer.changedInstance(onReadOnlyDefaultChange) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            pending1 |= composer.changed(backupsHidden) ? 16384 : 8192;
        }
        int dirty1 = (changed1 & 0x30000) == 0
                ? pending1 | (composer.changedInstance(onBackupsHiddenChange) ? 131072 : 65536) : pending1;
        // dirty0 needs all ten low bits set (306783378), and dirty1 needs all six: 2 + 16 + 128 +
        // 1024 + 8192 + 65536 = 74898. Bit 0 must be clear in both.
        if ((dirty0 & 0x12492493) == 306783378 && (0x12493 & dirty1) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = Composer.Companion.getEmpty();
            // When visible is false the method closes its restart group and returns before any
            // node or remembered slot is written. This early exit needs its own endRestartGroup
            // and restart object because the normal ending below is skipped.
            if (!visible) {
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    // The restart object on this path carries a final 0, while the one at the end
                    // of the method carries a final 1. Both hold the caller's original changed
                    // ints, not the dirty ones.
                    restartScope.updateScope(new MountDialogContent(visible, currentTheme, versionName, versionCode,
                            autoMountEnabled, usbAccessMode, onUsbAccessModeChange, onThemeSelected,
                            onAutoMountEnabledChange, onClearAllCredentials, onCopyText, onDismiss, readOnlyDefault,
                            onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange, changed0, changed1, 0));
                }
                return;
            }
            // versionText formats versionName and the boxed versionCode into a string resource.
            // Both strings are read before the Box opens and passed into SettingsContent.
            String versionText = StringResources_androidKt.stringResource(2131690079, new Object[]{versionName, versionCode}, composer, 0);
            String aboutText = StringResources_androidKt.stringResource(2131690080, composer, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                KeyHashes.apply(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The scrim is a full-size Box with black at 0.32 alpha on a rectangle shape. Because
            // clickable follows background and its action is onDismiss, a tap on the scrim calls
            // onDismiss.
            BoxKt.Box((Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", (Modifier) Mangled.call(BackgroundKt.class, "background-bw27NRU", fillMaxSize, Mangled.call(Color.class, "copy-wmQWz5c$default", (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getBlack-0d7_KjU"), 0.32F, 0.0F, 0.0F, 0.0F, 14, null), RectangleShapeKt.getRectangleShape()), false, null, null, onDismiss, 7, null), composer, 0);
            composer.startReplaceGroup(674638087);
            Object enterInit = composer.rememberedValue();
            if (enterInit == empty) {
                enterInit = new SemanticsLambda(11);
                composer.updateRememberedValue(enterInit);
            }
            Function1 enterOffset = (Function1) enterInit;
            composer.endReplaceGroup();
            // Enter and exit slides each get their own remembered SemanticsLambda(11) for the
            // offset. The two objects are separate, but they are built the same way.
            EnterTransition enterTransition = (EnterTransition) Mangled.call(EnterExitTransitionKt.class, "slideInHorizontally$default", null, enterOffset, 1, null);
            composer.startReplaceGroup(674640167);
            Object exitInit = composer.rememberedValue();
            if (exitInit == empty) {
                exitInit = new SemanticsLambda(11);
                composer.updateRememberedValue(exitInit);
            }
            Function1 exitOffset = (Function1) exitInit;
            composer.endReplaceGroup();
            ExitTransition exitTransition = (ExitTransition) Mangled.call(EnterExitTransitionKt.class, "slideOutHorizontally$default", null, exitOffset, 1, null);
            // AnimatedVisibility is always given true; hiding is done by the early return above,
            // not by this flag. The panel is aligned to the center of the end edge through the Box
            // scope, and SettingsContent receives the resolved strings and every settings
            // callback.
            AnimatedVisibilityKt.AnimatedVisibility(true, boxScope.align(Modifier.Companion, Alignment.Companion.getCenterEnd()), enterTransition, exitTransition, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-902406567, true, new SettingsContent(onDismiss, currentTheme, autoMountEnabled,
                    usbAccessMode, readOnlyDefault, backupsHidden, versionText, onThemeSelected,
                    onClearAllCredentials, onAutoMountEnabledChange, onUsbAccessModeChange,
                    onReadOnlyDefaultChange, onBackupsHiddenChange, onCopyText, aboutText), composer, 0),
                    composer, 200070, 16);
            // endNode closes the Box that holds the scrim and the animated panel.
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new MountDialogContent(visible, currentTheme, versionName, versionCode,
                    autoMountEnabled, usbAccessMode, onUsbAccessModeChange, onThemeSelected,
                    onAutoMountEnabledChange, onClearAllCredentials, onCopyText, onDismiss, readOnlyDefault,
                    onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange, changed0, changed1, 1));
        }
    }

    /**
     * Draws the unlock form for the device candidates. It shows a status text, a no-devices text,
     * or the full form: a device header or picker, a partition row or picker, read-only and option
     * switches, and one of two unlock buttons. Remembered states hold the chosen device and
     * partition and the typed secrets, and most are recreated from credentials when the chosen
     * device changes. The button actions receive the state objects themselves, so they can read
     * the values current at the moment of the click.
     */
    public static final void unlockSection(Set unlockedKeys, List deviceCandidates, boolean scanning,
            Integer statusMessageRes, Function10 onUnlock, boolean autoMountEnabled, Map sessionCredentials,
            Function2 hasCachedCreds, Function1 isExcluded, Function2 onSetExcluded, Function2 isPartitionReadOnly,
            Function3 onSetPartitionReadOnly, Function4 onUnlockWithCache, Composer composer, int changed0, int changed1) {
        Intrinsics.checkNotNullParameter(deviceCandidates, "deviceCandidates");
        Intrinsics.checkNotNullParameter(onUnlock, "onUnlock");
        composer.startRestartGroup(1549351284);
        int dirty0;
        if ((changed0 & 6) == 0) {
            dirty0 = (composer.changedInstance(unlockedKeys) ? 4 : 2) | changed0;
        } else {
            dirty0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            dirty0 |= composer.changedInstance(deviceCandidates) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            dirty0 |= composer.changed(scanning) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            dirty0 |= composer.changed(statusMessageRes) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            dirty0 |= composer.changedInstance(onUnlock) ? 16384 : 8192;
        }
        if ((0x30000 & changed0) == 0) {
            dirty0 |= composer.changed(autoMountEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed0) == 0) {
            dirty0 |= composer.changedInstance(sessionCredentials) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed0) == 0) {
            dirty0 |= composer.changedInstance(hasCachedCreds) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed0) == 0) {
            dirty0 |= composer.changedInstance(isExcluded) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed0) == 0) {
            dirty0 |= composer.changedInstance(onSetExcluded) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(isPartitionReadOnly) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onSetPartitionReadOnly) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onUnlockWithCache) ? 256 : 128;
        }
        // The first ten parameters fill dirty0 and the last three fill bits 1–9 of dirty1, so the
        // skip test compares them with 306783378 and 146.
        if ((dirty0 & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = Composer.Companion.getEmpty();
            composer.startReplaceGroup(1495711862);
            Object unlockedInit = composer.rememberedValue();
            if (unlockedInit == empty) {
                // unlockedPartitionState starts null and later holds a Long that is compared with
                // partition start blocks. It is handed to both unlock actions, FeedbackTask and
                // MountRequestAction.
                unlockedInit = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(unlockedInit);
            }
            MutableState unlockedPartitionState = (MutableState) unlockedInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495714043);
            // candidateState is recreated with the first element of the list whenever
            // composer.changed(deviceCandidates) is true. Any earlier pick from the menu is dropped at
            // that point.
            boolean candidatesChanged = composer.changed(deviceCandidates);
            Object candidateInit = composer.rememberedValue();
            if (candidatesChanged || candidateInit == empty) {
                // firstOrNull gives null for an empty list. In that case every value derived below
                // falls back to its no-device default: no partitions, zero hidden, no credentials
                // and an empty deviceId.
                candidateInit = SnapshotStateKt.mutableStateOf(CollectionsKt.firstOrNull(deviceCandidates), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(candidateInit);
            }
            MutableState candidateState = (MutableState) candidateInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495717328);
            Object candidateMenuInit = composer.rememberedValue();
            if (candidateMenuInit == empty) {
                candidateMenuInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(candidateMenuInit);
            }
            MutableState candidateMenuOpen = (MutableState) candidateMenuInit;
            composer.endReplaceGroup();
            // partitions is the selected device's candidate list, or the shared empty list. The
            // partition seeding below reads the device's list directly instead of this local.
            UsbDeviceCandidate current = selectedCandidate(candidateState);
            List partitions;
            if (current != null) {
                partitions = current.candidates;
            } else {
                partitions = null;
            }
            List defaultList = EmptyList.INSTANCE;
            if (partitions == null) {
                partitions = defaultList;
            }
            UsbDeviceCandidate countSource = selectedCandidate(candidateState);
            int hiddenCount;
            if (countSource != null) {
                // hiddenCount is 0 with no selected device, which keeps the hidden-partition
                // notice off.
                hiddenCount = countSource.hiddenPartitions;
            } else {
                hiddenCount = 0;
            }
            UsbDeviceCandidate credentialSource = selectedCandidate(candidateState);
            // Credentials are looked up with the selected device's deviceName, or with null when
            // there is no device. A hit seeds password, PIM, keyfiles, cipher, KDF and the
            // preferred partition from that entry.
            Credential credentials = (Credential) sessionCredentials.get(
                    credentialSource != null ? credentialSource.deviceName : null);
            // hasSession makes the password and PIM fields read-only, replaces the keyfile picker
            // with a count, forces both cipher and KDF menus closed, and is captured by every
            // field callback.
            boolean hasSession = credentials != null;
            UsbDeviceCandidate partitionKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495727178);
            // The partition, password, PIM, keyfile, cipher and KDF states are each recreated when
            // the selected UsbDeviceCandidate changes. Switching devices therefore discards what was
            // typed and reseeds everything from the new device's credentials.
            boolean partitionKeyChanged = composer.changed(partitionKey);
            Object partitionInit = composer.rememberedValue();
            if (partitionKeyChanged || partitionInit == empty) {
                VolumeCandidate initialPartition;
                // With credentials, the partition whose id matches credentials.volumeOffset is
                // preferred. Without credentials, or with no match, the state falls back to
                // the first of the owner's partitions.
                findPartition: {
                    // For example, with credentials whose volumeOffset is 2048 and partitions
                    // starting at blocks 0 and 2048, the second partition is chosen. With
                    // volumeOffset 4096 no partition matches, so the first one, at block 0, is
                    // used.
                    if (credentials != null) {
                        UsbDeviceCandidate owner = selectedCandidate(candidateState);
                        Iterable ownerPartitions;
                        if (owner != null && (ownerPartitions = owner.candidates) != null) {
                            Iterator iterator = ownerPartitions.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((VolumeCandidate) found).getStartBlock() != credentials.volumeOffset);
                            initialPartition = (VolumeCandidate) found;
                        } else {
                            initialPartition = null;
                        }
                        if (initialPartition != null) {
                            break findPartition;
                        }
                    }
                    UsbDeviceCandidate owner = selectedCandidate(candidateState);
                    List ownerPartitions;
                    if (owner != null && (ownerPartitions = owner.candidates) != null) {
                        initialPartition = (VolumeCandidate) CollectionsKt.firstOrNull(ownerPartitions);
                    } else {
                        initialPartition = null;
                    }
                }
                partitionInit = SnapshotStateKt.mutableStateOf(initialPartition, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(partitionInit);
            }
            MutableState partitionState = (MutableState) partitionInit;
            composer.endReplaceGroup();
            // selected is read after partitionState may have been recreated on this pass, so it
            // already reflects a device switch made above.
            VolumeCandidate selected = selectedPartition(partitionState);
            boolean alreadyUnlocked;
            // A partition counts as already unlocked when its id equals unlockedPartitionState's
            // id. Otherwise, the key owner id + "@" + partition id is looked up in unlockedKeys; for example, "sda" and 2 give "sda@2". With no partition selected,
            // alreadyUnlocked is false.
            if (selected != null) {
                long selectedId = selected.getStartBlock();
                Long unlockedId = unlockedPartitionId(unlockedPartitionState);
                if (unlockedId == null || selectedId != unlockedId.longValue()) {
                    Iterable keys = (Iterable) unlockedKeys;
                    UsbDeviceCandidate owner = selectedCandidate(candidateState);
                    String unlockKey;
                    if (owner != null) {
                        Long partitionId = selected.getStartBlock();
                        unlockKey = owner.deviceName + "@" + partitionId;
                    } else {
                        unlockKey = null;
                    }
                    if (!CollectionsKt.contains(keys, unlockKey)) {
                        alreadyUnlocked = false;
                    } else {
                        alreadyUnlocked = true;
                    }
                } else {
                    alreadyUnlocked = true;
                }
            } else {
                alreadyUnlocked = false;
            }
            VolumeCandidate bitlockerCheck = selectedPartition(partitionState);
            boolean isBitlocker;
            // isBitlocker and isApfs compare the selected partition's container type with the enum
            // constants; with no partition both are false.
            if ((bitlockerCheck != null ? bitlockerCheck.getContainerType() : null) == EncryptionType.BITLOCKER) {
                isBitlocker = true;
            } else {
                isBitlocker = false;
            }
            VolumeCandidate apfsCheck = selectedPartition(partitionState);
            boolean isApfs;
            if ((apfsCheck != null ? apfsCheck.getContainerType() : null) == EncryptionType.APFS) {
                isApfs = true;
            } else {
                isApfs = false;
            }
            VolumeCandidate encryptionSource = selectedPartition(partitionState);
            EncryptionType encryption;
            if (encryptionSource != null) {
                encryption = encryptionSource.getContainerType();
            } else {
                encryption = null;
            }
            // LUKS1, ELROVIA, BitLocker and APFS make passwordOnly true; the same value is called
            // keyOnly below. That hides the PIM, keyfiles, cipher, KDF, backup-header switch and
            // gate toggle. With no partition selected, passwordOnly is false.
            boolean passwordOnly;
            if (encryption != EncryptionType.LUKS1) {
                VolumeCandidate luksCheck = selectedPartition(partitionState);
                if ((luksCheck != null ? luksCheck.getContainerType() : null) != EncryptionType.ELROVIA && !isBitlocker
                        && !isApfs) {
                    passwordOnly = false;
                } else {
                    passwordOnly = true;
                }
            } else {
                passwordOnly = true;
            }
            composer.startReplaceGroup(1495767024);
            Object partitionMenuInit = composer.rememberedValue();
            if (partitionMenuInit == empty) {
                partitionMenuInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(partitionMenuInit);
            }
            MutableState partitionMenuOpen = (MutableState) partitionMenuInit;
            composer.endReplaceGroup();
            VolumeCandidate headerKey = selectedPartition(partitionState);
            composer.startReplaceGroup(1495769027);
            boolean headerKeyChanged = composer.changed(headerKey);
            Object backupHeaderStateInit = composer.rememberedValue();
            if (headerKeyChanged || backupHeaderStateInit == empty) {
                // useBackupHeader is keyed on the selected partition, not the device. Picking
                // another partition on the same device therefore also resets it to false.
                backupHeaderStateInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(backupHeaderStateInit);
            }
            MutableState useBackupHeader = (MutableState) backupHeaderStateInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate passwordKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495771447);
            boolean passwordKeyChanged = composer.changed(passwordKey);
            Object passwordStateInit = composer.rememberedValue();
            if (passwordKeyChanged || passwordStateInit == empty) {
                String savedPassword;
                // A missing credential or a null saved password seeds an empty string, so the
                // field never holds null; PIM below follows the same rule.
                if (credentials == null || (savedPassword = credentials.password) == null) {
                    savedPassword = "";
                }
                passwordStateInit = SnapshotStateKt.mutableStateOf(savedPassword, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(passwordStateInit);
            }
            MutableState passwordState = (MutableState) passwordStateInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495774640);
            Object passwordVisibleInit = composer.rememberedValue();
            if (passwordVisibleInit == empty) {
                passwordVisibleInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(passwordVisibleInit);
            }
            MutableState passwordVisible = (MutableState) passwordVisibleInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate pimKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495776274);
            boolean pimKeyChanged = composer.changed(pimKey);
            Object pimStateInit = composer.rememberedValue();
            if (pimKeyChanged || pimStateInit == empty) {
                String savedPim;
                if (credentials == null || (savedPim = credentials.pim) == null) {
                    savedPim = "";
                }
                pimStateInit = SnapshotStateKt.mutableStateOf(savedPim, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pimStateInit);
            }
            MutableState pimState = (MutableState) pimStateInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate keyfilesKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495779144);
            boolean keyfilesKeyChanged = composer.changed(keyfilesKey);
            Object keyfilesStateInit = composer.rememberedValue();
            if (keyfilesKeyChanged || keyfilesStateInit == empty) {
                if (credentials != null) {
                    List savedKeyfiles = credentials.keyfiles;
                    if (savedKeyfiles != null) {
                        // defaultList is reused here. partitions already took its earlier empty
                        // value, so reassigning it only changes the keyfile seed.
                        defaultList = savedKeyfiles;
                    }
                }
                keyfilesStateInit = SnapshotStateKt.mutableStateOf(defaultList, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(keyfilesStateInit);
            }
            MutableState keyfilesState = (MutableState) keyfilesStateInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate cipherKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495783040);
            boolean cipherKeyChanged = composer.changed(cipherKey);
            Object cipherStateInit = composer.rememberedValue();
            if (cipherKeyChanged || cipherStateInit == empty) {
                CipherOption initialCipher;
                if (credentials != null) {
                    String cipherName = credentials.cipherName;
                    if (cipherName != null) {
                        // The cipher is matched against each constant's name() exactly, with case
                        // mattering. A stored name that matches no constant, a null name or no
                        // credentials all fall back to CipherOption.DEFAULT.
                        Iterator iterator = CipherOption.ENTRIES.iterator();
                        Object option;
                        do {
                            Iterator entries = (Iterator) iterator;
                            if (!entries.hasNext()) {
                                option = null;
                                break;
                            }
                            option = entries.next();
                        } while (!Intrinsics.areEqual(((CipherOption) option).name(), cipherName));
                        initialCipher = (CipherOption) option;
                        if (initialCipher == null) {
                            CipherOption.Companion.getClass();
                            initialCipher = CipherOption.DEFAULT;
                        }
                    } else {
                        CipherOption.Companion.getClass();
                        initialCipher = CipherOption.DEFAULT;
                    }
                } else {
                    CipherOption.Companion.getClass();
                    initialCipher = CipherOption.DEFAULT;
                }
                cipherStateInit = SnapshotStateKt.mutableStateOf(initialCipher, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cipherStateInit);
            }
            MutableState cipherState = (MutableState) cipherStateInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495791440);
            Object cipherMenuInit = composer.rememberedValue();
            if (cipherMenuInit == empty) {
                cipherMenuInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cipherMenuInit);
            }
            MutableState cipherMenuOpen = (MutableState) cipherMenuInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate kdfKey = selectedCandidate(candidateState);
            composer.startReplaceGroup(1495793530);
            boolean kdfKeyChanged = composer.changed(kdfKey);
            Object kdfStateInit = composer.rememberedValue();
            if (kdfKeyChanged || kdfStateInit == empty) {
                KdfOption initialKdf;
                if (credentials != null) {
                    String kdfName = credentials.hashName;
                    if (kdfName != null) {
                        // KDF selection uses credentials.hashName with the same exact name() match
                        // and the same fallback to KdfOption.DEFAULT.
                        Iterator iterator = KdfOption.ENTRIES.iterator();
                        Object option;
                        do {
                            Iterator entries = (Iterator) iterator;
                            if (!entries.hasNext()) {
                                option = null;
                                break;
                            }
                            option = entries.next();
                        } while (!Intrinsics.areEqual(((KdfOption) option).name(), kdfName));
                        initialKdf = (KdfOption) option;
                        if (initialKdf == null) {
                            KdfOption.Companion.getClass();
                            initialKdf = KdfOption.DEFAULT;
                        }
                    } else {
                        KdfOption.Companion.getClass();
                        initialKdf = KdfOption.DEFAULT;
                    }
                } else {
                    KdfOption.Companion.getClass();
                    initialKdf = KdfOption.DEFAULT;
                }
                kdfStateInit = SnapshotStateKt.mutableStateOf(initialKdf, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(kdfStateInit);
            }
            MutableState kdfState = (MutableState) kdfStateInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495801680);
            Object kdfMenuInit = composer.rememberedValue();
            if (kdfMenuInit == empty) {
                kdfMenuInit = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(kdfMenuInit);
            }
            MutableState kdfMenuOpen = (MutableState) kdfMenuInit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1495803693);
            Object gateInit = composer.rememberedValue();
            if (gateInit == empty) {
                // One BackupFormState is created per section and never replaced. Both unlock buttons
                // require gate.isValid().
                gateInit = new BackupFormState();
                composer.updateRememberedValue(gateInit);
            }
            BackupFormState gate = (BackupFormState) gateInit;
            composer.endReplaceGroup();
            UsbDeviceCandidate gateCandidate = selectedCandidate(candidateState);
            VolumeCandidate gatePartition = selectedPartition(partitionState);
            composer.startReplaceGroup(1495811178);
            Object gateEffectInit = composer.rememberedValue();
            if (gateEffectInit == empty) {
                // ClearSessionJob is remembered once with the gate. A change of either
                // LaunchedEffect key, the candidate or the partition, cancels the running job and
                // starts this same block again.
                gateEffectInit = new ClearSessionJob(gate, null);
                composer.updateRememberedValue(gateEffectInit);
            }
            Function2 gateEffect = (Function2) gateEffectInit;
            composer.endReplaceGroup();
            // LaunchedEffect is handed the selected candidate and partition alongside GateResetEffect,
            // which is created once with the gate.
            EffectsKt.LaunchedEffect(gateCandidate, gatePartition, gateEffect, composer, 0);
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeInit = composer.rememberedValue();
            if (scopeInit == empty) {
                // The coroutine scope is stored in the current slot without a replace group or
                // key, so it is created once. It is passed to StorageAccessContent, the password
                // field's trailing icon.
                scopeInit = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeInit);
            }
            CoroutineScope scope = (CoroutineScope) scopeInit;
            ActivityResultContracts.OpenMultipleDocuments contract = new ActivityResultContracts.OpenMultipleDocuments();
            composer.startReplaceGroup(1495824213);
            // The picker result handler is rebuilt when the context, the keyfiles state object or
            // the focus manager changes, so it always writes into the current keyfilesState.
            boolean pickerChanged = composer.changedInstance(context) | composer.changed(keyfilesState) | composer.changedInstance(focusManager);
            Object pickerInit = composer.rememberedValue();
            if (pickerChanged || pickerInit == empty) {
                pickerInit = new BackupActionHandler(focusManager, context, keyfilesState);
                composer.updateRememberedValue(pickerInit);
            }
            Function1 onKeyfilesPicked = (Function1) pickerInit;
            composer.endReplaceGroup();
            // rememberLauncherForActivityResult registers the OpenMultipleDocuments contract with
            // the activity result registry. FilePickerLauncher later receives this launcher and is
            // rebuilt when the launcher instance changes.
            ManagedActivityResultLauncher keyfileLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onKeyfilesPicked, composer, 0);
            Modifier modifier = Modifier.Companion;
            // The column has 16 of top padding and no other padding, and its children are spaced 8
            // apart and aligned to the start.
            Modifier columnModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", modifier, 0.0F, (float) 16, 0.0F, 0.0F, 13, null);
            float spacing = 8;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing), Alignment.Companion.getStart(), composer, 6);
            int compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                KeyHashes.apply(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Three mutually exclusive branches follow: the status text when there are no
            // candidates and statusMessageRes is set, the no-devices text (with a loading
            // indicator while scanning) when there are no candidates, and the full form otherwise.
            // Each branch opens its own replace group key.
            if (deviceCandidates.isEmpty() && statusMessageRes != null) {
                composer.startReplaceGroup(-1409908323);
                String status = StringResources_androidKt.stringResource(statusMessageRes, composer, 0);
                composer.startReplaceGroup(-1430951952);
                Object statusSemanticsInit = composer.rememberedValue();
                if (statusSemanticsInit == empty) {
                    statusSemanticsInit = new SemanticsLambda(16);
                    composer.updateRememberedValue(statusSemanticsInit);
                }
                Function1 statusSemantics = (Function1) statusSemanticsInit;
                composer.endReplaceGroup();
                Mangled.call(TextKt.class, "Text--4IGK_g", status, SemanticsModifierKt.semantics(modifier, false, statusSemantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                composer.endReplaceGroup();
            } else if (deviceCandidates.isEmpty()) {
                composer.startReplaceGroup(-1409749417);
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689944, composer, 0), null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                // The loading indicator is added below the no-devices text only while scanning;
                // the text itself shows whether or not a scan is running.
                if (scanning) {
                    DriveWidgets.loadingIndicator(0, composer);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1408935481);
                composer.startReplaceGroup(-1430942253);
                // A single candidate gets a header with its display name instead of a picker; a
                // null name becomes an empty string in the formatted resource.
                if (deviceCandidates.size() == 1) {
                    UsbDeviceCandidate only = selectedCandidate(candidateState);
                    String candidateName;
                    if (only == null || (candidateName = only.displayName) == null) {
                        candidateName = "";
                    }
                    String header = StringResources_androidKt.stringResource(2131690056, new Object[]{candidateName}, composer, 0);
                    TextStyle headerStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                    Mangled.call(TextKt.class, "Text--4IGK_g", header, null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1430930111);
                // With more than one candidate the device picker is shown. DropdownMenuContent
                // writes the choice into candidateState and closes through candidateMenuOpen.
                if (deviceCandidates.size() > 1) {
                    boolean menuOpen = (Boolean) candidateMenuOpen.getValue();
                    composer.startReplaceGroup(-1430924815);
                    Object menuSetterInit = composer.rememberedValue();
                    if (menuSetterInit == empty) {
                        menuSetterInit = new StateUpdater(candidateMenuOpen, 28);
                        composer.updateRememberedValue(menuSetterInit);
                    }
                    Function1 onMenuOpenChange = (Function1) menuSetterInit;
                    composer.endReplaceGroup();
                    ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(menuOpen, onMenuOpenChange, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-2060804106, true, new DropdownMenuContent(candidateState, candidateMenuOpen, deviceCandidates, 1), composer, 0), composer, 3120, 4);
                }
                composer.endReplaceGroup();
                UsbDeviceCandidate owner = selectedCandidate(candidateState);
                String deviceId;
                // deviceId falls back to an empty string with no selected device. That string is
                // what hasCachedCreds, isPartitionReadOnly, isExcluded and the remembered toggles
                // receive.
                if (owner == null || (deviceId = owner.deviceName) == null) {
                    deviceId = "";
                }
                VolumeCandidate cachedCheck = selectedPartition(partitionState);
                // The cached path is offered only when hasCachedCreds answers true for this device
                // and the selected start block, or null with no partition, and onUnlockWithCache
                // is non-null. hasCachedCreds is called on every pass even when onUnlockWithCache
                // is null.
                int showCachedUnlock = ((Boolean) hasCachedCreds.invoke(deviceId,
                        cachedCheck != null ? Long.valueOf(cachedCheck.getStartBlock()) : null)).booleanValue()
                        && onUnlockWithCache != null ? 1 : 0;
                if (partitions.isEmpty()) {
                    composer.startReplaceGroup(-1407176262);
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689943, composer, 0), null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1406505422);
                    composer.startReplaceGroup(-1430852907);
                    int partitionCount = partitions.size();
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // With exactly one partition there is no picker. Its label fills the row
                    // through a weight of 1 and is followed by an 8-unit spacer and its encryption
                    // badge from encryptionLabel.
                    if (partitionCount == 1) {
                        VolumeCandidate onlyPartition = (VolumeCandidate) CollectionsKt.first(partitions);
                        Pair badge = encryptionLabel(onlyPartition.getContainerType());
                        Modifier rowModifier = (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", SizeKt.fillMaxWidth(modifier, 1.0f), 0.0F, (float) 4, 1, null);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setRowKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            KeyHashes.apply(rowKey, composer, rowKey, setRowKey);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        Mangled.call(TextKt.class, "Text--4IGK_g", onlyPartition.label, weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, spacing), composer, 0);
                        // The badge Pair's second element is the boxed Color from encryptionLabel;
                        // it is unwrapped back to a long for label's color parameter.
                        label((String) badge.getFirst(), (Long) Mangled.callOn(Color.class, badge.getSecond(), "unbox-impl"), composer, 0);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1430827372);
                    if (partitions.size() > 1) {
                        boolean menuOpen = (Boolean) partitionMenuOpen.getValue();
                        composer.startReplaceGroup(-1430823419);
                        Object menuSetterInit = composer.rememberedValue();
                        MutableState menuState;
                        if (menuSetterInit == empty) {
                            menuSetterInit = new StateUpdater(menuState = partitionMenuOpen, 29);
                            composer.updateRememberedValue(menuSetterInit);
                        } else {
                            menuState = partitionMenuOpen;
                        }
                        Function1 onMenuOpenChange = (Function1) menuSetterInit;
                        composer.endReplaceGroup();
                        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(menuOpen, onMenuOpenChange, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1601113070, true, new DropdownMenuContent(partitionState, menuState, partitions, 3), composer, 0), composer, 3120, 4);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1430752752);
                    // The hidden-partition notice appears whenever the selected device reports a
                    // positive hiddenPartitions count. It is padded 4 at the start, top and bottom
                    // and 0 at the end.
                    if (hiddenCount > 0) {
                        String hiddenText = StringResources_androidKt.stringResource(2131690081, composer, 0);
                        TextStyle hiddenStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        long hiddenColor = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU");
                        float hiddenPadding = 4;
                        Mangled.call(TextKt.class, "Text--4IGK_g", hiddenText, (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", modifier, hiddenPadding, hiddenPadding, 0.0F, hiddenPadding, 4, null), hiddenColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hiddenStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    VolumeCandidate activePartition = selectedPartition(partitionState);
                    composer.startReplaceGroup(-1430728470);
                    if (activePartition != null) {
                        String readOnlyText = StringResources_androidKt.stringResource(2131689934, composer, 0);
                        // readOnly is asked from isPartitionReadOnly with deviceId and the start
                        // block on every pass. The switch only displays it, and changes go through
                        // the remembered BackupActionHandler.
                        boolean readOnly = (Boolean) isPartitionReadOnly.invoke(deviceId, activePartition.getStartBlock());
                        composer.startReplaceGroup(1180103916);
                        // (dirty1 & 0x70) == 32 tests onSetPartitionReadOnly's changed value. The
                        // handler is also rebuilt for a new deviceId or a different selected
                        // partition.
                        boolean readOnlyChanged = (dirty1 & 0x70) == 32 | composer.changed(deviceId)
                                | composer.changed(activePartition);
                        Object readOnlyInit = composer.rememberedValue();
                        if (readOnlyChanged || readOnlyInit == empty) {
                            readOnlyInit = new BackupActionHandler(onSetPartitionReadOnly, deviceId, activePartition, 4);
                            composer.updateRememberedValue(readOnlyInit);
                        }
                        Function1 onReadOnlyChange = (Function1) readOnlyInit;
                        composer.endReplaceGroup();
                        ActionDialogs.switchRow(readOnlyText, readOnly, onReadOnlyChange, "read_only_switch", false,
                                null, composer, 3072, 48);
                        composer.startReplaceGroup(-1430715960);
                        // UsbStatePanel is left out for the password-only types. It receives the
                        // gate together with a second, fresh isPartitionReadOnly call for the same
                        // device and start block.
                        if (!passwordOnly) {
                            DeviceUiUtils.UsbStatePanel(gate, (Boolean) isPartitionReadOnly.invoke(deviceId, activePartition.getStartBlock()),
                                    composer, 6);
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The cached path replaces the whole password form with one button. That
                    // button is enabled only with a candidate and partition selected, not already
                    // unlocked, and gate.isValid().
                    if (showCachedUnlock != 0) {
                        composer.startReplaceGroup(-1402215301);
                        composer.startReplaceGroup(-1430705230);
                        // (dirty1 & 0x380) == 256 tests onUnlockWithCache's changed value.
                        // FeedbackTask captures the gate and the three state objects, so it is
                        // rebuilt only when one of those objects or the callback is replaced.
                        boolean cachedChanged = composer.changed(candidateState) | composer.changed(partitionState)
                                | (dirty1 & 0x380) == 256;
                        Object cachedInit = composer.rememberedValue();
                        if (cachedChanged || cachedInit == empty) {
                            cachedInit = new FeedbackTask(onUnlockWithCache, gate, candidateState,
                                    partitionState, unlockedPartitionState);
                            composer.updateRememberedValue(cachedInit);
                        }
                        Function0 onCachedUnlock = (Function0) cachedInit;
                        composer.endReplaceGroup();
                        Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                        composer.startReplaceGroup(-1430685036);
                        Object buttonSemanticsInit = composer.rememberedValue();
                        if (buttonSemanticsInit == empty) {
                            buttonSemanticsInit = new SemanticsLambda(12);
                            composer.updateRememberedValue(buttonSemanticsInit);
                        }
                        Function1 buttonSemantics = (Function1) buttonSemanticsInit;
                        composer.endReplaceGroup();
                        ButtonKt.Button(onCachedUnlock, SemanticsModifierKt.semantics(buttonModifier, false, buttonSemantics), selectedCandidate(candidateState) != null && selectedPartition(partitionState) != null
                                && !alreadyUnlocked && gate.isValid(), null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1359342738, true, new UnlockButtonContent(1, alreadyUnlocked), composer, 0), composer, 805306368, 504);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1400390052);
                        String password = (String) passwordState.getValue();
                        // The password and PIM keyboard options differ only in their third
                        // argument, 7 here and 3 for the PIM; both carry false as their second
                        // argument.
                        KeyboardOptions passwordKeyboard = (KeyboardOptions) Mangled.construct(KeyboardOptions.class, new Class<?>[]{int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class}, 0, Boolean.FALSE, 7, 7, null, null, null, 113, null);
                        composer.startReplaceGroup(-1430632626);
                        boolean focusChanged = composer.changedInstance(focusManager);
                        Object passwordActionInit = composer.rememberedValue();
                        if (focusChanged || passwordActionInit == empty) {
                            // KeyboardActions takes this handler as its first argument, the onDone
                            // action. It is rebuilt when a new focus manager instance appears.
                            passwordActionInit = new KeyboardActionsHandler(focusManager, 0);
                            composer.updateRememberedValue(passwordActionInit);
                        }
                        Function1 onPasswordAction = (Function1) passwordActionInit;
                        composer.endReplaceGroup();
                        KeyboardActions passwordActions = new KeyboardActions(onPasswordAction, null, null, null, null, null);
                        // A visible password uses VisualTransformation.None. Otherwise a new
                        // PasswordVisualTransformation is created on every pass.
                        VisualTransformation transformation = ((Boolean) passwordVisible.getValue()).booleanValue()
                                ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation();
                        Modifier passwordModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                        composer.startReplaceGroup(-1430578982);
                        Object passwordSemanticsInit = composer.rememberedValue();
                        if (passwordSemanticsInit == empty) {
                            passwordSemanticsInit = new SemanticsLambda(13);
                            composer.updateRememberedValue(passwordSemanticsInit);
                        }
                        Function1 passwordSemantics = (Function1) passwordSemanticsInit;
                        composer.endReplaceGroup();
                        Modifier passwordField = SemanticsModifierKt.semantics(passwordModifier, false, passwordSemantics);
                        composer.startReplaceGroup(-1430654832);
                        // The change callback captures hasSession and the state object, and it is
                        // rebuilt when either changes, so a session that starts or ends is seen by
                        // the next keystroke.
                        boolean passwordChanged = composer.changed(hasSession) | composer.changed(passwordState);
                        Object passwordUpdateInit = composer.rememberedValue();
                        if (passwordChanged || passwordUpdateInit == empty) {
                            passwordUpdateInit = new MutableStateCallback(hasSession, passwordState, 0);
                            composer.updateRememberedValue(passwordUpdateInit);
                        }
                        Function1 onPasswordChange = (Function1) passwordUpdateInit;
                        composer.endReplaceGroup();
                        boolean keyOnly;
                        boolean bitlocker;
                        // In OutlinedTextField's argument order, hasSession is readOnly,
                        // StatusLabel is the label and StorageAccessContent is the trailing icon.
                        // singleLine is true. StatusLabel receives the BitLocker, APFS and
                        // password-only flags.
                        OutlinedTextFieldKt.OutlinedTextField(password, onPasswordChange, passwordField, false, hasSession, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1816152415, true, new StatusLabel(bitlocker = isBitlocker, isApfs,
                                keyOnly = passwordOnly), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(766848190, true, new StorageAccessContent(hasSession, scope, context, passwordState,
                                passwordVisible), composer, 0), null, null, null, false,
                                transformation, passwordKeyboard, passwordActions, true, 0, 0, null, null, null,
                                composer, 806879232, 12582912, 0, 8142248);
                        composer.startReplaceGroup(-1430570784);
                        MutableState keyfiles;
                        // For the password-only types the PIM field, keyfile row and count are
                        // left out, and keyfiles just takes keyfilesState so the unlock action
                        // still gets a state object.
                        if (!keyOnly) {
                            String pim = (String) pimState.getValue();
                            KeyboardOptions pimKeyboard = (KeyboardOptions) Mangled.construct(KeyboardOptions.class, new Class<?>[]{int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class}, 0, Boolean.FALSE, 3, 7, null, null, null, 113, null);
                            composer.startReplaceGroup(-1430555282);
                            boolean pimFocusChanged = composer.changedInstance(focusManager);
                            Object pimActionInit = composer.rememberedValue();
                            if (pimFocusChanged || pimActionInit == empty) {
                                pimActionInit = new KeyboardActionsHandler(focusManager, 1);
                                composer.updateRememberedValue(pimActionInit);
                            }
                            Function1 onPimAction = (Function1) pimActionInit;
                            composer.endReplaceGroup();
                            KeyboardActions pimActions = new KeyboardActions(onPimAction, null, null, null, null, null);
                            Modifier pimModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                            composer.startReplaceGroup(-1430549839);
                            Object pimSemanticsInit = composer.rememberedValue();
                            if (pimSemanticsInit == empty) {
                                pimSemanticsInit = new SemanticsLambda(14);
                                composer.updateRememberedValue(pimSemanticsInit);
                            }
                            Function1 pimSemantics = (Function1) pimSemanticsInit;
                            composer.endReplaceGroup();
                            Modifier pimField = SemanticsModifierKt.semantics(pimModifier, false, pimSemantics);
                            composer.startReplaceGroup(-1430569269);
                            boolean pimChanged = composer.changed(hasSession) | composer.changed(pimState);
                            Object pimUpdateInit = composer.rememberedValue();
                            if (pimChanged || pimUpdateInit == empty) {
                                pimUpdateInit = new MutableStateCallback(hasSession, pimState, 1);
                                composer.updateRememberedValue(pimUpdateInit);
                            }
                            Function1 onPimChange = (Function1) pimUpdateInit;
                            composer.endReplaceGroup();
                            // The PIM field follows the password field's pattern with
                            // ComposeLambdas.pimLabel as label, no trailing icon and no visual
                            // transformation, so the PIM stays visible.
                            OutlinedTextFieldKt.OutlinedTextField(pim, onPimChange, pimField, false, hasSession, null,
                                    (Function2) ComposeLambdas.pimLabel, null, null, null, null, null, null,
                                    false, null, pimKeyboard, pimActions, true, 0, 0, null, null, null, composer,
                                    1572864, 12582912, 0, 8159144);
                            // Without a session the keyfile row offers the picker and a clear
                            // button. With a session it shows only a count text, or nothing when
                            // the list is empty.
                            if (!hasSession) {
                                composer.startReplaceGroup(-1397266120);
                                MeasurePolicy keyfileRowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing), centerVertically, composer, 54);
                                int keyfileRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap keyfileRowLocals = composer.getCurrentCompositionLocalMap();
                                Modifier keyfileRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                                Function0 keyfileRowFactory = ComposeUiNode.Companion.getConstructor();
                                if (!(composer.getApplier() instanceof Applier)) {
                                    ComposablesKt.invalidApplier();
                                    throw null;
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(keyfileRowFactory);
                                } else {
                                    composer.useNode();
                                }
                                Mangled.call(Updater.class, "set-impl", composer, keyfileRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                Mangled.call(Updater.class, "set-impl", composer, keyfileRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                Function2 setKeyfileRowKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyfileRowKey)) {
                                    KeyHashes.apply(keyfileRowKey, composer, keyfileRowKey, setKeyfileRowKey);
                                }
                                Mangled.call(Updater.class, "set-impl", composer, keyfileRowMaterialized, ComposeUiNode.Companion.getSetModifier());
                                composer.startReplaceGroup(1180284662);
                                boolean launcherChanged = composer.changedInstance(keyfileLauncher);
                                Object launchInit = composer.rememberedValue();
                                if (launcherChanged || launchInit == empty) {
                                    launchInit = new FilePickerLauncher(keyfileLauncher, 4);
                                    composer.updateRememberedValue(launchInit);
                                }
                                Function0 onPickKeyfiles = (Function0) launchInit;
                                composer.endReplaceGroup();
                                if (!(1.0F > 0.0)) {
                                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                                }
                                // The picker button takes the remaining row width through a weight
                                // of 1, and its label is CountLabelContent over the keyfiles
                                // state.
                                ButtonKt.Button(onPickKeyfiles, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-623398191, true, new CountLabelContent(keyfiles = keyfilesState, 3), composer, 0), composer, 805306368, 508);
                                composer.startReplaceGroup(1180292362);
                                // The clear button exists only while at least one keyfile is
                                // chosen. StateAction(keyfiles, 19) is its action and is rebuilt
                                // if the state object changes.
                                if (!((List) keyfiles.getValue()).isEmpty()) {
                                    composer.startReplaceGroup(1180294278);
                                    boolean keyfilesChanged = composer.changed(keyfiles);
                                    Object clearInit = composer.rememberedValue();
                                    if (keyfilesChanged || clearInit == empty) {
                                        clearInit = new StateAction(keyfiles, 19);
                                        composer.updateRememberedValue(clearInit);
                                    }
                                    Function0 onClearKeyfiles = (Function0) clearInit;
                                    composer.endReplaceGroup();
                                    IconButtonKt.IconButton(onClearKeyfiles, null, false, null, null, (Function2) ComposeLambdas.clearKeyfilesContent, composer, 196608, 30);
                                }
                                composer.endReplaceGroup();
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                keyfiles = keyfilesState;
                                if (!((List) keyfiles.getValue()).isEmpty()) {
                                    composer.startReplaceGroup(-1396428438);
                                    String keyfileCount = StringResources_androidKt.stringResource(2131690024, new Object[]{((List) keyfiles.getValue()).size()}, composer, 0);
                                    TextStyle countStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                                    Mangled.call(TextKt.class, "Text--4IGK_g", keyfileCount, null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65530);
                                    composer.endReplaceGroup();
                                } else {
                                    // This empty group gives the session-with-no-keyfiles case its
                                    // own key, distinct from the count text's group, so switching
                                    // between the two swaps groups instead of reusing their slots.
                                    composer.startReplaceGroup(-1396171851);
                                    composer.endReplaceGroup();
                                }
                            }
                        } else {
                            keyfiles = keyfilesState;
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1430508314);
                        // The exclude row appears only when autoMountEnabled is true. Its switch
                        // shows isExcluded for deviceId and writes through
                        // BoundToggle(onSetExcluded, 4, deviceId).
                        if (autoMountEnabled) {
                            Modifier excludeModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                            MeasurePolicy excludePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            int excludeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap excludeLocals = composer.getCurrentCompositionLocalMap();
                            Modifier excludeMaterialized = ComposedModifierKt.materializeModifier(composer, excludeModifier);
                            Function0 excludeFactory = ComposeUiNode.Companion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(excludeFactory);
                            } else {
                                composer.useNode();
                            }
                            Mangled.call(Updater.class, "set-impl", composer, excludePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Mangled.call(Updater.class, "set-impl", composer, excludeLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 setExcludeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), excludeKey)) {
                                KeyHashes.apply(excludeKey, composer, excludeKey, setExcludeKey);
                            }
                            Mangled.call(Updater.class, "set-impl", composer, excludeMaterialized, ComposeUiNode.Companion.getSetModifier());
                            String excludeText = StringResources_androidKt.stringResource(2131689509, composer, 0);
                            if (!(1.0F > 0.0)) {
                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            Mangled.call(TextKt.class, "Text--4IGK_g", excludeText, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65532);
                            boolean excluded = (Boolean) isExcluded.invoke(deviceId);
                            composer.startReplaceGroup(1180334164);
                            // (dirty0 & 0x70000000) == 536870912 tests onSetExcluded's changed
                            // value, and a different deviceId also rebuilds the toggle.
                            boolean excludeChanged = (dirty0 & 0x70000000) == 536870912 | composer.changed(deviceId);
                            Object excludeInit = composer.rememberedValue();
                            if (excludeChanged || excludeInit == empty) {
                                excludeInit = new BoundToggle(onSetExcluded, 4, deviceId);
                                composer.updateRememberedValue(excludeInit);
                            }
                            Function1 onExcludedChange = (Function1) excludeInit;
                            composer.endReplaceGroup();
                            SwitchKt.Switch(excluded, onExcludedChange, null, null, false, null, null,
                                    composer, 0, 124);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1430483036);
                        MutableState cipherRef;
                        MutableState kdfRef;
                        if (!keyOnly) {
                            // A session forces both menus closed, whatever cipherMenuOpen or
                            // kdfMenuOpen holds, and their change callbacks capture hasSession as
                            // well.
                            boolean cipherExpanded = hasSession ? false
                                    : ((Boolean) cipherMenuOpen.getValue()).booleanValue();
                            composer.startReplaceGroup(-1430480477);
                            boolean sessionChanged = composer.changed(hasSession);
                            Object cipherMenuSetterInit = composer.rememberedValue();
                            MutableState cipherMenu;
                            if (!sessionChanged && cipherMenuSetterInit != empty) {
                                cipherMenu = cipherMenuOpen;
                            } else {
                                // The menu callback is rebuilt when hasSession changes, so the
                                // captured flag matches the current session.
                                cipherMenuSetterInit = new MutableStateCallback(hasSession, cipherMenu = cipherMenuOpen, 2);
                                composer.updateRememberedValue(cipherMenuSetterInit);
                            }
                            Function1 onCipherMenuChange = (Function1) cipherMenuSetterInit;
                            composer.endReplaceGroup();
                            ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(cipherExpanded, onCipherMenuChange, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-752877200, true, new ExposedDropdownContent(hasSession, cipherRef = cipherState, cipherMenu, 0), composer, 0), composer, 3072, 4);
                            boolean kdfExpanded = hasSession ? false
                                    : ((Boolean) kdfMenuOpen.getValue()).booleanValue();
                            composer.startReplaceGroup(-1430423841);
                            boolean sessionChangedForKdf = composer.changed(hasSession);
                            Object kdfMenuSetterInit = composer.rememberedValue();
                            MutableState kdfMenu;
                            if (!sessionChangedForKdf && kdfMenuSetterInit != empty) {
                                kdfMenu = kdfMenuOpen;
                            } else {
                                kdfMenuSetterInit = new MutableStateCallback(hasSession, kdfMenu = kdfMenuOpen, 3);
                                composer.updateRememberedValue(kdfMenuSetterInit);
                            }
                            Function1 onKdfMenuChange = (Function1) kdfMenuSetterInit;
                            composer.endReplaceGroup();
                            ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(kdfExpanded, onKdfMenuChange, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1766573415, true, new ExposedDropdownContent(hasSession, kdfRef = kdfState, kdfMenu, 1), composer, 0), composer, 3072, 4);
                            // The backup-header switch shows useBackupHeader with a second string
                            // resource as its extra text. StateUpdater(useBackupHeader, 27) is
                            // rebuilt only if the state object is replaced.
                            String backupHeaderText = StringResources_androidKt.stringResource(2131690076, composer, 0);
                            boolean backupHeader = (Boolean) useBackupHeader.getValue();
                            composer.startReplaceGroup(-1430359323);
                            boolean backupHeaderChanged = composer.changed(useBackupHeader);
                            Object backupHeaderInit = composer.rememberedValue();
                            if (backupHeaderChanged || backupHeaderInit == empty) {
                                backupHeaderInit = new StateUpdater(useBackupHeader, 27);
                                composer.updateRememberedValue(backupHeaderInit);
                            }
                            Function1 onBackupHeaderChange = (Function1) backupHeaderInit;
                            composer.endReplaceGroup();
                            ActionDialogs.switchRow(backupHeaderText, backupHeader, onBackupHeaderChange,
                                    "backup_header_switch", false, StringResources_androidKt.stringResource(2131690077, composer, 0), composer, 3072,
                                    16);
                        } else {
                            cipherRef = cipherState;
                            kdfRef = kdfState;
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1430349796);
                        // (dirty0 & 0xe000) == 16384 tests onUnlock's changed value. The other
                        // terms cover every state object MountRequestAction captures, plus the
                        // keyOnly flag.
                        boolean unlockChanged = composer.changedInstance(focusManager) | composer.changed(candidateState)
                                | composer.changed(partitionState) | (dirty0 & 0xe000) == 16384
                                | composer.changed(passwordState) | composer.changed(pimState) | composer.changed(keyfiles)
                                | composer.changed(cipherRef) | composer.changed(kdfRef) | composer.changed(keyOnly)
                                | composer.changed(useBackupHeader);
                        Object unlockInit = composer.rememberedValue();
                        MutableState partitionRef;
                        MutableState keyfilesRef;
                        MutableState passwordRef;
                        if (!unlockChanged && unlockInit != empty) {
                            partitionRef = partitionState;
                            keyfilesRef = keyfiles;
                            passwordRef = passwordState;
                        } else {
                            // MountRequestAction captures the focus manager, onUnlock, keyOnly,
                            // the gate and every state object. partitionRef, passwordRef and
                            // keyfilesRef are assigned on both branches, so they always name
                            // partitionState, passwordState and keyfiles.
                            unlockInit = new MountRequestAction(focusManager, onUnlock, keyOnly, gate, candidateState,
                                    partitionRef = partitionState, unlockedPartitionState,
                                    passwordRef = passwordState, pimState, keyfilesRef = keyfiles, cipherRef, kdfRef,
                                    useBackupHeader);
                            composer.updateRememberedValue(unlockInit);
                        }
                        Function0 onUnlockClick = (Function0) unlockInit;
                        composer.endReplaceGroup();
                        Modifier unlockModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                        composer.startReplaceGroup(-1430322476);
                        Object unlockSemanticsInit = composer.rememberedValue();
                        if (unlockSemanticsInit == empty) {
                            unlockSemanticsInit = new SemanticsLambda(15);
                            composer.updateRememberedValue(unlockSemanticsInit);
                        }
                        Function1 unlockSemantics = (Function1) unlockSemanticsInit;
                        composer.endReplaceGroup();
                        Modifier unlockButton = SemanticsModifierKt.semantics(unlockModifier, false, unlockSemantics);
                        boolean canUnlock;
                        // Unlock needs a candidate and a partition, plus either a non-empty
                        // password, a BitLocker partition, or at least one keyfile on a
                        // non-keyOnly type. It also needs not already unlocked and gate.isValid().
                        // For example, a ELROVIA partition with an empty password stays disabled,
                        // while a type outside keyOnly with an empty password and one keyfile is
                        // enabled.
                        if (selectedCandidate(candidateState) != null && selectedPartition(partitionRef) != null
                                && (((String) passwordRef.getValue()).length() > 0 || bitlocker
                                || !keyOnly && !((List) keyfilesRef.getValue()).isEmpty())
                                && (!alreadyUnlocked && gate.isValid())) {
                            canUnlock = true;
                        } else {
                            canUnlock = false;
                        }
                        // UnlockButtonContent gets 2 here and 1 on the cached button, together
                        // with alreadyUnlocked for its label.
                        ButtonKt.Button(onUnlockClick, unlockButton, canUnlock, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(344389879, true, new UnlockButtonContent(2, alreadyUnlocked), composer, 0), composer, 805306368, 504);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // endNode closes the form's outer column, which all three branches above share.
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // OperationLambda receives every argument and the caller's original changed0 and
            // changed1, so a restart of this group reruns unlockSection with them.
            restartScope.updateScope(new OperationLambda(unlockedKeys, deviceCandidates, scanning, statusMessageRes,
                    onUnlock, autoMountEnabled, sessionCredentials, hasCachedCreds, isExcluded, onSetExcluded,
                    isPartitionReadOnly, onSetPartitionReadOnly, onUnlockWithCache, changed0, changed1));
        }
    }

    public static final Long unlockedPartitionId(MutableState state) {
        return (Long) state.getValue();
    }

    public static final UsbDeviceCandidate selectedCandidate(MutableState state) {
        // The cast throws ClassCastException for a value that is not a UsbDeviceCandidate; null
        // means no device is selected.
        return (UsbDeviceCandidate) state.getValue();
    }

    public static final VolumeCandidate selectedPartition(MutableState state) {
        return (VolumeCandidate) state.getValue();
    }

    /**
     * The name of the drive's device is used, or the drive's name when it has no device. " · " and
     * the partition label are appended only for a non-empty label. For example, device "USB" and
     * label "DATA" give "USB · DATA".
     */
    public static final String secondaryLabel(MountedDrive drive) {
        Intrinsics.checkNotNullParameter(drive, "drive");
        StringBuilder builder = new StringBuilder();
        String label = drive.sourceDeviceDisplayName;
        // displayName is used only when sourceDeviceDisplayName is null, not when it is an empty
        // string.
        builder.append(label == null ? drive.displayName : label);
        String description = drive.partitionLabel;
        // partitionLabel must be non-null, since its length is read. An empty label adds nothing,
        // so device "USB" with label "" gives just "USB".
        if (description.length() > 0) {
            builder.append(" \u00b7 ");
            builder.append(description);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Maps a container type to the badge text and color that unlockSection draws through label().
     * The color is boxed so that it fits in the Pair beside the text.
     */
    public static final Pair encryptionLabel(EncryptionType type) {
        Pair result;
        // A null type maps to -1 and shares the UNENCRYPTED result with case 7. Any value outside
        // -1 and 1–7 from WhenMappings throws NoWhenBranchMatchedException. Each result pairs the label text
        // with its wrapped color.
        switch (type == null ? -1 : WhenMappings.$SwitchMap$app$privolia$EncryptionType[type.ordinal()]) {
            case -1:
            case 7:
                {
                    // ColorKt.Color builds the color from the given packed long, and box-impl
                    // wraps it into a Color object; label later unwraps it with unbox-impl.
                    long color = ColorKt.Color(4283723386L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("UNENCRYPTED", wrapped);
                    break;
                }
            case 1:
                {
                    long color = ColorKt.Color(4281944491L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("PRIVOLIA", wrapped);
                    break;
                }
            case 2:
                {
                    long color = ColorKt.Color(4293284096L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("LUKS1", wrapped);
                    break;
                }
            case 3:
                {
                    long color = ColorKt.Color(4285143962L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("ELROVIA", wrapped);
                    break;
                }
            case 4:
                {
                    long color = ColorKt.Color(4278223759L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("BITLOCKER", wrapped);
                    break;
                }
            case 5:
                {
                    long color = ColorKt.Color(4282735204L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("APFS", wrapped);
                    break;
                }
            case 6:
                {
                    long color = ColorKt.Color(4285887861L);
                    Color wrapped = (Color) Mangled.call(Color.class, "box-impl", color);
                    result = new Pair("UNKNOWN", wrapped);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public static final String formatSize(long bytes) {
        // Zero and negative counts both return "0 B" before any logarithm is taken, since log10 of
        // a value of zero or less is not a finite number.
        if (bytes <= 0L) {
            return "0 B";
        }
        Object[] args = new Object[2];
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        // The exponent is the truncated base-1024 logarithm. For example, 1536 bytes give 3.186 /
        // 3.010 ≈ 1.06, so exponent 1, and 1536 / 1024 gives "1.5 KB", while 500 bytes give
        // exponent 0 and "500.0 B".
        int exponent = (int) (Math.log10(size) / Math.log10(1024.0));
        args[0] = size / Math.pow(1024.0, exponent);
        args[1] = units[exponent];
        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        return String.format("%.1f %s", Arrays.copyOf(args, 2));
    }

    public static final String describeError(Throwable error) {
        String message;
        // NoDriverException gets a fixed sentence, and its own message is never shown, though its
        // cause is still appended below.
        if (error instanceof NoDriverException) {
            message = "no filesystem driver accepted the volume (see the lines above for why)";
        } else {
            message = error.getMessage();
            if (message != null) {
                // A blank message, or a null message, is replaced by the simple class name.
                if (StringsKt.isBlank(message)) {
                    message = null;
                }
                if (message == null) {
                    message = error.getClass().getSimpleName();
                }
            } else {
                message = error.getClass().getSimpleName();
            }
        }
        // Only the direct cause is appended, as its simple class name and message. For example, a
        // message "read failed" with an EOFException cause that has no message gives "read failed
        // (cause: EOFException: null)", because a null message is concatenated as "null".
        Throwable cause = error.getCause();
        if (cause == null) {
            return message;
        }
        return message + " (cause: " + cause.getClass().getSimpleName() + ": " + cause.getMessage() + ")";
    }

    // Volume label of at most 11 printable characters without reserved symbols, "OTGMASTER" when nothing is left.
    public static final String volumeLabel(MountedDrive drive) {
        Object sourceName;
        // Anything reading the partition label throws is caught and turned into
        // ResultKt.createFailure's result. A Result.Failure there counts as no label.
        try {
            sourceName = StringsKt.trim((CharSequence) drive.partitionLabel).toString();
        } catch (Throwable e) {
            sourceName = ResultKt.createFailure(e);
        }
        boolean failed = sourceName instanceof Result.Failure;
        String fallback = "";
        String candidate = (String) (failed ? "" : sourceName);
        String description = StringsKt.trim((CharSequence) drive.displayName).toString();
        // matches() requires the whole display name to fit the pattern, ignoring case. "Partition
        // 3" is therefore dropped as a fallback, while "Partition 3 backup" is kept.
        Pattern pattern = Pattern.compile("(?i)partition \\d+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(description, "input");
        if (pattern.matcher(description).matches()) {
            description = null;
        }
        if (description != null) {
            fallback = description;
        }
        // The display name is used only when the trimmed partition label is empty or could not be
        // read.
        if (candidate.length() == 0) {
            candidate = fallback;
        }
        StringBuilder builder = new StringBuilder();
        int length = candidate.length();
        for (int index = 0; index < length; index++) {
            char ch = candidate.charAt(index);
            // Only characters from space to tilde pass, minus the reserved symbols. For example,
            // "My Data/Photos Archive" loses its slash and becomes "My DataPhotos Archive", and
            // letters outside that range such as accented ones are dropped.
            if (' ' <= ch && ch < '\u007f' && !StringsKt.contains("\"*+,./:;<=>?[\\]|", ch, false)) {
                builder.append(ch);
            }
        }
        String filtered = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filtered, "toString(...)");
        // take runs after trim, so an eleventh character that is a space stays. For example,
        // "ABCDEFGHIJ KLM" gives "ABCDEFGHIJ " with a trailing space, while "My DataPhotos
        // Archive" gives "My DataPhot".
        String result = StringsKt.take(StringsKt.trim((CharSequence) filtered).toString(), 11);
        // "OTGMASTER" is returned whenever filtering and trimming leave nothing. This happens, for
        // example, with an empty label and a display name of "Partition 2".
        return result.length() == 0 ? "OTGMASTER" : result;
    }

    /**
     * Only ordinals 0, 1 and 2 map to a resource id. A further ThemeMode constant throws
     * NoWhenBranchMatchedException.
     */
    public static final int themeLabelRes(ThemeMode mode) {
        // The ordinal test runs in reverse: ordinal 0 gets the last id below, ordinal 1 the middle
        // one and ordinal 2 the first.
        Intrinsics.checkNotNullParameter(mode, "mode");
        int ordinal = mode.ordinal();
        int resId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                resId = 2131690047;
            } else {
                resId = 2131690049;
            }
        } else {
            resId = 2131690050;
        }
        return resId;
    }
}
