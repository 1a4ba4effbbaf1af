/*
 * Composes one panel of backup settings as a Compose content lambda. It shows a title in the
 * theme's error color, a drive summary and a text chosen by the selected flag. Below these come a
 * file-system dropdown, a label field and a checkbox, and each reads one of the MutableState
 * fields passed to the constructor and receives a setter for it. A full-width error-colored button
 * ends the panel. Each setter is built only when its slot is empty and then reused, so it keeps
 * the state object it first captured.
 */
package app.backup;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SizeKt;
import app.text.StringFormatter;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;

import app.drive.DriveUtils;
import volume.format.FsOption;

public final class BackupInfoContent implements Function2 {
    public final MutableState $enabledState;
    public final MutableState $formatState;
    public final MutableState $labelState;
    /**
     * $onClick is never read here; it is only handed to a StateSetter that becomes the button's
     * click action.
     */
    public final MutableState $onClick;
    /**
     * $selected is a plain boolean, so the body text it picks is fixed for the life of this
     * object.
     */
    public final boolean $selected;
    public final DriveSummary $backupsState;

    public BackupInfoContent(DriveSummary driveSummary, boolean selected, MutableState formatState, MutableState labelState,
                             MutableState enabledState, MutableState onClick) {
        this.$backupsState = driveSummary;
        this.$selected = selected;
        this.$formatState = formatState;
        this.$labelState = labelState;
        this.$enabledState = enabledState;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        Composer composed = (Composer) obj;
        // Skip the body when nothing changed and the composer is skipping
        int i7 = (((Number) o2).intValue() & 3) == 2 && composed.getSkipping() ? 0 : 1;
        Unit unit = Unit.INSTANCE;
        if (i7 != 0) {

            // The title uses the error color read from the LocalColorScheme composition local and
            // the titleSmall style; the same color is read again for the button colors further
            // down.
            String str = StringResources_androidKt.stringResource(2131689775, composed, 0);
            ProvidableCompositionLocal w0_22 = ColorSchemeKt.getLocalColorScheme();
            long jData = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composed.consume(w0_22), "getError-0d7_KjU");
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            Mangled.call(TextKt.class, "Text--4IGK_g", str, null, jData, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composed.consume(typography)).getTitleSmall(), composed, 0, 0, 65530);
            // DriveUtils.driveSummary gets the summary passed to the constructor, with 0 as its
            // change flags.
            DriveUtils.driveSummary(this.$backupsState, composed, 0);
            // One of two string resources is chosen by $selected and drawn in the bodyMedium
            // style.
            String str2 = StringResources_androidKt.stringResource(this.$selected ? 2131689771 : 2131689772, composed, 0);

            TextStyle m1 = ((Typography) composed.consume(typography)).getBodyMedium();
            Mangled.call(TextKt.class, "Text--4IGK_g", str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m1, composed, 0, 0, 65534);
            String str3 = StringResources_androidKt.stringResource(2131689736, composed, 0);
            // The dropdown shows the current FsOption from $formatState and offers every entry of
            // FsOption.ENTRIES.
            FsOption format1 = (FsOption) this.$formatState.getValue();
            EnumEntries entries = FsOption.ENTRIES;
            // Each handler below follows one shape: startReplaceGroup with a fixed key, then rememberedValue, then build and
            // pass to updateRememberedValue only when it returned Composer.Companion.getEmpty(), then endReplaceGroup. Otherwise the object
            // rememberedValue returned is reused as is, so keep the keys and their order fixed.
            composed.startReplaceGroup(-1449675968);
            Object numberUtilsObj = composed.rememberedValue();
            Object composer = Composer.Companion.getEmpty();
            if (numberUtilsObj == composer) {
                numberUtilsObj = new TestTagProvider(14);
                composed.updateRememberedValue(numberUtilsObj);
            }
            Function1 numberUtils = (Function1) numberUtilsObj;
            // The value returned here is treated like a rememberedValue result: a new setter is
            // built and stored only when it equals the empty marker.
            Object composer2 = StringFormatter.endAndStartReplaceGroup(composed, false, -1449674535);

