package app.ui.toggle;

import N0.f_2;

import U.k;
import U.o_2;

import g0.r_2;

import app.function.d_2;
import app.function.g;

import s3.l_2;

import v.a0_2;
import v.f0_2;

import z.j_2;

public final class SelectableComposable extends l_2 implements g {
    public final boolean selected;
    public final boolean enabled;
    public final f_2 interactionSource;
    public final d_2 onClick;

    public SelectableComposable(boolean z, boolean z2, f_2 role, d_2 function1) {
        super(3);
        this.selected = z;
        this.enabled = z2;
        this.interactionSource = role;
        this.onClick = function1;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        r_2 modifier = (r_2) obj;
        o_2 composer = (o_2) obj2;
        ((Number) obj3).intValue();
        composer.Y(290332169);
        a0_2 backupRepository = (a0_2) composer.k(androidx.compose.foundation.c_2.a);
        j_2 interactionSource = null;
        if (backupRepository instanceof f0_2) {
            composer.Y(-2130062114);
            composer.p(false);
        } else {
            composer.Y(-2129929496);
            Object rememberedValue = composer.M();
            if (rememberedValue == k.a) {
                rememberedValue = new j_2();
                composer.j0(rememberedValue);
            }
            j_2 interactionSource2 = (j_2) rememberedValue;
            composer.p(false);
            interactionSource = interactionSource2;
        }
        g0.o_2 modifierCompanion = g0.o_2.b;
        boolean z = this.selected;
        boolean z2 = this.enabled;
        f_2 role = this.interactionSource;
        d_2 function1 = this.onClick;
        r_2 selectable = androidx.compose.foundation.selection.b_2.b(modifierCompanion, z, interactionSource, backupRepository, z2, role, function1);
        composer.p(false);
        return selectable;
    }
}
