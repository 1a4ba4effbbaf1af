package app.mount;

import backup.BackupIndex;
import app.backup.MenuItem;
import backup.RecoveryLabels;

import R.k2_2;

import crypto.EncryptedVolume;
import fs.FileSystemHandle;
import lock.LockedVolume;
import menus.ActionMenus;
import privolia.VolumeInfo;
import app.privolia.VolumeType;
import app.privolia.WriteProtection;
import virtualfs.VirtualVolume;
import widgets.VolumeWidgets;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Card body for one mounted volume. Every field is set once in the constructor and only read in k,
 * so all callbacks and state are captured when the card is built.
 */
public final class VolumeCard implements r3.g {
    public final MountedDrive $volume;
    public final int $volumeIndex;
    public final r3.d_2 $onMountClick;
    public final Map $partitionMap;
    public final r3.f_2 $credentialCheck;
    public final r3.d_2 $onOpen;
    public final r3.d_2 $onEject;
    public final r3.d_2 $onUnmount;
    public final r3.d_2 $onUnmountButton;
    public final r3.d_2 $onEjectButton;
    public final r3.d_2 $formatSubtitle;
    public final r3.d_2 $encryptSubtitle;
    public final boolean $hideBackups;
    public final r3.d_2 $onClearCredentials;
    public final U.Y_2 $formatHandler;
    public final U.Y_2 $encryptHandler;
    public final U.Y_2 $backupHandler;
    public final U.Y_2 $restoreHandler;
    public final U.Y_2 $recoveryHandler;
    public final U.V0_2 $backupListState;
    public final U.Y_2 $backupsHandler;

    public VolumeCard(MountedDrive volume, int volumeIndex, r3.d_2 onMountClick, Map partitionMap,
            r3.f_2 credentialCheck, r3.d_2 onOpen, r3.d_2 onEject, r3.d_2 onUnmount, r3.d_2 onUnmountButton,
            r3.d_2 onEjectButton, r3.d_2 formatSubtitle, r3.d_2 encryptSubtitle, boolean hideBackups,
            r3.d_2 onClearCredentials, U.Y_2 formatHandler, U.Y_2 encryptHandler, U.Y_2 backupHandler,
            U.Y_2 restoreHandler, U.Y_2 recoveryHandler, U.V0_2 backupListState, U.Y_2 backupsHandler) {
        this.$volume = volume;
        this.$volumeIndex = volumeIndex;
        $onMountClick = onMountClick;
        $partitionMap = partitionMap;
        $credentialCheck = credentialCheck;
        this.$onOpen = onOpen;
        this.$onEject = onEject;
        this.$onUnmount = onUnmount;
        this.$onUnmountButton = onUnmountButton;
        this.$onEjectButton = onEjectButton;
        this.$formatSubtitle = formatSubtitle;
        this.$encryptSubtitle = encryptSubtitle;
        $hideBackups = hideBackups;
        this.$onClearCredentials = onClearCredentials;
        this.$formatHandler = formatHandler;
        this.$encryptHandler = encryptHandler;
        $backupHandler = backupHandler;
        $restoreHandler = restoreHandler;
        $recoveryHandler = recoveryHandler;
        $backupListState = backupListState;
        $backupsHandler = backupsHandler;
    }

