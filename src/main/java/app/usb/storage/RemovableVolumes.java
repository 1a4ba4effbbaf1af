/*
 * Returns identifiers of removable storage volumes whose state is mounted, mounted read-only or
 * being checked. Each volume is identified by its UUID or, when it has none, by its user-visible
 * description. The result is a set, so equal identifiers collapse into one entry.
 */
package app.usb.storage;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class RemovableVolumes {
    public static final Set fatTypes = SetsKt.setOf(new String[]{"FAT32", "FAT16", "FAT12", "exFAT"});

    public static Set getMountedVolumeIds(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(StorageManager.class);
        ArrayList<StorageVolume> mountedRemovables = new ArrayList<StorageVolume>();
        List storageVolumes = storageManager.getStorageVolumes();
        for (Object obj : storageVolumes) {
            StorageVolume storageVolume = (StorageVolume) obj;
            // These strings are the Environment.MEDIA_MOUNTED, MEDIA_MOUNTED_READ_ONLY and
            // MEDIA_CHECKING values that StorageVolume.getState returns.
            if (storageVolume.isRemovable() && SetsKt.setOf(new String[]{"mounted", "mounted_ro", "checking"}).contains(storageVolume.getState())) {
                mountedRemovables.add(storageVolume);
            }
        }
        ArrayList mountedRemovableIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(mountedRemovables, 10));
        for (StorageVolume storageVolume : mountedRemovables) {
            String uuid = storageVolume.getUuid();
            if (uuid == null) {
                // Descriptions depend on the device language and can repeat, so two UUID-less
                // volumes with the same label yield a single id.
                uuid = storageVolume.getDescription(context);
            }
            mountedRemovableIds.add(uuid);
        }
        return CollectionsKt.toSet(mountedRemovableIds);
    }
}
