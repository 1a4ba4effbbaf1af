/*
 * Draws a backup settings screen as a Compose content lambda with the signature (Composer, changed
 * flags). It builds an outer column that holds a weighted, vertically scrolling column and, below
 * it, a loading indicator and an error message. The scrolling column holds, in order: the source
 * and target location pickers, a name field, a start or new-backup button, on/off chips, an
 * interval picker and, while backup is on, a password section. All screen values live in the
 * MutableState holders given to the constructor. Remembered handlers write back into those same
 * holders, so each invoke reads current values and redraws from them. Node starts, endNode calls,
 * and replace-group starts and ends must stay paired in the order shown, or the composer's slot
 * layout goes out of step.
 */
package app.backup;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ProgressIndicatorKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import app.text.StringFormatter;
import hashing.KeyHashes;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.DividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.interop.Mangled;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.drive.DriveUtils;
import app.provider.tasks.SemanticsLabeler;

import java.util.List;

/**
 * Used as a Function2 whose invoke is called with a Composer and an int-like flags value. All
 * fields are set once in the constructor and only read afterwards.
 */
public final class BackupScreen2 implements Function2 {
    /**
     * Launcher handed to DriveKeyAction, which is rebuilt when composer.changedInstance reports a
     * different launcher instance.
     */
    public final ManagedActivityResultLauncher $onToggleBackup;
    /**
     * Passed unchanged to BackupActions.intervalPicker. It is the only plain boolean input and is
     * not read anywhere else here.
     */
    public final boolean $enabled;
    /**
     * Coroutine scope given to BackupStartAction2. Its identity is one of the two inputs whose
     * change forces that handler to be rebuilt.
     */
    public final CoroutineScope $viewer;
    /**
     * Context shared by both location pickers, BackupStartAction2 and ContextStateAction. A new
     * instance rebuilds the last two handlers.
     */
    public final Context $viewModel;
    /**
     * Holds the source BackupSelection. It is read with a cast on every invoke, and it is also
     * handed to StateSetterHandler and ToggleSelectionAction.
     */
    public final MutableState $uiState$delegate;
    /**
     * List passed to both location pickers. The source and target pickers receive the same
     * instance.
     */
    public final List $views;
    /**
     * Second launcher, shared by the source and target pickers together with pickerState.
     */
    public final ManagedActivityResultLauncher $viewState;
    /**
     * State shared by both location pickers rather than one per picker.
     */
    public final MutableState $pickerState$delegate;
    /**
     * Holds the target BackupSelection. Its folder gates the start button, and its device.readOnly
     * flag shows the notice text.
     */
    public final MutableState $targetSelection$delegate;
    /**
     * String state whose null or non-null value switches the screen. Null enables the name field
     * and chips, shows the start button and the confirm-password block. Non-null shows the
     * new-backup button and the backup-or-notice branch.
     */
    public final MutableState $passwordError$delegate;
    /**
     * Boolean state. True makes the password field non-editable and, together with a non-null
     * passwordError, shows a notice instead of the backup button.
     */
    public final MutableState $passwordFlag$delegate;
    /**
     * String shown in the name field and updated through StateSetterHandler with argument 4.
     */
    public final MutableState $sourcePath$delegate;
    /**
     * Password string. It must be non-null whenever the backup button is drawn, because its length
     * is read there.
     */
    public final MutableState $password$delegate;
    /**
     * Confirm-password string. It is compared with the password to decide whether the mismatch
     * warning appears.
     */
    public final MutableState $passwordConfirm$delegate;
    /**
     * Boolean driving the checkbox. It is also passed to both BackupFieldUpdater instances and to
     * the backup and new-backup actions.
     */
    public final MutableState $backupPassword$delegate;
    /**
     * Boolean that disables the start and backup buttons while true and shows the progress
     * indicator under the scroll area.
     */
    public final MutableState $loading$delegate;
    /**
     * Boolean that selects the on chip, picks the status text and decides whether the password
     * section is composed at all.
     */
    public final MutableState $backupEnabled$delegate;
    /**
     * Only handed to StartReason with argument 14, which serves as the click handler of the icon
     * button in the chip row.
     */
    public final MutableState $onToggle$delegate;
    /**
     * Only handed to StartReason with argument 15, the click handler of the icon button next to
     * the interval title.
     */
    public final MutableState $onCancel$delegate;
    /**
     * Holds a Number that is read as an int for the interval picker and written through
     * StateSetterHandler with argument 5.
     */
    public final MutableState $backupInterval$delegate;
    /**
     * Only handed to StartReason with argument 11, the click handler of the icon button beside the
     * password field.
     */
    public final MutableState $onPasswordClick$delegate;
    /**
     * Nullable String. When non-null, it is drawn in the error color with a top padding of 8 below
     * the scroll area.
     */
    public final MutableState $message$delegate;

