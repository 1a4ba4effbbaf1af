/*
 * Builds the Compose body of a backup dialog as a Function2 that the runtime calls with a Composer
 * and an int of change flags. The constructor used fixes the mode. Mode 0 lays out a spaced column
 * with one title line per due job and an optional error-coloured note per job. It then shows
 * either a FlowRow of entries drawn by FileListContent or a single fallback text, chosen by the
 * Boolean in passwordState. Mode 1 lays out a column with the display path of the source Uri, a
 * password field whose edits go through a remembered BackupFieldUpdater, a progress bar while the
 * showState Boolean is true, and an error text while the itemsState Boolean is true. Both modes
 * emit one layout node and pair every startReplaceGroup with an endReplaceGroup, so the composer's
 * groups stay aligned across recompositions.
 */
package app.backup;

import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import hashing.KeyHashes;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import androidx.compose.runtime.Updater;

import android.content.Context;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.BackupScheduler2;
import app.backup2.VolumeInfo;
import app.drive.DriveUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Renders one of two dialog bodies, chosen by mode, which is set by the constructor used. The
 * fields are typed Object because each mode stores different types in them, and invoke() casts them
 * back according to mode.
 */
public final class BackupDialogContent implements Function2 {
    // 0: volume list content, 1: backup browse password content
    public final int mode;
    /**
     * In mode 0 this is the ArrayList of BackupJob2 entries iterated in invoke(). In mode 1 it is
     * the Uri whose display path is formatted into the first line.
     */
    public final Object source;
    /**
     * In mode 0 this is a Set of job ids, or null. In mode 1 it is a MutableState holding the
     * Boolean that shows the progress indicator, so its cast in invoke() depends on mode.
     */
    public final Object showState;
    /**
     * Passed to BackupScheduler2.describeDisconnected and FileListContent in mode 0, and to
     * VolumeInfo.getDisplayPath in mode 1.
     */
    public final Context context;
    /**
     * In mode 0 this holds a Boolean that chooses between the item list and the fallback text. In
     * mode 1 it holds the String shown in the password field, and the state object itself is the
     * key that decides when the field's updater is rebuilt.
     */
    public final MutableState passwordState;
    /**
     * In mode 0 this is an ArrayList handed to FileListContent. In mode 1 it is a MutableState
     * whose Boolean shows the error text; the same object is also given to BackupFieldUpdater.
     */
    public final Object itemsState;

    /**
     * Mode 0. source is the list of due jobs to show, and showState is the set of job ids
     * that get no note; a null set shows no notes at all. passwordState holds a Boolean, and
     * itemsState holds the entries listed when that Boolean is true.
     */
    public BackupDialogContent(ArrayList source, Set showState, Context context, MutableState passwordState, ArrayList itemsState) {
        this.mode = 0;
        this.source = source;
        this.showState = showState;
        this.context = context;
        this.passwordState = passwordState;
        this.itemsState = itemsState;
    }

