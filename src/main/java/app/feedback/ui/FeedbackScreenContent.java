package app.feedback.ui;

import R.H0;
import R.J0_2;
import R.M1_2;
import R.b0_2;
import R.d0_2;
import R.k2_2;
import R.t1_2;
import R.x_2;

import U.T_2;
import U.k;
import U.o_2;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import app.fs.cache.LoaderTask;

import app.compat.AppUtils;

import c0.l_2;

import app.drive.u_2;

import d3.m_2;

import util.M_2;

import java.util.ArrayList;

import n0.I_2;
import n0.p_2;

import t0.G_2;

/**
 * contentId picks the body: default sets up the theme and passes contentId 5, 5 passes 4, 4 calls
 * FeedbackScreen, 3 passes 0 and 2, and 2 passes 1.
 */
public final class FeedbackScreenContent implements r3.f_2 {
    // Selects which part of the feedback screen this lambda renders.
    public final int contentId;
    public final FeedbackActivity activity;

    public FeedbackScreenContent(FeedbackActivity activity, int contentId) {
        this.contentId = contentId;
        this.activity = activity;
    }

    @Override
    public final Object l(Object input, Object changedBits) {
        T_2 empty = k.a;
        boolean dark = true;
        m_2 unit = m_2.a;
        FeedbackActivity activity = this.activity;
        switch (contentId) {
            case 0:
                {
                    o_2 composer = (o_2) input;
                    // When the low two bits of changedBits equal 2 and composer.C() holds, only
                    // composer.S() runs and nothing is emitted; every case repeats this check.
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        Object[] formatArgs = new Object[0];
                        int i = FeedbackActivity.STATE_INDEX;
                        activity.getClass();
                        k2_2.b(FeedbackActivity.stringResource(2131689760, formatArgs, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 1:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        t0.f_2 wideIcon = u_2.a;
                        // The arrow vector is built only on first use and kept in u_2.a, so later
                        // calls reuse that instance.
                        if (wideIcon == null) {
                            t0.e_2 builder = new t0.e_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = G_2.a;
                            I_2 brush = new I_2(p_2.b);
                            M_2 blobStorage = new M_2(11);
                            blobStorage.K(20.0f, 11.0f);
                            blobStorage.E(7.83f);
                            blobStorage.I(5.59f, -5.59f);
                            blobStorage.H(12.0f, 4.0f);
                            blobStorage.I(-8.0f, 8.0f);
                            blobStorage.I(8.0f, 8.0f);
                            blobStorage.I(1.41f, -1.41f);
                            blobStorage.H(7.83f, 13.0f);
                            blobStorage.E(20.0f);
                            blobStorage.V(-2.0f);
                            blobStorage.y();
                            t0.e_2.a(builder, (ArrayList) blobStorage.l, brush);
                            wideIcon = builder.b();
                            u_2.a = wideIcon;
                        }
                        Object[] formatArgs = new Object[0];
                        int i = FeedbackActivity.STATE_INDEX;
                        activity.getClass();
                        H0.a(wideIcon, FeedbackActivity.stringResource(2131689744, formatArgs, composer, 0), null, 0L, composer, 0, 12);
                    }
                    return unit;
                }
            case 2:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // Each Y call here is matched by a p(false) below; keep them paired when
                        // editing the block.
                        composer.Y(-1747140939);
                        boolean changedActivity = composer.g(activity);
                        Object value = composer.M();
                        // A new LoaderTask is stored only when activity changed or the slot still
                        // holds empty; otherwise the stored one is reused.
                        if (changedActivity || value == empty) {
                            value = new LoaderTask(13, activity);
                            composer.j0(value);
                        }
                        composer.p(false);
                        // The content passed here is contentId 1, the back arrow.
                        t1_2.e((r3.a_2) value, null, false, null, null, l_2.d(-1308802248, new FeedbackScreenContent(activity, 1), composer), composer, 196608, 30);
                    }
                    return unit;
                }
            case 3:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // The two slots get contentId 0 and contentId 2.
                        x_2.b(l_2.d(-1642103625, new FeedbackScreenContent(activity, 0), composer), null, l_2.d(-661148811, new FeedbackScreenContent(activity, 2), composer), null, 0.0f, null, null, composer, 390, 250);
                    }
                    return unit;
                }
            case 4:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        int i = FeedbackActivity.STATE_INDEX;
                        activity.FeedbackScreen(0, composer);
                    }
                    return unit;
                }
            case 5:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        M1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((b0_2) composer.k(d0_2.a)).n, 0L, 0.0f, 0.0f, null, l_2.d(1757524552, new FeedbackScreenContent(activity, 4), composer), composer, 12582918, 122);
                    }
                    return unit;
                }
            default:
                {
                    o_2 composer = (o_2) input;
                    if ((((Number) changedBits).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // A missing theme_mode reads as SYSTEM; any value other than LIGHT or DARK
                        // follows AppUtils.isDarkTheme.
                        String mode = activity.getSharedPreferences("otgmaster_prefs", 0).getString("theme_mode", "SYSTEM");
                        composer.Y(-1490523105);
                        if (s3.k.a(mode, "LIGHT")) {
                            dark = false;
                        } else if (!s3.k.a(mode, "DARK")) {
                            dark = AppUtils.isDarkTheme(composer);
                        }
                        composer.p(false);
                        Boolean darkValue = dark;
                        composer.Y(-1490515977);
                        // Keyed on both activity and dark, so switching theme stores a new
                        // ThemeApplyAction carrying the new flag.
                        boolean changed = composer.g(activity) | composer.h(dark);
                        Object value = composer.M();
                        if (changed || value == empty) {
                            value = new ThemeApplyAction(activity, dark, null);
                            composer.j0(value);
                        }
                        r3.f_2 action = (r3.f_2) value;
                        composer.p(false);
                        // The action is handed over together with darkValue, the boxed form of
                        // dark.
                        U.b_2.f(composer, darkValue, action);
                        J0_2.a(dark ? d0_2.c() : d0_2.f(), null, null, l_2.d(1366337091, new FeedbackScreenContent(activity, 5), composer), composer, 3072);
                    }
                    return unit;
                }
        }
    }
}
