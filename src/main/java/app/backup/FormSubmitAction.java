/*
 * Collects the current form states into a VolumeParams, hands it to onConfirm and then clears the
 * text fields. Loading is set to false first. Each state is read once to build the parameters, and
 * after the callback the password text, result and error states are reset to empty strings.
 */
package app.backup;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

import android.os.Build;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.drive.DriveUtils;
import volume.format.FsOption;

import java.util.List;

public final class FormSubmitAction implements Function0 {
    public final Function1 onConfirm;
    public final boolean enabled;
    /**
     * Used as the VolumeParams limit only while enabled is false.
     */
    public final Integer maxLength;
    public final MutableState loadingState;
    public final MutableState uiState;
    public final MutableState textState;
    public final MutableState filterState;
    public final MutableState sortOrderState;
    public final MutableState selectedItemsState;
    public final MutableState settingsState;
    public final MutableState queryState;
    public final MutableState hiddenState;
    public final MutableState featureState;
    public final MutableState resultState;
    public final MutableState errorState;

    public FormSubmitAction(Function1 onConfirm, boolean enabled, Integer maxLength, MutableState loadingState, MutableState uiState, MutableState textState, MutableState filterState, MutableState sortOrderState, MutableState selectedItemsState, MutableState settingsState, MutableState queryState, MutableState hiddenState, MutableState featureState, MutableState resultState, MutableState errorState) {
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.loadingState = loadingState;
        this.uiState = uiState;
        this.textState = textState;
        this.filterState = filterState;
        this.sortOrderState = sortOrderState;
        this.selectedItemsState = selectedItemsState;
        this.settingsState = settingsState;
        this.queryState = queryState;
        this.hiddenState = hiddenState;
        this.featureState = featureState;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        this.loadingState.setValue(bool);
        EncryptionType encryptionType = (EncryptionType) this.uiState.getValue();
        MutableState textState = this.textState;
        // Takes a char array copy of the current password text for VolumeParams.
        char[] password = ((String) textState.getValue()).toCharArray();
        Intrinsics.checkNotNullExpressionValue(password, "toCharArray(...)");
        boolean enabled = this.enabled;
        // When enabled is true, maxLength becomes null and the selected items are replaced by
        // EmptyList.INSTANCE. In that case neither the field nor the state reaches VolumeParams.
        Integer num = enabled ? null : this.maxLength;
        CipherOption cipherOption = (CipherOption) this.filterState.getValue();
        KdfOption kdfOption = (KdfOption) this.sortOrderState.getValue();
        List value = enabled ? EmptyList.INSTANCE : (List) this.selectedItemsState.getValue();
        State settings = this.settingsState;
        FsOption fileSystem = (FsOption) settings.getValue();
        // The trimmed name is cut to the length DriveUtils.extensionFor returns for the chosen
        // file system. For example, a limit of 11 turns "  My Backup Volume " into "My Backup V".
        String name = StringsKt.take(StringsKt.trim((String) this.queryState.getValue()).toString(), DriveUtils.extensionFor((FsOption) settings.getValue()));
        // VolumeParams receives the inverse of the hidden toggle.
        boolean notHidden = !(Boolean) this.hiddenState.getValue();
        // True only on API 34 or higher, with the feature toggle on and a non-empty password. For
        // example, on API 33 it is false whatever the toggle.
        boolean featureEnabled = Build.VERSION.SDK_INT >= 34 && (Boolean) this.featureState.getValue() && ((String) textState.getValue()).length() > 0;
        VolumeParams params = new VolumeParams(encryptionType, password, num, cipherOption, kdfOption, value, fileSystem, name, notHidden, featureEnabled);
        Function1 function1 = this.onConfirm;
        function1.invoke(params);
        // The fields are cleared only after onConfirm returns; if the callback throws, they keep
        // their values.
        textState.setValue("");
        this.resultState.setValue("");
        this.errorState.setValue("");
        return Unit.INSTANCE;
    }
}