    /**
     * Mode 1. The parameter order differs from the mode 0 constructor: context comes first and
     * showState last, and all three states are MutableState instances.
     */
    public BackupDialogContent(Context context, Uri source, MutableState passwordState, MutableState itemsState, MutableState showState) {
        this.mode = 1;
        this.context = context;
        this.source = source;
        this.passwordState = passwordState;
        this.itemsState = itemsState;
        this.showState = showState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The fields are copied into locals once, before the switch, so both branches work from
        // the same references.
        Unit unit = Unit.INSTANCE;
        Object showState = this.showState;
        Object itemsState = this.itemsState;
        // This is the sentinel that rememberedValue() returns for an empty slot. The caches below
        // compare against it by identity to detect their first pass.
        Object empty = Composer.Companion.getEmpty();
        MutableState passwordState = this.passwordState;
        Object source = this.source;
        Context context = this.context;
        Modifier baseModifier = Modifier.Companion;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    // Only the low two bits of arg2 are tested. For example, 6 & 3 is 2, so if getSkipping()
                    // is true the body is replaced by skipToGroupEnd(). But 7 & 3 is 3, so the body always
                    // runs.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                        float spacing = 8;
                        // Builds a column measure policy with 8 dp spacing between children and
                        // start alignment. It is built before the node exists so that it can be
                        // written into the node by the Updater calls further down.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", (float) spacing), Alignment.Companion.getStart(), composer, 6);
                        // The key hash, the composition locals and the materialized modifier are
                        // captured here and written into the node after it is created or reused.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // If ComposablesKt.invalidApplier() returns, throw null raises a NullPointerException, so the
                        // node setup below never runs with any other applier type.
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On the first composition a new node is built from the ComposeUiNode
                        // constructor. On later passes the existing node is reused and only its
                        // properties are written again.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Each Updater set-impl call writes one property of the node, in this
                        // order: measure policy, composition locals, key hash (conditionally), and
                        // modifier.
                        Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written while inserting or when the stored value differs
                        // from the compound key hash. It is left alone when the two match.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        // A single replace group wraps the whole job loop and is closed after it,
                        // so the number of job rows can change between passes inside one group.
                        composer.startReplaceGroup(53283897);
                        // The list is cast without a check. Each element must be a BackupJob2, or
                        // the loop throws ClassCastException.
                        for (BackupJob2 volume : (List<BackupJob2>) source) {
                            String label = volume.name;
                            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                            // Draws the job's name as a title line in the titleSmall style of the
                            // current Typography. The typography local is also reused for the note
                            // below.
                            Mangled.call(TextKt.class, "Text--4IGK_g", label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getTitleSmall(), composer, 0, 0, 65534);
                            // This startReplaceGroup(...) is closed by the endReplaceGroup() after the if on both paths, so
                            // the group stays balanced whether or not the note is drawn.
                            composer.startReplaceGroup(53287506);
                            Set set = (Set) showState;
                            // jobs missing from the set get a "disconnected" note
                            if (set != null && !set.contains(volume.jobId)) {
                                ConcurrentHashMap.KeySetView jobKeys = BackupScheduler2.attachJobIds;
                                // The note text is a formatted string resource. Its single
                                // argument is the description
                                // BackupScheduler2.describeDisconnected returns for this job.
                                String text = StringResources_androidKt.stringResource(2131689536, new Object[]{BackupScheduler2.describeDisconnected(context, volume)}, composer, 0);
                                TextStyle style = ((Typography) composer.consume(typography)).getBodySmall();
                                // The note uses the error colour of the current ColorScheme and
                                // the bodySmall text style.
                                long color = (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU");
                                composer.startReplaceGroup(537875076);
                                boolean changed = composer.changedInstance(volume);
                                Object cached = composer.rememberedValue();
                                // The lambda is rebuilt only when i(volume) reports a different
                                // volume, or when nothing is stored yet and rememberedValue() returns the Composer.Companion.getEmpty()
                                // sentinel. Otherwise the stored instance is reused.
                                if (changed || cached == empty) {
                                    cached = new SemanticsLabelSetter(volume, 4);
                                    composer.updateRememberedValue(cached);
                                }
                                Function1 semantics = (Function1) cached;
                                composer.endReplaceGroup();
                                // Attaches the remembered SemanticsLabelSetter for this job to the
                                // note text through a semantics modifier that does not merge
                                // descendants.
                                Mangled.call(TextKt.class, "Text--4IGK_g", text, SemanticsModifierKt.semantics(baseModifier, false, semantics), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
                            }
                            composer.endReplaceGroup();
                        }
                        // Closes the group opened just before the job loop.
                        composer.endReplaceGroup();
                        // Unboxing throws if the state holds null. When the value is true,
                        // itemsState is listed through FileListContent; when it is false, a single
                        // text is shown instead.
                        if ((Boolean) passwordState.getValue()) {
                            composer.startReplaceGroup(1652363304);
                            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689556, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            Arrangement.Horizontal listArrangement = Arrangement.INSTANCE.getStart();
                            // Lays the entries out in a FlowRow with the same 8 dp spacing. Its
                            // content lambda is remembered under a fixed key and wraps a
                            // FileListContent built from itemsState and context.
                            FlowLayoutKt.FlowRow(null, (Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", (float) spacing), null, null, 0, 0,
                                    (Function3) ComposableLambdaKt.rememberComposableLambda(-547354486, true, new FileListContent((ArrayList) itemsState, 0, context), composer, 0),
                                    composer, 1572912, 61);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(53324542);
                            // This fallback text uses no style and no modifier, so it takes the
                            // defaults of Text.
                            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689538, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        }
                        // endNode() closes the group opened by startReusableNode() before the node setup. The
                        // endReplaceGroup() calls close only the startReplaceGroup(...) groups.
                        composer.endNode();
                    }
                    // Both the skip path and the full path return Unit, because Function2 must
                    // return a value.
                    return unit;
                }
            // Any mode other than 0 comes here. Only the second constructor reaches this branch,
            // and it sets mode to 1.
            default:
                {
                    Composer composer = (Composer) arg1;
                    // Uses the same skip test on the low two bits as mode 0.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                        // Builds the same column layout and node setup as mode 0, with the 8.0F
                        // spacing written directly.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 8.0F), Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
                        }
                        Mangled.call(Updater.class, "set-impl", composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        String[] names = VolumeInfo.PROJECTION;
                        // The first line is a formatted string whose argument is the display path
                        // of the source Uri, drawn in bodySmall.
                        Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689621, new Object[]{VolumeInfo.getDisplayPath(context, (Uri) source)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65534);
                        // In this mode passwordState must hold a String, which the field displays
                        // as its current value.
                        String password = (String) passwordState.getValue();
                        String label = StringResources_androidKt.stringResource(2131689570, composer, 0);
                        composer.startReplaceGroup(1772112646);
                        // The key is the state object itself, not its text. The updater is
                        // therefore rebuilt only when a different passwordState instance is passed
                        // in, not on every edit.
                        boolean changed = composer.changed(passwordState);
                        Object cached = composer.rememberedValue();
                        // itemsState is read as a MutableState here, as the mode 1 constructor
                        // supplies. The same object is read again below as the Boolean error flag.
                        MutableState errorState = (MutableState) itemsState;
                        if (changed || cached == empty) {
                            // The updater receives both the password state and the error state.
                            cached = new BackupFieldUpdater(passwordState, errorState, 3);
                            composer.updateRememberedValue(cached);
                        }
                        Function1 onValueChange = (Function1) cached;
                        composer.endReplaceGroup();
                        // The field shows the current password with the resolved label, and sends
                        // each edit to the remembered updater.
                        DriveUtils.passwordField(password, label, "backups_browse_password", false, null, false,
                                onValueChange, composer, 3456, 48);
                        // This replace group wraps the optional progress indicator, so adding or
                        // removing it changes only this group.
                        composer.startReplaceGroup(1772114680);
                        // Unboxing throws if the showState value is null. The indicator is drawn
                        // only while the value is true.
                        if ((Boolean) ((MutableState) showState).getValue()) {
                            Modifier fullWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                            composer.startReplaceGroup(1772116911);
                            Object cachedSemantics = composer.rememberedValue();
                            // No key is compared, so the SemanticsDispatcher is created on the
                            // first pass and reused on every later pass.
                            if (cachedSemantics == empty) {
                                cachedSemantics = new SemanticsDispatcher(4);
                                composer.updateRememberedValue(cachedSemantics);
                            }
                            Function1 semantics = (Function1) cachedSemantics;
                            composer.endReplaceGroup();
                            // Draws a LinearProgressIndicator across the full width, carrying the
                            // remembered semantics.
                            Mangled.call(ProgressIndicatorKt.class, "LinearProgressIndicator-rIrjwxo", SemanticsModifierKt.semantics(fullWidth, false, semantics), 0L, 0L, 0, 0.0F, composer, 0, 30);
                        }
                        composer.endReplaceGroup();
                        // The error text gets its own group with a different key from the
                        // indicator group, so each can appear or vanish independently.
                        composer.startReplaceGroup(1772119245);
                        // Shows the error string in the error colour whenever errorState holds
                        // true. Like the other flags, the unboxing throws on null.
                        if ((Boolean) errorState.getValue()) {
                            Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(2131689622, composer, 0), null, (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), "getError-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        }
                        composer.endReplaceGroup();
                        // At this point the column holds, in order, the path text, the password
                        // field, and then the optional indicator and error text.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
