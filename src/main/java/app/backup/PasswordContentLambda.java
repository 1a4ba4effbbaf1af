package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;
import app.drive.DriveUtils;
import app.mount.ComposeLambdas;
import app.mount.MountedDrive;
import app.mount.SemanticsLambda;
import app.provider.tasks.MountedDriveAction;
import app.provider.tasks.SemanticsLabeler;
import app.text.StringFormatter;
import app.usb.util.DeviceUiUtils;
import app.util.Hashes;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one composable body chosen by variant. state is typed, but first, second and third are
 * cast differently in each case.
 */
public final class PasswordContentLambda implements r3.f_2 {
    public final int variant;
    public final Object first;
    public final U.Y_2 state;
    public final Object second;
    public final Object third;

    /**
     * Case 0 reads a List first, a list second and a Context third. Case 1 reads a BackupJob2
     * first, an error state second and a Boolean state third.
     */
    public PasswordContentLambda(Object first, U.Y_2 state, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * Always variant 2, which the default branch handles. state and busyState are both handed to
     * MountedDriveAction.
     */
    public PasswordContentLambda(r3.d_2 onResult, MountedDrive mountedDrive, U.Y_2 state, U.Y_2 busyState) {
        variant = 2;
        first = onResult;
        second = mountedDrive;
        this.state = state;
        third = busyState;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        U.Y_2 stateValue = this.state;
        d3.m_2 unit = d3.m_2.a;
        g0.o_2 modifierCompanion = g0.o_2.b;
        Object thirdValue = third;
        U.T_2 emptyValue = U.k.a;
        Object secondValue = this.second;
        Object firstValue = first;
        switch (variant) {
            case 0:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        B.A0_2 rowPolicy = B.y0_2.a(B.k.a, g0.c_2.t, composer, 0);
                        int keyHash = composer.P;
                        U.k0_2 localMap = composer.m();
                        g0.r_2 materialized = g0.a_2.d(composer, modifierCompanion);
                        F0.h_2 nodeConstructor = F0.i_2.b;
                        if (!(composer.a_3 instanceof U.c_2)) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        // Create the node while inserting, otherwise reuse the existing one.
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, rowPolicy, F0.i_2.f);
                        U.b_2.A(composer, localMap, F0.i_2.e);
                        F0.g setKeyHash = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            Hashes.applyLayout(keyHash, composer, keyHash, setKeyHash);
                        }
                        U.b_2.A(composer, materialized, F0.i_2.d);
                        composer.Y(53344799);
                        // The first button is emitted only while state holds false, and it
                        // receives false when the first list is empty. The second button below is
                        // always emitted.
                        if (!(Boolean) stateValue.getValue()) {
                            boolean hasItems = !((List) firstValue).isEmpty();
                            composer.Y(53348663);
                            Object semantics = composer.M();
                            if (semantics == emptyValue) {
                                semantics = new SemanticsLabeler(10);
                                composer.j0(semantics);
                            }
                            r3.d_2 semanticsBlock = (r3.d_2) semantics;
                            composer.p(false);
                            g0.r_2 modifier = N0.k.a(modifierCompanion, false, semanticsBlock);
                            composer.Y(53346852);
                            // The action is rebuilt when the state object changes.
                            boolean stateChanged = composer.g(stateValue);
                            Object action = composer.M();
                            if (stateChanged || action == emptyValue) {
                                action = new StartReason(stateValue, 10);
                                composer.j0(action);
                            }
                            r3.a_2 onClick = (r3.a_2) action;
                            composer.p(false);
                            R.t1_2.g(onClick, modifier, hasItems, null, null, null, null, null, null, BackupComposables.backupSlot47, composer, 805306368, 504);
                        }
                        composer.p(false);
                        composer.Y(53353688);
                        // The second field is cast to ArrayList for FormatVolumeCoroutine, so any
                        // other List implementation throws ClassCastException.
                        List items = (List) secondValue;
                        boolean itemsChanged = composer.i(items);
                        Context context = (Context) thirdValue;
                        // Uses | so that both composer.i calls always run.
                        boolean anyChanged = itemsChanged | composer.i(context);
                        Object action = composer.M();
                        if (anyChanged || action == emptyValue) {
                            action = new FormatVolumeCoroutine((ArrayList) items, context, 1);
                            composer.j0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        // The result is compared with emptyValue like composer.M() results
                        // elsewhere, and this group is also closed with p(false).
                        Object semantics = StringFormatter.rememberKeyed(composer, false, 53359097);
                        if (semantics == emptyValue) {
                            semantics = new SemanticsLabeler(11);
                            composer.j0(semantics);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semantics;
                        composer.p(false);
                        R.t1_2.g(onClick, N0.k.a(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null, BackupComposables.backupSlot48, composer,
                                805306368, 508);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        B.c_2 topArrangement = B.k.a;
                        B.z_2 columnPolicy = B.x_2.a(new B.h_2(8), g0.c_2.w, composer, 6);
                        int keyHash = composer.P;
                        U.k0_2 localMap = composer.m();
                        g0.r_2 materialized = g0.a_2.d(composer, modifierCompanion);
                        F0.h_2 nodeConstructor = F0.i_2.b;
                        if (!(composer.a_3 instanceof U.c_2)) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, columnPolicy, F0.i_2.f);
                        U.b_2.A(composer, localMap, F0.i_2.e);
                        F0.g setKeyHash = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            Hashes.applyLayout(keyHash, composer, keyHash, setKeyHash);
                        }
                        U.b_2.A(composer, materialized, F0.i_2.d);
                        R.k2_2.b(DeviceUiUtils.formatString(2131689545, new Object[]{((BackupJob2) firstValue).name}, composer), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(R.s2_2.a)).l, composer, 0, 0,
                                65534);
                        // The state must hold a String, because its value is passed as the field's
                        // text.
                        String password = (String) stateValue.getValue();
                        String label = DeviceUiUtils.getString(2131689570, composer);
                        composer.Y(1159449132);
                        Object updater = composer.M();
                        U.Y_2 errorState = (U.Y_2) secondValue;
                        if (updater == emptyValue) {
                            // The updater is built only when the slot holds emptyValue. Later
                            // passes reuse it with the stateValue and errorState captured the
                            // first time.
                            updater = new BackupFieldUpdater(stateValue, errorState, 2);
                            composer.j0(updater);
                        }
                        r3.d_2 onValueChange = (r3.d_2) updater;
                        composer.p(false);
                        DriveUtils.LabeledTextField(password, label, "backup_enter_password_field", false, null, false, onValueChange, composer, 1576320, 48);
                        composer.Y(1159450698);
                        // The third state must hold a Boolean. The sized element is emitted only
                        // while it is true.
                        if ((Boolean) ((U.Y_2) thirdValue).getValue()) {
                            R.o1_2.a(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 24), 0L, 0.0F, 0L, 0, composer, 6, 30);
                        }
                        composer.p(false);
                        String error = (String) errorState.getValue();
                        composer.Y(1159453500);
                        // The error text is emitted only when errorState holds a non-null String.
                        // It is coloured with the theme's w value.
                        if (error != null) {
                            long errorColor = ((R.b0_2) composer.k(R.d0_2.a)).w;
                            composer.Y(987028514);
                            Object semantics = composer.M();
                            if (semantics == emptyValue) {
                                semantics = new SemanticsSetter(13);
                                composer.j0(semantics);
                            }
                            r3.d_2 semanticsBlock = (r3.d_2) semantics;
                            composer.p(false);
                            R.k2_2.b(error, N0.k.a(modifierCompanion, false, semanticsBlock), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 0, 0, 131064);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        composer.Y(-109832332);
                        r3.d_2 onResult = (r3.d_2) firstValue;
                        boolean resultChanged = composer.g(onResult);
                        MountedDrive mountedDrive = (MountedDrive) secondValue;
                        // The action is rebuilt only when onResult or mountedDrive changed.
                        // this.state and the third state are captured without being compared.
                        boolean anyChanged = resultChanged | composer.i(mountedDrive);
                        Object action = composer.M();
                        if (anyChanged || action == emptyValue) {
                            action = new MountedDriveAction(onResult, mountedDrive, this.state, (U.Y_2) thirdValue, 3);
                            composer.j0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        composer.p(false);
                        composer.Y(-109828294);
                        Object semantics = composer.M();
                        if (semantics == emptyValue) {
                            // This block has no inputs, so it is created once and reused.
                            semantics = new SemanticsLambda(17);
                            composer.j0(semantics);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semantics;
                        composer.p(false);
                        R.t1_2.g(onClick, N0.k.a(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null, ComposeLambdas.cachedLambdaS, composer,
                                805306368, 508);
                    }
                    return unit;
                }
        }
    }
}
