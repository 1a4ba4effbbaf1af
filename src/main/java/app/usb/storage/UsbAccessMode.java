package app.usb.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Whether the app opens an attached USB drive on its own: always, after asking, or never. value is
 * what the "usb_access_mode" preference stores.
 */
public enum UsbAccessMode {
    ALWAYS("always"),
    ASK("ask"),
    NEVER("never");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String value;

    UsbAccessMode(String value) {
        this.value = value;
    }

}
