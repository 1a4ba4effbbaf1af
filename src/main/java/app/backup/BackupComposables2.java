package app.backup;

public abstract class BackupComposables2 {
    public static final c0.f_2 footerLambda;

    static {
        BackupScreenActions screenFooter = BackupScreenActions.screenFooter;
        // The lambda is built once when the class loads and is shared by every use.
        footerLambda = new c0.f_2(2064329830, screenFooter, false);
    }
}
