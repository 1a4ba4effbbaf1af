package crypto;

import vfs.VolumeHandle;

/** A volume that is itself an encrypted container (the drive card marks it ENCRYPTED, not ejectable). */
public interface EncryptedVolume extends VolumeHandle {
}
