/*
 * Builds the backups screen as a chain of composable bodies chosen by variant, each called with a
 * Composer and a changed mask. The default variant reads the saved theme mode, starts a theme
 * effect and opens a MaterialTheme whose content is variant 1. Variant 1 fills the screen with a
 * background Surface whose content is variant 0. Variant 0 lays out the navigation button and
 * title, the tab row, the selected tab's content and the backup screen. All variants share the
 * activity reference, and the selected tab index lives in remembered state created on first
 * composition.
 */
package app.backup;

import app.compat.AppUtils;
import app.midefen.otgmaster.ui.BackupsActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.ui.ComposeHelpers;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import app.util.Hashes;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TypographyKt;
import app.text.StringFormatter;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.material3.MaterialThemeKt;

/**
 * Composable body whose work depends on variant: 0 and 1 have their own branches, and every other
 * value takes the default branch, which sets up the theme.
 */
public final class BackupsContent implements Function2 {
    public final int variant;
    /**
     * The activity supplies the preferences, the launching intent and the finish actions, and it
     * is passed on unchanged to the nested variants.
     */
    public final BackupsActivity activity;

    public BackupsContent(BackupsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    // When the low two bits of the changed mask equal 2 and the composer reports
                    // skipping, the whole body is skipped and the UI emitted last time stays.
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifier.Companion;
                        // Safe-drawing padding keeps the column clear of system bars and display
                        // cutouts.
                        Modifier columnModifier = WindowInsetsPadding_androidKt.safeDrawingPadding(modifier);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The applier check runs once here and its result is reused for the row;
                        // invalidApplier is reached only when the composer's applier is not an
                        // Applier.
                        boolean validApplier = composer.getApplier() instanceof Applier;
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On first insertion a new layout node is built from the factory; on
                        // recomposition the existing node is reused, so the set calls below only
                        // update it.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Mangled.call(Updater.class, "set-impl", composer, columnLocals, setLocalMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on first insertion or when the remembered
                        // value differs from the current compound key hash, so an unchanged hash
                        // is not rewritten on each recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            Hashes.startAndApply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Mangled.call(Updater.class, "set-impl", composer, columnMaterialized, setModifier);
                        Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
                        // The row aligns its items to the top and holds the navigation button
                        // followed by the title.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
                        Mangled.call(Updater.class, "set-impl", composer, rowLocals, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            Hashes.startAndApply(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, rowMaterialized, setModifier);
                        composer.startReplaceGroup(1578526556);
                        BackupsActivity activity = this.activity;
                        // The action is rebuilt only when the activity instance differs from the
                        // last one seen or the slot is still empty, so recompositions hand
                        // IconButton the same lambda.
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (activityChanged || rememberedAction == empty) {
                            // FinishActivityAction variant 0 is the navigation button's click
                            // handler; variant 1 is built separately further down for the backup
                            // screen.
                            rememberedAction = new FinishActivityAction(activity, 0);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        Function0 navigationAction = (Function0) rememberedAction;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(navigationAction, null, false, null, null, (Function2) PreviewLambdas.previewTitle, composer, 196608, 30);
                        // The title uses the titleLarge style from the Typography currently
                        // provided by the theme.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689635, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 0, 0, 65534);
                        // The tab state is created only when the slot is empty, so the intent
                        // extra is read once for the life of this slot and later intent changes do
                        // not reset it.
                        Object rememberedTab = StringFormatter.endAndStartReplaceGroup(composer, true, 1446237242);
                        if (rememberedTab == empty) {
                            // Example: with no "tab" extra the index starts at 0; with tab=1 the
                            // second tab is selected from the start.
                            rememberedTab = SnapshotIntStateKt.mutableIntStateOf(activity.getIntent().getIntExtra("tab", 0));
                            composer.updateRememberedValue(rememberedTab);
                        }
                        MutableState selectedTab = (MutableState) rememberedTab;
                        composer.endReplaceGroup();
                        // TabRow highlights the current index, and its tab lambda receives the
                        // same state object, so both read one shared value.
                        Mangled.call(TabRowKt.class, "TabRow-pAZo6Ak", ((Number) selectedTab.getValue()).intValue(), null, 0L, 0L, null, null,
                                ComposableLambdaKt.rememberComposableLambda(-2038002609, true, new BackupDialogContent3(selectedTab, 6), composer, 0), composer, 1572864, 62);
                        // Only index 1 selects the second tab; 0 and any other value, such as an
                        // extra of 5, render the first tab.
                        if (((Number) selectedTab.getValue()).intValue() == 1) {
                            composer.startReplaceGroup(1446260890);
                            ComposeHelpers.secondTab(0, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1446262364);
                            ComposeHelpers.firstTab(0, composer);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        composer.startReplaceGroup(312215902);
                        // The same recreate-on-change rule as the navigation action, but in its
                        // own group, so the two lambdas are remembered independently.
                        boolean activityChangedAgain = composer.changedInstance(activity);
                        Object rememberedScreenAction = composer.rememberedValue();
                        if (activityChangedAgain || rememberedScreenAction == empty) {
                            rememberedScreenAction = new FinishActivityAction(activity, 1);
                            composer.updateRememberedValue(rememberedScreenAction);
                        }
                        Function0 screenAction = (Function0) rememberedScreenAction;
                        composer.endReplaceGroup();
                        BackupActions.showBackupScreen(screenAction, composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The Surface fills the screen with the background color of the
                        // ColorScheme from the enclosing MaterialTheme and hosts variant 0 as its
                        // content.
                        Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU"), 0L, 0.0F,
                                0.0F, null, ComposableLambdaKt.rememberComposableLambda(-502728127, true, new BackupsContent(this.activity, 0), composer, 0), composer, 12582918, 122);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        BackupsActivity activity = this.activity;
                        // The mode is read from shared preferences on every recomposition of this
                        // body; a missing key yields "SYSTEM".
                        String themeMode = activity.getSharedPreferences("otgmaster_prefs", 0).getString("theme_mode", "SYSTEM");
                        composer.startReplaceGroup(953347024);
                        boolean dark;
                        // The hash codes are those of "DARK" and "LIGHT"; any other mode follows the system.
                        if (themeMode != null) {
                            int hashCode = themeMode.hashCode();
                            if (hashCode != 2090870) {
                                if (hashCode == 72432886 && themeMode.equals("LIGHT")) {
                                    dark = false;
                                } else {
                                    dark = AppUtils.isDarkTheme(composer);
                                }
                            } else if (themeMode.equals("DARK")) {
                                dark = true;
                            } else {
                                dark = AppUtils.isDarkTheme(composer);
                            }
                        } else {
                            dark = AppUtils.isDarkTheme(composer);
                        }
                        composer.endReplaceGroup();
                        Boolean darkKey = dark;
                        composer.startReplaceGroup(953354966);
                        // The non-short-circuit | makes both changed calls run every time, so the
                        // composer's slot reads stay in step whatever the first result is.
                        boolean changed = composer.changedInstance(activity) | composer.changed(dark);
                        Object rememberedEffect = composer.rememberedValue();
                        if (changed || rememberedEffect == Composer.Companion.getEmpty()) {
                            // A new ThemeSetter is remembered whenever the activity or the dark
                            // flag changes.
                            rememberedEffect = new ThemeSetter(activity, dark, null);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        Function2 themeEffect = (Function2) rememberedEffect;
                        composer.endReplaceGroup();
                        // The effect is keyed on the dark flag, so it restarts when the flag
                        // flips, for example after the stored mode changes from LIGHT to DARK, and
                        // keeps running while the flag stays the same.
                        EffectsKt.LaunchedEffect(darkKey, themeEffect, composer, 0);
                        // Both schemes use their $default form with every mask bit set (-1 covers
                        // 32 parameters and 15 the remaining 4), so all 36 colors keep the library
                        // defaults; the theme's content is variant 1.
                        MaterialThemeKt.MaterialTheme(dark ? (ColorScheme) Mangled.call(ColorSchemeKt.class, "darkColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null) : (ColorScheme) Mangled.call(ColorSchemeKt.class, "lightColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(983374140, true, new BackupsContent(activity, 1), composer, 0), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
