/*
 * Plain holder for a nullable byte size, a nullable file count and a file list, with no checks or
 * equality.
 */
package app.backup;

import java.util.List;

public final class BackupSummary {
    public final Integer sizeBytes;
    public final Integer fileCount;
    public final List files;

    public BackupSummary(Integer num, Integer num2, List list) {
        this.sizeBytes = num;
        this.fileCount = num2;
        this.files = list;
    }
}
