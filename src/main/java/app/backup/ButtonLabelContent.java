/*
 * Draws one string resource as a label inside a RowScope. Each instance is a three-argument
 * function taking the receiver, a Composer and a change mask, and labelIndex picks the resource.
 * Thirty instances, labelIndex 0 to 29, are created once as static fields, and the public
 * constructor also allows other indexes. invoke checks the receiver, then either skips its group
 * when the mask and Composer allow it, or looks the text up and passes it to Mangled.call with
 * TextKt.class. Instances hold only a final index, so one instance can be invoked any number of
 * times with the same result for the same arguments.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function3;


// Label content of the dialog buttons; labelIndex selects the label text
public final class ButtonLabelContent implements Function3 {
	/**
	 * These are created when the class is initialized and never replaced. label0 to label9 map
	 * directly to cases 0 to 9.
	 */
	public final static ButtonLabelContent label0 = new ButtonLabelContent(0);
	public final static ButtonLabelContent label1 = new ButtonLabelContent(1);
	public final static ButtonLabelContent label2 = new ButtonLabelContent(2);
	public final static ButtonLabelContent label3 = new ButtonLabelContent(3);
	public final static ButtonLabelContent label4 = new ButtonLabelContent(4);
	public final static ButtonLabelContent label5 = new ButtonLabelContent(5);
	public final static ButtonLabelContent label6 = new ButtonLabelContent(6);
	public final static ButtonLabelContent label7 = new ButtonLabelContent(7);
	public final static ButtonLabelContent label8 = new ButtonLabelContent(8);
	public final static ButtonLabelContent label9 = new ButtonLabelContent(9);

	/**
	 * label10 to label19 follow the same index-to-case rule. label17, label18 and label19 land in
	 * branches that check the receiver under the Button name.
	 */
	public final static ButtonLabelContent label10 = new ButtonLabelContent(10);
	public final static ButtonLabelContent label11 = new ButtonLabelContent(11);
	public final static ButtonLabelContent label12 = new ButtonLabelContent(12);
	public final static ButtonLabelContent label13 = new ButtonLabelContent(13);
	public final static ButtonLabelContent label14 = new ButtonLabelContent(14);
	public final static ButtonLabelContent label15 = new ButtonLabelContent(15);
	public final static ButtonLabelContent label16 = new ButtonLabelContent(16);
	public final static ButtonLabelContent label17 = new ButtonLabelContent(17);
	public final static ButtonLabelContent label18 = new ButtonLabelContent(18);
	public final static ButtonLabelContent label19 = new ButtonLabelContent(19);

	/**
	 * label20 lands in the last Button-named branch, and label21 to label28 return to the
	 * TextButton name.
	 */
	public final static ButtonLabelContent label20 = new ButtonLabelContent(20);
	public final static ButtonLabelContent label21 = new ButtonLabelContent(21);
	public final static ButtonLabelContent label22 = new ButtonLabelContent(22);
	public final static ButtonLabelContent label23 = new ButtonLabelContent(23);
	public final static ButtonLabelContent label24 = new ButtonLabelContent(24);
	public final static ButtonLabelContent label25 = new ButtonLabelContent(25);
	public final static ButtonLabelContent label26 = new ButtonLabelContent(26);
	public final static ButtonLabelContent label27 = new ButtonLabelContent(27);
	public final static ButtonLabelContent label28 = new ButtonLabelContent(28);
	/**
	 * There is no case 29, so label29 is handled by default and draws resource 2131689578, the
	 * same id used by cases 17 and 21.
	 */
	public final static ButtonLabelContent label29 = new ButtonLabelContent(29);
	/**
	 * Fixed at construction, so every call to invoke on the same instance draws the same label.
	 */
	public final int labelIndex;

	/**
	 * Any int is accepted. A value outside 0 to 28, such as -1 or 40, is not rejected and draws
	 * through default just like label29.
	 */
	public ButtonLabelContent(int labelIndex) {
		this.labelIndex = labelIndex;
	}

	/**
	 * v1 must be a RowScope, v2 an Composer and v3 a Number. Any other type throws ClassCastException
	 * before anything is drawn. Every branch returns Unit.INSTANCE, whether or not a label was drawn.
	 */
	@Override
	public Object invoke(Object v1, Object v2, Object v3) {
		// Several indexes share a resource id: 2131689669 is drawn by cases 3, 4, 6, 7, 8, 9, 12,
		// 22 and 24, 2131689651 by 5, 13, 16, 20 and 25, and 2131689522 by 2 and 10. Editing one
		// of those cases does not change the others that share its id.
		switch (labelIndex) {
			// Every branch has the same shape; only the resource id and the receiver name passed
			// to checkNotNullParameter differ. A change to the drawing call has to be repeated in all 30 branches.
			case 0: {
				// Case 0 alone draws 2131689527. The cast does not reject null, so a null v1
				// passes here and is only rejected by checkNotNullParameter below.
				RowScope B = (RowScope) v1;
				// v2 is cast before v3 is read, so a wrong Composer type is reported even when v3
				// is also wrong.
				Composer C = (Composer) v2;
				// v3 is unboxed before the receiver check, so a null v3 throws
				// NullPointerException even when v1 is null too.
				int i = ((Number) v3).intValue();
				// Throws when v1 is null; the name string only appears in the exception message.
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				// The label is skipped only when bit 0 is clear, bit 4 is set and C.getSkipping() is true;
				// C.skipToGroupEnd() runs instead. With i = 16 the mask gives 16, so the skip depends on C.getSkipping().
				// With i = 17 it gives 17 and with i = 0 it gives 0, so the label is always drawn.
				if ((i & 17) == 16 && C.getSkipping()) {
					// On this path stringResource is never called, so no resource is looked up.
					C.skipToGroupEnd();
				}
				else
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689527, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				// Returning inside each case keeps the branches from falling through. Without it,
				// the next case's casts would run and a second label would be drawn.
				return Unit.INSTANCE;
			}

			// Case 1 is the only branch that draws 2131689546. Removing it would send labelIndex 1
			// to default and a different resource.
			case 1: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689546, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Case 2 shares its resource and receiver name with case 10, so label2 and label10
			// always show the same text.
			case 2: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689522, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Cases 3 and 4 are identical in every argument, so either instance draws the same
			// label.
			case 3: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 4: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 5 draws the same text as case 13 under the same receiver name, so label5 and
			// label13 behave identically.
			case 5: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689651, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Cases 6 to 9 repeat case 3 exactly, so label3, label4 and label6 through label9 give
			// the same result for the same arguments.
			case 6: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			case 7: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			case 8: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 9: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 10 repeats case 2, including the mask handling.
			case 10: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689522, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 11 alone draws 2131689603.
			case 11: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689603, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);

				return Unit.INSTANCE;
			}
			// Case 12 is one more exact copy of case 3.
			case 12: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 13: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689651, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 14 alone draws 2131689667.
			case 14: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();

				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689667, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 15 alone draws 2131689544.
			case 15: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689544, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Case 16 draws the same resource as cases 5 and 13 and uses the same receiver name,
			// so it matches them call for call.
			case 16: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();

				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689651, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Branches 17 to 20 pass "$this$Button" to checkNotNullParameter instead of "$this$TextButton". Keep
			// that split when moving or merging a branch; the label drawing itself is identical.
			case 17: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				// For labelIndex 17 to 20, a null v1 produces a message naming $this$Button. Case
				// 17 draws the same resource as case 21 and default, so label17, label21 and
				// label29 differ only in that message.
				Intrinsics.checkNotNullParameter(B, "$this$Button");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689578, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Case 18 alone draws 2131689542.
			case 18: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$Button");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689542, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Case 19 alone draws 2131689520.
			case 19: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$Button");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689520, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}


			// Case 20 draws the same text as cases 5, 13, 16 and 25 but names the receiver
			// $this$Button.
			case 20: {

				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$Button");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689651, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 21 matches default exactly, so label21 and label29 are interchangeable.
			case 21: {

				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();

				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689578, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}


				return Unit.INSTANCE;
			}
			// Case 22 is another exact copy of case 3.
			case 22: {

				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 23 alone draws 2131689576.
			case 23: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {

					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689576, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Case 24 repeats case 22 and case 3.
			case 24: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689669, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// Case 25 repeats case 5, the last branch of that group.
			case 25: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();

				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else {
					Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689651, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			// Cases 26, 27 and 28 each draw a resource that no other branch uses.
			case 26: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689539, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			case 27: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689535, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			case 28: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689537, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
			// This branch catches labelIndex 29 and every unlisted value. It keeps the TextButton
			// name, so an out-of-range index draws a label instead of throwing, and a null v1
			// fails with that name in the message.
			default: {
				RowScope B = (RowScope) v1;
				Composer C = (Composer) v2;
				int i = ((Number) v3).intValue();
				Intrinsics.checkNotNullParameter(B, "$this$TextButton");
				if ((i & 17) == 16 && C.getSkipping()) {
					C.skipToGroupEnd();
				} else Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689578, C, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, C, 0, 0, 131070);
				return Unit.INSTANCE;
			}
		}
	}
}
