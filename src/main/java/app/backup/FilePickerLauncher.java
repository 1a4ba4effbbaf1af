package app.backup;

public final class FilePickerLauncher implements r3.a_2 {

   public final d.h_2 launcher;

   public final int kind;

   public FilePickerLauncher(d.h_2 dialogState, int i) {
      this.kind = i;
      this.launcher = dialogState;
   }

   @Override
   public final Object c() {
      switch (this.kind) {
         case 0:
            String[] strArr = {"*/*"};
            this.launcher.G(strArr);
            return d3.m_2.a;
         case 1:
            String[] strArr2 = {"*/*"};
            this.launcher.G(strArr2);
            return d3.m_2.a;
         case 2:
            this.launcher.G(null);
            return d3.m_2.a;
         case 3:
            this.launcher.G(null);
            return d3.m_2.a;
         default:
            String[] strArr3 = {"*/*"};
            this.launcher.G(strArr3);
            return d3.m_2.a;
      }
   }
}
