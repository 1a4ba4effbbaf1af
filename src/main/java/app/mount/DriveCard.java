package app.mount;

import R.k2_2;
import R.r2_2;
import R.s2_2;

import app.backup.StateSetter;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Card body for one drive section: a padded column with a clickable header row (title and expand
 * icon) and, below it, the drive list, shown or hidden by visibleState. Every other field goes to
 * DriveListContent unchanged.
 */
public final class DriveCard implements r3.g {
    public final int selectedIndex;
    public final Set selectedKeys;
    public final List items;
    public final boolean enabled;
    public final Integer maxItems;
    public final r3.b_2 onFilter;
    public final boolean readOnly;
    public final Map options;
    public final r3.f_2 onConfirm;
    public final r3.d_2 onChange;
    public final r3.f_2 onCancel;
    public final r3.f_2 onRetry;
    public final r3.g content;
    public final r3.h_2 footer;
    public final U.Y_2 visibleState;

    public DriveCard(U.Y_2 visibleState, int selectedIndex, Set selectedKeys, List items, boolean enabled, Integer maxItems, r3.b_2 onFilter, boolean readOnly, Map options, r3.f_2 onConfirm, r3.d_2 onChange, r3.f_2 onCancel, r3.f_2 onRetry, r3.g content, r3.h_2 footer) {
        this.visibleState = visibleState;
        this.selectedIndex = selectedIndex;
        this.selectedKeys = selectedKeys;
        this.items = items;
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.onFilter = onFilter;
        this.readOnly = readOnly;
        this.options = options;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.content = content;
        this.footer = footer;
    }


    @Override
    public final Object k(Object scope, Object composerArg, Object changed) {
        g0.o_2 modifier;
        U.o_2 composer = (U.o_2) composerArg;
        int intValue = ((Number) changed).intValue();
        s3.k.e((B.A_2) scope, "$this$Card");
        // Skip check: when the change bits give 16 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.S();
        } else {
            modifier = g0.o_2.b;
            g0.r_2 padded = androidx.compose.foundation.layout.b_2.h(modifier, 16);
            B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
            int returnAddress = composer.P;
            U.k0_2 returnAddress2 = composer.m();
            g0.r_2 returnAddress3 = g0.a_2.d(composer, padded);
            F0.j_2.c.getClass();
            F0.h_2 returnAddress4 = F0.i_2.b;
            // Node emission needs composer.a_3 to be a U.c_2; otherwise it throws before any group
            // is opened.
            if (!(composer.a_3 instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            // While inserting (O is true) a new node is made with the factory; on recomposition
            // the existing node is reused.
            if (composer.O) {
                composer.l(returnAddress4);
            } else {
                composer.m0();
            }
            F0.g setMeasurePolicy = F0.i_2.f;
            U.b_2.A(composer, columnPolicy, setMeasurePolicy);
            F0.g setModifier = F0.i_2.e;
            U.b_2.A(composer, returnAddress2, setModifier);
            F0.g setCompositeKeyHash = F0.i_2.g_2;
            // The key hash is written on first insertion or when the stored value differs from P,
            // not on every recomposition.
            boolean needsColumnKeyHash = composer.O || !s3.k.a(composer.M(), returnAddress);
            if (needsColumnKeyHash) {
                r2.c_2.h(returnAddress, composer, returnAddress, setCompositeKeyHash);
            }
            F0.g setDensity = F0.i_2.d;
            U.b_2.A(composer, returnAddress3, setDensity);
            g0.r_2 then = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            composer.Y(1696260372);
            // The slot holds the empty marker only on first composition. The StateSetter made then
            // is stored and reused by later passes, so the click handler stays the same instance.
            Object remembered = composer.M();
            U.T_2 buttonChild = U.k.a;
            if (remembered == buttonChild) {
                remembered = new StateSetter(this.visibleState, 29);
                composer.j0(remembered);
            }
            // Closes the group opened with Y(1696260372); every Y needs its matching p(false).
            composer.p(false);
            g0.r_2 then2 = androidx.compose.foundation.a_2.d(then, false, null, null, (r3.a_2) remembered, 7);
            B.A0_2 returnAddress9 = B.y0_2.a(B.k.f, g0.c_2.u, composer, 54);
            int returnAddress10 = composer.P;
            U.k0_2 returnAddress11 = composer.m();
            g0.r_2 returnAddress12 = g0.a_2.d(composer, then2);
            if (!(composer.a_3 instanceof U.c_2)) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(returnAddress4);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, returnAddress9, setMeasurePolicy);
            U.b_2.A(composer, returnAddress11, setModifier);
            boolean needsRowKeyHash = composer.O || !s3.k.a(composer.M(), returnAddress10);
            if (needsRowKeyHash) {
                r2.c_2.h(returnAddress10, composer, returnAddress10, setCompositeKeyHash);
            }
            U.b_2.A(composer, returnAddress12, setDensity);
            k2_2.b(u3.a_2.T(2131689935, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((r2_2) composer.k(s2_2.a)).h, composer, 0, 0, 65534);
            float maxWidth = DriveScreenKt.maxContentWidth;
            // The icon is picked from the same visibleState that decides whether the list shows,
            // so the two always agree.
            R.H0.a(((Boolean) ((U.V0_2) this.visibleState).getValue()).booleanValue() ? c2.A_2.B() : a.a_2.z(), u3.a_2.T(2131689662, composer), null, 0L, composer, 0, 12);
            // Closes the row; the column stays open for the list below.
            composer.p(true);
            boolean visible = ((Boolean) ((U.V0_2) this.visibleState).getValue()).booleanValue();
            c0.f_2 listContent = c0.l_2.d(1383751510, new DriveListContent(this.selectedIndex, this.selectedKeys, this.items, this.enabled, this.maxItems, this.onFilter, this.readOnly, this.options, this.onConfirm, this.onChange, this.onCancel, this.onRetry, this.content, this.footer), composer);
            androidx.compose.animation.a_2.b(visible, null, null, null, null, listContent, composer, 1572870);
            // Closes the column. Both groups must be closed before returning, or the composer's
            // groups go out of balance.
            composer.p(true);
        }
        return d3.m_2.a;
    }
}
