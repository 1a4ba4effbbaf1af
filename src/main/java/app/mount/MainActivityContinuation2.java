/*
 * Holds the suspended state of MainActivity.releaseDriveDevice between resumptions: two saved
 * values, the last result and the state label. When resumed, it stores the result, sets the
 * label's sign bit and calls releaseDriveDevice again with itself as the continuation.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.midefen.otgmaster.MainActivity;

public final class MainActivityContinuation2 extends ContinuationImpl {
    public Object savedA;
    public Object savedB;
    public Object result;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation2(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.releaseDriveDevice(this.activity, this, null);
    }
}
