package app.backup;

import java.util.Arrays;

/** Shows one line of text built from a string or plural resource and {@link #messageArg}. */
public final class DialogTextContent implements r3.f_2 {
   public final int kind;
   public final int messageArg;

   /**
    * The constructor takes messageArg first and kind second, the reverse of the field order.
    */
   public DialogTextContent(int messageArg, int kind) {
      this.kind = kind;
      this.messageArg = messageArg;
   }

   @Override
   public final Object l(Object composerArg, Object changedArg) {
      U.o_2 c = (U.o_2)composerArg;
      d3.m_2 result;
      switch (this.kind) {
         // Kinds 0 and 2 treat messageArg as a string resource id. Kinds 1, 3 and 4 pass it as the
         // sole format argument to a fixed resource.
         case 0:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               R.k2_2.b(u3.a_2.T(this.messageArg, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
            break;
         case 1:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               R.k2_2.b(u3.a_2.U(2131689739, new Object[]{this.messageArg}, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
            break;
         case 2:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               R.k2_2.b(u3.a_2.T(this.messageArg, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
            break;
         case 3:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               R.k2_2.b(u3.a_2.U(2131689940, new Object[]{this.messageArg}, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
            break;
         case 4:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               R.k2_2.b(u3.a_2.U(2131689939, new Object[]{this.messageArg}, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
            break;
         default:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.C()) {
               c.S();
            } else {
               // The default kind treats messageArg as a count. The count both selects the plural
               // form and fills the format argument, so a count of 1 and a count of 5 can use
               // different wording.
               Object[] formatArgs = new Object[1];
               int count = this.messageArg;
               formatArgs[0] = count;
               String text = l2.f_2.Y(c).getQuantityString(2131623936, count, Arrays.copyOf(formatArgs, 1));
               R.k2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = d3.m_2.a;
      }

      return result;
   }
}
