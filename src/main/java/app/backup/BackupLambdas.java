package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BackupLambdas {
    public static final ComposableLambdaImpl lambdaKey1 = new ComposableLambdaImpl(-937263609, ScreenComposables.screenWarning, false);
    public static final ComposableLambdaImpl lambdaKey2 = new ComposableLambdaImpl(1856731966, ScreenComposables.screenConfirm, false);
    public static final ComposableLambdaImpl lambdaKey3 = new ComposableLambdaImpl(1090753609, ScreenComposables.screenRestore, false);
    public static final ComposableLambdaImpl lambdaKey4 = new ComposableLambdaImpl(-1883229782, BackupDialogs.block8, false);
    public static final ComposableLambdaImpl lambdaKey5 = new ComposableLambdaImpl(1107593563, BackupDialogs.block9, false);
    public static final ComposableLambdaImpl lambdaKey6 = new ComposableLambdaImpl(538402804, ScreenComposables.screenSummary, false);
    public static final ComposableLambdaImpl lambdaKey7 = new ComposableLambdaImpl(246016979, ScreenComposables.screenHelp, false);
    public static final ComposableLambdaImpl lambdaKey8 = new ComposableLambdaImpl(797072723, BackupDialogs.block10, false);
    public static final ComposableLambdaImpl lambdaKey9 = new ComposableLambdaImpl(1227917484, ScreenComposables.screenSettings, false);
}
