/*
 * Composable content for one drive operation, chosen by kind: kind 0 emits just the operation's
 * title as text, and any other kind emits a column with 8 dp gaps that shows its status. The
 * status column shows the error text in the theme's error color if there is one, otherwise the
 * phase. While the operation is unfinished it also adds a progress bar and a small caption. Each
 * field of the operation is read during composition, so the content reflects its values at that
 * moment.
 */
package app.backup;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import hashing.KeyHashes;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import app.fs.cache.LoaderTask;

public final class BackupDetailContent implements Function2 {

   /**
    * Operation read on each composition for its title, error, phase, finished and fraction; only
    * the reference is held.
    */
   public final DriveOperation info;

   public final int kind;

   public BackupDetailContent(DriveOperation driveOperation, int i) {
      this.kind = i;
      this.info = driveOperation;
   }

   /**
    * obj is the Composer and obj2 the packed change flags; every path returns Unit.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      DriveOperation driveOperation = this.info;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            // With flags of 6, 6 & 3 is 2, so when the composer is also skipping, the previous
            // output is kept and no text is emitted.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Mangled.call(TextKt.class, "Text--4IGK_g", driveOperation.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return unit;
         }
         default: {
            Composer composer_2 = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer_2.getSkipping()) {
               composer_2.skipToGroupEnd();
            } else {
               Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
               Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8.0F);
               Modifier companion = Modifier.Companion;
               // Children stack vertically with 8 dp between them, aligned to the start edge.
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer_2, 6);
               int compoundKeyHash = composer_2.getCompoundKeyHash();
               CompositionLocalMap localMap = composer_2.getCurrentCompositionLocalMap();
               Modifier modifier = ComposedModifierKt.materializeModifier(composer_2, companion);
               ComposeUiNode.Companion.getClass();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // A wrong applier ends the call in invalidApplier() before any node is started, so
               // startReusableNode and endNode stay balanced.
               if (!(composer_2.getApplier() instanceof Applier)) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }
               // Opens the column node that endNode() at the end of this branch closes; every path
               // in between must leave it open.
               composer_2.startReusableNode();
               // On first composition a new node is built from the factory; on later passes the
               // existing node is reused.
               if (composer_2.getInserting()) {
                  composer_2.createNode(nodeFactory);
               } else {
                  composer_2.useNode();
               }
               // The measure policy, composition locals, key hash and modifier are pushed onto the
               // node before any child is emitted.
               Mangled.call(Updater.class, "set-impl", composer_2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
               Mangled.call(Updater.class, "set-impl", composer_2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 updater = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is rewritten only on insert or when the remembered value differs, so
               // stable recompositions don't set it again.
               if (composer_2.getInserting() || !Intrinsics.areEqual(composer_2.rememberedValue(), compoundKeyHash)) {
                  KeyHashes.apply(compoundKeyHash, composer_2, compoundKeyHash, updater);
               }
               Mangled.call(Updater.class, "set-impl", composer_2, modifier, ComposeUiNode.Companion.getSetModifier());
               // Error wins over finished, and finished wins over in progress: a finished
               // operation with an error shows only the error text.
               if (driveOperation.error != null) {
                  composer_2.startReplaceGroup(740015238);
                  // The error color comes from the current ColorScheme, so the message follows the
                  // theme.
                  long jM0 = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer_2.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                  Mangled.call(TextKt.class, "Text--4IGK_g", driveOperation.error, null, jM0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131066);
                  composer_2.endReplaceGroup();
               } else if (driveOperation.finished) {
                  composer_2.startReplaceGroup(740018109);
                  // A finished operation shows only its phase, with no progress bar or caption.
                  Mangled.call(TextKt.class, "Text--4IGK_g", driveOperation.phase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131070);
                  composer_2.endReplaceGroup();
               } else {
                  // Each branch opens its own startReplaceGroup key and closes it with endReplaceGroup, so the branches
                  // never share a key.
                  composer_2.startReplaceGroup(1465782468);
                  Mangled.call(TextKt.class, "Text--4IGK_g", driveOperation.phase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131070);
                  // Determinate progress when a fraction is known, indeterminate otherwise
                  if (driveOperation.fraction != null) {
                     // Outer key for the determinate case; the inner group inside it isolates the
                     // remembered progress lambda.
                     composer_2.startReplaceGroup(1465860836);
                     composer_2.startReplaceGroup(740024446);
                     // The LoaderTask is rebuilt when changed() reports a different operation instance,
                     // so progress always reads the current one.
                     boolean zChangedInstance = composer_2.changed(driveOperation);
                     // The slot holds the lambda from the previous pass, or the empty marker on
                     // first composition.
                     Object objRememberedValue = composer_2.rememberedValue();
                     if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        // A LoaderTask built over the operation is cast below to the Function0
                        // that the indicator calls for its progress.
                        objRememberedValue = new LoaderTask(4, driveOperation);
                        composer_2.updateRememberedValue(objRememberedValue);
                     }
                     Function0 progress = (Function0) objRememberedValue;
                     composer_2.endReplaceGroup();
                     // Determinate bar across the full width, reading its progress through the
                     // remembered lambda.
                     Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-GJbTh5U", progress, SizeKt.fillMaxWidth(companion, 1.0f), 0L, 0L, 0, 0.0f, null, composer_2, 48, 124);
                     composer_2.endReplaceGroup();
                  } else {
                     composer_2.startReplaceGroup(1466007776);
                     // Indeterminate bar across the full width, used while fraction is null.
                     Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-rIrjwxo", SizeKt.fillMaxWidth(companion, 1.0f), 0L, 0L, 0, 0.0f, composer_2, 6, 30);
                     composer_2.endReplaceGroup();
                  }
                  // Caption from a string resource in bodySmall style, shown below the bar in both
                  // progress cases.
                  Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689737, composer_2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer_2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer_2, 0, 0, 65534);
                  composer_2.endReplaceGroup();
               }
               // Closes the column node opened by startReusableNode() above.
               composer_2.endNode();
            }
            return unit;
         }
      }
   }
}
