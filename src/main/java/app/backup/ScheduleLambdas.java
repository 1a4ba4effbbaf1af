package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per block. Each is created once, when the class loads, and shared by every
 * caller. Keep each numeric key paired with its block.
 */
public abstract class ScheduleLambdas {
    public static final ComposableLambdaImpl lambdaKey1 = new ComposableLambdaImpl(1893910225, BackupDialogs.block1, false);
    public static final ComposableLambdaImpl lambdaKey2 = new ComposableLambdaImpl(769139359, BackupDialogs.block2, false);
    public static final ComposableLambdaImpl lambdaKey3 = new ComposableLambdaImpl(-956901309, BackupDialogs.block3, false);
    public static final ComposableLambdaImpl lambdaKey4 = new ComposableLambdaImpl(1684816974, BackupDialogs.block4, false);
    public static final ComposableLambdaImpl lambdaKey5 = new ComposableLambdaImpl(-500202616, ScreenComposables.screenSetup, false);
    public static final ComposableLambdaImpl lambdaKey6 = new ComposableLambdaImpl(-1715681557, BackupDialogs.block5, false);
    public static final ComposableLambdaImpl lambdaKey7 = new ComposableLambdaImpl(1297113453, BackupDialogs.block6, false);
    public static final ComposableLambdaImpl lambdaKey8 = new ComposableLambdaImpl(1779213041, ScreenComposables.screenWelcome, false);
    public static final ComposableLambdaImpl lambdaKey9 = new ComposableLambdaImpl(1138126898, ScreenComposables.screenProgress, false);
    public static final ComposableLambdaImpl lambdaKey10 = new ComposableLambdaImpl(1957420327, BackupDialogs.block7, false);
}
