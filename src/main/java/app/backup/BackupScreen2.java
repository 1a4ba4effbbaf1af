package app.backup;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.drive.DriveUtils;
import app.provider.tasks.ContextStateAction;
import app.provider.tasks.SemanticsLabeler;

import java.util.List;

/**
 * Draws the backup settings form. Every field is captured once by the constructor, and l reads the
 * current values of the holders on each call, so the fields themselves never change after
 * construction.
 */
public final class BackupScreen2 implements r3.f_2 {
    public final d.h_2 $onToggleBackup;
    public final boolean $enabled;
    public final C3.x_2 $viewer;
    public final Context $viewModel;
    public final U.Y_2 $uiState$delegate;
    public final List $views;
    public final d.h_2 $viewState;
    public final U.Y_2 $pickerState$delegate;
    public final U.Y_2 $targetSelection$delegate;
    public final U.Y_2 $passwordError$delegate;
    public final U.Y_2 $passwordFlag$delegate;
    public final U.Y_2 $sourcePath$delegate;
    public final U.Y_2 $password$delegate;
    public final U.Y_2 $passwordConfirm$delegate;
    public final U.Y_2 $backupPassword$delegate;
    public final U.Y_2 $loading$delegate;
    public final U.Y_2 $backupEnabled$delegate;
    public final U.Y_2 $onToggle$delegate;
    public final U.Y_2 $onCancel$delegate;
    public final U.Y_2 $backupInterval$delegate;
    public final U.Y_2 $onPasswordClick$delegate;
    public final U.Y_2 $message$delegate;

