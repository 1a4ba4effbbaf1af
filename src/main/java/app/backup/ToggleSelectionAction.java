package app.backup;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class ToggleSelectionAction implements Function0 {
   public final MutableState secondState;
   public final int kind;
   public final MutableState firstState;


   public ToggleSelectionAction(MutableState firstState, MutableState secondState, int kind) {
      this.kind = kind;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MutableState first = this.firstState;
      MutableState second = this.secondState;
      switch(this.kind) {
      case 0: {
         // Kind 0 swaps the two selections. previous is read before first is overwritten.
         List options = BackupActions.retentionOptions;
         BackupSelection previous = (BackupSelection)first.getValue();
         first.setValue(second.getValue());
         second.setValue(previous);
         return unit;
      }
      default: {
         Iterator iterator = ((List)first.getValue()).iterator();

         // Prefer the first source that is not read-only
         BackupDevice source;
         while(true) {
            if(!iterator.hasNext()) {
               source = null;
               break;
            }

            source = (BackupDevice)iterator.next();
            if(!source.readOnly) {
               break;
            }
         }

         // No writable source was found, either because every source is read-only or because the
         // list is empty. In that case CollectionsKt.first of the list is stored instead.
         if(source == null) {
            source = (BackupDevice)CollectionsKt.first((List)first.getValue());
         }

         second.setValue(source);
         return unit;
      }
      }
   }
}
