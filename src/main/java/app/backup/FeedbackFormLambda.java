package app.backup;

import app.drive.DriveUtils;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.feedback.ui.FeedbackContents;
import app.feedback.ui.LogSelection;
import app.mount.StateSetter;

import java.util.List;

/**
 * One class serves two layouts chosen by kind, so the Object fields change meaning. Kind 0 reads
 * items as the option list, report as the select callback, uiState as a per-option tag function
 * and content as the label function. Any other kind reads them as FeedbackActivity,
 * FeedbackContents, a clipboard and the body text.
 */
public final class FeedbackFormLambda implements r3.g {
    public final int kind;
    public final Object items;
    public final Object report;
    public final Object uiState;
    public final Object content;
    public final U.Y_2 state;

    public FeedbackFormLambda(Object items, Object report, Object uiState, Object content, U.Y_2 state, int kind) {
        this.kind = kind;

        this.items = items;
        this.report = report;
        this.uiState = uiState;
        this.content = content;
        this.state = state;

    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        d3.m_2 unit = d3.m_2.a;
        Object obj4 = content;
        Object obj5 = uiState;
        Object obj6 = report;
        U.T_2 empty = U.k.a;
        Object obj7 = items;
        // Only 0 is matched; every other kind value falls to the form branch.
        switch (this.kind) {
            case 0: {
                B.A_2 menuScope = (B.A_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                s3.k.e(menuScope, "$this$ExposedDropdownMenu");
                // When bit 4 is set, bit 0 is clear and composer.C() holds, only composer.S() runs
                // and no options are emitted.
                if (((intValue2 & 17) == 16) && composer.C()) {
                    composer.S();
                } else {
                    // An empty list emits no items.
                    for (Object option : (List) obj7) {
                        c0.f_2 itemText = c0.l_2.d(1515560983, new Drive(0, option, (r3.d_2) obj4), composer);
                        composer.Y(-1443915086);
                        r3.d_2 onSelect = (r3.d_2) obj6;
                        // Both checks are joined with | rather than ||, so composer.g and
                        // composer.i both run on every pass.
                        boolean changed = composer.g(onSelect) | composer.i(option);
                        Object M = composer.M();
                        // The DismissAction is rebuilt only when onSelect or the option changed or
                        // nothing is stored yet. Otherwise the object from composer.M() is reused.
                        if (changed || M == empty) {
                            M = new DismissAction(onSelect, option, state, 0);
                            composer.j0(M);
                        }
                        r3.a_2 onClick = (r3.a_2) M;
                        composer.p(false);
                        r3.d_2 tagOf = (r3.d_2) obj5;
                        // With no tag function every option passes null to
                        // DriveUtils.optionalTestTag.
                        g0.r_2 itemModifier = DriveUtils.optionalTestTag(tagOf != null ? (String) tagOf.invoke(option) : null);
                        R.p_2.b(itemText, onClick, itemModifier, null, null, false, null, null, null, composer, 6, 504);
                    }
                }
                return unit;
            }
            default: {
                B.r0_2 innerPadding = (B.r0_2) obj;
                U.o_2 composer3 = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(innerPadding, "inner");
                // When bits 1 and 2 are clear, value 4 or 2 is added from
                // composer3.g(innerPadding). The result then faces the same kind of test as kind
                // 0, with mask 19 against 18.
                if ((((intValue & 6) == 0 ? intValue | (composer3.g(innerPadding) ? 4 : 2) : intValue) & 19) == 18 && composer3.C()) {
                    composer3.S();
                } else {
                    g0.o_2 modifier = g0.o_2.b;
                    g0.r_2 padded = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, innerPadding);
                    E0.h_2 alignmentLine = B.O0_2.a;
                    g0.r_2 scrolled = j0.e_2.q(androidx.compose.foundation.layout.b_2.j(g0.a_2.b(g0.a_2.b(padded, new B.M0_2(0, innerPadding)), new B.P0_2(3, 0)), 16, 0.0f, 2), j0.e_2.n(composer3));
                    B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer3, 0);
                    int keyHash = composer3.P;
                    U.k0_2 locals = composer3.m();
                    g0.r_2 materialized = g0.a_2.d(composer3, scrolled);
                    F0.j_2.c.getClass();
                    F0.h_2 nodeFactory = F0.i_2.b;
                    // Any other applier type ends in U.b_2.s() and the throw, so nothing below
                    // runs with it.
                    if (!(composer3.a_3 instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer3.c0();
                    // A new node comes from nodeFactory only while composer3.O holds; otherwise
                    // composer3.m0() runs.
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.m0();
                    }
                    U.b_2.A(composer3, columnPolicy, F0.i_2.f);
                    U.b_2.A(composer3, locals, F0.i_2.e);
                    F0.g setKeyHash = F0.i_2.g_2;
                    // keyHash is written only when composer3.O holds or the stored value differs.
                    if (composer3.O || !s3.k.a(composer3.M(), Integer.valueOf(keyHash))) {
                        r2.c_2.h(keyHash, composer3, keyHash, setKeyHash);
                    }
                    U.b_2.A(composer3, materialized, F0.i_2.d);
                    Object[] objArr = new Object[0];
                    int stateIndex = FeedbackActivity.STATE_INDEX;
                    FeedbackActivity feedbackActivity = (FeedbackActivity) obj7;
                    String title = FeedbackActivity.stringResource(2131689753, objArr, composer3, 0);
                    Q0.M_2 titleStyle = R.t1_2.l(composer3).k_2;
                    long titleColor = R.t1_2.i(composer3).s;
                    float f12 = 12;
                    R.k2_2.b(title, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, f12, 1), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 48, 0, 65528);
                    R.k2_2.b(FeedbackActivity.stringResource(2131689745, new Object[0], composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, R.t1_2.l(composer3).i, composer3, 0, 0, 65534);
                    float f4 = 4;
                    B.d_2.b(composer3, androidx.compose.foundation.layout.c_2.f(modifier, f4));
                    String deviceLabel = FeedbackActivity.stringResource(2131689747, new Object[0], composer3, 0);
                    U.Y_2 selectionState = this.state;
                    boolean z2 = ((LogSelection) selectionState.getValue()).includeDeviceInfo;
                    // Each checkbox setter is stored once and never rebuilt, so it keeps the
                    // selectionState it was built with. StateSetter kinds 3 to 7 follow the order
                    // device, version, USB, partitions, logs.
                    composer3.Y(-1747099988);
                    Object M2 = composer3.M();
                    if (M2 == empty) {
                        M2 = new StateSetter(selectionState, 3);
                        composer3.j0(M2);
                    }
                    r3.d_2 onDeviceChange = (r3.d_2) M2;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(deviceLabel, z2, onDeviceChange, composer3, 384);
                    String versionLabel = FeedbackActivity.stringResource(2131689752, new Object[0], composer3, 0);
                    boolean z3 = ((LogSelection) selectionState.getValue()).includeAppVersion;
                    composer3.Y(-1747094800);
                    Object M3 = composer3.M();
                    if (M3 == empty) {
                        M3 = new StateSetter(selectionState, 4);
                        composer3.j0(M3);
                    }
                    r3.d_2 onVersionChange = (r3.d_2) M3;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(versionLabel, z3, onVersionChange, composer3, 384);
                    String usbLabel = FeedbackActivity.stringResource(2131689751, new Object[0], composer3, 0);
                    boolean z4 = ((LogSelection) selectionState.getValue()).includeUsbInfo;
                    composer3.Y(-1747089847);
                    Object M4 = composer3.M();
                    if (M4 == empty) {
                        M4 = new StateSetter(selectionState, 5);
                        composer3.j0(M4);
                    }
                    r3.d_2 onUsbChange = (r3.d_2) M4;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(usbLabel, z4, onUsbChange, composer3, 384);
                    String partitionsLabel = FeedbackActivity.stringResource(2131689750, new Object[0], composer3, 0);
                    boolean z5 = ((LogSelection) selectionState.getValue()).includePartitions;
                    composer3.Y(-1747084656);
                    Object M5 = composer3.M();
                    if (M5 == empty) {
                        M5 = new StateSetter(selectionState, 6);
                        composer3.j0(M5);
                    }
                    r3.d_2 onPartitionsChange = (r3.d_2) M5;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(partitionsLabel, z5, onPartitionsChange, composer3, 384);
                    FeedbackContents feedbackContents = (FeedbackContents) obj6;
                    // The log line count is the only format argument; 250 lines passes 250.
                    String logsLabel = FeedbackActivity.stringResource(2131689748, new Object[]{Integer.valueOf(feedbackContents.logLines.size())}, composer3, 0);
                    boolean z6 = ((LogSelection) selectionState.getValue()).includeLogs;
                    composer3.Y(-1747077050);
                    Object M6 = composer3.M();
                    if (M6 == empty) {
                        M6 = new StateSetter(selectionState, 7);
                        composer3.j0(M6);
                    }
                    r3.d_2 onLogsChange = (r3.d_2) M6;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(logsLabel, z6, onLogsChange, composer3, 384);
                    float f8 = 8;
                    R.t1_2.d(androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, f8, 1), 0.0f, 0L, composer3, 6, 6);
                    String nothingLabel = FeedbackActivity.stringResource(2131689749, new Object[0], composer3, 0);
                    // Checked only when LogSelection.isEmpty() holds; its setter is StateSetter
                    // kind 8.
                    boolean z7 = ((LogSelection) selectionState.getValue()).isEmpty();
                    composer3.Y(-1747060506);
                    Object M7 = composer3.M();
                    if (M7 == empty) {
                        M7 = new StateSetter(selectionState, 8);
                        composer3.j0(M7);
                    }
                    r3.d_2 onNothingChange = (r3.d_2) M7;
                    composer3.p(false);
                    feedbackActivity.CheckboxRow(nothingLabel, z7, onNothingChange, composer3, 384);
                    B.d_2.b(composer3, androidx.compose.foundation.layout.c_2.f(modifier, f12));
                    R.k2_2.b(FeedbackActivity.stringResource(2131689758, new Object[0], composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, R.t1_2.l(composer3).i, composer3, 0, 0, 65534);
                    B.d_2.b(composer3, androidx.compose.foundation.layout.c_2.f(modifier, f4));
                    long j2 = R.t1_2.i(composer3).r;
                    I.d_2 shape = ((R.G1_2) composer3.k(R.H1_2.a)).b;
                    R.M1_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), shape, j2, 0L, 0.0f, 0.0f, null, c0.l_2.d(-1241186155, new JobDatabase(feedbackContents, 8, selectionState), composer3), composer3, 12582918, 120);
                    String bodyHint = FeedbackActivity.stringResource(2131689746, new Object[0], composer3, 0);
                    Q0.M_2 hintStyle = R.t1_2.l(composer3).l;
                    long hintColor = R.t1_2.i(composer3).s;
                    R.k2_2.b(bodyHint, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, f8, 1), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer3, 48, 0, 65528);
                    composer3.Y(-1747013514);
                    G0.j0_2 clipboard = (G0.j0_2) obj5;
                    boolean clipboardChanged = composer3.i(clipboard);
                    String text = (String) obj4;
                    // Rebuilt when the clipboard, text, contents or activity change;
                    // selectionState is not part of this check.
                    boolean changed = clipboardChanged | composer3.g(text) | composer3.i(feedbackContents) | composer3.g(feedbackActivity);
                    Object M8 = composer3.M();
                    if (changed || M8 == empty) {
                        M8 = new FeedbackTask(clipboard, text, feedbackContents, feedbackActivity, selectionState);
                        composer3.j0(M8);
                    }
                    r3.a_2 onSend = (r3.a_2) M8;
                    composer3.p(false);
                    R.t1_2.b(onSend, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, null, null, null, null, null, null, c0.l_2.d(1228807072, new FeedbackContent(feedbackActivity, 8, selectionState), composer3), composer3, 805306416, 508);
                    B.d_2.b(composer3, androidx.compose.foundation.layout.c_2.f(modifier, 24));
                    composer3.p(true);
                }
                return unit;
            }
        }
    }
}
