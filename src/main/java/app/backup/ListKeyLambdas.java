package app.backup;

import app.backup2.RunRecord;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Key functions of the lazy lists. Kind 23 keys a (job, run) row of the history list by its run
 * id, so a row keeps its state when runs are added above it.
 */
public final class ListKeyLambdas implements Function1 {
    public final int kind;

    public ListKeyLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            default:
                return ((RunRecord) ((Pair) item).getSecond()).runId;
        }
    }
}
