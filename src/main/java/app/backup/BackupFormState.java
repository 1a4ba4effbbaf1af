/*
 * Holds the editable state of the backup form as Compose snapshot state: an encryption toggle, the
 * password and hidden-size text, a volumes list, and the cipher and KDF choices. toBackupRequest
 * reads the current values into MountOptions, isValid checks whether the form can proceed, and
 * reset restores the constructor defaults. The UI writes the states, and these methods read them.
 */
package app.backup;

import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.privolia.MountOptions;
import java.util.List;

public final class BackupFormState {
    /**
     * Every state uses structural equality, so setting a value equal to the current one does not
     * notify readers.
     */
    public final MutableState includeEncryption = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState passwordInput = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState hiddenSizeInput = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState volumes = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState encryption;
    public final MutableState kdf;

    public BackupFormState() {
        CipherOption.Companion.getClass();
        encryption = SnapshotStateKt.mutableStateOf(CipherOption.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        KdfOption.Companion.getClass();
        kdf = SnapshotStateKt.mutableStateOf(KdfOption.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Returns null whenever encryption is off. Otherwise the password is copied into a char array,
     * and the hidden size is parsed with toIntOrNull: "512" gives 512, while "" or "abc" gives
     * null.
     */
    public final MountOptions toBackupRequest() {
        MountOptions options;
        if (!((Boolean) this.includeEncryption.getValue()).booleanValue()) {
            options = null;
        } else {
            char[] cs = ((String) this.passwordInput.getValue()).toCharArray();
            Intrinsics.checkNotNullExpressionValue(cs, "toCharArray(...)");
            Integer integer = StringsKt.toIntOrNull((String) this.hiddenSizeInput.getValue());
            List volumes = (List) this.volumes.getValue();
            CipherOption option = (CipherOption) this.encryption.getValue();
            KdfOption kdfOption = (KdfOption) this.kdf.getValue();
            options = new MountOptions(cs, integer, volumes, option, kdfOption);
        }
        return options;
    }

    /**
     * Returns false in one case only: encryption is on, the password is empty and no volumes are
     * chosen. Turning encryption off, or filling in either the password or the volumes, makes the
     * form valid.
     */
    public final boolean isValid() {
        if (!((Boolean) this.includeEncryption.getValue()).booleanValue() || ((String) this.passwordInput.getValue()).length() > 0 || !((List) this.volumes.getValue()).isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Restores the same values that the field initializers and the constructor set.
     */
    public final void reset() {
        this.includeEncryption.setValue(Boolean.FALSE);
        this.passwordInput.setValue("");
        this.hiddenSizeInput.setValue("");
        this.volumes.setValue(EmptyList.INSTANCE);
        CipherOption.Companion.getClass();
        this.encryption.setValue(CipherOption.DEFAULT);
        KdfOption.Companion.getClass();
        this.kdf.setValue(KdfOption.DEFAULT);
    }
}