            if (composer2 == composer) {
                // This setter is built only when the slot holds Composer.Companion.getEmpty(), so it keeps the
                // $formatState it first captured.
                composer2 = new StateSetterHandler(this.$formatState, 22);
                composed.updateRememberedValue(composer2);
            }
            Function1 backupLauncher = (Function1) composer2;
            composed.endReplaceGroup();
            // "format_fs" is passed together with the cached TestTagProvider(14) object and the
            // setter cached for $formatState.
            DriveUtils.optionDropdown(str3, format1, entries,
                    numberUtils, "format_fs", null, backupLauncher, composed, 1600512, 32);

            MutableState mutableState = this.$labelState;
            String str4 = (String) mutableState.getValue();
            // The label limit is recomputed from the current format on every pass, so choosing
            // another FsOption changes the maximum length handed to the field; the label text
            // itself is not shortened here.
            int iP = DriveUtils.maxLabelLength((FsOption) this.$formatState.getValue());
            composed.startReplaceGroup(-1449672292);
            Object structureMemoCacheObj2 = composed.rememberedValue();
            if (structureMemoCacheObj2 == composer) {
                structureMemoCacheObj2 = new StateSetterHandler(this.$labelState, 23);
                composed.updateRememberedValue(structureMemoCacheObj2);
            }
            Function1 labelBackupLauncher = (Function1) structureMemoCacheObj2;
            composed.endReplaceGroup();
            // "format_label" goes to the field along with that limit and the setter cached for
            // $labelState.
            DriveUtils.labelField(str4, "format_label", iP, labelBackupLauncher, composed, 3120);

            MutableState mutableState2 = this.$enabledState;
            boolean zBooleanValue = ((Boolean) mutableState2.getValue());
            composed.startReplaceGroup(-1449670948);
            Object structureMemoCacheObj3 = composed.rememberedValue();
            if (structureMemoCacheObj3 == composer) {
                structureMemoCacheObj3 = new StateSetterHandler(this.$enabledState, 24);
                composed.updateRememberedValue(structureMemoCacheObj3);
            }
            Function1 enabledBackupLauncher = (Function1) structureMemoCacheObj3;
            composed.endReplaceGroup();
            // The checkbox shows the current Boolean in $enabledState and gets the setter cached
            // for that same state.
            DriveUtils.checkboxRow(zBooleanValue, enabledBackupLauncher, composed, 48);
            PaddingValues t0_22 = ButtonDefaults.INSTANCE.getContentPadding();
            // buttonColors receives the error color as its first color argument and 0L for the
            // other three.
            ButtonColors shapeResult = (ButtonColors) Mangled.callOn(ButtonDefaults.class, ButtonDefaults.INSTANCE, "buttonColors-ro_MJ88", (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composed.consume(w0_22), "getError-0d7_KjU"), 0L, 0L, 0L, composed, 0, 14);
            Modifier cVar2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            composed.startReplaceGroup(-1449663458);
            Object readOnlyPropertiesObj = composed.rememberedValue();
            if (readOnlyPropertiesObj == composer) {
                readOnlyPropertiesObj = new TestTagProvider(15);
                composed.updateRememberedValue(readOnlyPropertiesObj);
            }
            Function1 semanticsBackupLauncher = (Function1) readOnlyPropertiesObj;
            composed.endReplaceGroup();
            // The button fills the full width and carries the semantics block built from the
            // cached TestTagProvider(15) object.
            Modifier permanentRetentionLauncher = SemanticsModifierKt.semantics(cVar2, false, semanticsBackupLauncher);
            composed.startReplaceGroup(-1449669245);
            Object getUsbpermission_launcher = composed.rememberedValue();
            if (getUsbpermission_launcher == composer) {
                // Like the other handlers, this wrapper is created only when the slot holds Composer.Companion.getEmpty()
                // and keeps the $onClick state object it first received.
                getUsbpermission_launcher = new StateSetter(this.$onClick, 0);
                composed.updateRememberedValue(getUsbpermission_launcher);
            }
            Function0 managePermissionLauncher = (Function0) getUsbpermission_launcher;
            composed.endReplaceGroup();
            // BackupInfoSingletons.buttonContent supplies what the button shows; its click runs
            // the StateSetter cached for $onClick.
            ButtonKt.Button(managePermissionLauncher, permanentRetentionLauncher, false, null, shapeResult, null, null, null, null, (Function3) BackupInfoSingletons.buttonContent, composed, 805306374, 492);
        } else {
            composed.skipToGroupEnd();
        }
        return unit;
    }
}
