/*
 * Composes a text label from one or two string resources and attaches a remembered semantics
 * setter. Compose may skip the whole body and reuse the previous output.
 */
package app.backup;

import app.text.StringFormatter;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

public final class FolderLabel implements Function2 {
    /**
     * Decides whether the second resource string is appended to the label.
     */
    public final boolean showSuffix;

    public FolderLabel(boolean z) {
        this.showSuffix = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringResource;
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the second argument equal 2 and the composer
        // reports skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The first string is resolved on every run, outside any replace group.
            String stringResource2 = StringResources_androidKt.stringResource(2131689584, composer, 0);
            // When showSuffix is false, the label is only the first resource string. When true,
            // the suffix is built from a space and the second string, inside its own replace group.
            composer.startReplaceGroup(-1766641590);
            if (this.showSuffix) {
                stringResource = StringFormatter.concat(" ", StringResources_androidKt.stringResource(2131689585, composer, 0));
            } else {
                stringResource = "";
            }
            composer.endReplaceGroup();
            String strConcat = stringResource2 + stringResource;
            Modifier modifier = Modifier.Companion;
            // This group's key differs from the suffix group's, so the remembered setter sits in
            // its own slot.
            composer.startReplaceGroup(-1766637402);
            Object next = composer.rememberedValue();
            if (next == Composer.Companion.getEmpty()) {
                // SemanticsSetter 10 is built once; later calls get it back from rememberedValue().
                next = new SemanticsSetter(10);
                composer.updateRememberedValue(next);
            }
            Function1 function1 = (Function1) next;
            composer.endReplaceGroup();
            // Text receives the joined label and a semantics modifier built around the remembered
            // setter on each run.
            Mangled.call(TextKt.class, "Text--4IGK_g", strConcat, SemanticsModifierKt.semantics(modifier, false, function1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
