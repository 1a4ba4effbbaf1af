package app.backup;

/**
 * Holds one c0.f_2 per block. Each is created once, when the class loads, and shared by every
 * caller. Keep each numeric key paired with its block.
 */
public abstract class ScheduleLambdas {
    public static final c0.f_2 lambdaKey1 = new c0.f_2(1893910225, BackupDialogs.block1, false);
    public static final c0.f_2 lambdaKey2 = new c0.f_2(769139359, BackupDialogs.block2, false);
    public static final c0.f_2 lambdaKey3 = new c0.f_2(-956901309, BackupDialogs.block3, false);
    public static final c0.f_2 lambdaKey4 = new c0.f_2(1684816974, BackupDialogs.block4, false);
    public static final c0.f_2 lambdaKey5 = new c0.f_2(-500202616, ScreenComposables.screenSetup, false);
    public static final c0.f_2 lambdaKey6 = new c0.f_2(-1715681557, BackupDialogs.block5, false);
    public static final c0.f_2 lambdaKey7 = new c0.f_2(1297113453, BackupDialogs.block6, false);
    public static final c0.f_2 lambdaKey8 = new c0.f_2(1779213041, ScreenComposables.screenWelcome, false);
    public static final c0.f_2 lambdaKey9 = new c0.f_2(1138126898, ScreenComposables.screenProgress, false);
    public static final c0.f_2 lambdaKey10 = new c0.f_2(1957420327, BackupDialogs.block7, false);
}
