/*
 * Builds the device and volume dropdowns for Compose from one lambda class whose kind picks the
 * branch. A box branch draws a text field showing the current pick and opens an exposed menu: kind
 * 1 does this for devices, and any other unhandled value does it for volumes. The menu's content
 * is a new instance of kind 0 or 2 that shares the same items, selected and expanded. That item
 * branch draws one row per entry, and clicking a row runs a remembered ActionDispatcher that holds
 * the entry together with both states. The two MutableState objects are the only state shared
 * between the field and its rows.
 */
package app.mount;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import app.interop.Mangled;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import app.backup.ActionDispatcher;
import app.backup.ComposeContent;
import app.backup.BackupDialogContent3;
import app.backup.FeedbackComposable;
import app.privolia.VolumeCandidate;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Draws one of four parts of the device and volume pickers, chosen by kind. Kinds 0 and 1 expect
 * items of UsbDeviceCandidate and a UsbDeviceCandidate in selected. Kinds 2 and 3 expect VolumeCandidate in
 * both, or the casts throw ClassCastException.
 */
public final class DropdownMenuContent implements Function3 {
   /**
    * kind is fixed at construction; values other than 0, 1 and 2 all take the volume box branch.
    */
   public final int kind;

   /**
    * selected holds the current UsbDeviceCandidate or VolumeCandidate, or null. The box reads it
    * for its text, and the rows pass it to their click handlers.
    */
   public final MutableState selected;

   /**
    * expanded holds a Boolean; the box branches unbox it, which throws NullPointerException if it
    * holds null.
    */
   public final MutableState expanded;

   public final List items;

   /**
    * Both constructors set the same four fields and differ only in argument order; the box
    * branches use the second one.
    */
   public DropdownMenuContent(MutableState selected, MutableState expanded, List items, int kind) {
      this.kind = kind;
      this.selected = selected;
      this.expanded = expanded;
      this.items = items;
   }

   public DropdownMenuContent(List items, MutableState selected, MutableState expanded, int kind) {
      this.kind = kind;
      this.items = items;
      this.selected = selected;
      this.expanded = expanded;
   }

