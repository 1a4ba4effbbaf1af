/*
 * Composes the body of the settings panel. An outer full-size column holds a header row with a
 * title and a dismiss button, an 8-high spacer, a divider, then a weighted, vertically scrolling
 * column of seven settings rows: theme, auto mount, USB access, read only, backups, version and
 * donate. Each row goes through DriveUtils.settingsRow with a key, a title, a subtitle and a
 * remembered composable lambda wrapping the control built from the captured values and callbacks.
 * The three-argument invoke is the slot entry and forwards to the two-argument one, which does the
 * work.
 */
package app.mount;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import hashing.KeyHashes;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.DividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import app.backup.FeedbackContent;
import app.backup.SettingsPanel;
import app.backup.SettingsRowContent;
import app.usb.storage.UsbAccessMode;

import androidx.compose.foundation.layout.LayoutWeightElement;


/**
 * Holds the same fifteen values as SettingsAnimatedContent; the callbacks are only passed on to
 * row contents and the close button, never called here.
 */
public final class SettingsContent implements Function3 {
    public final Function0 onDismiss;
    /**
     * Picks the theme subtitle through DriveUtils.themeLabelRes and is also handed to the theme
     * row's content.
     */
    public final ThemeMode settings;
    public final boolean autoMount;
    /**
     * Its ordinal must be 0, 1 or 2; any other value throws while the USB access row is composed.
     */
    public final UsbAccessMode usbAccess;
    public final boolean readOnly;
    public final boolean backups;
    public final String versionName;
    public final Function1 onThemeChange;
    /**
     * onAutoMountClick and onAutoMountChange both go to the auto mount row's content, the only row
     * given two callbacks.
     */
    public final Function0 onAutoMountClick;
    public final Function1 onAutoMountChange;
    public final Function1 onUsbAccessChange;
    public final Function1 onReadOnlyChange;
    public final Function1 onBackupsChange;
    /**
     * Passed with versionName and buildInfo to the SettingsPanel that the version row shows.
     */
    public final Function2 versionAction;
    public final String buildInfo;


