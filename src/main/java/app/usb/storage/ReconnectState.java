/*
 * Names four reconnection states; the constants carry no data.
 */
package app.usb.storage;

public enum ReconnectState {
    OPEN,
    WAIT,
    LEAVE_UNTIL_SCAN,
    LEFT_WITH_ANDROID,
}
