package elrovia;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Notes a problem with one header as "label: reason" in the problems list. */
public final class HeaderProblemReporter implements Function1 {
    public final ArrayList problems;
    public final int kind;
    public final String label;

    public HeaderProblemReporter(ArrayList problems, int kind, String label) {
        this.problems = problems;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object reason) {
        this.problems.add(this.label + ": " + reason);
        return Unit.INSTANCE;
    }
}
