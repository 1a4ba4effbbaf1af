/*
 * Supplies two composable bodies, chosen by kind, that cast the four Object fields differently.
 * Kind 0 is the item list of an exposed dropdown menu: items is the option list, content maps an
 * option to its label, report is the selection callback, uiState optionally maps an option to a
 * test tag, and state is the menu's expanded state. Every other kind lays out the feedback form
 * inside the PaddingValues it receives: items is the FeedbackActivity, report the
 * FeedbackContents, uiState a UriHandler, content a String, and state a MutableState of
 * LogSelection that the option rows read and write.
 */
package app.backup;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.DividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.interop.Mangled;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.util.Hashes;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import app.drive.DriveUtils;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.feedback.ui.FeedbackContents;
import app.feedback.ui.LogSelection;
import app.mount.StateSetter;

import java.util.List;

public final class FeedbackFormLambda implements Function3 {
    /**
     * 0 selects the dropdown item list; any other value selects the feedback form.
     */
    public final int kind;
    /**
     * A List of options in kind 0; the FeedbackActivity that supplies strings and rows otherwise.
     */
    public final Object items;
    /**
     * The selection callback in kind 0; the FeedbackContents, whose log lines are counted and
     * previewed, otherwise.
     */
    public final Object report;
    /**
     * An option-to-tag function or null in kind 0; a UriHandler given to the send action
     * otherwise.
     */
    public final Object uiState;
    /**
     * The option-to-label function in kind 0; a String given to the send action otherwise.
     */
    public final Object content;
    /**
     * The expanded state in kind 0, handed to each DismissAction; the LogSelection state in the
     * form.
     */
    public final MutableState state;

