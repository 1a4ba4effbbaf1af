package app.backup;

import android.content.Context;

import app.backup2.BackupJob2;

public final class BackupScreen implements r3.f_2 {
    public final C3.x_2 scope;
    public final BackupJob2 config;
    public final Context context;
    public final r3.a_2 onDone;
    public final U.Y_2 passwordState;
    public final U.Y_2 verified;
    public final U.Y_2 checkState;

    public BackupScreen(C3.x_2 scope, U.Y_2 passwordState, U.Y_2 verified, U.Y_2 checkState, Context context, r3.a_2 onDone, BackupJob2 config) {
        this.scope = scope;
        this.config = config;
        this.context = context;
        this.onDone = onDone;
        this.passwordState = passwordState;
        this.verified = verified;
        this.checkState = checkState;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        U.o_2 composer = (U.o_2) object0;
        // When the low two bits equal 2 and composer.C() holds, only composer.S() runs. Example: 6
        // & 3 is 2, but 7 & 3 is 3.
        if ((((Number) object1).intValue() & 3) == 2 && composer.C()) {
            composer.S();
        } else {
            // Enabled only when the password is non-empty and not yet verified.
            boolean enabled = ((String) passwordState.getValue()).length() > 0 && !(Boolean) verified.getValue();
            g0.o_2 modifier = g0.o_2.b;
            composer.Y(-57843709);
            Object properties = composer.M();
            U.T_2 empty = U.k.a;
            // The properties lambda is built only when the slot still holds U.k.a; later passes
            // reuse the stored one.
            if (properties == empty) {
                properties = new PropertiesLambda(12);
                composer.j0(properties);
            }
            r3.d_2 propertiesBlock = (r3.d_2) properties;
            composer.p(false);
            g0.r_2 buttonModifier = N0.k.a(modifier, false, propertiesBlock);
            composer.Y(-57899315);
            // Non-short-circuit '|' makes every key check run on every pass; '||' would skip the
            // later ones.
            boolean changed = composer.i(scope) | composer.i(config) | composer.i(context) | composer.g(onDone);
            Object onClick = composer.M();
            // verified, passwordState and checkState are not checked as keys, so passing different
            // state objects keeps the old action.
            if (changed || onClick == empty) {
                Context context = this.context;
                r3.a_2 onDone = this.onDone;
                C3.x_2 scope = this.scope;
                U.Y_2 verified = this.verified;
                BackupJob2 config = this.config;
                U.Y_2 passwordState = this.passwordState;
                U.Y_2 checkState = this.checkState;
                onClick = new CheckPasswordAction(scope, verified, passwordState, checkState, context, onDone, config);
                composer.j0(onClick);
            }
            r3.a_2 action = (r3.a_2) onClick;
            composer.p(false);
            R.t1_2.g(action, buttonModifier, enabled, null, null, null, null, null, null, ComposableSingletons.checkButtonContent, composer, 805306368, 504);
        }
        return d3.m_2.a;
    }
}
