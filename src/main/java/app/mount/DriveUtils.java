package app.mount;

import app.backup.CacheDialogs;
import app.backup.CachedUnlockAction;
import app.backup.CallbackLambda;
import app.backup.ContentLambda;
import app.backup.DismissButtonContent;
import app.backup.DrawerGesture;
import app.backup.DriveDialogs;
import app.backup.HideBackupsConfirm;
import app.backup.KeyfilesButtonContent;
import app.backup.LaunchAction;
import app.backup.OperationPreview;
import app.backup.PendingRequest;
import app.backup.PendingRequestAction;
import app.mount.SemanticsLambda;
import app.backup.SettingsRowRestart;
import app.backup.SideDrawer;
import app.backup.StateAction;
import app.backup.StateSetter;
import app.backup.StorageTab;
import app.backup.TextContent;
import app.backup.UnlockButtonContent;
import app.backup.UnlockGate;
import app.backup2.JobStore;
import app.common.BoundToggle;
import app.credentials.CachedCredentials;
import app.dialogs.ActionDialogs;
import app.fs.NoDriverException;
import app.source.RemoteSource;
import app.usb.storage.UsbAccessMode;
import app.privolia.CipherOption;
import app.privolia.EncryptionType;
import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;
import volume.format.FsOption;
import app.volume.format.InitialStates;
import app.widgets.DriveWidgets;