    public SettingsContent(
            Function0 onDismiss,
            ThemeMode settings,
            boolean autoMount,
            UsbAccessMode usbAccess,
            boolean readOnly,
            boolean backups,
            String versionName,
            Function1 onThemeChange,
            Function0 onAutoMountClick,
            Function1 onAutoMountChange,
            Function1 onUsbAccessChange,
            Function1 onReadOnlyChange,
            Function1 onBackupsChange,
            Function2 versionAction,
            String buildInfo) {
        // Assigns every argument as given, in the order SettingsAnimatedContent passes them
        // positionally.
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

    /** AnimatedVisibility's content slot: the panel, whatever the scope. */
    @Override
    public final Object invoke(Object scope, Object $composer, Object $changed) {
        // Passes Integer 0 as the flags: 0 & 3 is 0, not 2, so this path never takes the skip
        // branch and always composes the full panel.
        return invoke($composer, 0);
    }

    /**
     * $changed must be a Number and $composer a Composer; the casts throw otherwise.
     */
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The body is skipped through composer.skipToGroupEnd() only when the low two bits of the change flags
        // equal 2 and composer.getSkipping() returns true. Any other flag value recomposes the panel.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = Modifier.Companion;
            // The outer column's chain is fillMaxSize, then semantics, then the inset padding,
            // then 16 of padding; with padding last, the 16 is added inside the inset area.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            // startReplaceGroup(612896254) and endReplaceGroup() bracket the remembered value. The SemanticsLambda instance is
            // created and stored only when rememberedValue() returns the Composer.Empty marker, so later passes
            // reuse the same object.
            composer.startReplaceGroup(612896254);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SemanticsLambda(23);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 semanticsProperties = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // mergeDescendants is false, so children are not merged into this semantics node.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(fillElement, false, semanticsProperties);
            WindowInsetsHolder windowInsets = WindowInsetsHolder.Companion.current(composer, 0);
            // The side masks are combined with a bitwise or, so only the horizontal and bottom
            // parts of the safe drawing insets pad the column; the top is left out.
            WindowInsets insets = (WindowInsets) Mangled.call(WindowInsetsKt.class, "only-bOOhFvg", windowInsets.getSafeDrawing(), (Integer) Mangled.callOn(WindowInsetsSides.Companion.class, WindowInsetsSides.Companion, "getHorizontal-JoeWqyM") | (Integer) Mangled.callOn(WindowInsetsSides.Companion.class, WindowInsetsSides.Companion, "getBottom-JoeWqyM"));
            ProvidableModifierLocal insetsLocal = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
            Modifier paddedModifier = ((Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", WindowInsetsPaddingKt.windowInsetsPadding(semanticsModifier, insets), 16f));

            // Outer column
            Arrangement.Vertical layoutMeasurePolicy = Arrangement.INSTANCE.getTop();
            // The top arrangement and start alignment are reused for the scrolling column's
            // measure policy further down.
            Alignment.Horizontal vAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(layoutMeasurePolicy, vAlignment, composer, 0);
            // Each node reads its own key hash, local map and materialized modifier; the row and
            // the scrolling column repeat these reads for themselves.
            int compositeHashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap composedModifier = composer.getCurrentCompositionLocalMap();
            Modifier clickModifier2 = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            // One factory serves all three nodes, since each is a plain layout node built by the
            // same constructor.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every layout node below repeats this sequence in this order. First check the applier
            // type, then start the node, then create it with nodeFactory when the composer is inserting or
            // reuse it otherwise. After that, write measure policy, local map, hash and modifier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition the node is created; on later ones useNode moves onto the
            // node already in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, composedModifier, setLocalMap);
            Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written through KeyHashes.update only when inserting or when the
            // remembered value differs from it, so an unchanged hash causes no write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHashCode)) {
                KeyHashes.update(compositeHashCode, composer, compositeHashCode, setCompositeHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Mangled.call(Updater.class, "set-impl", composer, clickModifier2, setModifier);

            // Header row: title and dismiss button
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // Header row arrangement and alignment come from Arrangement.SpaceBetween and
            // Alignment.CenterVertically. Title and close
            // button share one row.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int compositeHashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap composedModifier2_2 = composer.getCurrentCompositionLocalMap();
            Modifier clickModifier2_2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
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
            Mangled.call(Updater.class, "set-impl", composer, rowMeasurePolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, composedModifier2_2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHashCode2)) {
                KeyHashes.update(compositeHashCode2, composer, compositeHashCode2, setCompositeHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, clickModifier2_2, setModifier);
            // The title is a string resource styled with headlineSmall from LocalTypography; with
            // SpaceBetween it sits at the start and the button at the end.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690026, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 0, 0, 65534);
            ComposableLambdaImpl dismissIcon = ComposableSingletons.closeButtonContent;
            // Clicking the button calls onDismiss; the icon is the shared closeButtonContent
            // lambda, not one built per composition.
            IconButtonKt.IconButton(onDismiss, null, false, null, null, (Function2) dismissIcon, composer, 196608, 30);
            // endNode() closes the header row. The two calls at the end close the scroll column and
            // the outer column. Each node opened above needs exactly one such call.
            composer.endNode();
            // An 8-high gap separates the header row from the divider below it, both inside the
            // outer column.
            SpacerKt.Spacer(((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, 8f)), composer, 0);
            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);

            // Scrollable column of settings rows
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes this column take the height left after header, spacer
            // and divider, and verticalScroll lets rows beyond that height scroll.
            // rememberScrollState(0) starts at the top and keeps the position across
            // recompositions.
            Modifier modifierChain2 = ScrollKt.verticalScroll(
                    new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            measurePolicy = ColumnKt.columnMeasurePolicy(layoutMeasurePolicy, vAlignment, composer, 0);
            compositeHashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            composedModifier = composer.getCurrentCompositionLocalMap();
            modifierChain2 = ComposedModifierKt.materializeModifier(composer, modifierChain2);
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
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, composedModifier, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHashCode)) {
                KeyHashes.update(compositeHashCode, composer, compositeHashCode, setCompositeHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, modifierChain2, setModifier);
            // Theme row title; every row from here on goes into the scrolling column in the order
            // it is composed.
            String stringResource = StringResources_androidKt.stringResource(2131690048, composer, 0);
            // The theme row's subtitle is the name of the current theme, looked up through
            // DriveUtils.themeLabelRes.
            String stringResource2 = StringResources_androidKt.stringResource(DriveUtils.themeLabelRes(this.settings), composer, 0);
            // FeedbackContent is built three times in this method, with 5 here, 6 for USB access
            // and 7 for donate, each time with a different callback and value.
            FeedbackContent restoreDialogContent =
                    new FeedbackContent(
                            this.onThemeChange,
                            5,
                            this.settings);
            // Each row uses its own fixed key, so each keeps its own remembered lambda, which is
            // given the new content on every pass.
            ComposableLambda composable2 = ComposableLambdaKt.rememberComposableLambda(1330237307, true, restoreDialogContent, composer, 0);
            // The first argument is the row key; theme, auto_mount, usb_access, read_only,
            // backups, version and donate are used, one per row.
            DriveUtils.settingsRow("theme", stringResource, stringResource2, composable2, composer, 3078);
            String stringResource3 = StringResources_androidKt.stringResource(2131689514, composer, 0);
            // Subtitles of the switch rows are the literals On and Off, not string resources, so
            // they stay the same in every locale.
            String stringResource4 = (this).autoMount ? "On" : "Off";

            // This SettingsRowContent is the one imported from app.backup; the read only and
            // backups rows use app.mount.SettingsRowContent with a different argument list.
            SettingsRowContent restoreSubtitle = new SettingsRowContent(this.autoMount,
                    this.onAutoMountClick, this.onAutoMountChange
            );

            composable2 = ComposableLambdaKt.rememberComposableLambda(115892018, true, restoreSubtitle, composer, 0);
            DriveUtils.settingsRow("auto_mount", stringResource3,
                    stringResource4,
                    composable2, composer,
                    3078);
            // Title for the USB access row; its subtitle depends on the mode's ordinal below.
            String stringResource5 = StringResources_androidKt.stringResource(2131690067, composer, 0);
            int stringRes = 0;
            // Only three UsbAccessMode ordinals map to labels, and any other ordinal throws
            // NoWhenBranchMatchedException. A new mode needs its own case here.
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
                    throw new NoWhenBranchMatchedException();
            }
            // Resolved after the switch, so a mode without a case throws before any resource is
            // read.
            String stringResource6 = StringResources_androidKt.stringResource(stringRes, composer, 0);
            FeedbackContent restoreVolumesSubtitle =
                    new FeedbackContent(
                            this.onUsbAccessChange,
                            6,
                            this.usbAccess);
            composable2 = ComposableLambdaKt.rememberComposableLambda(1300789939, true, restoreVolumesSubtitle, composer, 0);
            DriveUtils.settingsRow("usb_access",
                    stringResource5, stringResource6,
                    composable2, composer,
                    3078);
            // The read only and backups rows share one shape: a title, an On or Off subtitle, and
            // a content built from the callback and the current value.
            String stringResource7 = StringResources_androidKt.stringResource(2131689987, composer, 0);
            String stringResource8 = (this).readOnly ? "On" : "Off";
            // SettingsRowContent takes 0 here and 1 for the backups row. The rest of the arguments
            // follow the same pattern.
            app.mount.SettingsRowContent restoreSelectedVolumes = new app.mount.SettingsRowContent(0, this.onReadOnlyChange,
                    this.readOnly);
            composable2 = ComposableLambdaKt.rememberComposableLambda(-1809279436, true, restoreSelectedVolumes, composer, 0);
            DriveUtils.settingsRow("read_only", stringResource7,
                    stringResource8, composable2, composer, 3078);
            String stringResource9 = StringResources_androidKt.stringResource(2131689626, composer, 0);
            String stringResource10 = (this).backups ? "On" : "Off";
            app.mount.SettingsRowContent restoreSelectedVolumesSubtitle = new app.mount.SettingsRowContent(1, this.onBackupsChange,
                    this.backups);
            composable2 = ComposableLambdaKt.rememberComposableLambda(-624381515, true, restoreSelectedVolumesSubtitle, composer, 0);
            DriveUtils.settingsRow("backups", stringResource9,
                    stringResource10, composable2, composer,
                    3078);
            // The uri handler is read from LocalUriHandler during composition and captured by the
            // donate row's content.
            Object consume = composer.consume(CompositionLocalsKt.getLocalUriHandler());
            UriHandler uriHandler = (UriHandler) consume;
            String stringResource11 = StringResources_androidKt.stringResource(2131689506, composer, 0);
            String versionName2 = this.versionName;
            // The version row shows versionName as its subtitle and builds its content from
            // versionAction, versionName and buildInfo, with 2 as the last argument.
            SettingsPanel panelContent = new SettingsPanel(this.versionAction, versionName2, this.buildInfo, 2);
            composable2 = ComposableLambdaKt.rememberComposableLambda(560516406, true, panelContent, composer, 0);
            DriveUtils.settingsRow("version", stringResource11, versionName2, composable2, composer,
                    3078);
            // Link opened through the uri handler when the donate row is used
            String stringResource12 = StringResources_androidKt.stringResource(2131689687, composer, 0);
            // Title and subtitle of the donate row; the link string read just before is not shown,
            // only handed to the content.
            String stringResource13 = StringResources_androidKt.stringResource(2131689686, composer, 0);
            String stringResource14 = StringResources_androidKt.stringResource(2131689684, composer, 0);
            FeedbackContent loadRestoreDestinations = new FeedbackContent(uriHandler, 7,
                    stringResource12);
            composable2 = ComposableLambdaKt.rememberComposableLambda(1745414327, true, loadRestoreDestinations, composer, 0);
            DriveUtils.settingsRow("donate", stringResource13,
                    stringResource14, composable2,
                    composer, 3078);
            composer.endNode();
            composer.endNode();
        } else {
            // The skip branch emits nothing and leaves every node from the last full pass as it
            // was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
