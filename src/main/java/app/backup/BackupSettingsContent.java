/*
 * Composes the backup action TextButton. It first derives whether the button is enabled from the
 * shared MutableState fields, then attaches a remembered semantics modifier, then uses a
 * remembered FileCopyAction as the click handler. The states are read during composition, so a
 * change to any of them makes Compose recompose and rerun the enabled check. The click handler is
 * rebuilt only when the scope, context or callback instance changes, or when nothing is remembered
 * yet. The button's content comes from BackupComposables.backupSlot00.
 */
package app.backup;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import android.content.Context;

import app.provider.tasks.SemanticsLabeler;

/** Draws the backup action button and decides whether it is enabled. */
public final class BackupSettingsContent implements Function2 {
   /**
    * Not read while drawing; it is only handed to FileCopyAction. composer.changedInstance on it
    * decides when that handler is replaced, and the same holds for context and onBackupAction.
    */
   public final CoroutineScope viewModel;
   public final Context context;
   public final Function0 onBackupAction;
   /**
    * Read as a Boolean: true disables the button. It is also passed to FileCopyAction.
    */
   public final MutableState isBusyState;
   /**
    * Read as a BackupSelection whose folder must be non-null for the button to be enabled.
    */
   public final MutableState statusState;
   /**
    * Read as a BackupSelection; it needs a non-null folder and a device whose readOnly is false.
    */
   public final MutableState grantState;
   public final MutableState folderNameState;
   /**
    * A String; when it is non-null, errorFlagState alone decides form validity and the password
    * rules are skipped.
    */
   public final MutableState errorState;
   public final MutableState errorFlagState;
   /**
    * Passed to BackupScreensKt.isChecked; when that returns true, the password rules apply.
    */
   public final MutableState folderUriState;
   public final MutableState passwordState;
   public final MutableState confirmState;
   public final MutableState passwordValidState;
   /**
    * Not read here; only passed to FileCopyAction, as are passwordState and enabledState.
    */
   public final MutableState pendingState;
   public final MutableState enabledState;

   public BackupSettingsContent(CoroutineScope viewModel, Context context, Function0 onBackupAction, MutableState isBusyState, MutableState statusState, MutableState grantState, MutableState folderNameState, MutableState errorState, MutableState errorFlagState, MutableState folderUriState, MutableState passwordState, MutableState confirmState, MutableState passwordValidState, MutableState pendingState, MutableState enabledState) {
      this.viewModel = viewModel;
      this.context = context;
      this.onBackupAction = onBackupAction;
      this.isBusyState = isBusyState;
      this.statusState = statusState;
      this.grantState = grantState;
      this.folderNameState = folderNameState;
      this.errorState = errorState;
      this.errorFlagState = errorFlagState;
      this.folderUriState = folderUriState;
      this.passwordState = passwordState;
      this.confirmState = confirmState;
      this.passwordValidState = passwordValidState;
      this.pendingState = pendingState;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the two lowest bits of changedArg equal 2 and composer.getSkipping() is true, nothing is drawn
      // and composer.skipToGroupEnd() is called instead.
      if ((3 & ((Number)changedArg).intValue()) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Example: the app is not busy, both selections have a folder, the device is writable,
         // the name is "Photos", there is no error, isChecked is true, the password is "abcdefgh"
         // with an equal confirmation, and passwordValid is true. Then formValid is true and
         // enabled stays true. With a 7-character password, formValid is false and enabled becomes
         // false.
         boolean enabled;
         // The button is enabled only when all of these hold: not busy; both status and grant have
         // a folder; the grant's device is unlocked; StringsKt.isBlank rejects the folder name; and the form
         // is valid.
         if (!(Boolean)this.isBusyState.getValue() && ((BackupSelection)this.statusState.getValue()).folder != null) {
            if (((BackupSelection)this.grantState.getValue()).folder != null && !((BackupSelection)this.grantState.getValue()).device.readOnly) {
               // Set true before the name and form checks, so only a failing check needs to clear
               // it.
               enabled = true;
               if (!StringsKt.isBlank((String)this.folderNameState.getValue())) {
                  boolean formValid;
                  if ((String)this.errorState.getValue() != null) {
                     // When an error string is present, the Boolean in errorFlagState is used
                     // directly as the form's validity.
                     formValid = (Boolean)this.errorFlagState.getValue();
                  } else if (BackupScreensKt.isChecked(this.folderUriState)) {
                     // The password needs at least 8 characters and a matching confirmation.
                     if (((String)this.passwordState.getValue()).length() >= 8 && Intrinsics.areEqual((String)this.passwordState.getValue(), (String)this.confirmState.getValue()) && (Boolean)this.passwordValidState.getValue()) {
                        formValid = true;
                     } else {
                        formValid = false;
                     }
                  } else {
                     // Without the isChecked option, no password is needed.
                     formValid = true;
                  }

                  if (!formValid) {
                     enabled = false;
                  }
               } else {
                  enabled = false;
               }
            } else {
               enabled = false;
            }
         } else {
            enabled = false;
         }

         Modifier modifier = Modifier.Companion;
         composer.startReplaceGroup(-1766673442);
         // A SemanticsLabeler is built only when composer.rememberedValue() returns Composer.Companion.getEmpty(). Otherwise the object
         // it returns is reused.
         Object semanticsBlock = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (semanticsBlock == empty) {
            semanticsBlock = new SemanticsLabeler(23);
            composer.updateRememberedValue(semanticsBlock);
         }

         Function1 semantics = (Function1)semanticsBlock;
         // Each composer.startReplaceGroup group must be closed by endReplaceGroup() before the next one opens.
         composer.endReplaceGroup();
         // Passes the remembered SemanticsLabeler, so the same Function1 instance reaches the
         // modifier on every recomposition; false is the mergeDescendants argument.
         Modifier buttonModifier = SemanticsModifierKt.semantics(modifier, false, semantics);
         composer.startReplaceGroup(-1766770498);
         // Uses non-short-circuit | so each changed call runs on every pass and records its value
         // in the composer. With ||, a true first result would skip the later calls and misalign
         // what they compare against next time.
         boolean changed = composer.changedInstance(this.viewModel) | composer.changedInstance(this.context) | composer.changed(this.onBackupAction);
         Object onClick = composer.rememberedValue();
         if (changed || onClick == empty) {
            onClick = new FileCopyAction(this.viewModel, this.statusState, this.grantState, this.folderNameState, this.pendingState, this.isBusyState, this.context, this.onBackupAction, this.folderUriState, this.passwordState, this.enabledState);
            composer.updateRememberedValue(onClick);
         }

         Function0 onClickAction = (Function0)onClick;
         composer.endReplaceGroup();
         // backupSlot00 is cast to Function3 because TextButton's content takes a RowScope
         // receiver plus the composer and change flags; enabled comes from the checks above.
         ButtonKt.TextButton(onClickAction, buttonModifier, enabled, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot00, composer, 805306368, 504);
      }

      // Unit is returned whether the button was drawn or the group was skipped.
      return Unit.INSTANCE;
   }
}
