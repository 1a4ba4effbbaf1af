/*
 * Composes a Material3 BadgedBox whose badge and content slots are remembered composable lambdas,
 * both DriveActionContent built from first plus second, with 3 for the badge and 4 for the
 * content. Given a Composer and a change mask, it skips when the mask's low two bits equal 2 and
 * the Composer allows skipping.
 */
package app.mount;

import kotlin.jvm.functions.Function3;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.backup.DriveActionContent;

public final class SumContentLambda implements Function2{
	public final int first;
	public final int second;
	public SumContentLambda(int first,int second){
		this.first	= first;
		this.second	= second;
	}
	@Override
	public final Object invoke( Object p0,Object p1x2 ){
		Composer it	= (Composer)p0;
		int $changed	= ((Number)p1x2).intValue();
		if( (((($changed & 0x3) == 2) && it.getSkipping()) ? true : false) ){
			it.skipToGroupEnd();
		}else{
			int i=first+second;
			BadgeKt.BadgedBox(
				(Function3) ComposableLambdaKt.rememberComposableLambda(257558306, true, new DriveActionContent(i,3), it, 0)
				,null
				,(Function3) ComposableLambdaKt.rememberComposableLambda(-1890738908, true, new DriveActionContent(i,4), it, 0)
				,it,0x186,2 );
		}
		return Unit.INSTANCE;
	}

}
