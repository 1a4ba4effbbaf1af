/*
 * Stand-in for libaums' FileSystem (me.jahnen.libaums:core is not served here). The app reaches
 * its volumes through vfs.VolumeHandle, which extends this type; no member is called through
 * this name, so none is declared.
 */
package me.jahnen.libaums.core.fs;

public interface FileSystem {
}
