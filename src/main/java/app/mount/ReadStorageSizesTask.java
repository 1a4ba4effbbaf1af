/*
 * Reads the total size and free space of a mounted drive's file system and returns them as a pair
 * of Longs, or null when either read throws. The body has no suspension point, so invoke returns
 * that value straight from invokeSuspend.
 */
package app.mount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ReadStorageSizesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MountedDrive $volume;

    public ReadStorageSizesTask(MountedDrive mountedDrive, Continuation continuation) {
        super(2, continuation);
        this.$volume = mountedDrive;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadStorageSizesTask readStorageSizesTask = new ReadStorageSizesTask(this.$volume, continuation);
        // L$0 keeps the argument passed to create; invokeSuspend never reads it.
        readStorageSizesTask.L$0 = obj;
        return readStorageSizesTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadStorageSizesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object f;
        ResultKt.throwOnFailure(obj);
        MountedDrive mountedDrive = this.$volume;
        // Both reads sit in one try block, so a failure in the second read also discards the first
        // value.
        try {
            Long l = new Long(mountedDrive.fileSystem.getVolumeSize());
            long d = mountedDrive.fileSystem.getFreeSpace();
            // The pair holds the value of getVolumeSize() first and getFreeSpace() second.
            f = new Pair(l, new Long(d));
        } catch (Throwable th) {
            // Any Throwable, errors included, is wrapped as a Result failure instead of being
            // rethrown.
            f = ResultKt.createFailure(th);
        }
        // A failed read yields null instead of the pair of sizes.
        return f instanceof Result.Failure ? null : f;
    }
}
