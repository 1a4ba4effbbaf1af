package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.usb.util.DeviceUiUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the arguments for one VolumeWarningList call so it can be drawn through invoke.
 */
public final class ItemListContent implements Function2 {


	public final String title;
	public final String subtitle;
	public final String hint;
	public final List items;
	public final Function1 onSelect;
	public final Function1 onDismiss;
	public final int flags;

	/**
	 * items is declared as List, but only an ArrayList can be passed in. This keeps the cast in invoke
	 * from failing.
	 */
	public ItemListContent(String title, String subtitle, String hint, ArrayList items,Function1 onSelect,Function1 onDismiss,int i)
	{
		this.title = title;
		this.subtitle = subtitle;
		this.hint  = hint;
		this.items   = items;
		this.onSelect  = onSelect;
		this.onDismiss   = onDismiss;
		flags      = i;
	}
	@Override
	public Object invoke(Object v1, Object v2) {
		// v2 must be an Integer and its value is never used. A null or another type throws before
		// the list is drawn.
		Composer composer = (Composer) v1;
		((Integer) v2).getClass();
		// Bit 0 is always set in the value passed on, whatever flags held.
		int flagsi = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
		Function1 onDismiss = this.onDismiss;
		ArrayList items = (ArrayList) this.items;
		DeviceUiUtils.VolumeWarningList(title, subtitle, hint, items, onSelect, onDismiss, composer, flagsi);
		return Unit.INSTANCE;
	}

}
