package app.backup;

import app.usb.util.DeviceUiUtils;
import U.b_2;
import U.o_2;
import d3.m_2;
import app.function.a_2;
import app.function.f_2;

/**
 * mode selects which dialog is drawn with text and onClick. flags is always passed on with bit 0
 * set.
 */
public final class ActionContent implements f_2 {

	public final int mode;

	public final String text;
	public final a_2 onClick;
	public final int flags;
	public ActionContent(String text,a_2 onClick,int flags,int mode) {
		this.mode = mode;

		this.text = text;
		this.onClick = onClick;
		this.flags = flags;
	}
	@Override
	public Object l(final Object v1, final Object v2) {
		// Modes 0 and 1 make the same call and mode 2 shows the drive dialog. Any other mode,
		// including negatives, shows the error dialog. v2 must be an Integer in every mode.
		switch (mode) {
			case 0:
			{
				o_2 composer = (o_2) v1;
				((Integer) v2).intValue();

				int flags = this.flags | 1;


				BackupActions.showHideableJob(text, onClick, composer, b_2.D(flags));
				return m_2.a;
			}
			 case 1:
			 {
				 o_2 composer = (o_2) v1;
				 ((Integer) v2).intValue();

				 int flags = this.flags | 1;


				 BackupActions.showHideableJob(text, onClick, composer, b_2.D(flags));
				 return m_2.a;
			 }
			 case 2:
			 {
				 o_2 composer = (o_2) v1;
				 ((Integer) v2).intValue();

				 int flags = this.flags | 1;


				 BackupActions.showDriveDialog(text, onClick, composer, b_2.D(flags));
				 return m_2.a;
			 }

			default: {
				o_2 composer = (o_2)v1;
				((Integer)v2).intValue();

				int flags= this.flags | 1;

				DeviceUiUtils.ErrorDialog(text, onClick, composer,b_2.D(flags));
				return m_2.a;
			}

		}
	}
}
