/*
 * Builds one shared composable lambda when the class loads, wrapping the screen footer action so
 * callers reuse the same instance.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BackupComposables2 {
    public static final ComposableLambdaImpl footerLambda;

    static {
        BackupScreenActions screenFooter = BackupScreenActions.screenFooter;
        footerLambda = new ComposableLambdaImpl(2064329830, false, screenFooter);
    }
}
