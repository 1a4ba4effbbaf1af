package app.backup;

import java.util.Iterator;
import java.util.List;

public final class ToggleSelectionAction implements r3.a_2 {
   public final U.Y_2 secondState;
   public final int kind;
   public final U.Y_2 firstState;


   public ToggleSelectionAction(U.Y_2 firstState, U.Y_2 secondState, int kind) {
      this.kind = kind;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object c() {
      d3.m_2 unit = d3.m_2.a;
      U.Y_2 first = this.firstState;
      U.Y_2 second = this.secondState;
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
         BackupSource source;
         while(true) {
            if(!iterator.hasNext()) {
               source = null;
               break;
            }

            source = (BackupSource)iterator.next();
            if(!source.readOnly) {
               break;
            }
         }

         // No writable source was found, either because every source is read-only or because the
         // list is empty. In that case e3.o_2.j0 of the list is stored instead.
         if(source == null) {
            source = (BackupSource)e3.o_2.j0((List)first.getValue());
         }

         second.setValue(source);
         return unit;
      }
      }
   }
}
