package app.mount;

import R.k2_2;
import R.r2_2;
import R.s2_2;

import app.backup.FeedbackContent;
import app.backup.SettingsPanel;
import app.backup.SettingsRowContent;
import app.usb.storage.UsbAccessMode;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.WeakHashMap;

public final class SettingsContent implements r3.f_2 {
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


    public SettingsContent(
            r3.a_2 onDismiss,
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
    public final Object l(Object $composer, Object $changed) {
        U.o_2 composer = (U.o_2) $composer;
        // The body is skipped through composer.S() only when the low two bits of the change flags
        // equal 2 and composer.C() returns true. Any other flag value recomposes the panel.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.C()) {
            g0.o_2 modifier = g0.o_2.b;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            // Y(612896254) and p(false) bracket the remembered value. The DueBackups instance is
            // created and stored with j0 only when M returns the U.k.a marker, so later passes
            // reuse the same object.
            composer.Y(612896254);
            Object rememberedValue = composer.M();
            if (rememberedValue == U.k.a) {
                rememberedValue = new DueBackups(23);
                composer.j0(rememberedValue);
            }
            r3.d_2 semanticsProperties = (r3.d_2) rememberedValue;
            composer.p(false);
            g0.r_2 semanticsModifier = N0.k.a(fillElement, false, semanticsProperties);
            WeakHashMap insetsCache = B.K0_2.v;
            B.K0_2 windowInsets = B.c_2.e(composer);
            B.n0_2 insets = new B.n0_2(windowInsets.k, B.d_2.h | B.d_2.d);
            E0.h_2 insetsLocal = B.O0_2.a;
            // The 16 padding is applied after the window insets, so it adds to the inset space
            // rather than replacing it.
            g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(
                    g0.a_2.b(semanticsModifier, new B.M0_2(1, insets)), 16);

            // Outer column
            B.e_2 layoutMeasurePolicy = B.k.c;
            g0.h_2 vAlignment = g0.c_2.w;
            B.z_2 measurePolicy = B.x_2.a(layoutMeasurePolicy, vAlignment, composer, 0);
            int compositeHashCode = composer.P;
            U.k0_2 composedModifier = composer.m();
            g0.r_2 clickModifier2 = g0.a_2.d(composer, paddedModifier);
            F0.h_2 nodeFactory = F0.i_2.b;
            // Every layout node below repeats this sequence in this order. First check the applier
            // type, then start the node, then create it with nodeFactory when composer.O is set or
            // reuse it otherwise. After that, write measure policy, local map, hash and modifier.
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
            F0.g setMeasurePolicy = F0.i_2.f;
            U.b_2.A(composer, measurePolicy, setMeasurePolicy);
            F0.g setLocalMap = F0.i_2.e;
            U.b_2.A(composer, composedModifier, setLocalMap);
            F0.g setCompositeHash = F0.i_2.g_2;
            // The composite hash is written only while inserting or when the stored value differs
            // from the current one.
            if (composer.O || !s3.k.a(composer.M(), compositeHashCode)) {
                r2.c_2.h(compositeHashCode, composer, compositeHashCode, setCompositeHash);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, clickModifier2, setModifier);

            // Header row: title and dismiss button
            g0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            // Header row arrangement and alignment come from B.k.f and g0.c_2.u. Title and close
            // button share one row.
            B.A0_2 rowMeasurePolicy = B.y0_2.a(B.k.f, g0.c_2.u, composer, 54);
            int compositeHashCode2 = composer.P;
            U.k0_2 composedModifier2_2 = composer.m();
            g0.r_2 clickModifier2_2 = g0.a_2.d(composer, rowModifier);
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
            U.b_2.A(composer, rowMeasurePolicy, setMeasurePolicy);
            U.b_2.A(composer, composedModifier2_2, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), compositeHashCode2)) {
                r2.c_2.h(compositeHashCode2, composer, compositeHashCode2, setCompositeHash);
            }
            U.b_2.A(composer, clickModifier2_2, setModifier);
            k2_2.b(
                    u3.a_2.T(2131690026, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ((r2_2) composer.k(s2_2.a)).f,
                    composer,
                    0, 0, 65534);
            c0.f_2 dismissIcon = ComposableSingletons.closeButtonContent;
            R.t1_2.e(onDismiss, null, false, null, null, dismissIcon, composer, 196608, 30);
            // p(true) closes the header row. The two calls at the end close the scroll column and
            // the outer column. Each node opened above needs exactly one such call.
            composer.p(true);
            // Fixed 8 spacer between the header and the divider.
            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8));
            R.t1_2.d(null, 0.0F, 0L, composer, 0, 7);

            // Scrollable column of settings rows
            if (!(1.0F > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 lets this column take the height left after the header, spacer and
            // divider.
            g0.r_2 modifierChain2 = j0.e_2.q(
                    new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true),
                    j0.e_2.n(composer));
            // The outer column's variables are reused for the second column node, with the same
            // measure policy inputs.
            measurePolicy = B.x_2.a(layoutMeasurePolicy, vAlignment, composer, 0);
            compositeHashCode = composer.P;
            composedModifier = composer.m();
            modifierChain2 = g0.a_2.d(composer, modifierChain2);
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
            U.b_2.A(composer, measurePolicy, setMeasurePolicy);
            U.b_2.A(composer, composedModifier, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), compositeHashCode)) {
                r2.c_2.h(compositeHashCode, composer, compositeHashCode, setCompositeHash);
            }
            U.b_2.A(composer, modifierChain2, setModifier);
            String stringResource = u3.a_2.T(2131690048, composer);
            // The theme row's subtitle is the name of the current theme, looked up through
            // SettingsScreen.themeNameResId.
            String stringResource2 = u3.a_2.T(SettingsScreen.themeNameResId(this.settings), composer);
            FeedbackContent restoreDialogContent =
                    new FeedbackContent(
                            this.onThemeChange,
                            5,
                            this.settings);
            c0.f_2 composable2 = c0.l_2.d(
                    1330237307,
                    restoreDialogContent,
                    composer);
            // Every row passes a string key and the same flag value 3078. Keys must stay distinct
            // from one another.
            SettingsScreen.SettingsRow("theme", stringResource, stringResource2, composable2, composer, 3078);
            String stringResource3 = u3.a_2.T(2131689514, composer);
            // The auto-mount, read-only and backups subtitles are the literal "On"/"Off", not
            // string resources.
            String stringResource4 = (this).autoMount ? "On" : "Off";

            SettingsRowContent restoreSubtitle = new SettingsRowContent(this.autoMount,
                    this.onAutoMountClick, this.onAutoMountChange
            );

            composable2 = c0.l_2.d(
                    115892018, restoreSubtitle,
                    composer
            );
            SettingsScreen.SettingsRow("auto_mount", stringResource3,
                    stringResource4,
                    composable2, composer,
                    3078);
            String stringResource5 = u3.a_2.T(2131690067, composer);
            int stringRes = 0;
            // Only three UsbAccessMode ordinals map to labels, and any other ordinal throws
            // C3.p_2. A new mode needs its own case here.
            switch (usbAccess.ordinal()) {
                case 0:
                    stringRes = 2131690065;
                    break;
                case 1:
                    stringRes = 2131690063;
                    break;
                case 2:
                    stringRes = 2131690068;
                    break;
                default:
                    throw new C3.p_2();
            }
            String stringResource6 = u3.a_2.T(stringRes, composer);
            FeedbackContent restoreVolumesSubtitle =
                    new FeedbackContent(
                            this.onUsbAccessChange,
                            6,
                            this.usbAccess);
            composable2 = c0.l_2.d(
                    1300789939,
                    restoreVolumesSubtitle,
                    composer);
            SettingsScreen.SettingsRow("usb_access",
                    stringResource5, stringResource6,
                    composable2, composer,
                    3078);
            String stringResource7 = u3.a_2.T(2131689987, composer);
            String stringResource8 = (this).readOnly ? "On" : "Off";
            // ToggleRowContent takes 0 here and 1 for the backups row. The rest of the arguments
            // follow the same pattern.
            ToggleRowContent restoreSelectedVolumes = new ToggleRowContent(0, this.onReadOnlyChange,
                    this.readOnly);
            composable2 = c0.l_2.d(
                    -1809279436, restoreSelectedVolumes,
                    composer);
            SettingsScreen.SettingsRow("read_only", stringResource7,
                    stringResource8, composable2, composer, 3078);
            String stringResource9 = u3.a_2.T(2131689626, composer);
            String stringResource10 = (this).backups ? "On" : "Off";
            ToggleRowContent restoreSelectedVolumesSubtitle = new ToggleRowContent(1, this.onBackupsChange,
                    this.backups);
            composable2 = c0.l_2.d(
                    -624381515, restoreSelectedVolumesSubtitle,
                    composer);
            SettingsScreen.SettingsRow("backups", stringResource9,
                    stringResource10, composable2, composer,
                    3078);
            // The uri handler is read once from the composition and handed only to the donate
            // row's content.
            Object consume = composer.k(G0.v0_2.r);
            G0.j0_2 uriHandler = (G0.j0_2) consume;
            String stringResource11 = u3.a_2.T(2131689506,
                    composer);
            String versionName2 = this.versionName;
            // The version row shows versionName as its subtitle. Its content also receives
            // buildInfo and versionAction.
            SettingsPanel panelContent = new SettingsPanel(this.versionAction, versionName2, this.buildInfo, 2);
            composable2 = c0.l_2.d(
                    560516406, panelContent,
                    composer);
            SettingsScreen.SettingsRow("version", stringResource11, versionName2, composable2, composer,
                    3078);
            // Link opened through the uri handler when the donate row is used
            String stringResource12 = u3.a_2.T(2131689687, composer);
            String stringResource13 = u3.a_2.T(2131689686, composer);
            String stringResource14 = u3.a_2.T(2131689684, composer);
            // FeedbackContent serves the theme (5), USB access (6) and donate (7) rows. The int
            // argument is the only thing that differs between them.
            FeedbackContent loadRestoreDestinations = new FeedbackContent(uriHandler, 7,
                    stringResource12);
            composable2 = c0.l_2.d(
                    1745414327, loadRestoreDestinations, composer);
            SettingsScreen.SettingsRow("donate", stringResource13,
                    stringResource14, composable2,
                    composer, 3078);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        return d3.m_2.a;
    }
}