    /**
     * Stores every argument in the field of the same name. No argument is checked for null here,
     * so a null holder fails only when invoke later reads it.
     */
    public BackupScreen2(ManagedActivityResultLauncher $onToggleBackup, boolean $enabled, CoroutineScope $viewer, Context $viewModel,
            MutableState $uiState$delegate, List $views, ManagedActivityResultLauncher $viewState, MutableState $pickerState$delegate,
            MutableState $targetSelection$delegate, MutableState $passwordError$delegate, MutableState $passwordFlag$delegate,
            MutableState $sourcePath$delegate, MutableState $password$delegate, MutableState $passwordConfirm$delegate,
            MutableState $backupPassword$delegate, MutableState $loading$delegate, MutableState $backupEnabled$delegate,
            MutableState $onToggle$delegate, MutableState $onCancel$delegate, MutableState $backupInterval$delegate,
            MutableState $onPasswordClick$delegate, MutableState $message$delegate) {
        this.$onToggleBackup = $onToggleBackup;
        this.$enabled = $enabled;
        this.$viewer = $viewer;
        this.$viewModel = $viewModel;
        this.$uiState$delegate = $uiState$delegate;
        this.$views = $views;
        this.$viewState = $viewState;
        this.$pickerState$delegate = $pickerState$delegate;
        this.$targetSelection$delegate = $targetSelection$delegate;
        this.$passwordError$delegate = $passwordError$delegate;
        this.$passwordFlag$delegate = $passwordFlag$delegate;
        this.$sourcePath$delegate = $sourcePath$delegate;
        this.$password$delegate = $password$delegate;
        this.$passwordConfirm$delegate = $passwordConfirm$delegate;
        this.$backupPassword$delegate = $backupPassword$delegate;
        this.$loading$delegate = $loading$delegate;
        this.$backupEnabled$delegate = $backupEnabled$delegate;
        this.$onToggle$delegate = $onToggle$delegate;
        this.$onCancel$delegate = $onCancel$delegate;
        this.$backupInterval$delegate = $backupInterval$delegate;
        this.$onPasswordClick$delegate = $onPasswordClick$delegate;
        this.$message$delegate = $message$delegate;
    }

