/*
 * Composes a tab row by handing a StorageTab, two ints and two remembered callbacks to
 * TabDialogs.TabRow inside a full-size modifier. The first callback is a StateSetter over
 * valueHolder, passed as TabRow's Function1. The second is a FlagCallback over onFinished, passed
 * as its Function0. Each callback is rebuilt only when the MutableState it wraps is a different
 * object from the last composition or its slot is still empty. When the composer may skip, nothing
 * is composed and Unit is returned.
 */
package app.mount;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.backup.StorageTab;
import app.backup.TabDialogs;

public final class SliderContent implements Function2 {
    public final StorageTab valueState;
    public final MutableState valueHolder;
    public final int minimum;
    public final int steps;
    public final MutableState onFinished;
    public final Function3 colors;
    public final boolean disabled;

    public SliderContent(boolean disabled, StorageTab valueState, MutableState valueHolder, int minimum, int steps, MutableState onFinished, ComposableLambdaImpl colors) {
        this.disabled = disabled;
        this.valueState = valueState;
        this.valueHolder = valueHolder;
        this.minimum = minimum;
        this.steps = steps;
        this.onFinished = onFinished;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // TabRow receives the inverse flag, so disabled true passes false.
            boolean z = !this.disabled;
            MutableState mutableState = this.valueHolder;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            StorageTab storageTab = this.valueState;
            composer.startReplaceGroup(-108823300);
            // changed compares the state object itself with the one stored at the last
            // composition, not the value it holds, so a new value in the same MutableState keeps
            // the setter.
            boolean changed = composer.changed(mutableState);
            Object remembered = composer.rememberedValue();
            // The empty marker is fetched once and reused for both remember checks.
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new StateSetter(mutableState, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-108818048);
            MutableState mutableState2 = this.onFinished;
            boolean changed2 = composer.changed(mutableState2);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new FlagCallback(mutableState2, 0);
                composer.updateRememberedValue(remembered2);
            }
            Function0 provider2 = (Function0) remembered2;
            composer.endReplaceGroup();

            // The constructor accepts only ComposableLambdaImpl for colors, so this cast always holds.
            ComposableLambdaImpl colorsLambda = (ComposableLambdaImpl) this.colors;
            // minimum and steps pass through unchanged, and colors is given to TabRow as the
            // colour lambda.
            TabDialogs.TabRow(storageTab, function1, this.minimum, this.steps, provider2, fillElement, z, colorsLambda, composer, 12779520);

        }
        return Unit.INSTANCE;
    }
}
