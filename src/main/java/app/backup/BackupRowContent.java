/*
 * Row content for one backup job, chosen by which constructor built it. Kind 0 draws a text button
 * that is enabled only when the selected set contains the job's id, and a click runs a remembered
 * AppStartupTask. Kind 1 draws a column with the job's name, a fixed status line and, for jobs
 * outside a non-null selected set, an error-colored hint describing the disconnection. A null set
 * therefore gives a disabled button and no hint.
 */
package app.backup;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import hashing.KeyHashes;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;
import app.provider.tasks.SemanticsLabeler;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BackupRowContent implements Function2 {

   /**
    * Job whose jobId is looked up in the set and whose name is shown; it is read fresh on every
    * composition.
    */
   public final BackupJob2 job;

   public final Context context;

   /**
    * May be null: kind 0 then disables the button, and kind 1 omits the hint.
    */
   public final Set selectedKeys;

   // 0: button for the job, 1: column with the job's title and state
   public final int kind;

   /**
    * This argument order builds kind 0, the button; the two constructors differ only in parameter
    * order.
    */
   public BackupRowContent(Set set, BackupJob2 backupJob, Context context) {
      this.kind = 0;
      this.selectedKeys = set;
      this.job = backupJob;
      this.context = context;
   }

   /**
    * Job first, then set, builds kind 1, the column.
    */
   public BackupRowContent(BackupJob2 backupJob, Set set, Context context) {
      this.kind = 1;
      this.job = backupJob;
      this.selectedKeys = set;
      this.context = context;
   }

   /**
    * obj is the Composer and obj2 the packed change flags; both kinds return Unit.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      // Read once, so every remember check below compares against the same marker.
      Object empty = Composer.Companion.getEmpty();
      Context context = this.context;
      Set set = this.selectedKeys;
      BackupJob2 backupJob = this.job;
      Modifier companion = Modifier.Companion;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            // When the low two bits of obj2 equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
            // runs and nothing below is emitted.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Enabled state: with set {a, b}, job a gives true and job c gives false; a null
               // set gives false without calling contains.
               boolean zContains = set != null && set.contains(backupJob.jobId);
               // Replace group giving the labeler a stable slot, separate from the click handler's
               // group below.
               composer.startReplaceGroup(-1952922281);
               // Built only when the slot holds the Composer.Companion.getEmpty() marker, so later passes reuse the same
               // SemanticsLabeler.
               Object objRememberedValue = composer.rememberedValue();
               if (objRememberedValue == empty) {
                  objRememberedValue = new SemanticsLabeler(5);
                  composer.updateRememberedValue(objRememberedValue);
               }
               Function1 semantics = (Function1) objRememberedValue;
               composer.endReplaceGroup();
               // Semantics modifier wrapping the remembered labeler, applied to the button.
               Modifier modifier = SemanticsModifierKt.semantics(companion, false, semantics);
               composer.startReplaceGroup(-1952929431);
               // The non-short-circuit OR makes both changedInstance() calls run on every pass. With || the job
               // check would be skipped whenever context reported a change.
               boolean changed = composer.changedInstance(context) | composer.changedInstance(backupJob);
               Object objRememberedValue2 = composer.rememberedValue();
               if (changed || objRememberedValue2 == empty) {
                  // Click handler holding the current context and job; it is rebuilt whenever
                  // either instance changes, so a click never acts on a stale job.
                  objRememberedValue2 = new AppStartupTask(context, backupJob, 1);
                  composer.updateRememberedValue(objRememberedValue2);
               }
               Function0 onClick = (Function0) objRememberedValue2;
               composer.endReplaceGroup();
               // Text button with the shared label from BackupComposables; zContains sets whether
               // it can be clicked.
               ButtonKt.TextButton(onClick, modifier, zContains, null, null, null, null, null, null, (Function3) BackupComposables.buttonLabel, composer, 805306368, 504);
            }
            return unit;
         }
         default: {
            Composer composer2 = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
               composer2.skipToGroupEnd();
            } else {
               Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
               // Vertical column with 8 dp gaps and start alignment.
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8.0F), Alignment.Companion.getStart(), composer2, 6);
               int compoundKeyHash = composer2.getCompoundKeyHash();
               CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
               Modifier modifier = ComposedModifierKt.materializeModifier(composer2, companion);
               ComposeUiNode.Companion.getClass();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // If the applier is not a Applier, ComposablesKt.invalidApplier() runs and the throw null ends the call, so no
               // node is emitted.
               if (!(composer2.getApplier() instanceof Applier)) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }
               // Opens the node that endNode() closes after the last child; both must run on every
               // path that does not throw.
               composer2.startReusableNode();
               // getInserting() selects between creating a node through nodeFactory and calling useNode().
               if (composer2.getInserting()) {
                  composer2.createNode(nodeFactory);
               } else {
                  composer2.useNode();
               }
               // The node's measure policy, composition locals, key hash and modifier are set
               // before the children.
               Mangled.call(Updater.class, "set-impl", composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
               Mangled.call(Updater.class, "set-impl", composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 updater = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The updater runs when getInserting() is true or the remembered value differs from
               // compoundKeyHash.
               if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                  KeyHashes.apply(compoundKeyHash, composer2, compoundKeyHash, updater);
               }
               Mangled.call(Updater.class, "set-impl", composer2, modifier, ComposeUiNode.Companion.getSetModifier());
               // The name may be null, unlike the job reference itself.
               String str = backupJob.name;
               composer2.startReplaceGroup(-1706229280);
               // A null title emits no text, but the startReplaceGroup/endReplaceGroup pair around it runs either way.
               if (str != null) {
                  Mangled.call(TextKt.class, "Text--4IGK_g", str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer2, 0, 0, 65534);
               }
               composer2.endReplaceGroup();
               // Fixed status line from a string resource, always shown regardless of selection.
               Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689525, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
               // Group around the optional hint, so its presence or absence does not shift the
               // slots of later siblings.
               composer2.startReplaceGroup(-1706224358);
               // Jobs not in the selected set get an extra hint line
               if (set != null && !set.contains(backupJob.jobId)) {
                  ConcurrentHashMap.KeySetView keySet = BackupScheduler2.attachJobIds;
                  // Hint text formatted with the disconnection description that BackupScheduler2
                  // builds from the context and job.
                  String string_3 = StringResources_androidKt.stringResource(2131689523, new Object[]{BackupScheduler2.describeDisconnected(context, backupJob)}, composer2, 0);
                  // The error color from the current ColorScheme marks the hint as a problem.
                  long jM0 = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                  // Nested group isolating the remembered labeler used only for this hint.
                  composer2.startReplaceGroup(-1706216361);
                  Object objRememberedValue = composer2.rememberedValue();
                  if (objRememberedValue == empty) {
                     objRememberedValue = new SemanticsLabeler(7);
                     composer2.updateRememberedValue(objRememberedValue);
                  }
                  Function1 semantics = (Function1) objRememberedValue;
                  composer2.endReplaceGroup();
                  // Hint text in error color with its own semantics labeler.
                  Mangled.call(TextKt.class, "Text--4IGK_g", string_3, SemanticsModifierKt.semantics(companion, false, semantics), jM0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131064);
               }
               composer2.endReplaceGroup();
               // Closes the column node opened by startReusableNode().
               composer2.endNode();
            }
            return unit;
         }
      }
   }
}
