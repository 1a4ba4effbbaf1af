package volume.format;

import app.sync.MountConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards progress to a reporter: most kinds report a fraction under
 * "Overwriting", kind 1 reports the given text with zero progress.
 */
public final class ProgressReporter implements Function1 {

	public final int kind;
	public final MountConfig reporter;

	public ProgressReporter(MountConfig reporter, int kind) {
		this.kind = kind;
		this.reporter = reporter;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kind 1 expects a String. All other kinds expect a Float, and any other input makes the
		// cast throw.
		switch (kind) {
			case 0: {
				float it = (Float) obj;
				// Kinds 0 and 2, and any unlisted kind, report the same fixed text.
				reporter.report("Overwriting", it);
				return Unit.INSTANCE;
			}
			case 1: {
				String text = (String) obj;
				reporter.report(text, 0.0F);
				return Unit.INSTANCE;
			}
			case 2: {
				float it = (Float) obj;
				reporter.report("Overwriting", it);
				return Unit.INSTANCE;
			}
			default: {
				float it = (Float) obj;
				reporter.report("Overwriting", it);
				return Unit.INSTANCE;
			}
		}
	}

}
