/*
 * Supplies nine composable bodies behind one Function3 and picks one per call by the int fixed at
 * construction, with a single captured object feeding that body. Six of the bodies take a button's
 * RowScope and draw one Text. Its string comes from a string resource, a captured String or a
 * field of a captured model. Case 4 lays out a scrolling column inside the given padding and runs
 * captured content in it. Case 5 hands a dialog to DriveUtils, and case 7 draws a dimmed full-size
 * box that can be clicked. The skip rules read the third argument as the composer's changed flags,
 * and each case that completes returns Unit.INSTANCE.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import app.util.Hashes;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.backup2.BackupJob2;
import app.midefen.otgmaster.MainActivity;
import app.drive.DriveUtils;

import java.util.List;

// Composable content lambdas; caseIndex selects which body runs.
public final class ButtonLambdas implements Function3 {
    /**
     * captured must match caseIndex. It is a TextStyle for 0, a BackupJob2 for 1, a MenuItem for 2
     * and a String for 3. It is an Function2 for 4, a DriveOperation for 5, a BackupFormState for 6, an
     * Function0 for 7, and a MainActivity for anything else. A mismatch throws ClassCastException.
     */
    public final int caseIndex;
    /**
     * Cast again on every invoke, so values read through it, such as a job's schedule, the
     * selected volumes or the activity's page state, are those current at each composition rather
     * than at construction.
     */
    public final Object captured;

    /**
     * Stores the pair as given; the pairing is only checked by the casts inside invoke.
     */
    public ButtonLambdas(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared slot for the label string used by cases 0 to 3.
        String strA;
        switch (this.caseIndex) {
            case 0: {
                RowScope TextButton = (RowScope) p1;
                Composer composer = (Composer) p2;
                // Mask 17 keeps bits 0 and 4. Flags 16 give 16, so the body is skipped while the
                // composer is skipping. Flags 17 or 0 give 17 or 0, so the body runs.
                int iIntValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Bits 17 masking to 16 with composer.getSkipping() true skips the body. The same test
                // guards every text case below.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is a fixed string resource. The captured TextStyle is the only
                    // styling value this case supplies.
                    strA = StringResources_androidKt.stringResource(2131689600, composer, 0);
                    // The last mask has bit 16 cleared here (65534 instead of 131070), matching
                    // the style argument being supplied rather than left defaulted.
                    Mangled.call(TextKt.class, "Text--4IGK_g", strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (TextStyle) this.captured, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope TextButton2 = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int iIntValue2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label switches on the captured job's schedule.isManual(), read on each
                    // run.
                    strA = StringResources_androidKt.stringResource(((BackupJob2) this.captured).schedule.isManual() ? 2131689586 : 2131689529, composer2, 0);
                    Mangled.call(TextKt.class, "Text--4IGK_g", strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope Button = (RowScope) p1;
                Composer composer3 = (Composer) p2;
                int iIntValue3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ((iIntValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The menu item's title is used directly, with no resource lookup.
                    strA = ((MenuItem) this.captured).title;
                    // Unlike the other text cases, this call passes false and 1 in place of the
                    // default 0 in two positions, and its two trailing mask values change to
                    // match.
                    Mangled.call(TextKt.class, "Text--4IGK_g", strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 0, 3456, 118782);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope Button2 = (RowScope) p1;
                Composer composer4 = (Composer) p2;
                int iIntValue4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(Button2, "$this$Button");
                if ((iIntValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The captured String is shown as it is; a non-String captured value fails the
                    // cast here.
                    strA = (String) this.captured;
                    Mangled.call(TextKt.class, "Text--4IGK_g", strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PaddingValues inner = (PaddingValues) p1;
                Composer composer5 = (Composer) p2;
                int iIntValue5 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // Before the skip test the flags are widened. If bits 1 and 2 are both clear,
                // changed(inner) adds 4 when the padding changed and 2 when it did not. With flags
                // 16 and unchanged padding this gives 18, and 18 & 19 = 18, so the body is skipped
                // while skipping. Flags 0 give 2, so it runs.
                if ((((iIntValue5 & 6) == 0 ? iIntValue5 | (composer5.changed(inner) ? 4 : 2) : iIntValue5) & 19) != 18 || !composer5.getSkipping()) {
                    Modifier companion = Modifier.Companion;
                    // Modifier order matters: full size, then the given padding, then IME padding,
                    // then vertical scroll. The trailing 16 padding comes after the scroll, so it
                    // applies to the scrolled content.
                    Modifier modifier = (Modifier) Mangled.call(PaddingKt.class, "padding-3ABfNKs", ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), inner)), ScrollKt.rememberScrollState(0, composer5, 0, 1), true, null, false), 16f);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    // Children are spaced 12 apart and aligned to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy((Arrangement.HorizontalOrVertical) Mangled.callOn(Arrangement.class, Arrangement.INSTANCE, "spacedBy-0680j_4", 12f), Alignment.Companion.getStart(), composer5, 6);
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is opened, then written into it below.
                    int keyHash = composer5.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer5, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // The node is built only when composer.getApplier() is a Applier. Otherwise ComposablesKt.invalidApplier() is
                    // called and null is thrown.
                    if (!(composer5.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer5.startReusableNode();
                    // The constructor is passed only while composer.getInserting() is true. Otherwise useNode is
                    // called instead.
                    if (composer5.getInserting()) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    // Measure policy and resolved locals are pushed into the node first; the
                    // modifier follows after the key hash step.
                    Mangled.call(Updater.class, "set-impl", composer5, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer5, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while getInserting() is true or when the stored value
                    // differs from getCompoundKeyHash().
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), keyHash)) {
                        Hashes.startAndApply(keyHash, composer5, keyHash, setKeyHash);
                    }
                    Mangled.call(Updater.class, "set-impl", composer5, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    Integer num = 0;
                    ((Function2) this.captured).invoke(composer5, num);
                    // Bottom room comes from two spacers: one as tall as the navigation-bar inset,
                    // then a fixed 72.
                    WindowInsetsHolder insets = WindowInsetsHolder.Companion.current(composer5, 0);
                    SpacerKt.Spacer(WindowInsetsSizeKt.windowInsetsBottomHeight(Modifier.Companion, insets.getNavigationBars()), composer5, 0);
                    SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", companion, 72f), composer5, 0);
                    // endNode() closes the node group opened by startReusableNode().
                    composer5.endNode();
                } else {
                    // Reached only when the widened flags mask to 18 and the composer is skipping.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 onClose = (Function0) p1;
                Composer composer6 = (Composer) p2;
                int iIntValue6 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(onClose, "onClose");
                // Bits 1 and 2 are filled from changedInstance(onClose) only when the caller left
                // them both clear.
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= composer6.changedInstance(onClose) ? 4 : 2;
                }
                // For example, flags 0 with the same onClose become 2, and 2 & 19 = 2 is not 18,
                // so the dialog is composed.
                if ((iIntValue6 & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Shifting left by 3 and masking with 112 moves onClose's bits from positions
                    // 1 to 3 up to positions 4 to 6, where the second parameter's flags sit. For
                    // example, 4 becomes 32.
                    DriveUtils.closeableDialog((DriveOperation) this.captured, onClose, composer6, (iIntValue6 << 3) & 112);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope Button3 = (RowScope) p1;
                Composer composer7 = (Composer) p2;
                int iIntValue7 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(Button3, "$this$Button");
                if ((iIntValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The count passed to the format string is the size of the selected volumes at this
                    // moment.
                    String label = StringResources_androidKt.stringResource(2131690024, new Object[]{((List) ((BackupFormState) this.captured).volumes.getValue()).size()}, composer7, 0);
                    Mangled.call(TextKt.class, "Text--4IGK_g", label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) p1;
                Composer composer8 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                // A full-size black backdrop at 0.32 alpha, drawn with a rectangle shape.
                Modifier modifierM4 = (Modifier) Mangled.call(BackgroundKt.class, "background-bw27NRU", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Mangled.call(Color.class, "copy-wmQWz5c$default", (Long) Mangled.callOn(Color.Companion.class, Color.Companion, "getBlack-0d7_KjU"), 0.32F, 0.0F, 0.0F, 0.0F, 14, null), RectangleShapeKt.getRectangleShape());
                // The interaction source lives in its own replace group. It is created only while
                // the slot still holds Composer.Companion.getEmpty(), so later compositions reuse
                // the same instance.
                composer8.startReplaceGroup(-917702013);
                Object objRememberedValue = composer8.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer8.updateRememberedValue(objRememberedValue);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) objRememberedValue;
                composer8.endReplaceGroup();
                // A click anywhere on the backdrop calls the captured Function0.
                BoxKt.Box((Modifier) Mangled.call(ClickableKt.class, "clickable-O2vRcR0$default", modifierM4, interactionSource, null, false, null, null, (Function0) this.captured, 28, null), composer8, 0);
                return Unit.INSTANCE;
            }
            default: {
                RowScope TextButton3 = (RowScope) p1;
                Composer composer9 = (Composer) p2;
                int iIntValue8 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(TextButton3, "$this$TextButton");
                if ((iIntValue8 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Reading backupPageActiveState during composition picks one of two resources.
                    // A change to that state gives the other label on the next composition.
                    int iIntValue9 = ((Boolean) ((MainActivity) this.captured).backupPageActiveState.getValue()).booleanValue() ? 2131689970 : 2131689968;
                    Mangled.call(TextKt.class, "Text--4IGK_g", StringResources_androidKt.stringResource(iIntValue9, composer9, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
