/*
 * Handles two-argument callbacks of two sorts, with kind choosing between them. Drag deltas are
 * added to a shared Ref.FloatRef, and scan counts go to a ProgressReporter as a RunProgress. The
 * target's type must match the kind, or a cast fails.
 */
package app.backup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.internal.Ref;

import app.backup2.ProgressReporter;
import app.backup2.RunProgress;
import control.ControlHandle;

public final class DragDeltaHandler implements Function2 {
    /**
     * Kinds 0 and 1 run identical code; every other value takes the progress branch.
     */
    public final int kind;
    public final Object target;

    public DragDeltaHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 and 1 expect a PointerInputChange and a Float, and add the delta to the target's element. Other kinds
     * expect two Longs and a ControlHandle target whose reporter is a ProgressReporter.
     */
    @Override
    public final Object invoke(Object snapshot, Object delta) {
        switch (this.kind) {
            case 0:
                PointerInputChange change = (PointerInputChange) snapshot;
                float dragAmount = ((Float) delta).floatValue();
                Intrinsics.checkNotNullParameter(change, "<unused var>");
                ((Ref.FloatRef) this.target).element += dragAmount;
                return Unit.INSTANCE;
            case 1:
                PointerInputChange change2 = (PointerInputChange) snapshot;
                float dragAmount2 = ((Float) delta).floatValue();
                Intrinsics.checkNotNullParameter(change2, "<unused var>");
                ((Ref.FloatRef) this.target).element += dragAmount2;
                return Unit.INSTANCE;
            default:
                // The first argument is the count done and the second the total, both unboxed from
                // Long.
                long done = ((Long) snapshot).longValue();
                long total = ((Long) delta).longValue();
                ((ProgressReporter) ((ControlHandle) this.target).reporter).onProgress(new RunProgress("scan", done, total, "", 0L, 0L));
                return Unit.INSTANCE;
        }
    }
}
