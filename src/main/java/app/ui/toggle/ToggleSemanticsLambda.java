/*
 * Singleton semantics block that marks a node as a selectable group and returns Unit.
 */
package app.ui.toggle;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsProperties;
import kotlin.jvm.internal.Lambda;

public final class ToggleSemanticsLambda extends Lambda implements Function1 {
    /**
     * Arity 1 matches the single semantics receiver argument taken by invoke.
     */
    public static final ToggleSemanticsLambda INSTANCE = new ToggleSemanticsLambda(1);

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        semanticsPropertyReceiver.set(SemanticsProperties.INSTANCE.getSelectableGroup(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ToggleSemanticsLambda(int i) {
        super(i);
    }
}
