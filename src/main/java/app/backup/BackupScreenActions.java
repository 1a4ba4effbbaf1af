/*
 * Thirteen shared Function2 instances, one per variant from 0 to 12, each used as a composable
 * body that takes a Composer and an int of changed flags. Every variant draws a single element.
 * Variants 0, 6, 11 and 12 draw the filled close icon with a string resource as its description, 1
 * and 2 draw the filled info icon with no description, and the rest draw one Text of a string
 * resource. Every branch draws nothing new when the composer asks to skip, and in every case the
 * result is Unit. The Icon and Text calls are made by their names through Mangled.call.
 */
package app.backup;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;


/**
 * Instances are the static fields below. variant picks the switch branch in invoke, so 12 and any
 * higher value reach the default.
 */
public final class BackupScreenActions implements Function2 {
   /**
    * screenEmpty is the body wrapped by ComposeLambdas.composableSlot8.
    */
   public static final BackupScreenActions screenEmpty = new BackupScreenActions(0);
   public static final BackupScreenActions screenSetup = new BackupScreenActions(1);
   public static final BackupScreenActions screenWelcome = new BackupScreenActions(2);
   public static final BackupScreenActions screenProgress = new BackupScreenActions(3);
   public static final BackupScreenActions screenWarning = new BackupScreenActions(4);
   public static final BackupScreenActions screenConfirm = new BackupScreenActions(5);
   public static final BackupScreenActions screenRestore = new BackupScreenActions(6);
   public static final BackupScreenActions screenSummary = new BackupScreenActions(7);
   public static final BackupScreenActions screenHelp = new BackupScreenActions(8);
   public static final BackupScreenActions screenSettings = new BackupScreenActions(9);
   public static final BackupScreenActions screenDialog = new BackupScreenActions(10);
   public static final BackupScreenActions screenFooter = new BackupScreenActions(11);
   public static final BackupScreenActions screenFallback = new BackupScreenActions(12);
   /**
    * Read only in invoke, where it selects the branch.
    */
   public final int variant;


   public BackupScreenActions(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // Each branch follows the same pattern. It draws unless the low two bits of changed equal 2
      // and the composer reports skipping; in that case it calls skipToGroupEnd and draws nothing.
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // For example, changed 6 has low bits 2, so with skipping true this branch skips. changed
         // 4 has low bits 0 and always draws, whatever getSkipping returns.
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Variants 0, 6, 11 and the default pass Icon the close icon and a text from
            // stringResource. They differ only in the id given to stringResource.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689651, composer, 0), null, 0L, composer, 0, 12);
         } else {
            // Skipping and drawing both end in Unit, so the caller gets the same result either
            // way.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Variants 1 and 2 pass Icon no text and use 48 in place of the 0 used by the other
            // Icon calls.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Identical to variant 1, including the 48 and the missing description.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Variants 3, 4, 5, 7, 8, 9 and 10 all make this same Text call and differ only in
            // the id given to stringResource.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689796, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same Text call as variant 3 with a different string id.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689783, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same Text call as variant 3 with a different string id.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689803, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same close icon call as variant 0; only the description id differs.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689656, composer, 0), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same Text call as variant 3 with a different string id.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689781, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same Text call as variant 3 with a different string id.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689780, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same Text call as variant 3 with a different string id.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689787, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Uses the same string id that BackupActionHandler uses for its biometric prompt
            // title.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689570, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same close icon call as variant 0; only the description id differs.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689658, composer, 0), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         // Reached by screenFallback (variant 12) and by any variant above 12.
         Composer composer = (Composer)composerArg;
         if((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Same close icon call as variant 0; only the description id differs.
            Mangled.call(IconKt.class, "Icon-ww6aTOc", CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131689669, composer, 0), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
