/*
 * Saved arguments of one FileThumbnails.showThumbnail call, which invoke replays when the composer
 * restarts that tile's scope.
 */
package app.backup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.exfat.recovery.DeletedFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of FileThumbnails.showThumbnail: composes the tile again with the same arguments. */
public final class ThumbnailRecompose implements Function2 {
    public final DeletedFile file;
    /**
     * The same map reference as in the first call, so the rerun works against the same cache.
     */
    public final ConcurrentHashMap cache;
    public final RecoveryTask2 owner;
    public final String rootPath;
    public final File tmpDir;
    public final int changed;

    public ThumbnailRecompose(DeletedFile file, ConcurrentHashMap cache, RecoveryTask2 owner, String rootPath, File tmpDir, int changed) {
        this.file = file;
        this.cache = cache;
        this.owner = owner;
        this.rootPath = rootPath;
        this.tmpDir = tmpDir;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Bit 1 is added to the saved flags to force the tile to recompose; every other argument
        // is passed through unchanged, so the tile is redrawn for the same file, owner and
        // directories.
        FileThumbnails.showThumbnail(this.file, this.cache, this.owner, this.rootPath, this.tmpDir, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
