/*
 * Renders one Compose Text label whose string resource is picked by an int variant fixed at
 * construction. Fifteen shared instances, variant0 through variant14, are created when the class
 * loads, and the public constructor accepts any other int as well. invoke is called as a
 * three-argument function with a Composer second and a change mask third. It either skips the
 * current group or resolves the variant's string resource through that Composer and passes the
 * string to the Text call. No state is shared between calls besides the final variant field.
 */
package app.mount;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.interop.Mangled;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;

// Text label content for the app's buttons; the variant picks the string resource shown.
public final class ButtonLabelContent implements Function3 {
	/**
	 * The static instances carry only a final int, so one instance can be handed to any number of
	 * callers; variantN holds N, which routes variant0 to variant13 to their own cases and
	 * variant14 to the default branch.
	 */
	public static final ButtonLabelContent	variant0	= new ButtonLabelContent( 0 );		public static final ButtonLabelContent	variant8	= new ButtonLabelContent( 8 );
	public static final ButtonLabelContent	variant1	= new ButtonLabelContent( 1 );		public static final ButtonLabelContent	variant9	= new ButtonLabelContent( 9 );
	public static final ButtonLabelContent	variant2	= new ButtonLabelContent( 2 );		public static final ButtonLabelContent	variant10	= new ButtonLabelContent( 10 );
	public static final ButtonLabelContent	variant3	= new ButtonLabelContent( 3 );		public static final ButtonLabelContent	variant11	= new ButtonLabelContent( 11 );
	public static final ButtonLabelContent	variant4	= new ButtonLabelContent( 4 );		public static final ButtonLabelContent	variant12	= new ButtonLabelContent( 12 );
	public static final ButtonLabelContent	variant5	= new ButtonLabelContent( 5 );		public static final ButtonLabelContent	variant13	= new ButtonLabelContent( 13 );
	public static final ButtonLabelContent	variant6	= new ButtonLabelContent( 6 );		public static final ButtonLabelContent	variant14	= new ButtonLabelContent( 14 );
	public static final ButtonLabelContent	variant7	= new ButtonLabelContent( 7 );
	
	/**
	 * Read only by the switch in invoke; any value outside 0 to 13, including 14, takes the default
	 * branch.
	 */
	public final int variant;
	/**
	 * No range check is made: a negative or large value is stored as given and is only resolved
	 * when invoke switches on it.
	 */
	public ButtonLabelContent(int variant) { this.variant=variant; }
	/**
	 * The second argument is cast to Composer and the third to Number, so callers must pass those types
	 * or the casts throw ClassCastException; the first argument is never read.
	 */
	@Override
	public final Object invoke( Object p0x1,Object p0x2 , Object p0x3 ){
		// Each of the fifteen branches does its own casts and skip test, so a wrong argument type
		// fails the same way whatever the variant; changing how labels render means editing every
		// branch alike.
		switch( variant ){
			case  0:
			{
				// The Composer is used for the skip check, the string lookup and the Text call, so
				// all three act on the same composition.
				Composer it	= (Composer)p0x2;
				// The mask passes the skip test only with bit 0x10 set and bit 0x01 clear: 0x10 &
				// 0x11 is 16 and may skip, while 0x11 gives 17 and 0x00 gives 0, so both of those
				// render. Any boxed number works here, since intValue truncates it.
				int $changed	= ((Number)p0x3).intValue();
				// skip when nothing changed and the composer allows skipping
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					// Skipping ends the current group without calling stringResource or Text, so
					// no lookup happens on this pass.
					it.skipToGroupEnd();
				}else{
					// The resource id is the only thing that differs between cases; the Text
					// call below is identical in every branch.
					String stringResource = StringResources_androidKt.stringResource(2131689969, it, 0);
					// Apart from the string and the Composer, every argument is a fixed null, zero
					// or false, and the final constant is the same in every branch.
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				// Every case returns the same Unit.INSTANCE value, whether it skipped or rendered.
				return Unit.INSTANCE;
			case  1:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// Same resource id as case 13, so variant1 and variant13 show the same text.
					String stringResource = StringResources_androidKt.stringResource(2131689692, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  2:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131690060, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  3:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131690073, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  4:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// Same id as case 12; variant4 and variant12 render identical labels.
					String stringResource = StringResources_androidKt.stringResource(2131689696, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  5:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131689628, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  6:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131689651, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  7:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131690021, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  8:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131689757, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case  9:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131689669, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case 10:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// Case 10's id is the smallest one used, and the ids do not follow variant
					// order, so an id cannot be worked out from the variant number by arithmetic.
					String stringResource = StringResources_androidKt.stringResource(2131689507, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case 11:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					String stringResource = StringResources_androidKt.stringResource(2131689691, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case 12:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// Reuses case 4's id; changing one of the two leaves the other showing the old
					// string.
					String stringResource = StringResources_androidKt.stringResource(2131689696, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			case 13:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// Shares case 1's id.
					String stringResource = StringResources_androidKt.stringResource(2131689692, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				return Unit.INSTANCE;
			default:
			{
				Composer it	= (Composer)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.getSkipping() ){
					it.skipToGroupEnd();
				}else{
					// The default's resource id appears in no numbered case, so an out-of-range
					// variant gets a label of its own rather than one of cases 0 to 13.
					String stringResource = StringResources_androidKt.stringResource(2131689695, it, 0);
					Mangled.call(TextKt.class, "Text--4IGK_g", stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE);
				}
			}
				// Every branch, default included, returns, so control never reaches the end of the
				// switch and no trailing return is needed.
				return Unit.INSTANCE;
		}
	}
}
