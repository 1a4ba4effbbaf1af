package app.backup;

import android.content.Context;

import app.provider.tasks.SemanticsLabeler;

/** Draws the backup action button and decides whether it is enabled. */
public final class BackupSettingsContent implements r3.f_2 {
   public final C3.x_2 viewModel;
   public final Context context;
   public final r3.a_2 onBackupAction;
   public final U.Y_2 isBusyState;
   public final U.Y_2 statusState;
   public final U.Y_2 grantState;
   public final U.Y_2 folderNameState;
   public final U.Y_2 errorState;
   public final U.Y_2 errorFlagState;
   public final U.Y_2 folderUriState;
   public final U.Y_2 passwordState;
   public final U.Y_2 confirmState;
   public final U.Y_2 passwordValidState;
   public final U.Y_2 pendingState;
   public final U.Y_2 enabledState;

   public BackupSettingsContent(C3.x_2 viewModel, Context context, r3.a_2 onBackupAction, U.Y_2 isBusyState, U.Y_2 statusState, U.Y_2 grantState, U.Y_2 folderNameState, U.Y_2 errorState, U.Y_2 errorFlagState, U.Y_2 folderUriState, U.Y_2 passwordState, U.Y_2 confirmState, U.Y_2 passwordValidState, U.Y_2 pendingState, U.Y_2 enabledState) {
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
   public final Object l(Object composerArg, Object changedArg) {
      U.o_2 composer = (U.o_2)composerArg;
      // When the two lowest bits of changedArg equal 2 and composer.C() is true, nothing is drawn
      // and composer.S() is called instead.
      if ((3 & ((Number)changedArg).intValue()) == 2 && composer.C()) {
         composer.S();
      } else {
         boolean enabled;
         // The button is enabled only when all of these hold: not busy; both status and grant have
         // a folder; the grant's device is unlocked; A3.g.o0 rejects the folder name; and the form
         // is valid.
         if (!(Boolean)this.isBusyState.getValue() && ((BackupSelection)this.statusState.getValue()).folder != null) {
            if (((BackupSelection)this.grantState.getValue()).folder != null && !((BackupSelection)this.grantState.getValue()).device.locked) {
               enabled = true;
               if (!A3.g.o0((String)this.folderNameState.getValue())) {
                  boolean formValid;
                  // A non-null error hands the decision to errorFlagState, and the password fields
                  // are ignored. With no error and the box unchecked, the form counts as valid. A
                  // 7-character password disables the button even if the confirmation matches.
                  if ((String)this.errorState.getValue() != null) {
                     formValid = (Boolean)this.errorFlagState.getValue();
                  } else if (BackupScreensKt.isChecked(this.folderUriState)) {
                     // The password needs at least 8 characters and a matching confirmation.
                     if (((String)this.passwordState.getValue()).length() >= 8 && s3.k.a((String)this.passwordState.getValue(), (String)this.confirmState.getValue()) && (Boolean)this.passwordValidState.getValue()) {
                        formValid = true;
                     } else {
                        formValid = false;
                     }
                  } else {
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

         g0.o_2 modifier = g0.o_2.b;
         composer.Y(-1766673442);
         // A SemanticsLabeler is built only when composer.M() returns U.k.a. Otherwise the object
         // it returns is reused.
         Object semanticsBlock = composer.M();
         U.T_2 empty = U.k.a;
         if (semanticsBlock == empty) {
            semanticsBlock = new SemanticsLabeler(23);
            composer.j0(semanticsBlock);
         }

         r3.d_2 semantics = (r3.d_2)semanticsBlock;
         // Each composer.Y group must be closed by p(false) before the next one opens.
         composer.p(false);
         g0.r_2 buttonModifier = N0.k.a(modifier, false, semantics);
         composer.Y(-1766770498);
         // The single | makes all three checks run on every pass. With || a true earlier check
         // would skip the later calls.
         boolean changed = composer.i(this.viewModel) | composer.i(this.context) | composer.g(this.onBackupAction);
         Object onClick = composer.M();
         // Only viewModel, context and onBackupAction force a new FileCopyAction. The state
         // holders it also receives are not checked.
         if (changed || onClick == empty) {
            onClick = new FileCopyAction(this.viewModel, this.statusState, this.grantState, this.folderNameState, this.pendingState, this.isBusyState, this.context, this.onBackupAction, this.folderUriState, this.passwordState, this.enabledState);
            composer.j0(onClick);
         }

         r3.a_2 onClickAction = (r3.a_2)onClick;
         composer.p(false);
         R.t1_2.g(onClickAction, buttonModifier, enabled, null, null, null, null, null, null, BackupComposables.backupSlot00, composer, 805306368, 504);
      }

      return d3.m_2.a;
   }
}
