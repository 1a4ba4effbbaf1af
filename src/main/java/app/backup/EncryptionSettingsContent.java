package app.backup;

import app.mount.StateUpdater;
import android.os.Build;

import collections.EntryList;
import compose.NodeHelpers;
import core.Unit;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import dialog.DialogState;
import enums.EnumList;
import errors.NoMatchingBranchException;
import volume.format.FsOption;
import functions.Function0;
import app.function.Function1;
import app.function.Function2;
import input.Dimensions;
import internal.Intrinsics;
import lambdas.ComposableLambda;
import lambdas.LambdaFactory;
import layout.Arrangements;
import layout.ButtonScope;
import layout.ColumnMeasure;
import layout.EncryptionControls;
import layout.HorizontalArrangement;
import layout.PaddingValues;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import layout.Spacers;
import material.ButtonColors;
import material.ButtonFunctions;
import material.CheckboxDefaults;
import material.LocalThemeTokens;
import material.LocalTypography;
import material.SwitchFunctions;
import material.TextFieldFunctions;
import material.ThemeKit;
import material.ThemeTokens;
import material.ThemeTypography;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;
import app.usb.util.DeviceUiUtils;
import runtime.Applier;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.EmptyMarker;
import runtime.Modifier;
import runtime.MutableState;
import runtime.State;
import app.drive.DriveUtils;
import app.ui.toggle.SelectableComposable;
import semantics.Semantics;
import semantics.ToggleCallback;
import strings.StringFormatter;
import style.TextStyle;
import ui.Alignments;
import ui.ArrangementSpecs;
import ui.ModifierFactory;
import ui.UiModifier;
import ui.VerticalAlignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Content of the encryption settings form, run as a composable with the composer and a change
 * mask. It only reads and writes the states passed in. The error strings are computed elsewhere
 * and are null when there is no error.
 */
public final class EncryptionSettingsContent implements Function2 {
    public final NavigationController navigationController;
    public final String confirmPasswordError;
    public final String passwordError;
    public final String numericError;
    public final String numericConfirmError;
    public final boolean isValid;
    public final String validationError;
    public final MutableState encryptionTypeState;
    public final MutableState passwordState;
    public final MutableState confirmPasswordState;
    public final DialogState keyFileLauncher;
    public final DialogState keyFileCreateLauncher;
    public final MutableState keyFilesState;
    public final MutableState keyFileStatusState;
    public final List keyFileNames;
    public final MutableState cipherState;
    public final MutableState kdfState;
    public final MutableState numericState;
    public final MutableState numericConfirmState;
    public final MutableState fsState;
    public final MutableState labelState;
    public final MutableState optionState;
    public final MutableState passwordOptionState;
    public final MutableState submitState;