    /**
     * Emits the whole screen on each call and returns Unit. Flags whose low two bits equal 2, when
     * the composer reports skipping, mean nothing changed, so the previously emitted content is
     * kept. Any other value redraws everything from the current state values.
     */
    @Override
    public final Object invoke(Object it, Object it_2) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException before anything is drawn.
        Composer composer = (Composer) it;
        // Skip recomposition when nothing changed
        if ((((Number) it_2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Leaves the existing nodes and remembered handlers in place and returns without
            // reading any state.
            composer.skipToGroupEnd();
        } else {
            // Empty base modifier, reused as the starting point for every child modifier and row
            // in this method.
            Modifier modifier = Modifier.Companion;
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // Top arrangement with start alignment for the outer column. Flag 0 passes no
            // stability bits for those arguments.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            // The hash is read before the node starts, so it identifies this position in the tree.
            // It is later compared with the remembered value to decide whether the node's key must
            // be set again.
            int scopeKey = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // A single constructor and a single applier reference serve every node created in this
            // method, except the confirm row near the end, which fetches its own.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Applier applier = composer.getApplier();
            // applier is already typed Applier, so instanceof is false only when it is null. That
            // case calls ComposablesKt.invalidApplier(), and throw null raises NullPointerException if s() returns.
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Each startReusableNode is closed by a matching endNode. For this outer column, that
            // is the final endNode, after the loading indicator and message.
            composer.startReusableNode();
            // On first composition the node is created. On later passes the existing node at this
            // slot is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The four ComposeUiNode setters are fetched once here and reused for the nested
            // nodes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Mangled.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash, setLocalMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // KeyHashes.apply runs either when getInserting() is true or when the value read back from rememberedValue() differs from
            // scopeKey. Every node below repeats this measure policy, local map, composite key,
            // modifier order with its own key.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey)) {
                KeyHashes.apply(scopeKey, composer, scopeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // The modifier is applied after the measure policy, locals and key, matching the order
            // used for every other node here.
            Mangled.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            // Weight is 1.0, so the greater-than-zero check passes. coerceAtMost(1.0F,
            // Float.MAX_VALUE) yields 1.0, and fill=false lets the scroll column take at most its
            // weighted share of the outer column's height.
            double weight = 1.0F;
            if ((weight > 0.0 ? 1 : 0) == 0) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weight element comes first and verticalScroll wraps it, with a scroll state
            // remembered from initial position 0. Because only this inner column scrolls, the
            // loading indicator and message added later to the outer column stay outside the
            // scrolling area.
            Modifier modifier2 = ScrollKt.verticalScroll(new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // Spacing value 8, used both for spacedBy between children and as the top padding of
            // the message text.
            float spacing = 8;
            // Children of the scroll column get 8 of space between them. Flag 6 differs from the
            // outer column's 0 only in the stability bits it passes.
            MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", (float) spacing), startAlignment, composer, 6);
            int scopeKey2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, innerColumnPolicy, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey2)) {
                KeyHashes.apply(scopeKey2, composer, scopeKey2, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, modifier3, setModifier);
            // Label string for the source picker, taken from an app resource id.
            String string = StringResources_androidKt.stringResource(2131689595, composer, 0);
            MutableState uiState = this.$uiState$delegate;
            // The held value must be a BackupSelection, or the cast throws ClassCastException.
            BackupSelection sourceSelection = (BackupSelection) uiState.getValue();
            // Each startReplaceGroup call here is closed by endReplaceGroup() before the next sibling starts. Nested
            // ones, like the start button branch, close inner first. Removing one side shifts
            // every group after it.
            composer.startReplaceGroup(1601710177);
            Object sourceCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A handler is built only when the value read back equals the empty marker, and the
            // result is passed to updateRememberedValue. Otherwise the object read back is used as is, so this
            // handler keeps the uiState holder it was first given.
            if (sourceCallback == empty) {
                // Created once per position and then reused, so later changes to the uiState value
                // do not rebuild it. The handler reads and writes through the holder it was given.
                sourceCallback = new StateSetterHandler(uiState, 2);
                composer.updateRememberedValue(sourceCallback);
            }
            Function1 onSourceSelected = (Function1) sourceCallback;
            composer.endReplaceGroup();
            List views = this.$views;
            ManagedActivityResultLauncher viewState = this.$viewState;
            MutableState pickerState = this.$pickerState$delegate;
            Context context = this.$viewModel;
            // The "source" tag, the current source selection and its setter distinguish this call
            // from the target picker below, which shares the same list, launcher, picker state and
            // context.
            BackupActions.locationPicker(views, viewState, pickerState, context, string, "source", sourceSelection,
                    onSourceSelected, composer);
            // Full-width row with centered horizontal arrangement and top alignment. It holds only
            // the toggle text button between the two pickers.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy arrangement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getTop(), composer, 6);
            int scopeKey3 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash3 = composer.getCurrentCompositionLocalMap();
            Modifier then = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, arrangement, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash3, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey3)) {
                KeyHashes.apply(scopeKey3, composer, scopeKey3, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, then, setModifier);
            composer.startReplaceGroup(803521186);
            Object toggleCallback = composer.rememberedValue();
            MutableState targetState = this.$targetSelection$delegate;
            if (toggleCallback == empty) {
                // Receives both the source and target holders, so this button works on the two
                // selections together.
                toggleCallback = new ToggleSelectionAction(uiState, targetState, 0);
                composer.updateRememberedValue(toggleCallback);
            }
            Function0 onToggleSelection = (Function0) toggleCallback;
            // The returned value is handled like a rememberedValue read: it is compared with the
            // empty marker, and a new SemanticsSetter(0) is stored in its place when equal.
            Object toggleSemantics = StringFormatter.endAndStartReplaceGroup(composer, false, 803524473);
            if (toggleSemantics == empty) {
                toggleSemantics = new SemanticsSetter(0);
                composer.updateRememberedValue(toggleSemantics);
            }
            Function1 onScrollChange = (Function1) toggleSemantics;
            composer.endReplaceGroup();
            // Default mask 508 sets bits 2 through 8, so enabled and every later optional argument
            // take their defaults. Only onClick, the semantics modifier and the content lambda
            // from BackupComposables are used as given.
            ButtonKt.TextButton(onToggleSelection, SemanticsModifierKt.semantics(modifier, false, onScrollChange), false, null, null, null, null, null, null, (Function3) BackupComposables.toggleButtonContent, composer, 805306374, 508);
            // Closes the centered row, so the next picker returns to the scroll column.
            composer.endNode();
            String string2 = StringResources_androidKt.stringResource(2131689604, composer, 0);
            // Read once per invoke and used for the target picker. The folder and device checks
            // below read the holder again.
            BackupSelection targetSelection = (BackupSelection) targetState.getValue();
            composer.startReplaceGroup(1601726663);
            Object targetCallback = composer.rememberedValue();
            MutableState passwordError = this.$passwordError$delegate;
            MutableState passwordFlag = this.$passwordFlag$delegate;
            MutableState sourcePath = this.$sourcePath$delegate;
            MutableState password = this.$password$delegate;
            MutableState passwordConfirm = this.$passwordConfirm$delegate;
            MutableState backupPassword = this.$backupPassword$delegate;
            if (targetCallback == empty) {
                // Built with the target holder plus all six password-related holders. The picker's
                // selection callback can therefore reset or update those password fields together
                // with the target.
                targetCallback = new BackupListBuilder(targetState, passwordError, passwordFlag, sourcePath, password,
                        passwordConfirm, backupPassword);
                composer.updateRememberedValue(targetCallback);
            }
            Function1 onTargetSelected = (Function1) targetCallback;
            composer.endReplaceGroup();
            // Same shared picker inputs as the source call, but tagged "target" with the target
            // selection and its handler.
            BackupActions.locationPicker(views, viewState, pickerState, context, string2, "target", targetSelection,
                    onTargetSelected, composer);
            composer.startReplaceGroup(1601729967);
            // The notice is drawn only for a target whose kind has hasNotice set. The startReplaceGroup/endReplaceGroup
            // pair surrounds it whether or not it is drawn.
            if (((BackupSelection) targetState.getValue()).device.readOnly) {
                // Color is the scheme's error color, read by consuming LocalColorScheme, and style
                // is bodySmall from LocalTypography. Mask 65530 clears bits 0 and 2, so text and
                // color are used, while modifier and the other options default.
                Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689608, composer, 0), null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            // Mask 7 marks all three optional arguments (modifier, thickness, color) as defaulted,
            // so the null, 0.0F and 0L passed here are not used.
            Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);
            String str = (String) sourcePath.getValue();
            // The name field is editable only while no password error is set. For example, any
            // non-null error string disables it.
            boolean nameEnabled = (String) passwordError.getValue() == null;
            composer.startReplaceGroup(1601747162);
            Object nameSemantics = composer.rememberedValue();
            if (nameSemantics == empty) {
                nameSemantics = new SemanticsSetter(1);
                composer.updateRememberedValue(nameSemantics);
            }
            Function1 nameSemanticsBlock = (Function1) nameSemantics;
            composer.endReplaceGroup();
            // mergeDescendants is false, so the semantics block applies to this field alone and
            // does not merge its children's semantics.
            Modifier modifier4 = SemanticsModifierKt.semantics(modifier, false, nameSemanticsBlock);
            composer.startReplaceGroup(1601738241);
            Object nameCallback = composer.rememberedValue();
            if (nameCallback == empty) {
                // Writes typed text back into sourcePath, which the field reads as its value on
                // the next pass.
                nameCallback = new StateSetterHandler(sourcePath, 4);
                composer.updateRememberedValue(nameCallback);
            }
            Function1 onNameChange = (Function1) nameCallback;
            composer.endReplaceGroup();
            // Label and supporting text come from BackupComposables, and readOnly is false. The
            // field's enabled state follows nameEnabled rather than any loading flag.
            OutlinedTextFieldKt.OutlinedTextField(str, onNameChange, modifier4, nameEnabled, false, null, (Function2) BackupComposables.nameFieldLabel, null,
                    null, null, null, null, (Function2) BackupComposables.nameFieldSupportingText, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12583296, 0, 8253360);
            // The same error value chooses between the start button and the new-backup button.
            // Both branches keep their own group keys, so switching between them replaces the
            // content instead of reusing its remembered slots.
            String existingValue = (String) passwordError.getValue();
            MutableState loading = this.$loading$delegate;
            if (existingValue == null) {
                composer.startReplaceGroup(-1885361115);
                // Start requires a chosen target folder and no load in progress. For example, with
                // a folder set and loading true, the button is drawn but disabled.
                boolean canStart = ((BackupSelection) targetState.getValue()).folder != null
                        && !(Boolean) loading.getValue();
                composer.startReplaceGroup(1601754693);
                Object startSemantics = composer.rememberedValue();
                if (startSemantics == empty) {
                    startSemantics = new SemanticsSetter(2);
                    composer.updateRememberedValue(startSemantics);
                }
                Function1 startSemanticsBlock = (Function1) startSemantics;
                composer.endReplaceGroup();
                Modifier startModifier = SemanticsModifierKt.semantics(modifier, false, startSemanticsBlock);
                composer.startReplaceGroup(1601751802);
                ManagedActivityResultLauncher onToggleBackup = this.$onToggleBackup;
                // Unlike most handlers here, this one is rebuilt whenever the launcher instance
                // changes, not only on first composition.
                boolean launcherChanged = composer.changedInstance(onToggleBackup);
                Object startCallback = composer.rememberedValue();
                if (launcherChanged || startCallback == empty) {
                    // Captures the current launcher and the target holder, so a click acts on
                    // whatever target is selected at that moment.
                    startCallback = new DriveKeyAction(onToggleBackup, targetState, 0);
                    composer.updateRememberedValue(startCallback);
                }
                Function0 onStart = (Function0) startCallback;
                composer.endReplaceGroup();
                // Mask 504 leaves bit 2 clear, so canStart is used as the enabled value, unlike
                // the 508 masks that default it.
                ButtonKt.TextButton(onStart, startModifier, canStart, null, null, null, null, null, null, (Function3) BackupComposables.startButtonContent, composer, 805306368, 504);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1601758963);
                composer.startReplaceGroup(1601759486);
                Object newBackupCallback = composer.rememberedValue();
                if (newBackupCallback == empty) {
                    newBackupCallback = new StartNewBackupAction(passwordError, passwordFlag, sourcePath, password,
                            passwordConfirm, backupPassword);
                    composer.updateRememberedValue(newBackupCallback);
                }
                // The remembered object must be both a FunctionReferenceImpl and a Function0,
                // since it is cast to each in turn.
                FunctionReferenceImpl newBackupFunction = (FunctionReferenceImpl) newBackupCallback;
                composer.endReplaceGroup();
                Function0 onNewBackup = (Function0) newBackupFunction;
                composer.startReplaceGroup(1601760863);
                Object newBackupSemantics = composer.rememberedValue();
                if (newBackupSemantics == empty) {
                    newBackupSemantics = new SemanticsSetter(3);
                    composer.updateRememberedValue(newBackupSemantics);
                }
                Function1 newBackupSemanticsBlock = (Function1) newBackupSemantics;
                composer.endReplaceGroup();
                // With mask 508, the false in the enabled slot is not used and the button takes
                // the default enabled state.
                ButtonKt.TextButton(onNewBackup, SemanticsModifierKt.semantics(modifier, false, newBackupSemanticsBlock), false, null, null, null, null, null, null, (Function3) BackupComposables.newBackupButtonContent, composer, 805306374, 508);
                composer.endReplaceGroup();
            }
            Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
            // Row with 8 between items, vertically centered. Flag 54 passes stability bits for
            // both the arrangement and the alignment.
            MeasurePolicy arrangement2 = RowKt.rowMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", (float) spacing), centerAlignment, composer, 54);
            int scopeKey4 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash4 = composer.getCurrentCompositionLocalMap();
            Modifier then2 = ComposedModifierKt.materializeModifier(composer, modifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, arrangement2, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash4, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey4)) {
                KeyHashes.apply(scopeKey4, composer, scopeKey4, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, then2, setModifier);
            MutableState backupEnabled = this.$backupEnabled$delegate;
            // The off chip's selection comes from BackupActions.isChecked, while the on chip
            // further down reads backupEnabled's value directly.
            boolean offSelected = !BackupActions.isChecked(backupEnabled);
            // Re-reads passwordError so that the off chip is enabled only while no error is set.
            boolean chipsEnabled = (String) passwordError.getValue() == null;
            composer.startReplaceGroup(803582559);
            Object offSemantics = composer.rememberedValue();
            if (offSemantics == empty) {
                offSemantics = new SemanticsSetter(4);
                composer.updateRememberedValue(offSemantics);
            }
            Function1 offSemanticsBlock = (Function1) offSemantics;
            composer.endReplaceGroup();
            Modifier then3 = SemanticsModifierKt.semantics(modifier, false, offSemanticsBlock);
            composer.startReplaceGroup(803577386);
            Object offCallback = composer.rememberedValue();
            if (offCallback == empty) {
                // The same StartReason class serves several buttons. Only the holder and the int
                // argument (12 here, 13 for the on chip) differ.
                offCallback = new StartReason(backupEnabled, 12);
                composer.updateRememberedValue(offCallback);
            }
            Function0 onOffSelected = (Function0) offCallback;
            composer.endReplaceGroup();
            // Mask 4064 sets bits 5 through 11, so enabled at bit 4 is taken from chipsEnabled.
            // The label and semantics modifier are also used.
            ChipKt.FilterChip(offSelected, onOffSelected, (Function2) BackupComposables.offChipLabel, then3, chipsEnabled, null, null, null,
                    null, null, null, null, composer, 432, 0, 4064);
            boolean checked = (Boolean) backupEnabled.getValue();
            composer.startReplaceGroup(803585417);
            Object onCallback = composer.rememberedValue();
            if (onCallback == empty) {
                onCallback = new StartReason(backupEnabled, 13);
                composer.updateRememberedValue(onCallback);
            }
            Function0 onOnSelected = (Function0) onCallback;
            composer.endReplaceGroup();
            ComposableLambdaImpl onLabel = BackupComposables.onChipLabel;
            composer.startReplaceGroup(803589861);
            Object onSemantics = composer.rememberedValue();
            if (onSemantics == empty) {
                onSemantics = new SemanticsSetter(5);
                composer.updateRememberedValue(onSemantics);
            }
            Function1 onSemanticsBlock = (Function1) onSemantics;
            composer.endReplaceGroup();
            Modifier onChipModifier = SemanticsModifierKt.semantics(modifier, false, onSemanticsBlock);
            // Mask 4080 also sets bit 4, so the false passed for enabled is not used and this chip
            // takes the default enabled state.
            ChipKt.FilterChip(checked, onOnSelected, (Function2) onLabel, onChipModifier, false, null, null, null, null, null, null, null,
                    composer, 432, 0, 4080);
            composer.startReplaceGroup(803593671);
            Object toggleIconCallback = composer.rememberedValue();
            if (toggleIconCallback == empty) {
                toggleIconCallback = new StartReason(this.$onToggle$delegate, 14);
                composer.updateRememberedValue(toggleIconCallback);
            }
            Function0 onToggle = (Function0) toggleIconCallback;
            Object toggleIconSemantics = StringFormatter.endAndStartReplaceGroup(composer, false, 803596127);
            if (toggleIconSemantics == empty) {
                toggleIconSemantics = new SemanticsSetter(6);
                composer.updateRememberedValue(toggleIconSemantics);
            }
            Function1 toggleIconSemanticsBlock = (Function1) toggleIconSemantics;
            composer.endReplaceGroup();
            // Mask 28 keeps the modifier as given and defaults enabled, colors and
            // interactionSource.
            IconButtonKt.IconButton(onToggle, SemanticsModifierKt.semantics(modifier, false, toggleIconSemanticsBlock), false, null, null, (Function2) BackupComposables.chipsIconContent, composer, 196614, 28);
            // Closes the chip row. The status text that follows belongs to the scroll column.
            composer.endNode();
            // backupEnabled picks between two resource ids, one for true and one for false. Mask
            // 65534 leaves only the text and the bodySmall style as given.
            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(((Boolean) backupEnabled.getValue()).booleanValue() ? 2131689614 : 2131689616, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 65534);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // Start-aligned, vertically centered row policy, also reused for the password row and
            // the confirm row.
            MeasurePolicy arrangement3 = RowKt.rowMeasurePolicy(startArrangement, centerAlignment, composer, 48);
            int scopeKey5 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositeKeyHash5 = composer.getCurrentCompositionLocalMap();
            Modifier then4 = ComposedModifierKt.materializeModifier(composer, modifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, arrangement3, setMeasurePolicy);
            Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash5, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey5)) {
                KeyHashes.apply(scopeKey5, composer, scopeKey5, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, then4, setModifier);
            String intervalLabel = StringResources_androidKt.stringResource(2131689583, composer, 0);
            TextStyle intervalLabelStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall();
            composer.startReplaceGroup(803619238);
            Object intervalSemantics = composer.rememberedValue();
            if (intervalSemantics == empty) {
                intervalSemantics = new SemanticsSetter(7);
                composer.updateRememberedValue(intervalSemantics);
            }
            Function1 intervalSemanticsBlock = (Function1) intervalSemantics;
            composer.endReplaceGroup();
            // Title text for the interval row. Mask 65532 uses the text and the semantics
            // modifier, with the titleSmall style.
            Mangled.call(TextKt.class, "Text--4IGK_g", intervalLabel, SemanticsModifierKt.semantics(modifier, false, intervalSemanticsBlock), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, intervalLabelStyle, composer, 0, 0, 65532);
            composer.startReplaceGroup(803623083);
            Object cancelCallback = composer.rememberedValue();
            if (cancelCallback == empty) {
                cancelCallback = new StartReason(this.$onCancel$delegate, 15);
                composer.updateRememberedValue(cancelCallback);
            }
            Function0 onCancel = (Function0) cancelCallback;
            composer.endReplaceGroup();
            // Mask 30 defaults both the modifier and enabled, so the null passed as modifier is
            // not used.
            IconButtonKt.IconButton(onCancel, null, false, null, null, (Function2) BackupComposables.intervalIconContent, composer, 196614, 30);
            // Closes the interval title row before the picker, so the picker sits directly in the
            // scroll column.
            composer.endNode();
            MutableState backupInterval = this.$backupInterval$delegate;
            // Any Number is accepted and truncated to int by intValue. For example, a held 15L
            // becomes 15.
            int interval = ((Number) backupInterval.getValue()).intValue();
            composer.startReplaceGroup(1601829322);
            Object intervalCallback = composer.rememberedValue();
            if (intervalCallback == empty) {
                intervalCallback = new StateSetterHandler(backupInterval, 5);
                composer.updateRememberedValue(intervalCallback);
            }
            Function1 onIntervalChange = (Function1) intervalCallback;
            composer.endReplaceGroup();
            // Tagged "backup_interval". The picker's enabled input comes from the constructor
            // flag, not from passwordError.
            BackupActions.intervalPicker(interval, "backup_interval", this.$enabled, onIntervalChange, composer, 3120,
                    0);
            composer.startReplaceGroup(1601834244);
            // Read once per invoke. While false, the whole password section is left out, but its
            // surrounding group is still opened and closed.
            boolean passwordSectionVisible = (Boolean) backupEnabled.getValue();
            MutableState message = this.$message$delegate;
            if (passwordSectionVisible) {
                Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", null, 0.0F, 0L, composer, 0, 7);
                MeasurePolicy arrangement4 = RowKt.rowMeasurePolicy(startArrangement, centerAlignment, composer, 48);
                int scopeKey6 = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositeKeyHash6 = composer.getCurrentCompositionLocalMap();
                Modifier then5 = ComposedModifierKt.materializeModifier(composer, modifier);
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, arrangement4, setMeasurePolicy);
                Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash6, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey6)) {
                    KeyHashes.apply(scopeKey6, composer, scopeKey6, setCompositeKey);
                }
                Mangled.call(Updater.class, "set-impl", composer, then5, setModifier);
                // Same check as for the scroll column. Weight 1.0 passes it.
                if (!(weight > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // fill=true makes the box take all the row width that the trailing icon button
                // does not use.
                LayoutWeightElement fillWeight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                // Top-start box policy with propagateMinConstraints false, so the password field
                // is not forced to the box's minimum size.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int scopeKey7 = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositeKeyHash7 = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillWeight);
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Mangled.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
                Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash7, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey7)) {
                    KeyHashes.apply(scopeKey7, composer, scopeKey7, setCompositeKey);
                }
                Mangled.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
                String value = (String) password.getValue();
                String label = StringResources_androidKt.stringResource(2131689570, composer, 0);
                // The field is enabled while no error is set and editable while passwordFlag is
                // false. These are two separate checks on two holders.
                boolean passwordEnabled = (String) passwordError.getValue() == null;
                boolean passwordEditable = !(Boolean) passwordFlag.getValue();
                composer.startReplaceGroup(1596600530);
                Object passwordCallback = composer.rememberedValue();
                if (passwordCallback == empty) {
                    // Pairs the password holder with backupPassword and argument 1. The confirm
                    // field uses the same class with its own holder and 0.
                    passwordCallback = new BackupFieldUpdater(password, backupPassword, 1);
                    composer.updateRememberedValue(passwordCallback);
                }
                Function1 onPasswordChange = (Function1) passwordCallback;
                composer.endReplaceGroup();
                DriveUtils.passwordField(value, label, "backup_password", passwordEnabled, null, passwordEditable,
                        onPasswordChange, composer, 1573248, 16);
                // Closes the weighted box, so the icon button is the row's second child.
                composer.endNode();
                composer.startReplaceGroup(803652522);
                Object passwordClickCallback = composer.rememberedValue();
                if (passwordClickCallback == empty) {
                    passwordClickCallback = new StartReason(this.$onPasswordClick$delegate, 11);
                    composer.updateRememberedValue(passwordClickCallback);
                }
                Function0 onPasswordClick = (Function0) passwordClickCallback;
                composer.endReplaceGroup();
                IconButtonKt.IconButton(onPasswordClick, null, false, null, null, (Function2) BackupComposables.passwordIconContent, composer, 196614, 30);
                // Closes the password row. What follows depends on passwordError and passwordFlag.
                composer.endNode();
                // Three outcomes: error set and flag true shows a notice text; error set and flag
                // false shows the backup button; no error shows the confirm field, an optional
                // mismatch warning and a row with an action button and a checkbox.
                if ((String) passwordError.getValue() != null) {
                    composer.startReplaceGroup(-1881958214);
                    if ((Boolean) passwordFlag.getValue()) {
                        composer.startReplaceGroup(-1881841282);
                        String text2 = StringResources_androidKt.stringResource(2131689547, composer, 0);
                        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                        composer.startReplaceGroup(1601868294);
                        Object noticeSemantics = composer.rememberedValue();
                        if (noticeSemantics == empty) {
                            noticeSemantics = new SemanticsLabeler(24);
                            composer.updateRememberedValue(noticeSemantics);
                        }
                        Function1 noticeSemanticsBlock = (Function1) noticeSemantics;
                        composer.endReplaceGroup();
                        Mangled.call(TextKt.class, "Text--4IGK_g", text2, SemanticsModifierKt.semantics(modifier, false, noticeSemanticsBlock), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1881567769);
                        // Backup needs a non-empty password and no load in progress. For example,
                        // "" or loading true disables the button. A null password would throw here
                        // because length() is read on it.
                        boolean canBackup = ((String) password.getValue()).length() > 0
                                && !(Boolean) loading.getValue();
                        composer.startReplaceGroup(1601912772);
                        Object backupSemantics = composer.rememberedValue();
                        if (backupSemantics == empty) {
                            backupSemantics = new SemanticsLabeler(25);
                            composer.updateRememberedValue(backupSemantics);
                        }
                        Function1 backupSemanticsBlock = (Function1) backupSemantics;
                        composer.endReplaceGroup();
                        Modifier backupModifier = SemanticsModifierKt.semantics(modifier, false, backupSemanticsBlock);
                        composer.startReplaceGroup(1601874190);
                        CoroutineScope scope = this.$viewer;
                        // The non-short-circuit | makes both changedInstance calls run on every
                        // pass, so each keeps its own slot read in order.
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(context);
                        Object backupCallback = composer.rememberedValue();
                        if (inputsChanged || backupCallback == empty) {
                            // Receives the scope, context, and the target, error, message, loading
                            // and all password holders. A click can therefore update the loading
                            // and message states that are shown below the scroll area.
                            backupCallback = new BackupStartAction2(scope, targetState, passwordError, message,
                                    loading, context, password, passwordFlag, passwordConfirm, backupPassword);
                            composer.updateRememberedValue(backupCallback);
                        }
                        Function0 onBackup = (Function0) backupCallback;
                        composer.endReplaceGroup();
                        // Mask 504 keeps canBackup as the enabled value.
                        ButtonKt.TextButton(onBackup, backupModifier, canBackup, null, null, null, null, null, null, (Function3) BackupComposables.backupButtonContent, composer, 805306368, 504);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1880149922);
                    String confirmValue = (String) passwordConfirm.getValue();
                    String confirmLabel = StringResources_androidKt.stringResource(2131689711, composer, 0);
                    composer.startReplaceGroup(1601920979);
                    Object confirmCallback = composer.rememberedValue();
                    if (confirmCallback == empty) {
                        // Writes confirm input through the confirm holder, with backupPassword and
                        // argument 0.
                        confirmCallback = new BackupFieldUpdater(passwordConfirm, backupPassword, 0);
                        composer.updateRememberedValue(confirmCallback);
                    }
                    Function1 onConfirmChange = (Function1) confirmCallback;
                    composer.endReplaceGroup();
                    // Tagged "backup_password_confirm". The enabled and editable arguments are
                    // false here, unlike the main password field.
                    DriveUtils.passwordField(confirmValue, confirmLabel, "backup_password_confirm", false, null, false,
                            onConfirmChange, composer, 1573248, 56);
                    composer.startReplaceGroup(1601922801);
                    // The warning is drawn only when Intrinsics.areEqual returns false for the confirm and
                    // password values. For that pair, the confirm value is passed first.
                    if (!Intrinsics.areEqual((String) passwordConfirm.getValue(), (String) password.getValue())) {
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689714, composer, 0), null, (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    MeasurePolicy arrangement5 = RowKt.rowMeasurePolicy(startArrangement, centerAlignment, composer, 48);
                    // Here the key comes from ComposablesKt.getCurrentCompositeKeyHash, and each
                    // setter is fetched again instead of reusing the shared locals. The node steps
                    // keep the same order.
                    int scopeKey8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositeKeyHash8 = composer.getCurrentCompositionLocalMap();
                    Modifier then6 = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Mangled.call(Updater.class, "set-impl", composer, arrangement5, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer, currentCompositeKeyHash8, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setRowCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scopeKey8)) {
                        KeyHashes.apply(scopeKey8, composer, scopeKey8, setRowCompositeKey);
                    }
                    Mangled.call(Updater.class, "set-impl", composer, then6, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceGroup(803737838);
                    boolean contextChanged = composer.changedInstance(context);
                    Object contextCallback = composer.rememberedValue();
                    if (contextChanged || contextCallback == empty) {
                        // Rebuilt when the context instance changes. It holds the password holder,
                        // so the action can change the password value.
                        contextCallback = new ContextStateAction(context, 2, password);
                        composer.updateRememberedValue(contextCallback);
                    }
                    Function0 onContextAction = (Function0) contextCallback;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(803739746);
                    Object contextSemantics = composer.rememberedValue();
                    if (contextSemantics == empty) {
                        contextSemantics = new SemanticsLabeler(26);
                        composer.updateRememberedValue(contextSemantics);
                    }
                    Function1 contextSemanticsBlock = (Function1) contextSemantics;
                    composer.endReplaceGroup();
                    // Mask 508 defaults enabled, so the button is enabled despite the false
                    // argument.
                    ButtonKt.TextButton(onContextAction, SemanticsModifierKt.semantics(modifier, false, contextSemanticsBlock), false, null, null, null, null, null, null, (Function3) BackupComposables.contextActionButtonContent, composer, 805306368, 508);
                    boolean value2 = (Boolean) backupPassword.getValue();
                    composer.startReplaceGroup(803745249);
                    Object visibleCallback = composer.rememberedValue();
                    if (visibleCallback == empty) {
                        // The checkbox writes through this handler into backupPassword, which it
                        // also reads as its checked value.
                        visibleCallback = new StateSetterHandler(backupPassword, 3);
                        composer.updateRememberedValue(visibleCallback);
                    }
                    Function1 onVisibleChange = (Function1) visibleCallback;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(803746755);
                    Object visibleSemantics = composer.rememberedValue();
                    if (visibleSemantics == empty) {
                        visibleSemantics = new SemanticsLabeler(27);
                        composer.updateRememberedValue(visibleSemantics);
                    }
                    Function1 visibleSemanticsBlock = (Function1) visibleSemantics;
                    composer.endReplaceGroup();
                    // Mask 56 sets bits 3 through 5, so enabled, colors and interactionSource
                    // default, and the false passed for enabled is not used.
                    CheckboxKt.Checkbox(value2, onVisibleChange, SemanticsModifierKt.semantics(modifier, false, visibleSemanticsBlock), false, null, null,
                            composer, 48, 56);
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689575, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 65534);
                    // Closes the confirm row, then its replace group, in that order.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // Closes the password-section group opened before the visibility check, on both the
            // shown and hidden paths.
            composer.endReplaceGroup();
            // Closes the scroll column, so the indicator and message below are placed in the outer
            // column.
            composer.endNode();
            composer.startReplaceGroup(158375598);
            // While loading is true, a 24-sized circular indicator appears under the scroll area.
            if ((Boolean) loading.getValue()) {
                Modifier warningModifier = (Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", modifier, 24.0F);
                composer.startReplaceGroup(158377798);
                Object progressSemantics = composer.rememberedValue();
                if (progressSemantics == empty) {
                    progressSemantics = new SemanticsLabeler(28);
                    composer.updateRememberedValue(progressSemantics);
                }
                Function1 progressSemanticsBlock = (Function1) progressSemantics;
                composer.endReplaceGroup();
                // Mask 30 defaults color, strokeWidth, trackColor and strokeCap, using only the
                // sized semantics modifier.
                Mangled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", SemanticsModifierKt.semantics(warningModifier, false, progressSemanticsBlock), 0L, 0.0F, 0L, 0, composer, 0, 30);
            }
            composer.endReplaceGroup();
            // The message is read after the indicator, so when both are present it is drawn below
            // it.
            String messageText = (String) message.getValue();
            composer.startReplaceGroup(158380236);
            if (messageText != null) {
                long color = (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer, 0), "getError-0d7_KjU");
                TextStyle messageStyle = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                // spacing is given as the top value, so the message sits 8 below the element above
                // it, with no start, end or bottom padding.
                Modifier padding = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", modifier, 0.0F, (float) spacing, 0.0F, 0.0F, 13, null);
                composer.startReplaceGroup(1601966530);
                Object messageSemantics = composer.rememberedValue();
                if (messageSemantics == empty) {
                    messageSemantics = new SemanticsLabeler(29);
                    composer.updateRememberedValue(messageSemantics);
                }
                Function1 messageSemanticsBlock = (Function1) messageSemantics;
                composer.endReplaceGroup();
                // Mask 65528 uses the text, the padded semantics modifier, the error color and the
                // bodySmall style.
                Mangled.call(TextKt.class, "Text--4IGK_g", messageText, SemanticsModifierKt.semantics(padding, false, messageSemanticsBlock), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // Returns Unit on both the skipped and the drawn paths. Callers receive no result beyond
        // the emitted nodes.
        return Unit.INSTANCE;
    }
}
