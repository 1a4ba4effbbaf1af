/*
 * Stand-in for libaums' AndroidUsbCommunication (me.jahnen.libaums:core is not served here, and
 * the library keeps this class internal): one claimed USB interface with its bulk-out and bulk-in
 * endpoints, over Android's UsbManager and UsbDeviceConnection.bulkTransfer. Only the members the
 * app calls.
 */
package me.jahnen.libaums.core.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidUsbCommunication implements Closeable {
    /** Milliseconds one bulk transfer may take. */
    public static final int TRANSFER_TIMEOUT = 21000;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;
    private final UsbInterface usbInterface;
    private final UsbEndpoint outEndpoint;
    private final UsbEndpoint inEndpoint;
    private UsbDeviceConnection connection;
    private boolean closed;

    public AndroidUsbCommunication(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface, UsbEndpoint outEndpoint, UsbEndpoint inEndpoint) throws IOException {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
        this.usbInterface = usbInterface;
        this.outEndpoint = outEndpoint;
        this.inEndpoint = inEndpoint;
        open();
    }

    private void open() throws IOException {
        UsbDeviceConnection opened = usbManager.openDevice(usbDevice);
        if (opened == null) {
            throw new IOException("could not open the USB device " + usbDevice.getDeviceName());
        }
        if (!opened.claimInterface(usbInterface, true)) {
            opened.close();
            throw new IOException("could not claim the USB interface of " + usbDevice.getDeviceName());
        }
        connection = opened;
    }

    public UsbInterface getUsbInterface() {
        return usbInterface;
    }

    /** Sends src.remaining() bytes; returns how many were sent and advances src by that. */
    public int bulkOutTransfer(ByteBuffer src) throws IOException {
        return transfer(outEndpoint, src, "out");
    }

    /** Reads up to dest.remaining() bytes; returns how many arrived and advances dest by that. */
    public int bulkInTransfer(ByteBuffer dest) throws IOException {
        return transfer(inEndpoint, dest, "in");
    }

    private int transfer(UsbEndpoint endpoint, ByteBuffer buffer, String direction) throws IOException {
        if (closed) {
            throw new IOException("USB connection closed");
        }
        int length = buffer.remaining();
        int done;
        if (buffer.hasArray()) {
            done = connection.bulkTransfer(endpoint, buffer.array(), buffer.arrayOffset() + buffer.position(), length, TRANSFER_TIMEOUT);
        } else {
            byte[] copy = new byte[length];
            if (endpoint == outEndpoint) {
                buffer.duplicate().get(copy);
            }
            done = connection.bulkTransfer(endpoint, copy, 0, length, TRANSFER_TIMEOUT);
            if (done > 0 && endpoint == inEndpoint) {
                buffer.duplicate().put(copy, 0, done);
            }
        }
        if (done < 0) {
            throw new IOException("USB bulk " + direction + " transfer failed: " + done);
        }
        buffer.position(buffer.position() + done);
        return done;
    }

    /** Drops the link and opens it again, claiming the interface anew. */
    public void resetDevice() throws IOException {
        if (closed) {
            throw new IOException("USB connection closed");
        }
        connection.releaseInterface(usbInterface);
        connection.close();
        open();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        connection.releaseInterface(usbInterface);
        connection.close();
    }
}
