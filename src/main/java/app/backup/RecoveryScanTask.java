package app.backup;

import app.support.DriveUtils;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coroutine body that runs the recovery scan through DriveUtils.runLocked with the name and
 * "recover-scan". It returns the outcome wrapped in d3.i_2.
 */
public final class RecoveryScanTask extends j3.i_2 implements r3.f_2 {
    public final AtomicBoolean cancelled;
    public final Object payload;
    public final String taskName;
    public final U.Y_2 stateHolder;
    public Object result;

    public RecoveryScanTask(String name, Object payload, AtomicBoolean atomicBoolean, U.Y_2 mutableState, h3.d_2 completion) {
        super(2, completion);
        this.taskName = name;
        this.payload = payload;
        this.cancelled = atomicBoolean;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object o(Object value) {
        Object outcome;
        x0.c_2.D0(value);
        C3.x_2 coroutineScope = (C3.x_2) this.result;
        String name = this.taskName;
        Object payload = this.payload;
        AtomicBoolean atomicBoolean = this.cancelled;
        U.Y_2 mutableState = this.stateHolder;
        try {
            Set grantedUris = PrivoLiaDocumentProvider.grantedUris;
            outcome = (List) DriveUtils.runLocked(name, "recover-scan", new ActionDispatcher(payload, atomicBoolean, mutableState, 5));
        } catch (Throwable error) {
            outcome = x0.c_2.m(error);
        }
        return new d3.i_2(outcome);
    }

    @Override
    public final Object l(Object scope, Object completion) {
        return ((RecoveryScanTask) m((h3.d_2) completion, (C3.x_2) scope)).o(d3.m_2.a);
    }

    @Override
    public final h3.d_2 m(h3.d_2 completion, Object value) {
        RecoveryScanTask recoveryScanTask = new RecoveryScanTask(this.taskName, this.payload, this.cancelled, this.stateHolder, completion);
        // The scope passed to m is kept in result. o casts it to C3.x_2 outside the try block.
        recoveryScanTask.result = value;
        return recoveryScanTask;
    }
}
