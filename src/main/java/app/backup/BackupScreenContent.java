package app.backup;

import android.content.Context;
import android.net.Uri;

import C3.CoroutineScope;
import d3.Unit;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

/**
 * Builds a semantics-tagged control whose action is a BackupStartAction over the given states,
 * context, uri and onSave.
 */
public final class BackupScreenContent implements Function2 {
    public final U.Y_2 busyState;
    public final U.Y_2 dismissedState;
    public final Context context;
    public final Function1 onSave;
    public final U.Y_2 pendingState;
    public final CoroutineScope scope;
    public final U.Y_2 textState;
    public final Uri uri;

    public BackupScreenContent(CoroutineScope coroutineScope, U.Y_2 mutableState, U.Y_2 mutableState2, U.Y_2 mutableState3, U.Y_2 mutableState4, Context context, Uri uri, Function1 function1) {
        this.scope = coroutineScope;
        this.dismissedState = mutableState;
        this.textState = mutableState2;
        this.pendingState = mutableState3;
        this.busyState = mutableState4;
        this.context = context;
        this.uri = uri;
        this.onSave = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((U.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(U.o_2 composer, int i) {
        // When the low two bits of i equal 2 and composer.C() returns true, the body is skipped
        // and only composer.S() runs. Any other combination rebuilds everything below.
        if ((i & 3) != 2 || !composer.C()) {
            // the button is enabled once a name is entered and the dialog is not dismissed
            boolean z = ((String) this.textState.getValue()).length() > 0 && !((Boolean) this.dismissedState.getValue());
            g0.o_2 modifierCompanion = g0.o_2.b;
            composer.Y(1302681838);
            Object objRememberedValue = composer.M();
            if (objRememberedValue == U.k.a) {
                // SemanticsDispatcher(3) is created only when composer.M() returns U.k.a, then
                // stored with j0, so later passes reuse that instance.
                objRememberedValue = new SemanticsDispatcher(3);
                composer.j0(objRememberedValue);
            }
            composer.p(false);
            g0.r_2 modifierSemantics = N0.k.a(modifierCompanion, false, (Function1) objRememberedValue);
            U.Y_2 mutableState = this.dismissedState;
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            Uri uri = this.uri;
            U.Y_2 mutableState2 = this.textState;
            U.Y_2 mutableState3 = this.pendingState;
            U.Y_2 mutableState4 = this.busyState;
            Function1 function1 = this.onSave;
            composer.Y(1302665980);
            // pendingState and busyState are not part of this check. The stored action keeps the
            // holders it was built with until one of the listed inputs changes.
            boolean z2 = ((((composer.g(mutableState) | composer.i(coroutineScope)) | composer.i(context)) | composer.i(uri)) | composer.g(mutableState2)) | composer.g(function1);
            Object objRememberedValue2 = composer.M();
            if (z2 || objRememberedValue2 == U.k.a) {
                BackupStartAction backupStartAction = new BackupStartAction(coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, context, uri, function1);
                composer.j0(backupStartAction);
                objRememberedValue2 = backupStartAction;
            }
            composer.p(false);
            // z from the check above goes in the third position, alongside the remembered action
            // and the tagged modifier.
            R.t1_2.g((Function0) objRememberedValue2, modifierSemantics, z, null, null, null, null, null, null, PasswordLambdas.lambdaKey1, composer, 805306368, 504);
            return;
        }
        composer.S();
    }
}
