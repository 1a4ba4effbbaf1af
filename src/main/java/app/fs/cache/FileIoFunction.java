/*
 * Runs as a one-argument callback that receives a boxed Long native volume handle and moves length
 * bytes between the file at offset and buffer starting at bufferOffset. The node must be an
 * FsEntry wrapping an NtfsNode for opcodes 0 and 1, or an ApfsNode otherwise. The native call's
 * result is returned unchanged.
 */
package app.fs.cache;

import app.midefen.otgmaster.apfs.ApfsNative;
import app.midefen.otgmaster.apfs.ApfsNode;
import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.ntfs.NtfsNode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vfs.VeraFile;

/**
 * Moves file data through the native drivers: opcode 0 writes through NTFS,
 * opcode 1 reads through NTFS and any other opcode reads through APFS.
 */
public final class FileIoFunction implements Function1 {
    public final int opcode;
    public final VeraFile node;
    public final long offset;
    public final int length;
    public final byte[] buffer;
    public final int bufferOffset;

    /**
     * Opcode 0 writes, opcode 1 reads through NTFS, and any other value reads through APFS.
     */
    public FileIoFunction(VeraFile node, long offset, int length, byte[] buffer,
                          int bufferOffset, int opcode) {
        this.opcode = opcode;
        this.node = node;
        this.offset = offset;
        this.length = length;
        this.buffer = buffer;
        this.bufferOffset = bufferOffset;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing here fails with ClassCastException if the argument is not a Long.
        long h = (Long) o;
        switch (opcode) {
            case 0: {
                long mref = ((NtfsNode) ((FsEntry) node).node).getMref();
                byte[] buffer = this.buffer;
                // Buffer is checked before the native call, so a null buffer fails in Java.
                Intrinsics.checkNotNull(buffer);
                return NtfsNative.writeFile(h, mref, offset, length, buffer, bufferOffset);
            }
            case 1: {
                long mref = ((NtfsNode) ((FsEntry) node).node).getMref();
                byte[] buffer = this.buffer;
                Intrinsics.checkNotNull(buffer);
                return NtfsNative.readFile(h, mref, offset, length, buffer, bufferOffset);
            }
            default: {
                // APFS files are addressed by node id, whereas the NTFS branches use the MFT
                // reference.
                long id = ((ApfsNode) ((FsEntry) node).node).getId();
                byte[] buffer = this.buffer;
                Intrinsics.checkNotNull(buffer);
                return ApfsNative.readFile(h, id, offset, length, buffer, bufferOffset);
            }
        }
    }

}
