package app.backup;

public abstract class BackupLambdas {
    public static final c0.f_2 lambdaKey1 = new c0.f_2(-937263609, ScreenComposables.screenWarning, false);
    public static final c0.f_2 lambdaKey2 = new c0.f_2(1856731966, ScreenComposables.screenConfirm, false);
    public static final c0.f_2 lambdaKey3 = new c0.f_2(1090753609, ScreenComposables.screenRestore, false);
    public static final c0.f_2 lambdaKey4 = new c0.f_2(-1883229782, BackupDialogs.block8, false);
    public static final c0.f_2 lambdaKey5 = new c0.f_2(1107593563, BackupDialogs.block9, false);
    public static final c0.f_2 lambdaKey6 = new c0.f_2(538402804, ScreenComposables.screenSummary, false);
    public static final c0.f_2 lambdaKey7 = new c0.f_2(246016979, ScreenComposables.screenHelp, false);
    public static final c0.f_2 lambdaKey8 = new c0.f_2(797072723, BackupDialogs.block10, false);
    public static final c0.f_2 lambdaKey9 = new c0.f_2(1227917484, ScreenComposables.screenSettings, false);
}
