package app.backup;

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
public final class FeedbackComposable implements r3.f_2 {

	/**
	 * Which objects each kind expects: 0 takes a TitledEntry and a String, 1 a ToolbarState and an
	 * r3.a_2, 2 a U.Y_2 holding a KdfOption and a nullable String, 3 a DriveInfo and a U.Y_2 of
	 * String, 4 an r3.a_2 and a String, 5 a U.Y_2 of Boolean and a List, 6 an r3.a_2 and a U.Y_2
	 * of Boolean, 7 a VolumeCandidate and a d3.f_2, any other value a FeedbackContents and a U.Y_2
	 * of LogSelection. A mismatch fails with ClassCastException when l runs, not when the object
	 * is built.
	 */
	public final int kind;
	public final Object firstValue;
	public final Object secondValue;

	public FeedbackComposable(Object first, int kind, Object second) {
		this.kind = kind;
		this.firstValue = first;
		this.secondValue = second;
	}

	/**
	 * Same fields as the other constructor with the arguments in another order. Here the second
	 * value is typed as String.
	 */
	public FeedbackComposable(String second, Object first, int kind) {
		this.kind = kind;
		this.secondValue = second;
		this.firstValue = first;
	}

	@Override
	public final Object l(Object composerArg, Object changed) {
		U.T_2 empty = U.k.a;
		g0.o_2 modifier = g0.o_2.b;
		Unit unit = Unit.INSTANCE;
		Object first = this.firstValue;
		Object second = this.secondValue;
		switch (this.kind) {
			case 0: {
				U.o_2 composer = (U.o_2) composerArg;
				// Every branch opens with this guard. Content is emitted only when the low two
				// bits of changed are not 2 or C() is false.
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					B.z_2 measurePolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
					int hash = composer.P;
					U.k0_2 locals = composer.m();
					g0.r_2 materialized = g0.a_2.d(composer, modifier);
					F0.j_2.c.getClass();
					F0.h_2 factory = F0.i_2.b;
					// The throw is reached only if U.b_2.s() returns, and then raises
					// NullPointerException. No node is started when this check fails.
					if (!(composer.a_3 instanceof U.c_2)) {
						U.b_2.s();
						throw null;
					}
					composer.c0();
					if (composer.O) {
						composer.l(factory);
					} else {
						composer.m0();
					}
					U.b_2.A(composer, measurePolicy, F0.i_2.f);
					U.b_2.A(composer, locals, F0.i_2.e);
					F0.g setHash = F0.i_2.g_2;
					// h runs when O is set or when M() returns something other than the current
					// hash. areEqual compares with equals, so an equal boxed Integer counts as
					// unchanged.
					if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(hash))) {
						r2.c_2.h(hash, composer, hash, setHash);
					}
					U.b_2.A(composer, materialized, F0.i_2.d);
					String title = ((TitledEntry) first).title;
					U.W0_2 typography = R.s2_2.a;
					R.k2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).i, composer, 0, 0, 65534);
					R.k2_2.b(u3.a_2.U(2131689541, new Object[]{(String) second}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
					composer.p(true);
				}
				return unit;
			}
			case 1: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else if (((ToolbarState) first).actionVisible) {
					composer.Y(974845760);
					Object remembered = composer.M();
					// The provider is built only when M() returns the empty marker. j0 stores it,
					// and later passes reuse the stored object.
					if (remembered == empty) {
						remembered = new TestTagProvider(1);
						composer.j0(remembered);
					}
					r3.d_2 semantics = (r3.d_2) remembered;
					composer.p(false);
					g0.r_2 buttonModifier = N0.k.a(modifier, false, semantics);
					c0.f_2 icon = ComposableSingletons.iconContent;
					R.t1_2.g((r3.a_2) second, buttonModifier, false, null, null, null, null, null, null, icon, composer, 805306368, 508);
				}
				return unit;
			}
			case 2: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					composer.Y(176627232);
					String text = (String) second;
					// Only a null text is replaced. ARGON2 picks the first resource and every
					// other KdfOption picks the second. An empty string is shown as is.
					if (text == null) {
						text = u3.a_2.T((KdfOption) ((U.Y_2) first).getValue() == KdfOption.ARGON2 ? 2131689717 : 2131689718, composer);
					}
					composer.p(false);
					R.k2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
				}
				return unit;
			}
			case 3: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					B.c_2 arrangement = B.k.a;
					B.z_2 measurePolicy = B.x_2.a(new B.h_2(12), g0.c_2.w, composer, 6);
					int hash = composer.P;
					U.k0_2 locals = composer.m();
					g0.r_2 materialized = g0.a_2.d(composer, modifier);
					F0.j_2.c.getClass();
					F0.h_2 factory = F0.i_2.b;
					if (!(composer.a_3 instanceof U.c_2)) {
						U.b_2.s();
						throw null;
					}
					composer.c0();
					if (composer.O) {
						composer.l(factory);
					} else {
						composer.m0();
					}
					U.b_2.A(composer, measurePolicy, F0.i_2.f);
					U.b_2.A(composer, locals, F0.i_2.e);
					F0.g setHash = F0.i_2.g_2;
					if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(hash))) {
						r2.c_2.h(hash, composer, hash, setHash);
					}
					U.b_2.A(composer, materialized, F0.i_2.d);
					DriveInfo drive = (DriveInfo) first;
					String label = drive.label;
					// An empty label falls back to drive.name. For example, label "" with name
					// "sda" shows "sda". A null label throws NullPointerException at length().
					R.k2_2.b(u3.a_2.U(2131689730, new Object[]{label.length() == 0 ? drive.name : label, drive.detail}, composer), null, ((R.b0_2) composer.k(R.d0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
					U.Y_2 textState = (U.Y_2) second;
					String value = (String) textState.getValue();
					g0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
					composer.Y(960434778);
					Object remembered = composer.M();
					if (remembered == empty) {
						remembered = new TestTagProvider(13);
						composer.j0(remembered);
					}
					r3.d_2 semantics = (r3.d_2) remembered;
					composer.p(false);
					g0.r_2 fieldModifier = N0.k.a(fillWidth, false, semantics);
					composer.Y(960427770);
					Object rememberedSetter = composer.M();
					if (rememberedSetter == empty) {
						rememberedSetter = new StateSetterHandler(textState, 21);
						composer.j0(rememberedSetter);
					}
					r3.d_2 onValueChange = (r3.d_2) rememberedSetter;
					composer.p(false);
					R.c1_2.a(value, onValueChange, fieldModifier, false, false, null, ComposableSingletons.labelContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257464);
					composer.p(true);
				}
				return unit;
			}
			case 4: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					R.x_2.b(c0.l_2.d(-701789132, new SettingsSection((String) second, 5), composer), null, c0.l_2.d(-1569716494, new OptionContent((r3.a_2) first, 5), composer), null, 0.0F, null, null, composer, 390, 250);
				}
				return unit;
			}
			case 5: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					U.Y_2 expandedState = (U.Y_2) first;
					boolean expanded = (Boolean) expandedState.getValue();
					composer.Y(-1339400644);
					Object remembered = composer.M();
					if (remembered == empty) {
						// The same expandedState backs both the dismiss setter and the menu
						// content, so both act on one Boolean.
						remembered = new StateSetter(expandedState, 1);
						composer.j0(remembered);
					}
					r3.a_2 onDismiss = (r3.a_2) remembered;
					composer.p(false);
					R.p_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, c0.l_2.d(-322748123, new MountVolumeCoroutine((List) second, expandedState, 1), composer), composer, 48, 48);
				}
				return unit;
			}
			case 6: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					float horizontalPadding = 14;
					g0.r_2 padded = androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 10, horizontalPadding, 2);
					B.z_2 measurePolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
					int hash = composer.P;
					U.k0_2 locals = composer.m();
					g0.r_2 materialized = g0.a_2.d(composer, padded);
					F0.j_2.c.getClass();
					F0.h_2 factory = F0.i_2.b;
					boolean validApplier = composer.a_3 instanceof U.c_2;
					if (!validApplier) {
						U.b_2.s();
						throw null;
					}
					composer.c0();
					if (composer.O) {
						composer.l(factory);
					} else {
						composer.m0();
					}
					F0.g setMeasurePolicy = F0.i_2.f;
					U.b_2.A(composer, measurePolicy, setMeasurePolicy);
					F0.g setLocals = F0.i_2.e;
					U.b_2.A(composer, locals, setLocals);
					F0.g setHash = F0.i_2.g_2;
					if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(hash))) {
						r2.c_2.h(hash, composer, hash, setHash);
					}
					F0.g setModifier = F0.i_2.d;
					U.b_2.A(composer, materialized, setModifier);
					String heading = u3.a_2.T(2131690030, composer);
					U.W0_2 typography = R.s2_2.a;
					R.k2_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).k_2, composer, 0, 0, 65534);
					g0.i_2 centerVertically = g0.c_2.u;
					composer.Y(1886777117);
					Object remembered = composer.M();
					if (remembered == empty) {
						remembered = new SemanticsDispatcher(13);
						composer.j0(remembered);
					}
					r3.d_2 semantics = (r3.d_2) remembered;
					composer.p(false);
					g0.r_2 rowModifier = N0.k.a(modifier, false, semantics);
					U.Y_2 checkedState = (U.Y_2) second;
					boolean clickEnabled = !a.a_2.d(checkedState);
					r3.a_2 onToggle = (r3.a_2) first;
					// The row click and the checkbox change (through Luks2Actions) both end in
					// onToggle.
					g0.r_2 clickable = androidx.compose.foundation.a_2.d(rowModifier, clickEnabled, null, null, onToggle, 6);
					B.A0_2 rowPolicy = B.y0_2.a(B.k.a, centerVertically, composer, 48);
					int rowHash = composer.P;
					U.k0_2 rowLocals = composer.m();
					g0.r_2 rowMaterialized = g0.a_2.d(composer, clickable);
					if (!validApplier) {
						U.b_2.s();
						throw null;
					}
					composer.c0();
					if (composer.O) {
						composer.l(factory);
					} else {
						composer.m0();
					}
					U.b_2.A(composer, rowPolicy, setMeasurePolicy);
					U.b_2.A(composer, rowLocals, setLocals);
					if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(rowHash))) {
						r2.c_2.h(rowHash, composer, rowHash, setHash);
					}
					U.b_2.A(composer, rowMaterialized, setModifier);
					boolean checked = (Boolean) checkedState.getValue();
					composer.Y(872238778);
					// This remembered value is also rebuilt when g reports onToggle as changed, so
					// a new onToggle gets a new Luks2Actions wrapper. The other remembered objects
					// in this class are built only on the first pass.
					boolean toggleChanged = composer.g(onToggle);
					Object rememberedChange = composer.M();
					if (toggleChanged || rememberedChange == empty) {
						rememberedChange = new Luks2Actions(3, onToggle);
						composer.j0(rememberedChange);
					}
					r3.d_2 onCheckedChange = (r3.d_2) rememberedChange;
					composer.p(false);
					U.W0_2 colorScheme = R.d0_2.a;
					long schemeColor = ((R.b0_2) composer.k(colorScheme)).v;
					long baseColor = n0.p_2.g;
					R.P defaults = R.t1_2.k((R.b0_2) composer.k(colorScheme));
					long altColor = n0.p_2.f;
					// 16L marks an unspecified color, which falls back to the default
					long checkedMark = baseColor != 16L ? baseColor : defaults.a;
					long uncheckedMark = altColor != 16L ? altColor : defaults.b;
					long checkedBox = baseColor != 16L ? baseColor : defaults.c;
					long uncheckedBox = altColor != 16L ? altColor : defaults.d;
					long disabledCheckedBox = baseColor != 16L ? baseColor : defaults.e;
					long disabledUncheckedBox = altColor == 16L ? defaults.f : altColor;
					long disabledIndeterminateBox = baseColor != 16L ? baseColor : defaults.g;
					long checkedBorder = baseColor != 16L ? baseColor : defaults.h;
					// Only the unchecked border takes its override from the scheme color. Every
					// other field uses baseColor or altColor.
					long uncheckedBorder = schemeColor == 16L ? defaults.i : schemeColor;
					long disabledBorder = baseColor != 16L ? baseColor : defaults.j;
					long disabledUncheckedBorder = baseColor != 16L ? baseColor : defaults.k;
					long disabledIndeterminateBorder = baseColor == 16L ? defaults.l : baseColor;
					R.T_2.a(checked, onCheckedChange, null, false,
							new R.P(checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder), null, composer, 0, 44);
					R.k2_2.b(u3.a_2.T(2131690031, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
					// There is one p(true) for each c0 above: first the row opened at the second
					// c0, then the outer column.
					composer.p(true);
					composer.p(true);
				}
				return unit;
			}
			case 7: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					g0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
					g0.i_2 centerVertically = g0.c_2.u;
					B.A0_2 rowPolicy = B.y0_2.a(B.k.a, centerVertically, composer, 48);
					int hash = composer.P;
					U.k0_2 locals = composer.m();
					g0.r_2 materialized = g0.a_2.d(composer, fillWidth);
					F0.j_2.c.getClass();
					F0.h_2 factory = F0.i_2.b;
					if (!(composer.a_3 instanceof U.c_2)) {
						U.b_2.s();
						throw null;
					}
					composer.c0();
					if (composer.O) {
						composer.l(factory);
					} else {
						composer.m0();
					}
					U.b_2.A(composer, rowPolicy, F0.i_2.f);
					U.b_2.A(composer, locals, F0.i_2.e);
					F0.g setHash = F0.i_2.g_2;
					if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(hash))) {
						r2.c_2.h(hash, composer, hash, setHash);
					}
					U.b_2.A(composer, materialized, F0.i_2.d);
					String name = ((VolumeCandidate) first).name;
					if (!(1.0F > 0.0)) {
						C.a_2.a("invalid weight; must be greater than zero");
					}
					R.k2_2.b(name, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
					B.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8));
					d3.f_2 labelPair = (d3.f_2) second;
					DriveScreenKt.showLabel((String) labelPair.k_2, ((n0.p_2) labelPair.l).a_3, composer, 0);
					composer.p(true);
				}
				return unit;
			}
			default: {
				U.o_2 composer = (U.o_2) composerArg;
				if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				} else {
					int stateIndex = FeedbackActivity.STATE_INDEX;
					LogSelection sel = (LogSelection) ((U.Y_2) second).getValue();
					FeedbackContents contents = (FeedbackContents) first;
					// This throws NullPointerException naming "c" or "sel" before any text is
					// built.
					Intrinsics.checkNotNullParameter(contents, "c");
					Intrinsics.checkNotNullParameter(sel, "sel");
					StringBuilder sb = new StringBuilder();
					// When the selection is empty, none of the include flags are read and the
					// preview is only this notice.
					if (sel.isEmpty()) {
						sb.append("Nothing will be shared.\n\nThe form opens empty. You can still describe the problem there\nin your own words.\n");
					} else {
						if (sel.includeDevice) {
							sb.append("Device: " + contents.device);
							sb.append('\n');
						}
						if (sel.includeVersion) {
							sb.append("App version: 0.5.3 (52)\n");
						}
						if (sel.includeDrive) {
							String driveName = contents.driveName;
							if (!A3.g.o0(driveName)) {
								sb.append("USB drive: ".concat(driveName));
								sb.append('\n');
							}
							String capacity = contents.capacity;
							if (!A3.g.o0(capacity)) {
								sb.append("Capacity: ".concat(capacity));
								sb.append('\n');
							}
							// This line is written only when both lines above were skipped. So a
							// selected drive section always adds at least one line.
							if (A3.g.o0(driveName) && A3.g.o0(capacity)) {
								sb.append("USB drive: none connected, so nothing to share\n");
							}
						}
						if (sel.includePartitions) {
							List partitions = contents.partitions;
							// An empty list gets an explanatory line instead of "Partitions: 0".
							if (partitions.isEmpty()) {
								sb.append("Partitions: none mounted, so nothing to share\n");
							} else {
								sb.append("Partitions: " + partitions.size());
								sb.append('\n');
								int index = 0;
								for (Object item : partitions) {
									int number = index + 1;
									// This is only reachable if the int counter wraps past
									// Integer.MAX_VALUE. For normal lists, number is the 1-based
									// position, so three partitions are numbered 1, 2, 3.
									if (index < 0) {
										e3.p_2.c0();
										throw null;
									}
									PartitionInfo partitionInfo = (PartitionInfo) item;
									String encryption = partitionInfo.encryption;
									// Only these four lowercase ids get a readable name. Any other
									// value, including a different spelling, is shown as "not
									// encrypted". A null encryption throws NullPointerException,
									// because a Java switch on a null String does.
									sb.append(E3.a_2.p(number, "  ", ". ").append(partitionInfo.sizeGb).append(" GB, ").append(partitionInfo.fileSystem).append(", ").append(switch (encryption) {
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
						if (sel.includeLog) {
							// The blank line sets the log apart from the sections above it. Each
							// log line is then indented by two spaces.
							sb.append('\n');
							List logLines = contents.logLines;
							if (logLines.isEmpty()) {
								sb.append("Log: empty\n");
							} else {
								// For example, three lines produce "Log: 3 line(s)" followed by
								// the three indented lines.
								sb.append("Log: " + logLines.size() + " line(s)");
								sb.append('\n');
								Iterator it = logLines.iterator();
								while (it.hasNext()) {
									sb.append("  " + ((String) it.next()));
									sb.append('\n');
								}
							}
						}
					}
					String preview = sb.toString();
					Intrinsics.checkNotNullExpressionValue(preview, "toString(...)");
					Q0.M_2 textStyle = ((R.r2_2) composer.k(R.s2_2.a)).l;
					U0.m_2 fontFamily = U0.q_2.c;
					R.k2_2.b(preview, androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.h(modifier, 120, 0.0F, 2), 10), 0L, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65468);
				}
				return unit;
			}
		}
	}
}
