/*
 * Composable body that draws a Material3 TopAppBar. The title is the cached
 * ComposableSingletons.lambdaNeg800678788, and the actions slot is an ActionsContent that receives
 * all six captured values. When the composer reports nothing changed and skipping is allowed,
 * nothing is drawn and the group is skipped instead.
 */
package app.mount;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.interop.Mangled;

public final class AppBarContent implements Function2 {
    /**
     * The three states and the enabled flag and two ints are only forwarded to ActionsContent, in
     * the same order as this constructor receives them.
     */
    public final MutableState firstState;
    public final boolean enabled;
    public final MutableState secondState;
    public final int firstValue;
    public final int secondValue;
    public final MutableState thirdState;

    public AppBarContent(MutableState firstState, boolean enabled, MutableState secondState, int firstValue, int secondValue,
            MutableState thirdState) {
        this.firstState = firstState;
        this.enabled = enabled;
        this.secondState = secondState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Content is emitted unless the low two bits of changed equal 2 and composer.getSkipping() returns
        // true; in that case only composer.skipToGroupEnd() runs.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // rememberComposableLambda keeps one actions lambda under key 768259367 across
            // recompositions, updating the ActionsContent it wraps each time this body runs.
            Mangled.call(AppBarKt.class, "TopAppBar-GHTll3U", ComposableSingletons.lambdaNeg800678788, null, null,
                    ComposableLambdaKt.rememberComposableLambda(768259367, true, new ActionsContent(this.firstState, this.enabled, this.secondState,
                            this.firstValue, this.secondValue, this.thirdState), composer, 0),
                    0.0F, null, null, null, composer, 3078, 246);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
