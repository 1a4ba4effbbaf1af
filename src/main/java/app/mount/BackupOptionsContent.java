package app.mount;

import android.content.Context;

import E3.StringFormatter;
import J2.BackupSemanticsLambda;
import J2.DriveActionContent;
import d3.Triple;
import d3.Unit;
import app.function.Function1;
import app.function.Function3;
import s3.Intrinsics;
import app.volume.VolumeHelpers;

import java.util.Iterator;

/**
 * Variant 0 draws the backup chips and the dismiss button in a FlowRow scope. Any other variant is
 * AnimatedVisibility content: a full-width (fraction 1.0f) container with spacing 8 whose content
 * is a variant 0 instance.
 */
public final class BackupOptionsContent implements Function3 {
    public final int variant;
    public final Context context;
    public final U.Y_2 stateHolder;

    public BackupOptionsContent(Context context, U.Y_2 stateHolder, int variant) {
        this.variant = variant;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        U.Y_2 state = this.stateHolder;
        Context context = this.context;
        g0.o_2 companion = g0.o_2.b;
        switch (this.variant) {
            case 0: {
                B.b0_2 flowRowScope = (B.b0_2) p1;
                U.o_2 composer = (U.o_2) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // The chips are emitted unless the masked change bits equal 16 and composer.C() is
                // true; in that case composer.S() runs instead. For example, changed = 16 or 48
                // can take the else branch, while changed = 17 always emits.
                if ((changed & 17) != 16 || !composer.C()) {
                    composer.Y(914363136);
                    // One chip per backup screen: index, label resource and semantics tag.
                    Iterator it = e3.p_2.Z(new Triple[]{new Triple(0, Integer.valueOf(app.midefen.otgmaster.R.string.backups_open_schedules), "backups_open_schedules"), new Triple(1, Integer.valueOf((int) app.midefen.otgmaster.R.string.backups_open_history), "backups_open_history")}).iterator();
                    U.T_2 empty;
                    while (true) {
                        empty = U.k.a;
                        if (!it.hasNext())
                            break;
                        Triple entry = (Triple) it.next();
                        int index = ((Number) entry.first).intValue();
                        int labelRes = ((Number) entry.second).intValue();
                        String tag = (String) entry.third;
                        // The semantics lambda is built only when the tag check reports a change
                        // or the cached slot holds the empty marker. Otherwise the cached lambda
                        // is reused.
                        composer.Y(-1697369026);
                        boolean tagChanged = composer.g(tag);
                        Object semantics = composer.M();
                        if (tagChanged || semantics == empty) {
                            semantics = new BackupSemanticsLambda(tag, 15);
                            composer.j0(semantics);
                        }
                        composer.p(false);
                        g0.r_2 chipModifier = N0.k.a(companion, false, (Function1) semantics);
                        composer.Y(-1697383238);
                        // The non-short-circuit | makes both the context check and the index check
                        // run on every pass. The click action is rebuilt if either one reports a
                        // change.
                        boolean clickChanged = composer.i(context) | composer.e(index);
                        Object onClick = composer.M();
                        if (clickChanged || onClick == empty) {
                            onClick = new OpenBackupsAction(context, index);
                            composer.j0(onClick);
                        }
                        composer.p(false);
                        R.t1_2.f((r3.a_2) onClick, chipModifier, false, null, null, null, null, new B.t0_2((float) 10, (float) 8, (float) 10, (float) 8), null, c0.l_2.d(1604890417, new DriveActionContent(labelRes, 5), composer), composer, 817889280, 380);
                    }
                    // onDismiss has no key, so once a StateUpdater is cached it is reused. Only
                    // the empty marker leads to a new one.
                    Object onDismiss = StringFormatter.rememberCached(composer, false, 914388474);
                    if (onDismiss == empty) {
                        onDismiss = new StateUpdater(state, 1);
                        composer.j0(onDismiss);
                    }
                    composer.p(false);
                    VolumeHelpers.ActionButton(6, composer, null, (Function1) onDismiss);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                t.i_2 animatedVisibilityScope = (t.i_2) p1;
                U.o_2 composer = (U.o_2) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                g0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f);
                float spacing = (float) 8;
                g0.r_2 padded = androidx.compose.foundation.layout.b_2.l(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13);
                B.c_2 arrangement = B.k.a;
                // The nested content gets the same context and state, so both variants act on one
                // state holder.
                B.T_2.b(padded, new B.h_2(spacing), null, null, 0, 0, c0.l_2.d(-2117886970, new BackupOptionsContent(context, state, 0), composer), composer, 1572918, 60);
                return unit;
            }
        }
    }
}
