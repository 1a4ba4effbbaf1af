/*
 * Creates nine composable lambda wrappers once, during class initialisation, and exposes them as
 * shared static fields. Each pairs a fixed integer key with a block. Six blocks come from
 * BackupScreenActions, and lambdaKey4, lambdaKey5 and lambdaKey8 take theirs from BackupDialogs.
 * Every field passes false as the boolean argument.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BackupLambdas {
    /**
     * A field's key must stay with its block. Reassigning one changes the key attached to that
     * content wherever the field is used.
     */
    public static final ComposableLambdaImpl lambdaKey1 = new ComposableLambdaImpl(-937263609, false, BackupScreenActions.screenWarning);
    public static final ComposableLambdaImpl lambdaKey2 = new ComposableLambdaImpl(1856731966, false, BackupScreenActions.screenConfirm);
    public static final ComposableLambdaImpl lambdaKey3 = new ComposableLambdaImpl(1090753609, false, BackupScreenActions.screenRestore);
    public static final ComposableLambdaImpl lambdaKey4 = new ComposableLambdaImpl(-1883229782, false, BackupDialogs.block8);
    public static final ComposableLambdaImpl lambdaKey5 = new ComposableLambdaImpl(1107593563, false, BackupDialogs.block9);
    public static final ComposableLambdaImpl lambdaKey6 = new ComposableLambdaImpl(538402804, false, BackupScreenActions.screenSummary);
    public static final ComposableLambdaImpl lambdaKey7 = new ComposableLambdaImpl(246016979, false, BackupScreenActions.screenHelp);
    public static final ComposableLambdaImpl lambdaKey8 = new ComposableLambdaImpl(797072723, false, BackupDialogs.block10);
    public static final ComposableLambdaImpl lambdaKey9 = new ComposableLambdaImpl(1227917484, false, BackupScreenActions.screenSettings);
}