    @Override
    public final Object k(Object receiver, Object composerObject, Object changedObject) {
        B.A_2 cardScope = (B.A_2) receiver;
        U.o_2 composer = (U.o_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        s3.k.e(cardScope, "$this$Card");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.S();
        } else {
            g0.o_2 modifier = g0.o_2.b;
            float padding = 16;
            g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding);
            B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
            int columnHash = composer.P;
            U.k0_2 columnLocals = composer.m();
            g0.r_2 columnModifier = g0.a_2.d(composer, paddedModifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.b;
            U.c_2 applier = composer.a_3;
            boolean hasApplier = applier instanceof U.c_2;
            // If the applier is not a U.c_2, the code throws instead of building the layout. The
            // same check guards the row and the usage row below.
            if (!hasApplier) {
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
            F0.g setHash = F0.i_2.g_2;
            // setHash runs on the O path, or when the value read back differs from columnHash. An
            // unchanged hash is not written again.
            if (composer.O || !s3.k.a(composer.M(), columnHash)) {
                r2.c_2.h(columnHash, composer, columnHash, setHash);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, columnModifier, setModifier);
            MountedDrive volume = this.$volume;
            // encrypted decides both the status badge and how usage is produced. Both are derived
            // from fileSystem being an EncryptedVolume.
            boolean encrypted = volume.fileSystem instanceof EncryptedVolume;
            composer.Y(1695736108);
            // Uses | rather than || so both calls run on every pass, whatever the first one
            // returns.
            boolean usageChanged = composer.h(encrypted) | composer.i(volume);
            Object usageProducer = composer.M();
            U.T_2 empty = U.k.a;
            // A new producer is built only when encrypted or volume changed, or when the slot
            // still holds the empty marker. Otherwise the stored producer is reused.
            if (usageChanged || usageProducer == empty) {
                usageProducer = new UsageProducer(encrypted, volume, null);
                composer.j0(usageProducer);
            }
            r3.f_2 producer = (r3.f_2) usageProducer;
            composer.p(false);
            String id = volume.id;
            // Starts as null and is keyed on id. Until the producer delivers a value, usage stays
            // null and the whole usage section is left out.
            U.V0_2 usageState = U.b_2.w(null, id, producer, composer, 6);
            k2_2.b(VolumeUi.displayName(volume), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, R.t1_2.l(composer).h, composer, 0, 0, 65534);
            float spacing = 6;
            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing));
            B.h_2 arrangement = new B.h_2(spacing);
            g0.i_2 verticalAlignment = g0.c_2.t;
            B.A0_2 rowPolicy = B.y0_2.a(arrangement, verticalAlignment, composer, 6);
            int rowHash = composer.P;
            U.k0_2 rowLocals = composer.m();
            g0.r_2 rowModifier = g0.a_2.d(composer, modifier);
            if (!hasApplier) {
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
            if (composer.O || !s3.k.a(composer.M(), rowHash)) {
                r2.c_2.h(rowHash, composer, rowHash, setHash);
            }
            U.b_2.A(composer, rowModifier, setModifier);
            d3.f_2 status;
            // An encrypted volume always shows the ENCRYPTED badge. Its VolumeInfo state is not
            // consulted.
            if (encrypted) {
                long color = n0.C_2.d(4281236786L);
                n0.p_2 boxedColor = new n0.p_2(color);
                status = new d3.f_2("ENCRYPTED", boxedColor);
            } else {
                VolumeInfo info = volume.info;
                // info may be null. In that case statusBadge receives a null state.
                status = VolumeUi.statusBadge(info != null ? info.state : null);
            }
            VolumeUi.Badge((String) status.k_2, ((n0.p_2) status.l).a_3, composer, 0);
            composer.Y(1849859188);
            String fsType = volume.fsType;
            // An empty fsType shows no filesystem badge.
            if (fsType.length() > 0) {
                // The first test takes the "ext" prefix argument. exFAT, FAT32 and NTFS are
                // matched ignoring case, and any other type gets the last colour.
                long fsColor = A3.n_2.e0(fsType, "ext", true) ? n0.C_2.d(4279592384L)
                        : fsType.equalsIgnoreCase("exFAT") ? n0.C_2.d(4278221163L)
                        : fsType.equalsIgnoreCase("FAT32") ? n0.C_2.d(4281236786L)
                        : fsType.equalsIgnoreCase("NTFS") ? n0.C_2.d(4285143962L) : n0.C_2.d(4281812815L);
                // Locale.ROOT keeps the label independent of the device locale. For example,
                // "ntfs" becomes "NTFS" even under a Turkish locale.
                String fsLabel = fsType.toUpperCase(Locale.ROOT);
                s3.k.d(fsLabel, "toUpperCase(...)");
                VolumeUi.Badge(fsLabel, fsColor, composer, 0);
            }
            composer.p(false);
            VolumeType volumeType = volume.volumeType;
            int typeIndex;
            // A null volumeType maps to -1, which gives no type badge. Only mapped index 1
            // (HIDDEN) and 2 (OUTER) produce a label.
            if (volumeType == null) {
                typeIndex = -1;
            } else {
                typeIndex = VolumeTypeMappings.$SwitchMap$privolia$VolumeType[volumeType.ordinal()];
            }
            String typeLabel;
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    typeLabel = null;
                } else {
                    WriteProtection protection = volume.protection;
                    // A missing protection shows plain OUTER. The "(!)" mark appears only when
                    // protection exists and its triggered flag is set.
                    if (protection != null && protection.triggered.get()) {
                        typeLabel = "OUTER(!)";
                    } else {
                        typeLabel = "OUTER";
                    }
                }
            } else {
                typeLabel = "HIDDEN";
            }
            composer.Y(1849889468);
            if (typeLabel != null) {
                VolumeUi.Badge(typeLabel, n0.C_2.d(4283315246L), composer, 48);
            }
            composer.p(false);
            composer.Y(1849897851);
            if (volume.isReadOnly()) {
                VolumeUi.Badge("READ-ONLY", n0.C_2.d(4291176488L), composer, 54);
            }
            composer.p(false);
            composer.p(true);
            composer.Y(1695825317);
            // Recomputed only when id or volumeIndex changes, or on the first pass. Otherwise the
            // stored result is reused.
            boolean lockChanged = composer.g(id) | composer.e(this.$volumeIndex);
            Object needsMount = composer.M();
            FileSystemHandle fileSystem = volume.fileSystem;
            if (lockChanged || needsMount == empty) {
                LockedVolume lockedVolume;
                if (fileSystem instanceof LockedVolume) {
                    lockedVolume = (LockedVolume) fileSystem;
                } else {
                    lockedVolume = null;
                }
                // The mount button shows only for a LockedVolume that reports itself locked. Any
                // other file system never shows it.
                needsMount = lockedVolume != null && lockedVolume.isLocked();
                composer.j0(needsMount);
            }
            boolean showMountButton = (Boolean) needsMount;
            composer.p(false);
            composer.Y(1695832408);
            if (showMountButton) {
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing));
                composer.Y(1695837895);
                r3.d_2 onMountClick = $onMountClick;
                boolean mountChanged = composer.g(onMountClick) | composer.i(volume);
                Object mountAction = composer.M();
                if (mountChanged || mountAction == empty) {
                    // The trailing 1 selects which action ActionRunner performs. The same class is
                    // reused below with 2 through 5.
                    mountAction = new ActionRunner(onMountClick, volume, 1);
                    composer.j0(mountAction);
                }
                r3.a_2 onMount = (r3.a_2) mountAction;
                composer.p(false);
                VolumeWidgets.MountButton(onMount, composer, 0);
            }
            composer.p(false);
            d3.f_2 usage = (d3.f_2) usageState.getValue();
            composer.Y(1695842626);
            // With no usage yet, the size text, bar and used/free row are all skipped.
            if (usage != null) {
                long totalBytes = ((Number) usage.k_2).longValue();
                long freeBytes = ((Number) usage.l).longValue();
                // Example: totalBytes 100 and freeBytes 25 give usedBytes 75 and usedFraction
                // 0.75.
                long usedBytes = totalBytes - freeBytes;
                // A total of 0 yields 0 instead of dividing by zero.
                float usedFraction = totalBytes > 0L ? (float) usedBytes / totalBytes : 0.0F;
                float smallSpacing = 4;
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, smallSpacing));
                String totalText = VolumeUi.formatSize(totalBytes);
                Q0.M_2 totalStyle = R.t1_2.l(composer).k_2;
                k2_2.b(totalText, null, R.t1_2.i(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, totalStyle, composer, 0, 0, 65530);
                float barHeight = 8;
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, barHeight));
                g0.r_2 barModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), barHeight);
                R.o1_2.c(usedFraction, 0, 48, R.t1_2.i(composer).a, R.t1_2.i(composer).c, composer, barModifier);
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, smallSpacing));
                g0.r_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                B.A0_2 usageRowPolicy = B.y0_2.a(B.k.f, verticalAlignment, composer, 6);
                int usageRowHash = composer.P;
                U.k0_2 usageRowLocals = composer.m();
                g0.r_2 usageRowModifier = g0.a_2.d(composer, fullWidth);
                if (!(applier instanceof U.c_2)) {
                    U.b_2.s();
                    throw null;
                }
                composer.c0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.m0();
                }
                U.b_2.A(composer, usageRowPolicy, setMeasurePolicy);
                U.b_2.A(composer, usageRowLocals, setLocals);
                if (composer.O || !s3.k.a(composer.M(), usageRowHash)) {
                    r2.c_2.h(usageRowHash, composer, usageRowHash, setHash);
                }
                U.b_2.A(composer, usageRowModifier, setModifier);
                k2_2.b(u3.a_2.U(2131690078, new Object[]{VolumeUi.formatSize(usedBytes)}, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, R.t1_2.l(composer).l, composer, 0,
                        0, 65534);
                k2_2.b(u3.a_2.U(2131689776, new Object[]{VolumeUi.formatSize(freeBytes)}, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, R.t1_2.l(composer).l, composer, 0,
                        0, 65534);
                composer.p(true);
            }
            composer.p(false);
            String partitionKey = volume.partitionKey();
            // Partitions are looked up by partitionKey. No entry for the key means no partition
            // list is shown.
            List partitions = (List) $partitionMap.get(partitionKey);
            composer.Y(1695892493);
            if (partitions != null) {
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8));
                VolumeWidgets.PartitionList(partitions, composer, 0);
            }
            composer.p(false);
            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, padding));
            boolean builtIn = volume.builtIn;
            String deviceName = volume.deviceName;
            int hasCredentials;
            // Credentials count only for a volume that is not built in and has a deviceName, and
            // only when credentialCheck returns true. The second argument is null.
            if (!builtIn && deviceName != null && (Boolean) $credentialCheck.l(deviceName, null)) {
                hasCredentials = 1;
            } else {
                hasCredentials = 0;
            }
            int notEjectable;
            // VirtualVolume and EncryptedVolume are marked not ejectable. They get no Eject item
            // and no secondary menu.
            if (!(fileSystem instanceof VirtualVolume) && !(fileSystem instanceof EncryptedVolume)) {
                notEjectable = 0;
            } else {
                notEjectable = 1;
            }
            boolean ejecting;
            // ejecting means deviceName is a key in AppLog.mountState. A volume without a
            // deviceName is never ejecting.
            if (deviceName != null) {
                AppLog appLog = AppLog.INSTANCE;
                if (((Map) AppLog.mountState.getValue()).containsKey(deviceName)) {
                    ejecting = true;
                } else {
                    ejecting = false;
                }
            } else {
                ejecting = false;
            }
            int unmounting;
            // unmounting is checked only when not ejecting, so at most one of the two is set and
            // ejecting takes precedence. It is keyed by id in AppLog.tagState.
            if (!ejecting) {
                AppLog appLog = AppLog.INSTANCE;
                if (((Map) AppLog.tagState.getValue()).containsKey(id)) {
                    unmounting = 1;
                } else {
                    unmounting = 0;
                }
            } else {
                unmounting = 0;
            }
            composer.Y(1695934920);
            if (ejecting || unmounting != 0) {
                // The pending text is picked by which operation is in progress.
                String pendingText = u3.a_2.T(ejecting ? 2131689700 : 2131690062, composer);
                Q0.M_2 pendingStyle = R.t1_2.l(composer).k_2;
                composer.Y(1695945539);
                boolean semanticsChanged = composer.h(ejecting);
                Object semanticsBlock = composer.M();
                if (semanticsChanged || semanticsBlock == empty) {
                    // The semantics block is rebuilt only when ejecting flips.
                    semanticsBlock = new SemanticsLambda(0, ejecting);
                    composer.j0(semanticsBlock);
                }
                r3.d_2 semantics = (r3.d_2) semanticsBlock;
                composer.p(false);
                k2_2.b(pendingText, N0.k.a(modifier, false, semantics), 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, pendingStyle, composer, 0, 0, 65532);
                B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8));
            }
            composer.p(false);
            composer.Y(1695959622);
            f3.b_2 primaryBuilder = new f3.b_2(10);
            String openText = u3.a_2.T(2131689975, composer);
            composer.Y(1850048286);
            r3.d_2 onOpen = this.$onOpen;
            boolean openChanged = composer.g(onOpen) | composer.i(volume);
            Object openAction = composer.M();
            if (openChanged || openAction == empty) {
                openAction = new ActionRunner(onOpen, volume, 2);
                composer.j0(openAction);
            }
            r3.a_2 onOpenClick = (r3.a_2) openAction;
            composer.p(false);
            // Open is always the first primary item, whatever the volume's state.
            primaryBuilder.add(new MenuItem(null, openText, null, onOpenClick));
            // Exactly one branch runs: cancel eject, cancel unmount, or the idle Unmount/Eject
            // buttons.
            if (ejecting) {
                composer.Y(1517008200);
                String cancelText = u3.a_2.T(2131689695, composer);
                composer.Y(1850055398);
                boolean deviceChanged = composer.g(deviceName);
                r3.d_2 onEject = this.$onEject;
                boolean cancelChanged = deviceChanged | composer.g(onEject);
                Object cancelAction = composer.M();
                if (cancelChanged || cancelAction == empty) {
                    // deviceName is non-null here, because ejecting can only be true when
                    // deviceName is set.
                    cancelAction = new NullableCallbackRunner(deviceName, onEject, 1);
                    composer.j0(cancelAction);
                }
                r3.a_2 onCancel = (r3.a_2) cancelAction;
                composer.p(false);
                primaryBuilder.add(new MenuItem("eject_card_cancel", cancelText, null, onCancel));
                composer.p(false);
            } else if (unmounting != 0) {
                composer.Y(1517245288);
                String cancelText = u3.a_2.T(2131690060, composer);
                composer.Y(1850063170);
                r3.d_2 onUnmount = this.$onUnmount;
                boolean cancelChanged = composer.g(onUnmount) | composer.i(volume);
                Object cancelAction = composer.M();
                if (cancelChanged || cancelAction == empty) {
                    cancelAction = new ActionRunner(onUnmount, volume, 3);
                    composer.j0(cancelAction);
                }
                r3.a_2 onCancel = (r3.a_2) cancelAction;
                composer.p(false);
                primaryBuilder.add(new MenuItem("unmount_card_cancel", cancelText, null, onCancel));
                composer.p(false);
            } else {
                composer.Y(1517473696);
                composer.Y(1850067073);
                // Built-in volumes never offer Unmount.
                if (!builtIn) {
                    String unmountText = u3.a_2.T(2131690058, composer);
                    composer.Y(1850071897);
                    r3.d_2 onUnmountButton = this.$onUnmountButton;
                    boolean unmountChanged = composer.g(onUnmountButton) | composer.i(volume);
                    Object unmountAction = composer.M();
                    if (unmountChanged || unmountAction == empty) {
                        unmountAction = new ActionRunner(onUnmountButton, volume, 4);
                        composer.j0(unmountAction);
                    }
                    r3.a_2 onUnmountClick = (r3.a_2) unmountAction;
                    composer.p(false);
                    primaryBuilder.add(new MenuItem("unmount_button", unmountText, null, onUnmountClick));
                }
                composer.p(false);
                // Eject is offered only for ejectable volumes that have a device name.
                if (notEjectable == 0 && deviceName != null) {
                    String ejectText = u3.a_2.T(2131689691, composer);
                    composer.Y(1850080695);
                    r3.d_2 onEjectButton = this.$onEjectButton;
                    boolean ejectChanged = composer.g(onEjectButton) | composer.i(volume);
                    Object ejectAction = composer.M();
                    if (ejectChanged || ejectAction == empty) {
                        ejectAction = new ActionRunner(onEjectButton, volume, 5);
                        composer.j0(ejectAction);
                    }
                    r3.a_2 onEjectClick = (r3.a_2) ejectAction;
                    composer.p(false);
                    primaryBuilder.add(new MenuItem("eject_button", ejectText, null, onEjectClick));
                }
                composer.p(false);
            }
            f3.b_2 primaryItems = u3.a_2.m(primaryBuilder);
            composer.p(false);
            composer.Y(1696006604);
            List secondaryItems;
            // Secondary items exist only for an ejectable volume with no eject or unmount pending.
            // Otherwise e3.w_2.k_2 is passed in their place.
            if (notEjectable == 0 && !ejecting && unmounting == 0) {
                f3.b_2 secondaryBuilder = new f3.b_2(10);
                String formatText = u3.a_2.T(2131689770, composer);
                // Subtitles are recomputed on every pass. Only the click actions are stored.
                String formatSubtitle = (String) $formatSubtitle.invoke(volume);
                composer.Y(1850099197);
                boolean formatChanged = composer.i(volume);
                Object formatAction = composer.M();
                // The handler is read only when the action is rebuilt, and the action is keyed on
                // volume alone. Another handler instance is therefore not picked up while volume
                // is unchanged.
                if (formatChanged || formatAction == empty) {
                    U.Y_2 formatHandler = this.$formatHandler;
                    formatAction = new StateSetter(volume, formatHandler, 0);
                    composer.j0(formatAction);
                }
                r3.a_2 onFormat = (r3.a_2) formatAction;
                composer.p(false);
                secondaryBuilder.add(new MenuItem("format_action", formatText, formatSubtitle, onFormat));
                String encryptText = u3.a_2.T(2131689704, composer);
                String encryptSubtitle = (String) $encryptSubtitle.invoke(volume);
                composer.Y(1850106590);
                boolean encryptChanged = composer.i(volume);
                Object encryptAction = composer.M();
                if (encryptChanged || encryptAction == empty) {
                    U.Y_2 encryptHandler = this.$encryptHandler;
                    encryptAction = new StateSetter(volume, encryptHandler, 1);
                    composer.j0(encryptAction);
                }
                r3.a_2 onEncrypt = (r3.a_2) encryptAction;
                composer.p(false);
                secondaryBuilder.add(new MenuItem("encrypt_action", encryptText, encryptSubtitle, onEncrypt));
                String backupText = u3.a_2.T(2131689516, composer);
                composer.Y(1850114842);
                boolean hideBackups = $hideBackups;
                // hideBackups is part of the key because BackupLauncher captures it. The backup
                // and restore handlers are not part of the key.
                boolean backupChanged = composer.h(hideBackups) | composer.i(volume);
                Object backupAction = composer.M();
                if (backupChanged || backupAction == empty) {
                    U.Y_2 backupHandler = $backupHandler;
                    U.Y_2 restoreHandler = $restoreHandler;
                    backupAction = new BackupLauncher(hideBackups, volume, backupHandler, restoreHandler);
                    composer.j0(backupAction);
                }
                r3.a_2 onBackup = (r3.a_2) backupAction;
                composer.p(false);
                secondaryBuilder.add(new MenuItem("backup_action", backupText, null, onBackup));
                String recoveryText = u3.a_2.T(2131689997, composer);
                String recoverySubtitle = RecoveryLabels.recoverySubtitle(volume, u3.a_2.T(2131690008, composer));
                composer.Y(1850128383);
                boolean recoveryChanged = composer.i(volume);
                Object recoveryAction = composer.M();
                if (recoveryChanged || recoveryAction == empty) {
                    U.Y_2 recoveryHandler = $recoveryHandler;
                    recoveryAction = new StateSetter(volume, recoveryHandler, 2);
                    composer.j0(recoveryAction);
                }
                r3.a_2 onRecovery = (r3.a_2) recoveryAction;
                composer.p(false);
                secondaryBuilder.add(new MenuItem("recovery_action", recoveryText, recoverySubtitle, onRecovery));
                // Backups are filtered by this volume's id from the current backup list.
                ArrayList backups = BackupIndex.backupsFor(id, (List) ((U.Y_2) $backupListState).getValue());
                composer.Y(1696048604);
                // The Backups item appears only when at least one backup exists and hideBackups is
                // false. Its label takes the count, for example 3.
                if (!backups.isEmpty() && !hideBackups) {
                    String backupsText = u3.a_2.U(2131689618, new Object[]{backups.size()}, composer);
                    composer.Y(1850141822);
                    boolean backupsChanged = composer.i(volume);
                    Object backupsAction = composer.M();
                    if (backupsChanged || backupsAction == empty) {
                        U.Y_2 backupsHandler = $backupsHandler;
                        backupsAction = new StateSetter(volume, backupsHandler, 3);
                        composer.j0(backupsAction);
                    }
                    r3.a_2 onBackups = (r3.a_2) backupsAction;
                    composer.p(false);
                    secondaryBuilder.add(new MenuItem("backups_action", backupsText, null, onBackups));
                }
                composer.p(false);
                composer.Y(1696059704);
                // hasCredentials implies a non-built-in volume with a non-null deviceName, so
                // NullableCallbackRunner gets a real name here.
                if (hasCredentials != 0) {
                    String clearText = u3.a_2.T(2131689668, composer);
                    composer.Y(1850152395);
                    boolean deviceChanged = composer.g(deviceName);
                    r3.d_2 onClearCredentials = this.$onClearCredentials;
                    boolean clearChanged = deviceChanged | composer.g(onClearCredentials);
                    Object clearAction = composer.M();
                    if (clearChanged || clearAction == empty) {
                        clearAction = new NullableCallbackRunner(deviceName, onClearCredentials, 0);
                        composer.j0(clearAction);
                    }
                    r3.a_2 onClear = (r3.a_2) clearAction;
                    composer.p(false);
                    secondaryBuilder.add(new MenuItem("clear_credentials_action", clearText, null, onClear));
                }
                composer.p(false);
                secondaryItems = u3.a_2.m(secondaryBuilder);
            } else {
                secondaryItems = e3.w_2.k_2;
            }
            composer.p(false);
            ActionMenus.ActionBar(primaryItems, secondaryItems, composer, 0);
            composer.p(true);
        }
        return d3.m_2.a;
    }
}
