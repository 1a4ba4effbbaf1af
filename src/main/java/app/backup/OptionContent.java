/*
 * Supplies the body of one of twelve dialog buttons, picked by index, as a Function2 called with a
 * Composer and an int of change flags. Every index passes the same onClick to a button whose label
 * is a shared ComposableLambdaImpl read from a static field of BackupComposables, ComposeLambdas,
 * ScheduleLambdas, BackupLambdas or app.mount.ComposeLambdas. Indexes 2, 7, 9 and 10 and the
 * default case also attach a semantics modifier whose function object is remembered once per call
 * site. Index 5 draws an IconButton, the default case draws a full-width Button, and every other
 * index draws a TextButton.
 */
package app.backup;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function3;

/**
 * Holds no state apart from its two final fields, so one instance can be invoked on any number of
 * passes and always draws the same kind of button.
 */
public final class OptionContent implements Function2 {
    /**
     * Chooses the case in invoke(). Values 0 to 10 have their own bodies, and any other value,
     * negative ones included, falls to the default full-width Button.
     */
    public final int index;
    /**
     * invoke() never calls this callback itself; it only passes it on as the click handler of the
     * button it draws.
     */
    public final Function0 onClick;

    /**
     * The index is not checked, so any int is accepted. The callback comes first in the argument
     * list, ahead of the index.
     */
    public OptionContent(Function0 onClick, int index) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    // As in every case here, an arg2 with low bits 2 (for example 2 or 6),
                    // together with getSkipping() being true, calls skipToGroupEnd() and emits nothing.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The label is a shared lambda read from a static field, so every instance
                        // with index 0 draws the same content.
                        ComposableLambdaImpl content = BackupComposables.backupSlot22;
                        // The modifier is null here, so TextButton applies its own default. Cases
                        // with no modifier pass 510 as the last argument, and cases that pass a
                        // modifier pass 508.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The call is the same as in case 0. Only the label lambda, backupSlot01,
                        // differs.
                        ComposableLambdaImpl content = BackupComposables.backupSlot01;
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier baseModifier = Modifier.Companion;
                        // The semantics object is created on the first pass, when rememberedValue() returns
                        // Composer.Companion.getEmpty(), and reused after that. No key is compared, so it is never
                        // replaced.
                        composer.startReplaceGroup(245737874);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            // SemanticsSetter(11) is built only on this first pass, and the same
                            // instance is attached on every later pass.
                            cached = new SemanticsSetter(11);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 semantics = (Function1) cached;
                        composer.endReplaceGroup();
                        // With false, the semantics modifier does not merge the semantics of the
                        // button's descendants. It only applies the remembered function to this
                        // button.
                        Modifier modifier = SemanticsModifierKt.semantics(baseModifier, false, semantics);
                        ComposableLambdaImpl content = BackupComposables.backupSlot19;
                        // Because a modifier is passed here, the last argument is 508 instead of
                        // 510.
                        ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 508);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambdaImpl content = BackupComposables.backupSlot34;
                        // Same TextButton shape again, with backupSlot34 as the label.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 4 takes its label from ComposeLambdas rather than
                        // BackupComposables.
                        ComposableLambdaImpl content = ComposeLambdas.composableSlot4;
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The content is cast to Function2, not Function3, because the content
                        // slot of IconButton has no RowScope receiver, unlike the one in
                        // TextButton.
                        ComposableLambdaImpl content = ComposeLambdas.composableSlot8;
                        // Case 5 alone calls IconButton, with a shorter argument list and its own
                        // flag values, 196608 and 30.
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) content, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cases 6 to 8 take their labels from ScheduleLambdas.
                        ComposableLambdaImpl content = ScheduleLambdas.lambdaKey4;
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier baseModifier = Modifier.Companion;
                        // This uses the same create-once cache as case 2, under its own startReplaceGroup key.
                        composer.startReplaceGroup(1911545680);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            // TestTagProvider(22) is built once for this call site. Case 9 keeps
                            // its own separate instance, built with 29.
                            cached = new TestTagProvider(22);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 semantics = (Function1) cached;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(baseModifier, false, semantics);
                        ComposableLambdaImpl content = ScheduleLambdas.lambdaKey6;
                        ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 508);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambdaImpl content = ScheduleLambdas.lambdaKey7;
                        // Same call as case 6, with lambdaKey7 as the label and no modifier.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier baseModifier = Modifier.Companion;
                        // Case 9 repeats the pattern of case 7 with its own group key, its own
                        // TestTagProvider argument and a label from BackupLambdas. The distinct
                        // group keys keep each call site's remembered slot apart.
                        composer.startReplaceGroup(335065135);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new TestTagProvider(29);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 semantics = (Function1) cached;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(baseModifier, false, semantics);
                        ComposableLambdaImpl content = BackupLambdas.lambdaKey5;
                        ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 508);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier baseModifier = Modifier.Companion;
                        // Case 10 caches a SemanticsDispatcher(0) in the same create-once way
                        // under its own key.
                        composer.startReplaceGroup(-1992412891);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            cached = new SemanticsDispatcher(0);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 semantics = (Function1) cached;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(baseModifier, false, semantics);
                        ComposableLambdaImpl content = BackupLambdas.lambdaKey8;
                        ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 508);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The default case alone is full width and calls Button; its semantics
                        // are cached once, the same way as the cases above.
                        Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        composer.startReplaceGroup(-27647218);
                        Object cached = composer.rememberedValue();
                        if (cached == Composer.Companion.getEmpty()) {
                            // Both this semantics object and the label below come from the
                            // app.mount package rather than app.backup.
                            cached = new app.mount.SemanticsLambda(21);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 semantics = (Function1) cached;
                        composer.endReplaceGroup();
                        Modifier modifier = SemanticsModifierKt.semantics(fullWidth, false, semantics);
                        ComposableLambdaImpl content = app.mount.ComposeLambdas.cachedLambdaY;
                        // The fillMaxWidth modifier is applied before semantics, so the Button
                        // receives both in one modifier chain.
                        ButtonKt.Button(onClick, modifier, false, null, null, null, null, null, null, (Function3) content, composer, 805306368, 508);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