    /**
     * The arguments arrive in field order, with kind last.
     */
    public FeedbackFormLambda(Object items, Object report, Object uiState, Object content, MutableState state, int kind) {
        this.kind = kind;

        this.items = items;
        this.report = report;
        this.uiState = uiState;
        this.content = content;
        this.state = state;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object obj4 = content;
        Object obj5 = uiState;
        Object obj6 = report;
        Object empty = Composer.Companion.getEmpty();
        Object obj7 = items;
        switch (this.kind) {
            case 0: {
                ColumnScope menuScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(menuScope, "$this$ExposedDropdownMenu");
                // When bit 4 is set, bit 0 is clear and composer.getSkipping() holds, only composer.skipToGroupEnd() runs
                // and no options are emitted.
                if (((intValue2 & 17) == 16) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // An empty list emits no items; otherwise each option gets its own text
                    // lambda, click action and tag, in list order.
                    for (Object option : (List) obj7) {
                        // TitledContent receives the option and the label function, so each item's
                        // text comes from content applied to that option.
                        ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(1515560983, true, new TitledContent(0, option, (Function1) obj4), composer, 0);
                        // The same group key opens once per option, so remembered click actions
                        // are matched by their position in the list.
                        composer.startReplaceGroup(-1443915086);
                        Function1 onSelect = (Function1) obj6;
                        // Both checks are joined with | rather than ||, so composer.changed and
                        // composer.changedInstance both run on every pass.
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(option);
                        Object M = composer.rememberedValue();
                        // The DismissAction is rebuilt only when onSelect or the option changed or
                        // nothing is stored yet. Otherwise the object from composer.rememberedValue() is reused.
                        if (changed || M == empty) {
                            // The action receives the selection callback, the option and state;
                            // DropdownMenuBoxLambda passes its expanded state here.
                            M = new DismissAction(onSelect, option, state, 0);
                            composer.updateRememberedValue(M);
                        }
                        Function0 onClick = (Function0) M;
                        composer.endReplaceGroup();
                        Function1 tagOf = (Function1) obj5;
                        // With a null uiState, DriveUtils.optionalTestTag is given null instead of
                        // a tag string.
                        Modifier itemModifier = DriveUtils.optionalTestTag(tagOf != null ? (String) tagOf.invoke(option) : null);
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) itemText, onClick, itemModifier, null, null, false, null, null, null, composer, 6, 504);
                    }
                }
                return unit;
            }
            default: {
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "inner");
                // When bits 1 and 2 are clear, value 4 or 2 is added from
                // composer3.changed(innerPadding). The result then faces the same kind of test as kind
                // 0, with mask 19 against 18.
                if ((((intValue & 6) == 0 ? intValue | (composer3.changed(innerPadding) ? 4 : 2) : intValue) & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier modifier = Modifier.Companion;
                    // Fills the available space first, then applies innerPadding, before that same
                    // padding is marked as consumed window insets.
                    Modifier padded = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), innerPadding);
                    ProvidableModifierLocal alignmentLine = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
                    // Consuming innerPadding before imePadding keeps the keyboard inset from being
                    // added again where innerPadding already covers it; the result then gets 16 in
                    // padding's first argument and scrolls vertically from a remembered scroll
                    // state starting at 0.
                    Modifier scrolled = ScrollKt.verticalScroll((Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", WindowInsetsPadding_androidKt.imePadding(WindowInsetsPaddingKt.consumeWindowInsets(padded, innerPadding)), 16f, 0.0f, 2, null), ScrollKt.rememberScrollState(0, composer3, 0, 1), true, null, false);
                    // Children stack from the top and align to the start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node opens, because they are written to it right after.
                    int keyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, scrolled);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Any other applier type ends in ComposablesKt.invalidApplier() and the throw, so nothing below
                    // runs with it.
                    if (!(composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opens the node that composer3.endNode() closes at the end of this branch;
                    // everything emitted in between becomes a child of this column.
                    composer3.startReusableNode();
                    // A new node comes from nodeFactory only while composer3.getInserting() holds; otherwise
                    // composer3.useNode() runs.
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written to the node on
                    // every pass, after it is created or reused.
                    Mangled.call(Updater.class, "set-impl", composer3, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Mangled.call(Updater.class, "set-impl", composer3, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // keyHash is written only when composer3.getInserting() holds or the stored value differs.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        Hashes.startAndApply(keyHash, composer3, keyHash, setKeyHash);
                    }
                    Mangled.call(Updater.class, "set-impl", composer3, materialized, ComposeUiNode.Companion.getSetModifier());
                    Object[] objArr = new Object[0];
                    int stateIndex = 0;
                    // items is cast to the activity here; its stringResource and FeedbackContent
                    // build all of the form's text and rows.
                    FeedbackActivity feedbackActivity = (FeedbackActivity) obj7;
                    // Each label comes from a resource through FeedbackActivity.stringResource;
                    // only the logs label passes a format argument.
                    String title = FeedbackActivity.stringResource(2131689753, objArr, composer3, 0);
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer3, 0).getBodyMedium();
                    long titleColor = (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer3, 0), "getOnSurfaceVariant-0d7_KjU");
                    // f12 serves both as the title's vertical padding and as the spacer after the
                    // last option row.
                    float f12 = 12;
                    Mangled.call(TextKt.class, "Text--4IGK_g", title, (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", modifier, 0.0f, (float) f12, 1, null), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 48, 0, 65528);
                    Mangled.call(TextKt.class, "Text--4IGK_g", FeedbackActivity.stringResource(2131689745, new Object[0], composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer3, 0).getTitleSmall(), composer3, 0, 0, 65534);
                    // f4 spaces each heading from the content below it, and f8 pads the divider
                    // and the hint text.
                    float f4 = 4;
                    SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, (float) f4), composer3, 0);
                    String deviceLabel = FeedbackActivity.stringResource(2131689747, new Object[0], composer3, 0);
                    // Every row reads its flag from this state during composition, so a write
                    // through any row's callback updates the rows that read it.
                    MutableState selectionState = this.state;
                    boolean z2 = ((LogSelection) selectionState.getValue()).device;
                    // Each row's callback is a StateSetter on selectionState with its own kind, 3
                    // to 8, remembered once with no key, so a callback is never rebuilt after the
                    // first pass.
                    composer3.startReplaceGroup(-1747099988);
                    Object M2 = composer3.rememberedValue();
                    if (M2 == empty) {
                        M2 = new StateSetter(selectionState, 3);
                        composer3.updateRememberedValue(M2);
                    }
                    Function1 onDeviceChange = (Function1) M2;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(deviceLabel, z2, onDeviceChange, composer3, 384);
                    String versionLabel = FeedbackActivity.stringResource(2131689752, new Object[0], composer3, 0);
                    boolean z3 = ((LogSelection) selectionState.getValue()).appVersion;
                    composer3.startReplaceGroup(-1747094800);
                    Object M3 = composer3.rememberedValue();
                    if (M3 == empty) {
                        M3 = new StateSetter(selectionState, 4);
                        composer3.updateRememberedValue(M3);
                    }
                    Function1 onVersionChange = (Function1) M3;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(versionLabel, z3, onVersionChange, composer3, 384);
                    String usbLabel = FeedbackActivity.stringResource(2131689751, new Object[0], composer3, 0);
                    boolean z4 = ((LogSelection) selectionState.getValue()).usb;
                    composer3.startReplaceGroup(-1747089847);
                    Object M4 = composer3.rememberedValue();
                    if (M4 == empty) {
                        M4 = new StateSetter(selectionState, 5);
                        composer3.updateRememberedValue(M4);
                    }
                    Function1 onUsbChange = (Function1) M4;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(usbLabel, z4, onUsbChange, composer3, 384);
                    String partitionsLabel = FeedbackActivity.stringResource(2131689750, new Object[0], composer3, 0);
                    boolean z5 = ((LogSelection) selectionState.getValue()).partitions;
                    composer3.startReplaceGroup(-1747084656);
                    Object M5 = composer3.rememberedValue();
                    if (M5 == empty) {
                        M5 = new StateSetter(selectionState, 6);
                        composer3.updateRememberedValue(M5);
                    }
                    Function1 onPartitionsChange = (Function1) M5;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(partitionsLabel, z5, onPartitionsChange, composer3, 384);
                    FeedbackContents feedbackContents = (FeedbackContents) obj6;
                    // The logs label gets the size of logLines as its one format argument; with
                    // 120 log lines, the string receives 120.
                    String logsLabel = FeedbackActivity.stringResource(2131689748, new Object[]{Integer.valueOf(feedbackContents.logLines.size())}, composer3, 0);
                    boolean z6 = ((LogSelection) selectionState.getValue()).logs;
                    composer3.startReplaceGroup(-1747077050);
                    Object M6 = composer3.rememberedValue();
                    if (M6 == empty) {
                        M6 = new StateSetter(selectionState, 7);
                        composer3.updateRememberedValue(M6);
                    }
                    Function1 onLogsChange = (Function1) M6;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(logsLabel, z6, onLogsChange, composer3, 384);
                    float f8 = 8;
                    Mangled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", modifier, 0.0f, (float) f8, 1, null), 0.0f, 0L, composer3, 6, 6);
                    String nothingLabel = FeedbackActivity.stringResource(2131689749, new Object[0], composer3, 0);
                    // This last row is checked when LogSelection.isEmpty() returns true, so its
                    // state comes from the other flags rather than from a stored field.
                    boolean z7 = ((LogSelection) selectionState.getValue()).isEmpty();
                    composer3.startReplaceGroup(-1747060506);
                    Object M7 = composer3.rememberedValue();
                    if (M7 == empty) {
                        M7 = new StateSetter(selectionState, 8);
                        composer3.updateRememberedValue(M7);
                    }
                    Function1 onNothingChange = (Function1) M7;
                    composer3.endReplaceGroup();
                    feedbackActivity.FeedbackContent(nothingLabel, z7, onNothingChange, composer3, 384);
                    SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, (float) f12), composer3, 0);
                    Mangled.call(TextKt.class, "Text--4IGK_g", FeedbackActivity.stringResource(2131689758, new Object[0], composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer3, 0).getTitleSmall(), composer3, 0, 0, 65534);
                    SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, (float) f4), composer3, 0);
                    long j2 = (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer3, 0), "getSurfaceVariant-0d7_KjU");
                    // The corner shape is read from the LocalShapes composition local, and the
                    // background color from the theme's surface variant.
                    CornerBasedShape shape = ((Shapes) composer3.consume(ShapesKt.getLocalShapes())).getSmall();
                    // FeedbackComposable receives the contents and selectionState, so the surface
                    // body can read the current selection while showing the collected data.
                    Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", SizeKt.fillMaxWidth(modifier, 1.0f), shape, j2, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1241186155, true, new FeedbackComposable(feedbackContents, 8, selectionState), composer3, 0), composer3, 12582918, 120);
                    String bodyHint = FeedbackActivity.stringResource(2131689746, new Object[0], composer3, 0);
                    TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer3, 0).getBodySmall();
                    long hintColor = (long) (Long) Mangled.callOn(ColorScheme.class, MaterialTheme.INSTANCE.getColorScheme(composer3, 0), "getOnSurfaceVariant-0d7_KjU");
                    Mangled.call(TextKt.class, "Text--4IGK_g", bodyHint, (Modifier) Mangled.call(PaddingKt.class, "padding-VpY3zN4$default", modifier, 0.0f, (float) f8, 1, null), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer3, 48, 0, 65528);
                    composer3.startReplaceGroup(-1747013514);
                    // uiState is cast to UriHandler here, and content to the String below; both go
                    // only to the send action.
                    UriHandler clipboard = (UriHandler) obj5;
                    boolean clipboardChanged = composer3.changedInstance(clipboard);
                    String text = (String) obj4;
                    // All four checks run because | is used, so the send action is rebuilt when
                    // any one of them changed; selectionState is passed in but is not among the
                    // checks.
                    boolean changed = clipboardChanged | composer3.changed(text) | composer3.changedInstance(feedbackContents) | composer3.changed(feedbackActivity);
                    Object M8 = composer3.rememberedValue();
                    if (changed || M8 == empty) {
                        M8 = new FeedbackTask(clipboard, text, feedbackContents, feedbackActivity, selectionState);
                        composer3.updateRememberedValue(M8);
                    }
                    Function0 onSend = (Function0) M8;
                    composer3.endReplaceGroup();
                    // The button's content comes from FeedbackContent with the activity and
                    // selectionState, and onSend runs on click.
                    ButtonKt.Button(onSend, SizeKt.fillMaxWidth(modifier, 1.0f), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1228807072, true, new FeedbackContent(feedbackActivity, 8, selectionState), composer3, 0), composer3, 805306416, 508);
                    SpacerKt.Spacer((Modifier) Mangled.call(SizeKt.class, "height-3ABfNKs", modifier, 24f), composer3, 0);
                    // Closes the column node opened by startReusableNode, ending its list of
                    // children.
                    composer3.endNode();
                }
                return unit;
            }
        }
    }
}
