/*
 * Creates threads for backup work, each named "otg-backup".
 */
package app.backup2;

import java.util.concurrent.ThreadFactory;

public final class BackupThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "otg-backup");
    }
}
