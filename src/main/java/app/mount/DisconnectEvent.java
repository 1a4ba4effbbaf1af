/*
 * Immutable value recording one disconnect: its time in milliseconds, a nullable battery
 * percentage and whether external power was present. equals, hashCode and toString cover the same
 * three fields, so events with equal values behave alike as map keys or set members.
 */
package app.mount;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectEvent {
    public final long atMillis;
    /**
     * Nullable; equals compares it with Intrinsics.areEqual, and hashCode counts null as 0.
     */
    public final Integer batteryPercent;
    public final boolean externalPower;

    public DisconnectEvent(long atMillis, Integer batteryPercent, boolean externalPower) {
        this.atMillis = atMillis;
        this.batteryPercent = batteryPercent;
        this.externalPower = externalPower;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectEvent)) {
            return false;
        }
        DisconnectEvent other = (DisconnectEvent) obj;
        if (this.atMillis != other.atMillis) {
            return false;
        }
        return Intrinsics.areEqual(this.batteryPercent, other.batteryPercent) && this.externalPower == other.externalPower;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(atMillis) * 31 + hash(battery)) * 31 + hash(externalPower); for atMillis
        // 0, a null battery and false this gives (0 + 0) * 31 + 1237 = 1237.
        int hash = Long.hashCode(this.atMillis) * 31;
        Integer battery = this.batteryPercent;
        return Boolean.hashCode(this.externalPower) + ((hash + (battery == null ? 0 : battery.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "DisconnectEvent(atMillis=" + this.atMillis + ", batteryPercent=" + this.batteryPercent
                + ", externalPower=" + this.externalPower + ")";
    }
}
