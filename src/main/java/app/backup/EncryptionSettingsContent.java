/*
 * Builds the encryption settings form as a Compose content lambda. It shows a title, a header, a
 * type dropdown, then fields that depend on the chosen type, then the file system dropdown, label
 * field, option switch, an optional password option row and a submit button. Each editable value
 * lives in a MutableState passed in at construction. The form reads each state to draw a control
 * and gives that control a remembered callback built over the same state, so edits land back in
 * the state and the next recomposition reads them. The error strings and validity flag are fixed
 * per instance and drive error text and whether submit is enabled. Each remembered object and each
 * conditional block sits in its own replace group, and every start must be matched by an end in
 * the same order on every composition.
 */
package app.backup;

import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.enums.EnumEntriesKt;

import android.os.Build;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import app.interop.Mangled;
import app.util.Hashes;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ButtonDefaults;

import kotlin.Unit;
import app.privolia.CipherOption;
import app.privolia.KdfOption;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;
import volume.format.FsOption;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.drive.DriveUtils;
import app.ui.toggle.SelectableComposable;
import app.text.StringFormatter;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class is a Function2 so it can serve as composable content: Compose calls invoke with the
 * current Composer and a changed bitmask, and the result is always Unit.
 */
public final class EncryptionSettingsContent implements Function2 {
    public final DriveSummary navigationController;
    /**
     * The four error strings are either null, meaning no error for that field, or the text to
     * show. They are read as they were at construction, so a new instance is needed to show
     * updated errors.
     */
    public final String confirmPasswordError;
    public final String passwordError;
    public final String numericError;
    public final String numericConfirmError;
    /**
     * isValid has no effect on its own; it is combined with validationError to decide whether the
     * submit button is enabled.
     */
    public final boolean isValid;
    public final String validationError;
    /**
     * The encryption type state holds an EncryptionType whose ordinal picks the middle section of
     * the form. Ordinal 0 gets the full key file, cipher, KDF and numeric section. Ordinal 1 gets
     * only the two password fields and hints.
     */
    public final MutableState encryptionTypeState;
    public final MutableState passwordState;
    public final MutableState confirmPasswordState;
    /**
     * The two launchers are only wrapped in button actions. The composer compares them on each
     * pass, and a new action object is built whenever a different launcher instance is passed in.
     */
    public final ManagedActivityResultLauncher keyFileLauncher;
    public final ManagedActivityResultLauncher keyFileCreateLauncher;
    public final MutableState keyFilesState;
    public final MutableState keyFileStatusState;
    /**
     * keyFileNames supplies the bullet lines under the key file buttons. Those lines are drawn
     * only while the list held in keyFilesState is non-empty.
     */
    public final List keyFileNames;
    public final MutableState cipherState;
    public final MutableState kdfState;
    public final MutableState numericState;
    public final MutableState numericConfirmState;
    public final MutableState fsState;
    public final MutableState labelState;
    public final MutableState optionState;
    public final MutableState passwordOptionState;
    /**
     * submitState is never read while drawing; it is only bound into the remembered submit action.
     */
    public final MutableState submitState;

