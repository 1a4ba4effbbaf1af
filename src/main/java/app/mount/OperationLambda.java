/*
 * Restart callback that re-runs the DriveDetails composable with the arguments it was first called
 * with. It stores every argument together with the caller's changed and default bit masks. When it
 * is invoked with a composer, it recomputes both masks and passes everything else through
 * unchanged. The incoming Integer is unboxed and otherwise ignored.
 */
package app.mount;

import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OperationLambda implements Function2 {
    public final Set jobs;
    public final List paths;
    public final boolean force;
    public final Integer limit;
    public final Function10 mode;
    public final boolean verbose;
    public final Map options;
    public final Function2 onStart;
    public final Function1 onProgress;
    public final Function2 onDone;
    public final Function2 onFail;
    public final Function3 onCancel;
    public final Function4 onState;
    /**
     * Compose bookkeeping masks captured at the original call: $$changed records which arguments
     * changed, and $$default which ones were left at their defaults.
     */
    public final int $$changed;
    public final int $$default;

    public OperationLambda(Set jobs, List paths, boolean force, Integer limit, Function10 mode, boolean verbose, Map options, Function2 onStart, Function1 onProgress, Function2 onDone, Function2 onFail, Function3 onCancel, Function4 onState, int changed, int defaults) {
        this.jobs = jobs;
        this.paths = paths;
        this.force = force;
        this.limit = limit;
        this.mode = mode;
        this.verbose = verbose;
        this.options = options;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onDone = onDone;
        this.onFail = onFail;
        this.onCancel = onCancel;
        this.onState = onState;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 into the changed mask forces the re-run; the default mask is updated without
        // that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        DriveScreenKt.DriveDetails(this.jobs, this.paths, this.force, this.limit, this.mode, this.verbose, this.options, this.onStart, this.onProgress, this.onDone, this.onFail, this.onCancel, this.onState, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
