/*
 * Holds a Volume, a mutable counter that starts at zero, and a TextMeasurer for each instance.
 */
package app.support;

public final class VolumeState {
    public static final DriveUtils DEFAULT_LIMIT = new DriveUtils(2);
    public final Volume volume;
    public int counter = 0;
    public final TextMeasurer nodeCache = new TextMeasurer();

    public VolumeState(Volume volume) {
        this.volume = volume;
    }

}
