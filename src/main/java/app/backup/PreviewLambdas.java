/*
 * Builds five ComposableLambdaImpl wrappers once, at class initialization, for the preview
 * composables. Each pairs its own key with section19 to section21 of BackupSectionContent or with
 * dialog3 and dialog4 of BackupDialogs, none of which BackupComposables wraps.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas for the preview composables. */
public abstract class PreviewLambdas {
   /**
    * The title, body and action fields wrap sections, while the icon and hint fields wrap dialogs.
    */
   public static final ComposableLambdaImpl previewTitle;
   public static final ComposableLambdaImpl previewBody;
   public static final ComposableLambdaImpl previewAction;
   public static final ComposableLambdaImpl previewIcon;
   public static final ComposableLambdaImpl previewHint;

   static {
      // Each content object is read from its static field, then wrapped with its own key and a
      // false tracked flag.
      BackupSectionContent section19 = BackupSectionContent.section19;
      previewTitle = new ComposableLambdaImpl(1783038392, false, section19);
      BackupSectionContent section20 = BackupSectionContent.section20;
      previewBody = new ComposableLambdaImpl(-202216011, false, section20);
      BackupSectionContent section21 = BackupSectionContent.section21;
      previewAction = new ComposableLambdaImpl(-1487449620, false, section21);
      BackupDialogs dialog3 = BackupDialogs.dialog3;
      previewIcon = new ComposableLambdaImpl(1973608604, false, dialog3);
      BackupDialogs dialog4 = BackupDialogs.dialog4;
      previewHint = new ComposableLambdaImpl(-1881618223, false, dialog4);
   }
}
