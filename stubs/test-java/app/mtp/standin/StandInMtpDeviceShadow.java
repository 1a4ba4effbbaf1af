package app.mtp.standin;

import android.hardware.usb.UsbDeviceConnection;
import android.mtp.MtpDevice;
import android.mtp.MtpDeviceInfo;
import android.mtp.MtpObjectInfo;
import android.mtp.MtpStorageInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test stand-in for a phone over MTP: Robolectric has no MtpDevice of its own (the real one talks
 * to the device through native code). This shadow answers the MtpDevice calls the app makes —
 * open, device and storage info, object handles and info, partial reads — from the in-memory
 * tree of a {@link StandInMtpDevice}; any other device refuses the session. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(MtpDevice.class)
public class StandInMtpDeviceShadow {
    @RealObject
    private MtpDevice real;

    private StandInMtpDevice phone() {
        return StandInMtpDevice.of(real.getDeviceName());
    }

    @Implementation
    protected boolean open(UsbDeviceConnection connection) {
        return phone() != null;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected MtpDeviceInfo getDeviceInfo() {
        StandInMtpDevice phone = phone();
        if (phone == null) {
            return null;
        }
        MtpDeviceInfo info = ReflectionHelpers.callConstructor(MtpDeviceInfo.class);
        ReflectionHelpers.setField(info, "mManufacturer", phone.manufacturer);
        ReflectionHelpers.setField(info, "mModel", phone.model);
        return info;
    }

    @Implementation
    protected int[] getStorageIds() {
        return phone() == null ? null : new int[] {StandInMtpDevice.STORAGE_ID};
    }

    @Implementation
    protected MtpStorageInfo getStorageInfo(int storageId) {
        StandInMtpDevice phone = phone();
        if (phone == null || storageId != StandInMtpDevice.STORAGE_ID) {
            return null;
        }
        long used = 0;
        for (StandInMtpDevice.Entry entry : phone.objects) {
            used += entry.data == null ? 0 : entry.data.length;
        }
        MtpStorageInfo info = ReflectionHelpers.callConstructor(MtpStorageInfo.class);
        ReflectionHelpers.setField(info, "mStorageId", storageId);
        ReflectionHelpers.setField(info, "mDescription", phone.storageDescription);
        // Capacity is fixed at 64 MiB and free space is that minus the bytes of the in-memory
        // files, rather than figures reported by the device.
        ReflectionHelpers.setField(info, "mMaxCapacity", 64L << 20);
        ReflectionHelpers.setField(info, "mFreeSpace", (64L << 20) - used);
        return info;
    }

    @Implementation
    protected int[] getObjectHandles(int storageId, int format, int objectHandle) {
        StandInMtpDevice phone = phone();
        if (phone == null || storageId != StandInMtpDevice.STORAGE_ID) {
            return null;
        }
        List<Integer> handles = new ArrayList<>();
        for (StandInMtpDevice.Entry entry : phone.objects) {
            // Only objects whose parent equals the given handle are listed, so handle 0 gives no
            // objects here, whereas in MTP it asks for every object in the storage.
            if (entry.parent == objectHandle && (format == 0 || entry.format() == format)) {
                handles.add(entry.handle);
            }
        }
        return handles.stream().mapToInt(Integer::intValue).toArray();
    }

    @Implementation
    protected MtpObjectInfo getObjectInfo(int objectHandle) {
        StandInMtpDevice phone = phone();
        StandInMtpDevice.Entry entry = phone == null ? null : phone.entry(objectHandle);
        if (entry == null) {
            return null;
        }
        // The modification date is the same fixed value for every object, not a date reported by
        // the device.
        return new MtpObjectInfo.Builder()
                .setObjectHandle(entry.handle)
                .setStorageId(StandInMtpDevice.STORAGE_ID)
                .setParent(entry.parent == StandInMtpDevice.ROOT ? 0 : entry.parent)
                .setFormat(entry.format())
                .setName(entry.name)
                .setCompressedSize(entry.data == null ? 0 : entry.data.length)
                .setDateModified(1_700_000_000_000L)
                .build();
    }

    @Implementation
    protected long getPartialObject64(int objectHandle, long offset, long size, byte[] buffer) throws IOException {
        StandInMtpDevice phone = phone();
        StandInMtpDevice.Entry entry = phone == null ? null : phone.entry(objectHandle);
        if (entry == null || entry.data == null) {
            throw new IOException("no such file: " + objectHandle);
        }
        int count = (int) Math.max(0, Math.min(size, entry.data.length - offset));
        System.arraycopy(entry.data, (int) offset, buffer, 0, count);
        return count;
    }
}
