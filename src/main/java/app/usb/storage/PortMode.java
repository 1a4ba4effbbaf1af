/*
 * Names the USB port situations the app distinguishes; the constants carry no data.
 */
package app.usb.storage;

public enum PortMode {
    NO_HOST_SUPPORT,
    CONNECTED_TO_COMPUTER,
    CHARGING_FROM_PORT,
    OTG_SWITCH,
    OTG_SWITCH_OFF,
}
