package app.mount;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material.icons.filled.KeyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.interop.Mangled;
import app.midefen.otgmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared button contents and icons of the mount and backup dialogs: button labels (drawn in the
 * button's row scope) and icon-button icons. Each field is one composable lambda built once.
 */
public final class ComposeLambdas implements Function2 {
    /** Label of the "backups_enable_cancel" button. */
    public static final ComposableLambdaImpl actionIcon = label(-1062414745, R.string.cancel);
    /** Label of the "settings_dialog_close" button. */
    public static final ComposableLambdaImpl flagActionIcon = label(1406255162, R.string.close);
    /** Label of the "backups_enable_confirm" button. */
    public static final ComposableLambdaImpl cachedLambdaS = label(-1895341560, R.string.backups_enable);
    /** Label of the full-width "scan_button". */
    public static final ComposableLambdaImpl cachedLambdaY = label(1580062371, R.string.scan_for_drives);
    /** Label of the button under the auto-mount switch that forgets every saved password. */
    public static final ComposableLambdaImpl cachedLambdaUpperL = label(-262153215, R.string.auto_mount_clear_all);
    /** Label of the feedback button in the log header. */
    public static final ComposableLambdaImpl cachedLambdaZ = label(1231466980, R.string.feedback_title);
    /** Clear icon of the log header. */
    public static final ComposableLambdaImpl cachedLambdaUpperA = icon(-1418520633, 0, R.string.log_clear);
    /** Copy icon of the log header. */
    public static final ComposableLambdaImpl cachedLambdaB = icon(1949418728, 1, R.string.log_copy);
    /** Icon of the "password_manager_fill" button beside the password field. */
    public static final ComposableLambdaImpl cachedLambdaUpperE = icon(-733905063, 2, R.string.password_manager_fill);

    /** Label of the PIM field of the unlock form. */
    public static final ComposableLambdaImpl pimLabel = text(-2128645377, R.string.unlock_pim);
    /** Title and text of the prompt that offers to show the hidden backups again. */
    public static final ComposableLambdaImpl hiddenPromptTitle = text(1702870129, R.string.hidden_prompt_title);
    public static final ComposableLambdaImpl hiddenPromptText = text(-1117395342, R.string.hidden_prompt_text);
    /** Icon of the button that clears the chosen keyfiles. */
    public static final ComposableLambdaImpl clearKeyfilesContent = icon(1335046511, 0, R.string.clear_keyfiles);

    /** -1 draws the text textRes; 0 to 2 draw an icon (close, done, key) described by textRes. */
    public final int iconKind;
    public final int textRes;

    public ComposeLambdas(int iconKind, int textRes) {
        this.iconKind = iconKind;
        this.textRes = textRes;
    }

    private static ComposableLambdaImpl text(int key, int textRes) {
        return new ComposableLambdaImpl(key, false, new ComposeLambdas(-1, textRes));
    }

    /**
     * A button's label, drawn in the button's row scope. It is a class of its own: an object that
     * is both a Function2 and a Function3 counts as a Function2 when Compose casts it.
     */
    private static ComposableLambdaImpl label(int key, int textRes) {
        return new ComposableLambdaImpl(key, false, new RowContent(new ComposeLambdas(-1, textRes)));
    }

    private static ComposableLambdaImpl icon(int key, int iconKind, int descriptionRes) {
        return new ComposableLambdaImpl(key, false, new ComposeLambdas(iconKind, descriptionRes));
    }


    /** As an icon button's content. */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            draw(composer);
        }
        return Unit.INSTANCE;
    }

    private void draw(Composer composer) {
        String text = StringResources_androidKt.stringResource(this.textRes, composer, 0);
        if (this.iconKind < 0) {
            Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
            return;
        }
        ImageVector vector;
        switch (this.iconKind) {
            case 0:
                vector = CloseKt.getClose(Icons.Filled.INSTANCE);
                break;
            case 1:
                vector = DoneKt.getDone(Icons.Filled.INSTANCE);
                break;
            default:
                vector = KeyKt.getKey(Icons.Filled.INSTANCE);
                break;
        }
        Mangled.call(IconKt.class, "Icon-ww6aTOc", vector, text, null, 0L, composer, 0, 12);
    }

    /** As a button's content: the row scope is not needed. */
    private static final class RowContent implements Function3 {
        private final ComposeLambdas content;

        RowContent(ComposeLambdas content) {
            this.content = content;
        }

        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                this.content.draw(composer);
            }
            return Unit.INSTANCE;
        }
    }
}
