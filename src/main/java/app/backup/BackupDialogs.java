package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * Fixed pieces of content (labels and icons) of the backup screens' buttons, fields and tabs,
 * kept as shared instances and wrapped once into cached composable lambdas by the holder classes
 * (BackupComposables, BackupLambdas, ScheduleLambdas, PasswordLambdas, PreviewLambdas,
 * ComposeLambdas, BackupDialogComposables). Each instance draws one piece, by number, through
 * BackupScreensKt.BackupPiece; as a Function3 it is the content of a Button or TextButton (its
 * RowScope is not needed). Instances whose content no screen shows draw nothing (piece 0).
 */
public final class BackupDialogs implements Function2, Function3, FunctionBase {
    public static final int NOTHING = 0;
    public static final int OK = 1;
    public static final int CLOSE = 2;
    public static final int CANCEL = 3;
    public static final int BROWSE = 4;
    public static final int MORE_ICON = 5;
    public static final int BACK_ICON = 6;
    public static final int SCHEDULES = 7;
    public static final int HISTORY = 8;
    public static final int SWAP_ICON = 9;
    public static final int FOLDER_NAME = 10;
    public static final int FOLDER_OPTIONAL = 11;
    public static final int NEW_BACKUP = 12;
    public static final int TYPE_COPY = 13;
    public static final int TYPE_INCREMENTAL = 14;
    public static final int INFO_ICON = 15;
    public static final int CHECK = 16;
    public static final int ENTER_PASSWORD = 17;
    public static final int PICK_FOLDER = 18;
    public static final int LIST_EMPTY = 19;
    public static final int CLOSE_ICON = 20;
    public static final int STOP = 21;
    public static final int FORMAT = 22;
    public static final int CREATE_BACKUP = 23;
    public static final int SAVE = 24;
    public static final int ERASE_LABEL = 25;
    public static final int CREATE_KEYFILE = 26;
    public static final int CLEAR_ICON = 27;
    public static final int PIM = 28;
    public static final int PIM_CONFIRM = 29;
    public static final int ENCRYPT = 30;
    public static final int RUN_NOW = 31;
    public static final int SELECT_ALL = 32;
    public static final int SELECT_NONE = 33;

    // Dialog pieces wrapped by BackupComposables, PreviewLambdas and BackupDialogComposables; no
    // screen shows them.
    public static final BackupDialogs dialog0 = new BackupDialogs(NOTHING);
    public static final BackupDialogs dialog1 = new BackupDialogs(NOTHING);
    public static final BackupDialogs dialog2 = new BackupDialogs(NOTHING);
    public static final BackupDialogs dialog3 = new BackupDialogs(NOTHING);
    public static final BackupDialogs dialog4 = new BackupDialogs(NOTHING);
    public static final BackupDialogs dialogBody = new BackupDialogs(NOTHING);
    // Button labels wrapped by ScheduleLambdas, BackupLambdas and PasswordLambdas.
    public static final BackupDialogs block1 = new BackupDialogs(NOTHING);
    public static final BackupDialogs block2 = new BackupDialogs(NOTHING);
    public static final BackupDialogs block3 = new BackupDialogs(NOTHING);
    public static final BackupDialogs block4 = new BackupDialogs(CANCEL);
    public static final BackupDialogs block5 = new BackupDialogs(OK);
    public static final BackupDialogs block6 = new BackupDialogs(OK);
    public static final BackupDialogs block7 = new BackupDialogs(NOTHING);
    public static final BackupDialogs block8 = new BackupDialogs(NOTHING);
    public static final BackupDialogs block9 = new BackupDialogs(OK);
    public static final BackupDialogs block10 = new BackupDialogs(OK);
    public static final BackupDialogs block11 = new BackupDialogs(BROWSE);
    public static final BackupDialogs block12 = new BackupDialogs(CLOSE);
    // Slot bodies wrapped by ComposeLambdas.
    public static final BackupDialogs slot2Body = new BackupDialogs(NOTHING);
    public static final BackupDialogs slot4Body = new BackupDialogs(CLOSE);
    public static final BackupDialogs slot9Body = new BackupDialogs(NOTHING);
    public static final BackupDialogs slot10Body = new BackupDialogs(NOTHING);
    public static final BackupDialogs slot14Body = new BackupDialogs(NOTHING);
    public static final BackupDialogs slot15Body = new BackupDialogs(NOTHING);

    public final int piece;

    public BackupDialogs(int piece) {
        this.piece = piece;
    }

    /**
     * The arity a composable lambda wrapping this piece checks before it calls it: 3 for the
     * pieces drawn as a button's (or a grid item's) content, 2 for the others (icons, titles,
     * field labels, chips, tabs).
     */
    @Override
    public final int getArity() {
        switch (this.piece) {
            case OK:
            case CLOSE:
            case CANCEL:
            case BROWSE:
            case SWAP_ICON:
            case NEW_BACKUP:
            case CHECK:
            case ENTER_PASSWORD:
            case PICK_FOLDER:
            case LIST_EMPTY:
            case STOP:
            case FORMAT:
            case CREATE_BACKUP:
            case SAVE:
            case CREATE_KEYFILE:
            case ENCRYPT:
            case RUN_NOW:
            case SELECT_ALL:
            case SELECT_NONE:
                return 3;
            default:
                return 2;
        }
    }

    /** As composable content without a scope: (composer, changed). */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        draw(composer, (((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping());
        return Unit.INSTANCE;
    }

    /** As the content of a button: (scope, composer, changed); the scope is not used. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        draw(composer, (((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping());
        return Unit.INSTANCE;
    }

    private void draw(Composer composer, boolean skip) {
        if (skip) {
            composer.skipToGroupEnd();
        } else {
            BackupScreensKt.BackupPiece(this.piece, composer, 0);
        }
    }
}
