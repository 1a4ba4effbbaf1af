package app.backup;

public abstract class PasswordLambdas {
    public static final c0.f_2 lambdaKey1 = new c0.f_2(1693029570, BackupDialogs.block11, false);
    public static final c0.f_2 lambdaKey2 = new c0.f_2(285303620, BackupDialogs.block12, false);
    public static final c0.f_2 lambdaKey3 = new c0.f_2(-824773623, ScreenComposables.screenDialog, false);
}
