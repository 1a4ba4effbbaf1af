package app.midefen.otgmaster.feedback;

import B.A0_2;
import B.k;
import B.y0_2;

import F0.g;
import F0.h_2;

import G0.j0_2;
import G0.v0_2;

import R.T_2;
import R.k2_2;
import R.r2_2;
import R.s2_2;
import R.z1_2;

import U.Y_2;
import U.k0_2;
import U.o_2;
import U.q0_2;

import android.os.Build;
import android.os.Bundle;

import c.m_2;

import c0.f_2;
import c0.l_2;

import app.mount.AppLog;
import app.mount.MountedDrive;

import crypto.EncryptionInfo;
import app.privolia.EncryptionType;

import d.e_2;

import app.feedback.ui.FeedbackContents;
import feedbackui.FeedbackFormState;
import app.feedback.ui.FeedbackScreenContent;
import app.feedback.ui.PartitionInfo;
import app.feedback.ui.ToggleAction;

import g0.c_2;
import g0.i_2;
import g0.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lambdas.ActivityRestartLambda;
import lambdas.CheckboxRowRestart;
import app.backup.FeedbackFormLambda;

import logs.LogTrimmer;

import outlines.GroupOutlines;

import app.usb.util.a_2;

import app.util.Hashes;

public final class FeedbackActivity extends m_2 {

    /**
     * The group opened by Y must be closed by p(false) on every path, or the composer's group
     * nesting goes wrong.
     */
    public static String stringResource(int id, Object[] formatArgs, o_2 composer, int changed) {
        composer.Y(1371658813);
        String formattedString = a_2.U(id, Arrays.copyOf(formatArgs, formatArgs.length), composer);

        composer.p(false);
        return formattedString;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c.o_2.b(this);

        e_2.a(this, new f_2(-761112721, new FeedbackScreenContent(this, 6), true));
    }

