package app.backup;

public abstract class BackupDialogComposables {
    public static final c0.f_2 fallbackLambda;
    public static final c0.f_2 dialogLambda;

    static {
        BackupScreenActions screenFallback = BackupScreenActions.screenFallback;
        // Both lambdas are built once when the class loads and are shared by every use.
        fallbackLambda = new c0.f_2(-1061560067, screenFallback, false);
        BackupDialogs backupDialogs = BackupDialogs.dialogBody;
        dialogLambda = new c0.f_2(-1354420807, backupDialogs, false);
    }
}
