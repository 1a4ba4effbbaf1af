package app.mount;

import R.g2_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import app.backup.ActionDispatcher;
import app.backup.ComposeContent;
import app.backup.TrailingIconContent;
import app.backup.VolumeItemContent;
import app.privolia.VolumeCandidate;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Draws one of four parts of the device and volume pickers, chosen by kind. Kinds 0 and 1 expect
 * items of DeviceState and a DeviceState in selected. Kinds 2 and 3 expect VolumeCandidate in
 * both, or the casts throw ClassCastException.
 */
public final class DropdownMenuContent implements Function3 {
   public final int kind;

   public final MutableState selected;

   public final MutableState expanded;

   public final List items;

   /**
    * Both constructors fill the same four fields. Only the argument order differs.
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
      U.T_2 empty = U.k.a;
      MutableState selected = this.selected;
      switch (this.kind) {
         case 0: {
            B.A_2 scope = (B.A_2) receiver;
            U.o_2 composer = (U.o_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenu");
            // Nothing changed and the composer may skip this group
            if ((changed & 0x11) == 16 && composer.C()) {
               composer.S();
            } else {
               for (DeviceState device : (List<DeviceState>) items) {
                  c0.f_2 text = c0.l_2.d(115940812, new ComposeContent(7, device), composer);
                  composer.Y(-1585716988);
                  // A new click handler is built when this check reports a change in selected or
                  // the device, or when the slot still holds the empty marker. Otherwise the
                  // object stored earlier is reused.
                  boolean invalid = composer.g(selected) | composer.i(device);
                  Object remembered = composer.M();
                  if (invalid || remembered == empty) {
                     remembered = new ActionDispatcher(device, selected, expanded, 14);
                     composer.j0(remembered);
                  }
                  Function0 onClick = (Function0) remembered;
                  composer.p(false);
                  R.p_2.b(text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
               }
            }
            return unit;
         }
         case 1: {
            R.w0_2 scope = (R.w0_2) receiver;
            U.o_2 composer = (U.o_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
            // When both bits of mask 6 are clear, they are set to 4 or 2 from a check on scope,
            // and bit 8 chooses which of the two checks runs.
            if ((changed & 6) == 0) {
               changed |= ((changed & 8) == 0 ? composer.g(scope) : composer.i(scope)) ? 4 : 2;
            }
            // Skipping needs bits 1 and 4 set and bit 0 clear. For example, changed 18 gives 18
            // here and may skip, while 19 gives 19 and never skips.
            if ((changed & 0x13) == 18 && composer.C()) {
               composer.S();
            } else {
               DeviceState value = (DeviceState) selected.getValue();
               String text;
               // The field stays blank while nothing is selected or the device has no display
               // name.
               if (value == null || (text = value.displayName) == null) {
                  text = "";
               }
               R.t0_2 defaults = R.t0_2.a;
               g2_2 colors = R.t0_2.b(composer);
               g0.r_2 modifier = SizeKt.d(R.w0_2.b(scope), 1.0F);
               composer.Y(1179921588);
               // The semantics and value-change lambdas capture no state, so each is built only
               // once, when its slot holds the empty marker.
               Object semantics = composer.M();
               if (semantics == empty) {
                  semantics = new MenuFieldLambda(1);
                  composer.j0(semantics);
               }
               Function1 semanticsBlock = (Function1) semantics;
               composer.p(false);
               g0.r_2 fieldModifier = N0.k.a(modifier, false, semanticsBlock);
               composer.Y(1179906478);
               Object valueChange = composer.M();
               if (valueChange == empty) {
                  valueChange = new MenuFieldLambda(2);
                  composer.j0(valueChange);
               }
               Function1 onValueChange = (Function1) valueChange;
               composer.p(false);
               R.c1_2.a(text, onValueChange, fieldModifier, false, true, null, MountLabels.DEVICE_LABEL, null, null,
                     c0.l_2.d(-358916819, new TrailingIconContent(expanded, 18), composer), null, null, null, false, null, null,
                     null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
               // Unboxing throws NullPointerException if expanded holds null, so expanded must
               // always hold a Boolean.
               boolean isExpanded = (Boolean) expanded.getValue();
               composer.Y(1179927910);
               Object dismiss = composer.M();
               if (dismiss == empty) {
                  dismiss = new FlagCallback(expanded, 5);
                  composer.j0(dismiss);
               }
               Function0 onDismiss = (Function0) dismiss;
               composer.p(false);
               // The menu body is a kind 0 instance over the same items and states. The last
               // argument shifts changed three bits left, keeps bits 4 to 6 and adds 6. For
               // example, changed 4 gives 6 | 32 = 38.
               scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0.0F, 0.0F, null,
                     c0.l_2.d(1543408692, new DropdownMenuContent(items, selected, expanded, 0), composer), composer, 48, 6 | changed << 3 & 0x70);
            }
            return unit;
         }
         case 2: {
            B.A_2 scope = (B.A_2) receiver;
            U.o_2 composer = (U.o_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenu");
            if ((changed & 0x11) == 16 && composer.C()) {
               composer.S();
            } else {
               for (VolumeCandidate candidate : (List<VolumeCandidate>) items) {
                  Pair label = DriveScreenKt.encryptionLabel(candidate.containerType);
                  c0.f_2 text = c0.l_2.d(-947686702, new VolumeItemContent(candidate, 7, label), composer);
                  composer.Y(-1585599880);
                  boolean invalid = composer.g(selected) | composer.g(candidate);
                  Object remembered = composer.M();
                  if (invalid || remembered == empty) {
                     remembered = new ActionDispatcher(candidate, selected, expanded, 15);
                     composer.j0(remembered);
                  }
                  Function0 onClick = (Function0) remembered;
                  composer.p(false);
                  R.p_2.b(text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
               }
            }
            return unit;
         }
         // Any kind other than 0, 1 or 2 lands here and draws the volume box, whose menu body is a
         // kind 2 instance.
         default: {
            R.w0_2 scope = (R.w0_2) receiver;
            U.o_2 composer = (U.o_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
            if ((changed & 6) == 0) {
               changed |= ((changed & 8) == 0 ? composer.g(scope) : composer.i(scope)) ? 4 : 2;
            }
            if ((changed & 0x13) == 18 && composer.C()) {
               composer.S();
            } else {
               VolumeCandidate value = (VolumeCandidate) selected.getValue();
               String text;
               // A candidate without a label leaves the field blank, just as when nothing is
               // selected.
               if (value == null || (text = value.label) == null) {
                  text = "";
               }
               R.t0_2 defaults = R.t0_2.a;
               g2_2 colors = R.t0_2.b(composer);
               g0.r_2 modifier = SizeKt.d(R.w0_2.b(scope), 1.0F);
               composer.Y(1180021399);
               Object semantics = composer.M();
               if (semantics == empty) {
                  semantics = new MenuFieldLambda(3);
                  composer.j0(semantics);
               }
               Function1 semanticsBlock = (Function1) semantics;
               composer.p(false);
               g0.r_2 fieldModifier = N0.k.a(modifier, false, semanticsBlock);
               composer.Y(1180006894);
               Object valueChange = composer.M();
               if (valueChange == empty) {
                  valueChange = new MenuFieldLambda(4);
                  composer.j0(valueChange);
               }
               Function1 onValueChange = (Function1) valueChange;
               composer.p(false);
               R.c1_2.a(text, onValueChange, fieldModifier, false, true, null, MountLabels.VOLUME_LABEL, null, null,
                     c0.l_2.d(-820258679, new TrailingIconContent(expanded, 19), composer), null, null, null, false, null, null,
                     null, false, 0, 0, null, null, colors, composer, 806903856, 0, 0, 4193704);
               boolean isExpanded = (Boolean) expanded.getValue();
               composer.Y(1180027104);
               Object dismiss = composer.M();
               if (dismiss == empty) {
                  dismiss = new FlagCallback(expanded, 6);
                  composer.j0(dismiss);
               }
               Function0 onDismiss = (Function0) dismiss;
               composer.p(false);
               scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0.0F, 0.0F, null,
                     c0.l_2.d(802237136, new DropdownMenuContent(items, selected, expanded, 2), composer), composer, 48, 6 | changed << 3 & 0x70);
            }
            return unit;
         }
      }
   }
}
