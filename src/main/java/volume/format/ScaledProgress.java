/*
 * Function1 adapter that scales a Float progress fraction before passing it to target: kind 0
 * multiplies by 0.9 and any other kind by 0.95. A progress of 1.0 therefore arrives as 0.9 or as
 * 0.95.
 */
package volume.format;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Scales a progress value by a fixed factor before forwarding it. */
public final class ScaledProgress implements Function1 {

	public final int kind;

	public final Function1 target;

	public ScaledProgress(int kind, Function1 cb) {
		this.kind = kind;
		target = cb;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		float it = (Float) obj;
		switch (kind) {
			case 0: {
				Float scaled = it * 0.9f;
				target.invoke(scaled);
				return Unit.INSTANCE;
			}
			default: {
				Float scaled = it * 0.95f;
				target.invoke(scaled);
				return Unit.INSTANCE;
			}
		}
	}
}