    /**
     * Only stores its arguments. Nothing is checked for null here; a null holder fails later when
     * l first reads it.
     */
    public BackupScreen2(d.h_2 $onToggleBackup, boolean $enabled, C3.x_2 $viewer, Context $viewModel,
            U.Y_2 $uiState$delegate, List $views, d.h_2 $viewState, U.Y_2 $pickerState$delegate,
            U.Y_2 $targetSelection$delegate, U.Y_2 $passwordError$delegate, U.Y_2 $passwordFlag$delegate,
            U.Y_2 $sourcePath$delegate, U.Y_2 $password$delegate, U.Y_2 $passwordConfirm$delegate,
            U.Y_2 $backupPassword$delegate, U.Y_2 $loading$delegate, U.Y_2 $backupEnabled$delegate,
            U.Y_2 $onToggle$delegate, U.Y_2 $onCancel$delegate, U.Y_2 $backupInterval$delegate,
            U.Y_2 $onPasswordClick$delegate, U.Y_2 $message$delegate) {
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

    @Override
    public final Object l(Object it, Object it_2) {
        // The first argument must be a U.o_2 and the second a Number, or the casts throw
        // ClassCastException before anything is drawn.
        U.o_2 composer = (U.o_2) it;
        // Skip recomposition when nothing changed
        if ((((Number) it_2).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            g0.o_2 modifier = g0.o_2.b;
            B.e_2 topArrangement = B.k.c;
            g0.h_2 startAlignment = g0.c_2.w;
            B.z_2 columnPolicy = B.x_2.a(topArrangement, startAlignment, composer, 0);
            int scopeKey = composer.P;
            U.k0_2 currentCompositeKeyHash = composer.m();
            g0.r_2 columnModifier = g0.a_2.d(composer, modifier);
            F0.j_2.c.getClass();
            F0.h_2 nodeConstructor = F0.i_2.b;
            U.c_2 applier = composer.a_3;
            // applier is already typed U.c_2, so instanceof is false only when it is null. That
            // case calls U.b_2.s(), and throw null raises NullPointerException if s() returns.
            if (!(applier instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.m0();
            }
            F0.g setMeasurePolicy = F0.i_2.f;
            U.b_2.A(composer, columnPolicy, setMeasurePolicy);
            F0.g setLocalMap = F0.i_2.e;
            U.b_2.A(composer, currentCompositeKeyHash, setLocalMap);
            F0.g setCompositeKey = F0.i_2.g_2;
            // h runs either when O is set or when the value read back from M() differs from
            // scopeKey. Every node below repeats this measure policy, local map, composite key,
            // modifier order with its own key.
            if (composer.O || !s3.k.a(composer.M(), scopeKey)) {
                r2.c_2.h(scopeKey, composer, scopeKey, setCompositeKey);
            }
            F0.g setModifier = F0.i_2.d;
            U.b_2.A(composer, columnModifier, setModifier);
            // The guard rejects zero or negative weight, so with 1.0 it always passes. The element
            // below is built from its own 1.0F literal, so changing only this variable has no
            // effect on layout.
            double weight = 1.0F;
            if ((weight > 0.0 ? 1 : 0) == 0) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            // The second LayoutWeightElement argument is the fill flag. It is false for this
            // column and true for the password box further down.
            g0.r_2 modifier2 = j0.e_2.q(new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), false),
                    j0.e_2.n(composer));
            // One value sets three gaps: the inner column spacing, the switch row spacing and the
            // space above the message text. Changing it moves all three.
            float spacing = 8;
            B.z_2 innerColumnPolicy = B.x_2.a(new B.h_2(spacing), startAlignment, composer, 6);
            int scopeKey2 = composer.P;
            U.k0_2 currentCompositeKeyHash2 = composer.m();
            g0.r_2 modifier3 = g0.a_2.d(composer, modifier2);
            if (!(applier instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, innerColumnPolicy, setMeasurePolicy);
            U.b_2.A(composer, currentCompositeKeyHash2, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), scopeKey2)) {
                r2.c_2.h(scopeKey2, composer, scopeKey2, setCompositeKey);
            }
            U.b_2.A(composer, modifier3, setModifier);
            String string = u3.a_2.T(2131689595, composer);
            U.Y_2 uiState = this.$uiState$delegate;
            BackupSelection sourceSelection = (BackupSelection) uiState.getValue();
            // Each Y call here is closed by p(false) or s() before the next sibling starts. Nested
            // ones, like the start button branch, close inner first. Removing one side shifts
            // every group after it.
            composer.Y(1601710177);
            Object sourceCallback = composer.M();
            U.T_2 empty = U.k.a;
            // A handler is built only when the value read back equals the empty marker, and the
            // result is passed to j0. Otherwise the object read back is used as is, so this
            // handler keeps the uiState holder it was first given.
            if (sourceCallback == empty) {
                sourceCallback = new StateSetterHandler(uiState, 2);
                composer.j0(sourceCallback);
            }
            r3.d_2 onSourceSelected = (r3.d_2) sourceCallback;
            composer.p(false);
            List views = this.$views;
            d.h_2 viewState = this.$viewState;
            U.Y_2 pickerState = this.$pickerState$delegate;
            Context context = this.$viewModel;
            BackupActions.locationPicker(views, viewState, pickerState, context, string, "source", sourceSelection,
                    onSourceSelected, composer);
            g0.r_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            B.A0_2 arrangement = B.y0_2.a(B.k.e, g0.c_2.t, composer, 6);
            int scopeKey3 = composer.P;
            U.k0_2 currentCompositeKeyHash3 = composer.m();
            g0.r_2 then = g0.a_2.d(composer, fillMaxWidth);
            if (!(applier instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, arrangement, setMeasurePolicy);
            U.b_2.A(composer, currentCompositeKeyHash3, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), scopeKey3)) {
                r2.c_2.h(scopeKey3, composer, scopeKey3, setCompositeKey);
            }
            U.b_2.A(composer, then, setModifier);
            // The toggle handler captures both uiState and targetState. Like the other handlers
            // that capture only holders, it is never rebuilt.
            composer.Y(803521186);
            Object toggleCallback = composer.M();
            U.Y_2 targetState = this.$targetSelection$delegate;
            if (toggleCallback == empty) {
                toggleCallback = new ToggleSelectionAction(uiState, targetState, 0);
                composer.j0(toggleCallback);
            }
            r3.a_2 onToggleSelection = (r3.a_2) toggleCallback;
            Object toggleSemantics = E3.a_2.g(composer, false, 803524473);
            if (toggleSemantics == empty) {
                toggleSemantics = new ChoiceHandler(0);
                composer.j0(toggleSemantics);
            }
            r3.d_2 onScrollChange = (r3.d_2) toggleSemantics;
            composer.p(false);
            R.t1_2.g(onToggleSelection, N0.k.a(modifier, false, onScrollChange), false, null, null, null, null, null,
                    null, BackupComposables.toggleButtonContent, composer, 805306374, 508);
            composer.p(true);
            String string2 = u3.a_2.T(2131689604, composer);
            BackupSelection targetSelection = (BackupSelection) targetState.getValue();
            composer.Y(1601726663);
            Object targetCallback = composer.M();
            U.Y_2 passwordError = this.$passwordError$delegate;
            U.Y_2 passwordFlag = this.$passwordFlag$delegate;
            U.Y_2 sourcePath = this.$sourcePath$delegate;
            U.Y_2 password = this.$password$delegate;
            U.Y_2 passwordConfirm = this.$passwordConfirm$delegate;
            U.Y_2 backupPassword = this.$backupPassword$delegate;
            if (targetCallback == empty) {
                targetCallback = new BackupListBuilder(targetState, passwordError, passwordFlag, sourcePath, password,
                        passwordConfirm, backupPassword);
                composer.j0(targetCallback);
            }
            r3.d_2 onTargetSelected = (r3.d_2) targetCallback;
            composer.p(false);
            BackupActions.locationPicker(views, viewState, pickerState, context, string2, "target", targetSelection,
                    onTargetSelected, composer);
            composer.Y(1601729967);
            // The notice is drawn only for a target whose kind has hasNotice set. The Y/p(false)
            // pair surrounds it whether or not it is drawn.
            if (((BackupSelection) targetState.getValue()).kind.hasNotice) {
                R.k2_2.b(u3.a_2.T(2131689608, composer), null, ((R.b0_2) composer.k(R.d0_2.a)).w, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(R.s2_2.a)).l, composer,
                        0, 0, 65530);
            }
            composer.p(false);
            R.t1_2.d(null, 0.0F, 0L, composer, 0, 7);
            String str = (String) sourcePath.getValue();
            // Name editing, the off chip and the password field are all enabled by the same test:
            // passwordError holds null. A non-null passwordError also switches the start button
            // below to the new-backup button.
            boolean nameEnabled = (String) passwordError.getValue() == null;
            composer.Y(1601747162);
            Object nameSemantics = composer.M();
            if (nameSemantics == empty) {
                nameSemantics = new ChoiceHandler(1);
                composer.j0(nameSemantics);
            }
            r3.d_2 nameSemanticsBlock = (r3.d_2) nameSemantics;
            composer.p(false);
            g0.r_2 modifier4 = N0.k.a(modifier, false, nameSemanticsBlock);
            composer.Y(1601738241);
            Object nameCallback = composer.M();
            if (nameCallback == empty) {
                nameCallback = new StateSetterHandler(sourcePath, 4);
                composer.j0(nameCallback);
            }
            r3.d_2 onNameChange = (r3.d_2) nameCallback;
            composer.p(false);
            R.c1_2.a(str, onNameChange, modifier4, nameEnabled, false, null, BackupComposables.nameFieldLabel, null,
                    null, null, null, null, BackupComposables.nameFieldSupportingText, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12583296, 0, 8253360);
            String existingValue = (String) passwordError.getValue();
            U.Y_2 loading = this.$loading$delegate;
            // Null passwordError shows the start button. Any other value shows the new-backup
            // button instead; the two never appear together.
            if (existingValue == null) {
                composer.Y(-1885361115);
                // Start is enabled only with a target location and no load in progress. For
                // example, a location with loading true gives false, and a null location gives
                // false whatever loading holds. loading must hold a non-null Boolean, or unboxing
                // throws.
                boolean canStart = ((BackupSelection) targetState.getValue()).location != null
                        && !(Boolean) loading.getValue();
                composer.Y(1601754693);
                Object startSemantics = composer.M();
                if (startSemantics == empty) {
                    startSemantics = new ChoiceHandler(2);
                    composer.j0(startSemantics);
                }
                r3.d_2 startSemanticsBlock = (r3.d_2) startSemantics;
                composer.p(false);
                g0.r_2 startModifier = N0.k.a(modifier, false, startSemanticsBlock);
                composer.Y(1601751802);
                d.h_2 onToggleBackup = this.$onToggleBackup;
                // Unlike the holder-only handlers, this one is also rebuilt whenever
                // i(onToggleBackup) returns true, so a new onToggleBackup reaches the start
                // action.
                boolean launcherChanged = composer.i(onToggleBackup);
                Object startCallback = composer.M();
                if (launcherChanged || startCallback == empty) {
                    startCallback = new BackupStartAction2(onToggleBackup, targetState, 0);
                    composer.j0(startCallback);
                }
                r3.a_2 onStart = (r3.a_2) startCallback;
                composer.p(false);
                R.t1_2.g(onStart, startModifier, canStart, null, null, null, null, null, null,
                        BackupComposables.startButtonContent, composer, 805306368, 504);
                composer.p(false);
            } else {
                composer.Y(1601758963);
                composer.Y(1601759486);
                Object newBackupCallback = composer.M();
                if (newBackupCallback == empty) {
                    newBackupCallback = new StartNewBackupAction(passwordError, passwordFlag, sourcePath, password,
                            passwordConfirm, backupPassword);
                    composer.j0(newBackupCallback);
                }
                s3.i_2 newBackupFunction = (s3.i_2) newBackupCallback;
                composer.p(false);
                r3.a_2 onNewBackup = (r3.a_2) newBackupFunction;
                composer.Y(1601760863);
                Object newBackupSemantics = composer.M();
                if (newBackupSemantics == empty) {
                    newBackupSemantics = new ChoiceHandler(3);
                    composer.j0(newBackupSemantics);
                }
                r3.d_2 newBackupSemanticsBlock = (r3.d_2) newBackupSemantics;
                composer.p(false);
                R.t1_2.g(onNewBackup, N0.k.a(modifier, false, newBackupSemanticsBlock), false, null, null, null,
                        null, null, null, BackupComposables.newBackupButtonContent, composer, 805306374, 508);
                composer.p(false);
            }
            g0.i_2 centerAlignment = g0.c_2.u;
            B.A0_2 arrangement2 = B.y0_2.a(new B.h_2(spacing), centerAlignment, composer, 54);
            int scopeKey4 = composer.P;
            U.k0_2 currentCompositeKeyHash4 = composer.m();
            g0.r_2 then2 = g0.a_2.d(composer, modifier);
            if (!(applier instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, arrangement2, setMeasurePolicy);
            U.b_2.A(composer, currentCompositeKeyHash4, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), scopeKey4)) {
                r2.c_2.h(scopeKey4, composer, scopeKey4, setCompositeKey);
            }
            U.b_2.A(composer, then2, setModifier);
            U.Y_2 backupEnabled = this.$backupEnabled$delegate;
            // The off chip uses isChecked, while the on chip reads the raw Boolean. The chips show
            // opposite states only while those two agree.
            boolean offSelected = !BackupActions.isChecked(backupEnabled);
            // The same test as nameEnabled, repeated so the off chip follows the form mode.
            boolean chipsEnabled = (String) passwordError.getValue() == null;
            composer.Y(803582559);
            Object offSemantics = composer.M();
            if (offSemantics == empty) {
                offSemantics = new ChoiceHandler(4);
                composer.j0(offSemantics);
            }
            r3.d_2 offSemanticsBlock = (r3.d_2) offSemantics;
            composer.p(false);
            g0.r_2 then3 = N0.k.a(modifier, false, offSemanticsBlock);
            composer.Y(803577386);
            Object offCallback = composer.M();
            if (offCallback == empty) {
                offCallback = new StartReason(backupEnabled, 12);
                composer.j0(offCallback);
            }
            r3.a_2 onOffSelected = (r3.a_2) offCallback;
            composer.p(false);
            R.a0_2.a(offSelected, onOffSelected, BackupComposables.offChipLabel, then3, chipsEnabled, null, null, null,
                    null, null, null, null, composer, 432, 0, 4064);
            // backupEnabled is unboxed here and again for the status text and the password
            // section. A null value there throws NullPointerException.
            boolean checked = (Boolean) backupEnabled.getValue();
            composer.Y(803585417);
            Object onCallback = composer.M();
            if (onCallback == empty) {
                onCallback = new StartReason(backupEnabled, 13);
                composer.j0(onCallback);
            }
            r3.a_2 onOnSelected = (r3.a_2) onCallback;
            composer.p(false);
            c0.f_2 onLabel = BackupComposables.onChipLabel;
            composer.Y(803589861);
            Object onSemantics = composer.M();
            if (onSemantics == empty) {
                onSemantics = new ChoiceHandler(5);
                composer.j0(onSemantics);
            }
            r3.d_2 onSemanticsBlock = (r3.d_2) onSemantics;
            composer.p(false);
            g0.r_2 onChipModifier = N0.k.a(modifier, false, onSemanticsBlock);
            R.a0_2.a(checked, onOnSelected, onLabel, onChipModifier, false, null, null, null, null, null, null, null,
                    composer, 432, 0, 4080);
            composer.Y(803593671);
            Object toggleIconCallback = composer.M();
            if (toggleIconCallback == empty) {
                toggleIconCallback = new StartReason(this.$onToggle$delegate, 14);
                composer.j0(toggleIconCallback);
            }
            r3.a_2 onToggle = (r3.a_2) toggleIconCallback;
            Object toggleIconSemantics = E3.a_2.g(composer, false, 803596127);
            if (toggleIconSemantics == empty) {
                toggleIconSemantics = new ChoiceHandler(6);
                composer.j0(toggleIconSemantics);
            }
            r3.d_2 toggleIconSemanticsBlock = (r3.d_2) toggleIconSemantics;
            composer.p(false);
            R.t1_2.e(onToggle, N0.k.a(modifier, false, toggleIconSemanticsBlock), false, null, null,
                    BackupComposables.chipsIconContent, composer, 196614, 28);
            composer.p(true);
            // The status line swaps between two strings on backupEnabled alone; it does not look
            // at loading or passwordError.
            R.k2_2.b(u3.a_2.T(((Boolean) backupEnabled.getValue()).booleanValue() ? 2131689614 : 2131689616,
                    composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    R.t1_2.l(composer).l, composer, 0, 0, 65534);
            B.c_2 startArrangement = B.k.a;
            B.A0_2 arrangement3 = B.y0_2.a(startArrangement, centerAlignment, composer, 48);
            int scopeKey5 = composer.P;
            U.k0_2 currentCompositeKeyHash5 = composer.m();
            g0.r_2 then4 = g0.a_2.d(composer, modifier);
            if (!(applier instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, arrangement3, setMeasurePolicy);
            U.b_2.A(composer, currentCompositeKeyHash5, setLocalMap);
            if (composer.O || !s3.k.a(composer.M(), scopeKey5)) {
                r2.c_2.h(scopeKey5, composer, scopeKey5, setCompositeKey);
            }
            U.b_2.A(composer, then4, setModifier);
            String intervalLabel = u3.a_2.T(2131689583, composer);
            Q0.M_2 intervalLabelStyle = R.t1_2.l(composer).i;
            composer.Y(803619238);
            Object intervalSemantics = composer.M();
            if (intervalSemantics == empty) {
                intervalSemantics = new ChoiceHandler(7);
                composer.j0(intervalSemantics);
            }
            r3.d_2 intervalSemanticsBlock = (r3.d_2) intervalSemantics;
            composer.p(false);
            R.k2_2.b(intervalLabel, N0.k.a(modifier, false, intervalSemanticsBlock), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, intervalLabelStyle, composer, 0, 0, 65532);
            composer.Y(803623083);
            Object cancelCallback = composer.M();
            if (cancelCallback == empty) {
                cancelCallback = new StartReason(this.$onCancel$delegate, 15);
                composer.j0(cancelCallback);
            }
            r3.a_2 onCancel = (r3.a_2) cancelCallback;
            composer.p(false);
            R.t1_2.e(onCancel, null, false, null, null, BackupComposables.intervalIconContent, composer, 196614, 30);
            composer.p(true);
            U.Y_2 backupInterval = this.$backupInterval$delegate;
            // intValue truncates any non-Integer Number. For example, a stored 2.7 shows as 2, and
            // a null value throws.
            int interval = ((Number) backupInterval.getValue()).intValue();
            composer.Y(1601829322);
            Object intervalCallback = composer.M();
            if (intervalCallback == empty) {
                intervalCallback = new StateSetterHandler(backupInterval, 5);
                composer.j0(intervalCallback);
            }
            r3.d_2 onIntervalChange = (r3.d_2) intervalCallback;
            composer.p(false);
            // This is the only place $enabled is read, so it affects just the interval picker.
            BackupActions.intervalPicker(interval, "backup_interval", this.$enabled, onIntervalChange, composer, 3120,
                    0);
            composer.Y(1601834244);
            // The whole password area, including its divider, exists only while backupEnabled is
            // true. Turning it off removes the fields, but the password holders keep their values.
            boolean passwordSectionVisible = (Boolean) backupEnabled.getValue();
            U.Y_2 message = this.$message$delegate;
            if (passwordSectionVisible) {
                R.t1_2.d(null, 0.0F, 0L, composer, 0, 7);
                B.A0_2 arrangement4 = B.y0_2.a(startArrangement, centerAlignment, composer, 48);
                int scopeKey6 = composer.P;
                U.k0_2 currentCompositeKeyHash6 = composer.m();
                g0.r_2 then5 = g0.a_2.d(composer, modifier);
                if (!(applier instanceof U.c_2)) {
                    U.b_2.s();
                    throw null;
                }
                composer.c0();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.m0();
                }
                U.b_2.A(composer, arrangement4, setMeasurePolicy);
                U.b_2.A(composer, currentCompositeKeyHash6, setLocalMap);
                if (composer.O || !s3.k.a(composer.M(), scopeKey6)) {
                    r2.c_2.h(scopeKey6, composer, scopeKey6, setCompositeKey);
                }
                U.b_2.A(composer, then5, setModifier);
                // The same constant weight guard as above, so it also always passes.
                if (!(weight > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero");
                }
                // fill is true here, so the box holding the password field takes the whole
                // remaining row width next to the icon button.
                LayoutWeightElement fillWeight = new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true);
                D0.J_2 boxPolicy = B.p_2.d(g0.c_2.k, false);
                int scopeKey7 = composer.P;
                U.k0_2 currentCompositeKeyHash7 = composer.m();
                g0.r_2 boxModifier = g0.a_2.d(composer, fillWeight);
                if (!(applier instanceof U.c_2)) {
                    U.b_2.s();
                    throw null;
                }
                composer.c0();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.m0();
                }
                U.b_2.A(composer, boxPolicy, setMeasurePolicy);
                U.b_2.A(composer, currentCompositeKeyHash7, setLocalMap);
                if (composer.O || !s3.k.a(composer.M(), scopeKey7)) {
                    r2.c_2.h(scopeKey7, composer, scopeKey7, setCompositeKey);
                }
                U.b_2.A(composer, boxModifier, setModifier);
                // password is read as a String. A null value would reach passwordField here and
                // throw at the length check further down.
                String value = (String) password.getValue();
                String label = u3.a_2.T(2131689570, composer);
                boolean passwordEnabled = (String) passwordError.getValue() == null;
                // Editing is turned off while passwordFlag is true. That is also the case in which
                // only the notice text is shown below.
                boolean passwordEditable = !(Boolean) passwordFlag.getValue();
                composer.Y(1596600530);
                Object passwordCallback = composer.M();
                if (passwordCallback == empty) {
                    passwordCallback = new BackupFieldUpdater(password, backupPassword, 1);
                    composer.j0(passwordCallback);
                }
                r3.d_2 onPasswordChange = (r3.d_2) passwordCallback;
                composer.s();
                DriveUtils.passwordField(value, label, "backup_password", passwordEnabled, null, passwordEditable,
                        onPasswordChange, composer, 1573248, 16);
                composer.r();
                composer.Y(803652522);
                Object passwordClickCallback = composer.M();
                if (passwordClickCallback == empty) {
                    passwordClickCallback = new StartReason(this.$onPasswordClick$delegate, 11);
                    composer.j0(passwordClickCallback);
                }
                r3.a_2 onPasswordClick = (r3.a_2) passwordClickCallback;
                composer.s();
                R.t1_2.e(onPasswordClick, null, false, null, null, BackupComposables.passwordIconContent, composer,
                        196614, 30);
                composer.r();
                // There are three outcomes. Non-null passwordError with passwordFlag set shows the
                // notice. Non-null passwordError without the flag shows the backup button. Null
                // passwordError shows the confirm field, the mismatch warning and the option row.
                if ((String) passwordError.getValue() != null) {
                    composer.Y(-1881958214);
                    if ((Boolean) passwordFlag.getValue()) {
                        composer.Y(-1881841282);
                        String text2 = u3.a_2.T(2131689547, composer);
                        Q0.M_2 style = R.t1_2.l(composer).a();
                        composer.Y(1601868294);
                        Object noticeSemantics = composer.M();
                        if (noticeSemantics == empty) {
                            noticeSemantics = new SemanticsLabeler(24);
                            composer.j0(noticeSemantics);
                        }
                        r3.d_2 noticeSemanticsBlock = (r3.d_2) noticeSemantics;
                        composer.s();
                        R.k2_2.b(text2, N0.k.b(modifier, noticeSemanticsBlock), 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
                        composer.s();
                    } else {
                        composer.Y(-1881567769);
                        // For example, password "abc" with loading false gives true. An empty
                        // password gives false even when idle. password must not be null here, or
                        // length() throws.
                        boolean canBackup = ((String) password.getValue()).length() > 0
                                && !(Boolean) loading.getValue();
                        composer.Y(1601912772);
                        Object backupSemantics = composer.M();
                        if (backupSemantics == empty) {
                            backupSemantics = new SemanticsLabeler(25);
                            composer.j0(backupSemantics);
                        }
                        r3.d_2 backupSemanticsBlock = (r3.d_2) backupSemantics;
                        composer.s();
                        g0.r_2 backupModifier = N0.k.b(modifier, backupSemanticsBlock);
                        composer.Y(1601874190);
                        C3.x_2 scope = this.$viewer;
                        // The non-short-circuit | makes both i calls run on every pass. With ||,
                        // the context check would be skipped whenever scope had changed.
                        boolean inputsChanged = composer.i(scope) | composer.i(context);
                        Object backupCallback = composer.M();
                        // Only scope and context force a rebuild. The eight holders are captured
                        // once, with the first handler built.
                        if (inputsChanged || backupCallback == empty) {
                            backupCallback = new LaunchBackupAction(scope, targetState, passwordError, message,
                                    loading, context, password, passwordFlag, passwordConfirm, backupPassword);
                            composer.j0(backupCallback);
                        }
                        r3.a_2 onBackup = (r3.a_2) backupCallback;
                        composer.s();
                        R.t1_2.g(onBackup, backupModifier, canBackup, null, null, null, null, null, null,
                                BackupComposables.backupButtonContent, composer, 805306368, 504);
                        composer.s();
                    }
                    composer.s();
                } else {
                    composer.Y(-1880149922);
                    String confirmValue = (String) passwordConfirm.getValue();
                    String confirmLabel = u3.a_2.T(2131689711, composer);
                    composer.Y(1601920979);
                    Object confirmCallback = composer.M();
                    if (confirmCallback == empty) {
                        // The same updater class as the password field, with the confirm holder
                        // and selector 0 instead of 1. Both also receive backupPassword.
                        confirmCallback = new BackupFieldUpdater(passwordConfirm, backupPassword, 0);
                        composer.j0(confirmCallback);
                    }
                    r3.d_2 onConfirmChange = (r3.d_2) confirmCallback;
                    composer.s();
                    DriveUtils.passwordField(confirmValue, confirmLabel, "backup_password_confirm", false, null, false,
                            onConfirmChange, composer, 1573248, 56);
                    composer.Y(1601922801);
                    // The warning is drawn only when s3.k.a returns false for the confirm and
                    // password values. For that pair, the confirm value is passed first.
                    if (!s3.k.a((String) passwordConfirm.getValue(), (String) password.getValue())) {
                        R.k2_2.b(u3.a_2.T(2131689714, composer), null, R.t1_2.i(composer).a(), 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, R.t1_2.l(composer).a(), composer, 0, 0,
                                65530);
                    }
                    composer.s();
                    B.A0_2 arrangement5 = B.y0_2.a(startArrangement, centerAlignment, composer, 48);
                    // This row gets its key, local map, applier and node setters through accessor
                    // calls instead of the locals cached above. It still keeps the same setter
                    // order.
                    int scopeKey8 = U.b_2.p(composer);
                    U.k0_2 currentCompositeKeyHash8 = composer.y();
                    g0.r_2 then6 = g0.a_2.d(composer, modifier);
                    F0.h_2 rowConstructor = F0.i_2.a();
                    if (!(composer.x() instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer.c0();
                    if (composer.B()) {
                        composer.l(rowConstructor);
                    } else {
                        composer.m0();
                    }
                    U.b_2.A(composer, arrangement5, F0.i_2.c());
                    U.b_2.A(composer, currentCompositeKeyHash8, F0.i_2.e());
                    F0.g setRowCompositeKey = F0.i_2.b();
                    if (composer.B() || !s3.k.a(composer.M(), scopeKey8)) {
                        r2.c_2.h(scopeKey8, composer, scopeKey8, setRowCompositeKey);
                    }
                    U.b_2.A(composer, then6, F0.i_2.d());
                    composer.Y(803737838);
                    boolean contextChanged = composer.i(context);
                    Object contextCallback = composer.M();
                    // Rebuilt whenever i(context) returns true, so the action never keeps an
                    // earlier Context.
                    if (contextChanged || contextCallback == empty) {
                        contextCallback = new ContextStateAction(context, 2, password);
                        composer.j0(contextCallback);
                    }
                    r3.a_2 onContextAction = (r3.a_2) contextCallback;
                    composer.s();
                    composer.Y(803739746);
                    Object contextSemantics = composer.M();
                    if (contextSemantics == empty) {
                        contextSemantics = new SemanticsLabeler(26);
                        composer.j0(contextSemantics);
                    }
                    r3.d_2 contextSemanticsBlock = (r3.d_2) contextSemantics;
                    composer.s();
                    R.t1_2.g(onContextAction, N0.k.b(modifier, contextSemanticsBlock), false, null, null, null, null,
                            null, null, BackupComposables.contextActionButtonContent, composer, 805306368, 508);
                    // backupPassword is unboxed directly, so it must always hold a non-null
                    // Boolean. The checkbox writes it back through StateSetterHandler with
                    // selector 3.
                    boolean value2 = (Boolean) backupPassword.getValue();
                    composer.Y(803745249);
                    Object visibleCallback = composer.M();
                    if (visibleCallback == empty) {
                        visibleCallback = new StateSetterHandler(backupPassword, 3);
                        composer.j0(visibleCallback);
                    }
                    r3.d_2 onVisibleChange = (r3.d_2) visibleCallback;
                    composer.s();
                    composer.Y(803746755);
                    Object visibleSemantics = composer.M();
                    if (visibleSemantics == empty) {
                        visibleSemantics = new SemanticsLabeler(27);
                        composer.j0(visibleSemantics);
                    }
                    r3.d_2 visibleSemanticsBlock = (r3.d_2) visibleSemantics;
                    composer.s();
                    R.T_2.a(value2, onVisibleChange, N0.k.b(modifier, visibleSemanticsBlock), false, null, null,
                            composer, 48, 56);
                    R.k2_2.b(u3.a_2.T(2131689575, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, R.t1_2.l(composer).a(), composer, 0, 0, 65534);
                    composer.r();
                    composer.s();
                }
            }
            composer.s();
            composer.r();
            composer.Y(158375598);
            // The progress indicator depends only on loading, not on the password branch. It
            // therefore also shows while the start button is the one displayed.
            if ((Boolean) loading.getValue()) {
                g0.r_2 warningModifier = androidx.compose.foundation.layout.c_2.l(modifier, 24);
                composer.Y(158377798);
                Object progressSemantics = composer.M();
                if (progressSemantics == empty) {
                    progressSemantics = new SemanticsLabeler(28);
                    composer.j0(progressSemantics);
                }
                r3.d_2 progressSemanticsBlock = (r3.d_2) progressSemantics;
                composer.s();
                R.o1_2.a(N0.k.b(warningModifier, progressSemanticsBlock), 0L, 0.0F, 0L, 0, composer, 0, 30);
            }
            composer.s();
            String messageText = (String) message.getValue();
            composer.Y(158380236);
            // The message text is drawn only when non-null. An empty string still takes its padded
            // line.
            if (messageText != null) {
                long color = R.t1_2.i(composer).a();
                Q0.M_2 messageStyle = R.t1_2.l(composer).a();
                // spacing is passed here as well, so changing it also moves the message.
                g0.r_2 padding = androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, spacing, 0.0F, 0.0F, 13);
                composer.Y(1601966530);
                Object messageSemantics = composer.M();
                if (messageSemantics == empty) {
                    messageSemantics = new SemanticsLabeler(29);
                    composer.j0(messageSemantics);
                }
                r3.d_2 messageSemanticsBlock = (r3.d_2) messageSemantics;
                composer.s();
                R.k2_2.b(messageText, N0.k.b(padding, messageSemanticsBlock), color, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528);
            }
            composer.s();
            composer.r();
        }
        // The same value is returned on both paths, including the skipped one.
        return d3.m_2.a;
    }
}
