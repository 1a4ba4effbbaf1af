package app.backup;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.exfat.recovery.DeletedFile;

/**
 * Replays a CacheSupport.exportEntry call with the source file, cache, exporter, name and output
 * file held by this object.
 */
public final class ExportContent implements r3.f_2 {
    public final ConcurrentHashMap cache;
    public final DeletedFile source;
    public final int flags;
    public final File outputFile;
    public final String name;
    public final CacheOwner exporter;

    public ExportContent(DeletedFile source, ConcurrentHashMap cache, CacheOwner exporter, String name, File outputFile, int flags) {
        this.source = source;
        this.cache = cache;
        this.exporter = exporter;
        this.name = name;
        this.outputFile = outputFile;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        ((Integer) obj2).intValue();
        int i = this.flags;
        // The lowest bit of flags is always set before U.b_2.D. The composer argument supplies the
        // context, and the second argument's value is ignored.
        int value = U.b_2.D(i | 1);
        CacheSupport.exportEntry(this.source, this.cache, this.exporter, this.name, this.outputFile, composer, value);
        return d3.m_2.a;
    }
}
