package app.backup;

/** Cached composable lambdas for the preview composables. */
public abstract class PreviewLambdas {
   public static final c0.f_2 previewTitle;
   public static final c0.f_2 previewBody;
   public static final c0.f_2 previewAction;
   public static final c0.f_2 previewIcon;
   public static final c0.f_2 previewHint;

   static {
      BackupSectionContent section19 = BackupSectionContent.section19;
      // Built the same way as BackupComposables. None of these keys appears there.
      previewTitle = new c0.f_2(1783038392, section19, false);
      BackupSectionContent section20 = BackupSectionContent.section20;
      previewBody = new c0.f_2(-202216011, section20, false);
      BackupSectionContent section21 = BackupSectionContent.section21;
      previewAction = new c0.f_2(-1487449620, section21, false);
      BackupDialogs dialog3 = BackupDialogs.dialog3;
      previewIcon = new c0.f_2(1973608604, dialog3, false);
      BackupDialogs dialog4 = BackupDialogs.dialog4;
      previewHint = new c0.f_2(-1881618223, dialog4, false);
   }
}
