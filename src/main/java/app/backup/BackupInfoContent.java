package app.backup;

import app.drive.DriveUtils;
import volume.format.FsOption;

/**
 * Draws the backup info panel: heading, drive summary, selection note, format dropdown, label
 * field, checkbox and a full-width button. It reads and writes the states it is given.
 */
public final class BackupInfoContent implements r3.f_2 {
    public final U.Y_2 $enabledState;
    public final U.Y_2 $formatState;
    public final U.Y_2 $labelState;
    public final U.Y_2 $onClick;
    public final boolean $selected;
    public final DriveSummary $backupsState;

    public BackupInfoContent(DriveSummary driveSummary, boolean selected, U.Y_2 formatState, U.Y_2 labelState,
                             U.Y_2 enabledState, U.Y_2 onClick) {
        this.$backupsState = driveSummary;
        this.$selected = selected;
        this.$formatState = formatState;
        this.$labelState = labelState;
        this.$enabledState = enabledState;
        this.$onClick = onClick;
    }

    @Override
    public final Object l(Object obj, Object o2) {
        U.o_2 composed = (U.o_2) obj;
        // Skip the body when nothing changed and the composer is skipping
        int i7 = (((Number) o2).intValue() & 3) == 2 && composed.C() ? 0 : 1;
        d3.m_2 unit = d3.m_2.a;
        if (i7 != 0) {

            String str = u3.a_2.T(2131689775, composed);
            U.W0_2 w0_22 = R.d0_2.a;
            long jData = ((R.b0_2) composed.k(w0_22)).w;
            U.W0_2 typography = R.s2_2.a;
            R.k2_2.b(str, null, jData, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composed.k(typography)).i, composed, 0, 0, 65530);
            DriveUtils.driveSummary(this.$backupsState, composed, 0);
            // The string resource follows $selected, so the note switches between 2131689771 and
            // 2131689772 without touching any state.
            String str2 = u3.a_2.T(this.$selected ? 2131689771 : 2131689772, composed);

            Q0.M_2 m1 = ((R.r2_2) composed.k(typography)).k_2;
            R.k2_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m1, composed, 0, 0, 65534);
            String str3 = u3.a_2.T(2131689736, composed);
            FsOption format1 = (FsOption) this.$formatState.getValue();
            k3.a_2 entries = FsOption.ENTRIES;
            // Each handler below follows one shape: Y with a fixed key, then M, then build and
            // pass to j0 only when M returned U.k.a, then p(false). Otherwise the object M
            // returned is reused as is, so keep the keys and their order fixed.
            composed.Y(-1449675968);
            Object numberUtilsObj = composed.M();
            U.T_2 composer = U.k.a;
            if (numberUtilsObj == composer) {
                numberUtilsObj = new TestTagProvider(14);
                composed.j0(numberUtilsObj);
            }
            r3.d_2 numberUtils = (r3.d_2) numberUtilsObj;
            Object composer2 = E3.a_2.g(composed, false, -1449674535);

            if (composer2 == composer) {
                // This setter is built only when the slot holds U.k.a, so it keeps the
                // $formatState it first captured.
                composer2 = new StateSetterHandler(this.$formatState, 22);
                composed.j0(composer2);
            }
            r3.d_2 backupLauncher = (r3.d_2) composer2;
            composed.p(false);
            DriveUtils.optionDropdown(str3, format1, entries,
                    numberUtils, "format_fs", null, backupLauncher, composed, 1600512, 32);

            U.Y_2 mutableState = this.$labelState;
            String str4 = (String) mutableState.getValue();
            // The label limit is taken from the current format on every pass, so picking another
            // format changes the allowed length on the next recomposition.
            int iP = DriveUtils.maxLabelLength((FsOption) this.$formatState.getValue());
            composed.Y(-1449672292);
            Object structureMemoCacheObj2 = composed.M();
            if (structureMemoCacheObj2 == composer) {
                structureMemoCacheObj2 = new StateSetterHandler(this.$labelState, 23);
                composed.j0(structureMemoCacheObj2);
            }
            r3.d_2 labelBackupLauncher = (r3.d_2) structureMemoCacheObj2;
            composed.p(false);
            DriveUtils.labelField(str4, "format_label", iP, labelBackupLauncher, composed, 3120);

            U.Y_2 mutableState2 = this.$enabledState;
            boolean zBooleanValue = ((Boolean) mutableState2.getValue());
            composed.Y(-1449670948);
            Object structureMemoCacheObj3 = composed.M();
            if (structureMemoCacheObj3 == composer) {
                structureMemoCacheObj3 = new StateSetterHandler(this.$enabledState, 24);
                composed.j0(structureMemoCacheObj3);
            }
            r3.d_2 enabledBackupLauncher = (r3.d_2) structureMemoCacheObj3;
            composed.p(false);
            DriveUtils.checkboxRow(zBooleanValue, enabledBackupLauncher, composed, 48);
            B.t0_2 t0_22 = R.D_2.a;
            R.C_2 shapeResult = R.D_2.a(((R.b0_2) composed.k(w0_22)).w, composed);
            g0.r_2 cVar2 = androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0F);
            composed.Y(-1449663458);
            Object readOnlyPropertiesObj = composed.M();
            if (readOnlyPropertiesObj == composer) {
                readOnlyPropertiesObj = new TestTagProvider(15);
                composed.j0(readOnlyPropertiesObj);
            }
            r3.d_2 semanticsBackupLauncher = (r3.d_2) readOnlyPropertiesObj;
            composed.p(false);
            g0.r_2 permanentRetentionLauncher = N0.k.a(cVar2, false, semanticsBackupLauncher);
            composed.Y(-1449669245);
            Object getUsbpermission_launcher = composed.M();
            if (getUsbpermission_launcher == composer) {
                // Like the other handlers, this wrapper is created only when the slot holds U.k.a
                // and keeps the $onClick state object it first received.
                getUsbpermission_launcher = new StateSetter(this.$onClick, 0);
                composed.j0(getUsbpermission_launcher);
            }
            r3.a_2 managePermissionLauncher = (r3.a_2) getUsbpermission_launcher;
            composed.p(false);
            R.t1_2.b(managePermissionLauncher, permanentRetentionLauncher, false, null, shapeResult, null, null, null, null, BackupInfoSingletons.buttonContent, composed, 805306374, 492);
        } else {
            composed.S();
        }
        return unit;
    }
}
