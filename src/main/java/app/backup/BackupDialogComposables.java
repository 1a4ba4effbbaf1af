/*
 * Builds two composable lambdas once when the class loads: one wraps the screen fallback action
 * and the other the dialog body, so every caller shares the same instances.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BackupDialogComposables {
    public static final ComposableLambdaImpl fallbackLambda;
    public static final ComposableLambdaImpl dialogLambda;

    static {
        BackupScreenActions screenFallback = BackupScreenActions.screenFallback;
        fallbackLambda = new ComposableLambdaImpl(-1061560067, false, screenFallback);
        BackupDialogs backupDialogs = BackupDialogs.dialogBody;
        dialogLambda = new ComposableLambdaImpl(-1354420807, false, backupDialogs);
    }
}
