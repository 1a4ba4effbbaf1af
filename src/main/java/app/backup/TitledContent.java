/*
 * Compose content lambda that shows one Material3 Text whose string is titleProvider applied to
 * argument. Both kinds render the same way; kind only picks which switch branch runs. The text
 * call goes through Mangled.call on TextKt by method name, passing the title and composer with
 * nulls and zeros for every other parameter.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

public final class TitledContent implements Function2 {
    /**
     * Called on every composition that is not skipped; its result must be a String or the cast in
     * invoke fails.
     */
    public final Function1 titleProvider;
    public final Object argument;
    public final int kind;

    public TitledContent(int i, Object argument, Function1 titleProvider) {
        this.kind = i;
        this.titleProvider = titleProvider;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of changedArg equal 2 and composer.getSkipping() is true,
                // composer.skipToGroupEnd() runs instead of drawing the text.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Mangled.call(TextKt.class, "Text--4IGK_g", (String) this.titleProvider.invoke(this.argument), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as kind 0: nothing is drawn when Compose reports no change and
                // allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Mangled.call(TextKt.class, "Text--4IGK_g", (String) this.titleProvider.invoke(this.argument), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
