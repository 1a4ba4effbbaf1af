package app.mount;

import app.backup.DriveActionContent;
import c0.l_2;
import U.o_2;

public final class SumContentLambda implements r3.f_2{
	public final int first;
	public final int second;
	public SumContentLambda(int first,int second){
		this.first	= first;
		this.second	= second;
	}
	@Override
	public final Object l( Object p0,Object p1x2 ){
		o_2 it	= (o_2)p0;
		int $changed	= ((Number)p1x2).intValue();
		if( (((($changed & 0x3) == 2) && it.C()) ? true : false) ){
			it.S();
		}else{
			// Both DriveActionContent instances get this one sum, with second arguments 3 and 4;
			// for example first=2 and second=5 give i=7 for both.
			int i=first+second;
			R.B_2.b(
				l_2.d( 257558306 ,new DriveActionContent(i,3),it )
				,null
				,l_2.d( -1890738908,new DriveActionContent(i,4),it )
				,it,0x186 );
		}
		return d3.m_2.a;
	}

}
