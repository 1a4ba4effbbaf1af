/*
 * Modifier factory that builds a toggleable modifier from Modifier.Companion using the stored
 * selected, enabled, role and click values. It reads the current LocalIndication from the
 * composer. When that indication is not an IndicationNodeFactory, it remembers one
 * MutableInteractionSource across recompositions to go with it. Otherwise the interaction source
 * stays null.
 */
package app.ui.toggle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.ui.semantics.Role;

import app.interop.Mangled;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SelectableComposable extends Lambda implements Function3 {
    public final boolean selected;
    public final boolean enabled;
    /**
     * Holds the Role passed on to toggleable despite its name.
     */
    public final Role interactionSource;
    public final Function1 onClick;

    public SelectableComposable(boolean z, boolean z2, Role role, Function1 function1) {
        super(3);
        this.selected = z;
        this.enabled = z2;
        this.interactionSource = role;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Replace group keys must stay fixed and each start must be matched by an end, so the
        // remembered slot lines up across recompositions.
        composer.startReplaceGroup(290332169);
        Indication backupRepository = (Indication) composer.consume(IndicationKt.getLocalIndication());
        MutableInteractionSource interactionSource = null;
        // An IndicationNodeFactory takes null as its interaction source, so only the other branch
        // creates and remembers one.
        if (backupRepository instanceof IndicationNodeFactory) {
            composer.startReplaceGroup(-2130062114);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2129929496);
            Object rememberedValue = composer.rememberedValue();
            // The source is created only on the first composition, when the slot is still empty,
            // then reused.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            MutableInteractionSource interactionSource2 = (MutableInteractionSource) rememberedValue;
            composer.endReplaceGroup();
            interactionSource = interactionSource2;
        }
        Modifier modifierCompanion = Modifier.Companion;
        boolean z = this.selected;
        boolean z2 = this.enabled;
        Role role = this.interactionSource;
        Function1 function1 = this.onClick;
        // Calls ToggleableKt's name-mangled toggleable function by name through Mangled.call,
        // passing selected as the value and onClick as the change callback.
        Modifier selectable = (Modifier) Mangled.call(ToggleableKt.class, "toggleable-O2vRcR0", modifierCompanion, z, interactionSource, backupRepository, z2, role, function1);
        composer.endReplaceGroup();
        return selectable;
    }
}
