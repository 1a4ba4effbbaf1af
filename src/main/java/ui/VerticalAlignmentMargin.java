/*
 * Computes the vertical position of a menu inside the window. It keeps the menu margin pixels from
 * the top and bottom and places it by alignment. A menu too tall for that space is centred
 * instead. windowSize carries the height in its low 32 bits, and anchorBounds plays no part in the
 * result.
 */
package ui;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;

public final class VerticalAlignmentMargin implements VerticalOffsetCalculator {
   public final Alignment.Vertical alignment;
   public final int margin;

   public VerticalAlignmentMargin(Alignment.Vertical alignment, int margin) {
      this.alignment = alignment;
      this.margin = margin;
   }

   @Override
   public final int calculateOffset(IntRect anchorBounds, long windowSize, int menuContainerHeight) {
      // The window height sits in the low 32 bits of the packed size.
      int windowHeight = (int) (windowSize & 0xffffffffL);
      int marginInt = this.margin;
      // Center the menu when it does not fit between the margins.
      if (menuContainerHeight >= windowHeight - marginInt * 2) {
         return Math.round((1.0F + 0.0F) * ((windowHeight - menuContainerHeight) / 2.0F));
      } else {
         int position = this.alignment.align(menuContainerHeight, windowHeight);
         // With height 800, margin 20 and a 300-tall menu, the allowed range is 20..480, so an
         // aligned value of 500 becomes 480; this branch runs only when that range is not empty.
         return RangesKt.coerceIn(position, marginInt, windowHeight - marginInt - menuContainerHeight);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalAlignmentMargin)) {
         return false;
      } else {
         VerticalAlignmentMargin otherObj = (VerticalAlignmentMargin)other;
         Alignment.Vertical otherA = otherObj.alignment;
         if (!Intrinsics.areEqual(this.alignment, otherA)) {
            return false;
         } else {
            return this.margin == otherObj.margin;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equal alignment and margin give equal hashes, which matches equals.
      int hashCode = this.alignment.hashCode() * 31;
      return Integer.hashCode(this.margin) + hashCode;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Vertical(alignment=");
      sb.append(this.alignment);
      sb.append(", margin=");
      return StringFormatter.finish(sb, this.margin, ')');
   }
}
