/*
 * Continuation for MainActivity.createUnlockedDrive. When resumed, it stores the result, marks
 * itself as resumed and calls that function again, passing itself so the function can continue
 * from the stored label.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.midefen.otgmaster.MainActivity;

public final class MainActivityContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public MountedDrive volume;
    public Object result;
    public int label;

    public MainActivityContinuation(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept on the continuation so it is there when createUnlockedDrive is
        // entered again with this object.
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.createUnlockedDrive(this.activity, null, null, null, null, false, this);
    }
}
