package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.interop.Mangled;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.BoxScope;

import R.B_2;
import R.H0;
import kotlin.Unit;
import util.M_2;
import n0.I_2;
import n0.p_2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import t0.G_2;
import t0.e_2;
import java.util.ArrayList;

/* Content of several small buttons and badges; the variant selects which one is drawn. */
public final class DriveActionContent implements Function3 {
    public final int variant;
    public final int value;

    /**
     * Arguments are (value, variant): the first becomes the value, the second picks the variant,
     * the reverse of the field order.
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
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                // The body is skipped, and composer.skipToGroupEnd() called instead, only when bits 0 and 4 of
                // the change flags equal 16 and composer.getSkipping() returns true.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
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
                    // The count is shown as plain decimal digits with no upper cap, e.g. 120 shows
                    // as "120".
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
                    // A badge is drawn only for a positive count. Zero or a negative value leaves
                    // the box with no badge.
                    if (i > 0) {
                        // The nested instance uses variant 2, so the badge text is this same
                        // value.
                        B_2.a(null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-1479358246, true, new DriveActionContent(i, 2), composer, 0), composer, 3072);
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
                    // The storage icon is built once and then cached.
                    ImageVector icon = a.a_2.d;
                    // Only the first call builds the icon. Later calls reuse the stored instance,
                    // so changes to the path below apply only to a newly built icon.
                    if (icon == null) {
                        e_2 builder = new e_2("Filled.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = G_2.a;
                        I_2 fill = new I_2(p_2.b);
                        M_2 path = new M_2(11);
                        path.K(2.0f, 20.0f);
                        path.F(20.0f);
                        path.V(-4.0f);
                        path.H(2.0f, 16.0f);
                        path.V(4.0f);
                        path.y();
                        path.K(4.0f, 17.0f);
                        path.F(2.0f);
                        path.V(2.0f);
                        path.H(4.0f, 19.0f);
                        path.V(-2.0f);
                        path.y();
                        path.K(2.0f, 4.0f);
                        path.V(4.0f);
                        path.F(20.0f);
                        path.H(22.0f, 4.0f);
                        path.H(2.0f, 4.0f);
                        path.y();
                        path.K(6.0f, 7.0f);
                        path.H(4.0f, 7.0f);
                        path.H(4.0f, 5.0f);
                        path.F(2.0f);
                        path.V(2.0f);
                        path.y();
                        path.K(2.0f, 14.0f);
                        path.F(20.0f);
                        path.V(-4.0f);
                        path.H(2.0f, 10.0f);
                        path.V(4.0f);
                        path.y();
                        path.K(4.0f, 11.0f);
                        path.F(2.0f);
                        path.V(2.0f);
                        path.H(4.0f, 13.0f);
                        path.V(-2.0f);
                        path.y();
                        // All sub-paths recorded above, each ended by y(), are added as one path
                        // with a single fill.
                        e_2.a(builder, (ArrayList) path.l, fill);
                        icon = builder.b();
                        a.a_2.d = icon;
                    }
                    // The value is passed as the format argument of the icon's description text.
                    H0.a(icon, StringResources_androidKt.stringResource(2131689665, new Object[]{Integer.valueOf(i)}, composer, 0), null, 0L, composer, 0, 12);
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
                    // k2_2.b.
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(i, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3456, 118782);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