    /**
     * Stores every argument as given without checking it. The error strings and validationError
     * may be null, which means no error.
     */
    public EncryptionSettingsContent(
            NavigationController navigationController,
            String confirmPasswordError,
            String passwordError,
            String numericError,
            String numericConfirmError,
            boolean isValid,
            String validationError,
            MutableState encryptionTypeState,
            MutableState passwordState,
            MutableState confirmPasswordState,
            DialogState keyFileLauncher,
            DialogState keyFileCreateLauncher,
            MutableState keyFilesState,
            MutableState keyFileStatusState,
            List keyFileNames,
            MutableState cipherState,
            MutableState kdfState,
            MutableState numericState,
            MutableState numericConfirmState,
            MutableState fsState,
            MutableState labelState,
            MutableState optionState,
            MutableState passwordOptionState,
            MutableState submitState
    ) {
        this.navigationController = navigationController;
        this.confirmPasswordError = confirmPasswordError;
        this.passwordError = passwordError;
        this.numericError = numericError;
        this.numericConfirmError = numericConfirmError;
        this.isValid = isValid;
        this.validationError = validationError;
        this.encryptionTypeState = encryptionTypeState;
        this.passwordState = passwordState;
        this.confirmPasswordState = confirmPasswordState;
        this.keyFileLauncher = keyFileLauncher;
        this.keyFileCreateLauncher = keyFileCreateLauncher;
        this.keyFilesState = keyFilesState;
        this.keyFileStatusState = keyFileStatusState;
        this.keyFileNames = keyFileNames;
        this.cipherState = cipherState;
        this.kdfState = kdfState;
        this.numericState = numericState;
        this.numericConfirmState = numericConfirmState;
        this.fsState = fsState;
        this.labelState = labelState;
        this.optionState = optionState;
        this.passwordOptionState = passwordOptionState;
        this.submitState = submitState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two bits of the change mask equal 2 and the composer allows skipping, the
        // previous output is kept and none of the content below runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonFunctions.text(DeviceUiUtils.string(2131689728, composer), null, ThemeKit.colors(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, ThemeKit.typography(composer).title, composer, 0, 0, 65530);
            DriveUtils.header(navigationController, composer, 0);
            String typeLabel = DeviceUiUtils.string(2131689725, composer);
            MutableState typeState = this.encryptionTypeState;
            EncryptionType typeValue = (EncryptionType) typeState.getValue();
            EnumList typeEntries = EncryptionType.entries;
            // Each callback below is remembered in its own replace group. It is created only when
            // the slot holds the empty marker, so later compositions reuse the same instance.
            // Every startReplaceGroup must be matched by an end, or the slot table goes out of
            // step.
            composer.startReplaceGroup(632054230);
            Object typeLabelFn = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (typeLabelFn == empty) {
                typeLabelFn = new TestTagProvider(2);
                composer.updateRememberedValue(typeLabelFn);
            }
            Function1 typeOptionLabel = (Function1) typeLabelFn;
            // This closes the label group opened above and opens the setter's group, which is why
            // a single end(false) follows.
            Object typeSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632055761);
            if (typeSetter == empty) {
                typeSetter = new StateUpdater(typeState, 8);
                composer.updateRememberedValue(typeSetter);
            }
            Function1 onTypeChange = (Function1) typeSetter;
            composer.end(false);
            DriveUtils.dropdown(typeLabel, typeValue, typeEntries, typeOptionLabel, "encrypt_type", null, onTypeChange, composer, 1600512, 32);
            // Ordinal 0 shows the full form, and ordinal 1 shows only the password fields. Any
            // other EncryptionType entry reaches the throwing branch, so a new entry needs its own
            // branch here.
            int ordinal = ((EncryptionType) typeState.getValue()).ordinal();
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ArrangementSpecs modifier = ArrangementSpecs.instance;
            Applier applier = composer.applier;
            MutableState confirmPassword = this.confirmPasswordState;
            MutableState password = this.passwordState;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // The group is opened and closed before throwing so that start and end calls
                    // stay paired.
                    composer.startReplaceGroup(632061830);
                    composer.end(false);
                    throw new NoMatchingBranchException();
                }
                composer.startReplaceGroup(-1881009772);
                String passwordValue = (String) password.getValue();
                String passwordLabel = DeviceUiUtils.string(2131689710, composer);
                composer.startReplaceGroup(632061461);
                Object passwordSetter = composer.rememberedValue();
                if (passwordSetter == empty) {
                    passwordSetter = new StateUpdater(password, 13);
                    composer.updateRememberedValue(passwordSetter);
                }
                Function1 onPasswordChange = (Function1) passwordSetter;
                composer.end(false);
                // In this branch the password field is given no error text. Only the confirmation
                // field shows confirmPasswordError.
                DriveUtils.passwordField(passwordValue, passwordLabel, "encrypt_password", false, null, false, onPasswordChange, composer, 1573248, 56);
                String confirmValue = (String) confirmPassword.getValue();
                String confirmLabel = DeviceUiUtils.string(2131689711, composer);
                composer.startReplaceGroup(632066516);
                Object confirmSetter = composer.rememberedValue();
                if (confirmSetter == empty) {
                    confirmSetter = new StateUpdater(confirmPassword, 14);
                    composer.updateRememberedValue(confirmSetter);
                }
                Function1 onConfirmChange = (Function1) confirmSetter;
                composer.end(false);
                DriveUtils.passwordField(confirmValue, confirmLabel, "encrypt_password_confirm", false, this.confirmPasswordError, false, onConfirmChange, composer, 1573248, 40);
                composer.startReplaceGroup(632067906);
                // Non-empty passwords shorter than 20 characters get a warning
                if (((String) password.getValue()).length() > 0 && ((String) password.getValue()).length() < 20) {
                    // The argument 20 must match the length threshold above. For example, a
                    // 12-character password shows the warning, while an empty one or one of 20
                    // characters does not.
                    String tooShort = DeviceUiUtils.formattedString(2131689723, new Object[]{20}, composer);
                    TextStyle tooShortStyle = ThemeKit.typography(composer).small;
                    ButtonFunctions.text(tooShort, null, ThemeKit.colors(composer).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            tooShortStyle, composer, 0, 0, 65530);
                }
                composer.end(false);
                String hint = DeviceUiUtils.string(2131689709, composer);
                TextStyle hintStyle = ThemeKit.typography(composer).small;
                ButtonFunctions.text(hint, null, ThemeKit.colors(composer).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle,
                        composer, 0, 0, 65530);
                composer.end(false);
            } else {
                // The first type also offers key files, cipher, KDF and the numeric fields
                composer.startReplaceGroup(-1880023445);
                String passwordValue = (String) password.getValue();
                String passwordLabel = DeviceUiUtils.string(2131689710, composer);
                composer.startReplaceGroup(632090453);
                Object passwordSetter = composer.rememberedValue();
                if (passwordSetter == empty) {
                    passwordSetter = new StateUpdater(password, 15);
                    composer.updateRememberedValue(passwordSetter);
                }
                Function1 onPasswordChange = (Function1) passwordSetter;
                composer.end(false);
                // Unlike the other branch, this password field shows passwordError.
                DriveUtils.passwordField(passwordValue, passwordLabel, "encrypt_password", false, passwordError, false, onPasswordChange, composer, 1573248, 40);
                String confirmPasswordValue = (String) confirmPassword.getValue();
                String confirmLabel = DeviceUiUtils.string(2131689711, composer);
                composer.startReplaceGroup(632095508);
                Object confirmSetter = composer.rememberedValue();
                if (confirmSetter == empty) {
                    confirmSetter = new StateUpdater(confirmPassword, 16);
                    composer.updateRememberedValue(confirmSetter);
                }
                Function1 onConfirmChange = (Function1) confirmSetter;
                composer.end(false);
                DriveUtils.passwordField(confirmPasswordValue, confirmLabel, "encrypt_password_confirm", false, this.confirmPasswordError, false, onConfirmChange, composer, 1573248, 40);
                composer.startReplaceGroup(632096898);
                // Same 20-character rule as the other branch. The threshold and the format
                // argument must change together.
                if (((String) password.getValue()).length() > 0 && ((String) password.getValue()).length() < 20) {
                    String tooShort = DeviceUiUtils.formattedString(2131689723, new Object[]{20}, composer);
                    TextStyle tooShortStyle = ThemeKit.typography(composer).small;
                    ButtonFunctions.text(tooShort, null, ThemeKit.colors(composer).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            tooShortStyle, composer, 0, 0, 65530);
                }
                composer.end(false);
                HorizontalArrangement start = Arrangements.start;
                // The buttons sit in a row with 8 units between them and are centered vertically.
                RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowPolicy(new SpacedArrangement(8), centerVertically, composer, 54);
                int keyHash = composer.compoundKeyHash;
                Modifier localMap = composer.currentLocalMap();
                UiModifier rowModifier = ModifierFactory.materialize(composer, modifier);
                UiNode.companion.getClass();
                NodeFactory constructor = NodeSetters.constructor;
                // A node can only be emitted when the composer's applier is an Applier. Otherwise
                // invalidApplier is called and nothing after it runs.
                if (!(applier instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                // When inserting, a new node is created. On later compositions the existing node
                // is reused and only updated by the setters below.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
                NodeSetter setLocalMap = NodeSetters.setLocalMap;
                ComposeRuntime.set(composer, localMap, setLocalMap);
                NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // value. This avoids a redundant update on every composition.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                NodeSetter setModifier = NodeSetters.setModifier;
                ComposeRuntime.set(composer, rowModifier, setModifier);
                composer.startReplaceGroup(176555821);
                DialogState launcher = this.keyFileLauncher;
                // This callback is keyed on the launcher. It is rebuilt whenever a different
                // launcher is passed, so a click never goes to an earlier one.
                boolean launcherChanged = composer.changed(launcher);
                Object pickAction = composer.rememberedValue();
                if (launcherChanged || pickAction == empty) {
                    pickAction = new FilePickerLauncher(launcher, 0);
                    composer.updateRememberedValue(pickAction);
                }
                Function0 onPick = (Function0) pickAction;
                composer.end(false);
                // Both buttons take a weighted share of the row, so they split the width left over
                // after the clear icon.
                UiModifier pickModifier = ButtonScope.weighted();
                composer.startReplaceGroup(176559310);
                Object pickTag = composer.rememberedValue();
                if (pickTag == empty) {
                    pickTag = new TestTagProvider(6);
                    composer.updateRememberedValue(pickTag);
                }
                Function1 pickSemantics = (Function1) pickTag;
                composer.end(false);
                MutableState keyFiles;
                ThemeKit.outlinedButton(onPick, Semantics.semantics(pickModifier, false, pickSemantics), false, null, null, null, null, null, null,
                        LambdaFactory.composable(-180817094, new CountLabelContent(keyFiles = this.keyFilesState, 0), composer), composer, 805306368, 508);
                composer.startReplaceGroup(176566849);
                DialogState createLauncher = this.keyFileCreateLauncher;
                // Rebuilt when a different create launcher is passed, like the pick action above.
                boolean createChanged = composer.changed(createLauncher);
                Object createAction = composer.rememberedValue();
                MutableState keyFileStatus = this.keyFileStatusState;
                if (createChanged || createAction == empty) {
                    createAction = new DriveKeyAction(createLauncher, keyFileStatus, 1);
                    composer.updateRememberedValue(createAction);
                }
                Function0 onCreate = (Function0) createAction;
                composer.end(false);
                UiModifier createModifier = ButtonScope.weighted();
                composer.startReplaceGroup(176570964);
                Object createTag = composer.rememberedValue();
                if (createTag == empty) {
                    createTag = new TestTagProvider(7);
                    composer.updateRememberedValue(createTag);
                }
                Function1 createSemantics = (Function1) createTag;
                composer.end(false);
                UiModifier createButtonModifier = Semantics.semantics(createModifier, false, createSemantics);
                ComposableLambda createLabel = ComposableLambdas.createButtonLabel;
                State statusState = keyFileStatus;
                ThemeKit.outlinedButton(onCreate, createButtonModifier, false, null, null, null, null, null, null, createLabel, composer, 805306368, 508);
                composer.startReplaceGroup(176577041);
                State keyFilesView;
                // The clear icon is emitted only while at least one key file is selected.
                if (!((List) keyFiles.getValue()).isEmpty()) {
                    composer.startReplaceGroup(176579165);
                    Object clearAction = composer.rememberedValue();
                    MutableState clearedFiles;
                    // clearedFiles, and therefore keyFilesView, refers to the same keyFiles state
                    // on every path.
                    if (clearAction == empty) {
                        clearAction = new ActionHandler(clearedFiles = keyFiles, 29);
                        composer.updateRememberedValue(clearAction);
                    } else {
                        clearedFiles = keyFiles;
                    }
                    Function0 onClear = (Function0) clearAction;
                    composer.end(false);
                    ComposableLambda clearIcon = ComposableLambdas.clearIcon;
                    keyFilesView = clearedFiles;
                    ThemeKit.iconButton(onClear, null, false, null, null, clearIcon, composer, 196614, 30);
                } else {
                    keyFilesView = keyFiles;
                }
                composer.end(false);
                // end(true) pairs with the startReusableNode call for the row and closes that
                // node.
                composer.end(true);
                String status = (String) statusState.getValue();
                composer.startReplaceGroup(632145225);
                // The status line appears only when a status string is set.
                if (status != null) {
                    ButtonFunctions.text(status, null, ThemeKit.colors(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, ThemeKit.typography(composer).small, composer, 0, 0, 65530);
                }
                composer.end(false);
                composer.startReplaceGroup(632149348);
                // Visibility depends on the keyFiles state, but the lines listed come from
                // keyFileNames as passed to the constructor.
                if (!((List) keyFilesView.getValue()).isEmpty()) {
                    // The names are stacked in a column with 2 units between lines.
                    ColumnMeasure columnPolicy = EncryptionControls.columnPolicy(new SpacedArrangement(2), Alignments.start, composer, 6);
                    int columnKeyHash = composer.compoundKeyHash;
                    Modifier columnLocals = composer.currentLocalMap();
                    UiModifier columnModifier = ModifierFactory.materialize(composer, modifier);
                    if (!(applier instanceof Applier)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
                    ComposeRuntime.set(composer, columnLocals, setLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        NodeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeRuntime.set(composer, columnModifier, setModifier);
                    composer.startReplaceGroup(176595465);
                    Iterator iterator = keyFileNames.iterator();
                    while (iterator.hasNext()) {
                        // Each name is prefixed with a bullet and a space, so "a.key" becomes "•
                        // a.key".
                        ButtonFunctions.text(StringFormatter.concat("\u2022 ", (String) iterator.next()), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, ((ThemeTokens) composer.consume(LocalThemeTokens.local)).body, composer, 0, 0, 65534);
                    }
                    composer.end(false);
                    // Closes the column node opened by startReusableNode.
                    composer.end(true);
                    String keyFilesHint = DeviceUiUtils.string(2131689708, composer);
                    TextStyle keyFilesHintStyle = ((ThemeTokens) composer.consume(LocalThemeTokens.local)).small;
                    ButtonFunctions.text(keyFilesHint, null, ((ThemeTypography) composer.consume(LocalTypography.local)).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, keyFilesHintStyle, composer, 0, 0, 65530);
                }
                composer.end(false);
                String cipherLabel = DeviceUiUtils.string(2131689702, composer);
                MutableState cipher = this.cipherState;
                CipherOption cipherValue = (CipherOption) cipher.getValue();
                EntryList cipherEntries = CipherOption.entries;
                // Only entries whose enabled flag is set are listed, in the order of
                // CipherOption.entries. If none is enabled, the list is empty.
                ArrayList ciphers = new ArrayList<>();
                for (Object entry : cipherEntries) {
                    if (((CipherOption) entry).enabled) {
                        ciphers.add(entry);
                    }
                }
                composer.startReplaceGroup(632167862);
                Object cipherLabelFn = composer.rememberedValue();
                if (cipherLabelFn == empty) {
                    cipherLabelFn = new TestTagProvider(8);
                    composer.updateRememberedValue(cipherLabelFn);
                }
                Function1 cipherOptionLabel = (Function1) cipherLabelFn;
                Object cipherSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632169075);
                if (cipherSetter == empty) {
                    cipherSetter = new StateUpdater(cipher, 17);
                    composer.updateRememberedValue(cipherSetter);
                }
                Function1 onCipherChange = (Function1) cipherSetter;
                composer.end(false);
                DriveUtils.dropdown(cipherLabel, cipherValue, ciphers, cipherOptionLabel, "encrypt_cipher", null, onCipherChange, composer, 1600512, 32);
                String kdfLabel = DeviceUiUtils.string(2131689706, composer);
                MutableState kdf = kdfState;
                KdfOption kdfValue = (KdfOption) kdf.getValue();
                EntryList kdfEntries = KdfOption.entries;
                // Same filtering as the ciphers, here by isEnabled().
                ArrayList kdfs = new ArrayList<>();
                for (Object entry : kdfEntries) {
                    if (((KdfOption) entry).isEnabled()) {
                        kdfs.add(entry);
                    }
                }
                composer.startReplaceGroup(632173942);
                Object kdfLabelFn = composer.rememberedValue();
                if (kdfLabelFn == empty) {
                    kdfLabelFn = new TestTagProvider(9);
                    composer.updateRememberedValue(kdfLabelFn);
                }
                Function1 kdfOptionLabel = (Function1) kdfLabelFn;
                Object kdfSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632175057);
                if (kdfSetter == empty) {
                    kdfSetter = new StateUpdater(kdf, 18);
                    composer.updateRememberedValue(kdfSetter);
                }
                Function1 onKdfChange = (Function1) kdfSetter;
                composer.end(false);
                DriveUtils.dropdown(kdfLabel, kdfValue, kdfs, kdfOptionLabel, "encrypt_kdf", null, onKdfChange, composer, 1600512, 32);
                MutableState numeric = numericState;
                String numericValue = (String) numeric.getValue();
                String error = this.numericError;
                boolean hasError = error != null;
                Dimensions numberKeyboard = new Dimensions(3, 123);
                UiModifier numericWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                composer.startReplaceGroup(632196042);
                Object numericTag = composer.rememberedValue();
                if (numericTag == empty) {
                    numericTag = new TestTagProvider(10);
                    composer.updateRememberedValue(numericTag);
                }
                Function1 numericSemantics = (Function1) numericTag;
                composer.end(false);
                UiModifier numericModifier = Semantics.semantics(numericWidth, false, numericSemantics);
                composer.startReplaceGroup(632178354);
                Object numericSetter = composer.rememberedValue();
                if (numericSetter == empty) {
                    numericSetter = new StateUpdater(numeric, 19);
                    composer.updateRememberedValue(numericSetter);
                }
                Function1 onNumericChange = (Function1) numericSetter;
                composer.end(false);
                TextFieldFunctions.outlinedTextField(numericValue, onNumericChange, numericModifier, false, false, null, ComposableLambdas.numericLabel, null, null, null, null, null,
                        LambdaFactory.composable(1746726667, new JobDatabase(error, kdf, 2), composer), hasError, null, numberKeyboard, null, true, 0, 0, null, null, null,
                        composer, 1572912, 12779904, 0, 8212408);
                int numericLength = ((String) numeric.getValue()).length();
                MutableState numericConfirm = numericConfirmState;
                // The confirmation field appears once either numeric field has input
                if (numericLength > 0 || ((String) numericConfirm.getValue()).length() > 0) {
                    String confirmNumericValue = (String) numericConfirm.getValue();
                    String confirmError = numericConfirmError;
                    boolean hasConfirmError = confirmError != null;
                    composer.startReplaceGroup(632217464);
                    // Supporting text is created only when there is an error. The group keeps the
                    // slot layout the same whether or not the lambda is built.
                    ComposableLambda supportingText = confirmError == null ? null : LambdaFactory.composable(551074979, new SettingsSection(confirmError, 4), composer);
                    composer.end(false);
                    Dimensions confirmKeyboard = new Dimensions(3, 123);
                    UiModifier confirmWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    composer.startReplaceGroup(632224050);
                    Object confirmTag = composer.rememberedValue();
                    if (confirmTag == empty) {
                        confirmTag = new TestTagProvider(11);
                        composer.updateRememberedValue(confirmTag);
                    }
                    Function1 confirmSemantics = (Function1) confirmTag;
                    composer.end(false);
                    UiModifier confirmModifier = Semantics.semantics(confirmWidth, false, confirmSemantics);
                    composer.startReplaceGroup(632209301);
                    Object confirmNumericSetter = composer.rememberedValue();
                    if (confirmNumericSetter == empty) {
                        confirmNumericSetter = new StateUpdater(numericConfirm, 20);
                        composer.updateRememberedValue(confirmNumericSetter);
                    }
                    Function1 onConfirmNumericChange = (Function1) confirmNumericSetter;
                    composer.end(false);
                    TextFieldFunctions.outlinedTextField(confirmNumericValue, onConfirmNumericChange, confirmModifier, false, false, null, ComposableLambdas.numericConfirmLabel, null, null, null, null, null, supportingText, hasConfirmError, null,
                            confirmKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8212408);
                }
                composer.end(false);
            }
            String fsLabel = DeviceUiUtils.string(2131689705, composer);
            MutableState fs = fsState;
            FsOption fsValue = (FsOption) fs.getValue();
            EnumList fsEntries = FsOption.entries;
            composer.startReplaceGroup(632230806);
            Object fsLabelFn = composer.rememberedValue();
            if (fsLabelFn == empty) {
                fsLabelFn = new TestTagProvider(3);
                composer.updateRememberedValue(fsLabelFn);
            }
            Function1 fsOptionLabel = (Function1) fsLabelFn;
            Object fsSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632232271);
            if (fsSetter == empty) {
                fsSetter = new StateUpdater(fs, 9);
                composer.updateRememberedValue(fsSetter);
            }
            Function1 onFsChange = (Function1) fsSetter;
            composer.end(false);
            DriveUtils.dropdown(fsLabel, fsValue, fsEntries, fsOptionLabel, "encrypt_fs", null, onFsChange, composer, 1600512, 32);
            MutableState label = labelState;
            String labelValue = (String) label.getValue();
            // The label limit follows the currently selected filesystem, so it changes as soon as
            // the filesystem changes.
            int maxLength = DriveUtils.labelMaxLength((FsOption) fs.getValue());
            composer.startReplaceGroup(632234546);
            Object labelSetter = composer.rememberedValue();
            if (labelSetter == empty) {
                labelSetter = new StateUpdater(label, 10);
                composer.updateRememberedValue(labelSetter);
            }
            Function1 onLabelChange = (Function1) labelSetter;
            composer.end(false);
            DriveUtils.labelField(labelValue, "encrypt_label", maxLength, onLabelChange, composer, 3120);
            MutableState option = optionState;
            boolean optionValue = (Boolean) option.getValue();
            composer.startReplaceGroup(632235890);
            Object optionSetter = composer.rememberedValue();
            if (optionSetter == empty) {
                optionSetter = new StateUpdater(option, 11);
                composer.updateRememberedValue(optionSetter);
            }
            Function1 onOptionChange = (Function1) optionSetter;
            composer.end(false);
            DriveUtils.optionSwitch(optionValue, onOptionChange, composer, 48);
            composer.startReplaceGroup(632237322);
            // This option is offered only on API 34+ and only when a password is set
            if (Build.VERSION.SDK_INT >= 34 && ((String) password.getValue()).length() > 0) {
                UiModifier rowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                MutableState passwordOption = passwordOptionState;
                boolean checked = (Boolean) passwordOption.getValue();
                ToggleCallback role = new ToggleCallback(1);
                composer.startReplaceGroup(632246018);
                Object passwordOptionSetter = composer.rememberedValue();
                if (passwordOptionSetter == empty) {
                    passwordOptionSetter = new StateUpdater(passwordOption, 12);
                    composer.updateRememberedValue(passwordOptionSetter);
                }
                Function1 onPasswordOptionChange = (Function1) passwordOptionSetter;
                composer.end(false);
                // The whole row is made toggleable with the checkbox role. A tap anywhere on it
                // flips passwordOptionState.
                UiModifier toggleable = ModifierFactory.then(rowWidth, new SelectableComposable(checked, true, role, onPasswordOptionChange));
                composer.startReplaceGroup(632247964);
                Object optionTag = composer.rememberedValue();
                if (optionTag == empty) {
                    optionTag = new TestTagProvider(4);
                    composer.updateRememberedValue(optionTag);
                }
                Function1 optionSemantics = (Function1) optionTag;
                composer.end(false);
                UiModifier optionModifier = Semantics.semantics(toggleable, false, optionSemantics);
                RowMeasurePolicy optionRowPolicy = RowMeasurePolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int optionKeyHash = composer.compoundKeyHash;
                Modifier optionLocals = composer.currentLocalMap();
                UiModifier optionRowModifier = ModifierFactory.materialize(composer, optionModifier);
                UiNode.companion.getClass();
                NodeFactory optionConstructor = NodeSetters.constructor;
                if (!(applier instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(optionConstructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, optionRowPolicy, NodeSetters.setMeasurePolicy);
                ComposeRuntime.set(composer, optionLocals, NodeSetters.setLocalMap);
                NodeSetter optionSetKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), optionKeyHash)) {
                    NodeHelpers.applyKeyHash(optionKeyHash, composer, optionKeyHash, optionSetKeyHash);
                }
                ComposeRuntime.set(composer, optionRowModifier, NodeSetters.setModifier);
                // The checkbox is given null in place of a callback. Its value comes from the same
                // state that the row toggles.
                SwitchFunctions.checkbox((Boolean) passwordOption.getValue(), null, null, false, null, null, composer, 48, 60);
                // Spacer of 8 units between the checkbox and its text.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8));
                ButtonFunctions.text(DeviceUiUtils.string(2131689722, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((ThemeTokens) composer.consume(LocalThemeTokens.local)).body, composer, 0, 0, 65534);
                // Closes the row node opened by startReusableNode.
                composer.end(true);
            }
            composer.end(false);
            // Submitting is possible only with valid input and no pending error
            boolean enabled = isValid && this.validationError == null;
            PaddingValues padding = CheckboxDefaults.contentPadding;
            ButtonColors colors = CheckboxDefaults.colors(((ThemeTypography) composer.consume(LocalTypography.local)).primary, composer);
            UiModifier buttonWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            composer.startReplaceGroup(632268181);
            Object submitTag = composer.rememberedValue();
            if (submitTag == empty) {
                submitTag = new TestTagProvider(5);
                composer.updateRememberedValue(submitTag);
            }
            Function1 submitSemantics = (Function1) submitTag;
            composer.end(false);
            UiModifier submitModifier = Semantics.semantics(buttonWidth, false, submitSemantics);
            composer.startReplaceGroup(632260601);
            Object submitAction = composer.rememberedValue();
            if (submitAction == empty) {
                // The submit action is remembered once and always acts on the submitState passed
                // at construction.
                submitAction = new ActionHandler(submitState, 28);
                composer.updateRememberedValue(submitAction);
            }
            Function0 onSubmit = (Function0) submitAction;
            composer.end(false);
            // The button stays visible but disabled whenever enabled is false.
            ThemeKit.button(onSubmit, submitModifier, enabled, null, colors, null, null, null, null, ComposableLambdas.submitLabel, composer, 805306374, 488);
        }
        return Unit.INSTANCE;
    }
}
