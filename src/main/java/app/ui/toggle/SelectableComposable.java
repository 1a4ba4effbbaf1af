package app.ui.toggle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import N0.f_2;

import U.k;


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
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(290332169);
        a0_2 backupRepository = (a0_2) composer.consume(androidx.compose.foundation.c_2.a);
        j_2 interactionSource = null;
        if (backupRepository instanceof f0_2) {
            composer.startReplaceGroup(-2130062114);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2129929496);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new j_2();
                composer.updateRememberedValue(rememberedValue);
            }
            j_2 interactionSource2 = (j_2) rememberedValue;
            composer.endReplaceGroup();
            interactionSource = interactionSource2;
        }
        Modifier modifierCompanion = Modifier.Companion;
        boolean z = this.selected;
        boolean z2 = this.enabled;
        f_2 role = this.interactionSource;
        d_2 function1 = this.onClick;
        Modifier selectable = androidx.compose.foundation.selection.b_2.b(modifierCompanion, z, interactionSource, backupRepository, z2, role, function1);
        composer.endReplaceGroup();
        return selectable;
    }
}
