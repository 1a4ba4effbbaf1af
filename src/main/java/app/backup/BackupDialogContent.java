package app.backup;

import android.content.Context;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;
import app.backup2.VolumeInfo;
import app.drive.DriveUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Renders one of two dialog bodies, chosen by mode, which is set by the constructor used. The
 * fields are typed Object because each mode stores different types in them, and l() casts them
 * back according to mode.
 */
public final class BackupDialogContent implements r3.f_2 {
    // 0: volume list content, 1: backup browse password content
    public final int mode;
    public final Object source;
    public final Object showState;
    public final Context context;
    public final U.Y_2 passwordState;
    public final Object itemsState;

    /**
     * Mode 0. source is the list of VolumeInfo to show, and showState is the set of volume ids
     * that get no note; a null set shows no notes at all. passwordState holds a Boolean, and
     * itemsState holds the entries listed when that Boolean is true.
     */
    public BackupDialogContent(ArrayList source, Set showState, Context context, U.Y_2 passwordState, ArrayList itemsState) {
        this.mode = 0;
        this.source = source;
        this.showState = showState;
        this.context = context;
        this.passwordState = passwordState;
        this.itemsState = itemsState;
    }

    /**
     * Mode 1. source is the backup Uri and passwordState holds the typed String. itemsState holds
     * a Boolean error flag, and showState holds a Boolean that controls the full-width element.
     */
    public BackupDialogContent(Context context, Uri source, U.Y_2 passwordState, U.Y_2 itemsState, U.Y_2 showState) {
        this.mode = 1;
        this.context = context;
        this.source = source;
        this.passwordState = passwordState;
        this.itemsState = itemsState;
        this.showState = showState;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        d3.m_2 unit = d3.m_2.a;
        Object showState = this.showState;
        Object itemsState = this.itemsState;
        U.T_2 empty = U.k.a;
        U.Y_2 passwordState = this.passwordState;
        Object source = this.source;
        Context context = this.context;
        g0.o_2 baseModifier = g0.o_2.b;
        // Any mode other than 0 falls to the default branch, which casts the fields to the mode 1
        // types.
        switch (mode) {
            case 0:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    // Only the low two bits of arg2 are tested. For example, 6 & 3 is 2, so if C()
                    // is true the body is replaced by S(). But 7 & 3 is 3, so the body always
                    // runs.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        B.c_2 arrangement = B.k.a;
                        float spacing = 8;
                        B.z_2 measurePolicy = B.x_2.a(new B.h_2(spacing), g0.c_2.w, composer, 6);
                        int keyHash = composer.P;
                        U.k0_2 locals = composer.m();
                        g0.r_2 modifier = g0.a_2.d(composer, baseModifier);
                        F0.j_2.c.getClass();
                        F0.h_2 nodeFactory = F0.i_2.b;
                        // If U.b_2.s() returns, throw null raises a NullPointerException, so the
                        // node setup below never runs with any other a_3 type.
                        if (!(composer.a_3 instanceof U.c_2)) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, measurePolicy, F0.i_2.f);
                        U.b_2.A(composer, locals, F0.i_2.e);
                        F0.g setKeyHash = F0.i_2.g_2;
                        // The key hash is written on the O path or when the stored value differs
                        // from P. It is left alone when the two match.
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            r2.c_2.h(keyHash, composer, keyHash, setKeyHash);
                        }
                        U.b_2.A(composer, modifier, F0.i_2.d);
                        composer.Y(53283897);
                        // This cast assumes mode 0. An empty list emits no labels, but the
                        // password part below is still shown.
                        for (VolumeInfo volume : (List<VolumeInfo>) source) {
                            String label = volume.label;
                            U.W0_2 typography = R.s2_2.a;
                            R.k2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((R.r2_2) composer.k(typography)).i, composer, 0, 0, 65534);
                            // This Y(...) is closed by the p(false) after the if on both paths, so
                            // the group stays balanced whether or not the note is drawn.
                            composer.Y(53287506);
                            Set set = (Set) showState;
                            // volumes missing from the set get a "disconnected" note
                            if (set != null && !set.contains(volume.id)) {
                                ConcurrentHashMap.KeySetView jobKeys = BackupScheduler2.jobKeys;
                                String text = u3.a_2.U(2131689536,
                                        new Object[]{BackupScheduler2.describeDisconnected(context, volume)}, composer);
                                Q0.M_2 style = ((R.r2_2) composer.k(typography)).l;
                                long color = ((R.b0_2) composer.k(R.d0_2.a)).w;
                                composer.Y(537875076);
                                boolean changed = composer.i(volume);
                                Object cached = composer.M();
                                // The lambda is rebuilt only when i(volume) reports a different
                                // volume, or when nothing is stored yet and M() returns the U.k.a
                                // sentinel. Otherwise the stored instance is reused.
                                if (changed || cached == empty) {
                                    cached = new VolumeItemLambda(volume, 4);
                                    composer.j0(cached);
                                }
                                r3.d_2 semantics = (r3.d_2) cached;
                                composer.p(false);
                                R.k2_2.b(text, N0.k.a(baseModifier, false, semantics), color, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                        // Unboxing throws if the state holds null. When the value is true,
                        // itemsState is listed through ItemListContent; when it is false, a single
                        // text is shown instead.
                        if ((Boolean) passwordState.getValue()) {
                            composer.Y(1652363304);
                            R.k2_2.b(u3.a_2.T(2131689556, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            B.c_2 listArrangement = B.k.a;
                            B.T_2.b(null, new B.h_2(spacing), null, null, 0, 0,
                                    c0.l_2.d(-547354486, new ItemListContent((ArrayList) itemsState, 0, context),
                                            composer),
                                    composer, 1572912, 61);
                            composer.p(false);
                        } else {
                            composer.Y(53324542);
                            R.k2_2.b(u3.a_2.T(2131689538, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.p(false);
                        }
                        // p(true) closes the group opened by c0() before the node setup. The
                        // p(false) calls close only the Y(...) groups.
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        B.c_2 arrangement = B.k.a;
                        B.z_2 measurePolicy = B.x_2.a(new B.h_2(8), g0.c_2.w, composer, 6);
                        int keyHash = composer.P;
                        U.k0_2 locals = composer.m();
                        g0.r_2 modifier = g0.a_2.d(composer, baseModifier);
                        F0.j_2.c.getClass();
                        F0.h_2 nodeFactory = F0.i_2.b;
                        if (!(composer.a_3 instanceof U.c_2)) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, measurePolicy, F0.i_2.f);
                        U.b_2.A(composer, locals, F0.i_2.e);
                        F0.g setKeyHash = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            r2.c_2.h(keyHash, composer, keyHash, setKeyHash);
                        }
                        U.b_2.A(composer, modifier, F0.i_2.d);
                        String[] names = BackupJob2.names;
                        R.k2_2.b(u3.a_2.U(2131689621, new Object[]{BackupJob2.displayName(context, (Uri) source)},
                                composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((R.r2_2) composer.k(R.s2_2.a)).l, composer, 0, 0, 65534);
                        String password = (String) passwordState.getValue();
                        String label = u3.a_2.T(2131689570, composer);
                        composer.Y(1772112646);
                        // Only passwordState is checked. errorState is captured when the lambda is
                        // built, so a different errorState instance on its own keeps the old
                        // lambda.
                        boolean changed = composer.g(passwordState);
                        Object cached = composer.M();
                        U.Y_2 errorState = (U.Y_2) itemsState;
                        if (changed || cached == empty) {
                            cached = new StateUpdateLambda(passwordState, errorState, 3);
                            composer.j0(cached);
                        }
                        r3.d_2 onValueChange = (r3.d_2) cached;
                        composer.p(false);
                        DriveUtils.passwordField(password, label, "backups_browse_password", false, null, false,
                                onValueChange, composer, 3456, 48);
                        composer.Y(1772114680);
                        // This is drawn only while showState holds true. The cast assumes mode 1.
                        if ((Boolean) ((U.Y_2) showState).getValue()) {
                            g0.r_2 fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                            composer.Y(1772116911);
                            Object cachedSemantics = composer.M();
                            // No key is compared here. The SemanticsDispatcher is built on the
                            // first pass and reused on every later pass.
                            if (cachedSemantics == empty) {
                                cachedSemantics = new SemanticsDispatcher(4);
                                composer.j0(cachedSemantics);
                            }
                            r3.d_2 semantics = (r3.d_2) cachedSemantics;
                            composer.p(false);
                            R.o1_2.d(0.0F, 0, 0, 0L, 0L, composer, N0.k.a(fullWidth, false, semantics));
                        }
                        composer.p(false);
                        composer.Y(1772119245);
                        // The error text reads the same colour token w as the mode 0 disconnected
                        // note.
                        if ((Boolean) errorState.getValue()) {
                            R.k2_2.b(u3.a_2.T(2131689622, composer), null, ((R.b0_2) composer.k(R.d0_2.a)).w, 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                    131066);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
