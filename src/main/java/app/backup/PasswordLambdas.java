/*
 * Three shared composable lambda wrappers built at class load, each from a fixed key, false and a
 * block. BackupScreenContent uses lambdaKey1 as its button label.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PasswordLambdas {
    public static final ComposableLambdaImpl lambdaKey1 = new ComposableLambdaImpl(1693029570, false, BackupDialogs.block11);
    public static final ComposableLambdaImpl lambdaKey2 = new ComposableLambdaImpl(285303620, false, BackupDialogs.block12);
    public static final ComposableLambdaImpl lambdaKey3 = new ComposableLambdaImpl(-824773623, false, BackupScreenActions.screenDialog);
}
