/*
 * Draws a single Text whose string depends on kind. Kinds 0 and 2 treat messageArg as a string
 * resource id. Kinds 1, 3 and 4 each format messageArg into their own fixed string resource. Any
 * other kind looks up a plural resource, with messageArg as both the count and the format
 * argument. Every branch first checks the composer's skip condition and returns Unit either way.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;
import androidx.compose.ui.res.Resources_androidKt;

import java.util.Arrays;

/** Shows one line of text built from a string or plural resource and {@link #messageArg}. */
public final class DialogTextContent implements Function2 {
   /**
    * Selects the branch in invoke; every value outside 0 to 4 falls to the plural case.
    */
   public final int kind;
   /**
    * Either a resource id (kinds 0 and 2) or a number that is formatted into the text.
    */
   public final int messageArg;

   /**
    * Takes messageArg before kind, the reverse of the field order, so callers must pass them in
    * this order.
    */
   public DialogTextContent(int messageArg, int kind) {
      this.kind = kind;
      this.messageArg = messageArg;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer c = (Composer)composerArg;
      Unit result;
      switch (this.kind) {
         case 0:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               // Text is reached through Mangled.call by its mangled JVM name, with each optional
               // parameter at a placeholder value; only the string and the composer vary between
               // branches.
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(this.messageArg, c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
            break;
         case 1:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               // messageArg is boxed into the Object array as the single format argument.
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689739, new Object[]{this.messageArg}, c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
            break;
         case 2:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               // Same as case 0; both read messageArg as a resource id.
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(this.messageArg, c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
            break;
         case 3:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689940, new Object[]{this.messageArg}, c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
            break;
         case 4:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689939, new Object[]{this.messageArg}, c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
            break;
         default:
            if ((((Number)changedArg).intValue() & 3) == 2 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               Object[] formatArgs = new Object[1];
               int count = this.messageArg;
               formatArgs[0] = count;
               // getQuantityString picks the plural form from count and also formats count into
               // it. For example, in English a count of 1 selects the "one" form and 5 selects
               // "other". Arrays.copyOf passes a one-element copy as the varargs.
               String text = Resources_androidKt.resources(c, 0).getQuantityString(2131623936, count, Arrays.copyOf(formatArgs, 1));
               Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }

            result = Unit.INSTANCE;
      }

      return result;
   }
}
