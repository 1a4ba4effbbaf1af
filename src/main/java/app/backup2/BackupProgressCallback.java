package app.backup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Told of each file a backup reads: files done so far, bytes done so far and the file's name. */
public interface BackupProgressCallback extends Function3<Long, Long, String, Unit> {
}
