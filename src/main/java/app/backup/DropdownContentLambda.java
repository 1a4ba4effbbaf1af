package app.backup;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import java.util.List;

/**
 * One composable body chosen by kind: 0 draws the selection button with its empty-selection hint,
 * 1 lists cipher options, and any other value lists KDF options.
 */
public final class DropdownContentLambda implements r3.g {
    public final int kind;
    public final U.Y_2 selectedState;
    public final U.Y_2 folderState;

    public DropdownContentLambda(U.Y_2 selectedState, U.Y_2 folderState, int kind) {
        this.kind = kind;
        this.selectedState = selectedState;
        this.folderState = folderState;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        d3.m_2 unit = d3.m_2.a;
        U.Y_2 folderState = this.folderState;
        U.T_2 empty = U.k.a;
        U.Y_2 selectedState = this.selectedState;
        switch (this.kind) {
            case 0: {
                E.l_2 itemScope = (E.l_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(itemScope, "$this$item");
                // When the change flags show nothing changed and the composer permits skipping,
                // the body is skipped and the earlier output stays.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    g0.o_2 modifierBase = g0.o_2.b;
                    g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.l(modifierBase, 0.0F, 8, 0.0F, 0.0F, 13);
                    B.c_2 arrangement = B.k.a;
                    B.z_2 measurePolicy = B.x_2.a(new B.h_2(4), g0.c_2.w, composer, 6);
                    int compositeKey = composer.P;
                    U.k0_2 localMap = composer.m();
                    g0.r_2 materializedModifier = g0.a_2.d(composer, paddedModifier);
                    F0.j_2.c.getClass();
                    F0.h_2 nodeFactory = F0.i_2.b;
                    // The row node below can only be emitted into a composer whose applier is a
                    // U.c_2; any other applier ends here with a throw.
                    if (!(composer.a_3 instanceof U.c_2)) {
                        U.b_2.s();
                        throw null;
                    }
                    composer.c0();
                    // A new layout node is created only while inserting; otherwise the existing
                    // node is reused.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    U.b_2.A(composer, measurePolicy, F0.i_2.f);
                    U.b_2.A(composer, localMap, F0.i_2.e);
                    F0.g setCompositeKey = F0.i_2.g_2;
                    // The composite key is written on first insert or when the stored value no
                    // longer matches.
                    if (composer.O || !s3.k.a(composer.M(), compositeKey)) {
                        r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    U.b_2.A(composer, materializedModifier, F0.i_2.d);
                    boolean hasSelection = !((List) selectedState.getValue()).isEmpty();
                    composer.Y(-610420419);
                    Object semantics = composer.M();
                    // Cached with no keys, so the semantics setter is built once per slot and
                    // reused on every recomposition.
                    if (semantics == empty) {
                        semantics = new SemanticsSetter(27);
                        composer.j0(semantics);
                    }
                    r3.d_2 semanticsBlock = (r3.d_2) semantics;
                    composer.p(false);
                    g0.r_2 semanticsModifier = N0.k.a(modifierBase, false, semanticsBlock);
                    composer.Y(-610424369);
                    Object onClick = composer.M();
                    // Also cached with no keys: the click action keeps the selectedState and
                    // folderState it saw on first composition.
                    if (onClick == empty) {
                        onClick = new ToggleSelectionAction(selectedState, folderState, 1);
                        composer.j0(onClick);
                    }
                    r3.a_2 clickAction = (r3.a_2) onClick;
                    composer.p(false);
                    R.t1_2.b(clickAction, semanticsModifier, hasSelection, null, null, null, null, null, null, ButtonContents.buttonLabel, composer, 805306374, 504);
                    composer.Y(-610415451);
                    // The hint appears only while the selection list is empty, the same test that
                    // set hasSelection above, read again here.
                    if (((List) selectedState.getValue()).isEmpty()) {
                        R.k2_2.b(u3.a_2.T(2131689623, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(R.s2_2.a)).l, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            case 1: {
                B.A_2 columnScope = (B.A_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    // One menu item per cipher entry; the click action is rebuilt when
                    // selectedState or the option reports a change, so it never holds a stale
                    // option.
                    for (CipherOption option : (Iterable<CipherOption>) CipherOption.entries) {
                        c0.f_2 text = c0.l_2.d(-1803483939, new ComposeContent(5, option), composer);
                        composer.Y(-1585267196);
                        boolean changed = composer.g(selectedState) | composer.g(option);
                        Object onClick = composer.M();
                        if (changed || onClick == empty) {
                            onClick = new ActionDispatcher(option, selectedState, folderState, 12);
                            composer.j0(onClick);
                        }
                        r3.a_2 clickAction = (r3.a_2) onClick;
                        composer.p(false);
                        R.p_2.b(text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
            default: {
                B.A_2 columnScope = (B.A_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    // Same shape as the cipher list, using KDF entries and action kind 13 instead
                    // of 12.
                    for (KdfOption option : (Iterable<KdfOption>) KdfOption.entries) {
                        c0.f_2 text = c0.l_2.d(-2116384233, new ComposeContent(6, option), composer);
                        composer.Y(-1585211264);
                        boolean changed = composer.g(selectedState) | composer.g(option);
                        Object onClick = composer.M();
                        if (changed || onClick == empty) {
                            onClick = new ActionDispatcher(option, selectedState, folderState, 13);
                            composer.j0(onClick);
                        }
                        r3.a_2 clickAction = (r3.a_2) onClick;
                        composer.p(false);
                        R.p_2.b(text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
        }
    }
}
