/*
 * Builds a thumbnail bitmap for one deleted file as a coroutine body and stores it in a shared
 * map. invoke makes a copy through create, which stores the coroutine scope on the copy, and then
 * runs invokeSuspend on that copy. invokeSuspend passes the four captured values to
 * FileThumbnails.createThumbnail and turns any thrown error into a Result failure. It puts a
 * non-null bitmap into the cache under the file's path and returns it; otherwise it returns null.
 */
package app.backup;

import android.graphics.Bitmap;
import kotlin.Result;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.exfat.recovery.DeletedFile;

/**
 * A coroutine body that loads one bitmap and, on success, stores it in the shared cache under the
 * file's path.
 */
public final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecoveryTask2 downloader;
    public final ConcurrentHashMap cache;
    public final File cacheFile;
    public final DeletedFile keyProvider;
    /**
     * Only create sets this, and only on the copy it returns. An instance built by the constructor
     * alone leaves it null.
     */
    public Object scope;
    public final String source;

    public BitmapLoadCoroutine(RecoveryTask2 downloader, DeletedFile keyProvider, String source, File cacheFile, ConcurrentHashMap cache, Continuation continuation) {
        super(2, continuation);
        this.downloader = downloader;
        this.keyProvider = keyProvider;
        this.source = source;
        this.cacheFile = cacheFile;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        CoroutineScope scope = (CoroutineScope) a1;
        // Each call runs on a fresh copy. The captured fields are shared between copies, but the
        // scope belongs to one run.
        return ((BitmapLoadCoroutine) create(scope, (Continuation) a2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final File cacheFile = this.cacheFile;
        final ConcurrentHashMap cache = this.cache;
        final BitmapLoadCoroutine coroutine = new BitmapLoadCoroutine(downloader, keyProvider, source, cacheFile, cache, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final DeletedFile keyProvider = this.keyProvider;
        // Rethrows if the coroutine was resumed with a failure. Nothing below suspends, so the
        // body runs to completion in a single step.
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        final RecoveryTask2 downloader = this.downloader;
        final String source = this.source;
        final File cacheFile = this.cacheFile;
        Object downloadResult;
        try {
            downloadResult = FileThumbnails.createThumbnail(downloader, keyProvider, source, cacheFile);
        } catch (Throwable e) {
            // Any Throwable, errors included, is wrapped here rather than thrown out of
            // invokeSuspend. A failed thumbnail therefore ends in a null return and not an
            // exception.
            downloadResult = ResultKt.createFailure(e);
        }
        final Bitmap finalBitmap;
        final boolean failed = (downloadResult instanceof Result.Failure);
        // Both a failure and a null thumbnail leave finalBitmap null.
        finalBitmap = (Bitmap) (failed ? null : downloadResult);
        // Only a non-null successful bitmap is cached. A failure leaves the cache unchanged.
        // ConcurrentHashMap rejects null keys, so the file's path must be non-null.
        if (finalBitmap != null) {
            String key = keyProvider.path;
            cache.put(key, finalBitmap);
            return finalBitmap;
        }
        return null;
    }
}
