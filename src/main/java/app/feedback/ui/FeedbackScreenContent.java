/*
 * Renders the feedback screen in Compose through one Function2 class that acts as six content
 * lambdas, chosen by contentId, each holding the same activity. The default case reads the saved
 * theme mode, launches ThemeApplyAction when the dark flag changes, and wraps case 5 in
 * MaterialTheme. Case 5 is a full-size Surface holding case 4, which calls
 * activity.FeedbackScreen. Case 3 is a top app bar whose title is case 0 and whose navigation icon
 * is case 2, an IconButton drawing case 1, a cached back-arrow vector. Nested content comes from
 * new instances built with other ids.
 */
package app.feedback.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import app.fs.cache.LoaderTask;

import app.compat.AppUtils;

import java.util.ArrayList;

public final class FeedbackScreenContent implements Function2 {
    // Cache of the inlined Icons.Filled.ArrowBack getter (the library keeps its own copy private).
    public static ImageVector arrowBackIcon;

    // Selects which part of the feedback screen this lambda renders.
    public final int contentId;
    /**
     * Passed unchanged to every nested instance, so all cases on one screen share the same
     * activity.
     */
    public final FeedbackActivity activity;

    public FeedbackScreenContent(FeedbackActivity activity, int contentId) {
        this.contentId = contentId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input, Object changedBits) {
        // Sentinel that rememberedValue returns when nothing has been stored yet at the current
        // slot. Cases 2 and the default compare against it to build their remembered value on
        // first composition.
        Object empty = Composer.Companion.getEmpty();
        // Starts true and is changed only by the default case. A saved mode of "DARK" therefore
        // leaves it true without any further check.
        boolean dark = true;
        Unit unit = Unit.INSTANCE;
        FeedbackActivity activity = this.activity;
        switch (contentId) {
            case 0:
                {
                    Composer composer = (Composer) input;
                    // When the low two bits of changedBits equal 2 and composer.getSkipping() holds, only
                    // composer.skipToGroupEnd() runs and nothing is emitted; every case repeats this check.
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object[] formatArgs = new Object[0];
                        int i = FeedbackActivity.STATE_INDEX;
                        activity.getClass();
                        // Title text: the string comes from a resource looked up through the
                        // activity with no format arguments, and every other Text parameter is
                        // left at its default.
                        Mangled.call(TextKt.class, "Text--4IGK_g", FeedbackActivity.stringResource(2131689760, formatArgs, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector wideIcon = arrowBackIcon;
                        // The arrow vector is built only on first use and kept in arrowBackIcon, so later
                        // calls reuse that instance.
                        if (wideIcon == null) {
                            // Builder for a vector named "Filled.ArrowBack" with a 24 by 24
                            // default size and a 24 by 24 viewport, so the path coordinates below
                            // are in that 0 to 24 grid.
                            ImageVector.Builder builder = (ImageVector.Builder) Mangled.construct(ImageVector.Builder.class, new Class<?>[]{String.class, float.class, float.class, float.class, float.class, long.class, int.class, boolean.class, int.class, DefaultConstructorMarker.class}, "Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
                            int fillType = VectorKt.getDefaultFillType();
                            // The fill is a solid black brush. Icon applies its own tint when it
                            // draws, so this colour is only the vector's base fill.
                            SolidColor brush = (SolidColor) Mangled.construct(SolidColor.class, new Class<?>[]{long.class, DefaultConstructorMarker.class}, (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getBlack-0d7_KjU"), null);
                            PathBuilder blobStorage = new PathBuilder();
                            // Traces the arrow outline. It starts at (20,11) and runs left to x
                            // 7.83, then relative (5.59,-5.59) reaches (13.42,5.41). It goes to
                            // (12,4), then relative (-8,8) reaches the tip at (4,12) and (8,8)
                            // reaches (12,20). Relative (1.41,-1.41) reaches (13.41,18.59), then
                            // it runs to (7.83,13), right to x 20, and up 2 back to (20,11).
                            blobStorage.moveTo(20.0f, 11.0f);
                            blobStorage.horizontalLineTo(7.83f);
                            blobStorage.lineToRelative(5.59f, -5.59f);
                            blobStorage.lineTo(12.0f, 4.0f);
                            blobStorage.lineToRelative(-8.0f, 8.0f);
                            blobStorage.lineToRelative(8.0f, 8.0f);
                            blobStorage.lineToRelative(1.41f, -1.41f);
                            blobStorage.lineTo(7.83f, 13.0f);
                            blobStorage.horizontalLineTo(20.0f);
                            blobStorage.verticalLineToRelative(-2.0f);
                            blobStorage.close();
                            // Adds the outline as one path filled black at full opacity with no
                            // stroke. The default fill type and an empty path name are used.
                            Mangled.callOn(ImageVector.Builder.class, builder, "addPath-oIyEayM", (ArrayList) blobStorage.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f);
                            wideIcon = builder.build();
                            arrowBackIcon = wideIcon;
                        }
                        Object[] formatArgs = new Object[0];
                        int i = FeedbackActivity.STATE_INDEX;
                        activity.getClass();
                        // Draws the cached arrow with a content description read from a string
                        // resource, leaving modifier and tint at their defaults.
                        Mangled.call(IconKt.class, "Icon-ww6aTOc", wideIcon, FeedbackActivity.stringResource(2131689744, formatArgs, composer, 0), null, 0L, composer, 0, 12);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each startReplaceGroup call here is matched by an endReplaceGroup below; keep them paired when
                        // editing the block.
                        composer.startReplaceGroup(-1747140939);
                        // The click callback is a LoaderTask built from 13 and the activity. It is
                        // rebuilt only when the composer reports a new activity or the slot is
                        // still empty; otherwise the stored instance is reused, so IconButton gets
                        // the same callback across recompositions.
                        boolean changedActivity = composer.changed(activity);
                        Object value = composer.rememberedValue();
                        if (changedActivity || value == empty) {
                            value = new LoaderTask(13, activity);
                            composer.updateRememberedValue(value);
                        }
                        composer.endReplaceGroup();
                        // The button's content is a new case-1 instance wrapped by
                        // rememberComposableLambda under a fixed key, which keeps the lambda
                        // stable between recompositions.
                        IconButtonKt.IconButton((Function0) value, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1308802248, true, new FeedbackScreenContent(activity, 1), composer, 0), composer, 196608, 30);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Top app bar with case 0 as its title and case 2 as its navigation icon.
                        // Each is wrapped by rememberComposableLambda under its own key, and the
                        // remaining bar parameters are left at their defaults.
                        Mangled.call(AppBarKt.class, "TopAppBar-GHTll3U", ComposableLambdaKt.rememberComposableLambda(-1642103625, true, new FeedbackScreenContent(activity, 0), composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-661148811, true, new FeedbackScreenContent(activity, 2), composer, 0), null, 0.0f, null, null, null, composer, 390, 250);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        int i = FeedbackActivity.STATE_INDEX;
                        // Hands the screen body to the activity's own FeedbackScreen composable.
                        activity.FeedbackScreen(0, composer);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Full-size Surface coloured with the background of the current colour
                        // scheme read through LocalColorScheme. Because the default case wraps
                        // this in MaterialTheme, that background comes from the dark or light
                        // scheme it chose. The content is case 4.
                        Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU"), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1757524552, true, new FeedbackScreenContent(activity, 4), composer, 0), composer, 12582918, 122);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reads the saved theme mode, falling back to "SYSTEM" when no value is
                        // stored.
                        String mode = activity.getSharedPreferences("otgmaster_prefs", 0).getString("theme_mode", "SYSTEM");
                        composer.startReplaceGroup(-1490523105);
                        // "LIGHT" gives false, "DARK" keeps the initial true, and any other value,
                        // "SYSTEM" included, asks AppUtils.isDarkTheme. For example, a stored
                        // "SYSTEM" on a device in dark mode yields whatever isDarkTheme reports
                        // there.
                        if (Intrinsics.areEqual(mode, "LIGHT")) {
                            dark = false;
                        } else if (!Intrinsics.areEqual(mode, "DARK")) {
                            dark = AppUtils.isDarkTheme(composer);
                        }
                        composer.endReplaceGroup();
                        Boolean darkValue = dark;
                        composer.startReplaceGroup(-1490515977);
                        // Uses | rather than || so both changed calls run on every pass. Each call
                        // checks its own key against the stored one, so skipping the second would
                        // mismatch the slots on the next composition.
                        boolean changed = composer.changed(activity) | composer.changed(dark);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new ThemeApplyAction(activity, dark, null);
                            composer.updateRememberedValue(value);
                        }
                        Function2 action = (Function2) value;
                        composer.endReplaceGroup();
                        // Keyed on the dark flag, so the effect restarts and reapplies
                        // edge-to-edge styling each time the theme flips between dark and light.
                        EffectsKt.LaunchedEffect(darkValue, action, composer, 0);
                        // Chooses the library's default dark or light colour scheme with every
                        // colour left at its default, and renders case 5 inside that theme.
                        MaterialThemeKt.MaterialTheme(dark ? (ColorScheme) Mangled.call(ColorSchemeKt.class, "darkColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null) : (ColorScheme) Mangled.call(ColorSchemeKt.class, "lightColorScheme-C-Xl9yA$default", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15, null), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1366337091, true, new FeedbackScreenContent(activity, 5), composer, 0), composer, 3072, 6);
                    }
                    return unit;
                }
        }
    }
}
