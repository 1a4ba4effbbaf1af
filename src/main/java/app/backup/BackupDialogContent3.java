/*
 * Draws one of about twenty small Compose UI pieces, chosen by the index fixed at construction,
 * all driven by a single shared MutableState. Every branch casts its first argument to Composer,
 * runs its body only when the Compose skip test fails, and returns Unit. Most branches keep click
 * callbacks (StartReason, StateSetter, FlagCallback) and semantics setters across recompositions
 * through rememberedValue and updateRememberedValue. They then pass them to Material3 TextButton,
 * IconButton, Tab, Card or ExposedDropdownMenuDefaults.TrailingIcon. Cases 8 and 12 build new
 * instances of this class with indexes 7 and 11 as IconButton content, so the button and its icon
 * share one state object.
 */
package app.backup;

import app.interop.Mangled;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TabKt;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.drive.DriveUtils;
import app.mount.ComposeLambdas;
import app.mount.DriveScreenKt;
import app.mount.FlagCallback;
import app.mount.SemanticsLambda;
import app.privolia.ui.ComposeHelpers;

public final class BackupDialogContent3 implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 18 have their own cases, and any other value,
     * negatives included, falls to the default branch, which draws the same TrailingIcon as case
     * 18.
     */
    public final int index;
    /**
     * What the state's value must hold depends on index. Case 6 reads it as a Number, and cases 7,
     * 9 to 11, 17, 18 and default read it as a Boolean. The other cases only hand it to the
     * callbacks or panels they build.
     */
    public final MutableState stateHolder;

    /**
     * The state comes first and the index second; cases 8 and 12 call this with the same state
     * they were given.
     */
    public BackupDialogContent3(MutableState mutableState, int i) {
        this.index = i;
        this.stateHolder = mutableState;
    }

    /**
     * obj is always cast to Composer and obj2 to Number, and every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only case 17 assigns this; every other branch leaves it unset.
        String label;
        // Read once into a local so every case and every callback it builds captures the same
        // state object.
        MutableState mutableState = this.stateHolder;
        // Cases 0 to 5, 13, 14 and 16 share one shape. Each gets or builds a click callback,
        // optionally builds a semantics modifier, then calls TextButton with a fixed content lambda.
        switch (this.index) {
            case 0:
                // A first argument that is not a Composer fails this cast with ClassCastException
                // before anything is drawn.
                Composer composer = (Composer) obj;
                // The body runs unless the low two bits of obj2 equal 2 and getSkipping() returns true; in
                // that case only skipToGroupEnd() is called. Every case repeats this test, so a new case should
                // too.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Each startReplaceGroup(key) is closed by exactly one endReplaceGroup() before the next group opens.
                    // The keys differ across all groups in this method.
                    composer.startReplaceGroup(-1766654930);
                    // Reads the slot at the composer's current position inside the group just
                    // opened, so the group key decides which remembered object comes back.
                    Object next = composer.rememberedValue();
                    // The StartReason is built only when rememberedValue() returns Composer.Companion.getEmpty() and is then passed to
                    // updateRememberedValue. Later calls reuse the object from rememberedValue(), so the captured state is the one
                    // seen on the first call.
                    if (next == Composer.Companion.getEmpty()) {
                        // The second StartReason argument is passed as is; cases 0 to 6 each use a
                        // different value (16 to 23), so callbacks from different cases are
                        // distinct objects.
                        next = new StartReason(mutableState, 16);
                        composer.updateRememberedValue(next);
                    }
                    // Used as TextButton's click callback; the cast fails if the slot holds an
                    // object of another type.
                    Function0 provider = (Function0) next;
                    // Closing the callback group before opening the semantics group keeps the two
                    // remembered slots under separate keys.
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1766653109);
                    Object next2 = composer.rememberedValue();
                    if (next2 == Composer.Companion.getEmpty()) {
                        // Built once for the life of this group, like the callback above it.
                        next2 = new SemanticsSetter(8);
                        composer.updateRememberedValue(next2);
                    }
                    Function1 function1 = (Function1) next2;
                    composer.endReplaceGroup();
                    // The modifier from semantics attaches function1; cases 2, 3 and 13 pass null
                    // here instead.
                    ButtonKt.TextButton(provider, SemanticsModifierKt.semantics(Modifier.Companion, false, function1), false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot14, composer, 805306374, 508);
                    break;
                } else {
                    // On a skip no remembered value is read or created, so the callback and
                    // semantics objects from the previous run stay in place.
                    composer.skipToGroupEnd();
                    break;
                }
            // Same shape as case 0, with StartReason 17, SemanticsSetter 9 and backupSlot17 as the
            // button content.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1766633969);
                    Object next3 = composer2.rememberedValue();
                    if (next3 == Composer.Companion.getEmpty()) {
                        next3 = new StartReason(mutableState, 17);
                        composer2.updateRememberedValue(next3);
                    }
                    Function0 provider2 = (Function0) next3;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1766632116);
                    Object next4 = composer2.rememberedValue();
                    if (next4 == Composer.Companion.getEmpty()) {
                        next4 = new SemanticsSetter(9);
                        composer2.updateRememberedValue(next4);
                    }
                    Function1 function12 = (Function1) next4;
                    composer2.endReplaceGroup();
                    // Built fresh on every run from the remembered function12; only the setter
                    // object is reused.
                    ButtonKt.TextButton(provider2, SemanticsModifierKt.semantics(Modifier.Companion, false, function12), false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot17, composer2, 805306374, 508);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Opens only one replace group because no semantics setter is remembered; TextButton
            // gets a null modifier and 510 as its last argument instead of 508.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceGroup(-180896370);
                    Object next5 = composer3.rememberedValue();
                    if (next5 == Composer.Companion.getEmpty()) {
                        next5 = new StartReason(mutableState, 18);
                        composer3.updateRememberedValue(next5);
                    }
                    Function0 provider3 = (Function0) next5;
                    composer3.endReplaceGroup();
                    // Content is backupSlot24; the click callback is the remembered StartReason
                    // 18.
                    ButtonKt.TextButton(provider3, null, false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot24, composer3, 805306374, 510);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Same as case 2 except for StartReason 19 and backupSlot26 as content.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    composer4.startReplaceGroup(-180883543);
                    Object next6 = composer4.rememberedValue();
                    if (next6 == Composer.Companion.getEmpty()) {
                        next6 = new StartReason(mutableState, 19);
                        composer4.updateRememberedValue(next6);
                    }
                    Function0 provider4 = (Function0) next6;
                    composer4.endReplaceGroup();
                    ButtonKt.TextButton(provider4, null, false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot26, composer4, 805306374, 510);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Same shape as case 0, with StartReason 20, SemanticsSetter 16 and backupSlot29.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    composer5.startReplaceGroup(-180851474);
                    Object next7 = composer5.rememberedValue();
                    if (next7 == Composer.Companion.getEmpty()) {
                        next7 = new StartReason(mutableState, 20);
                        composer5.updateRememberedValue(next7);
                    }
                    Function0 provider5 = (Function0) next7;
                    composer5.endReplaceGroup();
                    composer5.startReplaceGroup(-180849689);
                    Object next8 = composer5.rememberedValue();
                    if (next8 == Composer.Companion.getEmpty()) {
                        next8 = new SemanticsSetter(16);
                        composer5.updateRememberedValue(next8);
                    }
                    Function1 function13 = (Function1) next8;
                    composer5.endReplaceGroup();
                    ButtonKt.TextButton(provider5, SemanticsModifierKt.semantics(Modifier.Companion, false, function13), false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot29, composer5, 805306374, 508);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Same shape as case 0, with StartReason 21, SemanticsSetter 19 and backupSlot31.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    composer6.startReplaceGroup(-180809078);
                    Object next9 = composer6.rememberedValue();
                    if (next9 == Composer.Companion.getEmpty()) {
                        next9 = new StartReason(mutableState, 21);
                        composer6.updateRememberedValue(next9);
                    }
                    Function0 provider6 = (Function0) next9;
                    composer6.endReplaceGroup();
                    composer6.startReplaceGroup(-180807418);
                    Object next10 = composer6.rememberedValue();
                    if (next10 == Composer.Companion.getEmpty()) {
                        next10 = new SemanticsSetter(19);
                        composer6.updateRememberedValue(next10);
                    }
                    Function1 function14 = (Function1) next10;
                    composer6.endReplaceGroup();
                    ButtonKt.TextButton(provider6, SemanticsModifierKt.semantics(Modifier.Companion, false, function14), false, null, null, null, null, null, null, (Function3) BackupComposables.backupSlot31, composer6, 805306374, 508);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            // Draws two Tab items that read one Number state, so the value picks which tab shows
            // as selected.
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // Selected only when the state's value is 0. For example, value 1 makes z
                    // false and z2 true, and value 2 leaves both tabs unselected.
                    boolean z = ((Number) mutableState.getValue()).intValue() == 0;
                    // Here the semantics group opens before the callback group, the reverse of
                    // case 0; the four groups in this case each have their own key.
                    composer7.startReplaceGroup(1578548928);
                    Object next11 = composer7.rememberedValue();
                    if (next11 == Composer.Companion.getEmpty()) {
                        next11 = new SemanticsSetter(21);
                        composer7.updateRememberedValue(next11);
                    }
                    Function1 function15 = (Function1) next11;
                    composer7.endReplaceGroup();
                    // Built on each run from the remembered setter, so only the function object is
                    // reused.
                    Modifier firstModifier = SemanticsModifierKt.semantics(Modifier.Companion, false, function15);
                    composer7.startReplaceGroup(1578544039);
                    Object next12 = composer7.rememberedValue();
                    if (next12 == Composer.Companion.getEmpty()) {
                        // StartReason 22 is the first tab's click callback and 23 the second's,
                        // each remembered under its own group.
                        next12 = new StartReason(mutableState, 22);
                        composer7.updateRememberedValue(next12);
                    }
                    Function0 provider7 = (Function0) next12;
                    composer7.endReplaceGroup();
                    // The call is made through Mangled.call, which is given TabKt, a member name
                    // and the selection flag z, callback, modifier and previewBody content.
                    Mangled.call(TabKt.class, "Tab-wqdebIU", z, provider7, firstModifier, false, PreviewLambdas.previewBody, null, 0L, 0L, null, composer7, 24624, 488);
                    // Compared with 1 rather than 0, so the two tabs never both show as selected
                    // for the same value.
                    boolean z2 = ((Number) mutableState.getValue()).intValue() == 1;
                    composer7.startReplaceGroup(1578556926);
                    Object next13 = composer7.rememberedValue();
                    if (next13 == Composer.Companion.getEmpty()) {
                        next13 = new SemanticsSetter(22);
                        composer7.updateRememberedValue(next13);
                    }
                    Function1 function16 = (Function1) next13;
                    composer7.endReplaceGroup();
                    Modifier secondModifier = SemanticsModifierKt.semantics(Modifier.Companion, false, function16);
                    composer7.startReplaceGroup(1578552165);
                    Object next14 = composer7.rememberedValue();
                    if (next14 == Composer.Companion.getEmpty()) {
                        next14 = new StartReason(mutableState, 23);
                        composer7.updateRememberedValue(next14);
                    }
                    Function0 provider8 = (Function0) next14;
                    composer7.endReplaceGroup();
                    // Second tab: the same call shape as the first, with z2, provider8,
                    // secondModifier and previewAction as content.
                    Mangled.call(TabKt.class, "Tab-wqdebIU", z2, provider8, secondModifier, false, PreviewLambdas.previewAction, null, 0L, 0L, null, composer7, 24624, 488);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            // Draws a single Icon whose image and description both follow the Boolean state.
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // A true state picks visibilityIcon, and false picks visibilityOff.
                    ImageVector imageVectorVisibilityOff = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    boolean visible = ((Boolean) mutableState.getValue()).booleanValue();
                    // The description resource follows the same Boolean: 2131689667 by default,
                    // replaced by 2131689664 when the state is true.
                    int i = 2131689667;
                    if (visible) {
                        i = 2131689664;
                    }
                    // The description string is resolved on every run, since stringResource is
                    // called outside any remembered group.
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", imageVectorVisibilityOff, StringResources_androidKt.stringResource(i, composer8, 0), null, 0L, composer8, 0, 12);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // IconButton whose click callback is a remembered StateSetter and whose content is
            // case 7 of this class over the same state.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    composer9.startReplaceGroup(1673588616);
                    Object next15 = composer9.rememberedValue();
                    if (next15 == Composer.Companion.getEmpty()) {
                        // StateSetter with code 2, built once per group and reused on later runs.
                        next15 = new StateSetter(mutableState, 2);
                        composer9.updateRememberedValue(next15);
                    }
                    Function0 provider9 = (Function0) next15;
                    composer9.endReplaceGroup();
                    // The content is a new instance with index 7 and the same state. The icon
                    // therefore reads the very state that provider9 was built with.
                    IconButtonKt.IconButton(provider9, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1803575999, true, new BackupDialogContent3(mutableState, 7), composer9, 0), composer9, 196614, 30);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            // Cases 9 and 10 are identical: TrailingIcon gets the state's Boolean as its expanded
            // flag.
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // The state's value is cast to Boolean, so a state holding another type fails
                    // here.
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) mutableState.getValue(), null, composer10, 0, 2);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) mutableState.getValue(), null, composer11, 0, 2);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            // Repeats case 7 exactly; case 12 uses it as its IconButton content.
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    ImageVector imageVectorVisibilityOff2 = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    boolean visible2 = ((Boolean) mutableState.getValue()).booleanValue();
                    int i2 = 2131689667;
                    if (visible2) {
                        i2 = 2131689664;
                    }
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", imageVectorVisibilityOff2, StringResources_androidKt.stringResource(i2, composer12, 0), null, 0L, composer12, 0, 12);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            // Same as case 8, with StateSetter 8 as the callback and index 11 as the icon content.
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    composer13.startReplaceGroup(525357555);
                    Object next16 = composer13.rememberedValue();
                    if (next16 == Composer.Companion.getEmpty()) {
                        next16 = new StateSetter(mutableState, 8);
                        composer13.updateRememberedValue(next16);
                    }
                    Function0 provider10 = (Function0) next16;
                    composer13.endReplaceGroup();
                    // The content lambda is remembered under a key that differs from case 8's, so
                    // the two buttons keep separate slots.
                    IconButtonKt.IconButton(provider10, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1291709465, true, new BackupDialogContent3(mutableState, 11), composer13, 0), composer13, 196614, 30);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            // TextButton with no semantics modifier, a remembered StateSetter 10 callback and
            // PasswordLambdas.lambdaKey2 as content.
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    composer14.startReplaceGroup(1302687056);
                    Object next17 = composer14.rememberedValue();
                    if (next17 == Composer.Companion.getEmpty()) {
                        next17 = new StateSetter(mutableState, 10);
                        composer14.updateRememberedValue(next17);
                    }
                    Function0 provider11 = (Function0) next17;
                    composer14.endReplaceGroup();
                    ButtonKt.TextButton(provider11, null, false, null, null, null, null, null, null, (Function3) PasswordLambdas.lambdaKey2, composer14, 805306374, 510);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            // Same shape as case 0, but the callback is StateSetter 25 and the semantics setter is
            // SemanticsLambda 18 from app.mount.
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    composer15.startReplaceGroup(-109820092);
                    Object next18 = composer15.rememberedValue();
                    if (next18 == Composer.Companion.getEmpty()) {
                        next18 = new StateSetter(mutableState, 25);
                        composer15.updateRememberedValue(next18);
                    }
                    Function0 provider12 = (Function0) next18;
                    composer15.endReplaceGroup();
                    composer15.startReplaceGroup(-109817543);
                    Object next19 = composer15.rememberedValue();
                    if (next19 == Composer.Companion.getEmpty()) {
                        next19 = new SemanticsLambda(18);
                        composer15.updateRememberedValue(next19);
                    }
                    Function1 function17 = (Function1) next19;
                    composer15.endReplaceGroup();
                    // Content here is ComposeLambdas.actionIcon; the last argument 508 matches the
                    // other cases that pass a modifier.
                    ButtonKt.TextButton(provider12, SemanticsModifierKt.semantics(Modifier.Companion, false, function17), false, null, null, null, null, null, null, (Function3) ComposeLambdas.actionIcon, composer15, 805306374, 508);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            // Full-width Card whose content is a SettingsPanel built over a local toggle state,
            // the Android context and the shared state.
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    // The context is read from the composition local on every run, not remembered,
                    // so the panel always gets the current one.
                    Context context = (Context) composer16.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    composer16.startReplaceGroup(-27630934);
                    Object next20 = composer16.rememberedValue();
                    if (next20 == Composer.Companion.getEmpty()) {
                        // toggleState starts as FALSE and is created only on a call where rememberedValue()
                        // returns Composer.Companion.getEmpty(). Later calls keep its current value.
                        next20 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer16.updateRememberedValue(next20);
                    }
                    // This toggle is separate from stateHolder and lives only as long as this
                    // remembered slot; each Card made from this case has its own.
                    MutableState toggleState = (MutableState) next20;
                    composer16.endReplaceGroup();
                    // SettingsPanel gets kind 1 and is wrapped in rememberComposableLambda under a
                    // fixed key, with the card filling the full width.
                    CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-191317485, true, new SettingsPanel(toggleState, context, mutableState, 1), composer16, 0), composer16, 196614, 30);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            // Same shape as case 14, with FlagCallback(mutableState, 1), SemanticsLambda 22 and
            // ComposeLambdas.flagActionIcon.
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    composer17.startReplaceGroup(-861177648);
                    Object next21 = composer17.rememberedValue();
                    if (next21 == Composer.Companion.getEmpty()) {
                        next21 = new FlagCallback(mutableState, 1);
                        composer17.updateRememberedValue(next21);
                    }
                    Function0 provider13 = (Function0) next21;
                    composer17.endReplaceGroup();
                    composer17.startReplaceGroup(-861175440);
                    Object next22 = composer17.rememberedValue();
                    if (next22 == Composer.Companion.getEmpty()) {
                        next22 = new SemanticsLambda(22);
                        composer17.updateRememberedValue(next22);
                    }
                    Function1 function18 = (Function1) next22;
                    composer17.endReplaceGroup();
                    ButtonKt.TextButton(provider13, SemanticsModifierKt.semantics(Modifier.Companion, false, function18), false, null, null, null, null, null, null, (Function3) ComposeLambdas.flagActionIcon, composer17, 805306374, 508);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Like cases 7 and 11, but the description is resolved inside a replace group chosen
            // by the state.
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    float f = DriveScreenKt.maxContentWidth;
                    // The image follows the Boolean state exactly as in case 7.
                    ImageVector imageVectorVisibilityOff3 = ((Boolean) mutableState.getValue()).booleanValue() ? ComposeHelpers.visibilityIcon() : DriveUtils.visibilityOff();
                    // Unlike cases 7 and 11, each branch opens its own Y group, and one shared
                    // endReplaceGroup() closes whichever branch ran.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer18.startReplaceGroup(-1585417165);
                        // A true state gives resource 2131689664 and false gives 2131689667, the
                        // same pairing as in case 7.
                        label = StringResources_androidKt.stringResource(2131689664, composer18, 0);
                    } else {
                        composer18.startReplaceGroup(-1585415661);
                        label = StringResources_androidKt.stringResource(2131689667, composer18, 0);
                    }
                    composer18.endReplaceGroup();
                    Mangled.call(IconKt.class, "Icon-ww6aTOc", imageVectorVisibilityOff3, label, null, 0L, composer18, 0, 12);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Draws the same TrailingIcon as cases 9 and 10.
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    ExposedDropdownMenuDefaults switchToggle = ExposedDropdownMenuDefaults.INSTANCE;
                    float f2 = DriveScreenKt.maxContentWidth;
                    switchToggle.TrailingIcon((Boolean) mutableState.getValue(), null, composer19, 0, 2);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            // Reached for index 19 and above or any negative index; it draws what case 18 draws.
            default:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    ExposedDropdownMenuDefaults switchToggle2 = ExposedDropdownMenuDefaults.INSTANCE;
                    float f3 = DriveScreenKt.maxContentWidth;
                    switchToggle2.TrailingIcon((Boolean) mutableState.getValue(), null, composer20, 0, 2);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
        }
        // Every branch breaks out to here, so invoke returns Unit.INSTANCE whatever the index or
        // skip result.
        return Unit.INSTANCE;
    }
}
