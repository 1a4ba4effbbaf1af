package app.backup;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Two bodies are chosen by mode, which is set by the constructor. content holds a message in mode
 * 0 and a click handler in mode 1, so its cast in k() depends on mode.
 */
public final class SettingsRowContent implements r3.g {
    public final int mode;
    public final boolean visible;
    public final Object content;
    public final r3.d_2 onAction;

    public SettingsRowContent(boolean visible, r3.a_2 onClick, r3.d_2 onAction) {
        this.mode = 1;
        this.visible = visible;
        this.content = onClick;
        this.onAction = onAction;
    }

    /**
     * In this mode, visible only selects the surface colour and never hides the message.
     */
    public SettingsRowContent(String message, r3.d_2 onAction, boolean visible) {
        this.mode = 0;
        this.content = message;
        this.onAction = onAction;
        this.visible = visible;
    }

    @Override
    public final Object k(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0:
                {
                    t.i_2 scope = (t.i_2) arg1;
                    U.o_2 composer = (U.o_2) arg2;
                    ((Number) arg3).intValue();
                    s3.k.e(scope, "$this$AnimatedVisibility");
                    String message = (String) this.content;
                    // A null message emits nothing, including the effect, so DelayedCallbackJob
                    // exists only while a message is set.
                    if (message != null) {
                        composer.Y(277316049);
                        r3.d_2 onAction = this.onAction;
                        // The single | evaluates both g() calls on every pass, so each argument is
                        // checked even when the first already reports a change.
                        boolean changed = composer.g(onAction) | composer.g(message);
                        Object cached = composer.M();
                        // The job is rebuilt when onAction or message changes, or when nothing is
                        // stored yet.
                        if (changed || cached == U.k.a) {
                            cached = new DelayedCallbackJob(onAction, message, null);
                            composer.j0(cached);
                        }
                        r3.f_2 effect = (r3.f_2) cached;
                        composer.p(false);
                        U.b_2.f(composer, message, effect);
                        // visible picks one of two fixed values passed to n0.C_2.d.
                        long color = n0.C_2.d(this.visible ? 4281236786L : 4291176488L);
                        R.M1_2.a(null, I.e_2.a(8), color, 0L, 0.0F, 6, null,
                                c0.l_2.d(769072592, new TextContent(message, 12), composer), composer, 12779520, 89);
                    }
                    return d3.m_2.a;
                }
            // Any mode other than 0 lands here.
            default:
                {
                    B.A_2 scope = (B.A_2) arg1;
                    U.o_2 composer = (U.o_2) arg2;
                    int changedFlags = ((Number) arg3).intValue();
                    s3.k.e(scope, "$this$SettingsDialogRow");
                    // The mask is 0x11 (bits 0 and 4). Only the result 16 lets S() replace the
                    // body: 0x10 does, but 0x11 and 0x01 do not.
                    if ((changedFlags & 0x11) == 16 && composer.C()) {
                        composer.S();
                    } else {
                        String title = u3.a_2.T(2131689508, composer);
                        Q0.M_2 style = ((R.r2_2) composer.k(R.s2_2.a)).l;
                        long color = ((R.b0_2) composer.k(R.d0_2.a)).s;
                        g0.o_2 baseModifier = g0.o_2.b;
                        float spacing = 8;
                        R.k2_2.b(title, androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, 0.0F, 0.0F, spacing, 7),
                                color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                                48, 0, 65528);
                        g0.i_2 alignment = g0.c_2.u;
                        g0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                        B.A0_2 measurePolicy = B.y0_2.a(B.k.a, alignment, composer, 48);
                        int keyHash = composer.P;
                        U.k0_2 locals = composer.m();
                        g0.r_2 modifier = g0.a_2.d(composer, rowModifier);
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
                        String label = u3.a_2.T(2131689514, composer);
                        if (!(1.0F > 0.0)) {
                            C.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true makes the label take the row width that the
                        // following control does not use.
                        R.k2_2.b(label, new LayoutWeightElement(j.a_2.j(1.0F, Float.MAX_VALUE), true), 0L, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        androidx.compose.material3.a_2.a(this.visible, this.onAction, null, null, false, null, null,
                                composer, 0, 124);
                        // This closes the row before the optional content, so the button below is
                        // placed outside the row.
                        composer.p(true);
                        // content is cast to r3.a_2 here, which holds only for the mode 1
                        // constructor.
                        if (this.visible) {
                            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, spacing));
                            g0.r_2 buttonModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                            c0.f_2 buttonContent = app.mount.ComposeLambdas.cachedLambdaUpperL;
                            R.t1_2.f((r3.a_2) this.content, buttonModifier, false, null, null, null, null, null, null,
                                    buttonContent, composer, 805306416, 508);
                        }
                    }
                    return d3.m_2.a;
                }
        }
    }
}
