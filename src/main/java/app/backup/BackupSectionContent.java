/*
 * Content lambda that either draws one fixed piece or lays out a section row. The shared static
 * instances carry a piece number and hand it to BackupScreensKt.BackupPiece. The public
 * constructor sets piece to -1 and supplies spacing and three lists, which invoke() passes to a
 * FlowRow whose items come from a SettingsPanel. All fields are final, so one instance can be
 * reused across compositions.
 */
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

public final class BackupSectionContent implements Function2 {
   /*
    * Shared instances wrapped once into cached composable lambdas by BackupComposables and
    * PreviewLambdas. Each draws one fixed piece (see BackupDialogs): 19 is the Backups screen's
    * back arrow, 20 and 21 its tab titles. No screen shows the others, which draw nothing.
    */
   public static final BackupSectionContent section0 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section1 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section2 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section3 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section4 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section5 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section6 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section7 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section8 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section9 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section10 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section11 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section12 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section13 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section14 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section15 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section16 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section17 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section18 = new BackupSectionContent(BackupDialogs.NOTHING);
   public static final BackupSectionContent section19 = new BackupSectionContent(BackupDialogs.BACK_ICON);
   public static final BackupSectionContent section20 = new BackupSectionContent(BackupDialogs.SCHEDULES);
   public static final BackupSectionContent section21 = new BackupSectionContent(BackupDialogs.HISTORY);

   // -1 for the section row; a piece number for the shared instances above.
   public final int piece;

   /**
    * Titles handed to the SettingsPanel; null for the piece instances, which never read it.
    */
   public final List sectionTitles;

   /**
    * Spacing in dp used for both the horizontal and vertical gaps of the flow row.
    */
   public final float paddingDp;
   /**
    * Null for piece instances; the row path casts it back to ListBuilder.
    */
   public final List pageState;
   /**
    * Items handed to the SettingsPanel alongside the titles.
    */
   public final List sectionItems;

   /**
    * The parameter types guarantee that the casts in invoke() succeed, since the final fields are only
    * set here.
    */
   private BackupSectionContent(int piece) {
      this.piece = piece;
      this.paddingDp = 0f;
      this.pageState = null;
      this.sectionItems = null;
      this.sectionTitles = null;
   }

   /**
    * Section-row constructor: a piece of -1 sends invoke() to the FlowRow path.
    */
   public BackupSectionContent(float f, ListBuilder list, List list_2, ArrayList list_3) {
      this.piece = -1;
      this.paddingDp = f;
      this.pageState = list;
      this.sectionItems = list_2;
      this.sectionTitles = list_3;
   }

   /**
    * obj is the Composer and obj2 the packed change flags; always returns Unit.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      final Composer composer = (Composer) obj;
      // When the low two bits are 2 and the composer is skipping, nothing is redrawn.
      if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else if (this.piece >= 0) {
         BackupScreensKt.BackupPiece(this.piece, composer, 0);
      } else {
         Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
         final float spacing = this.paddingDp;
         // Both arrangements use the same value, so a paddingDp of 8f gives 8 dp between items in
         // a line and 8 dp between wrapped lines.
         Arrangement.HorizontalOrVertical horizontalSpacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing);
         Arrangement.HorizontalOrVertical verticalSpacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing);
         final ListBuilder filtered3 = (ListBuilder) this.pageState;
         ArrayList titles = (ArrayList) this.sectionTitles;
         List items = this.sectionItems;
         // The FlowRow content is a composable lambda remembered under a fixed key; each pass
         // supplies a new SettingsPanel over the current three lists as its body.
         FlowLayoutKt.FlowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-2009622759, true, new SettingsPanel(filtered3, items, titles, 0), composer, 0), composer, 1573296, 57);
      }
      return Unit.INSTANCE;
   }
}
