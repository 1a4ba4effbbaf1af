/*
 * Draws a fixed text or icon chosen by an int set at construction, through one invoke shared by
 * every instance. The static fields build each instance once when the class loads, so callers
 * share them instead of allocating new ones during composition. Texts and the icon are drawn
 * through Mangled.call, with the library function names passed as strings.
 */
package app.mount;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The argument-free composable lambdas of the main screen that ComposableSingletons wraps, one
 * shared instance per field there. kind picks what is drawn: the app title of the top bar, the
 * title and text of the notification prompt, and the close icon of the settings panel. The other
 * instances keep their ComposableSingletons fields but nothing reads those fields, so they draw
 * nothing.
 */
public final class ComposeKey implements Function2 {
    /**
     * A kind that matches none of the cases in invoke, UNUSED included, reaches the default
     * branch.
     */
    private static final int UNUSED = -1;
    private static final int APP_TITLE = 0;
    private static final int PROMPT_TITLE = 1;
    private static final int PROMPT_TEXT = 2;
    private static final int CLOSE_ICON = 3;

    public static final ComposeKey lambda1365210256 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda1251599761 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1840744968 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1239117534 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg2101421695 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1253367679 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg2115671840 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg194255656 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg835341799 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda2050166843 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda1665991194 = new ComposeKey(UNUSED);
    /** The title of the main screen's top app bar (AppBarContent). */
    public static final ComposeKey lambdaNeg800678788 = new ComposeKey(APP_TITLE);
    public static final ComposeKey lambdaNeg937343533 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg2066417488 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda1475626471 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda2054328976 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1415188948 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda221234146 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda544125756 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda1595743961 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1963023606 = new ComposeKey(UNUSED);
    public static final ComposeKey lambdaNeg1542952831 = new ComposeKey(UNUSED);
    public static final ComposeKey lambda324321749 = new ComposeKey(UNUSED);
    public static final ComposeKey promptTitle = new ComposeKey(PROMPT_TITLE);
    public static final ComposeKey promptText = new ComposeKey(PROMPT_TEXT);
    public static final ComposeKey closeIcon = new ComposeKey(CLOSE_ICON);

    /**
     * Fixed for the life of the instance. Because all instances are shared static finals, changing
     * what a field draws means changing the constant passed to its constructor.
     */
    public final int kind;

    public ComposeKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The group is skipped only when the flags show nothing changed and the composer allows
        // skipping. Otherwise the chosen kind draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case APP_TITLE:
                // Each text is looked up with stringResource during composition, so it follows the
                // current locale and configuration.
                text(StringResources_androidKt.stringResource(R.string.app_name, composer, 0), composer);
                break;
            case PROMPT_TITLE:
                text(StringResources_androidKt.stringResource(R.string.msg_notifications_off, composer, 0), composer);
                break;
            case PROMPT_TEXT:
                text(StringResources_androidKt.stringResource(R.string.msg_notifications_ask, composer, 0), composer);
                break;
            case CLOSE_ICON:
                // The close string becomes the icon's content description, not visible text. The
                // modifier is null and the tint is 0L.
                Mangled.call(IconKt.class, "Icon-ww6aTOc", CloseKt.getClose(Icons.Filled.INSTANCE),
                        StringResources_androidKt.stringResource(R.string.close, composer, 0), null, 0L, composer, 0, 12);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same argument list as ComposeLambdas.draw, so texts from both classes look alike.
     * Change one and the other no longer matches.
     */
    private static void text(String value, Composer composer) {
        Mangled.call(TextKt.class, "Text--4IGK_g", value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
    }
}
