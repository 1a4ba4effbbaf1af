package app.backup;

public final class StartNewBackupAction extends s3.i_2 implements r3.a_2 {
    public final U.Y_2 firstState;
    public final U.Y_2 secondState;
    public final U.Y_2 thirdState;
    public final U.Y_2 fourthState;
    public final U.Y_2 fifthState;
    public final U.Y_2 sixthState;

    public StartNewBackupAction(U.Y_2 firstState, U.Y_2 secondState, U.Y_2 thirdState, U.Y_2 fourthState, U.Y_2 fifthState, U.Y_2 sixthState) {
        // The signature string lists six MutableState parameters, and arity 0 matches c(). Keep
        // both in step with the constructor when states are added or removed.
        super(0, s3.j_2.class, "startNew", "BackupSetupDialog$startNew(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object c() {
        // States are handed on in constructor order, so reordering them here changes which state
        // each reset slot receives.
        BackupActions.resetDialogState(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
        return d3.m_2.a;
    }
}
