package app.mount;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Adds one entry for this device to the activity's device list. It does nothing when the pending
 * list is empty or an entry with the same id is already listed.
 */
public final class MountDeviceJob extends j3.i_2 implements r3.f_2 {
    public final List $pendingDevices;
    public final MainActivity $this_mountDevice;
    public final String $deviceName;
    public final RawBlockDevice $device;
    public final String $deviceId;
    public final List $mountedDevices;

    public MountDeviceJob(ArrayList list, MainActivity mainActivity, String deviceId, RawBlockDevice rawBlockDevice, String deviceName, ArrayList list2, h3.d_2 continuation) {
        super(2, continuation);
        this.$pendingDevices = list;
        this.$this_mountDevice = mainActivity;
        this.$deviceId = deviceId;
        this.$device = rawBlockDevice;
        this.$deviceName = deviceName;
        this.$mountedDevices = list2;
    }

    @Override
    public final Object o(Object obj) {
        boolean containsId;

        x0.c_2.D0(obj);
        // An empty pending list leaves both the open-device map and the device list untouched.
        if (!this.$pendingDevices.isEmpty()) {

            Iterable volumes =
                    (Iterable) this.$this_mountDevice.devices.getValue();
            containsId = false;
            // A Collection known to be empty skips the scan. Any other Iterable is walked until
            // the first matching id.
            if (!(volumes instanceof Collection) || !((Collection) volumes).isEmpty()) {
                Iterator iterator = volumes.iterator();
                while (iterator.hasNext()) {
                    if (s3.k.a(((UsbDeviceCandidate) iterator.next()).id, this.$deviceId)) {
                        containsId = true;
                        break;
                    }
                }
            }
            // A device with this id is already listed
            if (containsId) {
                return d3.m_2.a;
            }
            // putIfAbsent keeps a device object already registered under this id instead of
            // replacing it.
            this.$this_mountDevice.openDevices.putIfAbsent(
                    this.$deviceId,
                    this.$device
            );
            // The last field is mounted count minus pending count, e.g. 5 mounted and 2 pending
            // gives 3. It goes negative if pending outnumbers mounted.
            U.h0_2 volumes2 =
                    this.$this_mountDevice.devices;
            // The list state gets a new list built from the old value plus the new entry, rather
            // than being changed in place.
            volumes2.setValue(e3.o_2.t0(
                    (Collection) volumes2.getValue(),
                    new UsbDeviceCandidate(
                            this.$deviceId,
                            this.$deviceName,
                            this.$device,
                            this.$pendingDevices,
                            e3.w_2.k_2,
                            this.$mountedDevices.size() - this.$pendingDevices.size()
                    )
            ));
            Object[] printargs = new Object[2];
            printargs[0] = Integer.valueOf(this.$pendingDevices.size());
            printargs[1] = this.$deviceName;
            StringFormatter.getString(
                    this.$this_mountDevice,
                    2131689855,
                    printargs,
                    "getString(...)"
            );
        }
        return d3.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ((MountDeviceJob)
                m((h3.d_2) obj2, (C3.x_2) obj)
        ).o(d3.m_2.a);
        return d3.m_2.a;
    }

    @Override
    public final h3.d_2 m(h3.d_2 continuation, Object obj) {
        // These casts cannot fail, because the constructor only accepts ArrayList for both lists.
        return new MountDeviceJob(
                (ArrayList) this.$pendingDevices,
                this.$this_mountDevice,
                this.$deviceId,
                this.$device,
                this.$deviceName,
                (ArrayList) this.$mountedDevices,
                continuation
        );
    }
}
