package app.mount;

import R.k2_2;
import U.o_2;

// Text label content for the app's buttons; the variant picks the string resource shown.
public final class ButtonLabelContent implements r3.g {
	/**
	 * Fifteen shared instances, one per variant 0 to 14; the variant alone selects the string
	 * resource, so these can be reused rather than constructed anew.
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
	 * Read only by the switch in k; any value outside 0 to 13, including 14, takes the default
	 * branch.
	 */
	public final int variant;
	public ButtonLabelContent(int variant) { this.variant=variant; }
	/**
	 * The second argument is cast to o_2 and the third to Number, so callers must pass those types
	 * or the casts throw ClassCastException; the first argument is never read.
	 */
	@Override
	public final Object k( Object p0x1,Object p0x2 , Object p0x3 ){
		switch( variant ){
			case  0:
			{
				o_2 it	= (o_2)p0x2;
				// Bit 0x10 must be set and bit 0x01 clear for the skip test to pass, e.g. 0x10
				// skips, while 0x11 or 0x00 always renders.
				int $changed	= ((Number)p0x3).intValue();
				// skip when nothing changed and the composer allows skipping
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					// The resource id is the only thing that differs between cases; the k2_2.b
					// call below is identical in every branch.
					String stringResource = u3.a_2.T( 2131689969, it );
					// Every argument apart from the text and it is a fixed default, and 0x1FFFE is
					// the same in all cases.
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				// Every case returns the same d3.m_2.a value, whether it skipped or rendered.
				return d3.m_2.a;
			case  1:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				// Same skip rule as case 0.
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689692, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  2:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131690060, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  3:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131690073, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  4:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689696, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  5:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689628, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  6:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689651, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  7:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131690021, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  8:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689757, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case  9:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689669, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case 10:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689507, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case 11:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689691, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case 12:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					// Same resource id as variant4, so variant4 and variant12 render the same
					// text.
					String stringResource = u3.a_2.T( 2131689696, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			case 13:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					// Same resource id as variant1, so variant1 and variant13 render the same
					// text.
					String stringResource = u3.a_2.T( 2131689692, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
			// Covers variant 14 and any variant outside 0 to 13, so an unknown variant still
			// renders this label instead of failing.
			default:
			{
				o_2 it	= (o_2)p0x2;
				int $changed	= ((Number)p0x3).intValue();
				if( ($changed & 0x11) == 16 && it.C() ){
					it.S();
				}else{
					String stringResource = u3.a_2.T( 2131689695, it );
					k2_2.b( stringResource, null, 0x0L, 0x0L, null, null, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, it, 0, 0, 0x1FFFE );
				}
			}
				return d3.m_2.a;
		}
	}
}
