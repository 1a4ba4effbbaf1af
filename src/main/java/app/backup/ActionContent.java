/*
 * Wraps one deferred Compose call as a two-argument function that takes a Composer and an Integer.
 * The mode field picks which of three composables receives the stored text, onClick and flags.
 * Nothing is drawn at construction, and each invoke repeats the call with the same fields.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.usb.util.DeviceUiUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {

	public final int mode;

	public final String text;
	public final Function0 onClick;
	public final int flags;
	public ActionContent(String text,Function0 onClick,int flags,int mode) {
		this.mode = mode;

		this.text = text;
		this.onClick = onClick;
		this.flags = flags;
	}
	@Override
	public Object invoke(final Object v1, final Object v2) {
		// Modes 0 and 1 both call BackupActions.showHideableJob and 2 calls showDriveDialog. Any
		// other value, negative ones included, falls to DeviceUiUtils.ErrorDialog.
		switch (mode) {
			case 0:
			{
				Composer composer = (Composer) v1;
				((Integer) v2).intValue();

				// Bit 0 is set on a local copy and the field is left unchanged, so stored flags of
				// 6 become 7 on every call.
				int flags = this.flags | 1;


				BackupActions.showHideableJob(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
				return Unit.INSTANCE;
			}
			 case 1:
			 {
				 Composer composer = (Composer) v1;
				 ((Integer) v2).intValue();

				 int flags = this.flags | 1;


				 BackupActions.showHideableJob(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
				 return Unit.INSTANCE;
			 }
			 case 2:
			 {
				 Composer composer = (Composer) v1;
				 ((Integer) v2).intValue();

				 int flags = this.flags | 1;


				 BackupActions.showDriveDialog(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
				 return Unit.INSTANCE;
			 }

			default: {
				Composer composer = (Composer)v1;
				((Integer)v2).intValue();

				int flags= this.flags | 1;

				DeviceUiUtils.ErrorDialog(text, onClick, composer,RecomposeScopeImplKt.updateChangedFlags(flags));
				return Unit.INSTANCE;
			}

		}
	}
}
