/*
 * Snapshot of the device's USB port conditions, produced by PortStateReader.readPortState. It
 * holds host support, whether a computer connection is reported, whether power comes over AC or
 * USB, a brand or manufacturer label and the optional OTG setting. Instances compare equal only
 * when all five fields match.
 */
package app.usb.storage;

import app.util.Hashes;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;

public final class PortState {
    public final boolean hostSupported;
    public final boolean connectedToComputer;
    public final boolean chargingFromPort;
    public final String manufacturer;
    /**
     * Three-valued: true or false when the setting read as "1" or "0", and null when it was
     * missing, held another value or could not be read.
     */
    public final Boolean otgSwitchOn;

    public PortState(boolean hostSupported, boolean connectedToComputer, boolean chargingFromPort, String manufacturer, Boolean otgSwitchOn) {
        this.hostSupported = hostSupported;
        this.connectedToComputer = connectedToComputer;
        this.chargingFromPort = chargingFromPort;
        this.manufacturer = manufacturer;
        this.otgSwitchOn = otgSwitchOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortState)) {
            return false;
        }
        PortState portState = (PortState) obj;
        if (this.hostSupported != portState.hostSupported) {
            return false;
        }
        if (this.connectedToComputer != portState.connectedToComputer) {
            return false;
        }
        if (this.chargingFromPort != portState.chargingFromPort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, portState.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otgSwitchOn, portState.otgSwitchOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null otgSwitchOn adds 0, so
        // hashing stays consistent with equals, which also accepts null there.
        return StringFormatter.mixHash(this.manufacturer, Hashes.hashBoolean(Hashes.hashBoolean(Boolean.hashCode(this.hostSupported) * 31, 31, this.connectedToComputer), 31, this.chargingFromPort), 31) + (this.otgSwitchOn == null ? 0 : this.otgSwitchOn.hashCode());
    }

    @Override
    public final String toString() {
        return "PortState(hostSupported=" + hostSupported + ", connectedToComputer=" + connectedToComputer + ", chargingFromPort=" + chargingFromPort + ", manufacturer=" + manufacturer + ", otgSwitchOn=" + otgSwitchOn + ")";
    }
}
