/*
 * Immutable value describing a drive that has gone away. It ties the drive's partition key,
 * optional title, filesystem name and optional container type to the DisconnectEvent of that
 * disconnect. The constructor rejects a null partitionKey or filesystemName. A null title or
 * containerType is accepted and handled in equals, hashCode and toString.
 */
package app.mount;

import kotlin.jvm.internal.Intrinsics;

import app.privolia.EncryptionType;
import app.text.StringFormatter;

public final class DisconnectedDrive {
    public final String partitionKey;
    public final String title;
    public final String filesystemName;
    public final EncryptionType containerType;
    /**
     * Compared through DisconnectEvent.equals, so two drives match only if their disconnect time,
     * battery value and power flag match as well.
     */
    public final DisconnectEvent event;

    public DisconnectedDrive(String partitionKey, String title, String filesystemName, EncryptionType containerType,
            DisconnectEvent event) {
        Intrinsics.checkNotNullParameter(partitionKey, "partitionKey");
        Intrinsics.checkNotNullParameter(filesystemName, "filesystemName");
        this.partitionKey = partitionKey;
        this.title = title;
        this.filesystemName = filesystemName;
        this.containerType = containerType;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedDrive)) {
            return false;
        }
        DisconnectedDrive other = (DisconnectedDrive) obj;
        // containerType is an enum and is compared by identity, which agrees with equals for enum
        // constants.
        if (!Intrinsics.areEqual(this.partitionKey, other.partitionKey) || !Intrinsics.areEqual(this.title, other.title)
                || !Intrinsics.areEqual(this.filesystemName, other.filesystemName) || this.containerType != other.containerType
                || !Intrinsics.areEqual(this.event, other.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from partitionKey's hash times 31 and folds in title, then filesystemName,
        // through StringFormatter.combineHash; title is the only nullable input at this stage.
        int hash = StringFormatter.combineHash(this.filesystemName, StringFormatter.combineHash(this.title, this.partitionKey.hashCode() * 31, 31), 31);
        EncryptionType type = this.containerType;
        // event is dereferenced directly, so a null event throws NullPointerException here even
        // though equals handles it through Intrinsics.areEqual.
        return this.event.hashCode() + ((hash + (type == null ? 0 : type.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "DisconnectedDrive(partitionKey=" + this.partitionKey + ", title=" + this.title + ", filesystemName="
                + this.filesystemName + ", containerType=" + this.containerType + ", event=" + this.event + ")";
    }
}
