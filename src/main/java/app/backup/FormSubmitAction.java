package app.backup;

import android.os.Build;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import app.drive.DriveUtils;
import app.filesystem.FileSystem;

import java.util.List;

/**
 * Collects every form state into one VolumeParams and hands it to onConfirm.
 */
public final class FormSubmitAction implements r3.a_2 {
    public final r3.d_2 onConfirm;
    public final boolean enabled;
    public final Integer maxLength;
    public final U.Y_2 loadingState;
    public final U.Y_2 uiState;
    public final U.Y_2 textState;
    public final U.Y_2 filterState;
    public final U.Y_2 sortOrderState;
    public final U.Y_2 selectedItemsState;
    public final U.Y_2 settingsState;
    public final U.Y_2 queryState;
    public final U.Y_2 hiddenState;
    public final U.Y_2 featureState;
    public final U.Y_2 resultState;
    public final U.Y_2 errorState;

    public FormSubmitAction(r3.d_2 onConfirm, boolean enabled, Integer maxLength, U.Y_2 loadingState, U.Y_2 uiState, U.Y_2 textState, U.Y_2 filterState, U.Y_2 sortOrderState, U.Y_2 selectedItemsState, U.Y_2 settingsState, U.Y_2 queryState, U.Y_2 hiddenState, U.Y_2 featureState, U.Y_2 resultState, U.Y_2 errorState) {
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
    public final Object c() {
        Boolean bool = Boolean.FALSE;
        // loadingState is set to false before any other state is read.
        this.loadingState.setValue(bool);
        EncryptionType encryptionType = (EncryptionType) this.uiState.getValue();
        U.Y_2 textState = this.textState;
        char[] password = ((String) textState.getValue()).toCharArray();
        s3.k.d(password, "toCharArray(...)");
        boolean enabled = this.enabled;
        // When enabled is true, maxLength becomes null and the selected items are replaced by
        // e3.w_2.k_2. In that case neither the field nor the state reaches VolumeParams.
        Integer num = enabled ? null : this.maxLength;
        CipherOption cipherOption = (CipherOption) this.filterState.getValue();
        KdfOption kdfOption = (KdfOption) this.sortOrderState.getValue();
        List value = enabled ? e3.w_2.k_2 : (List) this.selectedItemsState.getValue();
        U.V0_2 settings = this.settingsState;
        FileSystem fileSystem = (FileSystem) settings.getValue();
        String name = A3.g.E0(A3.g.F0((String) this.queryState.getValue()).toString(), DriveUtils.extensionFor((FileSystem) settings.getValue()));
        boolean notHidden = !(Boolean) this.hiddenState.getValue();
        // Requires API level 34 or higher, the feature flag, and a non-empty password. This reads
        // textState before it is cleared below.
        boolean featureEnabled = Build.VERSION.SDK_INT >= 34 && (Boolean) this.featureState.getValue() && ((String) textState.getValue()).length() > 0;
        VolumeParams params = new VolumeParams(encryptionType, password, num, cipherOption, kdfOption, value, fileSystem, name, notHidden, featureEnabled);
        r3.d_2 function1 = this.onConfirm;
        // onConfirm runs before text, result and error are reset to empty strings. The password
        // was already taken into its own char array.
        function1.invoke(params);
        textState.setValue("");
        this.resultState.setValue("");
        this.errorState.setValue("");
        return d3.m_2.a;
    }
}
