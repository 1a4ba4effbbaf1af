/*
 * Composable body for one text button that checks a backup password. Each pass works out whether
 * the button is enabled from the password and verified states. It attaches a semantics block that
 * is remembered once. It then remembers a click action that is rebuilt only when the scope, job,
 * context or onDone instance changes. The click action receives all seven captured values,
 * including the three MutableState holders passed in by the caller.
 */
package app.backup;

import kotlin.jvm.functions.Function3;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

import android.content.Context;

import app.backup2.BackupJob2;

public final class BackupScreen implements Function2 {
    public final CoroutineScope scope;
    public final BackupJob2 config;
    public final Context context;
    public final Function0 onDone;
    public final MutableState passwordState;
    public final MutableState verified;
    public final MutableState checkState;

    public BackupScreen(CoroutineScope scope, MutableState passwordState, MutableState verified, MutableState checkState, Context context, Function0 onDone, BackupJob2 config) {
        this.scope = scope;
        this.config = config;
        this.context = context;
        this.onDone = onDone;
        this.passwordState = passwordState;
        this.verified = verified;
        this.checkState = checkState;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        // When the low two bits equal 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs. Example: 6
        // & 3 is 2, but 7 & 3 is 3.
        if ((((Number) object1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The button is enabled only while the password is non-empty and not yet verified. For
            // example, "abc" with verified false enables it, while "" or verified true disables
            // it.
            boolean enabled = ((String) passwordState.getValue()).length() > 0 && !(Boolean) verified.getValue();
            Modifier modifier = Modifier.Companion;
            // The constant keys identify the two replace groups in the slot table, so each group
            // reads back its own remembered value on later passes.
            composer.startReplaceGroup(-57843709);
            Object properties = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The properties lambda is built only when the slot still holds Composer.Companion.getEmpty(); later passes
            // reuse the stored one.
            if (properties == empty) {
                properties = new SemanticsSetter(12);
                composer.updateRememberedValue(properties);
            }
            Function1 propertiesBlock = (Function1) properties;
            composer.endReplaceGroup();
            Modifier buttonModifier = SemanticsModifierKt.semantics(modifier, false, propertiesBlock);
            composer.startReplaceGroup(-57899315);
            // The non-short-circuit | makes every changed call run and record its argument, even
            // after an earlier one reports a change. The three MutableState fields are not part of
            // this check, so only a new scope, job, context or onDone instance rebuilds the
            // action.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(config) | composer.changedInstance(context) | composer.changed(onDone);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == empty) {
                Context context = this.context;
                Function0 onDone = this.onDone;
                CoroutineScope scope = this.scope;
                MutableState verified = this.verified;
                BackupJob2 config = this.config;
                MutableState passwordState = this.passwordState;
                MutableState checkState = this.checkState;
                onClick = new CheckPasswordAction(scope, verified, passwordState, checkState, context, onDone, config);
                composer.updateRememberedValue(onClick);
            }
            Function0 action = (Function0) onClick;
            composer.endReplaceGroup();
            // The label comes from a shared singleton lambda instead of being built here. The two
            // trailing ints are the changed and default masks Compose passes with the call.
            ButtonKt.TextButton(action, buttonModifier, enabled, null, null, null, null, null, null, (Function3) ComposableSingletons.checkButtonContent, composer, 805306368, 504);
        }
        return Unit.INSTANCE;
    }
}
