/*
 * Composable body that draws one TextButton whose click runs a BackupStartAction. invoke(Composer,
 * int) computes the enabled flag from textState and dismissedState and adds a semantics modifier
 * built from a remembered SemanticsDispatcher. It also remembers, as the click handler, a
 * BackupStartAction built from all eight captured values. The button label comes from
 * PasswordLambdas.lambdaKey1.
 */
package app.backup;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackupScreenContent implements Function2 {
    public final MutableState busyState;
    public final MutableState dismissedState;
    public final Context context;
    public final Function1 onSave;
    public final MutableState pendingState;
    public final CoroutineScope scope;
    public final MutableState textState;
    public final Uri uri;

    /**
     * Takes the same eight values, in the same order, as BackupStartAction's constructor, which
     * this class later calls with them unchanged.
     */
    public BackupScreenContent(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, Uri uri, Function1 function1) {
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
        // Bridges the generic Function2 call to the typed overload. The second argument must be a
        // Number, and Unit is always returned.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2 and composer.getSkipping() returns true, the body is skipped
        // and only composer.skipToGroupEnd() runs. Any other combination rebuilds everything below.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // the button is enabled once a name is entered and the dialog is not dismissed
            boolean z = ((String) this.textState.getValue()).length() > 0 && !((Boolean) this.dismissedState.getValue());
            Modifier modifierCompanion = Modifier.Companion;
            // Each remembered value sits inside its own replace group with a distinct key, which
            // keeps the two cached slots apart.
            composer.startReplaceGroup(1302681838);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                // SemanticsDispatcher(3) is created only when composer.rememberedValue() returns Composer.Companion.getEmpty(), then
                // stored with updateRememberedValue, so later passes reuse that instance.
                objRememberedValue = new SemanticsDispatcher(3);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // mergeDescendants is false, so this node keeps its own semantics separate from its
            // children.
            Modifier modifierSemantics = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) objRememberedValue);
            MutableState mutableState = this.dismissedState;
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            Uri uri = this.uri;
            MutableState mutableState2 = this.textState;
            MutableState mutableState3 = this.pendingState;
            MutableState mutableState4 = this.busyState;
            Function1 function1 = this.onSave;
            composer.startReplaceGroup(1302665980);
            // The states and onSave are compared with changed, and the scope, context and uri with
            // changedInstance. pendingState and busyState are not compared, so a new object for
            // only one of them keeps the earlier action.
            boolean z2 = ((((composer.changed(mutableState) | composer.changedInstance(coroutineScope)) | composer.changedInstance(context)) | composer.changedInstance(uri)) | composer.changed(mutableState2)) | composer.changed(function1);
            Object objRememberedValue2 = composer.rememberedValue();
            // The action is rebuilt when any compared input differs, or on first composition when
            // nothing is stored yet.
            if (z2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                BackupStartAction backupStartAction = new BackupStartAction(coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, context, uri, function1);
                composer.updateRememberedValue(backupStartAction);
                objRememberedValue2 = backupStartAction;
            }
            composer.endReplaceGroup();
            // onClick is the remembered action and enabled is z. The middle parameters are null,
            // and the label is PasswordLambdas.lambdaKey1.
            ButtonKt.TextButton((Function0) objRememberedValue2, modifierSemantics, z, null, null, null, null, null, null, (Function3) PasswordLambdas.lambdaKey1, composer, 805306368, 504);
            return;
        }
        composer.skipToGroupEnd();
    }
}
