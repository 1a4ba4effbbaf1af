package virtualfs;

import vfs.VolumeHandle;

/** A volume that is not on a USB device (nothing to eject): the drive card gives it no Eject item. */
public interface VirtualVolume extends VolumeHandle {
}
