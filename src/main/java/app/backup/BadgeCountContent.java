package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconKt;

import java.util.ArrayList;
import java.util.List;

public final class BadgeCountContent implements Function3 {

   public final List items;

   public final int kind;

   public BadgeCountContent(int i, List list) {
      this.kind = i;
      this.items = list;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      Unit unit = Unit.INSTANCE;
      List list = this.items;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj2;
            int iIntValue = ((Number) obj3).intValue();
            // These lambdas test a 17 mask against 16, not a 3 mask against 2, before skipping to
            // S().
            if ((iIntValue & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Shows the raw size, e.g. a list of 3 items gives "3".
               Mangled.call(TextKt.class, "Text--4IGK_g", String.valueOf(list.size()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) obj2;
            int iIntValue = ((Number) obj3).intValue();
            if ((iIntValue & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else if (!list.isEmpty()) {
               R.B_2.a(null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(427692067, true, new BadgeCountContent(0, list), composer, 0), composer, 3072);
            }
            return unit;
         }
         case 2: {
            Composer composer2 = (Composer) obj2;
            int iIntValue2 = ((Number) obj3).intValue();
            if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
               composer2.skipToGroupEnd();
            } else {
               // The count is formatted into the text passed along with the icon.
               String formattedString = StringResources_androidKt.stringResource(2131689655, new Object[]{Integer.valueOf(list.size())}, composer2, 0);

               // The notifications icon is built once and cached
               ImageVector icon = u3.a_2.c;
               // u3.a_2.c holds the icon for the whole process once built. Edits to the path below
               // only take effect before the first build.
               if (icon == null) {
                  t0.e_2 builder = new t0.e_2(
                          "Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                          0, false, 96);
                  int defaultFill = t0.G_2.a;
                  n0.I_2 fill = new n0.I_2(n0.p_2.b);
                  util.M_2 path = new util.M_2(11);
                  path.K(12.0F, 22.0F);
                  path.A(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.F(-4.0F);
                  path.A(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                  path.y();
                  path.K(18.0F, 16.0F);
                  path.V(-5.0F);
                  path.A(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                  path.H(13.5F, 4.0F);
                  path.A(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                  path.P(-1.5F, 0.67F, -1.5F, 1.5F);
                  path.V(0.68F);
                  path.z(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                  path.V(5.0F);
                  path.I(-2.0F, 2.0F);
                  path.V(1.0F);
                  path.F(16.0F);
                  path.V(-1.0F);
                  path.I(-2.0F, -2.0F);
                  path.y();
                  t0.e_2.a(builder, (ArrayList) path.l, fill);
                  icon = builder.b();
                  u3.a_2.c = icon;
               }

               Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, formattedString, null, 0L, composer2, 0, 12);
            }
            return unit;
         }
         default: {
            Composer composer3 = (Composer) obj2;
            int iIntValue3 = ((Number) obj3).intValue();
            if ((iIntValue3 & 17) == 16 && composer3.getSkipping()) {
               composer3.skipToGroupEnd();
            } else {
               Modifier modifierChainH = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", Modifier.Companion, 8f);
               composer3.startReplaceGroup(-1690359237);
               // The content is rebuilt when i(list) reports a change, so it never shows an
               // earlier list.
               boolean changed = composer3.changedInstance(list);
               Object objRememberedValue = composer3.rememberedValue();
               if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                  objRememberedValue = new ListItemsContent(1, list);
                  composer3.updateRememberedValue(objRememberedValue);
               }
               Function1 content = (Function1) objRememberedValue;
               composer3.endReplaceGroup();
               d2.u_2.o(modifierChainH, null, null, false, null, null, null, false, null, content, composer3, 6, 510);
            }
            return unit;
         }
      }
   }
}
