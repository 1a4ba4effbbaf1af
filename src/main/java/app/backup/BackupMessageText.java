/*
 * Two text composables for a backup job, chosen by kind: kind 0 shows a formatted string naming
 * the job with a remembered semantics labeler attached. Any other kind shows a different formatted
 * string naming the job, with no modifier.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

import app.backup2.BackupJob2;
import app.provider.tasks.SemanticsLabeler;

public final class BackupMessageText implements Function2 {

   /**
    * Only the job's name is read, as the format argument for both strings.
    */
   public final BackupJob2 job;

   public final int kind;

   public BackupMessageText(BackupJob2 backupJob, int i) {
      this.kind = i;
      this.job = backupJob;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      BackupJob2 backupJob = this.job;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            int iIntValue = ((Number) obj2).intValue();
            // When the low two bits equal 2 and getSkipping() is true, it returns before any text is
            // emitted.
            if ((iIntValue & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            // The job name is the single format argument of this resource.
            String string = StringResources_androidKt.stringResource(2131689526, new Object[]{backupJob.name}, composer, 0);
            Modifier companion = Modifier.Companion;
            // Replace group that keeps the labeler's remembered slot at a fixed position.
            composer.startReplaceGroup(-1952954122);
            Object objRememberedValue = composer.rememberedValue();
            // Created only on first composition, when the slot holds the empty marker; later
            // passes reuse the same SemanticsLabeler, since nothing it depends on can change.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
               objRememberedValue = new SemanticsLabeler(6);
               composer.updateRememberedValue(objRememberedValue);
            }
            Function1 semantics = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            Mangled.call(TextKt.class, "Text--4IGK_g", string, SemanticsModifierKt.semantics(companion, false, semantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer2 = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer2.getSkipping()) {
                  composer2.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            // Same skip rule as kind 0, then one plain Text with the job name in a different
            // resource string.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689532, new Object[]{backupJob.name}, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            return Unit.INSTANCE;
         }
      }
   }
}
