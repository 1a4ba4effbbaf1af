/*
 * Function1 adapter that forwards each Float progress value to the MountConfig reporter under a
 * fixed label. Both kind branches run the same call, so kind has no effect on the output. The
 * argument must be a Float, or the cast throws.
 */
package volume.format;

import app.sync.MountConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Decorates a reporter's progress with a fixed status label. */
public final class LabelledProgressReporter implements Function1 {

	public final int kind;
	public final MountConfig reporter;
	public final String label;

	public LabelledProgressReporter(MountConfig reporter, String label, int kind) {
		this.kind = kind;
		this.reporter = reporter;
		this.label = label;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		float it = (Float) obj;
		switch (kind) {
			case 0:
				reporter.report(label, it);
				return Unit.INSTANCE;
			default:
				reporter.report(label, it);
				return Unit.INSTANCE;
		}
	}
}