    /**
     * Stores every argument unchanged, with no checks. Nulls for the error strings are expected
     * and mean that no error text is shown.
     */
    public EncryptionSettingsContent(
            DriveSummary navigationController,
            String confirmPasswordError,
            String passwordError,
            String numericError,
            String numericConfirmError,
            boolean isValid,
            String validationError,
            MutableState encryptionTypeState,
            MutableState passwordState,
            MutableState confirmPasswordState,
            ManagedActivityResultLauncher keyFileLauncher,
            ManagedActivityResultLauncher keyFileCreateLauncher,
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
        // When the low two bits of changed equal 2 and the composer reports it can skip, the body
        // is skipped and the previous output is kept. For example, changed = 2 with skipping true
        // skips; changed = 0 always redraws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Title line drawn in the theme's primary colour with the titleMedium style. The
            // colour getter is reached through Mangled.callOn and unboxed from Long.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689728, composer, 0), null, (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium(), composer, 0, 0, 65530);
            DriveUtils.header(navigationController, composer, 0);
            String typeLabel = StringResources_androidKt.stringResource(2131689725, composer, 0);
            MutableState typeState = this.encryptionTypeState;
            // The type is read here to show the current selection in the dropdown and read again
            // after the dropdown to choose the section below.
            EncryptionType typeValue = (EncryptionType) typeState.getValue();
            EnumEntries typeEntries = EncryptionType.entries;
            composer.startReplaceGroup(632054230);
            Object typeLabelFn = composer.rememberedValue();
            // getEmpty is the sentinel that rememberedValue returns for a slot that has never been
            // filled. Each "== empty" check below therefore creates its object only on the first
            // composition at that position and then reuses the cached one.
            Object empty = Composer.Companion.getEmpty();
            // The option label function is created once and then always reused, since it captures
            // no state.
            if (typeLabelFn == empty) {
                typeLabelFn = new TestTagProvider(2);
                composer.updateRememberedValue(typeLabelFn);
            }
            Function1 typeOptionLabel = (Function1) typeLabelFn;
            // This closes the label group opened above and opens the setter's group, which is why
            // a single endReplaceGroup() follows.
            Object typeSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632055761);
            // The setter is cached once and bound to the type state. Later changes to the state's
            // value do not need a new setter, because it holds the state object and not its value.
            if (typeSetter == empty) {
                typeSetter = new StateSetterHandler(typeState, 8);
                composer.updateRememberedValue(typeSetter);
            }
            Function1 onTypeChange = (Function1) typeSetter;
            composer.endReplaceGroup();
            // Every EncryptionType entry is offered, in declaration order, under the tag
            // "encrypt_type".
            DriveUtils.dropdown(typeLabel, typeValue, typeEntries, typeOptionLabel, "encrypt_type", null, onTypeChange, composer, 1600512, 32);
            // Reading the state again after the dropdown means this composition uses the same
            // stored value that the dropdown just displayed.
            int ordinal = ((EncryptionType) typeState.getValue()).ordinal();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Modifier.Companion is the empty modifier. The row, column, width and spacer
            // modifiers below all start from it.
            Modifier modifier = Modifier.Companion;
            // The applier is fetched once and checked before each layout node this method emits by
            // hand.
            Applier applier = composer.getApplier();
            // Both sections share these two password states. The password state is also read after
            // the sections to decide whether the password option row appears.
            MutableState confirmPassword = this.confirmPasswordState;
            MutableState password = this.passwordState;
            // Only ordinals 0 and 1 are handled. Any other ordinal opens and closes an empty
            // group, keeping the group stack balanced, and then throws
            // NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(632061830);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                // The two sections use different group keys, so switching type replaces one
                // section's slots with the other's instead of reusing cached callbacks across
                // them.
                composer.startReplaceGroup(-1881009772);
                String passwordValue = (String) password.getValue();
                String passwordLabel = StringResources_androidKt.stringResource(2131689710, composer, 0);
                composer.startReplaceGroup(632061461);
                Object passwordSetter = composer.rememberedValue();
                if (passwordSetter == empty) {
                    // Each setter has its own slot. The numeric second argument differs per use
                    // site and is passed through to StateSetterHandler as is.
                    passwordSetter = new StateSetterHandler(password, 13);
                    composer.updateRememberedValue(passwordSetter);
                }
                Function1 onPasswordChange = (Function1) passwordSetter;
                composer.endReplaceGroup();
                // In this section the password field itself gets no error text; only the
                // confirmation field below shows confirmPasswordError.
                DriveUtils.passwordField(passwordValue, passwordLabel, "encrypt_password", false, null, false, onPasswordChange, composer, 1573248, 56);
                String confirmValue = (String) confirmPassword.getValue();
                String confirmLabel = StringResources_androidKt.stringResource(2131689711, composer, 0);
                composer.startReplaceGroup(632066516);
                Object confirmSetter = composer.rememberedValue();
                if (confirmSetter == empty) {
                    confirmSetter = new StateSetterHandler(confirmPassword, 14);
                    composer.updateRememberedValue(confirmSetter);
                }
                Function1 onConfirmChange = (Function1) confirmSetter;
                composer.endReplaceGroup();
                DriveUtils.passwordField(confirmValue, confirmLabel, "encrypt_password_confirm", false, this.confirmPasswordError, false, onConfirmChange, composer, 1573248, 40);
                // The warning condition is wrapped in a replace group so that its appearing or
                // disappearing does not shift the slots that follow. With "abc" (length 3) the
                // warning shows, with "" it does not, and with 20 or more characters it does not.
                composer.startReplaceGroup(632067906);
                // Non-empty passwords shorter than 20 characters get a warning
                if (((String) password.getValue()).length() > 0 && ((String) password.getValue()).length() < 20) {
                    // The threshold 20 is passed as the format argument, so the message and the
                    // check use the same number.
                    String tooShort = StringResources_androidKt.stringResource(2131689723, new Object[]{20}, composer, 0);
                    TextStyle tooShortStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                    Mangled.call(TextKt.class, "Text--4IGK_g", tooShort, null, (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getSecondary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tooShortStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                // This hint text is shown in this section whatever the password contains.
                String hint = StringResources_androidKt.stringResource(2131689709, composer, 0);
                TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                Mangled.call(TextKt.class, "Text--4IGK_g", hint, null, (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getSecondary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530);
                // Closes the section group opened with key -1881009772.
                composer.endReplaceGroup();
            } else {
                // The first type also offers key files, cipher, KDF and the numeric fields
                composer.startReplaceGroup(-1880023445);
                String passwordValue = (String) password.getValue();
                String passwordLabel = StringResources_androidKt.stringResource(2131689710, composer, 0);
                composer.startReplaceGroup(632090453);
                Object passwordSetter = composer.rememberedValue();
                if (passwordSetter == empty) {
                    // This setter has a different group key and argument from the one in the other
                    // section, so the two sections never share a cached callback.
                    passwordSetter = new StateSetterHandler(password, 15);
                    composer.updateRememberedValue(passwordSetter);
                }
                Function1 onPasswordChange = (Function1) passwordSetter;
                composer.endReplaceGroup();
                // Unlike the other section, this password field receives passwordError.
                DriveUtils.passwordField(passwordValue, passwordLabel, "encrypt_password", false, passwordError, false, onPasswordChange, composer, 1573248, 40);
                String confirmPasswordValue = (String) confirmPassword.getValue();
                String confirmLabel = StringResources_androidKt.stringResource(2131689711, composer, 0);
                composer.startReplaceGroup(632095508);
                Object confirmSetter = composer.rememberedValue();
                if (confirmSetter == empty) {
                    confirmSetter = new StateSetterHandler(confirmPassword, 16);
                    composer.updateRememberedValue(confirmSetter);
                }
                Function1 onConfirmChange = (Function1) confirmSetter;
                composer.endReplaceGroup();
                DriveUtils.passwordField(confirmPasswordValue, confirmLabel, "encrypt_password_confirm", false, this.confirmPasswordError, false, onConfirmChange, composer, 1573248, 40);
                composer.startReplaceGroup(632096898);
                // Same length rule as the other section: a non-empty password under 20 characters
                // shows the warning.
                if (((String) password.getValue()).length() > 0 && ((String) password.getValue()).length() < 20) {
                    String tooShort = StringResources_androidKt.stringResource(2131689723, new Object[]{20}, composer, 0);
                    TextStyle tooShortStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                    Mangled.call(TextKt.class, "Text--4IGK_g", tooShort, null, (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getSecondary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tooShortStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                // The row spaces its children 8 dp apart and centres them vertically. Its measure
                // policy is computed before the node starts because it is applied right after the
                // node is created.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8f), centerVertically, composer, 54);
                // The compound key hash, the composition locals and the materialized modifier are
                // all captured before startReusableNode, so they describe this row's position, not
                // a child's.
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Emitting a layout node by hand needs an applier; otherwise invalidApplier is
                // called instead of building the node.
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On the first composition a new node is created with the constructor. On later
                // ones the existing node is reused and only the setters below update it.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Mangled.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Mangled.call(Updater.class, "set-impl", composer, localMap, setLocalMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written when the node is new or the stored hash differs, so an
                // unchanged row skips that update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    Hashes.startAndApply(keyHash, composer, keyHash, setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Mangled.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
                composer.startReplaceGroup(176555821);
                ManagedActivityResultLauncher launcher = this.keyFileLauncher;
                // changed(launcher) is true when a different launcher instance arrives. In that
                // case a new pick action wraps the current launcher, so a click never uses an
                // outdated one.
                boolean launcherChanged = composer.changed(launcher);
                Object pickAction = composer.rememberedValue();
                if (launcherChanged || pickAction == empty) {
                    pickAction = new FilePickerLauncher(launcher, 0);
                    composer.updateRememberedValue(pickAction);
                }
                Function0 onPick = (Function0) pickAction;
                composer.endReplaceGroup();
                // Both buttons have weight 1 with fill, so they split whatever width the icon and
                // gaps leave. For example, with a 300 dp row, a 48 dp icon and two 8 dp gaps, each
                // button gets (300 − 48 − 16) / 2 = 118 dp. Without the icon it is (300 − 8) / 2 =
                // 146 dp.
                Modifier pickModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                composer.startReplaceGroup(176559310);
                Object pickTag = composer.rememberedValue();
                if (pickTag == empty) {
                    pickTag = new TestTagProvider(6);
                    composer.updateRememberedValue(pickTag);
                }
                Function1 pickSemantics = (Function1) pickTag;
                composer.endReplaceGroup();
                MutableState keyFiles;
                // The button content is a remembered composable lambda built over keyFilesState,
                // so its label can follow the key file list. keyFiles is assigned inside this call
                // and used below.
                ButtonKt.OutlinedButton(onPick, SemanticsModifierKt.semantics(pickModifier, false, pickSemantics), false, null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-180817094, true, new CountLabelContent(keyFiles = this.keyFilesState, 0), composer, 0), composer, 805306368, 508);
                composer.startReplaceGroup(176566849);
                ManagedActivityResultLauncher createLauncher = this.keyFileCreateLauncher;
                boolean createChanged = composer.changed(createLauncher);
                Object createAction = composer.rememberedValue();
                MutableState keyFileStatus = this.keyFileStatusState;
                // The create action is rebuilt when the create launcher changes. It also receives
                // the key file status state.
                if (createChanged || createAction == empty) {
                    createAction = new DriveKeyAction(createLauncher, keyFileStatus, 1);
                    composer.updateRememberedValue(createAction);
                }
                Function0 onCreate = (Function0) createAction;
                composer.endReplaceGroup();
                Modifier createModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                composer.startReplaceGroup(176570964);
                Object createTag = composer.rememberedValue();
                if (createTag == empty) {
                    createTag = new TestTagProvider(7);
                    composer.updateRememberedValue(createTag);
                }
                Function1 createSemantics = (Function1) createTag;
                composer.endReplaceGroup();
                Modifier createButtonModifier = SemanticsModifierKt.semantics(createModifier, false, createSemantics);
                // The create button's label is a shared static lambda, so nothing is remembered
                // for it here.
                ComposableLambda createLabel = ComposableLambdas.createButtonLabel;
                // The status state is kept in a separate variable because its text is drawn below
                // the row, after the row node is closed.
                State statusState = keyFileStatus;
                ButtonKt.OutlinedButton(onCreate, createButtonModifier, false, null, null, null, null, null, null, (Function3) createLabel, composer, 805306368, 508);
                composer.startReplaceGroup(176577041);
                State keyFilesView;
                // The clear icon appears only while the key file list is non-empty. The group
                // around it keeps later slots stable when it appears or disappears.
                if (!((List) keyFiles.getValue()).isEmpty()) {
                    composer.startReplaceGroup(176579165);
                    Object clearAction = composer.rememberedValue();
                    MutableState clearedFiles;
                    if (clearAction == empty) {
                        // The clear action is created once and bound to the key file state. Both
                        // paths leave clearedFiles pointing at that same state.
                        clearAction = new ActionHandler(clearedFiles = keyFiles, 29);
                        composer.updateRememberedValue(clearAction);
                    } else {
                        clearedFiles = keyFiles;
                    }
                    Function0 onClear = (Function0) clearAction;
                    composer.endReplaceGroup();
                    ComposableLambda clearIcon = ComposableLambdas.clearIcon;
                    keyFilesView = clearedFiles;
                    // The icon button draws the shared clearIcon lambda and has no modifier of its
                    // own. It takes its natural width, and the two weighted buttons share the
                    // rest.
                    IconButtonKt.IconButton(onClear, null, false, null, null, (Function2) clearIcon, composer, 196614, 30);
                } else {
                    keyFilesView = keyFiles;
                }
                composer.endReplaceGroup();
                // endNode() pairs with the startReusableNode call for the row and closes that
                // node.
                composer.endNode();
                // The status line is drawn only when the status is non-null, in the primary colour
                // with the bodySmall style.
                String status = (String) statusState.getValue();
                composer.startReplaceGroup(632145225);
                if (status != null) {
                    Mangled.call(TextKt.class, "Text--4IGK_g", status, null, (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getPrimary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(632149348);
                // keyFilesView is the same state object as keyFiles, so this check matches the
                // clear icon's. Both appear and disappear together.
                if (!((List) keyFilesView.getValue()).isEmpty()) {
                    // The name list is a column with 2 dp spacing, aligned to the start. It is
                    // emitted as its own node in the same way as the row above.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 2f), Alignment.Companion.getStart(), composer, 6);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    if (!(applier instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
                    Mangled.call(Updater.class, "set-impl", composer, columnLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        Hashes.startAndApply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
                    composer.startReplaceGroup(176595465);
                    // Each name in keyFileNames becomes one line, prefixed with a bullet, in
                    // bodyMedium. An empty keyFileNames list yields an empty column.
                    Iterator iterator = keyFileNames.iterator();
                    while (iterator.hasNext()) {
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringFormatter.concat("\u2022 ", (String) iterator.next()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The hint under the list appears only when key files exist. It uses the
                    // secondary colour and typography taken from the composition locals.
                    String keyFilesHint = StringResources_androidKt.stringResource(2131689708, composer, 0);
                    TextStyle keyFilesHintStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    Mangled.call(TextKt.class, "Text--4IGK_g", keyFilesHint, null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSecondary-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, keyFilesHintStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
                String cipherLabel = StringResources_androidKt.stringResource(2131689702, composer, 0);
                MutableState cipher = this.cipherState;
                CipherOption cipherValue = (CipherOption) cipher.getValue();
                EnumEntries cipherEntries = CipherOption.entries;
                // Only cipher entries whose enabled field is true are offered, in declaration
                // order. For example, entries A (enabled) and B (disabled) give the list [A]. The
                // current value is shown as it is, whether or not it is in that list.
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
                // Same pattern as the type dropdown: the label group is closed and the setter
                // group opened in one call.
                Object cipherSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632169075);
                if (cipherSetter == empty) {
                    cipherSetter = new StateSetterHandler(cipher, 17);
                    composer.updateRememberedValue(cipherSetter);
                }
                Function1 onCipherChange = (Function1) cipherSetter;
                composer.endReplaceGroup();
                DriveUtils.dropdown(cipherLabel, cipherValue, ciphers, cipherOptionLabel, "encrypt_cipher", null, onCipherChange, composer, 1600512, 32);
                String kdfLabel = StringResources_androidKt.stringResource(2131689706, composer, 0);
                MutableState kdf = kdfState;
                KdfOption kdfValue = (KdfOption) kdf.getValue();
                EnumEntries kdfEntries = KdfOption.entries;
                ArrayList kdfs = new ArrayList<>();
                // The KDF list is filtered the same way, but through isEnabled() instead of a
                // field.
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
                    kdfSetter = new StateSetterHandler(kdf, 18);
                    composer.updateRememberedValue(kdfSetter);
                }
                Function1 onKdfChange = (Function1) kdfSetter;
                composer.endReplaceGroup();
                DriveUtils.dropdown(kdfLabel, kdfValue, kdfs, kdfOptionLabel, "encrypt_kdf", null, onKdfChange, composer, 1600512, 32);
                MutableState numeric = numericState;
                String numericValue = (String) numeric.getValue();
                String error = this.numericError;
                boolean hasError = error != null;
                // Both numeric fields build their keyboard options the same way, through
                // Mangled.construct with the same arguments. A new instance is built on every
                // composition.
                KeyboardOptions numberKeyboard = (KeyboardOptions) Mangled.construct(KeyboardOptions.class, new Class<?>[]{int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class}, 0, null, 3, 0, null, null, null, 123, null);
                Modifier numericWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                composer.startReplaceGroup(632196042);
                Object numericTag = composer.rememberedValue();
                if (numericTag == empty) {
                    numericTag = new TestTagProvider(10);
                    composer.updateRememberedValue(numericTag);
                }
                Function1 numericSemantics = (Function1) numericTag;
                composer.endReplaceGroup();
                // The test tag semantics are added after fillMaxWidth, so the tagged node spans
                // the full width.
                Modifier numericModifier = SemanticsModifierKt.semantics(numericWidth, false, numericSemantics);
                composer.startReplaceGroup(632178354);
                Object numericSetter = composer.rememberedValue();
                if (numericSetter == empty) {
                    numericSetter = new StateSetterHandler(numeric, 19);
                    composer.updateRememberedValue(numericSetter);
                }
                Function1 onNumericChange = (Function1) numericSetter;
                composer.endReplaceGroup();
                // The supporting text lambda is remembered over the numeric error and the KDF
                // state, and the field is marked as an error exactly when numericError is
                // non-null.
                OutlinedTextFieldKt.OutlinedTextField(numericValue, onNumericChange, numericModifier, false, false, null, (Function2) ComposableLambdas.numericLabel, null, null, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1746726667, true, new FeedbackComposable(error, kdf, 2), composer, 0), hasError, null, numberKeyboard, null, true, 0, 0, null, null, null,
                        composer, 1572912, 12779904, 0, 8212408);
                // The confirmation field shows while either numeric value is non-empty. For
                // example, numeric "5" and confirm "" shows it. Numeric "" and confirm "5" keeps
                // it visible, so a leftover confirmation can still be cleared. Both empty hides
                // it.
                int numericLength = ((String) numeric.getValue()).length();
                MutableState numericConfirm = numericConfirmState;
                // The confirmation field appears once either numeric field has input
                if (numericLength > 0 || ((String) numericConfirm.getValue()).length() > 0) {
                    String confirmNumericValue = (String) numericConfirm.getValue();
                    String confirmError = numericConfirmError;
                    boolean hasConfirmError = confirmError != null;
                    composer.startReplaceGroup(632217464);
                    // The supporting text exists only when there is a confirmation error;
                    // otherwise null is passed, and no text or error state is shown. Its own group
                    // keeps the slot layout stable when it appears or disappears.
                    ComposableLambda supportingText = confirmError == null ? null : ComposableLambdaKt.rememberComposableLambda(551074979, true, new SettingsSection(confirmError, 4), composer, 0);
                    composer.endReplaceGroup();
                    KeyboardOptions confirmKeyboard = (KeyboardOptions) Mangled.construct(KeyboardOptions.class, new Class<?>[]{int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class}, 0, null, 3, 0, null, null, null, 123, null);
                    Modifier confirmWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                    composer.startReplaceGroup(632224050);
                    Object confirmTag = composer.rememberedValue();
                    if (confirmTag == empty) {
                        confirmTag = new TestTagProvider(11);
                        composer.updateRememberedValue(confirmTag);
                    }
                    Function1 confirmSemantics = (Function1) confirmTag;
                    composer.endReplaceGroup();
                    Modifier confirmModifier = SemanticsModifierKt.semantics(confirmWidth, false, confirmSemantics);
                    composer.startReplaceGroup(632209301);
                    Object confirmNumericSetter = composer.rememberedValue();
                    if (confirmNumericSetter == empty) {
                        confirmNumericSetter = new StateSetterHandler(numericConfirm, 20);
                        composer.updateRememberedValue(confirmNumericSetter);
                    }
                    Function1 onConfirmNumericChange = (Function1) confirmNumericSetter;
                    composer.endReplaceGroup();
                    // The field's error flag and supporting text come from the same confirmation
                    // error string, so they always agree.
                    OutlinedTextFieldKt.OutlinedTextField(confirmNumericValue, onConfirmNumericChange, confirmModifier, false, false, null, (Function2) ComposableLambdas.numericConfirmLabel, null, null, null, null, null, (Function2) supportingText, hasConfirmError, null,
                            confirmKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8212408);
                }
                // Closes the section group opened with key -1880023445.
                composer.endReplaceGroup();
            }
            // From here on the controls are shared by both sections, so their slots stay in place
            // when the type changes.
            String fsLabel = StringResources_androidKt.stringResource(2131689705, composer, 0);
            MutableState fs = fsState;
            FsOption fsValue = (FsOption) fs.getValue();
            // The file system dropdown lists every FsOption entry, with no filter.
            EnumEntries fsEntries = FsOption.ENTRIES;
            composer.startReplaceGroup(632230806);
            Object fsLabelFn = composer.rememberedValue();
            if (fsLabelFn == empty) {
                fsLabelFn = new TestTagProvider(3);
                composer.updateRememberedValue(fsLabelFn);
            }
            Function1 fsOptionLabel = (Function1) fsLabelFn;
            Object fsSetter = StringFormatter.endAndStartReplaceGroup(composer, false, 632232271);
            if (fsSetter == empty) {
                fsSetter = new StateSetterHandler(fs, 9);
                composer.updateRememberedValue(fsSetter);
            }
            Function1 onFsChange = (Function1) fsSetter;
            composer.endReplaceGroup();
            DriveUtils.dropdown(fsLabel, fsValue, fsEntries, fsOptionLabel, "encrypt_fs", null, onFsChange, composer, 1600512, 32);
            MutableState label = labelState;
            String labelValue = (String) label.getValue();
            // The label's maximum length is recomputed from the current file system on each
            // composition. Changing the file system changes the limit at once, but the stored
            // label is not shortened here.
            int maxLength = DriveUtils.labelMaxLength((FsOption) fs.getValue());
            composer.startReplaceGroup(632234546);
            Object labelSetter = composer.rememberedValue();
            if (labelSetter == empty) {
                labelSetter = new StateSetterHandler(label, 10);
                composer.updateRememberedValue(labelSetter);
            }
            Function1 onLabelChange = (Function1) labelSetter;
            composer.endReplaceGroup();
            // The label field receives the current value, its tag, the length limit and the
            // remembered setter.
            DriveUtils.labelField(labelValue, "encrypt_label", maxLength, onLabelChange, composer, 3120);
            MutableState option = optionState;
            boolean optionValue = (Boolean) option.getValue();
            composer.startReplaceGroup(632235890);
            Object optionSetter = composer.rememberedValue();
            if (optionSetter == empty) {
                optionSetter = new StateSetterHandler(option, 11);
                composer.updateRememberedValue(optionSetter);
            }
            Function1 onOptionChange = (Function1) optionSetter;
            composer.endReplaceGroup();
            // The option switch shows the boolean state and writes through its own cached setter.
            DriveUtils.optionSwitch(optionValue, onOptionChange, composer, 48);
            // The password option row sits in its own group because it appears only on API level
            // 34 or higher and only while the password is non-empty. With an empty password, or on
            // an older device, the group stays empty.
            composer.startReplaceGroup(632237322);
            // This option is offered only on API 34+ and only when a password is set
            if (Build.VERSION.SDK_INT >= 34 && ((String) password.getValue()).length() > 0) {
                Modifier rowWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                // The checked value is read once to build the row's toggle modifier; the checkbox
                // reads the state again.
                MutableState passwordOption = passwordOptionState;
                boolean checked = (Boolean) passwordOption.getValue();
                Role role = (Role) Mangled.call(Role.class, "box-impl", 1);
                composer.startReplaceGroup(632246018);
                Object passwordOptionSetter = composer.rememberedValue();
                if (passwordOptionSetter == empty) {
                    passwordOptionSetter = new StateSetterHandler(passwordOption, 12);
                    composer.updateRememberedValue(passwordOptionSetter);
                }
                Function1 onPasswordOptionChange = (Function1) passwordOptionSetter;
                composer.endReplaceGroup();
                // The whole row is made toggleable through SelectableComposable, with the current
                // checked value, enabled set to true, the role and the cached setter. A click
                // anywhere on the row changes the state.
                Modifier toggleable = ComposedModifierKt.composed(rowWidth, InspectableValueKt.getNoInspectorInfo(), new SelectableComposable(checked, true, role, onPasswordOptionChange));
                composer.startReplaceGroup(632247964);
                Object optionTag = composer.rememberedValue();
                if (optionTag == empty) {
                    optionTag = new TestTagProvider(4);
                    composer.updateRememberedValue(optionTag);
                }
                Function1 optionSemantics = (Function1) optionTag;
                composer.endReplaceGroup();
                // The test tag is applied after the toggle modifier, so the tag covers the
                // clickable row.
                Modifier optionModifier = SemanticsModifierKt.semantics(toggleable, false, optionSemantics);
                // This row uses start arrangement with vertical centring and is emitted as a node,
                // in the same order of steps as the key file row.
                MeasurePolicy optionRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int optionKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap optionLocals = composer.getCurrentCompositionLocalMap();
                Modifier optionRowModifier = ComposedModifierKt.materializeModifier(composer, optionModifier);
                ComposeUiNode.Companion.getClass();
                Function0 optionConstructor = ComposeUiNode.Companion.getConstructor();
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(optionConstructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, optionRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Mangled.call(Updater.class, "set-impl", composer, optionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 optionSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), optionKeyHash)) {
                    Hashes.startAndApply(optionKeyHash, composer, optionKeyHash, optionSetKeyHash);
                }
                Mangled.call(Updater.class, "set-impl", composer, optionRowModifier, ComposeUiNode.Companion.getSetModifier());
                // The checkbox gets no change callback, so it only shows the value while the row
                // handles clicks. That leaves a single click target.
                CheckboxKt.Checkbox((Boolean) passwordOption.getValue(), null, null, false, null, null, composer, 48, 60);
                // An 8 dp spacer separates the checkbox from its text.
                SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "width-3ABfNKs", modifier, 8f), composer, 0);
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689722, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65534);
                // Closes the option row node opened with startReusableNode above.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Submitting is possible only with valid input and no pending error
            boolean enabled = isValid && this.validationError == null;
            PaddingValues padding = ButtonDefaults.INSTANCE.getContentPadding();
            // Button colours use the theme's primary colour as the container colour and leave the
            // other colours at their defaults.
            ButtonColors colors = (ButtonColors) Mangled.callOn(ButtonDefaults.class, ButtonDefaults.INSTANCE, "buttonColors-ro_MJ88", (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU"), 0L, 0L, 0L, composer, 0, 14);
            Modifier buttonWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            composer.startReplaceGroup(632268181);
            Object submitTag = composer.rememberedValue();
            if (submitTag == empty) {
                submitTag = new TestTagProvider(5);
                composer.updateRememberedValue(submitTag);
            }
            Function1 submitSemantics = (Function1) submitTag;
            composer.endReplaceGroup();
            // As with the other controls, the test tag goes on top of the full-width modifier.
            Modifier submitModifier = SemanticsModifierKt.semantics(buttonWidth, false, submitSemantics);
            composer.startReplaceGroup(632260601);
            Object submitAction = composer.rememberedValue();
            if (submitAction == empty) {
                // The submit action is created once and bound to submitState. Whether a click can
                // reach it depends only on the enabled flag passed to the button.
                submitAction = new ActionHandler(submitState, 28);
                composer.updateRememberedValue(submitAction);
            }
            Function0 onSubmit = (Function0) submitAction;
            composer.endReplaceGroup();
            // For example, isValid true with validationError null gives an enabled button. isValid
            // true with any error text, or isValid false, gives a disabled one.
            ButtonKt.Button(onSubmit, submitModifier, enabled, null, colors, null, null, null, null, (Function3) ComposableLambdas.submitLabel, composer, 805306374, 488);
        }
        // Returned whether the body ran or was skipped, as a Function2 used as composable content
        // needs.
        return Unit.INSTANCE;
    }
}