    /** Full-width clickable row with a checkbox followed by its label. */
    public final void FeedbackContent(final String label, final boolean checked, final r3.d_2 onCheckedChange, o_2 composer, final int changed) {
        int labelBits;
        int dirty;
        composer.a0(1506628907);
        // Each parameter takes three bits of the change mask. When a slot is 0 its status is
        // unknown, so the value is compared here: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            if (composer.g(label)) {
                labelBits = 4;
            } else {
                labelBits = 2;
            }
            dirty = labelBits | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onCheckedChange) ? 256 : 128;
        }
        // The mask 147 covers bit 0 and the low "unchanged" bit of each slot. 146 = 2 + 16 + 128
        // means every argument is unchanged, so the row can be skipped.
        if ((dirty & 147) == 146 && composer.C()) {
            composer.S();
        } else {
            i_2 verticalAlignment = c_2.u;
            B.c_2 horizontalArrangement = k.a;
            r_2 fillWidth = androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0f);
            composer.Y(-567920473);
            boolean callbackChanged = true;
            boolean checkedChanged = true;
            // A new ToggleAction is built only when checked (32) or the callback (256) changed, or
            // nothing is stored yet. Otherwise the stored click handler is reused.
            if ((dirty & 112) != 32) {
                checkedChanged = false;
            }
            if ((dirty & 896) != 256) {
                callbackChanged = false;
            }
            boolean invalid = false | checkedChanged | callbackChanged;
            Object remembered = composer.M();


            if (invalid || remembered == U.k.a) {
                remembered = new ToggleAction(onCheckedChange, checked);
                
                composer.j0(remembered);
            }
            r3.a_2 onClick = (r3.a_2) remembered;
            composer.p(false);
            // The click handler sits on the full-width row, so tapping the label toggles as well.
            r_2 clickable = androidx.compose.foundation.a_2.d(fillWidth, false, null, null, onClick, 7);
            A0_2 rowPolicy = y0_2.a(horizontalArrangement, verticalAlignment, composer, 54);



            int keyHash = composer.P;
            k0_2 locals = composer.m();
            r_2 materialized = g0.a_2.d(composer, clickable);
            h_2 nodeFactory = F0.i_2.b;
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
            U.b_2.A(composer, rowPolicy, F0.i_2.f);

            U.b_2.A(composer, locals, F0.i_2.e);
            g keyHashSetter = F0.i_2.g_2;
            if (composer.O || !s3.k.a(composer.M(), Integer.valueOf(keyHash))) {
                Hashes.applyLayout(keyHash, composer, keyHash, keyHashSetter);
            }
            U.b_2.A(composer, materialized, F0.i_2.d);
            // The shift moves the checked and callback slots into the checkbox's first two slots,
            // and 126 keeps bits 1 to 6. A dirty value of 288 (32 | 256) gives 36.
            T_2.a(checked, onCheckedChange, null, false, null, null, composer, (dirty >> 3) & 126, 60);
            // Only the label's slot (dirty & 14) is passed on to the text.
            k2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((r2_2) composer.k(s2_2.a)).k_2, composer, dirty & 14, 0, 65534);
            composer.p(true);
        }
        q0_2 scope = composer.t();
        if (scope == null) {
            return;
        }
        // The restart re-runs with the caller's original mask, not the locally computed one.
        scope.d = new CheckboxRowRestart(this, label, checked, onCheckedChange, changed);
    }


    public final void FeedbackScreen(final int changed, o_2 composer) {
        composer.a0(289241655);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs "this" unchanged (2) with bit 0 clear.
        if ((dirty & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            j0_2 localHandler = (j0_2) composer.k(v0_2.r);
            String title = stringResource(2131689761, new Object[0], composer, (dirty << 6) & 896);
            composer.Y(864137602);
            Object report = composer.M();
            U.T_2 empty = U.k.a;
            // The report is built only on the first composition. Later recompositions reuse it, so
            // logs or drives added afterwards are not included.
            if (report == empty) {
                // Snapshot of device, drives and logs for the report, built once.
                List drives = e3.o_2.z0(AppLog.volumeRecords);
                List logEntries = e3.o_2.z0(AppLog.logEntries);
                List errorEntries = e3.o_2.z0(AppLog.errorEntries);
                MountedDrive firstDrive = (MountedDrive) e3.o_2.k0(drives);
                ArrayList partitions = new ArrayList<>(e3.q_2.d0(drives));
                for (MountedDrive drive : (List<MountedDrive>) drives) {
                    EncryptionInfo info = drive.encryption;
                    EncryptionType type;
                    if (info != null) {
                        type = info.type;
                    } else {
                        type = null;
                    }
                    String encryption;
                    // With no encryption info, the same fallback as the default branch applies.
                    if (type == null) {
                        encryption = drive.readable ? "none" : "privolia";
                    } else {
                        switch (type) {
                            case LUKS1:
                                encryption = "luks1";
                                break;
                            case ELROVIA:
                                encryption = "elrovia";
                                break;
                            case PRIVOLIA:
                                encryption = "privolia";
                                break;
                            case BITLOCKER:
                                encryption = "bitlocker";
                                break;
                            case APFS:
                                encryption = "apfs";
                                break;
                            default:
                                // Without a recognised header, a drive that isn't readable is reported as PrivoLia.
                                encryption = drive.readable ? "none" : "privolia";
                                break;
                        }
                    }
                    Object sizeResult;
                    try {
                        // Decimal gigabytes with one digit: 64,000,000,000 bytes gives "64.0".
                        // String.format uses the default locale, so the separator may be a comma.
                        sizeResult = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(drive.storage.sizeBytes() / 1E09)}, 1));
                    } catch (Throwable e) {
                        sizeResult = x0.c_2.m(e);
                    }
                    // Any Throwable raised while reading the size turns it into "?".
                    if (sizeResult instanceof d3.h_2) {
                        sizeResult = "?";
                    }
                    String sizeGb = (String) sizeResult;
                    String fileSystem = drive.fileSystem;
                    // An empty file-system name is reported as "unknown".
                    if (fileSystem.length() == 0) {
                        fileSystem = "unknown";
                    }
                    // Every label other than "none" counts as encrypted, including the "privolia"
                    // fallback for unreadable drives.
                    boolean encrypted = !encryption.equals("none");
                    partitions.add(new PartitionInfo(sizeGb, fileSystem, encrypted, encryption));
                }
                // Two trims of the same logs are made. lineCount comes from the short one only.
                d3.f_2 shortLogResult = LogTrimmer.trim(logEntries, errorEntries, 3500, 1200);
                List shortLog = (List) shortLogResult.k_2;
                int lineCount = ((Number) shortLogResult.l).intValue();
                List fullLog = (List) LogTrimmer.trim(logEntries, errorEntries, 40000, 8000).k_2;
                String device = Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
                String driveName;
                // No drive, or a drive without a device name, gives an empty drive name.
                if (firstDrive == null || (driveName = firstDrive.deviceName) == null) {
                    driveName = "";
                }
                PartitionInfo firstPartition = (PartitionInfo) e3.o_2.k0(partitions);
                String firstSize;
                String sizeLabel;
                // The label comes from the first partition, which matches the first drive because
                // partitions were added in drive order, for example "64.0 GB" or "? GB". It is
                // empty when there are no drives.
                if (firstPartition == null || (firstSize = firstPartition.sizeGb) == null || (sizeLabel = firstSize.concat(" GB")) == null) {
                    sizeLabel = "";
                }
                report = new FeedbackContents(device, driveName, sizeLabel, partitions, shortLog, lineCount, fullLog);
                composer.j0(report);
            }
            FeedbackContents contents = (FeedbackContents) report;
            // The form state is created once and kept across recompositions, so edits survive
            // redraws.
            Object formState = GroupOutlines.endAndStartGroup(composer, false, 864144963);
            if (formState == empty) {
                formState = U.b_2.u(new FeedbackFormState());
                composer.j0(formState);
            }
            Y_2 state = (Y_2) formState;
            composer.p(false);
            z1_2.a(null, l_2.d(701226747, new FeedbackScreenContent(this, 3), composer), null, null, null, 0, 0L, 0L, null,
                    l_2.d(-1444107834, new FeedbackFormLambda(this, contents, localHandler, title, state, 1), composer), composer, 805306416, 509);
        }
        q0_2 scope = composer.t();
        if (scope == null) {
            return;
        }
        // The restart re-runs with the original changed value.
        scope.d = new ActivityRestartLambda(changed, 8, this);
    }
}
