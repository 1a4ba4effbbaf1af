/*
 * Adapts a SemanticsLabeler to java.util.function.Function and casts each result to ReentrantLock,
 * so the wrapped labeler must be in a mode that returns a lock.
 */
package app.provider.tasks;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public final class ReentrantLockAdapter implements Function {
    public final Function1 $tmp0;

    public ReentrantLockAdapter(SemanticsLabeler semanticsLabeler) {
        this.$tmp0 = semanticsLabeler;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (ReentrantLock) this.$tmp0.invoke(obj);
    }
}
