package app.backup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.exfat.recovery.DeletedFile;

/**
 * Replays a FileThumbnails.showThumbnail call with the source file, cache, exporter, name and output
 * file held by this object.
 */
public final class ExportContent implements Function2 {
    public final ConcurrentHashMap cache;
    public final DeletedFile source;
    public final int flags;
    public final File outputFile;
    public final String name;
    public final RecoveryTask2 exporter;

    public ExportContent(DeletedFile source, ConcurrentHashMap cache, RecoveryTask2 exporter, String name, File outputFile, int flags) {
        this.source = source;
        this.cache = cache;
        this.exporter = exporter;
        this.name = name;
        this.outputFile = outputFile;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.flags;
        // The lowest bit of flags is always set before updateChangedFlags. The composer argument supplies the
        // context, and the second argument's value is ignored.
        int value = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        FileThumbnails.showThumbnail(this.source, this.cache, this.exporter, this.name, this.outputFile, composer, value);
        return Unit.INSTANCE;
    }
}
