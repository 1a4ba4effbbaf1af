/*
 * Supplies two composable bodies, chosen by variant. Any variant other than 0 lays out a
 * full-width FlowRow inside an AnimatedVisibility. The content of that row is a second
 * BackupOptionsContent with variant 0 and the same context and state. Variant 0 fills the row with
 * one outlined button per backup screen entry, then the chip from BackupScreensKt.OpenBackupChip,
 * then an action button. The context reaches each button's click action. The state reaches only
 * the StateUpdater behind the action button, so both variants must share the instances owned by
 * the screen.
 */
package app.mount;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.FlowRowScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import android.content.Context;

import app.text.StringFormatter;
import app.backup.BackupScreensKt;
import app.backup.BackupSemanticsLambda;
import app.backup.DriveActionContent;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.volume.VolumeHelpers;
import app.interop.Mangled;

import java.util.Iterator;

/**
 * Compose passes scope, Composer and change bits as the three invoke arguments. invoke casts the
 * scope by variant, so a caller must pair variant 0 with a FlowRowScope and any other variant with
 * an AnimatedVisibilityScope, or the cast throws.
 */
public final class BackupOptionsContent implements Function3 {
    /**
     * 0 selects the FlowRow body, and every other value selects the AnimatedVisibility wrapper
     * that builds that body.
     */
    public final int variant;
    public final Context context;
    /**
     * Passed unchanged to the variant 0 instance, and from there to StateUpdater with tag 1.
     */
    public final MutableState stateHolder;

    public BackupOptionsContent(Context context, MutableState stateHolder, int variant) {
        this.variant = variant;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.stateHolder;
        Context context = this.context;
        Modifier companion = Modifier.Companion;
        switch (this.variant) {
            case 0: {
                FlowRowScope flowRowScope = (FlowRowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // The chips are emitted unless the masked change bits equal 16 and composer.getSkipping() is
                // true; in that case composer.skipToGroupEnd() runs instead. For example, changed = 16 or 48
                // can take the else branch, while changed = 17 always emits.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Opens an outer replaceable group, with each chip's remember groups nested
                    // inside it. Starts and ends must stay balanced on every path through the
                    // loop, or the composer's slot table is misread on the next composition.
                    composer.startReplaceGroup(914363136);
                    // One chip per backup screen: index, label resource and semantics tag.
                    Iterator it = CollectionsKt.listOf(new Triple[]{new Triple(0, Integer.valueOf(app.midefen.otgmaster.R.string.backups_open_schedules), "backups_open_schedules"), new Triple(1, Integer.valueOf((int) app.midefen.otgmaster.R.string.backups_open_history), "backups_open_history")}).iterator();
                    Object empty;
                    while (true) {
                        // The empty sentinel is read before the hasNext check, so it is already
                        // set when the loop exits and can be reused for the dismiss callback
                        // below.
                        empty = Composer.Companion.getEmpty();
                        if (!it.hasNext())
                            break;
                        Triple entry = (Triple) it.next();
                        int index = ((Number) entry.getFirst()).intValue();
                        int labelRes = ((Number) entry.getSecond()).intValue();
                        String tag = (String) entry.getThird();
                        composer.startReplaceGroup(-1697369026);
                        // The semantics lambda is rebuilt only when the tag differs from the
                        // previous composition or the slot still holds the sentinel. Otherwise the
                        // remembered instance is reused, so the modifier built from it stays equal
                        // across recompositions.
                        boolean tagChanged = composer.changed(tag);
                        Object semantics = composer.rememberedValue();
                        if (tagChanged || semantics == empty) {
                            semantics = new BackupSemanticsLambda(tag, 15);
                            composer.updateRememberedValue(semantics);
                        }
                        composer.endReplaceGroup();
                        Modifier chipModifier = SemanticsModifierKt.semantics(companion, false, (Function1) semantics);
                        composer.startReplaceGroup(-1697383238);
                        // The non-short-circuit | makes both changed calls run every time, which
                        // keeps the composer's recorded comparisons in a fixed order. The click
                        // action is recreated when either the context instance or the index
                        // changes. With two entries, chip 0 and chip 1 each keep their own
                        // remembered action.
                        boolean clickChanged = composer.changedInstance(context) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new OpenBackupsAction(context, index);
                            composer.updateRememberedValue(onClick);
                        }
                        composer.endReplaceGroup();
                        // Each chip uses the remembered click action and semantics modifier. Its
                        // label is a remembered composable lambda built from labelRes, so
                        // recomposition reuses it for that chip.
                        ButtonKt.OutlinedButton((Function0) onClick, chipModifier, false, null, null, null, null, (PaddingValues) Mangled.call(PaddingKt.class, "PaddingValues-a9UjIt4", (float) 10, (float) 8, (float) 10, (float) 8), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1604890417, true, new DriveActionContent(labelRes, 5), composer, 0), composer, 817889280, 380);
                    }
                    // The chip that opens a backup folder picked with the system folder picker.
                    BackupScreensKt.OpenBackupChip(composer, 0);
                    // Remembered with no change key, so the same StateUpdater instance survives
                    // every recomposition. A new one is created only when the cached slot returns
                    // the empty sentinel, which happens on first composition.
                    Object onDismiss = StringFormatter.rememberCached(composer, false, 914388474);
                    if (onDismiss == empty) {
                        onDismiss = new StateUpdater(state, 1);
                        composer.updateRememberedValue(onDismiss);
                    }
                    composer.endReplaceGroup();
                    // The remembered callback is handed to the action button, so pressing it
                    // writes through the shared state holder.
                    VolumeHelpers.ActionButton(6, composer, null, (Function1) onDismiss);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                // The row takes the full width. The value 8 is used both as one padding argument
                // and as the horizontal spacing between chips.
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                float spacing = (float) 8;
                Modifier padded = (Modifier) Mangled.call(PaddingKt.class, "padding-qDBjuR0$default", fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13, null);
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                // The row content is a new variant 0 instance built from the same context and
                // state, so both variants act on the same fields.
                FlowLayoutKt.FlowRow(padded, (Arrangement.Horizontal) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", spacing), null, null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-2117886970, true, new BackupOptionsContent(context, state, 0), composer, 0), composer, 1572918, 60);
                return unit;
            }
        }
    }
}
