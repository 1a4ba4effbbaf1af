/*
 * Ten static composable wrappers. lambdaKey5, lambdaKey8 and lambdaKey9 wrap BackupScreenActions
 * entries, and the other seven wrap BackupDialogs blocks 1 to 7 in order.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per block. Each is created once, when the class loads, and shared by every
 * caller. Keep each numeric key paired with its block.
 */
public abstract class ScheduleLambdas {
    /**
     * All ten entries pass false as the boolean argument.
     */
    public static final ComposableLambdaImpl lambdaKey1 = new ComposableLambdaImpl(1893910225, false, BackupDialogs.block1);
    public static final ComposableLambdaImpl lambdaKey2 = new ComposableLambdaImpl(769139359, false, BackupDialogs.block2);
    public static final ComposableLambdaImpl lambdaKey3 = new ComposableLambdaImpl(-956901309, false, BackupDialogs.block3);
    public static final ComposableLambdaImpl lambdaKey4 = new ComposableLambdaImpl(1684816974, false, BackupDialogs.block4);
    /**
     * From here on, field numbers and block numbers diverge: lambdaKey6 wraps block5, so a field's
     * number does not identify its block.
     */
    public static final ComposableLambdaImpl lambdaKey5 = new ComposableLambdaImpl(-500202616, false, BackupScreenActions.screenSetup);
    public static final ComposableLambdaImpl lambdaKey6 = new ComposableLambdaImpl(-1715681557, false, BackupDialogs.block5);
    public static final ComposableLambdaImpl lambdaKey7 = new ComposableLambdaImpl(1297113453, false, BackupDialogs.block6);
    public static final ComposableLambdaImpl lambdaKey8 = new ComposableLambdaImpl(1779213041, false, BackupScreenActions.screenWelcome);
    public static final ComposableLambdaImpl lambdaKey9 = new ComposableLambdaImpl(1138126898, false, BackupScreenActions.screenProgress);
    /**
     * lambdaKey10 wraps block7, the last BackupDialogs block in this class.
     */
    public static final ComposableLambdaImpl lambdaKey10 = new ComposableLambdaImpl(1957420327, false, BackupDialogs.block7);
}
