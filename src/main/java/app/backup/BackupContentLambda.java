package app.backup;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ClickLambdas;
import app.backup2.BackupJob2;
import app.backup2.CopyManifests;
import app.backup2.JobStore;
import app.backup2.SnapshotSummary;
import app.mount.ComposeLambdas;
import app.provider.tasks.SemanticsLabeler;
import app.text.StringFormatter;
import app.usb.util.DeviceUiUtils;
import app.util.Hashes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Renders one composable body chosen by variant. The types of first, second and third depend on
 * the variant, and each case casts them, so an instance built with fields of the wrong type throws
 * ClassCastException when its case runs.
 */
public final class BackupContentLambda implements r3.f_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In the shown cases 0, 2 and 3 read this layout: a Context first, a variant-specific value
     * second and a state third.
     */
    public BackupContentLambda(Context context, Object second, U.Y_2 state, int variant) {
        this.variant = variant;
        first = context;
        this.second = second;
        third = state;
    }

    /**
     * Case 5 reads this layout as an r3.a_2 first, a String second and an r3.f_2 third.
     */
    public BackupContentLambda(Serializable serializable, Object first, Object third, int variant) {
        this.variant = variant;
        second = serializable;
        this.first = first;
        this.third = third;
    }

    /**
     * Always variant 4. The label goes into the button content, onClick becomes the button action,
     * and the state must hold a String, which is compared with "ERASE".
     */
    public BackupContentLambda(r3.a_2 onClick, U.Y_2 state, String label) {
        variant = 4;
        second = onClick;
        third = state;
        first = label;
    }

    /**
     * Always variant 6, which only the default branch handles. items must be a List, and callback
     * must be an r3.f_2.
     */
    public BackupContentLambda(r3.a_2 action, r3.f_2 callback, List items) {
        variant = 6;
        first = action;
        third = callback;
        second = items;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        U.T_2 emptyValue = U.k.a;
        g0.o_2 modifierCompanion = g0.o_2.b;
        d3.m_2 unit = d3.m_2.a;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = first;
        // The variant selects which composable body this instance renders.
        switch (variant) {
            case 0:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else if (!(Boolean) ((U.Y_2) thirdValue).getValue()) {
                        Collection items = (List) secondValue;
                        // An empty list passes false to the button call below.
                        boolean hasItems = !items.isEmpty();
                        composer.Y(633015768);
                        Object semantics = composer.M();
                        // The labeler has no inputs, so it is built only when the slot holds
                        // emptyValue and is reused on later passes.
                        if (semantics == emptyValue) {
                            semantics = new SemanticsLabeler(9);
                            composer.j0(semantics);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semantics;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(modifierCompanion, false, semanticsBlock);
                        composer.Y(633007199);
                        boolean itemsChanged = composer.i(items);
                        Context context = (Context) firstValue;
                        // Uses | instead of ||, so both composer.i calls always run, even when the
                        // first one reports a change.
                        boolean anyChanged = itemsChanged | composer.i(context);
                        Object action = composer.M();
                        if (anyChanged || action == emptyValue) {
                            // The action is rebuilt when items or context changed. The list is
                            // cast to ArrayList, so any other List implementation throws
                            // ClassCastException.
                            action = new FormatVolumeCoroutine((ArrayList) items, context, 0);
                            composer.j0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        composer.p(false);
                        R.t1_2.g(onClick, modifier, hasItems, null, null, null, null, null, null, BackupComposables.backupSlot46, composer, 805306368, 504);
                    }
                    return unit;
                }
            case 1:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        g0.r_2 scrollModifier = j0.e_2.q(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 0.0F, 520, 1), j0.e_2.n(composer));
                        B.c_2 topArrangement = B.k.a;
                        B.h_2 spacing = new B.h_2(12);
                        g0.h_2 alignment = g0.c_2.w;
                        B.z_2 columnPolicy = B.x_2.a(spacing, alignment, composer, 6);
                        int keyHash = composer.P;
                        U.k0_2 localMap = composer.m();
                        g0.r_2 materialized = g0.a_2.d(composer, scrollModifier);
                        F0.h_2 nodeConstructor = F0.i_2.b;
                        // This is computed once and reused for every node opened below, including
                        // the one for each job.
                        boolean validApplier = composer.a_3 instanceof U.c_2;
                        if (!validApplier) {
                            // If U.b_2.s() returns, `throw null` raises a NullPointerException, so
                            // the body never goes on past a failed check.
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
                        U.b_2.A(composer, columnPolicy, F0.i_2.f);
                        U.b_2.A(composer, localMap, F0.i_2.e);
                        F0.g setKeyHash = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            Hashes.applyLayout(keyHash, composer, keyHash, setKeyHash);
                        }
                        U.b_2.A(composer, materialized, F0.i_2.d);
                        composer.Y(1292226989);
                        List jobs = (List) secondValue;
                        // An empty job list shows a single text line instead of job rows, and the
                        // loop below then emits nothing.
                        if (jobs.isEmpty()) {
                            R.k2_2.b(DeviceUiUtils.getString(2131689553, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 0, 0, 131070);
                        }
                        composer.p(false);
                        composer.Y(1292230691);
                        // Each job gets its own column with spacing 4, inside the outer column
                        // with spacing 12. The c0 node opened for each job is closed by p(true)
                        // before the next iteration starts.
                        for (BackupJob2 job : (List<BackupJob2>) jobs) {
                            B.c_2 itemArrangement = B.k.a;
                            B.z_2 itemPolicy = B.x_2.a(new B.h_2(4), alignment, composer, 6);
                            int itemKeyHash = composer.P;
                            U.k0_2 itemLocalMap = composer.m();
                            g0.r_2 itemModifier = g0.a_2.d(composer, modifierCompanion);
                            F0.h_2 itemConstructor = F0.i_2.b;
                            if (!validApplier) {
                                U.b_2.s();
                                throw null;
                            }
                            composer.c0();
                            if (composer.O) {
                                composer.l(itemConstructor);
                            } else {
                                composer.m0();
                            }
                            U.b_2.A(composer, itemPolicy, F0.i_2.f);
                            U.b_2.A(composer, itemLocalMap, F0.i_2.e);
                            F0.g itemSetKeyHash = F0.i_2.g_2;
                            if (composer.O || !s3.k.a(composer.M(), itemKeyHash)) {
                                Hashes.applyLayout(itemKeyHash, composer, itemKeyHash, itemSetKeyHash);
                            }
                            U.b_2.A(composer, itemModifier, F0.i_2.d);
                            String name = job.name;
                            U.W0_2 typography = R.s2_2.a;
                            R.k2_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((R.r2_2) composer.k(typography)).h, composer, 0, 0, 65534);
                            BackupActions.showJobPaths(job, composer, 0);
                            R.k2_2.b(DeviceUiUtils.formatString(2131689555, new Object[]{CopyManifests.formatRelativeTime(job.lastSuccessAt)}, composer), null, 0L, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0,
                                    65534);
                            composer.Y(1123143661);
                            // A job whose lastMessage is null gets no status line.
                            String message = job.lastMessage;
                            if (message != null) {
                                String status = job.lastStatus;
                                String statusText;
                                if (status != null) {
                                    // Locale.ROOT keeps lower-casing independent of the device
                                    // locale. For example, "FAILED" becomes "failed" even under a
                                    // Turkish locale, where default lower-casing would produce a
                                    // dotless ı.
                                    statusText = status.toLowerCase(Locale.ROOT);
                                } else {
                                    // A null status still shows the message, as ": " followed by
                                    // the message.
                                    statusText = "";
                                }
                                R.k2_2.b(StringFormatter.concat(statusText, ": ", message), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
                            }
                            composer.p(false);
                            // The JobStore is queried for each job on every pass through this
                            // body.
                            List snapshots = ((JobStore) firstValue).copyEngine(job.jobId);
                            composer.Y(1123149703);
                            // Only a non-empty list gets this line. It shows the snapshot count
                            // and a formatted time from the entry that e3.o_2.p0 picks.
                            if (!snapshots.isEmpty()) {
                                R.k2_2.b(DeviceUiUtils.formatString(2131689594,
                                        new Object[]{snapshots.size(), CopyManifests.formatDate(((SnapshotSummary) e3.o_2.p0(snapshots)).time)}, composer), null,
                                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
                            }
                            composer.p(false);
                            BackupActions.showJobActions(job, (NodeHolder) thirdValue, 0, composer, 0, 4);
                            // Closes this job's column. The following R.t1_2.d call is emitted
                            // between job columns inside the outer column.
                            composer.p(true);
                            R.t1_2.d(null, 0.0F, 0L, composer, 0, 7);
                        }
                        // Closes the group opened for the loop. The p(true) after it closes the
                        // outer column.
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        composer.Y(-180856383);
                        Context context = (Context) firstValue;
                        boolean contextChanged = composer.i(context);
                        String text = (String) secondValue;
                        boolean anyChanged = contextChanged | composer.g(text);
                        Object action = composer.M();
                        if (anyChanged || action == emptyValue) {
                            // The action is rebuilt only when context or text changed. The third
                            // state is captured but not compared, so a new state object on its own
                            // does not rebuild it.
                            action = new BackupClickAction(context, text, (U.Y_2) thirdValue, 2);
                            composer.j0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        composer.p(false);
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, BackupComposables.backupSlot28, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 3:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        composer.Y(-180820114);
                        Context context = (Context) firstValue;
                        boolean contextChanged = composer.i(context);
                        BackupJob2 job = (BackupJob2) secondValue;
                        // Uses | so that both checks always run. The job is compared with
                        // composer.i, the same way as the context.
                        boolean anyChanged = contextChanged | composer.i(job);
                        Object action = composer.M();
                        if (anyChanged || action == emptyValue) {
                            action = new BackupRemover(context, job, (U.Y_2) thirdValue, 1);
                            composer.j0(action);
                        }
                        r3.a_2 onClick = (r3.a_2) action;
                        composer.p(false);
                        composer.Y(-180816345);
                        Object semantics = composer.M();
                        if (semantics == emptyValue) {
                            // This block has no inputs, so it is created once and reused.
                            semantics = new SemanticsSetter(18);
                            composer.j0(semantics);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semantics;
                        composer.p(false);
                        R.t1_2.g(onClick, N0.k.a(modifierCompanion, false, semanticsBlock), false, null, null, null, null, null, null,
                                c0.l_2.d(823859386, new ButtonLambdas(1, job), composer), composer, 805306368, 508);
                    }
                    return unit;
                }
            case 4:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // confirmed is the result of s3.k.a on the state's text and the literal
                        // "ERASE". It is passed in the argument slot where case 0 passes hasItems.
                        boolean confirmed = s3.k.a((String) ((U.Y_2) thirdValue).getValue(), "ERASE");
                        B.t0_2 defaults = R.D_2.a;
                        R.C_2 colors = R.D_2.a(((R.b0_2) composer.k(R.d0_2.a)).w, composer);
                        composer.Y(-591508932);
                        Object semantics = composer.M();
                        if (semantics == emptyValue) {
                            semantics = new TestTagProvider(12);
                            composer.j0(semantics);
                        }
                        r3.d_2 semanticsBlock = (r3.d_2) semantics;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(modifierCompanion, false, semanticsBlock);
                        c0.f_2 content = c0.l_2.d(1139522212, new ButtonLambdas(3, (String) firstValue), composer);
                        // The second field is passed straight through as the button action, so it
                        // must be an r3.a_2.
                        R.t1_2.b((r3.a_2) secondValue, modifier, confirmed, null, colors, null, null, null, null, content, composer, 805306368, 488);
                    }
                    return unit;
                }
            case 5:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // The second field must be a String and the first an r3.a_2, both passed
                        // to JobDatabase. The third must be a c0.f_2 for the cast to succeed.
                        R.z1_2.a(null, c0.l_2.d(1733875320, new JobDatabase((String) secondValue, (r3.a_2) firstValue, 4), composer), null, null, null,
                                0, 0L, 0L, null, c0.l_2.d(1562033987, new ButtonLambdas(4, (c0.f_2) (r3.f_2) thirdValue), composer), composer,
                                805306416, 509);
                    }
                    return unit;
                }
            default:
                {
                    U.o_2 composer = (U.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // Default branch, reached by variant 6. The outer row fills the width and
                        // holds the title and a nested row of three buttons.
                        g0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                        B.f_2 spaceBetween = B.k.f;
                        g0.i_2 centerVertically = g0.c_2.u;
                        B.A0_2 rowPolicy = B.y0_2.a(spaceBetween, centerVertically, composer, 54);
                        int keyHash = composer.P;
                        U.k0_2 localMap = composer.m();
                        g0.r_2 materialized = g0.a_2.d(composer, rowModifier);
                        F0.h_2 nodeConstructor = F0.i_2.b;
                        boolean validApplier = composer.a_3 instanceof U.c_2;
                        if (!validApplier) {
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
                        U.b_2.A(composer, rowPolicy, setMeasurePolicy);
                        F0.g setLocalMap = F0.i_2.e;
                        U.b_2.A(composer, localMap, setLocalMap);
                        F0.g setKeyHash = F0.i_2.g_2;
                        if (composer.O || !s3.k.a(composer.M(), keyHash)) {
                            Hashes.applyLayout(keyHash, composer, keyHash, setKeyHash);
                        }
                        F0.g setModifier = F0.i_2.d;
                        U.b_2.A(composer, materialized, setModifier);
                        String title = DeviceUiUtils.getString(2131689875, composer);
                        R.k2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((R.r2_2) composer.k(R.s2_2.a)).h, composer, 0, 0, 65534);
                        B.A0_2 buttonRowPolicy = B.y0_2.a(B.k.a, centerVertically, composer, 48);
                        int buttonKeyHash = composer.P;
                        U.k0_2 buttonLocalMap = composer.m();
                        g0.r_2 buttonModifier = g0.a_2.d(composer, modifierCompanion);
                        // Reuses the applier check made for the outer row, because both nodes are
                        // opened with the same composer.
                        if (!validApplier) {
                            U.b_2.s();
                            throw null;
                        }
                        composer.c0();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.m0();
                        }
                        U.b_2.A(composer, buttonRowPolicy, setMeasurePolicy);
                        U.b_2.A(composer, buttonLocalMap, setLocalMap);
                        if (composer.O || !s3.k.a(composer.M(), buttonKeyHash)) {
                            Hashes.applyLayout(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                        }
                        U.b_2.A(composer, buttonModifier, setModifier);
                        // The Context comes from the composition local, not from the fields. The
                        // action is rebuilt whenever it changes.
                        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                        composer.Y(1696336741);
                        boolean contextChanged = composer.i(context);
                        Object contextAction = composer.M();
                        if (contextChanged || contextAction == emptyValue) {
                            contextAction = new ContextAction(context, 3);
                            composer.j0(contextAction);
                        }
                        r3.a_2 onContextClick = (r3.a_2) contextAction;
                        composer.p(false);
                        R.t1_2.g(onContextClick, null, false, null, null, null, null, null, null, ComposeLambdas.cachedLambdaZ, composer, 805306368, 510);
                        composer.Y(1696347287);
                        r3.a_2 action = (r3.a_2) firstValue;
                        boolean actionChanged = composer.g(action);
                        Object wrappedAction = composer.M();
                        // The wrapper is rebuilt whenever the first field changes. It is compared
                        // with composer.g, not composer.i.
                        if (actionChanged || wrappedAction == emptyValue) {
                            wrappedAction = new ClickLambdas(7, action);
                            composer.j0(wrappedAction);
                        }
                        r3.a_2 onActionClick = (r3.a_2) wrappedAction;
                        composer.p(false);
                        R.t1_2.e(onActionClick, null, false, null, null, ComposeLambdas.cachedLambdaUpperA, composer, 196608, 30);
                        composer.Y(1696353592);
                        r3.f_2 callback = (r3.f_2) thirdValue;
                        boolean callbackChanged = composer.g(callback);
                        List items = (List) secondValue;
                        // The title is also a key, so a change in the resolved string rebuilds the
                        // action that captures it.
                        boolean anyChanged = callbackChanged | composer.i(items) | composer.g(title);
                        Object callbackAction = composer.M();
                        if (anyChanged || callbackAction == emptyValue) {
                            callbackAction = new BackupClickAction(callback, items, title);
                            composer.j0(callbackAction);
                        }
                        r3.a_2 onCallbackClick = (r3.a_2) callbackAction;
                        composer.p(false);
                        R.t1_2.e(onCallbackClick, null, false, null, null, ComposeLambdas.cachedLambdaB, composer, 196608, 30);
                        // Two p(true) calls close the nested button row and then the outer row, in
                        // that order.
                        composer.p(true);
                        composer.p(true);
                        // items feeds both the third button's action and this content, so both see
                        // the same list.
                        R.t1_2.c(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                                1.0F), 150), null, null, null, null, c0.l_2.d(-1244177091, new BadgeCountContent(3, items), composer), composer,
                                196614, 30);
                    }
                    return unit;
                }
        }
    }
}