import R.k2_2;
import R.r2_2;
import R.s2_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public abstract class DriveUtils {
    public static final float WIDE_LAYOUT_WIDTH = 640;

    /**
     * Wraps label in TextContent (13) and passes it with color to R.M1_2.a. changed holds the
     * caller's bits: label in bits 1–3, color in bits 4–6.
     */
    public static final void label(String label, long color, U.o_2 composer, int changed) {
        s3.k.e(label, "label");
        composer.a0(-814376702);
        int dirty;
        // A zero slot makes this method ask composer.g and record 4 or 2. A nonzero slot is taken
        // as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(color) ? 32 : 16;
        }
        // (dirty & 0x13) == 18 holds only when bit 0 is clear and both slots have their low bit
        // set (2 and 16). For example, dirty 18 passes and dirty 20 does not. composer.C() is
        // called only after that test passes.
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.S();
        } else {
            // dirty << 3 & 0x380 moves color's slot (bits 4–6) to bits 7–9, the slot of the third
            // argument, where color is passed. For example, 16 becomes 128.
            R.M1_2.a(null, I.e_2.a(4), color, n0.p_2.c, 0.0F, 0.0F, null,
                    c0.l_2.d(-1343906467, new TextContent(label, 13), composer), composer,
                    dirty << 3 & 0x380 | 0xc00c00, 113);
        }
        // The restart object receives the caller's changed, not dirty. The same rule holds for
        // every restart object in this file.
        U.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new LabelRestart(changed, color, label);
        }
    }

    /**
     * Its 63 value parameters are tracked ten per changed int, each in three bits above bit 0.
     * changed0 covers unlockedKeys through usbAccessMode, changed1 onUsbAccessModeChange through
     * onReadOnlyDefaultChange, changed2 backupsHidden through openedDriveId, changed3
     * highlightIndex through onDriveCheck, changed4 onSetExcluded through firstLaunch, changed5
     * onPromptAction through onPendingRequestHandled, and changed6 only driveOrder, driveStats and
     * onDriveLongClick. Parameter i of a group owns bits 3i+1 to 3i+3. For example, themeMode,
     * fifth in group 0, reads 8192 or 16384.
     */
    public static final void mainScreen(Set unlockedKeys, List deviceCandidates, List mountedDrives, List logs,
            ThemeMode themeMode, String versionName, long versionCode, int scanCount, boolean autoMountEnabled,
            UsbAccessMode usbAccessMode, r3.d_2 onUsbAccessModeChange, Integer statusMessageRes,
            r3.d_2 onDriveClick, r3.d_2 onDriveEject, r3.d_2 onDriveRename, Map sessionCredentials,
            r3.f_2 hasCachedCreds, r3.d_2 isExcluded, boolean readOnlyDefault, r3.d_2 onReadOnlyDefaultChange,
            boolean backupsHidden, r3.d_2 onBackupsHiddenChange, r3.f_2 isPartitionReadOnly,
            r3.g onSetPartitionReadOnly, r3.a_2 onRefreshDevices, boolean scanning, r3.b_2 onUnlock,
            r3.d_2 onUnmount, r3.d_2 onOpenFilesApp, String openedDriveId, int highlightIndex,
            r3.d_2 onHighlightChange, r3.d_2 onBrowseDrive, r3.a_2 onCloseOpenedDrive, r3.a_2 onClearLogs,
            r3.f_2 onCopyText, r3.d_2 onThemeChange, r3.d_2 onAutoMountEnabledChange,
            r3.a_2 onClearAllCredentials, r3.d_2 onDriveCheck, r3.f_2 onSetExcluded, r3.h_2 onUnlockWithCache,
            String bannerMessage, boolean bannerFlag, r3.d_2 onBannerDismiss, boolean showPromptOnStart,
            r3.a_2 onPromptShown, int tabRequest, boolean autoOpenDrawer, boolean firstLaunch,
            r3.a_2 onPromptAction, Set newDriveIds, r3.d_2 onNewDrivesSeen, r3.d_2 onDriveBackup,
            r3.d_2 onDriveRestore, r3.d_2 loadPreview, r3.f_2 onPrimaryAction, r3.f_2 onSecondaryAction,
            PendingRequest pendingRequest, r3.a_2 onPendingRequestHandled, List driveOrder, Map driveStats,
            r3.d_2 onDriveLongClick, U.o_2 composer, int changed0, int changed1, int changed2, int changed3,
            int changed4, int changed5, int changed6) {
        // Only these parameters are null-checked. unlockedKeys, usbAccessMode, statusMessageRes,
        // openedDriveId, bannerMessage, pendingRequest and the remaining callbacks pass through
        // unchecked. openedDriveId and pendingRequest have explicit null branches below.
        s3.k.e(deviceCandidates, "deviceCandidates");
        s3.k.e(mountedDrives, "mountedDrives");
        s3.k.e(logs, "logs");
        s3.k.e(themeMode, "themeMode");
        s3.k.e(versionName, "versionName");
        s3.k.e(sessionCredentials, "sessionCredentials");
        s3.k.e(hasCachedCreds, "hasCachedCreds");
        s3.k.e(isExcluded, "isExcluded");
        s3.k.e(onReadOnlyDefaultChange, "onReadOnlyDefaultChange");
        s3.k.e(onBackupsHiddenChange, "onBackupsHiddenChange");
        s3.k.e(isPartitionReadOnly, "isPartitionReadOnly");
        s3.k.e(onSetPartitionReadOnly, "onSetPartitionReadOnly");
        s3.k.e(onRefreshDevices, "onRefreshDevices");
        s3.k.e(onUnlock, "onUnlock");
        s3.k.e(onUnmount, "onUnmount");
        s3.k.e(onOpenFilesApp, "onOpenFilesApp");
        s3.k.e(onClearLogs, "onClearLogs");
        s3.k.e(onCopyText, "onCopyText");
        s3.k.e(onThemeChange, "onThemeChange");
        s3.k.e(onAutoMountEnabledChange, "onAutoMountEnabledChange");
        s3.k.e(onClearAllCredentials, "onClearAllCredentials");
        s3.k.e(onSetExcluded, "onSetExcluded");
        composer.a0(357244610);
        int pending0;
        // A caller slot of zero means the value is measured here, recording 4 when composer.i
        // returns true and 2 otherwise. A nonzero caller slot is taken unchanged. All the blocks
        // below repeat this pattern with the same values shifted three bits per parameter.
        if ((changed0 & 6) == 0) {
            pending0 = changed0 | (composer.i(unlockedKeys) ? 4 : 2);
        } else {
            pending0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            pending0 |= composer.i(deviceCandidates) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            pending0 |= composer.i(mountedDrives) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            pending0 |= composer.i(logs) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            pending0 |= composer.g(themeMode) ? 16384 : 8192;
        }
        if ((changed0 & 0x30000) == 0) {
            pending0 |= composer.g(versionName) ? 131072 : 65536;
        }
        if ((changed0 & 0x180000) == 0) {
            pending0 |= composer.f(versionCode) ? 1048576 : 524288;
        }
        if ((changed0 & 0xc00000) == 0) {
            pending0 |= composer.e(scanCount) ? 8388608 : 4194304;
        }
        if ((changed0 & 0x6000000) == 0) {
            pending0 |= composer.h(autoMountEnabled) ? 67108864 : 33554432;
        }
        // The tenth slot of a group (bits 28–30) is filled by a ternary instead of an if. It
        // records the same pair of values, 536870912 or 268435456.
        int dirty0 = (changed0 & 0x30000000) == 0
                ? pending0 | (composer.g(usbAccessMode) ? 536870912 : 268435456) : pending0;
        int pending1;
        if ((changed1 & 6) == 0) {
            pending1 = changed1 | (composer.i(onUsbAccessModeChange) ? 4 : 2);
        } else {
            pending1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            pending1 |= composer.g(statusMessageRes) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            pending1 |= composer.i(onDriveClick) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            pending1 |= composer.i(onDriveEject) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            pending1 |= composer.i(onDriveRename) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            pending1 |= composer.i(sessionCredentials) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            pending1 |= composer.i(hasCachedCreds) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            pending1 |= composer.i(isExcluded) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            pending1 |= composer.h(readOnlyDefault) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0
                ? pending1 | (composer.i(onReadOnlyDefaultChange) ? 536870912 : 268435456) : pending1;
        int pending2;
        if ((changed2 & 6) == 0) {
            pending2 = changed2 | (composer.h(backupsHidden) ? 4 : 2);
        } else {
            pending2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            pending2 |= composer.i(onBackupsHiddenChange) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            pending2 |= composer.i(isPartitionReadOnly) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            pending2 |= composer.i(onSetPartitionReadOnly) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            pending2 |= composer.i(onRefreshDevices) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            pending2 |= composer.h(scanning) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            pending2 |= composer.i(onUnlock) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            pending2 |= composer.i(onUnmount) ? 8388608 : 4194304;
        }
        if ((changed2 & 0x6000000) == 0) {
            pending2 |= composer.i(onOpenFilesApp) ? 67108864 : 33554432;
        }
        int dirty2 = (changed2 & 0x30000000) == 0
                ? pending2 | (composer.g(openedDriveId) ? 536870912 : 268435456) : pending2;
        int pending3;
        if ((changed3 & 6) == 0) {
            pending3 = changed3 | (composer.e(highlightIndex) ? 4 : 2);
        } else {
            pending3 = changed3;
        }
        if ((changed3 & 0x30) == 0) {
            pending3 |= composer.i(onHighlightChange) ? 32 : 16;
        }
        if ((changed3 & 0x180) == 0) {
            pending3 |= composer.i(onBrowseDrive) ? 256 : 128;
        }
        if ((changed3 & 0xc00) == 0) {
            pending3 |= composer.i(onCloseOpenedDrive) ? 2048 : 1024;
        }
        if ((changed3 & 0x6000) == 0) {
            pending3 |= composer.i(onClearLogs) ? 16384 : 8192;
        }
        if ((changed3 & 0x30000) == 0) {
            pending3 |= composer.i(onCopyText) ? 131072 : 65536;
        }
        if ((changed3 & 0x180000) == 0) {
            pending3 |= composer.i(onThemeChange) ? 1048576 : 524288;
        }
        if ((changed3 & 0xc00000) == 0) {
            pending3 |= composer.i(onAutoMountEnabledChange) ? 8388608 : 4194304;
        }
        if ((changed3 & 0x6000000) == 0) {
            pending3 |= composer.i(onClearAllCredentials) ? 67108864 : 33554432;
        }
        int dirty3 = (changed3 & 0x30000000) == 0
                ? pending3 | (composer.i(onDriveCheck) ? 536870912 : 268435456) : pending3;
        int pending4;
        if ((changed4 & 6) == 0) {
            pending4 = changed4 | (composer.i(onSetExcluded) ? 4 : 2);
        } else {
            pending4 = changed4;
        }
        if ((changed4 & 0x30) == 0) {
            pending4 |= composer.i(onUnlockWithCache) ? 32 : 16;
        }
        if ((changed4 & 0x180) == 0) {
            pending4 |= composer.g(bannerMessage) ? 256 : 128;
        }
        if ((changed4 & 0xc00) == 0) {
            pending4 |= composer.h(bannerFlag) ? 2048 : 1024;
        }
        if ((changed4 & 0x6000) == 0) {
            pending4 |= composer.i(onBannerDismiss) ? 16384 : 8192;
        }
        if ((changed4 & 0x30000) == 0) {
            pending4 |= composer.h(showPromptOnStart) ? 131072 : 65536;
        }
        if ((changed4 & 0x180000) == 0) {
            pending4 |= composer.i(onPromptShown) ? 1048576 : 524288;
        }
        if ((changed4 & 0xc00000) == 0) {
            pending4 |= composer.e(tabRequest) ? 8388608 : 4194304;
        }
        if ((changed4 & 0x6000000) == 0) {
            pending4 |= composer.h(autoOpenDrawer) ? 67108864 : 33554432;
        }
        int dirty4 = (changed4 & 0x30000000) == 0
                ? pending4 | (composer.h(firstLaunch) ? 536870912 : 268435456) : pending4;
        int pending5;
        if ((changed5 & 6) == 0) {
            pending5 = changed5 | (composer.i(onPromptAction) ? 4 : 2);
        } else {
            pending5 = changed5;
        }
        if ((changed5 & 0x30) == 0) {
            pending5 |= composer.i(newDriveIds) ? 32 : 16;
        }
        if ((changed5 & 0x180) == 0) {
            pending5 |= composer.i(onNewDrivesSeen) ? 256 : 128;
        }
        if ((changed5 & 0xc00) == 0) {
            pending5 |= composer.i(onDriveBackup) ? 2048 : 1024;
        }
        if ((changed5 & 0x6000) == 0) {
            pending5 |= composer.i(onDriveRestore) ? 16384 : 8192;
        }
        if ((changed5 & 0x30000) == 0) {
            pending5 |= composer.i(loadPreview) ? 131072 : 65536;
        }
        if ((changed5 & 0x180000) == 0) {
            pending5 |= composer.i(onPrimaryAction) ? 1048576 : 524288;
        }
        if ((changed5 & 0xc00000) == 0) {
            pending5 |= composer.i(onSecondaryAction) ? 8388608 : 4194304;
        }
        if ((changed5 & 0x6000000) == 0) {
            pending5 |= composer.g(pendingRequest) ? 67108864 : 33554432;
        }
        int dirty5 = (changed5 & 0x30000000) == 0
                ? pending5 | (composer.i(onPendingRequestHandled) ? 536870912 : 268435456) : pending5;
        int pending6;
        if ((changed6 & 6) == 0) {
            // This is the same encoding with the test inverted: 2 when composer.i returns false, 4
            // when it returns true.
            pending6 = changed6 | (!composer.i(driveOrder) ? 2 : 4);
        } else {
            pending6 = changed6;
        }
        if ((changed6 & 0x30) == 0) {
            pending6 |= !composer.i(driveStats) ? 16 : 32;
        }
        int dirty6 = (changed6 & 0x180) == 0 ? pending6 | (composer.i(onDriveLongClick) ? 256 : 128) : pending6;
        // Each group of ten passes only when (dirty & 0x12492493) == 0x12492492 (306783378): bit 0
        // is clear and the low bit of every slot (2, 16, 128, … 268435456) is set. The group of
        // three uses 0x93 against 146 the same way. A slot holding only its high value (4, 32,
        // 256, …), or a set bit 0, forces the body to run. Because && stops early, composer.C() is
        // called only after all seven groups pass.
        if ((dirty0 & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378
                && (dirty2 & 0x12492493) == 306783378 && (dirty3 & 0x12492493) == 306783378
                && (dirty4 & 0x12492493) == 306783378 && (dirty5 & 0x12492493) == 306783378
                && (dirty6 & 0x93) == 146 && composer.C()) {
            composer.S();
        } else {
            // Each piece of per-screen state is read back from composer and created only when the
            // read returns the empty marker. The settings flag starts false and the six drive
            // targets start null, so every dialog gated on a non-null target begins hidden.
            U.T_2 empty = U.k.a;
            // Every composer.Y(key) in this method is matched by one composer.s() on every path,
            // including when the guarded block is skipped. Keep each pair together when adding or
            // removing a block.
            composer.Y(920169421);
            Object settingsInit = composer.M();
            if (settingsInit == empty) {
                settingsInit = U.b_2.u(Boolean.FALSE);
                composer.j0(settingsInit);
            }
            U.Y_2 settingsState = (U.Y_2) settingsInit;
            composer.s();
            composer.Y(920171323);
            Object primaryInit = composer.M();
            if (primaryInit == empty) {
                primaryInit = U.b_2.u(null);
                composer.j0(primaryInit);
            }
            U.Y_2 primaryTarget = (U.Y_2) primaryInit;
            composer.s();
            composer.Y(920173691);
            Object secondaryInit = composer.M();
            if (secondaryInit == empty) {
                secondaryInit = U.b_2.u(null);
                composer.j0(secondaryInit);
            }
            U.Y_2 secondaryTarget = (U.Y_2) secondaryInit;
            composer.s();
            composer.Y(920176027);
            Object backupDialogInit = composer.M();
            if (backupDialogInit == empty) {
                backupDialogInit = U.b_2.u(null);
                composer.j0(backupDialogInit);
            }
            U.Y_2 backupDialogTarget = (U.Y_2) backupDialogInit;
            composer.s();
            composer.Y(920178395);
            Object driveDialogInit = composer.M();
            if (driveDialogInit == empty) {
                driveDialogInit = U.b_2.u(null);
                composer.j0(driveDialogInit);
            }
            U.Y_2 driveDialogTarget = (U.Y_2) driveDialogInit;
            composer.s();
            composer.Y(920180859);
            Object hiddenPromptInit = composer.M();
            if (hiddenPromptInit == empty) {
                hiddenPromptInit = U.b_2.u(null);
                composer.j0(hiddenPromptInit);
            }
            U.Y_2 hiddenPromptTarget = (U.Y_2) hiddenPromptInit;
            composer.s();
            composer.Y(920183259);
            Object cacheDialogInit = composer.M();
            if (cacheDialogInit == empty) {
                cacheDialogInit = U.b_2.u(null);
                composer.j0(cacheDialogInit);
            }
            U.Y_2 cacheDialogTarget = (U.Y_2) cacheDialogInit;
            composer.s();
            // The cache dialog is drawn only while cacheDialogTarget holds a drive. Its close
            // action is created once and then reused, since it depends only on the remembered
            // target.
            MountedDrive cacheDrive = cacheDialogDrive(cacheDialogTarget);
            composer.Y(920185511);
            if (cacheDrive != null) {
                composer.Y(-2063008797);
                Object closeCacheInit = composer.M();
                if (closeCacheInit == empty) {
                    closeCacheInit = new StateAction(cacheDialogTarget, 11);
                    composer.j0(closeCacheInit);
                }
                r3.a_2 onCloseCache = (r3.a_2) closeCacheInit;
                composer.s();
                CacheDialogs.cacheDialog(cacheDrive, onCloseCache, composer, 48);
            }
            composer.s();
            // The job list is looked up through JobStore for the Context read from composer on
            // every run of the body. The result reaches the drive list as jobsState.
            U.Y_2 jobsState = U.b_2.k(
                    JobStore.helper.get((Context) composer.k(AndroidCompositionLocals_androidKt.b)).jobs, composer);
            MountedDrive backupDrive = backupDialogDrive(backupDialogTarget);
            composer.Y(920193407);
            if (backupDrive != null) {
                String backupDriveId = backupDrive.getId();
                composer.Y(-2063000223);
                Object closeBackupInit = composer.M();
                if (closeBackupInit == empty) {
                    closeBackupInit = new StateAction(backupDialogTarget, 17);
                    composer.j0(closeBackupInit);
                }
                r3.a_2 onCloseBackup = (r3.a_2) closeBackupInit;
                composer.s();
                DriveDialogs.backupDialog(backupDriveId, backupDrive.name, 0, false, onCloseBackup, composer, 24576, 12);
            }
            composer.s();
            MountedDrive promptDrive = hiddenPromptDrive(hiddenPromptTarget);
            composer.Y(920198728);
            if (promptDrive != null) {
                composer.Y(-2062995643);
                Object closePromptInit = composer.M();
                if (closePromptInit == empty) {
                    closePromptInit = new StateAction(hiddenPromptTarget, 18);
                    composer.j0(closePromptInit);
                }
                r3.a_2 onClosePrompt = (r3.a_2) closePromptInit;
                composer.s();
                // The confirmation is drawn only while hiddenPromptTarget holds a drive.
                // HideBackupsConfirm receives onBackupsHiddenChange, that drive, and both the
                // prompt and backup-dialog targets.
                R.t1_2.a(onClosePrompt, c0.l_2.d(-708097857,
                        new HideBackupsConfirm(onBackupsHiddenChange, promptDrive, hiddenPromptTarget, backupDialogTarget),
                        composer), null,
                        c0.l_2.d(-1476449155, new DismissButtonContent(hiddenPromptTarget, 14), composer), null,
                        ComposableSingletons$DriveUtilsKt.hiddenPromptTitle,
                        ComposableSingletons$DriveUtilsKt.hiddenPromptText, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772598, 0, 16276);
            }
            composer.s();
            MountedDrive dialogDrive = driveDialogDrive(driveDialogTarget);
            composer.Y(920230135);
            if (dialogDrive != null) {
                String dialogDriveId = dialogDrive.getId();
                composer.Y(-2062963774);
                Object closeDriveDialogInit = composer.M();
                if (closeDriveDialogInit == empty) {
                    closeDriveDialogInit = new StateAction(driveDialogTarget, 20);
                    composer.j0(closeDriveDialogInit);
                }
                r3.a_2 onCloseDriveDialog = (r3.a_2) closeDriveDialogInit;
                composer.s();
                DriveDialogs.driveDialog(dialogDriveId, onCloseDriveDialog, composer, 48);
            }
            composer.s();
            DriveDialogs.statusEffects(null, composer, 0, 1);
            MountedDrive primaryValue = (MountedDrive) primaryTarget.getValue();
            composer.Y(920246516);
            // loadPreview is slot 5 of group 5 (bits 16–18). Both preview loaders are rebuilt only
            // when that slot equals exactly 131072, the value composer.i(loadPreview) returning
            // true produces. The stored loaders are kept for any other value, including the
            // caller-supplied patterns.
            int loadPreviewBits = dirty5 & 0x70000;
            int primaryLoaderChanged = loadPreviewBits == 131072 ? 1 : 0;
            Object primaryLoaderInit = composer.M();
            if (primaryLoaderChanged != 0 || primaryLoaderInit == empty) {
                primaryLoaderInit = new PrimaryPreviewLoader(primaryTarget, loadPreview, null);
                composer.j0(primaryLoaderInit);
            }
            r3.f_2 primaryLoader = (r3.f_2) primaryLoaderInit;
            composer.s();
            U.Y_2 primaryPreviewState = U.b_2.w(null, primaryValue, primaryLoader, composer, 6);
            MountedDrive secondaryValue = (MountedDrive) secondaryTarget.getValue();
            composer.Y(920254421);
            int secondaryLoaderChanged = loadPreviewBits == 131072 ? 1 : 0;
            Object secondaryLoaderInit = composer.M();
            if (secondaryLoaderChanged != 0 || secondaryLoaderInit == empty) {
                secondaryLoaderInit = new SecondaryPreviewLoader(secondaryTarget, loadPreview, null);
                composer.j0(secondaryLoaderInit);
            }
            r3.f_2 secondaryLoader = (r3.f_2) secondaryLoaderInit;
            composer.s();
            U.Y_2 secondaryPreviewState = U.b_2.w(null, secondaryValue, secondaryLoader, composer, 6);
            MountedDrive primaryDrive = (MountedDrive) primaryTarget.getValue();
            composer.Y(920259914);
            // The primary action dialog needs both a drive in primaryTarget and a non-null
            // preview. Until the preview state holds a value, nothing is drawn for it. preview.k_2
            // carries the OperationPreview and preview.l the message.
            if (primaryDrive != null) {
                d3.f_2 preview = primaryPreview(primaryPreviewState);
                composer.Y(920261024);
                if (preview != null) {
                    OperationPreview operation = (OperationPreview) preview.k_2;
                    String message = (String) preview.l;
                    // This finds the first FsOption whose key A3.n_2.Z matches against the drive's
                    // fsType. With no match, fsOption is null and is handed to the dialog as null.
                    Iterator options = FsOption.ENTRIES.iterator();
                    Object option;
                    do {
                        e3.b_2 entries = (e3.b_2) options;
                        if (!entries.hasNext()) {
                            option = null;
                            break;
                        }
                        option = entries.next();
                    } while (!A3.n_2.Z(((FsOption) option).key, primaryDrive.fsType));
                    FsOption fsOption = (FsOption) option;
                    // allowed is false for a drive marked readOnly and is passed as the dialog's
                    // fourth argument.
                    boolean allowed = !primaryDrive.readOnly;
                    composer.Y(-109768098);
                    // (dirty5 & 0x380000) == 1048576 tests slot 6 of group 5, onPrimaryAction. The
                    // confirm lambda is also rebuilt when composer.i reports a different drive, so
                    // it captures the drive currently shown.
                    boolean confirmChanged = (dirty5 & 0x380000) == 1048576 | composer.i(primaryDrive);
                    Object confirmInit = composer.M();
                    if (confirmChanged || confirmInit == empty) {
                        // The trailing 0 here and 1 in the secondary branch are the only
                        // differences between the two confirm lambdas, apart from the callback and
                        // target they capture.
                        confirmInit = new ConfirmActionLambda(onPrimaryAction, primaryDrive, primaryTarget, 0);
                        composer.j0(confirmInit);
                    }
                    r3.d_2 onConfirm = (r3.d_2) confirmInit;
                    composer.s();
                    composer.Y(-109765472);
                    Object dismissInit = composer.M();
                    if (dismissInit == empty) {
                        dismissInit = new StateAction(primaryTarget, 23);
                        composer.j0(dismissInit);
                    }
                    r3.a_2 onDismiss = (r3.a_2) dismissInit;
                    composer.s();
                    ActionDialogs.primaryActionDialog(operation, fsOption, message, allowed, onConfirm, onDismiss,
                            composer, 196608);
                }
                composer.s();
            }
            composer.s();
            MountedDrive secondaryDrive = (MountedDrive) secondaryTarget.getValue();
            composer.Y(920279743);
            if (secondaryDrive != null) {
                d3.f_2 preview = secondaryPreview(secondaryPreviewState);
                composer.Y(920280884);
                if (preview != null) {
                    OperationPreview operation = (OperationPreview) preview.k_2;
                    String message = (String) preview.l;
                    composer.Y(-109755648);
                    // 0x1c00000 and 8388608 test slot 7 of group 5, onSecondaryAction, in the same
                    // way as the primary branch.
                    boolean confirmChanged = (dirty5 & 0x1c00000) == 8388608 | composer.i(secondaryDrive);
                    Object confirmInit = composer.M();
                    if (confirmChanged || confirmInit == empty) {
                        confirmInit = new ConfirmActionLambda(onSecondaryAction, secondaryDrive, secondaryTarget, 1);
                        composer.j0(confirmInit);
                    }
                    r3.d_2 onConfirm = (r3.d_2) confirmInit;
                    composer.s();
                    composer.Y(-109752959);
                    Object dismissInit = composer.M();
                    if (dismissInit == empty) {
                        dismissInit = new StateAction(secondaryTarget, 24);
                        composer.j0(dismissInit);
                    }
                    r3.a_2 onDismiss = (r3.a_2) dismissInit;
                    composer.s();
                    ActionDialogs.secondaryActionDialog(operation, message, onConfirm, onDismiss, composer, 3072);
                }
                composer.s();
            }
            composer.s();
            MountedDrive openedDrive;
            // openedDrive is the first mounted drive whose id equals openedDriveId. A null id or
            // no match leaves it null and the opened-drive bar is not drawn, so an id whose drive
            // has left mountedDrives simply hides the bar.
            if (openedDriveId != null) {
                Iterator drives = mountedDrives.iterator();
                while (true) {
                    Object drive;
                    if (drives.hasNext()) {
                        drive = drives.next();
                        if (!s3.k.a(((MountedDrive) drive).getId(), openedDriveId)) {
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
            composer.Y(920294159);
            if (openedDrive != null) {
                String openedLabel = secondaryLabel(openedDrive);
                composer.Y(-2062897979);
                // (dirty3 & 0x380) == 256 tests slot 2 of group 3, onBrowseDrive. The lambda is
                // also rebuilt when the opened drive differs.
                boolean browseChanged = (dirty3 & 0x380) == 256 | composer.i(openedDrive);
                Object browseInit = composer.M();
                if (browseChanged || browseInit == empty) {
                    browseInit = new OpenDriveLambda(onBrowseDrive, openedDrive, 0);
                    composer.j0(browseInit);
                }
                r3.a_2 onBrowse = (r3.a_2) browseInit;
                composer.s();
                // dirty3 >> 3 & 0x380 moves onCloseOpenedDrive from slot 3 (bits 10–12) to slot 2
                // (bits 7–9), its place as the third argument here. For example, 2048 becomes 256.
                DriveWidgets.openedDriveBar(openedLabel, onBrowse, onCloseOpenedDrive, composer, dirty3 >> 3 & 0x380);
            }
            composer.s();
            composer.Y(920302284);
            Object expandedInit = composer.M();
            if (expandedInit == empty) {
                expandedInit = U.b_2.u(Boolean.TRUE);
                composer.j0(expandedInit);
            }
            U.Y_2 devicesExpanded = (U.Y_2) expandedInit;
            composer.s();
            v.C0_2 scrollState = j0.e_2.n(composer);
            // The drawer, tab and prompt-visibility states are obtained through c2.A_2.P with an
            // empty input array. Their factories, InitialStates 12, 10 and 11, are created once.
            Object[] drawerInputs = new Object[0];
            composer.Y(920307140);
            Object drawerFactoryInit = composer.M();
            if (drawerFactoryInit == empty) {
                drawerFactoryInit = new InitialStates(12);
                composer.j0(drawerFactoryInit);
            }
            r3.a_2 drawerFactory = (r3.a_2) drawerFactoryInit;
            composer.s();
            U.Y_2 drawerOpen = (U.Y_2) c2.A_2.P(drawerInputs, null, drawerFactory, composer, 3072, 6);
            Object[] tabInputs = new Object[0];
            composer.Y(920310343);
            Object tabFactoryInit = composer.M();
            if (tabFactoryInit == empty) {
                tabFactoryInit = new InitialStates(10);
                composer.j0(tabFactoryInit);
            }
            r3.a_2 tabFactory = (r3.a_2) tabFactoryInit;
            composer.s();
            U.Y_2 tabState = (U.Y_2) c2.A_2.P(tabInputs, null, tabFactory, composer, 3072, 6);
            Object[] promptInputs = new Object[0];
            composer.Y(920322660);
            Object promptFactoryInit = composer.M();
            if (promptFactoryInit == empty) {
                promptFactoryInit = new InitialStates(11);
                composer.j0(promptFactoryInit);
            }
            r3.a_2 promptFactory = (r3.a_2) promptFactoryInit;
            composer.s();
            U.Y_2 promptVisibleState = (U.Y_2) c2.A_2.P(promptInputs, null, promptFactory, composer, 3072, 6);
            composer.Y(920324301);
            Object promptHandledInit = composer.M();
            if (promptHandledInit == empty) {
                promptHandledInit = U.b_2.u(Boolean.FALSE);
                composer.j0(promptHandledInit);
            }
            U.Y_2 promptHandled = (U.Y_2) promptHandledInit;
            composer.s();
            composer.Y(920326354);
            Object promptContentInit = composer.M();
            if (promptContentInit == empty) {
                promptContentInit = U.b_2.u(null);
                composer.j0(promptContentInit);
            }
            U.Y_2 promptContentState = (U.Y_2) promptContentInit;
            composer.s();
            // The drawer effect runs with the current drawer flag as drawerKey. Its block is
            // rebuilt when slot 6 (onPromptShown), slot 5 (showPromptOnStart) or slot 9
            // (firstLaunch) of group 4 read as changed, when drawerOpen or promptVisibleState
            // report a change, or when mountedDrives differs.
            Boolean drawerKey = isDrawerOpen(drawerOpen);
            composer.Y(920329883);
            // A single | is used instead of || so that every composer.g and composer.i call runs
            // on every pass. The number and order of those calls then never depend on an earlier
            // result. The same holds for every changed-expression below.
            boolean drawerEffectChanged = (dirty4 & 0x380000) == 1048576 | (composer.g(drawerOpen)
                    | composer.g(promptVisibleState) | (dirty4 & 0x70000) == 131072
                    | (dirty4 & 0x70000000) == 536870912 | composer.i(mountedDrives));
            Object drawerEffectInit = composer.M();
            U.Y_2 drawer;
            if (!drawerEffectChanged && drawerEffectInit != empty) {
                drawer = drawerOpen;
            } else {
                DrawerStateEffect drawerEffect = new DrawerStateEffect(showPromptOnStart, firstLaunch, mountedDrives,
                        onPromptShown, drawer = drawerOpen, promptHandled, promptVisibleState, null);
                composer.j0(drawerEffect);
                drawerEffectInit = drawerEffect;
            }
            r3.f_2 drawerEffectBlock = (r3.f_2) drawerEffectInit;
            composer.s();
            U.b_2.f(composer, drawerKey, drawerEffectBlock);
            U.Y_2 drivesState = U.b_2.z(mountedDrives, composer);
            U.Y_2 firstLaunchState = U.b_2.z(firstLaunch, composer);
            d3.m_2 unit = d3.m_2.a;
            composer.Y(920353603);
            // autoOpenDrawer is slot 8 of group 4 (0xe000000), and 67108864 is the value
            // composer.h gives for it when it returns true. AutoOpenEffect receives drivesState
            // and firstLaunchState, not the raw mountedDrives and firstLaunch values.
            boolean autoOpenBits = (dirty4 & 0xe000000) == 67108864;
            boolean autoOpenChanged = composer.g(drawer) | autoOpenBits | composer.g(drivesState)
                    | composer.g(firstLaunchState) | composer.g(promptVisibleState);
            Object autoOpenInit = composer.M();
            if (autoOpenChanged || autoOpenInit == empty) {
                AutoOpenEffect autoOpenEffect = new AutoOpenEffect(autoOpenDrawer, drawer, drivesState,
                        firstLaunchState, promptVisibleState, null);
                composer.j0(autoOpenEffect);
                autoOpenInit = autoOpenEffect;
            }
            r3.f_2 autoOpenBlock = (r3.f_2) autoOpenInit;
            composer.s();
            U.b_2.f(composer, unit, autoOpenBlock);
            // tabRequest, boxed, is passed as the effect's key. The block is rebuilt when slot 7
            // of group 4 reads 8388608, or when mountedDrives, tabState or the drawer state
            // differ.
            Integer tabRequestKey = tabRequest;
            composer.Y(920363329);
            boolean tabRequestChanged = (dirty4 & 0x1c00000) == 8388608 | composer.i(mountedDrives)
                    | composer.g(tabState) | composer.g(drawer);
            Object tabRequestInit = composer.M();
            if (tabRequestChanged || tabRequestInit == empty) {
                TabRequestEffect tabRequestEffect = new TabRequestEffect(tabRequest, mountedDrives, tabState, drawer,
                        null);
                composer.j0(tabRequestEffect);
                tabRequestInit = tabRequestEffect;
            }
            r3.f_2 tabRequestBlock = (r3.f_2) tabRequestInit;
            composer.s();
            U.b_2.f(composer, tabRequestKey, tabRequestBlock);
            composer.Y(920369923);
            // The pending-request dialog is drawn only for a non-null pendingRequest. Its handled
            // callback is rebuilt when mountedDrives, onPendingRequestHandled (slot 9 of group 5,
            // 536870912) or the drawer state differ.
            if (pendingRequest != null) {
                composer.Y(-2062824450);
                boolean handledBits = (dirty5 & 0x70000000) == 536870912;
                boolean requestChanged = composer.i(mountedDrives) | handledBits | composer.g(drawer);
                Object requestInit = composer.M();
                if (requestChanged || requestInit == empty) {
                    requestInit = new PendingRequestAction(onPendingRequestHandled, mountedDrives, drawer);
                    composer.j0(requestInit);
                }
                r3.a_2 onRequestHandled = (r3.a_2) requestInit;
                composer.s();
                ActionDialogs.pendingRequestDialog(pendingRequest, onRequestHandled, composer, 0);
            }
            composer.s();
            composer.Y(920379477);
            Object messageInit = composer.M();
            if (messageInit == empty) {
                messageInit = U.b_2.u(null);
                composer.j0(messageInit);
            }
            U.Y_2 messageState = (U.Y_2) messageInit;
            composer.s();
            int remoteCount;
            // This counts drives whose source is a RemoteSource; everything else is local. For
            // example, five drives with two remote give remoteCount 2 and localCount 3. The
            // pre-increment check throws ArithmeticException only if the count wraps below zero,
            // which would take more than Integer.MAX_VALUE remote drives.
            if (mountedDrives.isEmpty()) {
                remoteCount = 0;
            } else {
                Iterator drives = mountedDrives.iterator();
                remoteCount = 0;
                while (drives.hasNext()) {
                    if (((MountedDrive) drives.next()).source instanceof RemoteSource && ++remoteCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            int localCount = mountedDrives.size() - remoteCount;
            // With backups hidden, the DRIVES tab is used whatever tabState holds. tabState itself
            // is left untouched, so its earlier selection applies again once backups are shown.
            StorageTab currentTab = backupsHidden ? StorageTab.DRIVES : selectedTab(tabState);
            composer.Y(920396058);
            Object knownInit = composer.M();
            if (knownInit == empty) {
                // knownDriveIds starts as e3.y.k_2 and is handed to SelectionEffect. U.b_2.g
                // receives newDriveIds and mountedDrives together with the selection block.
                knownInit = U.b_2.u(e3.y.k_2);
                composer.j0(knownInit);
            }
            U.Y_2 knownDriveIds = (U.Y_2) knownInit;
            composer.s();
            composer.Y(920399837);
            boolean drivesChanged = composer.i(mountedDrives);
            boolean selectionChanged = composer.i(newDriveIds) | drivesChanged | composer.g(tabState)
                    | composer.g(drawer);
            Object selectionInit = composer.M();
            if (selectionChanged || selectionInit == empty) {
                SelectionEffect selectionEffect = new SelectionEffect(mountedDrives, newDriveIds, knownDriveIds,
                        tabState, drawer, null);
                composer.j0(selectionEffect);
                selectionInit = selectionEffect;
            }
            r3.f_2 selectionBlock = (r3.f_2) selectionInit;
            composer.s();
            U.b_2.g(newDriveIds, mountedDrives, selectionBlock, composer);
            // The drive list receives the primary, secondary, hidden-prompt, backup, cache and
            // drive dialog targets. These are the same targets that decide which dialogs are drawn
            // at the top of this method.
            c0.f_2 driveList = c0.l_2.d(-1856942432,
                    new DriveListContent(mountedDrives, driveOrder, backupsHidden, newDriveIds, onNewDrivesSeen,
                    highlightIndex, onHighlightChange, driveStats, hasCachedCreds, onOpenFilesApp, onDriveEject,
                    onDriveRename, onUnmount, onDriveClick, onDriveBackup, onDriveRestore, onDriveCheck,
                    primaryTarget, secondaryTarget, hiddenPromptTarget, backupDialogTarget, cacheDialogTarget,
                    jobsState, driveDialogTarget, onDriveLongClick), composer);
            g0.o_2 modifier = g0.o_2.b;
            g0.r_2 rootModifier = androidx.compose.foundation.layout.c_2.c();
            D0.J_2 measurePolicy = B.p_2.d(g0.c_2.k, false);
            int compositeKey = U.b_2.p(composer);
            U.k0_2 localMap = composer.y();
            g0.r_2 materialized = g0.a_2.d(composer, rootModifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.a();
            // The node is emitted only when composer.x() is a U.c_2. Otherwise U.b_2.s() is called
            // and null is thrown, which raises a NullPointerException if that call returns.
            if (!(composer.x() instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            // Every node in this file follows the same order: c0, then l(factory) or m0 chosen by
            // B, then the A calls for measure policy, locals, composite key and modifier, and
            // finally r or p(true). Keep that order when adding a node.
            if (composer.B()) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, measurePolicy, F0.i_2.c());
            U.b_2.A(composer, localMap, F0.i_2.e());
            F0.g setCompositeKey = F0.i_2.b();
            // The composite key is written when composer.B() is true or the value read back
            // differs from compositeKey.
            if (composer.B() || !s3.k.a(composer.M(), compositeKey)) {
                r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            U.b_2.A(composer, materialized, F0.i_2.d());
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            g0.r_2 contentModifier;
            // While the drawer is open, the main content carries a ClearAndSetSemanticsElement.
            // Accessibility then sees only what SimpleLambdas(10) sets, not the content beneath
            // it. While closed, the content instead carries a gesture modifier that opens the
            // drawer through StateAction 12.
            if (isDrawerOpen(drawer)) {
                composer.Y(-2062327263);
                composer.Y(-2062326612);
                Object semanticsInit = composer.M();
                if (semanticsInit == empty) {
                    semanticsInit = new SimpleLambdas(10);
                    composer.j0(semanticsInit);
                }
                r3.d_2 semantics = (r3.d_2) semanticsInit;
                composer.s();
                AtomicInteger lastSemanticsId = N0.k.a;
                ClearAndSetSemanticsElement element = new ClearAndSetSemanticsElement(semantics);
                composer.s();
                contentModifier = element;
            } else {
                composer.Y(-2062326033);
                composer.Y(-2062325568);
                boolean drawerChanged = composer.g(drawer);
                Object openInit = composer.M();
                if (drawerChanged || openInit == empty) {
                    openInit = new StateAction(drawer, 12);
                    composer.j0(openInit);
                }
                r3.a_2 onOpen = (r3.a_2) openInit;
                composer.s();
                float drawerWidth = SideDrawer.WIDTH;
                s3.k.e(onOpen, "onOpen");
                contentModifier = z0.y.a(modifier, onOpen, new DrawerGesture(onOpen, 1));
                composer.s();
            }
            R.z1_2.a(contentModifier, c0.l_2.d(806623416,
                    new TopBarTitle(drawer, backupsHidden, promptContentState, localCount, remoteCount, settingsState),
                    composer), null, null, null, 0, 0L, 0L,
                    null,
                    c0.l_2.d(-2023253043,
                    new ScreenContent(onRefreshDevices, messageState, devicesExpanded, scanCount, unlockedKeys,
                    deviceCandidates, scanning, statusMessageRes, onUnlock, autoMountEnabled, sessionCredentials,
                    hasCachedCreds, isExcluded, onSetExcluded, isPartitionReadOnly, onSetPartitionReadOnly,
                    onUnlockWithCache, onClearLogs, onCopyText, logs, scrollState, backupsHidden), composer),
                    composer, 805306416, 508);
            composer.Y(-2061990579);
            // The edge handle exists only while the drawer is closed. It opens the drawer through
            // StateAction 13.
            if (!isDrawerOpen(drawer)) {
                composer.Y(-2061989216);
                boolean handleChanged = composer.g(drawer);
                Object handleInit = composer.M();
                if (handleChanged || handleInit == empty) {
                    handleInit = new StateAction(drawer, 13);
                    composer.j0(handleInit);
                }
                r3.a_2 onOpenDrawer = (r3.a_2) handleInit;
                composer.s();
                SideDrawer.edgeHandle(onOpenDrawer, composer, 6);
            }
            composer.s();
            composer.Y(-2061988165);
            // The prompt is drawn only when it is visible, the drawer is closed and
            // promptContentState holds content. Opening the drawer hides it without clearing
            // promptVisibleState, so it returns when the drawer closes.
            if (isPromptVisible(promptVisibleState) && !isDrawerOpen(drawer)) {
                m0.b_2 prompt = promptContent(promptContentState);
                if (prompt != null) {
                    composer.Y(-108831169);
                    boolean promptChanged = composer.g(promptVisibleState);
                    Object closePromptInit = composer.M();
                    if (promptChanged || closePromptInit == empty) {
                        closePromptInit = new StateAction(promptVisibleState, 14);
                        composer.j0(closePromptInit);
                    }
                    r3.a_2 onClosePrompt = (r3.a_2) closePromptInit;
                    composer.s();
                    a.a_2.c(prompt.a, onClosePrompt, onPromptAction, composer, 6 | dirty5 << 9 & 0x1c00);
                }
            }
            composer.s();
            boolean drawerOpenNow = isDrawerOpen(drawer);
            composer.Y(-2061980927);
            boolean drawerStateChanged = composer.g(drawer);
            Object closeDrawerInit = composer.M();
            if (drawerStateChanged || closeDrawerInit == empty) {
                closeDrawerInit = new StateAction(drawer, 15);
                composer.j0(closeDrawerInit);
            }
            r3.a_2 onCloseDrawer = (r3.a_2) closeDrawerInit;
            composer.s();
            SideDrawer.drawer(drawerOpenNow, onCloseDrawer, c0.l_2.d(1037398880,
                    new DrawerContent(backupsHidden, currentTab, tabState, localCount, remoteCount, drawer, driveList),
                    composer), composer, 3078);
            // settingsPanel is called on every pass and receives settingsOpen as its visible flag.
            // It returns early when that flag is false.
            boolean settingsOpen = isSettingsVisible(settingsState);
            composer.Y(-2061951742);
            Object dismissSettingsInit = composer.M();
            if (dismissSettingsInit == empty) {
                dismissSettingsInit = new StateAction(settingsState, 16);
                composer.j0(dismissSettingsInit);
            }
            r3.a_2 onDismissSettings = (r3.a_2) dismissSettingsInit;
            composer.s();
            int shifted0 = dirty0 >> 12;
            int shifted3 = dirty3 << 3;
            int shifted1 = dirty1 >> 18;
            int shifted2 = dirty2 << 12;
            // The last two arguments repack mainScreen's bits into settingsPanel's slots, one
            // three-bit slot per parameter. dirty0 >> 9 & 0x1ff0 moves themeMode, versionName and
            // versionCode from slots 4–6 (bits 13–21) to slots 1–3 (bits 4–12). shifted0 & 0xe000
            // and & 0x70000 move autoMountEnabled and usbAccessMode from slots 8–9 down twelve
            // bits to slots 4–5. dirty1 << 18 & 0x380000 lifts onUsbAccessModeChange from slot 0
            // to slot 6. shifted3 lifts onThemeChange, onAutoMountEnabledChange and
            // onClearAllCredentials from slots 6–8 to slots 7–9. In the second int, dirty3 >> 15 &
            // 0xe brings onCopyText from slot 5 to slot 0. The fixed 0x30 fills onDismiss's slot.
            // shifted1 brings readOnlyDefault and onReadOnlyDefaultChange from slots 8–9 to slots
            // 2–3. shifted2 lifts backupsHidden and onBackupsHiddenChange from slots 0–1 to slots
            // 4–5. Example: themeMode's 16384 becomes 32 and versionCode's 1048576 becomes 2048.
            // Reordering either parameter list means recomputing every shift and mask here.
            settingsPanel(settingsOpen, themeMode, versionName, versionCode, autoMountEnabled, usbAccessMode,
                    onUsbAccessModeChange, onThemeChange, onAutoMountEnabledChange, onClearAllCredentials,
                    onCopyText, onDismissSettings, readOnlyDefault, onReadOnlyDefaultChange, backupsHidden,
                    onBackupsHiddenChange, composer,
                    dirty0 >> 9 & 0x1ff0 | 0xe000 & shifted0 | shifted0 & 0x70000 | dirty1 << 18 & 0x380000
                    | shifted3 & 0x1c00000 | shifted3 & 0xe000000 | shifted3 & 0x70000000,
                    dirty3 >> 15 & 0xe | 0x30 | shifted1 & 0x380 | shifted1 & 0x1c00 | 0xe000 & shifted2
                    | shifted2 & 0x70000);
            // The message text is drawn with a fixed false flag. Its dismissal goes through
            // StateSetter 26 on messageState.
            String messageText = (String) messageState.getValue();
            composer.Y(-2061940541);
            Object messageSetterInit = composer.M();
            if (messageSetterInit == empty) {
                messageSetterInit = new StateSetter(messageState, 26);
                composer.j0(messageSetterInit);
            }
            r3.d_2 onMessageChange = (r3.d_2) messageSetterInit;
            composer.s();
            g0.j_2 alignment = g0.c_2.r;
            g0.r_2 messageModifier = g0.a_2.b(boxScope.a(alignment), new B.P0_2(3, 1));
            float bannerPadding = 16;
            c2.A_2.j(messageText, false, onMessageChange,
                    androidx.compose.foundation.layout.b_2.h(messageModifier, bannerPadding), composer, 432);
            // dirty4 >> 6 & 0x3fe moves bannerMessage, bannerFlag and onBannerDismiss from slots
            // 2–4 to slots 0–2, matching their argument order. For example, 256 | 2048 | 16384
            // becomes 4 | 32 | 256.
            c2.A_2.j(bannerMessage, bannerFlag, onBannerDismiss, androidx.compose.foundation.layout.b_2.h(
                    g0.a_2.b(boxScope.a(alignment), new B.P0_2(3, 1)), bannerPadding), composer,
                    dirty4 >> 6 & 0x3fe);
            composer.r();
        }
        // This is reached whether or not the body was skipped. Whenever composer.t() returns a
        // scope, the restart object gets the current arguments with the caller's original
        // changed0–changed6, not the dirty values.
        U.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.f(new MainScreenRestart(unlockedKeys, deviceCandidates, mountedDrives, logs, themeMode,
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

    /**
     * Each getter below casts state.getValue() to the type in its signature, and a value of
     * another type throws ClassCastException. The Boolean getters also unbox, so a null value
     * throws NullPointerException.
     */
    public static final boolean isDrawerOpen(U.Y_2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setDrawerOpen(U.Y_2 state, boolean open) {
        state.setValue(open);
    }

    public static final StorageTab selectedTab(U.Y_2 state) {
        return (StorageTab) state.getValue();
    }

    public static final boolean isPromptVisible(U.Y_2 state) {
        return (Boolean) state.getValue();
    }

    public static final m0.b_2 promptContent(U.Y_2 state) {
        return (m0.b_2) state.getValue();
    }

    public static final boolean isSettingsVisible(U.Y_2 state) {
        return (Boolean) state.getValue();
    }

    public static final MountedDrive backupDialogDrive(U.Y_2 state) {
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive driveDialogDrive(U.Y_2 state) {
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive hiddenPromptDrive(U.Y_2 state) {
        return (MountedDrive) state.getValue();
    }

    public static final MountedDrive cacheDialogDrive(U.Y_2 state) {
        return (MountedDrive) state.getValue();
    }

    public static final d3.f_2 primaryPreview(U.Y_2 state) {
        return (d3.f_2) state.getValue();
    }

    public static final d3.f_2 secondaryPreview(U.Y_2 state) {
        return (d3.f_2) state.getValue();
    }

    /**
     * This draws one settings row. title and summary go through k2_2.b, followed by the cached
     * arrow icon. Tapping sets dialogOpen through StateAction 21, and while dialogOpen is true a
     * dialog shows title over content. key must not be null, because it is joined with
     * String.concat, which throws on null.
     */
    public static final void settingsRow(String key, String title, String summary, c0.f_2 content,
            U.o_2 composer, int changed) {
        s3.k.e(title, "title");
        s3.k.e(summary, "summary");
        composer.a0(245207272);
        int pending;
        if ((changed & 6) == 0) {
            pending = (composer.g(key) ? 4 : 2) | changed;
        } else {
            pending = changed;
        }
        if ((changed & 0x30) == 0) {
            pending |= composer.g(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            pending |= composer.g(summary) ? 256 : 128;
        }
        int dirty = (changed & 0xc00) == 0 ? pending | (composer.i(content) ? 2048 : 1024) : pending;
        // 0x493 against 1170 checks bit 0 and the low bits of the four slots: key, title, summary
        // and content.
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.S();
        } else {
            composer.Y(1495164323);
            Object dialogInit = composer.M();
            U.T_2 empty = U.k.a;
            if (dialogInit == empty) {
                dialogInit = U.b_2.u(Boolean.FALSE);
                composer.j0(dialogInit);
            }
            U.Y_2 dialogOpen = (U.Y_2) dialogInit;
            // This method closes its Y groups with composer.p(false) and its nodes with
            // composer.p(true) instead of s() and r(). Each c0 has its p(true) at the matching
            // depth.
            composer.p(false);
            g0.o_2 modifier = g0.o_2.b;
            g0.r_2 columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            B.e_2 top = B.k.c;
            g0.h_2 start = g0.c_2.w;
            B.z_2 columnPolicy = B.x_2.a(top, start, composer, 0);
            int columnKey = composer.P;
            U.k0_2 columnLocals = composer.m();
            g0.r_2 columnMaterialized = g0.a_2.d(composer, columnModifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.b;
            // validApplier is computed once and reused for all three nested nodes. A failing check
            // throws before any of them starts.
            boolean validApplier = composer.a_3 instanceof U.c_2;
            if (!validApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            F0.g setMeasurePolicy = F0.i_2.f;
            U.b_2.A(composer, columnPolicy, setMeasurePolicy);
            F0.g setLocals = F0.i_2.e;
            U.b_2.A(composer, columnLocals, setLocals);
            F0.g setCompositeKey = F0.i_2.g_2;
            if (composer.O || !s3.k.a(composer.M(), columnKey)) {
                r2.c_2.h(columnKey, composer, columnKey, setCompositeKey);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, columnMaterialized, setModifier);
            // The modifier gets "settings_row_" joined to key. For example, key "theme" gives
            // "settings_row_theme", so keys must be unique among rows on one screen for the tags
            // to differ.
            g0.r_2 taggedRow = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), "settings_row_".concat(key));
            composer.Y(-861218001);
            Object openInit = composer.M();
            if (openInit == empty) {
                openInit = new StateAction(dialogOpen, 21);
                composer.j0(openInit);
            }
            r3.a_2 onOpen = (r3.a_2) openInit;
            composer.p(false);
            g0.r_2 rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.d(taggedRow, false, null, null, onOpen, 7), 0.0F, 12, 1);
            B.A0_2 rowPolicy = B.y0_2.a(B.k.f, g0.c_2.u, composer, 54);
            int rowKey = composer.P;
            U.k0_2 rowLocals = composer.m();
            g0.r_2 rowMaterialized = g0.a_2.d(composer, rowModifier);
            if (!validApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, rowPolicy, setMeasurePolicy);
            U.b_2.A(composer, rowLocals, setLocals);
            if (composer.O || !s3.k.a(composer.M(), rowKey)) {
                r2.c_2.h(rowKey, composer, rowKey, setCompositeKey);
            }
            U.b_2.A(composer, rowMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true);
            B.z_2 textPolicy = B.x_2.a(top, start, composer, 0);
            int textKey = composer.P;
            U.k0_2 textLocals = composer.m();
            g0.r_2 textMaterialized = g0.a_2.d(composer, weight);
            if (!validApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, textPolicy, setMeasurePolicy);
            U.b_2.A(composer, textLocals, setLocals);
            if (composer.O || !s3.k.a(composer.M(), textKey)) {
                r2.c_2.h(textKey, composer, textKey, setCompositeKey);
            }
            U.b_2.A(composer, textMaterialized, setModifier);
            U.W0_2 typography = s2_2.a;
            // dirty >> 3 & 0xe moves title's slot 1 into slot 0, the first argument. The summary
            // call uses dirty >> 6 & 0xe for slot 2.
            k2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((r2_2) composer.k(typography)).h, composer, dirty >> 3 & 0xe, 0, 65534);
            Q0.M_2 summaryStyle = ((r2_2) composer.k(typography)).l;
            k2_2.b(summary, null, ((R.b0_2) composer.k(R.d0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, summaryStyle, composer, dirty >> 6 & 0xe, 0, 65530);
            composer.p(true);
            // The arrow vector is built on first use and stored in the static a.a_2.a_3, and later
            // rows reuse that instance. Its path points lie within the 24-unit box given to the
            // builder.
            t0.f_2 arrowIcon = a.a_2.a_3;
            if (arrowIcon == null) {
                t0.e_2 builder = new t0.e_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, true, 96);
                int fillType = t0.G_2.a;
                n0.I_2 fill = new n0.I_2(n0.p_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new t0.n_2(8.59F, 16.59F));
                path.add(new t0.m_2(13.17F, 12.0F));
                path.add(new t0.m_2(8.59F, 7.41F));
                path.add(new t0.m_2(10.0F, 6.0F));
                path.add(new t0.u_2(6.0F, 6.0F));
                path.add(new t0.u_2(-6.0F, 6.0F));
                path.add(new t0.u_2(-1.41F, -1.41F));
                path.add(t0.j_2.c);
                t0.e_2.a(builder, path, fill);
                arrowIcon = builder.b();
                a.a_2.a_3 = arrowIcon;
            }
            R.H0.a(arrowIcon, null, null, 0L, composer, 48, 12);
            composer.p(true);
            R.t1_2.d(null, 0.0F, 0L, composer, 0, 7);
            composer.p(true);
            if ((Boolean) dialogOpen.getValue()) {
                composer.Y(1495200887);
                // The semantics lambda capturing key is rebuilt only when key's slot reads exactly
                // 4.
                int keyChanged = (dirty & 0xe) != 4 ? 0 : 1;
                Object semanticsInit = composer.M();
                if (keyChanged != 0 || semanticsInit == empty) {
                    semanticsInit = new SemanticsLambda(key, 14);
                    composer.j0(semanticsInit);
                }
                r3.d_2 semantics = (r3.d_2) semanticsInit;
                composer.p(false);
                g0.r_2 dialogModifier = N0.k.a(modifier, false, semantics);
                composer.Y(1495192945);
                Object closeInit = composer.M();
                U.Y_2 dialogState;
                if (closeInit == empty) {
                    closeInit = new StateAction(dialogState = dialogOpen, 22);
                    composer.j0(closeInit);
                } else {
                    dialogState = dialogOpen;
                }
                r3.a_2 onClose = (r3.a_2) closeInit;
                composer.p(false);
                R.t1_2.a(onClose, c0.l_2.d(-1309383179, new DismissButtonContent(dialogState, 16), composer),
                        dialogModifier, null, null, c0.l_2.d(-1621344263, new TextContent(title, 14), composer),
                        c0.l_2.d(-1699334534, new ContentLambda(4, content), composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 0, 16280);
            }
        }
        U.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new SettingsRowRestart(key, title, summary, content, changed);
        }
    }

    /**
     * The animated block always receives true as its first argument. Hiding is done entirely by
     * the early return when visible is false.
     */
    public static final void settingsPanel(boolean visible, ThemeMode currentTheme, String versionName,
            long versionCode, boolean autoMountEnabled, UsbAccessMode usbAccessMode,
            r3.d_2 onUsbAccessModeChange, r3.d_2 onThemeSelected, r3.d_2 onAutoMountEnabledChange,
            r3.a_2 onClearAllCredentials, r3.f_2 onCopyText, r3.a_2 onDismiss, boolean readOnlyDefault,
            r3.d_2 onReadOnlyDefaultChange, boolean backupsHidden, r3.d_2 onBackupsHiddenChange,
            U.o_2 composer, int changed0, int changed1) {
        s3.k.e(currentTheme, "currentTheme");
        s3.k.e(versionName, "versionName");
        s3.k.e(onThemeSelected, "onThemeSelected");
        s3.k.e(onAutoMountEnabledChange, "onAutoMountEnabledChange");
        s3.k.e(onClearAllCredentials, "onClearAllCredentials");
        s3.k.e(onCopyText, "onCopyText");
        s3.k.e(onDismiss, "onDismiss");
        composer.a0(271815159);
        int dirty0;
        if ((changed0 & 6) == 0) {
            dirty0 = (composer.h(visible) ? 4 : 2) | changed0;
        } else {
            dirty0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            dirty0 |= composer.g(currentTheme) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            dirty0 |= composer.g(versionName) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            dirty0 |= composer.f(versionCode) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            dirty0 |= composer.h(autoMountEnabled) ? 16384 : 8192;
        }
        if ((changed0 & 0x30000) == 0) {
            dirty0 |= composer.g(usbAccessMode) ? 131072 : 65536;
        }
        if ((changed0 & 0x180000) == 0) {
            dirty0 |= composer.i(onUsbAccessModeChange) ? 1048576 : 524288;
        }
        if ((changed0 & 0xc00000) == 0) {
            dirty0 |= composer.i(onThemeSelected) ? 8388608 : 4194304;
        }
        if ((changed0 & 0x6000000) == 0) {
            dirty0 |= composer.i(onAutoMountEnabledChange) ? 67108864 : 33554432;
        }
        if ((changed0 & 0x30000000) == 0) {
            dirty0 |= composer.i(onClearAllCredentials) ? 536870912 : 268435456;
        }
        int pending1;
        if ((changed1 & 6) == 0) {
            pending1 = (!composer.i(onCopyText) ? 2 : 4) | changed1;
        } else {
            pending1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            pending1 |= !composer.i(onDismiss) ? 16 : 32;
        }
        if ((changed1 & 0x180) == 0) {
            pending1 |= composer.h(readOnlyDefault) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            pending1 |= composer.i(onReadOnlyDefaultChange) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            pending1 |= composer.h(backupsHidden) ? 16384 : 8192;
        }
        int dirty1 = (changed1 & 0x30000) == 0
                ? pending1 | (composer.i(onBackupsHiddenChange) ? 131072 : 65536) : pending1;
        // 0x12493 against 74898 checks bit 0 and the low bits of the six slots in changed1, from
        // onCopyText to onBackupsHiddenChange. Group 0 uses the full ten-slot mask.
        if ((dirty0 & 0x12492493) == 306783378 && (0x12493 & dirty1) == 74898 && composer.C()) {
            composer.S();
        } else {
            U.T_2 empty = U.k.a;
            // When invisible, this records its own restart object and returns before any node is
            // emitted, because the one at the end is never reached on this path. The two restart
            // objects differ only in the trailing 0 or 1.
            if (!visible) {
                U.q0_2 restartScope = composer.t();
                if (restartScope != null) {
                    restartScope.d = new SettingsPanelRestart(visible, currentTheme, versionName, versionCode,
                            autoMountEnabled, usbAccessMode, onUsbAccessModeChange, onThemeSelected,
                            onAutoMountEnabledChange, onClearAllCredentials, onCopyText, onDismiss, readOnlyDefault,
                            onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange, changed0, changed1, 0);
                }
                return;
            }
            // versionName and versionCode are the two format arguments, for example "1.2.0" and
            // 42.
            String versionText = u3.a_2.U(2131690079, new Object[]{versionName, versionCode}, composer);
            String aboutText = u3.a_2.T(2131690080, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            D0.J_2 measurePolicy = B.p_2.d(g0.c_2.k, false);
            int compositeKey = composer.P;
            U.k0_2 localMap = composer.m();
            g0.r_2 materialized = g0.a_2.d(composer, fillMaxSize);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.b;
            if (!(composer.a_3 instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, measurePolicy, F0.i_2.f);
            U.b_2.A(composer, localMap, F0.i_2.e);
            F0.g setCompositeKey = F0.i_2.g_2;
            if (composer.O || !s3.k.a(composer.M(), compositeKey)) {
                r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            U.b_2.A(composer, materialized, F0.i_2.d);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The full-size backdrop is drawn first, behind the panel, and carries onDismiss.
            B.p_2.a(androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.a(fillMaxSize,
                    n0.p_2.b(0.32F, n0.p_2.b), n0.C_2.a), false, null, null, onDismiss, 7), composer, 0);
            composer.Y(674638087);
            // Enter and exit both use SimpleLambdas(11) as their offset function, each stored
            // separately.
            Object enterInit = composer.M();
            if (enterInit == empty) {
                enterInit = new SimpleLambdas(11);
                composer.j0(enterInit);
            }
            r3.d_2 enterOffset = (r3.d_2) enterInit;
            composer.p(false);
            t.v_2 enterTransition = t.q_2.c(enterOffset);
            composer.Y(674640167);
            Object exitInit = composer.M();
            if (exitInit == empty) {
                exitInit = new SimpleLambdas(11);
                composer.j0(exitInit);
            }
            r3.d_2 exitOffset = (r3.d_2) exitInit;
            composer.p(false);
            t.w_2 exitTransition = t.q_2.d(exitOffset);
            androidx.compose.animation.a_2.c(true, boxScope.a(g0.c_2.p), enterTransition, exitTransition, null,
                    c0.l_2.d(-902406567, new SettingsContent(onDismiss, currentTheme, autoMountEnabled,
                    usbAccessMode, readOnlyDefault, backupsHidden, versionText, onThemeSelected,
                    onClearAllCredentials, onAutoMountEnabledChange, onUsbAccessModeChange,
                    onReadOnlyDefaultChange, onBackupsHiddenChange, onCopyText, aboutText), composer),
                    composer, 200070, 16);
            composer.p(true);
        }
        U.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new SettingsPanelRestart(visible, currentTheme, versionName, versionCode,
                    autoMountEnabled, usbAccessMode, onUsbAccessModeChange, onThemeSelected,
                    onAutoMountEnabledChange, onClearAllCredentials, onCopyText, onDismiss, readOnlyDefault,
                    onReadOnlyDefaultChange, backupsHidden, onBackupsHiddenChange, changed0, changed1, 1);
        }
    }

    /**
     * This section picks a device and a partition and collects what is needed to unlock it. When
     * sessionCredentials holds an entry for the selected device, that entry seeds the partition,
     * password, PIM, keyfiles, cipher and KDF. changed0 covers unlockedKeys through onSetExcluded;
     * changed1 covers isPartitionReadOnly, onSetPartitionReadOnly and onUnlockWithCache.
     */
    public static final void unlockSection(Set unlockedKeys, List deviceCandidates, boolean scanning,
            Integer statusMessageRes, r3.b_2 onUnlock, boolean autoMountEnabled, Map sessionCredentials,
            r3.f_2 hasCachedCreds, r3.d_2 isExcluded, r3.f_2 onSetExcluded, r3.f_2 isPartitionReadOnly,
            r3.g onSetPartitionReadOnly, r3.h_2 onUnlockWithCache, U.o_2 composer, int changed0, int changed1) {
        s3.k.e(deviceCandidates, "deviceCandidates");
        s3.k.e(onUnlock, "onUnlock");
        composer.a0(1549351284);
        int dirty0;
        if ((changed0 & 6) == 0) {
            dirty0 = (composer.i(unlockedKeys) ? 4 : 2) | changed0;
        } else {
            dirty0 = changed0;
        }
        if ((changed0 & 0x30) == 0) {
            dirty0 |= composer.i(deviceCandidates) ? 32 : 16;
        }
        if ((changed0 & 0x180) == 0) {
            dirty0 |= composer.h(scanning) ? 256 : 128;
        }
        if ((changed0 & 0xc00) == 0) {
            dirty0 |= composer.g(statusMessageRes) ? 2048 : 1024;
        }
        if ((changed0 & 0x6000) == 0) {
            dirty0 |= composer.i(onUnlock) ? 16384 : 8192;
        }
        if ((0x30000 & changed0) == 0) {
            dirty0 |= composer.h(autoMountEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed0) == 0) {
            dirty0 |= composer.i(sessionCredentials) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed0) == 0) {
            dirty0 |= composer.i(hasCachedCreds) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed0) == 0) {
            dirty0 |= composer.i(isExcluded) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed0) == 0) {
            dirty0 |= composer.i(onSetExcluded) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(isPartitionReadOnly) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.i(onSetPartitionReadOnly) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onUnlockWithCache) ? 256 : 128;
        }
        if ((dirty0 & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.C()) {
            composer.S();
        } else {
            U.T_2 empty = U.k.a;
            composer.Y(1495711862);
            Object unlockedInit = composer.M();
            if (unlockedInit == empty) {
                unlockedInit = U.b_2.u(null);
                composer.j0(unlockedInit);
            }
            U.Y_2 unlockedPartitionState = (U.Y_2) unlockedInit;
            composer.s();
            composer.Y(1495714043);
            // candidateState is recreated with e3.o_2.k0 of the list whenever
            // composer.g(deviceCandidates) is true. Any earlier pick from the menu is dropped at
            // that point.
            boolean candidatesChanged = composer.g(deviceCandidates);
            Object candidateInit = composer.M();
            if (candidatesChanged || candidateInit == empty) {
                candidateInit = U.b_2.u(e3.o_2.k0(deviceCandidates));
                composer.j0(candidateInit);
            }
            U.Y_2 candidateState = (U.Y_2) candidateInit;
            composer.s();
            composer.Y(1495717328);
            Object candidateMenuInit = composer.M();
            if (candidateMenuInit == empty) {
                candidateMenuInit = U.b_2.u(Boolean.FALSE);
                composer.j0(candidateMenuInit);
            }
            U.Y_2 candidateMenuOpen = (U.Y_2) candidateMenuInit;
            composer.s();
            DeviceCandidate current = selectedCandidate(candidateState);
            List partitions;
            if (current != null) {
                partitions = current.partitions;
            } else {
                partitions = null;
            }
            // A candidate without a selection, or with null partitions, uses defaultList.
            List defaultList = e3.w_2.k_2;
            if (partitions == null) {
                partitions = defaultList;
            }
            DeviceCandidate countSource = selectedCandidate(candidateState);
            int hiddenCount;
            if (countSource != null) {
                hiddenCount = countSource.hiddenCount;
            } else {
                hiddenCount = 0;
            }
            DeviceCandidate credentialSource = selectedCandidate(candidateState);
            // The lookup key is null when no candidate is selected, so sessionCredentials must
            // accept a null key.
            CachedCredentials credentials = (CachedCredentials) sessionCredentials.get(
                    credentialSource != null ? credentialSource.id : null);
            boolean hasSession = credentials != null;
            DeviceCandidate partitionKey = selectedCandidate(candidateState);
            composer.Y(1495727178);
            // The partition, password, PIM, keyfile, cipher and KDF states are each recreated when
            // the selected DeviceCandidate changes. Switching devices therefore discards what was
            // typed and reseeds everything from the new device's credentials.
            boolean partitionKeyChanged = composer.g(partitionKey);
            Object partitionInit = composer.M();
            if (partitionKeyChanged || partitionInit == empty) {
                VolumeCandidate initialPartition;
                // With credentials, the partition whose id matches credentials.partitionId is
                // preferred. Without credentials, or with no match, the state falls back to
                // e3.o_2.k0 of the owner's partitions.
                findPartition: {
                    if (credentials != null) {
                        DeviceCandidate owner = selectedCandidate(candidateState);
                        Iterable ownerPartitions;
                        if (owner != null && (ownerPartitions = owner.partitions) != null) {
                            Iterator iterator = ownerPartitions.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((VolumeCandidate) found).getId() != credentials.partitionId);
                            initialPartition = (VolumeCandidate) found;
                        } else {
                            initialPartition = null;
                        }
                        if (initialPartition != null) {
                            break findPartition;
                        }
                    }
                    DeviceCandidate owner = selectedCandidate(candidateState);
                    List ownerPartitions;
                    if (owner != null && (ownerPartitions = owner.partitions) != null) {
                        initialPartition = (VolumeCandidate) e3.o_2.k0(ownerPartitions);
                    } else {
                        initialPartition = null;
                    }
                }
                partitionInit = U.b_2.u(initialPartition);
                composer.j0(partitionInit);
            }
            U.Y_2 partitionState = (U.Y_2) partitionInit;
            composer.s();
            VolumeCandidate selected = selectedPartition(partitionState);
            boolean alreadyUnlocked;
            // A partition counts as already unlocked when its id equals unlockedPartitionState's
            // id. Otherwise, the key owner id + "@" + partition id is passed with unlockedKeys to
            // e3.o_2.h0; for example, "sda" and 2 give "sda@2". With no partition selected,
            // alreadyUnlocked is false.
            if (selected != null) {
                long selectedId = selected.getId();
                Long unlockedId = unlockedPartitionId(unlockedPartitionState);
                if (unlockedId == null || selectedId != unlockedId.longValue()) {
                    Iterable keys = (Iterable) unlockedKeys;
                    DeviceCandidate owner = selectedCandidate(candidateState);
                    String unlockKey;
                    if (owner != null) {
                        Long partitionId = selected.getId();
                        unlockKey = owner.id + "@" + partitionId;
                    } else {
                        unlockKey = null;
                    }
                    if (!e3.o_2.h0(keys, unlockKey)) {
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
            if ((bitlockerCheck != null ? bitlockerCheck.getEncryption() : null) == EncryptionType.BITLOCKER) {
                isBitlocker = true;
            } else {
                isBitlocker = false;
            }
            VolumeCandidate apfsCheck = selectedPartition(partitionState);
            boolean isApfs;
            if ((apfsCheck != null ? apfsCheck.getEncryption() : null) == EncryptionType.APFS) {
                isApfs = true;
            } else {
                isApfs = false;
            }
            VolumeCandidate encryptionSource = selectedPartition(partitionState);
            EncryptionType encryption;
            if (encryptionSource != null) {
                encryption = encryptionSource.getEncryption();
            } else {
                encryption = null;
            }
            // LUKS1, ELROVIA, BitLocker and APFS make passwordOnly true; the same value is called
            // keyOnly below. That hides the PIM, keyfiles, cipher, KDF, backup-header switch and
            // gate toggle. With no partition selected, passwordOnly is false.
            boolean passwordOnly;
            if (encryption != EncryptionType.LUKS1) {
                VolumeCandidate luksCheck = selectedPartition(partitionState);
                if ((luksCheck != null ? luksCheck.getEncryption() : null) != EncryptionType.ELROVIA && !isBitlocker
                        && !isApfs) {
                    passwordOnly = false;
                } else {
                    passwordOnly = true;
                }
            } else {
                passwordOnly = true;
            }
            composer.Y(1495767024);
            Object partitionMenuInit = composer.M();
            if (partitionMenuInit == empty) {
                partitionMenuInit = U.b_2.u(Boolean.FALSE);
                composer.j0(partitionMenuInit);
            }
            U.Y_2 partitionMenuOpen = (U.Y_2) partitionMenuInit;
            composer.s();
            VolumeCandidate headerKey = selectedPartition(partitionState);
            composer.Y(1495769027);
            boolean headerKeyChanged = composer.g(headerKey);
            Object backupHeaderStateInit = composer.M();
            // The backup-header choice resets to false whenever the selected partition changes.
            if (headerKeyChanged || backupHeaderStateInit == empty) {
                backupHeaderStateInit = U.b_2.u(Boolean.FALSE);
                composer.j0(backupHeaderStateInit);
            }
            U.Y_2 useBackupHeader = (U.Y_2) backupHeaderStateInit;
            composer.s();
            DeviceCandidate passwordKey = selectedCandidate(candidateState);
            composer.Y(1495771447);
            boolean passwordKeyChanged = composer.g(passwordKey);
            Object passwordStateInit = composer.M();
            if (passwordKeyChanged || passwordStateInit == empty) {
                String savedPassword;
                // Missing credentials or a null saved password seed an empty field. The PIM field
                // follows the same rule.
                if (credentials == null || (savedPassword = credentials.password) == null) {
                    savedPassword = "";
                }
                passwordStateInit = U.b_2.u(savedPassword);
                composer.j0(passwordStateInit);
            }
            U.Y_2 passwordState = (U.Y_2) passwordStateInit;
            composer.s();
            composer.Y(1495774640);
            Object passwordVisibleInit = composer.M();
            if (passwordVisibleInit == empty) {
                passwordVisibleInit = U.b_2.u(Boolean.FALSE);
                composer.j0(passwordVisibleInit);
            }
            U.Y_2 passwordVisible = (U.Y_2) passwordVisibleInit;
            composer.s();
            DeviceCandidate pimKey = selectedCandidate(candidateState);
            composer.Y(1495776274);
            boolean pimKeyChanged = composer.g(pimKey);
            Object pimStateInit = composer.M();
            if (pimKeyChanged || pimStateInit == empty) {
                String savedPim;
                if (credentials == null || (savedPim = credentials.pim) == null) {
                    savedPim = "";
                }
                pimStateInit = U.b_2.u(savedPim);
                composer.j0(pimStateInit);
            }
            U.Y_2 pimState = (U.Y_2) pimStateInit;
            composer.s();
            DeviceCandidate keyfilesKey = selectedCandidate(candidateState);
            composer.Y(1495779144);
            boolean keyfilesKeyChanged = composer.g(keyfilesKey);
            Object keyfilesStateInit = composer.M();
            if (keyfilesKeyChanged || keyfilesStateInit == empty) {
                // Saved keyfiles replace the local defaultList here. partitions already took
                // defaultList's earlier value above, so only keyfilesState sees this change.
                if (credentials != null) {
                    List savedKeyfiles = credentials.keyfiles;
                    if (savedKeyfiles != null) {
                        defaultList = savedKeyfiles;
                    }
                }
                keyfilesStateInit = U.b_2.u(defaultList);
                composer.j0(keyfilesStateInit);
            }
            U.Y_2 keyfilesState = (U.Y_2) keyfilesStateInit;
            composer.s();
            DeviceCandidate cipherKey = selectedCandidate(candidateState);
            composer.Y(1495783040);
            boolean cipherKeyChanged = composer.g(cipherKey);
            Object cipherStateInit = composer.M();
            if (cipherKeyChanged || cipherStateInit == empty) {
                CipherOption initialCipher;
                if (credentials != null) {
                    String cipherName = credentials.cipher;
                    if (cipherName != null) {
                        // A saved cipher name must equal an enum constant's name() exactly. A null
                        // or unknown name, or no credentials, gives CipherOption.DEFAULT. The KDF
                        // block below works the same way with KdfOption.
                        Iterator iterator = CipherOption.ENTRIES.iterator();
                        Object option;
                        do {
                            e3.b_2 entries = (e3.b_2) iterator;
                            if (!entries.hasNext()) {
                                option = null;
                                break;
                            }
                            option = entries.next();
                        } while (!s3.k.a(((CipherOption) option).name(), cipherName));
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
                cipherStateInit = U.b_2.u(initialCipher);
                composer.j0(cipherStateInit);
            }
            U.Y_2 cipherState = (U.Y_2) cipherStateInit;
            composer.s();
            composer.Y(1495791440);
            Object cipherMenuInit = composer.M();
            if (cipherMenuInit == empty) {
                cipherMenuInit = U.b_2.u(Boolean.FALSE);
                composer.j0(cipherMenuInit);
            }
            U.Y_2 cipherMenuOpen = (U.Y_2) cipherMenuInit;
            composer.s();
            DeviceCandidate kdfKey = selectedCandidate(candidateState);
            composer.Y(1495793530);
            boolean kdfKeyChanged = composer.g(kdfKey);
            Object kdfStateInit = composer.M();
            if (kdfKeyChanged || kdfStateInit == empty) {
                KdfOption initialKdf;
                if (credentials != null) {
                    String kdfName = credentials.kdf;
                    if (kdfName != null) {
                        Iterator iterator = KdfOption.ENTRIES.iterator();
                        Object option;
                        do {
                            e3.b_2 entries = (e3.b_2) iterator;
                            if (!entries.hasNext()) {
                                option = null;
                                break;
                            }
                            option = entries.next();
                        } while (!s3.k.a(((KdfOption) option).name(), kdfName));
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
                kdfStateInit = U.b_2.u(initialKdf);
                composer.j0(kdfStateInit);
            }
            U.Y_2 kdfState = (U.Y_2) kdfStateInit;
            composer.s();
            composer.Y(1495801680);
            Object kdfMenuInit = composer.M();
            if (kdfMenuInit == empty) {
                kdfMenuInit = U.b_2.u(Boolean.FALSE);
                composer.j0(kdfMenuInit);
            }
            U.Y_2 kdfMenuOpen = (U.Y_2) kdfMenuInit;
            composer.s();
            composer.Y(1495803693);
            Object gateInit = composer.M();
            if (gateInit == empty) {
                // One UnlockGate is created per section and never replaced. Both unlock buttons
                // require gate.isReady().
                gateInit = new UnlockGate();
                composer.j0(gateInit);
            }
            UnlockGate gate = (UnlockGate) gateInit;
            composer.s();
            DeviceCandidate gateCandidate = selectedCandidate(candidateState);
            VolumeCandidate gatePartition = selectedPartition(partitionState);
            composer.Y(1495811178);
            Object gateEffectInit = composer.M();
            if (gateEffectInit == empty) {
                gateEffectInit = new GateResetEffect(gate, null);
                composer.j0(gateEffectInit);
            }
            r3.f_2 gateEffect = (r3.f_2) gateEffectInit;
            composer.s();
            // U.b_2.g is handed the selected candidate and partition alongside GateResetEffect,
            // which is created once with the gate.
            U.b_2.g(gateCandidate, gatePartition, gateEffect, composer);
            l0.i_2 focusManager = (l0.i_2) composer.k(G0.v0_2.i);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object scopeInit = composer.M();
            if (scopeInit == empty) {
                scopeInit = U.b_2.l(composer);
                composer.j0(scopeInit);
            }
            C3.x_2 scope = (C3.x_2) scopeInit;
            I1.B_2 contract = new I1.B_2(3);
            composer.Y(1495824213);
            // The keyfile callback is rebuilt when context, keyfilesState or focusManager differ,
            // so it always writes into the current keyfilesState.
            boolean pickerChanged = composer.i(context) | composer.g(keyfilesState) | composer.i(focusManager);
            Object pickerInit = composer.M();
            if (pickerChanged || pickerInit == empty) {
                pickerInit = new CallbackLambda(focusManager, context, keyfilesState);
                composer.j0(pickerInit);
            }
            r3.d_2 onKeyfilesPicked = (r3.d_2) pickerInit;
            composer.s();
            d.h_2 keyfileLauncher = u3.a_2.N(contract, onKeyfilesPicked, composer, 0);
            g0.o_2 modifier = g0.o_2.b;
            g0.r_2 columnModifier = androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, 16, 0.0F, 0.0F, 13);
            float spacing = 8;
            B.z_2 columnPolicy = B.x_2.a(B.k.g(spacing), g0.c_2.w, composer, 6);
            int compositeKey = U.b_2.p(composer);
            U.k0_2 localMap = composer.y();
            g0.r_2 materialized = g0.a_2.d(composer, columnModifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.a();
            if (!(composer.x() instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.B()) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, columnPolicy, F0.i_2.c());
            U.b_2.A(composer, localMap, F0.i_2.e());
            F0.g setCompositeKey = F0.i_2.b();
            if (composer.B() || !s3.k.a(composer.M(), compositeKey)) {
                r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            U.b_2.A(composer, materialized, F0.i_2.d());
            // Three mutually exclusive branches follow: the status text when there are no
            // candidates and statusMessageRes is set, the no-devices text (with a loading
            // indicator while scanning) when there are no candidates, and the full form otherwise.
            // Each branch opens its own Y key.
            if (deviceCandidates.isEmpty() && statusMessageRes != null) {
                composer.Y(-1409908323);
                String status = u3.a_2.T(statusMessageRes, composer);
                composer.Y(-1430951952);
                Object statusSemanticsInit = composer.M();
                if (statusSemanticsInit == empty) {
                    statusSemanticsInit = new SimpleLambdas(16);
                    composer.j0(statusSemanticsInit);
                }
                r3.d_2 statusSemantics = (r3.d_2) statusSemanticsInit;
                composer.s();
                k2_2.b(status, N0.k.b(modifier, statusSemantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131068);
                composer.s();
            } else if (deviceCandidates.isEmpty()) {
                composer.Y(-1409749417);
                k2_2.b(u3.a_2.T(2131689944, composer), null, ((R.b0_2) composer.k(R.d0_2.a)).a(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                if (scanning) {
                    DriveWidgets.loadingIndicator(0, composer);
                }
                composer.s();
            } else {
                composer.Y(-1408935481);
                composer.Y(-1430942253);
                // Exactly one candidate shows a header with its name, or "" when the name is null.
                // More than one candidate shows the selection menu instead, never both.
                if (deviceCandidates.size() == 1) {
                    DeviceCandidate only = selectedCandidate(candidateState);
                    String candidateName;
                    if (only == null || (candidateName = only.name) == null) {
                        candidateName = "";
                    }
                    String header = u3.a_2.U(2131690056, new Object[]{candidateName}, composer);
                    Q0.M_2 headerStyle = ((r2_2) composer.k(s2_2.a)).i;
                    k2_2.b(header, null, ((R.b0_2) composer.k(R.d0_2.a)).b(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530);
                }
                composer.s();
                composer.Y(-1430930111);
                if (deviceCandidates.size() > 1) {
                    boolean menuOpen = (Boolean) candidateMenuOpen.getValue();
                    composer.Y(-1430924815);
                    Object menuSetterInit = composer.M();
                    if (menuSetterInit == empty) {
                        menuSetterInit = new StateSetter(candidateMenuOpen, 28);
                        composer.j0(menuSetterInit);
                    }
                    r3.d_2 onMenuOpenChange = (r3.d_2) menuSetterInit;
                    composer.s();
                    R.B0_2.a(menuOpen, onMenuOpenChange, null, c0.l_2.d(-2060804106,
                            new SelectionMenu(candidateState, candidateMenuOpen, deviceCandidates, 1), composer),
                            composer, 3120);
                }
                composer.s();
                DeviceCandidate owner = selectedCandidate(candidateState);
                String deviceId;
                // deviceId becomes "" when no candidate is selected. That empty id is what
                // hasCachedCreds, isPartitionReadOnly, isExcluded and the callbacks then receive.
                if (owner == null || (deviceId = owner.id) == null) {
                    deviceId = "";
                }
                VolumeCandidate cachedCheck = selectedPartition(partitionState);
                // The cached-unlock path is taken only when hasCachedCreds returns true for this
                // device and partition (null when none is selected) and onUnlockWithCache is
                // non-null.
                int showCachedUnlock = ((Boolean) hasCachedCreds.l(deviceId,
                        cachedCheck != null ? Long.valueOf(cachedCheck.getId()) : null)).booleanValue()
                        && onUnlockWithCache != null ? 1 : 0;
                if (partitions.isEmpty()) {
                    composer.Y(-1407176262);
                    k2_2.b(u3.a_2.T(2131689943, composer), null, ((R.b0_2) composer.k(R.d0_2.a)).a(), 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    composer.s();
                } else {
                    composer.Y(-1406505422);
                    composer.Y(-1430852907);
                    int partitionCount = partitions.size();
                    g0.i_2 centerVertically = g0.c_2.u;
                    // A single partition is shown as its label followed by its encryption badge.
                    // More than one partition shows a menu instead.
                    if (partitionCount == 1) {
                        VolumeCandidate onlyPartition = (VolumeCandidate) e3.o_2.j0(partitions);
                        d3.f_2 badge = encryptionLabel(onlyPartition.getEncryption());
                        g0.r_2 rowModifier = androidx.compose.foundation.layout.b_2.j(
                                androidx.compose.foundation.layout.c_2.e(modifier), 0.0F, 4, 1);
                        B.A0_2 rowPolicy = B.y0_2.a(B.k.a, centerVertically, composer, 48);
                        int rowKey = U.b_2.p(composer);
                        U.k0_2 rowLocals = composer.y();
                        g0.r_2 rowMaterialized = g0.a_2.d(composer, rowModifier);
                        F0.h_2 rowFactory = F0.i_2.a();
                        if (!(composer.x() instanceof U.c_2)) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.B()) {
                            composer.l(rowFactory);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, rowPolicy, F0.i_2.c());
                        U.b_2.A(composer, rowLocals, F0.i_2.e());
                        F0.g setRowKey = F0.i_2.b();
                        if (composer.B() || !s3.k.a(composer.M(), rowKey)) {
                            r2.c_2.h(rowKey, composer, rowKey, setRowKey);
                        }
                        U.b_2.A(composer, rowMaterialized, F0.i_2.d());
                        if (!(1.0F > 0.0)) {
                            C.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true);
                        k2_2.b(onlyPartition.label, weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131068);
                        B.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(modifier, spacing));
                        label((String) badge.k_2, ((n0.p_2) badge.l).a_3, composer, 0);
                        composer.r();
                    }
                    composer.s();
                    composer.Y(-1430827372);
                    if (partitions.size() > 1) {
                        boolean menuOpen = (Boolean) partitionMenuOpen.getValue();
                        composer.Y(-1430823419);
                        Object menuSetterInit = composer.M();
                        U.Y_2 menuState;
                        if (menuSetterInit == empty) {
                            menuSetterInit = new StateSetter(menuState = partitionMenuOpen, 29);
                            composer.j0(menuSetterInit);
                        } else {
                            menuState = partitionMenuOpen;
                        }
                        r3.d_2 onMenuOpenChange = (r3.d_2) menuSetterInit;
                        composer.s();
                        R.B0_2.a(menuOpen, onMenuOpenChange, null, c0.l_2.d(-1601113070,
                                new SelectionMenu(partitionState, menuState, partitions, 3), composer), composer,
                                3120);
                    }
                    composer.s();
                    composer.Y(-1430752752);
                    // The note is drawn only for a positive hiddenCount, which is 0 when no
                    // candidate is selected.
                    if (hiddenCount > 0) {
                        String hiddenText = u3.a_2.T(2131690081, composer);
                        Q0.M_2 hiddenStyle = ((r2_2) composer.k(s2_2.a)).a();
                        long hiddenColor = ((R.b0_2) composer.k(R.d0_2.a)).b();
                        float hiddenPadding = 4;
                        k2_2.b(hiddenText, androidx.compose.foundation.layout.b_2.l(modifier, hiddenPadding,
                                hiddenPadding, 0.0F, hiddenPadding, 4), hiddenColor, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, hiddenStyle, composer, 48, 0, 65528);
                    }
                    composer.s();
                    VolumeCandidate activePartition = selectedPartition(partitionState);
                    composer.Y(-1430728470);
                    if (activePartition != null) {
                        String readOnlyText = u3.a_2.T(2131689934, composer);
                        boolean readOnly = (Boolean) isPartitionReadOnly.l(deviceId, activePartition.getId());
                        composer.Y(1180103916);
                        // (dirty1 & 0x70) == 32 tests onSetPartitionReadOnly's slot. The callback
                        // is also rebuilt when deviceId or the partition differ.
                        boolean readOnlyChanged = (dirty1 & 0x70) == 32 | composer.g(deviceId)
                                | composer.g(activePartition);
                        Object readOnlyInit = composer.M();
                        if (readOnlyChanged || readOnlyInit == empty) {
                            readOnlyInit = new CallbackLambda(onSetPartitionReadOnly, deviceId, activePartition, 4);
                            composer.j0(readOnlyInit);
                        }
                        r3.d_2 onReadOnlyChange = (r3.d_2) readOnlyInit;
                        composer.s();
                        ActionDialogs.switchRow(readOnlyText, readOnly, onReadOnlyChange, "read_only_switch", false,
                                null, composer, 3072, 48);
                        composer.Y(-1430715960);
                        // The gate receives the read-only flag only for encryption types that are
                        // not passwordOnly. isPartitionReadOnly is queried a second time for it.
                        if (!passwordOnly) {
                            u3.a_2.c(gate, (Boolean) isPartitionReadOnly.l(deviceId, activePartition.getId()),
                                    composer, 6);
                        }
                        composer.s();
                    }
                    composer.s();
                    // The cached path replaces the whole password form with one button. That
                    // button is enabled only with a candidate and partition selected, not already
                    // unlocked, and gate.isReady().
                    if (showCachedUnlock != 0) {
                        composer.Y(-1402215301);
                        composer.Y(-1430705230);
                        boolean cachedChanged = composer.g(candidateState) | composer.g(partitionState)
                                | (dirty1 & 0x380) == 256;
                        Object cachedInit = composer.M();
                        if (cachedChanged || cachedInit == empty) {
                            cachedInit = new CachedUnlockAction(onUnlockWithCache, gate, candidateState,
                                    partitionState, unlockedPartitionState);
                            composer.j0(cachedInit);
                        }
                        r3.a_2 onCachedUnlock = (r3.a_2) cachedInit;
                        composer.s();
                        g0.r_2 buttonModifier = androidx.compose.foundation.layout.c_2.e(modifier);
                        composer.Y(-1430685036);
                        Object buttonSemanticsInit = composer.M();
                        if (buttonSemanticsInit == empty) {
                            buttonSemanticsInit = new SimpleLambdas(12);
                            composer.j0(buttonSemanticsInit);
                        }
                        r3.d_2 buttonSemantics = (r3.d_2) buttonSemanticsInit;
                        composer.s();
                        R.t1_2.b(onCachedUnlock, N0.k.b(buttonModifier, buttonSemantics),
                                selectedCandidate(candidateState) != null && selectedPartition(partitionState) != null
                                && !alreadyUnlocked && gate.isReady(), null,
                                null, null, null, null, null,
                                c0.l_2.d(-1359342738, new UnlockButtonContent(1, alreadyUnlocked), composer), composer,
                                805306368, 504);
                        composer.s();
                    } else {
                        composer.Y(-1400390052);
                        String password = (String) passwordState.getValue();
                        J.h0_2 passwordKeyboard = new J.h0_2(7, 7, 113);
                        composer.Y(-1430632626);
                        boolean focusChanged = composer.i(focusManager);
                        Object passwordActionInit = composer.M();
                        if (focusChanged || passwordActionInit == empty) {
                            passwordActionInit = new FocusAction(focusManager, 0);
                            composer.j0(passwordActionInit);
                        }
                        r3.d_2 onPasswordAction = (r3.d_2) passwordActionInit;
                        composer.s();
                        J.g0_2 passwordActions = new J.g0_2(62, onPasswordAction);
                        // A visible password uses V0.F_2.k. Otherwise a new V0.r_2 is created on
                        // every pass.
                        V0.G_2 transformation = ((Boolean) passwordVisible.getValue()).booleanValue()
                                ? V0.F_2.k : new V0.r_2();
                        g0.r_2 passwordModifier = androidx.compose.foundation.layout.c_2.e(modifier);
                        composer.Y(-1430578982);
                        Object passwordSemanticsInit = composer.M();
                        if (passwordSemanticsInit == empty) {
                            passwordSemanticsInit = new SimpleLambdas(13);
                            composer.j0(passwordSemanticsInit);
                        }
                        r3.d_2 passwordSemantics = (r3.d_2) passwordSemanticsInit;
                        composer.s();
                        g0.r_2 passwordField = N0.k.b(passwordModifier, passwordSemantics);
                        composer.Y(-1430654832);
                        // The update lambda is rebuilt when hasSession flips, because FieldUpdate
                        // captures it.
                        boolean passwordChanged = composer.h(hasSession) | composer.g(passwordState);
                        Object passwordUpdateInit = composer.M();
                        if (passwordChanged || passwordUpdateInit == empty) {
                            passwordUpdateInit = new FieldUpdate(hasSession, passwordState, 0);
                            composer.j0(passwordUpdateInit);
                        }
                        r3.d_2 onPasswordChange = (r3.d_2) passwordUpdateInit;
                        composer.s();
                        boolean keyOnly;
                        boolean bitlocker;
                        R.c1_2.a(password, onPasswordChange, passwordField, false, hasSession, null,
                                c0.l_2.d(-1816152415, new PasswordLabel(bitlocker = isBitlocker, isApfs,
                                keyOnly = passwordOnly), composer), null, null,
                                c0.l_2.d(766848190, new PasswordToggle(hasSession, scope, context, passwordState,
                                passwordVisible), composer), null, null, null, false,
                                transformation, passwordKeyboard, passwordActions, true, 0, 0, null, null, null,
                                composer, 806879232, 12582912, 0, 8142248);
                        composer.Y(-1430570784);
                        U.Y_2 keyfiles;
                        // Outside keyOnly types, the PIM field follows. Without a session, the
                        // keyfile picker row comes after it. With a session, only a keyfile count
                        // is shown, and only when the list is non-empty.
                        if (!keyOnly) {
                            String pim = (String) pimState.getValue();
                            J.h0_2 pimKeyboard = new J.h0_2(3, 7, 113);
                            composer.Y(-1430555282);
                            boolean pimFocusChanged = composer.i(focusManager);
                            Object pimActionInit = composer.M();
                            if (pimFocusChanged || pimActionInit == empty) {
                                pimActionInit = new FocusAction(focusManager, 1);
                                composer.j0(pimActionInit);
                            }
                            r3.d_2 onPimAction = (r3.d_2) pimActionInit;
                            composer.s();
                            J.g0_2 pimActions = new J.g0_2(62, onPimAction);
                            g0.r_2 pimModifier = androidx.compose.foundation.layout.c_2.e(modifier);
                            composer.Y(-1430549839);
                            Object pimSemanticsInit = composer.M();
                            if (pimSemanticsInit == empty) {
                                pimSemanticsInit = new SimpleLambdas(14);
                                composer.j0(pimSemanticsInit);
                            }
                            r3.d_2 pimSemantics = (r3.d_2) pimSemanticsInit;
                            composer.s();
                            g0.r_2 pimField = N0.k.b(pimModifier, pimSemantics);
                            composer.Y(-1430569269);
                            boolean pimChanged = composer.h(hasSession) | composer.g(pimState);
                            Object pimUpdateInit = composer.M();
                            if (pimChanged || pimUpdateInit == empty) {
                                pimUpdateInit = new FieldUpdate(hasSession, pimState, 1);
                                composer.j0(pimUpdateInit);
                            }
                            r3.d_2 onPimChange = (r3.d_2) pimUpdateInit;
                            composer.s();
                            R.c1_2.a(pim, onPimChange, pimField, false, hasSession, null,
                                    ComposableSingletons$DriveUtilsKt.pimLabel, null, null, null, null, null, null,
                                    false, null, pimKeyboard, pimActions, true, 0, 0, null, null, null, composer,
                                    1572864, 12582912, 0, 8159144);
                            if (!hasSession) {
                                composer.Y(-1397266120);
                                B.A0_2 keyfileRowPolicy = B.y0_2.a(B.k.g(spacing), centerVertically, composer, 54);
                                int keyfileRowKey = U.b_2.p(composer);
                                U.k0_2 keyfileRowLocals = composer.y();
                                g0.r_2 keyfileRowMaterialized = g0.a_2.d(composer, modifier);
                                F0.h_2 keyfileRowFactory = F0.i_2.a();
                                if (!(composer.x() instanceof U.c_2)) {
                                    U.b_2.s();
                                    throw null;
                                }
                                composer.c0();
                                if (composer.B()) {
                                    composer.l(keyfileRowFactory);
                                } else {
                                    composer.m0();
                                }
                                U.b_2.A(composer, keyfileRowPolicy, F0.i_2.c());
                                U.b_2.A(composer, keyfileRowLocals, F0.i_2.e());
                                F0.g setKeyfileRowKey = F0.i_2.b();
                                if (composer.B() || !s3.k.a(composer.M(), keyfileRowKey)) {
                                    r2.c_2.h(keyfileRowKey, composer, keyfileRowKey, setKeyfileRowKey);
                                }
                                U.b_2.A(composer, keyfileRowMaterialized, F0.i_2.d());
                                composer.Y(1180284662);
                                boolean launcherChanged = composer.i(keyfileLauncher);
                                Object launchInit = composer.M();
                                if (launcherChanged || launchInit == empty) {
                                    launchInit = new LaunchAction(keyfileLauncher, 4);
                                    composer.j0(launchInit);
                                }
                                r3.a_2 onPickKeyfiles = (r3.a_2) launchInit;
                                composer.s();
                                if (!(1.0F > 0.0)) {
                                    C.a_2.a("invalid weight; must be greater than zero");
                                }
                                R.t1_2.b(onPickKeyfiles, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true),
                                        false, null, null, null, null, null, null,
                                        c0.l_2.d(-623398191, new KeyfilesButtonContent(keyfiles = keyfilesState, 3),
                                        composer), composer, 805306368, 508);
                                composer.Y(1180292362);
                                // The clear button appears only while at least one keyfile is
                                // selected.
                                if (!((List) keyfiles.getValue()).isEmpty()) {
                                    composer.Y(1180294278);
                                    boolean keyfilesChanged = composer.g(keyfiles);
                                    Object clearInit = composer.M();
                                    if (keyfilesChanged || clearInit == empty) {
                                        clearInit = new StateAction(keyfiles, 19);
                                        composer.j0(clearInit);
                                    }
                                    r3.a_2 onClearKeyfiles = (r3.a_2) clearInit;
                                    composer.s();
                                    R.t1_2.e(onClearKeyfiles, null, false, null, null,
                                            ComposableSingletons$DriveUtilsKt.clearKeyfilesContent, composer, 196608,
                                            30);
                                }
                                composer.s();
                                composer.r();
                                composer.s();
                            } else {
                                keyfiles = keyfilesState;
                                if (!((List) keyfiles.getValue()).isEmpty()) {
                                    composer.Y(-1396428438);
                                    String keyfileCount = u3.a_2.U(2131690024,
                                            new Object[]{((List) keyfiles.getValue()).size()}, composer);
                                    Q0.M_2 countStyle = ((r2_2) composer.k(s2_2.a)).a();
                                    k2_2.b(keyfileCount, null, ((R.b0_2) composer.k(R.d0_2.a)).b(), 0L, null, null,
                                            null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0,
                                            0, 65530);
                                    composer.s();
                                } else {
                                    composer.Y(-1396171851);
                                    composer.s();
                                }
                            }
                        } else {
                            keyfiles = keyfilesState;
                        }
                        composer.s();
                        composer.Y(-1430508314);
                        // The exclusion switch exists only while auto-mount is enabled. Its toggle
                        // is rebuilt when onSetExcluded (slot 9, 536870912) or deviceId differ.
                        if (autoMountEnabled) {
                            g0.r_2 excludeModifier = androidx.compose.foundation.layout.c_2.e(modifier);
                            B.A0_2 excludePolicy = B.y0_2.a(B.k.a, centerVertically, composer, 48);
                            int excludeKey = U.b_2.p(composer);
                            U.k0_2 excludeLocals = composer.y();
                            g0.r_2 excludeMaterialized = g0.a_2.d(composer, excludeModifier);
                            F0.h_2 excludeFactory = F0.i_2.a();
                            if (!(composer.x() instanceof U.c_2)) {
                                U.b_2.s();
                                throw null;
                            }
                            composer.c0();
                            if (composer.B()) {
                                composer.l(excludeFactory);
                            } else {
                                composer.m0();
                            }
                            U.b_2.A(composer, excludePolicy, F0.i_2.c());
                            U.b_2.A(composer, excludeLocals, F0.i_2.e());
                            F0.g setExcludeKey = F0.i_2.b();
                            if (composer.B() || !s3.k.a(composer.M(), excludeKey)) {
                                r2.c_2.h(excludeKey, composer, excludeKey, setExcludeKey);
                            }
                            U.b_2.A(composer, excludeMaterialized, F0.i_2.d());
                            String excludeText = u3.a_2.T(2131689509, composer);
                            if (!(1.0F > 0.0)) {
                                C.a_2.a("invalid weight; must be greater than zero");
                            }
                            k2_2.b(excludeText, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((r2_2) composer.k(s2_2.a)).k_2, composer, 0, 0, 65532);
                            boolean excluded = (Boolean) isExcluded.invoke(deviceId);
                            composer.Y(1180334164);
                            boolean excludeChanged = (dirty0 & 0x70000000) == 536870912 | composer.g(deviceId);
                            Object excludeInit = composer.M();
                            if (excludeChanged || excludeInit == empty) {
                                excludeInit = new BoundToggle(onSetExcluded, 4, deviceId);
                                composer.j0(excludeInit);
                            }
                            r3.d_2 onExcludedChange = (r3.d_2) excludeInit;
                            composer.s();
                            androidx.compose.material3.a_2.a(excluded, onExcludedChange, null, null, false, null, null,
                                    composer, 0, 124);
                            composer.r();
                        }
                        composer.s();
                        composer.Y(-1430483036);
                        U.Y_2 cipherRef;
                        U.Y_2 kdfRef;
                        if (!keyOnly) {
                            // With a session, both menus are drawn closed whatever their open flag
                            // holds. Their setters are rebuilt when hasSession changes.
                            boolean cipherExpanded = hasSession ? false
                                    : ((Boolean) cipherMenuOpen.getValue()).booleanValue();
                            composer.Y(-1430480477);
                            boolean sessionChanged = composer.h(hasSession);
                            Object cipherMenuSetterInit = composer.M();
                            U.Y_2 cipherMenu;
                            if (!sessionChanged && cipherMenuSetterInit != empty) {
                                cipherMenu = cipherMenuOpen;
                            } else {
                                cipherMenuSetterInit = new FieldUpdate(hasSession, cipherMenu = cipherMenuOpen, 2);
                                composer.j0(cipherMenuSetterInit);
                            }
                            r3.d_2 onCipherMenuChange = (r3.d_2) cipherMenuSetterInit;
                            composer.s();
                            R.B0_2.a(cipherExpanded, onCipherMenuChange, null, c0.l_2.d(-752877200,
                                    new OptionMenu(hasSession, cipherRef = cipherState, cipherMenu, 0), composer),
                                    composer, 3072);
                            boolean kdfExpanded = hasSession ? false
                                    : ((Boolean) kdfMenuOpen.getValue()).booleanValue();
                            composer.Y(-1430423841);
                            boolean sessionChangedForKdf = composer.h(hasSession);
                            Object kdfMenuSetterInit = composer.M();
                            U.Y_2 kdfMenu;
                            if (!sessionChangedForKdf && kdfMenuSetterInit != empty) {
                                kdfMenu = kdfMenuOpen;
                            } else {
                                kdfMenuSetterInit = new FieldUpdate(hasSession, kdfMenu = kdfMenuOpen, 3);
                                composer.j0(kdfMenuSetterInit);
                            }
                            r3.d_2 onKdfMenuChange = (r3.d_2) kdfMenuSetterInit;
                            composer.s();
                            R.B0_2.a(kdfExpanded, onKdfMenuChange, null, c0.l_2.d(1766573415,
                                    new OptionMenu(hasSession, kdfRef = kdfState, kdfMenu, 1), composer), composer,
                                    3072);
                            String backupHeaderText = u3.a_2.T(2131690076, composer);
                            boolean backupHeader = (Boolean) useBackupHeader.getValue();
                            composer.Y(-1430359323);
                            boolean backupHeaderChanged = composer.g(useBackupHeader);
                            Object backupHeaderInit = composer.M();
                            if (backupHeaderChanged || backupHeaderInit == empty) {
                                backupHeaderInit = new StateSetter(useBackupHeader, 27);
                                composer.j0(backupHeaderInit);
                            }
                            r3.d_2 onBackupHeaderChange = (r3.d_2) backupHeaderInit;
                            composer.s();
                            ActionDialogs.switchRow(backupHeaderText, backupHeader, onBackupHeaderChange,
                                    "backup_header_switch", false, u3.a_2.T(2131690077, composer), composer, 3072,
                                    16);
                        } else {
                            cipherRef = cipherState;
                            kdfRef = kdfState;
                        }
                        composer.s();
                        composer.Y(-1430349796);
                        // (dirty0 & 0xe000) == 16384 tests onUnlock's slot. The action is rebuilt
                        // when any state it captures differs, including keyOnly.
                        boolean unlockChanged = composer.i(focusManager) | composer.g(candidateState)
                                | composer.g(partitionState) | (dirty0 & 0xe000) == 16384
                                | composer.g(passwordState) | composer.g(pimState) | composer.g(keyfiles)
                                | composer.g(cipherRef) | composer.g(kdfRef) | composer.h(keyOnly)
                                | composer.g(useBackupHeader);
                        Object unlockInit = composer.M();
                        U.Y_2 partitionRef;
                        U.Y_2 keyfilesRef;
                        U.Y_2 passwordRef;
                        if (!unlockChanged && unlockInit != empty) {
                            partitionRef = partitionState;
                            keyfilesRef = keyfiles;
                            passwordRef = passwordState;
                        } else {
                            unlockInit = new UnlockAction(focusManager, onUnlock, keyOnly, gate, candidateState,
                                    partitionRef = partitionState, unlockedPartitionState,
                                    passwordRef = passwordState, pimState, keyfilesRef = keyfiles, cipherRef, kdfRef,
                                    useBackupHeader);
                            composer.j0(unlockInit);
                        }
                        r3.a_2 onUnlockClick = (r3.a_2) unlockInit;
                        composer.s();
                        g0.r_2 unlockModifier = androidx.compose.foundation.layout.c_2.e(modifier);
                        composer.Y(-1430322476);
                        Object unlockSemanticsInit = composer.M();
                        if (unlockSemanticsInit == empty) {
                            unlockSemanticsInit = new SimpleLambdas(15);
                            composer.j0(unlockSemanticsInit);
                        }
                        r3.d_2 unlockSemantics = (r3.d_2) unlockSemanticsInit;
                        composer.s();
                        g0.r_2 unlockButton = N0.k.b(unlockModifier, unlockSemantics);
                        boolean canUnlock;
                        // Unlock needs a candidate and a partition, plus either a non-empty
                        // password, a BitLocker partition, or at least one keyfile on a
                        // non-keyOnly type. It also needs not already unlocked and gate.isReady().
                        // For example, a ELROVIA partition with an empty password stays disabled,
                        // while a type outside keyOnly with an empty password and one keyfile is
                        // enabled.
                        if (selectedCandidate(candidateState) != null && selectedPartition(partitionRef) != null
                                && (((String) passwordRef.getValue()).length() > 0 || bitlocker
                                || !keyOnly && !((List) keyfilesRef.getValue()).isEmpty())
                                && (!alreadyUnlocked && gate.isReady())) {
                            canUnlock = true;
                        } else {
                            canUnlock = false;
                        }
                        R.t1_2.b(onUnlockClick, unlockButton, canUnlock, null, null, null, null, null, null,
                                c0.l_2.d(344389879, new UnlockButtonContent(2, alreadyUnlocked), composer), composer,
                                805306368, 504);
                        composer.s();
                    }
                    composer.s();
                }
                composer.s();
            }
            composer.r();
        }
        U.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.f(new UnlockSectionRestart(unlockedKeys, deviceCandidates, scanning, statusMessageRes,
                    onUnlock, autoMountEnabled, sessionCredentials, hasCachedCreds, isExcluded, onSetExcluded,
                    isPartitionReadOnly, onSetPartitionReadOnly, onUnlockWithCache, changed0, changed1));
        }
    }

    public static final Long unlockedPartitionId(U.Y_2 state) {
        return (Long) state.getValue();
    }

    public static final DeviceCandidate selectedCandidate(U.Y_2 state) {
        return (DeviceCandidate) state.getValue();
    }

    public static final VolumeCandidate selectedPartition(U.Y_2 state) {
        return (VolumeCandidate) state.getValue();
    }

    /**
     * The drive's label is used, or name when label is null. " · " and description are appended
     * only for a non-empty description. For example, name "USB" and description "32 GB" give "USB
     * · 32 GB". description must not be null.
     */
    public static final String secondaryLabel(MountedDrive drive) {
        s3.k.e(drive, "drive");
        StringBuilder builder = new StringBuilder();
        String label = drive.label;
        builder.append(label == null ? drive.name : label);
        String description = drive.description;
        if (description.length() > 0) {
            builder.append(" \u00b7 ");
            builder.append(description);
        }
        String result = builder.toString();
        s3.k.d(result, "toString(...)");
        return result;
    }

    public static final d3.f_2 encryptionLabel(EncryptionType type) {
        d3.f_2 result;
        // A null type maps to -1 and shares the UNENCRYPTED result with case 7. Any value outside
        // -1 and 1–7 from EncryptionTypeMappings throws C3.p_2. Each result pairs the label text
        // with its wrapped color.
        switch (type == null ? -1 : EncryptionTypeMappings.$SwitchMap$app$privolia$EncryptionType[type.ordinal()]) {
            case -1:
            case 7:
                {
                    long color = n0.C_2.d(4283723386L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("UNENCRYPTED", wrapped);
                    break;
                }
            case 1:
                {
                    long color = n0.C_2.d(4281944491L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("PRIVOLIA", wrapped);
                    break;
                }
            case 2:
                {
                    long color = n0.C_2.d(4293284096L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("LUKS1", wrapped);
                    break;
                }
            case 3:
                {
                    long color = n0.C_2.d(4285143962L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("ELROVIA", wrapped);
                    break;
                }
            case 4:
                {
                    long color = n0.C_2.d(4278223759L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("BITLOCKER", wrapped);
                    break;
                }
            case 5:
                {
                    long color = n0.C_2.d(4282735204L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("APFS", wrapped);
                    break;
                }
            case 6:
                {
                    long color = n0.C_2.d(4285887861L);
                    n0.p_2 wrapped = new n0.p_2(color);
                    result = new d3.f_2("UNKNOWN", wrapped);
                    break;
                }
            default:
                throw new C3.p_2();
        }
        return result;
    }

    public static final String formatSize(long bytes) {
        // Zero and negative sizes both give "0 B".
        if (bytes <= 0L) {
            return "0 B";
        }
        Object[] args = new Object[2];
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        // The exponent is the base-1024 logarithm cut down to an integer. For example, 1536 gives
        // 1.06, so exponent 1, 1536 / 1024 = 1.5, and "1.5 KB". Units stop at TB, so bytes must
        // stay below 1024^5; exponent 5 would index past the array.
        int exponent = (int) (Math.log10(size) / Math.log10(1024.0));
        args[0] = size / Math.pow(1024.0, exponent);
        args[1] = units[exponent];
        // String.format without a Locale uses the default locale, so the decimal separator can be
        // a comma, as in "1,5 KB".
        return String.format("%.1f %s", Arrays.copyOf(args, 2));
    }

    public static final String describeError(Throwable error) {
        String message;
        // NoDriverException always gets this fixed text, whatever its own message.
        if (error instanceof NoDriverException) {
            message = "no filesystem driver accepted the volume (see the lines above for why)";
        } else {
            message = error.getMessage();
            if (message != null) {
                // A message accepted by A3.g.o0, or a null message, is replaced by the simple
                // class name.
                if (A3.g.o0(message)) {
                    message = null;
                }
                if (message == null) {
                    message = error.getClass().getSimpleName();
                }
            } else {
                message = error.getClass().getSimpleName();
            }
        }
        Throwable cause = error.getCause();
        if (cause == null) {
            return message;
        }
        // Only the direct cause is appended, with its class name and message. A null cause message
        // prints as "null", for example "mount failed (cause: IOException: null)".
        return message + " (cause: " + cause.getClass().getSimpleName() + ": " + cause.getMessage() + ")";
    }

    // Volume label of at most 11 printable characters without reserved symbols, "OTGMASTER" when nothing is left.
    public static final String volumeLabel(MountedDrive drive) {
        Object sourceName;
        // Anything getName throws is caught and turned into x0.c_2.m's result. A d3.h_2 there
        // counts as no source name.
        try {
            sourceName = A3.g.F0(drive.source.getName()).toString();
        } catch (Throwable e) {
            sourceName = x0.c_2.m(e);
        }
        boolean failed = sourceName instanceof d3.h_2;
        String fallback = "";
        String candidate = (String) (failed ? "" : sourceName);
        String description = A3.g.F0(drive.description).toString();
        // The pattern is compiled on every call. matches() needs the whole description to match,
        // so "Partition 3" is dropped while "partition 3 backup" is kept.
        Pattern pattern = Pattern.compile("(?i)partition \\d+");
        s3.k.d(pattern, "compile(...)");
        s3.k.e(description, "input");
        if (pattern.matcher(description).matches()) {
            description = null;
        }
        if (description != null) {
            fallback = description;
        }
        // The description is used only when the source name is empty.
        if (candidate.length() == 0) {
            candidate = fallback;
        }
        StringBuilder builder = new StringBuilder();
        int length = candidate.length();
        for (int index = 0; index < length; index++) {
            char ch = candidate.charAt(index);
            // Only characters from space to '~' are kept, minus the listed symbols. For example,
            // "Data:2/Backup" becomes "Data2Backup". Letter case is kept.
            if (' ' <= ch && ch < '\u007f' && !A3.g.i0("\"*+,./:;<=>?[\\]|", ch)) {
                builder.append(ch);
            }
        }
        String filtered = builder.toString();
        s3.k.d(filtered, "toString(...)");
        String result = A3.g.E0(A3.g.F0(filtered).toString(), 11);
        return result.length() == 0 ? "OTGMASTER" : result;
    }

    /**
     * Only ordinals 0, 1 and 2 map to a resource id. A further ThemeMode constant throws C3.p_2.
     */
    public static final int themeLabelRes(ThemeMode mode) {
        s3.k.e(mode, "mode");
        int ordinal = mode.ordinal();
        int resId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new C3.p_2();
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