   // kind 0 and 2 draw the menu items for devices and volumes, kind 1 and 3 the dropdown box around them
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      List items = this.items;
      MutableState expanded = this.expanded;
      Object empty = Composer.Companion.getEmpty();
      MutableState selected = this.selected;
      switch (this.kind) {
         case 0: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenu");
            // Nothing changed and the composer may skip this group
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The list is cast without a check, so a wrong element type fails with
               // ClassCastException only when the loop reaches it.
               for (UsbDeviceCandidate device : (List<UsbDeviceCandidate>) items) {
                  ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(115940812, true, new ComposeContent(7, device), composer, 0);
                  // Every row opens a replace group with the same key, so the rows are told apart
                  // by their position in the loop.
                  composer.startReplaceGroup(-1585716988);
                  // The plain | runs both changed calls even when the first is true. Each call
                  // records its value in the composer's slots, so skipping the second would leave
                  // that slot stale for the next pass.
                  boolean invalid = composer.changed(selected) | composer.changedInstance(device);
                  Object remembered = composer.rememberedValue();
                  // The handler is rebuilt when the selection state or this device changed, and on
                  // first composition when nothing is remembered yet.
                  if (invalid || remembered == empty) {
                     remembered = new ActionDispatcher(device, selected, expanded, 14);
                     composer.updateRememberedValue(remembered);
                  }
                  Function0 onClick = (Function0) remembered;
                  composer.endReplaceGroup();
                  AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
               }
            }
            return unit;
         }
         case 1: {
            ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
            // When the scope's bits 1 and 2 are both clear, its state is unknown and it is
            // compared now. Bit 3 picks changedInstance over changed, and the answer adds 4 for
            // different or 2 for same.
            if ((changed & 6) == 0) {
               changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
            }
            // For example, changed arrives as 16 with the same scope: 16 | 2 = 18, and 18 & 0x13 =
            // 18, so the group is skipped if the composer allows it. A different scope gives 20,
            // and 20 & 0x13 = 16, so the group recomposes.
            if ((changed & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               UsbDeviceCandidate value = (UsbDeviceCandidate) selected.getValue();
               String text;
               // A null selection and a null display name both show an empty field.
               if (value == null || (text = value.displayName) == null) {
                  text = "";
               }
               ExposedDropdownMenuDefaults defaults = ExposedDropdownMenuDefaults.INSTANCE;
               // The field colours come from ExposedDropdownMenuDefaults, looked up by mangled
               // name through Mangled.callOn and cast to TextFieldColors.
               TextFieldColors colors = (TextFieldColors) Mangled.callOn(ExposedDropdownMenuDefaults.class, defaults, "outlinedTextFieldColors-FD9MK7s", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, -1, 127);
               // menuAnchor ties the field to the menu it opens, and the field takes the full
               // width.
               Modifier modifier = SizeKt.fillMaxWidth(scope.menuAnchor(Modifier.Companion), 1.0F);
               composer.startReplaceGroup(1179921588);
               Object semantics = composer.rememberedValue();
               // This semantics block and the value-change handler below are created once and kept
               // for the life of the group, because no key invalidates them.
               if (semantics == empty) {
                  semantics = new FormatLambda(1);
                  composer.updateRememberedValue(semantics);
               }
               Function1 semanticsBlock = (Function1) semantics;
               composer.endReplaceGroup();
               Modifier fieldModifier = SemanticsModifierKt.semantics(modifier, false, semanticsBlock);
               composer.startReplaceGroup(1179906478);
               Object valueChange = composer.rememberedValue();
               if (valueChange == empty) {
                  valueChange = new FormatLambda(2);
                  composer.updateRememberedValue(valueChange);
               }
               Function1 onValueChange = (Function1) valueChange;
               composer.endReplaceGroup();
               // MountLabels.DEVICE_LABEL fills the label slot, and the trailing slot draws a
               // lambda built on expanded.
               OutlinedTextFieldKt.OutlinedTextField(text, onValueChange, fieldModifier, false, true, null, MountLabels.DEVICE_LABEL, null, null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(-358916819, true, new BackupDialogContent3(expanded, 18), composer, 0), null, null, null, false, null, null,
                     null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
               // Reading expanded during composition makes this branch recompose when the menu
               // opens or closes.
               boolean isExpanded = (Boolean) expanded.getValue();
               composer.startReplaceGroup(1179927910);
               Object dismiss = composer.rememberedValue();
               if (dismiss == empty) {
                  // The dismiss handler is remembered once and is given only expanded, not items
                  // or selected.
                  dismiss = new FlagCallback(expanded, 5);
                  composer.updateRememberedValue(dismiss);
               }
               Function0 onDismiss = (Function0) dismiss;
               composer.endReplaceGroup();
               // The menu content is a fresh kind 0 instance over the same items and states. The
               // last flag argument moves this call's scope bits up one slot: with changed 20, 20
               // << 3 = 160, 160 & 0x70 = 32, and 6 | 32 = 38.
               Mangled.callOn(ExposedDropdownMenuBoxScope.class, scope, "ExposedDropdownMenu-vNxi1II", isExpanded, onDismiss, null, null, false, null, 0L, 0.0F, 0.0F, null,
                     ComposableLambdaKt.rememberComposableLambda(1543408692, true, new DropdownMenuContent(items, selected, expanded, 0), composer, 0), composer, 48, 6 | changed << 3 & 0x70, 1020);
            }
            return unit;
         }
         case 2: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenu");
            // Same skip test as kind 0: bit 0 must be clear, bit 4 must be set, and the composer
            // must report skipping.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               for (VolumeCandidate candidate : (List<VolumeCandidate>) items) {
                  // encryptionLabel turns each candidate's containerType into a Pair, which the
                  // row text draws along with the candidate.
                  Pair label = DriveScreenKt.encryptionLabel(candidate.containerType);
                  ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-947686702, true, new FeedbackComposable(candidate, 7, label), composer, 0);
                  composer.startReplaceGroup(-1585599880);
                  // Here the candidate is compared with changed, by equality, where the device
                  // branch uses changedInstance; both calls still run because of the plain |.
                  boolean invalid = composer.changed(selected) | composer.changed(candidate);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == empty) {
                     remembered = new ActionDispatcher(candidate, selected, expanded, 15);
                     composer.updateRememberedValue(remembered);
                  }
                  Function0 onClick = (Function0) remembered;
                  composer.endReplaceGroup();
                  AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
               }
            }
            return unit;
         }
         // Reached for kind 3 and for any kind value not handled above.
         default: {
            ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
            if ((changed & 6) == 0) {
               changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
            }
            if ((changed & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               VolumeCandidate value = (VolumeCandidate) selected.getValue();
               String text;
               // The volume box shows the candidate's label, or an empty field when there is no
               // selection or no label.
               if (value == null || (text = value.label) == null) {
                  text = "";
               }
               ExposedDropdownMenuDefaults defaults = ExposedDropdownMenuDefaults.INSTANCE;
               TextFieldColors colors = (TextFieldColors) Mangled.callOn(ExposedDropdownMenuDefaults.class, defaults, "outlinedTextFieldColors-FD9MK7s", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, -1, 127);
               Modifier modifier = SizeKt.fillMaxWidth(scope.menuAnchor(Modifier.Companion), 1.0F);
               composer.startReplaceGroup(1180021399);
               Object semantics = composer.rememberedValue();
               if (semantics == empty) {
                  semantics = new FormatLambda(3);
                  composer.updateRememberedValue(semantics);
               }
               Function1 semanticsBlock = (Function1) semantics;
               composer.endReplaceGroup();
               Modifier fieldModifier = SemanticsModifierKt.semantics(modifier, false, semanticsBlock);
               composer.startReplaceGroup(1180006894);
               Object valueChange = composer.rememberedValue();
               if (valueChange == empty) {
                  valueChange = new FormatLambda(4);
                  composer.updateRememberedValue(valueChange);
               }
               Function1 onValueChange = (Function1) valueChange;
               composer.endReplaceGroup();
               // Apart from VOLUME_LABEL and the group keys, this call matches the device box.
               OutlinedTextFieldKt.OutlinedTextField(text, onValueChange, fieldModifier, false, true, null, MountLabels.VOLUME_LABEL, null, null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(-820258679, true, new BackupDialogContent3(expanded, 19), composer, 0), null, null, null, false, null, null,
                     null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
               boolean isExpanded = (Boolean) expanded.getValue();
               composer.startReplaceGroup(1180027104);
               Object dismiss = composer.rememberedValue();
               if (dismiss == empty) {
                  dismiss = new FlagCallback(expanded, 6);
                  composer.updateRememberedValue(dismiss);
               }
               Function0 onDismiss = (Function0) dismiss;
               composer.endReplaceGroup();
               // The menu content is a kind 2 instance, so its rows cast the items to
               // VolumeCandidate.
               Mangled.callOn(ExposedDropdownMenuBoxScope.class, scope, "ExposedDropdownMenu-vNxi1II", isExpanded, onDismiss, null, null, false, null, 0L, 0.0F, 0.0F, null,
                     ComposableLambdaKt.rememberComposableLambda(802237136, true, new DropdownMenuContent(items, selected, expanded, 2), composer, 0), composer, 48, 6 | changed << 3 & 0x70, 1020);
            }
            return unit;
         }
      }
   }
}
