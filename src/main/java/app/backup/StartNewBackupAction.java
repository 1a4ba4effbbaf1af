/*
 * Acts as a zero-argument function reference whose call resets dialog state. It holds six
 * MutableState objects from the constructor and passes them in the same order to
 * BackupActions.resetDialogState each time it is invoked, then returns Unit.INSTANCE.
 */
package app.backup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StartNewBackupAction extends FunctionReferenceImpl implements Function0 {
    /**
     * The constructor fills the six fields in order, and invoke reads them in the same order.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    public StartNewBackupAction(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState) {
        // The signature string lists six MutableState parameters, and arity 0 matches invoke(). Keep
        // both in step with the constructor when states are added or removed.
        super(0, Intrinsics.Kotlin.class, "startNew", "BackupSetupDialog$startNew(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke() {
        // Arguments are matched by position, so reordering the fields or the parameters changes
        // which state lands in each slot of resetDialogState.
        BackupActions.resetDialogState(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
        return Unit.INSTANCE;
    }
}
