package app.mount;

import androidx.compose.foundation.layout.FillElement;

import app.backup.StorageTab;
import app.backup.TabDialogs;

/**
 * Composable slider body that forwards its value, bounds, step count and colours to
 * TabDialogs.TabRow.
 */
public final class SliderContent implements r3.f_2 {
    public final StorageTab valueState;
    public final U.Y_2 valueHolder;
    public final int minimum;
    public final int steps;
    public final U.Y_2 onFinished;
    public final r3.g colors;
    public final boolean disabled;

    public SliderContent(boolean disabled, StorageTab valueState, U.Y_2 valueHolder, int minimum, int steps, U.Y_2 onFinished, c0.f_2 colors) {
        this.disabled = disabled;
        this.valueState = valueState;
        this.valueHolder = valueHolder;
        this.minimum = minimum;
        this.steps = steps;
        this.onFinished = onFinished;
        this.colors = colors;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            // TabRow takes an enabled flag, so the stored disabled flag is inverted here.
            boolean z = !this.disabled;
            U.Y_2 mutableState = this.valueHolder;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            StorageTab storageTab = this.valueState;
            composer.Y(-108823300);
            // The setter is rebuilt only when a different valueHolder arrives or the slot is
            // empty. That keeps one instance across recompositions.
            boolean changed = composer.g(mutableState);
            Object remembered = composer.M();
            U.T_2 empty = U.k.a;
            if (changed || remembered == empty) {
                remembered = new StateSetter(mutableState, 2);
                composer.j0(remembered);
            }
            r3.d_2 function1 = (r3.d_2) remembered;
            composer.p(false);

            composer.Y(-108818048);
            U.Y_2 mutableState2 = this.onFinished;
            // The finish callback follows the same rule, keyed on onFinished.
            boolean changed2 = composer.g(mutableState2);
            Object remembered2 = composer.M();
            if (changed2 || remembered2 == empty) {
                remembered2 = new FlagCallback(mutableState2, 0);
                composer.j0(remembered2);
            }
            r3.a_2 provider2 = (r3.a_2) remembered2;
            composer.p(false);

            // The constructor accepts only c0.f_2 for colors, so this cast always holds.
            c0.f_2 colorsLambda = (c0.f_2) this.colors;
            TabDialogs.TabRow(storageTab, function1, this.minimum, this.steps, provider2, fillElement, z, colorsLambda, composer, 12779520);

        }
        return d3.m_2.a;
    }
}
