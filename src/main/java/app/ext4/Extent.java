/*
 * Immutable value holding one extent's logical start and length and its physical start and end.
 */
package app.ext4;

public final class Extent {
    public final long physicalStart;
    public final long physicalEnd;
    public final int logicalStart;
    public final int length;
    /**
     * Arguments come logical-first, unlike the field order, so pass logicalStart, length,
     * physicalStart, physicalEnd.
     */
    public Extent(int logicalStart, int length, long physicalStart, long physicalEnd){
        this.physicalStart = physicalStart;
        this.physicalEnd = physicalEnd;
        this.logicalStart = logicalStart;
        this.length = length;
    }
}
