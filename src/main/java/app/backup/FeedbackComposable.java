/*
 * Draws one of nine Compose UI fragments, picked by the kind field each time invoke runs, from the
 * two objects held in firstValue and secondValue. Most layout branches open a column or row node
 * on the Composer, set its measure policy, composition locals, key hash and modifier, emit
 * children, and then close the node. Lambdas and handlers that must survive recomposition are kept
 * in the Composer's remembered slots inside replace groups. The default branch builds a plain-text
 * preview of the feedback data that the user chose to share and shows it in a monospace font.
 */
package app.backup;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Updater;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import app.util.Hashes;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.AppBarKt;
import app.text.StringFormatter;
import app.mount.DriveInfo;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;

import app.mount.DriveScreenKt;

import app.feedback.ui.FeedbackContents;
import app.feedback.ui.LogSelection;
import app.feedback.ui.PartitionInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import elrovia.Luks2Actions;

import model.TitledEntry;

import java.util.Iterator;
import java.util.List;

/**
 * Composable body shared by several call sites; {@link #kind} selects which one runs.
 */
public final class FeedbackComposable implements Function2 {

	/**
	 * Which objects each kind expects: 0 takes a TitledEntry and a String, 1 a ToolbarState and an
	 * Function0, 2 a MutableState holding a KdfOption and a nullable String, 3 a DriveInfo and a MutableState of
	 * String, 4 an Function0 and a String, 5 a MutableState of Boolean and a List, 6 an Function0 and a MutableState
	 * of Boolean, 7 a VolumeCandidate and a Pair, any other value a FeedbackContents and a MutableState
	 * of LogSelection. A mismatch fails with ClassCastException when invoke runs, not when the object
	 * is built.
	 */
	public final int kind;
	/**
	 * Cast inside invoke to whatever the kind javadoc lists for the chosen branch; the
	 * constructors never check the type.
	 */
	public final Object firstValue;
	public final Object secondValue;

	/**
	 * Stores the three fields as given; apart from the parameter order, this constructor and the
	 * next one produce identical objects.
	 */
	public FeedbackComposable(Object first, int kind, Object second) {
		this.kind = kind;
		this.firstValue = first;
		this.secondValue = second;
	}

	/**
	 * Same as the other constructor, except that second is typed as String, which suits kinds 0
	 * and 4, where secondValue is read as a String.
	 */
	public FeedbackComposable(String second, Object first, int kind) {
		this.kind = kind;
		this.secondValue = second;
		this.firstValue = first;
	}

