/*
 * Lazy-list item content that looks up the string at the given index in lines and draws it with
 * the theme's bodySmall style, skipping the work when the index is unchanged.
 */
package app.backup;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.interop.Mangled;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Item of the log list (TabLayoutBlock): one log line as small text. */
public final class LogLineContent implements Function4 {
    public final List lines;

    public LogLineContent(List lines) {
        this.lines = lines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();
        // Bits 16 and 32 say whether the index changed; they are filled from composer.changed only
        // when the caller left both of them clear.
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // When the masked bits are exactly 144 (index reported unchanged, force bit 1 clear), the
        // composer may skip this item.
        if (composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            // index must be within lines, otherwise get throws.
            String line = (String) this.lines.get(index);
            // Mask 65534 lets the parameters after text default, while leaving the style given
            // here in force.
            Mangled.call(TextKt.class, "Text--4IGK_g", line, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
