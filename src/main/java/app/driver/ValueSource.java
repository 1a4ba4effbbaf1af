package app.driver;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;

/**
 * A block source that the app's own devices (decrypted views, the USB device) offer to the
 * file-system drivers, in libaums' block-driver form.
 */
public interface ValueSource extends BlockDeviceDriver {
}
