/*
 * Implements one Function1 that writes the value it receives into a single MutableState, with kind
 * choosing how. Most kinds check the value for null and store it as it is. Kind 2 replaces the
 * BackupSelection only when the device changes, and kind 7 merges URI lists without duplicates.
 * Kinds 19 and 20 keep at most seven digits, kind 26 clears a message only when it matches, and
 * 25, 28 and the default ignore the argument and flip a Boolean. The state's value type must match
 * the kind, since each branch casts the argument and, where it reads it, the current value.
 */
package app.backup;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.backup2.BackupJob2;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import volume.format.FsOption;
import java.util.List;

public final class StateSetterHandler implements Function1 {
   public final MutableState state;
   /**
    * 0 to 28 have their own cases, and any other value reaches the default, which toggles like 25
    * and 28.
    */
   public final int kind;


   public StateSetterHandler(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch(this.kind) {
      case 0: {
         BackupJob2 job = (BackupJob2)value;
         Intrinsics.checkNotNullParameter(job, "it");
         state.setValue(job);
         return unit;
      }
      case 1: {
         BackupJob2 job = (BackupJob2)value;
         Intrinsics.checkNotNullParameter(job, "it");
         // Same steps as kind 0.
         state.setValue(job);
         return unit;
      }
      case 2: {
         BackupDevice source = (BackupDevice)value;
         Intrinsics.checkNotNullParameter(source, "it");
         List options = BackupActions.retentionOptions;
         // Choosing the device already in the selection leaves the state untouched, so its second
         // part survives. A different device stores a fresh BackupSelection with null as its
         // second argument.
         if(!source.equals(((BackupSelection)state.getValue()).device)) {
            state.setValue(new BackupSelection(source, null));
         }

         return unit;
      }
      case 3:
         // This kind does not set the state here; it hands the Boolean and the state to
         // BackupActions.updateFlag.
         BackupActions.updateFlag(state, (Boolean)value);
         return unit;
      case 4: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         List options = BackupActions.retentionOptions;
         state.setValue(text);
         return unit;
      }
      case 5: {
         Integer number = (Integer)value;
         // intValue only forces a failure on a null argument; the boxed Integer is what gets
         // stored.
         number.intValue();
         List options = BackupActions.retentionOptions;
         state.setValue(number);
         return unit;
      }
      case 6: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         state.setValue(flag);
         return unit;
      }
      case 7: {
         List uris = (List)value;
         Intrinsics.checkNotNullParameter(uris, "uris");
         // For example, current [u1] and uris [u1, u2] give [u1, u2]. An empty uris list stores a
         // new list equal to the old one.
         state.setValue(CollectionsKt.distinct(CollectionsKt.plus((List)state.getValue(), uris)));
         return unit;
      }
      case 8: {
         EncryptionType option = (EncryptionType)value;
         Intrinsics.checkNotNullParameter(option, "it");
         state.setValue(option);
         return unit;
      }
      case 9: {
         FsOption option = (FsOption)value;
         Intrinsics.checkNotNullParameter(option, "it");
         state.setValue(option);
         return unit;
      }
      case 10: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 11: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         state.setValue(flag);
         return unit;
      }
      case 12: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         state.setValue(flag);
         return unit;
      }
      case 13: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 14: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 15: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 16: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 17: {
         CipherOption option = (CipherOption)value;
         Intrinsics.checkNotNullParameter(option, "it");
         state.setValue(option);
         return unit;
      }
      case 18: {
         KdfOption option = (KdfOption)value;
         Intrinsics.checkNotNullParameter(option, "it");
         state.setValue(option);
         return unit;
      }
      case 19: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         // Keep only the digits of the input
         StringBuilder builder = new StringBuilder();
         int length = text.length();
         for(int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            // Character.isDigit also accepts non-ASCII digits. For example, "12a-3" becomes "123"
            // before it is passed to StringsKt.take with 7.
            if(Character.isDigit(ch)) {
               builder.append(ch);
            }
         }

         // For example, "123456789" keeps "1234567", and an input with no digits stores an empty
         // result.
         String digits = builder.toString();
         Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
         // Only the result of take is stored, never the raw input.
         state.setValue(StringsKt.take(digits, 7));
         return unit;
      }
      case 20: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         // Keep only the digits of the input
         StringBuilder builder = new StringBuilder();
         int length = text.length();
         for(int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            // Same digit filter and take call as kind 19. For example, " 4 5" becomes "45".
            if(Character.isDigit(ch)) {
               builder.append(ch);
            }
         }

         String digits = builder.toString();
         Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
         // Kinds 19 and 20 share the filter and the limit of 7, so a change to one should be made
         // to both.
         state.setValue(StringsKt.take(digits, 7));
         return unit;
      }
      case 21: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 22: {
         FsOption option = (FsOption)value;
         Intrinsics.checkNotNullParameter(option, "it");
         state.setValue(option);
         return unit;
      }
      case 23: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         state.setValue(text);
         return unit;
      }
      case 24: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         state.setValue(flag);
         return unit;
      }
      case 25: {
         ((Boolean)value).getClass();
         // getClass only checks the argument for null. The new value is the negation of the
         // current one, so two calls restore it, and a null current value throws when unboxed.
         state.setValue(!(Boolean)state.getValue());
         return unit;
      }
      case 26: {
         String message = (String)value;
         Intrinsics.checkNotNullParameter(message, "msg");
         // Clear the shown message only if it is still the same one
         if(Intrinsics.areEqual((String)state.getValue(), message)) {
            // If another message has replaced it, a late clear for the old message leaves the new
            // one in place.
            state.setValue(null);
         }

         return unit;
      }
      case 27: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         state.setValue(flag);
         return unit;
      }
      case 28: {
         ((Boolean)value).getClass();
         // Same toggle as kind 25: the argument is ignored apart from the null check.
         state.setValue(!(Boolean)state.getValue());
         return unit;
      }
      default: {
         ((Boolean)value).getClass();
         // Same toggle as kinds 25 and 28, for every kind above 28.
         state.setValue(!(Boolean)state.getValue());
         return unit;
      }
      }
   }
}
