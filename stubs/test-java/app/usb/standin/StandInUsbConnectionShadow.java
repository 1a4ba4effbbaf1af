package app.usb.standin;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test stand-in for a USB drive: the connection side. Transfers on a connection to a device
 * attached by {@link StandInDrive} go to its {@link BulkOnlyDisk}; other devices keep
 * Robolectric's behaviour. Register with {@code @Config(shadows = {StandInUsbManagerShadow.class,
 * StandInUsbConnectionShadow.class})}.
 */
@Implements(UsbDeviceConnection.class)
public class StandInUsbConnectionShadow extends ShadowUsbDeviceConnection {
    @RealObject private UsbDeviceConnection realConnection;
    private boolean closed;

    private BulkOnlyDisk disk() {
        UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
        return device == null ? null : StandInDrive.diskOf(device);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    @Override
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        BulkOnlyDisk disk = disk();
        if (disk == null) return super.claimInterface(intf, force);
        return !closed && intf.getId() == 0;
    }

    @Implementation
    @Override
    protected boolean releaseInterface(UsbInterface intf) {
        BulkOnlyDisk disk = disk();
        if (disk == null) return super.releaseInterface(intf);
        return !closed && intf.getId() == 0;
    }

    @Implementation
    @Override
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
            int length, int timeout) {
        return controlTransfer(requestType, request, value, index, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
            int offset, int length, int timeout) {
        BulkOnlyDisk disk = disk();
        if (disk == null) {
            return super.controlTransfer(requestType, request, value, index, buffer, offset, length, timeout);
        }
        return closed ? -1 : disk.control(requestType, request, buffer, offset, length);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        BulkOnlyDisk disk = disk();
        if (disk == null) return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
        if (closed || offset < 0 || length < 0 || offset + length > buffer.length) return -1;
        if (endpoint.getAddress() == StandInDrive.ENDPOINT_IN) return disk.bulkIn(buffer, offset, length);
        if (endpoint.getAddress() == StandInDrive.ENDPOINT_OUT) return disk.bulkOut(buffer, offset, length);
        return -1;
    }
}
