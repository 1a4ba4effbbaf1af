/*
 * Stand-in for libaums' FileSystemFactory (me.jahnen.libaums:core is not served here): the
 * members the project's code calls, written from its callers.
 */
package me.jahnen.libaums.core.fs;

import java.util.TimeZone;

public final class FileSystemFactory {

    /** The time zone in which FAT time stamps are read and written. */
    public static TimeZone timeZone = TimeZone.getDefault();

    private FileSystemFactory() {
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }

    /** A registered creator with its priority (lower runs first). */
    public static final class PrioritizedFileSystemCreator {

        private final int priority;
        private final FileSystemCreator creator;

        public PrioritizedFileSystemCreator(int priority, FileSystemCreator creator) {
            this.priority = priority;
            this.creator = creator;
        }

        public int getPriority() {
            return priority;
        }

        public FileSystemCreator getCreator() {
            return creator;
        }
    }
}
