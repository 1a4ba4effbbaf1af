/*
 * Draws one small Compose element chosen by a variant fixed at construction. It is paired with a
 * single integer whose role depends on that variant: a format argument, a string resource id, a
 * number shown as text, or a count that gates a badge. Compose calls invoke with the scope
 * receiver, the Composer and change flags, and every branch either composes its element or skips
 * to the end of its group. Variant 3 builds a variant-2 instance with the same integer as the
 * content of its Badge, so the badge shows that number.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.interop.Mangled;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StorageKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* Content of several small buttons and badges; the variant selects which one is drawn. */
public final class DriveActionContent implements Function3 {
    /**
     * Picks the branch taken in invoke; it is set from the constructor's second argument.
     */
    public final int variant;
    /**
     * The integer is a format argument in variants 0 and 4, a string resource id in variant 1 and
     * the default branch, the displayed number in variant 2, and the badge gate in variant 3.
     */
    public final int value;

    /**
     * Arguments come as (value, variant), the reverse of the field order, so new
     * DriveActionContent(i, 2) in variant 3 yields a variant-2 instance showing i.
     */
    public DriveActionContent(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final int i = this.value;
        // Variants 0 to 4 are listed. Any other variant takes the default branch. Variants 3 and 4
        // cast the receiver to BoxScope and the rest cast it to RowScope, so pairing a variant with the
        // wrong call site throws ClassCastException.
        switch (this.variant) {
            case 0: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Throws if the scope receiver is null; the name string only labels the error
                // message.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                // The body is skipped, and composer.skipToGroupEnd() called instead, only when bits 0 and 4 of
                // the change flags equal 16 and composer.getSkipping() returns true.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Formats string resource 2131689557 with the integer as its only format
                    // argument.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689557, new Object[]{Integer.valueOf(i)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Here the integer itself is the resource id, so it must name a valid string
                    // resource.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(i, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Badge");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Renders the integer in decimal with no resource lookup, for example 12
                    // becomes "12".
                    final String strValueOf = String.valueOf(i);
                    Mangled.call(TextKt.class, "Text--4IGK_g", strValueOf, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BadgedBox");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // A value of 0 or less draws nothing inside the box, so no badge appears.
                    if (i > 0) {
                        // The badge content is a remembered, tracked composable lambda under key
                        // -1479358246. It wraps a variant-2 instance, so the badge text is the
                        // same integer.
                        Mangled.call(BadgeKt.class, "Badge-eopBjH0", null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-1479358246, true, new DriveActionContent(i, 2), composer, 0), composer, 3072, 7);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BadgedBox");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The library's Filled.Storage icon, built on first use and cached by the library.
                    ImageVector icon = StorageKt.getStorage(Icons.Filled.INSTANCE);
                    // The icon's content description is resource 2131689665 formatted with the
                    // integer.
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, StringResources_androidKt.stringResource(2131689665, new Object[]{Integer.valueOf(i)}, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Shows the same text as variant 1 but passes different trailing options to
                    // Text.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(i, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3456, 118782);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Results come only through the Composer; every branch returns Unit.
        return Unit.INSTANCE;
    }
}
