/*
 * Three-argument composable content over a list, chosen by kind. Kind 0 shows the list's size as
 * text, and kind 1 wraps that text in a badge only when the list is non-empty. Kind 2 shows a
 * notifications icon whose description includes the size, and other kinds show a padded lazy
 * column built from the list. Kind 1 builds a kind 0 instance for its badge content.
 */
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
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.foundation.lazy.LazyDslKt;

import java.util.List;

public final class BadgeCountContent implements Function3 {

   /**
    * List whose size or contents are shown; the constructor stores the reference it is given.
    */
   public final List items;

   public final int kind;

   public BadgeCountContent(int i, List list) {
      this.kind = i;
      this.items = list;
   }

   /**
    * obj is the receiver scope, which no kind reads; obj2 is the Composer and obj3 the packed
    * change flags.
    */
   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      Unit unit = Unit.INSTANCE;
      List list = this.items;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj2;
            int iIntValue = ((Number) obj3).intValue();
            // These lambdas test a 17 mask against 16, not a 3 mask against 2, before skipping to
            // skipToGroupEnd().
            if ((iIntValue & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The size as decimal text; for example, three items show 3.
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
               // The badge body is a remembered composable lambda over a new kind 0 instance on
               // the same list.
               Mangled.call(BadgeKt.class, "Badge-eopBjH0", null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(427692067, true, new BadgeCountContent(0, list), composer, 0), composer, 3072, 7);
            }
            return unit;
         }
         case 2: {
            Composer composer2 = (Composer) obj2;
            int iIntValue2 = ((Number) obj3).intValue();
            if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
               composer2.skipToGroupEnd();
            } else {
               // The size is the one format argument, so the icon's content description states the
               // count for accessibility services.
               String formattedString = StringResources_androidKt.stringResource(2131689655, new Object[]{Integer.valueOf(list.size())}, composer2, 0);

               // The library's Filled.Notifications icon, built on first use and cached by the library.
               ImageVector icon = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);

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
               // 8 dp of padding on every side of the column.
               Modifier modifierChainH = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", Modifier.Companion, 8f);
               composer3.startReplaceGroup(-1690359237);
               // The content is rebuilt when changedInstance(list) reports a change, so it never shows an
               // earlier list.
               boolean changed = composer3.changedInstance(list);
               Object objRememberedValue = composer3.rememberedValue();
               if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                  objRememberedValue = new TabLayoutBlock(1, list);
                  composer3.updateRememberedValue(objRememberedValue);
               }
               Function1 content = (Function1) objRememberedValue;
               composer3.endReplaceGroup();
               // Lazy column whose item definitions come from the remembered TabLayoutBlock over
               // the list.
               LazyDslKt.LazyColumn(modifierChainH, null, null, false, null, null, null, false, null, content, composer3, 6, 510);
            }
            return unit;
         }
      }
   }
}
