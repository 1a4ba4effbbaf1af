package lock;

import vfs.VolumeHandle;

/** A volume that can be shown while locked; the drive card offers to mount it while isLocked(). */
public interface LockedVolume extends VolumeHandle {
    boolean isLocked();
}
