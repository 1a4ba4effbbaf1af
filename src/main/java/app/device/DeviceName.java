package app.device;

import java.nio.charset.StandardCharsets;

/**
 * What a device or a partition holds, as the scan names it from its first blocks: name says it for
 * the user ("ext4 file system", "empty"...); deviceName is the device it was read from, where known.
 */
public abstract class DeviceName {
    public final String name;
    public final String deviceName;

    protected DeviceName(String name, String deviceName) {
        this.name = name;
        this.deviceName = deviceName;
    }

    /** Names what the first blocks of a partition hold; UnknownDevice when no signature matches. */
    public static DeviceName identify(byte[] head) {
        String name = null;
        if (matches(head, 0, "LUKS\u00ba\u00be")) {
            name = "LUKS container";
        } else if (matches(head, 3, "-FVE-FS-")) {
            name = "BitLocker volume";
        } else if (matches(head, 3, "NTFS    ")) {
            name = "NTFS file system";
        } else if (matches(head, 3, "EXFAT   ")) {
            name = "exFAT file system";
        } else if (matches(head, 82, "FAT32   ")) {
            name = "FAT32 file system";
        } else if (matches(head, 54, "FAT1")) {
            name = "FAT file system";
        } else if (matches(head, 32, "NXSB")) {
            name = "APFS container";
        } else if (head.length > 1081 && (head[1080] & 0xff) == 0x53 && (head[1081] & 0xff) == 0xef) {
            name = "ext file system";
        } else if (matches(head, 4086, "SWAPSPACE2")) {
            name = "Linux swap";
        } else if (allZero(head)) {
            name = "empty";
        }
        return name == null ? UnknownDevice.INSTANCE : new DeviceDetails(name, null, null);
    }

    private static boolean matches(byte[] head, int offset, String magic) {
        byte[] bytes = magic.getBytes(StandardCharsets.ISO_8859_1);
        if (head.length < offset + bytes.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (head[offset + i] != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    private static boolean allZero(byte[] head) {
        if (head.length == 0) {
            return false;
        }
        for (byte b : head) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
