package app.usb.standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in USB drive answers bulk-only SCSI commands through the plain Android USB API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInUsbManagerShadow.class, StandInUsbConnectionShadow.class})
public class StandInDriveTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private UsbDeviceConnection connection;
    private UsbEndpoint in, out;
    private int tag;

    @Test
    public void scsiCommandsOverBulkOnlyTransport() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File image = tmp.newFile("drive.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength(64 * 512);
        }
        UsbDevice device = StandInDrive.attach(context, image, true);
        UsbManager manager = context.getSystemService(UsbManager.class);
        assertTrue(manager.getDeviceList().containsValue(device));
        assertTrue(manager.hasPermission(device));
        UsbInterface intf = device.getInterface(0);
        assertEquals(8, intf.getInterfaceClass());
        in = intf.getEndpoint(0);
        out = intf.getEndpoint(1);
        connection = manager.openDevice(device);
        assertTrue(connection.claimInterface(intf, true));

        byte[] inquiry = command(36, true, new byte[] {0x12, 0, 0, 0, 36, 0}, null, 0);
        assertEquals((byte) 0x80, inquiry[1]); // removable

        byte[] capacity = command(8, true, new byte[] {0x25, 0, 0, 0, 0, 0, 0, 0, 0, 0}, null, 0);
        assertEquals(63, ByteBuffer.wrap(capacity).getInt()); // last LBA
        assertEquals(512, ByteBuffer.wrap(capacity).getInt(4));

        byte[] sectors = new byte[1024];
        Arrays.fill(sectors, (byte) 0xA5);
        command(1024, false, new byte[] {0x2A, 0, 0, 0, 0, 5, 0, 0, 2, 0}, sectors, 0);
        byte[] read = command(1024, true, new byte[] {0x28, 0, 0, 0, 0, 5, 0, 0, 2, 0}, null, 0);
        assertArrayEquals(sectors, read);

        command(0, false, new byte[] {(byte) 0xC7, 0, 0, 0, 0, 0}, null, 1); // CHECK CONDITION
        byte[] sense = command(18, true, new byte[] {0x03, 0, 0, 0, 18, 0}, null, 0);
        assertEquals(5, sense[2] & 0x0F); // ILLEGAL REQUEST
        connection.releaseInterface(intf);
        connection.close();

        UsbDevice refused = StandInDrive.attach(context, image, false);
        assertFalse(manager.hasPermission(refused));
        assertThrows(SecurityException.class, () -> manager.openDevice(refused));
        StandInDrive.detach(context, device);
        StandInDrive.detach(context, refused);
        assertTrue(manager.getDeviceList().isEmpty());
    }

    /** Sends one CBW, moves the data, checks the CSW (tag, zero residue, status); returns data in. */
    private byte[] command(int length, boolean dirIn, byte[] cb, byte[] dataOut, int status) {
        ByteBuffer cbw = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN);
        cbw.putInt(0x43425355).putInt(++tag).putInt(length).put((byte) (dirIn ? 0x80 : 0))
                .put((byte) 0).put((byte) cb.length).put(cb);
        assertEquals(31, connection.bulkTransfer(out, cbw.array(), 31, 1000));
        byte[] data = new byte[length];
        if (length > 0) {
            if (dirIn) assertEquals(length, connection.bulkTransfer(in, data, length, 1000));
            else assertEquals(length, connection.bulkTransfer(out, dataOut, length, 1000));
        }
        byte[] csw = new byte[13];
        assertEquals(13, connection.bulkTransfer(in, csw, 13, 1000));
        ByteBuffer b = ByteBuffer.wrap(csw).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x53425355, b.getInt());
        assertEquals(tag, b.getInt());
        assertEquals(0, b.getInt());
        assertEquals(status, b.get());
        return data;
    }
}
