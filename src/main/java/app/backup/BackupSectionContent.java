package app.backup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the section content with one spacing value in both directions.
 */
public final class BackupSectionContent implements r3.f_2 {

   public final List sectionTitles;

   public final float paddingDp;
   public final List pageState;
   public final List sectionItems;

   /**
    * The parameter types guarantee that the casts in l() succeed, since the final fields are only
    * set here.
    */
   public BackupSectionContent(float f, f3.b_2 list, List list_2, ArrayList list_3) {
      this.paddingDp = f;
      this.pageState = list;
      this.sectionItems = list_2;
      this.sectionTitles = list_3;
   }

   @Override
   public final Object l(Object obj, Object obj2) {
      final U.o_2 composer = (U.o_2) obj;
      if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
         composer.S();
      } else {
         B.c_2 arrangement = B.k.a;
         final float spacing = this.paddingDp;
         // The same value serves both axes, so paddingDp 8 gives 8 between items horizontally and
         // vertically.
         B.h_2 horizontalSpacing = new B.h_2(spacing);
         B.h_2 verticalSpacing = new B.h_2(spacing);
         final f3.b_2 filtered3 = (f3.b_2) this.pageState;
         ArrayList titles = (ArrayList) this.sectionTitles;
         List items = this.sectionItems;
         B.T_2.b(null, horizontalSpacing, verticalSpacing, null, 0, 0, c0.l_2.d(-2009622759,
               new SectionCardContent(filtered3, items, titles, 0), composer), composer, 1573296, 57);
      }
      return d3.m_2.a;
   }
}
