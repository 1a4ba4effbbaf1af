package app.backup;

import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

public final class FilePickerLauncher implements Function0 {

   public final ManagedActivityResultLauncher launcher;

   public final int kind;

   public FilePickerLauncher(ManagedActivityResultLauncher dialogState, int i) {
      this.kind = i;
      this.launcher = dialogState;
   }

   @Override
   public final Object invoke() {
      // Each call builds a fresh array, so the launcher never shares one between launches.
      switch (this.kind) {
         case 0:
            String[] strArr = {"*/*"};
            this.launcher.launch(strArr);
            return Unit.INSTANCE;
         case 1:
            String[] strArr2 = {"*/*"};
            this.launcher.launch(strArr2);
            return Unit.INSTANCE;
         case 2:
            this.launcher.launch(null);
            return Unit.INSTANCE;
         case 3:
            this.launcher.launch(null);
            return Unit.INSTANCE;
         default:
            String[] strArr3 = {"*/*"};
            this.launcher.launch(strArr3);
            return Unit.INSTANCE;
      }
   }
}