	/**
	 * The composerArg parameter must be a Composer and changed a Number whose low two bits carry
	 * the change flags; every branch returns Unit unless a cast or the applier check throws.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changed) {
		// This marker is what rememberedValue() returns for a slot with nothing stored yet, and
		// each remember block below compares against it with ==.
		Object empty = Composer.Companion.getEmpty();
		Modifier modifier = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		Object first = this.firstValue;
		Object second = this.secondValue;
		switch (this.kind) {
			case 0: {
				Composer composer = (Composer) composerArg;
				// Every branch opens with this guard. Content is emitted only when the low two
				// bits of changed are not 2 or getSkipping() is false.
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Kind 0 lays out a top-aligned, start-aligned column holding the entry title
					// and a second line built from a string resource.
					MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
					int hash = composer.getCompoundKeyHash();
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					// Modifiers resolve against the current composer here, before the node opens,
					// so that the node receives the resolved modifier through the set-impl call
					// further down.
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion.getClass();
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					// The throw is reached only if ComposablesKt.invalidApplier() returns, and then raises
					// NullPointerException. No node is started when this check fails.
					if (!(composer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					// A new node is created on the first composition (getInserting() true), and
					// the existing node is reused on later passes; endNode() at the end of the
					// branch closes it.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					// The node properties are applied in this order: measure policy, composition
					// locals, key hash, then modifier.
					Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
					Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
					Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					// startAndApply runs when getInserting() is set or when rememberedValue() returns something other than the current
					// hash. areEqual compares with equals, so an equal boxed Integer counts as
					// unchanged.
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
						Hashes.startAndApply(hash, composer, hash, setHash);
					}
					Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
					String title = ((TitledEntry) first).title;
					ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
					// The 65534 mask is 0xFFFE, bits 1 to 15, so every parameter between the text
					// and the style takes its default, while the text and the titleSmall style
					// passed in bit 16 are used.
					Mangled.call(TextKt.class, "Text--4IGK_g", title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getTitleSmall(), composer, 0, 0, 65534);
					// The secondValue string fills the single format argument of the resource, and
					// the line uses the bodySmall style.
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689541, new Object[]{(String) second}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
					composer.endNode();
				}
				return unit;
			}
			case 1: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else if (((DriveOperation) first).finished) {
					composer.startReplaceGroup(974845760);
					Object remembered = composer.rememberedValue();
					// The provider is built only when rememberedValue() returns the empty marker. updateRememberedValue stores it,
					// and later passes reuse the stored object.
					if (remembered == empty) {
						remembered = new TestTagProvider(1);
						composer.updateRememberedValue(remembered);
					}
					Function1 semantics = (Function1) remembered;
					composer.endReplaceGroup();
					Modifier buttonModifier = SemanticsModifierKt.semantics(modifier, false, semantics);
					ComposableLambdaImpl icon = ComposableSingletons.iconContent;
					// The secondValue Function0 runs as the click handler, and the button's
					// content comes from a shared singleton lambda rather than one built per call.
					ButtonKt.TextButton((Function0) second, buttonModifier, false, null, null, null, null, null, null, (Function3) icon, composer, 805306368, 508);
				}
				return unit;
			}
			case 2: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// The replace group wraps the conditional stringResource call, so the slot
					// layout stays consistent whether or not the fallback lookup runs.
					composer.startReplaceGroup(176627232);
					String text = (String) second;
					if (text == null) {
						// This fallback is used only when secondValue is null; the resource is
						// chosen by whether the stored KdfOption is exactly ARGON2, and any other
						// value, including null, gets the second id.
						text = StringResources_androidKt.stringResource((KdfOption) ((MutableState) first).getValue() == KdfOption.ARGON2 ? 2131689717 : 2131689718, composer, 0);
					}
					composer.endReplaceGroup();
					// The mask 131070 is 0x1FFFE, bits 1 to 16, so the style defaults as well and
					// only the text is supplied.
					Mangled.call(TextKt.class, "Text--4IGK_g", text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
				}
				return unit;
			}
			case 3: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
					// Kind 3 puts an error message and a text field in a column whose children are
					// spaced 12 dp apart.
					MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 12f), Alignment.Companion.getStart(), composer, 6);
					int hash = composer.getCompoundKeyHash();
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion.getClass();
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					if (!(composer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
					Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
					Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
						Hashes.startAndApply(hash, composer, hash, setHash);
					}
					Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
					DriveInfo drive = (DriveInfo) first;
					String label = drive.label;
					// The message uses drive.label when it is non-empty and falls back to
					// drive.name, plus drive.detail. The mask 131066 is 0x1FFFA, which leaves bit
					// 2 clear, so the error color from the color scheme is applied.
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689730, new Object[]{label.length() == 0 ? drive.name : label, drive.detail}, composer, 0), null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
					MutableState textState = (MutableState) second;
					String value = (String) textState.getValue();
					Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
					composer.startReplaceGroup(960434778);
					Object remembered = composer.rememberedValue();
					if (remembered == empty) {
						remembered = new TestTagProvider(13);
						composer.updateRememberedValue(remembered);
					}
					Function1 semantics = (Function1) remembered;
					composer.endReplaceGroup();
					Modifier fieldModifier = SemanticsModifierKt.semantics(fillWidth, false, semantics);
					composer.startReplaceGroup(960427770);
					// The change handler is stored only on the first pass, so it stays bound to
					// the MutableState that secondValue held then, even if later passes supply a
					// different one.
					Object rememberedSetter = composer.rememberedValue();
					if (rememberedSetter == empty) {
						rememberedSetter = new StateSetterHandler(textState, 21);
						composer.updateRememberedValue(rememberedSetter);
					}
					Function1 onValueChange = (Function1) rememberedSetter;
					composer.endReplaceGroup();
					// Typed input flows back through onValueChange into textState, and the next
					// recomposition reads it as value, so the field shows what the state holds.
					OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fieldModifier, false, false, null, (Function2) ComposableSingletons.labelContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257464);
					composer.endNode();
				}
				return unit;
			}
			case 4: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Kind 4 renders a top app bar: the title lambda wraps the secondValue string,
					// and a second lambda wraps the firstValue Function0. Both are remembered
					// under fixed keys so that they keep their identity across passes.
					Mangled.call(AppBarKt.class, "TopAppBar-GHTll3U", ComposableLambdaKt.rememberComposableLambda(-701789132, true, new SettingsSection((String) second, 5), composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-1569716494, true, new OptionContent((Function0) first, 5), composer, 0), null, 0.0F, null, null, null, composer, 390, 250);
				}
				return unit;
			}
			case 5: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					MutableState expandedState = (MutableState) first;
					// The Boolean in firstValue decides whether the menu is shown, and the
					// remembered StateSetter built from the same state is passed as its dismiss
					// callback.
					boolean expanded = (Boolean) expandedState.getValue();
					composer.startReplaceGroup(-1339400644);
					Object remembered = composer.rememberedValue();
					if (remembered == empty) {
						remembered = new StateSetter(expandedState, 1);
						composer.updateRememberedValue(remembered);
					}
					Function0 onDismiss = (Function0) remembered;
					composer.endReplaceGroup();
					// The menu items come from a remembered lambda that gets the secondValue list
					// and the same expanded state.
					Mangled.call(AndroidMenu_androidKt.class, "DropdownMenu-IlH_yew", expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(-322748123, true, new MountVolumeCoroutine((List) second, expandedState, 1), composer, 0), composer, 48, 48, 2044);
				}
				return unit;
			}
			case 6: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					float horizontalPadding = 14;
					// Kind 6 pads its column by 14 dp at the start and end, 10 dp at the top and 2
					// dp at the bottom.
					Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0", modifier, (float) horizontalPadding, 10f, (float) horizontalPadding, 2f);
					MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
					int hash = composer.getCompoundKeyHash();
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
					ComposeUiNode.Companion.getClass();
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					boolean validApplier = composer.getApplier() instanceof Applier;
					if (!validApplier) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
					Mangled.call(Updater.class, "set-impl", composer, measurePolicy, setMeasurePolicy);
					Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					Mangled.call(Updater.class, "set-impl", composer, locals, setLocals);
					Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
						Hashes.startAndApply(hash, composer, hash, setHash);
					}
					Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
					Mangled.call(Updater.class, "set-impl", composer, materialized, setModifier);
					String heading = StringResources_androidKt.stringResource(2131690030, composer, 0);
					ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
					Mangled.call(TextKt.class, "Text--4IGK_g", heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodyMedium(), composer, 0, 0, 65534);
					Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
					composer.startReplaceGroup(1886777117);
					Object remembered = composer.rememberedValue();
					if (remembered == empty) {
						remembered = new SemanticsDispatcher(13);
						composer.updateRememberedValue(remembered);
					}
					Function1 semantics = (Function1) remembered;
					composer.endReplaceGroup();
					Modifier rowModifier = SemanticsModifierKt.semantics(modifier, false, semantics);
					MutableState checkedState = (MutableState) second;
					// The row is clickable only while the checkbox is unchecked; once it is
					// checked, clicking the row does nothing, and only the checkbox's own
					// onCheckedChange can respond.
					boolean clickEnabled = !((Boolean) checkedState.getValue()).booleanValue();
					Function0 onToggle = (Function0) first;
					Modifier clickable = (Modifier) Mangled.call(ClickableKt.class, "clickable-XHw0xAI$default", rowModifier, clickEnabled, null, null, onToggle, 6, null);
					MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
					int rowHash = composer.getCompoundKeyHash();
					CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
					Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, clickable);
					// This reuses the applier check made for the column rather than asking the
					// composer again, and the row node is built with the same factory.
					if (!validApplier) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
					Mangled.call(Updater.class, "set-impl", composer, rowLocals, setLocals);
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
						Hashes.startAndApply(rowHash, composer, rowHash, setHash);
					}
					Mangled.call(Updater.class, "set-impl", composer, rowMaterialized, setModifier);
					boolean checked = (Boolean) checkedState.getValue();
					composer.startReplaceGroup(872238778);
					// This remembered value is also rebuilt when changed() reports onToggle as changed, so
					// a new onToggle gets a new Luks2Actions wrapper. The other remembered objects
					// in this class are built only on the first pass.
					boolean toggleChanged = composer.changed(onToggle);
					Object rememberedChange = composer.rememberedValue();
					if (toggleChanged || rememberedChange == empty) {
						rememberedChange = new Luks2Actions(3, onToggle);
						composer.updateRememberedValue(rememberedChange);
					}
					Function1 onCheckedChange = (Function1) rememberedChange;
					composer.endReplaceGroup();
					ProvidableCompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
					long schemeColor = (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(colorScheme), "getInverseOnSurface-0d7_KjU");
					// baseColor is Color.Unspecified, so every slot that tests it below falls back
					// to the CheckboxColors default, while the slots that use altColor become
					// transparent.
					long baseColor = (long) (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getUnspecified-0d7_KjU");
					CheckboxColors defaults = CheckboxDefaults.INSTANCE.getDefaultCheckboxColors$material3_release((ColorScheme) composer.consume(colorScheme));
					// Transparent is not the 16L marker, so the unchecked checkmark, the unchecked
					// box and the disabled unchecked box all resolve to transparent.
					long altColor = (long) (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getTransparent-0d7_KjU");
					// 16L marks an unspecified color, which falls back to the default
					long checkedMark = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getCheckedCheckmarkColor-0d7_KjU");
					long uncheckedMark = altColor != 16L ? altColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getUncheckedCheckmarkColor-0d7_KjU");
					long checkedBox = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getCheckedBoxColor-0d7_KjU");
					long uncheckedBox = altColor != 16L ? altColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getUncheckedBoxColor-0d7_KjU");
					long disabledCheckedBox = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledCheckedBoxColor-0d7_KjU");
					long disabledUncheckedBox = altColor == 16L ? (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledUncheckedBoxColor-0d7_KjU") : altColor;
					long disabledIndeterminateBox = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledIndeterminateBoxColor-0d7_KjU");
					long checkedBorder = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getCheckedBorderColor-0d7_KjU");
					// The unchecked border is the only slot taken from the theme's
					// inverseOnSurface color, unless that value equals the 16L marker.
					long uncheckedBorder = schemeColor == 16L ? (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getUncheckedBorderColor-0d7_KjU") : schemeColor;
					long disabledBorder = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledBorderColor-0d7_KjU");
					long disabledUncheckedBorder = baseColor != 16L ? baseColor : (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledUncheckedBorderColor-0d7_KjU");
					long disabledIndeterminateBorder = baseColor == 16L ? (long) (Long) Mangled.callOn(CheckboxColors.class, defaults, "getDisabledIndeterminateBorderColor-0d7_KjU") : baseColor;
					// The twelve color longs go to the CheckboxColors constructor in the order
					// declared above; the trailing null fills the DefaultConstructorMarker slot.
					CheckboxKt.Checkbox(checked, onCheckedChange, null, false, (CheckboxColors) Mangled.construct(CheckboxColors.class, new Class<?>[]{long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, DefaultConstructorMarker.class}, checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder, null), null, composer, 0, 44);
					// A bodySmall caption from a second resource follows the checkbox inside the
					// same row.
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131690031, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
					// There is one endNode() for each startReusableNode() above: first the row opened at
					// the second, then the outer column.
					composer.endNode();
					composer.endNode();
				}
				return unit;
			}
			case 7: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Kind 7 draws a full-width, vertically centered row: the candidate's label,
					// an 8 dp spacer, then a label drawn from the Pair in secondValue.
					Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
					Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
					MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
					int hash = composer.getCompoundKeyHash();
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
					ComposeUiNode.Companion.getClass();
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					if (!(composer.getApplier() instanceof Applier)) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Mangled.call(Updater.class, "set-impl", composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
					Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
					Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
						Hashes.startAndApply(hash, composer, hash, setHash);
					}
					Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
					String name = ((VolumeCandidate) first).label;
					if (!(1.0F > 0.0)) {
						InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
					}
					// With a weight of 1 and fill set to true, the name takes all the width that
					// the spacer and the trailing label leave free. The mask 131068 is 0x1FFFC,
					// which leaves bit 1 clear, so this weight modifier is used.
					Mangled.call(TextKt.class, "Text--4IGK_g", name, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
					SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, 8f), composer, 0);
					Pair labelPair = (Pair) second;
					// The Pair's first element is the label text, and its second element is a
					// boxed Color, unboxed to its packed long before it reaches showLabel.
					DriveScreenKt.showLabel((String) labelPair.getFirst(), (long) (Long) Mangled.callOn(Color.class, labelPair.getSecond(), "unbox-impl"), composer, 0);
					composer.endNode();
				}
				return unit;
			}
			default: {
				Composer composer = (Composer) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					int stateIndex = 0;
					// The preview is rebuilt on every pass from the current LogSelection, so
					// toggling a selection flag changes the text on the next recomposition.
					LogSelection sel = (LogSelection) ((MutableState) second).getValue();
					FeedbackContents contents = (FeedbackContents) first;
					Intrinsics.checkNotNullParameter(contents, "c");
					Intrinsics.checkNotNullParameter(sel, "sel");
					StringBuilder sb = new StringBuilder();
					// When the selection is empty, a fixed notice replaces every section;
					// otherwise the sections appear in a fixed order: device, app version, USB,
					// partitions, logs.
					if (sel.isEmpty()) {
						sb.append("Nothing will be shared.\n\nThe form opens empty. You can still describe the problem there\nin your own words.\n");
					} else {
						if (sel.device) {
							sb.append("Device: " + contents.deviceName);
							sb.append('\n');
						}
						if (sel.appVersion) {
							// The app version line is fixed text and does not depend on contents.
							sb.append("App version: 0.5.3 (52)\n");
						}
						// Each of the make and size lines is added only when non-blank. The "none
						// connected" line appears only when both are blank, so a drive with just a
						// size shows only the Capacity line.
						if (sel.usb) {
							String driveName = contents.usbMake;
							if (!StringsKt.isBlank(driveName)) {
								sb.append("USB drive: ".concat(driveName));
								sb.append('\n');
							}
							String capacity = contents.usbSize;
							if (!StringsKt.isBlank(capacity)) {
								sb.append("Capacity: ".concat(capacity));
								sb.append('\n');
							}
							if (StringsKt.isBlank(driveName) && StringsKt.isBlank(capacity)) {
								sb.append("USB drive: none connected, so nothing to share\n");
							}
						}
						if (sel.partitions) {
							List partitions = contents.partitions;
							if (partitions.isEmpty()) {
								sb.append("Partitions: none mounted, so nothing to share\n");
							} else {
								sb.append("Partitions: " + partitions.size());
								sb.append('\n');
								int index = 0;
								for (Object item : partitions) {
									// Numbering starts at 1; for three partitions, items get 1, 2
									// and 3, and each is passed with a two-space indent and a ". "
									// separator.
									int number = index + 1;
									// The index stays non-negative unless the count passes
									// Integer.MAX_VALUE and wraps, in which case
									// throwIndexOverflow raises an error instead of printing
									// negative numbers.
									if (index < 0) {
										CollectionsKt.throwIndexOverflow();
										throw null;
									}
									PartitionInfo partitionInfo = (PartitionInfo) item;
									String encryption = partitionInfo.encryptionType;
									// The switch matches the encryption type case-sensitively, so
									// "LUKS1" or any other unlisted string prints as not
									// encrypted. A null encryptionType makes the switch throw
									// NullPointerException.
									sb.append(StringFormatter.prefixedBuilder(number, "  ", ". ").append(partitionInfo.sizeGb).append(" GB, ").append(partitionInfo.fileSystem).append(", ").append(switch (encryption) {
										case "privolia" -> "PrivoLia";
										case "luks1" -> "LUKS1";
										case "elrovia" -> "ELROVIA";
										case "bitlocker" -> "BitLocker";
										default -> "not encrypted";
									}).toString());
									sb.append('\n');
									index = number;
								}
							}
						}
						if (sel.logs) {
							// A blank line always separates the log section from the lines above
							// it, even when the log is empty.
							sb.append('\n');
							List logLines = contents.logLines;
							if (logLines.isEmpty()) {
								sb.append("Log: empty\n");
							} else {
								sb.append("Log: " + logLines.size() + " line(s)");
								sb.append('\n');
								Iterator it = logLines.iterator();
								while (it.hasNext()) {
									// Each log line is indented by two spaces and written as is,
									// so a line that contains line breaks spans several rows of
									// the preview.
									sb.append("  " + ((String) it.next()));
									sb.append('\n');
								}
							}
						}
					}
					String preview = sb.toString();
					Intrinsics.checkNotNullExpressionValue(preview, "toString(...)");
					TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
					FontFamily fontFamily = FontFamily.Companion.getMonospace();
					// The text is at least 120 dp tall with 10 dp padding. The mask 65468 is
					// 0xFFBC, which leaves bits 0, 1 and 6 clear and bit 16 outside the mask, so
					// the text, the modifier, the monospace font family and the bodySmall style
					// are all applied.
					Mangled.call(TextKt.class, "Text--4IGK_g", preview, (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", (Modifier) Mangled.call(SizeKt.class, "heightIn-VpY3zN4$default", modifier, 120f, 0.0F, 2, null), 10f), 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65468);
				}
				return unit;
			}
		}
	}
}
