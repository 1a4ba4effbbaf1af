package volume.format;

/**
 * Computed ext4 geometry for 4096-byte blocks and 32768 blocks per group: the group count, the
 * inodes of a group, the blocks of the group descriptor table, of one group's inode table and
 * of the journal.
 */
public final class Ext4Layout {

    public final long blocks;
    public final int groups;
    public final int inodesPerGroup;
    public final int descriptorBlocks;
    public final int inodeTableBlocks;
    public final int journalBlocks;

    public Ext4Layout(long blocks, int groups, int inodesPerGroup, int descriptorBlocks, int inodeTableBlocks, int journalBlocks) {
        this.blocks = blocks;
        this.groups = groups;
        this.inodesPerGroup = inodesPerGroup;
        this.descriptorBlocks = descriptorBlocks;
        this.inodeTableBlocks = inodeTableBlocks;
        this.journalBlocks = journalBlocks;
    }

    /** With 4096-byte blocks the first data block is 0, so group g starts at g * 32768. */
    public static long groupFirstBlock(int group) {
        return (long) group * 32768L;
    }

    /** Sparse superblocks: groups 0 and 1 and the powers of 3, 5 and 7 hold a backup. */
    public static boolean hasSuperblockBackup(int group) {
        if (group <= 1) {
            return true;
        }
        return isPowerOf(group, 3) || isPowerOf(group, 5) || isPowerOf(group, 7);
    }

    private static boolean isPowerOf(int value, int base) {
        while (value % base == 0) {
            value /= base;
        }
        return value == 1;
    }
}
