/*
 * Composes a row of icon buttons and emits the row's layout node by hand. It creates or reuses the
 * node, then sets the measure policy, the composition locals, the composite key hash and the
 * modifier. On API 34 and later, and only when useFallback is false, the row first shows a button
 * whose click handler is built from the scope, context and launcher and is remembered until one of
 * them changes. A second button is always shown; its callback is bound to state, and its content
 * comes from a remembered composable lambda that also reads state. The whole body is skipped when
 * no argument changed and the composer allows skipping.
 */
package app.mount;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;

import hashing.KeyHashes;
import app.text.StringFormatter;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;
import android.os.Build;

import app.backup.ActionDispatcher;
import app.backup.BackupDialogContent3;

public final class StorageAccessContent implements Function2 {
    public final boolean useFallback;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState launcher;
    public final MutableState state;

    public StorageAccessContent(boolean useFallback, CoroutineScope scope, Context context, MutableState launcher, MutableState state) {
        this.useFallback = useFallback;
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // The low two bits of changed equal 2 when no argument changed. Only then, and only if the
        // composer permits skipping, is the body skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // Children are laid out from the start edge and aligned to the top.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // The node factory is called only while inserting; on recomposition the node already
            // in the tree is reused.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The applier must be a Applier; otherwise ComposablesKt.invalidApplier() throws before any node is emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, which avoids needless node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Every startReplaceGroup must be matched by an endReplaceGroup on every path, including when the
            // API 34 branch is not taken.
            composer.startReplaceGroup(-904022368);
            Object empty = Composer.Companion.getEmpty();
            // The extra entry is only offered on API 34+ when no fallback is used.
            if (!this.useFallback && Build.VERSION.SDK_INT >= 34) {
                composer.startReplaceGroup(-904017680);
                CoroutineScope scope = this.scope;
                // The click handler is rebuilt if the scope, context or launcher changed.
                // Otherwise the remembered instance is reused, so the button keeps the same lambda
                // across recompositions.
                boolean invalid = composer.changedInstance(scope);
                Context context = this.context;
                invalid |= composer.changedInstance(context);
                MutableState launcher = this.launcher;
                invalid |= composer.changed(launcher);
                Object rememberedClick = composer.rememberedValue();
                if (invalid || rememberedClick == empty) {
                    rememberedClick = new ActionDispatcher(scope, context, launcher, 11);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                Object rememberedSemantics = StringFormatter.switchGroupRemembered(composer, false, -904007493);
                // The semantics lambda captures nothing, so it is created only when the slot is
                // empty and is kept after that.
                if (rememberedSemantics == empty) {
                    rememberedSemantics = new SemanticsLambda(26);
                    composer.updateRememberedValue(rememberedSemantics);
                }
                Function1 semantics = (Function1) rememberedSemantics;
                composer.endReplaceGroup();
                // Only the first button gets the semantics modifier; the second button is given no
                // modifier.
                IconButtonKt.IconButton(onClick, SemanticsModifierKt.semantics(modifier, false, semantics), false, null, null, (Function2) ComposeLambdas.cachedLambdaUpperE, composer, 196608, 28);
            }
            Object rememberedDismiss = StringFormatter.switchGroupRemembered(composer, false, -903997391);
            MutableState state = this.state;
            if (rememberedDismiss == empty) {
                // Created only when the slot is empty and reused after that.
                rememberedDismiss = new FlagCallback(state, 2);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composer.endReplaceGroup();
            IconButtonKt.IconButton(onDismiss, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1952700765, true, new BackupDialogContent3(state, 17), composer, 0), composer, 196614, 30);
            // Closes the row node opened by startReusableNode; both buttons are its children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
