package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import app.interop.Mangled;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the section content with one spacing value in both directions.
 */
public final class BackupSectionContent implements Function2 {

   public final List sectionTitles;

   public final float paddingDp;
   public final List pageState;
   public final List sectionItems;

   /**
    * The parameter types guarantee that the casts in invoke() succeed, since the final fields are only
    * set here.
    */
   public BackupSectionContent(float f, ListBuilder list, List list_2, ArrayList list_3) {
      this.paddingDp = f;
      this.pageState = list;
      this.sectionItems = list_2;
      this.sectionTitles = list_3;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      final Composer composer = (Composer) obj;
      if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
         final float spacing = this.paddingDp;
         // The same value serves both axes, so paddingDp 8 gives 8 between items horizontally and
         // vertically.
         Arrangement.HorizontalOrVertical horizontalSpacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing);
         Arrangement.HorizontalOrVertical verticalSpacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing);
         final ListBuilder filtered3 = (ListBuilder) this.pageState;
         ArrayList titles = (ArrayList) this.sectionTitles;
         List items = this.sectionItems;
         FlowLayoutKt.FlowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-2009622759, true, new SectionCardContent(filtered3, items, titles, 0), composer, 0), composer, 1573296, 57);
      }
      return Unit.INSTANCE;
   }
}
