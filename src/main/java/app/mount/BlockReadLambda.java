/*
 * Holds one of two deferred calls, chosen by the constructor. The label constructor (classId 0)
 * re-runs DriveScreenKt.showLabel with the stored label and offset. The device constructor
 * (classId 1) reads a byte range from a RawBlockDevice by fetching whole blocks and trimming them
 * to the requested span.
 */
package app.mount;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.util.Hashes;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class BlockReadLambda implements Function2 {
    public final int classId;
    public final Object device;
    public final long offset;
    public final int blockSize;

    public BlockReadLambda(int blockSize, long offset, String label) {
        this.classId = 0;
        this.device = label;
        this.offset = offset;
        this.blockSize = blockSize;
    }

    public BlockReadLambda(RawBlockDevice device, long offset, int blockSize) {
        this.classId = 1;
        this.blockSize = blockSize;
        this.device = device;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this case the blockSize field holds the caller's changed flags, not a size;
                // they are ORed with 1 and updated before the composable is called again.
                DriveScreenKt.showLabel((String) this.device, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.blockSize | 1));
                return Unit.INSTANCE;
            default:
                long position = (Long) obj;
                int length = (Integer) obj2;
                long size = this.blockSize;
                // With size 512 and position 1000, firstBlock is 1 and start is 488, so the copy
                // takes length bytes beginning 488 bytes into the first fetched block.
                long firstBlock = position / size;
                long lastBlock = Hashes.scaleSum(position, length, 1L, size);
                // Block numbers are relative to this.offset, which is added to get the device
                // block index; the count includes both end blocks.
                byte[] blocks = ((RawBlockDevice) this.device).readBlocks(this.offset + firstBlock, (int) (lastBlock - firstBlock + 1L));
                int start = (int) (position % size);
                // copyOfRange throws if the fetched bytes are fewer than start + length, so
                // lastBlock must cover the last requested byte.
                return ArraysKt.copyOfRange(blocks, start, length + start);
        }
    }
}
