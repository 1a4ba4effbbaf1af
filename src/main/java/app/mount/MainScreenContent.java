/*
 * Builds the activity's main screen as a Compose content lambda, with the constructor's kind
 * choosing between two layers. Any kind other than 0 draws a full-size Surface in the theme's
 * background colour and places a kind-0 instance, sharing the same activity and ThemeMode, inside
 * it. Kind 0 reads the activity's state, remembers one callback object per user action and passes
 * everything to DriveUtils.mainScreen. Around that call it adds the notification prompt dialog
 * before it, and the busy overlay and error dialog after it, each only when its state asks for it.
 * Each optional part sits in its own replace group so that showing or hiding it keeps the
 * composer's groups balanced.
 */
package app.mount;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.interop.Mangled;
import kotlin.Pair;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;

import app.midefen.otgmaster.MainActivity;

import app.usb.util.DeviceUiUtils;
import app.backup.DriveOperation;
import app.usb.storage.UsbAccessMode;
import app.text.StringFormatter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MainScreenContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    /**
     * ThemeMode is only forwarded: to DriveUtils.mainScreen in kind 0, and to the nested instance
     * in the other kind.
     */
    public final ThemeMode state;

    public MainScreenContent(MainActivity mainActivity, ThemeMode themeMode, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.state = themeMode;
    }

    /**
     * obj is the Composer and obj2 the boxed changed flags, the two parameters Compose passes to a
     * composable lambda that has no parameters of its own.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeMode themeMode = this.state;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two flag bits equal 2 and the composer reports it may skip, skipToGroupEnd()
                // skips the whole body. It returns unit without reading any state.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WeakReference weakReference = MainActivity.activityRef;
                // ScreenEffects runs on every composition that is not skipped, before any of this
                // method's groups is opened.
                mainActivity.ScreenEffects(0, composer);
                // Every startReplaceGroup must be matched by exactly one endReplaceGroup on every path. This group closes
                // after the if block whether or not the prompt is shown.
                composer.startReplaceGroup(1702259849);
                if (((Boolean) mainActivity.notificationPromptVisible.getValue()).booleanValue()) {
                    // The inner group gives the dismiss callback its own slot. It is closed before
                    // the dialog call, so the dialog's own slots follow it.
                    composer.startReplaceGroup(1702263259);
                    // The callback is rebuilt only when the activity instance changed or the slot
                    // is still empty (Composer.Companion.getEmpty()). Otherwise the stored instance is reused, so later
                    // recompositions pass the same object.
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        // ActivityAction kind 11 becomes the dialog's dismiss request.
                        remembered = new ActivityAction(mainActivity, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 provider2 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The arguments follow the order of Material3 AlertDialog: the dismiss
                    // request, a confirm button from MainComposables kind 3, no modifier, a
                    // dismiss button from kind 4, no icon, then title and text from
                    // ComposableSingletons, with defaults for the remaining visual settings.
                    Mangled.call(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", provider2, ComposableLambdaKt.rememberComposableLambda(1819652236, true, new MainComposables(mainActivity, 3), composer, 0), null, ComposableLambdaKt.rememberComposableLambda(1592431246, true, new MainComposables(mainActivity, 4), composer, 0), null, ComposableSingletons.cachedLambdaB, ComposableSingletons.cachedLambdaC, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
                }
                composer.endReplaceGroup();
                // collectAsState turns the mountingKeys flow into Compose state, so each new
                // emission recomposes this content. The Set it currently holds is what mainScreen
                // receives first.
                Set set = (Set) SnapshotStateKt.collectAsState(mainActivity.mountingKeys, null, composer, 0, 1).getValue();
                // The values below are read once per composition. Each Boolean or Number state is
                // unboxed, so none of them may hold null without throwing NullPointerException.
                List list = (List) mainActivity.discoveredVolumes.getValue();
                List list2 = (List) mainActivity.mountedDrives.getValue();
                String str = (String) mainActivity.versionName.getValue();
                long longValue = ((Number) mainActivity.versionCode.getValue()).longValue();
                int intValue2 = ((Number) mainActivity.retryCount.getValue()).intValue();
                boolean booleanValue = ((Boolean) mainActivity.autoMountEnabled.getValue()).booleanValue();
                UsbAccessMode usbAccessMode = (UsbAccessMode) mainActivity.autoOpenMode.getValue();
                // usbStatusMessage stays boxed, so a null message is passed through as null.
                Integer num = (Integer) mainActivity.usbStatusMessage.getValue();
                boolean booleanValue2 = ((Boolean) mainActivity.readOnlyDefault.getValue()).booleanValue();
                boolean booleanValue3 = ((Boolean) mainActivity.backupsHidden.getValue()).booleanValue();
                boolean booleanValue4 = ((Boolean) mainActivity.usbAccessNeeded.getValue()).booleanValue();
                String str2 = (String) mainActivity.selectedDrive.getValue();
                // pendingJobs is read through getIntValue, so no unboxing or null case applies.
                int e = mainActivity.pendingJobs.getIntValue();
                // messageEvent is read twice, once for each element of its pair. With no event the
                // text is null and the flag defaults to true. An event pair of ("Saved", false)
                // gives mainScreen "Saved" and false.
                Pair driveSummary = (Pair) mainActivity.messageEvent.getValue();
                String str3 = driveSummary != null ? (String) driveSummary.getFirst() : null;
                Pair driveSummary2 = (Pair) mainActivity.messageEvent.getValue();
                boolean booleanValue5 = driveSummary2 != null ? ((Boolean) driveSummary2.getSecond()).booleanValue() : true;
                boolean booleanValue6 = ((Boolean) mainActivity.sliderHintSeen.getValue()).booleanValue();
                int intValue3 = ((Number) mainActivity.volumeCountHint.getValue()).intValue();
                // shouldOpenDrivesOnStart is a plain boolean field, not a state object, so
                // changing it alone does not cause a new composition.
                boolean z = mainActivity.shouldOpenDrivesOnStart;
                boolean booleanValue7 = ((Boolean) mainActivity.sliderHintOff.getValue()).booleanValue();
                Set set2 = (Set) mainActivity.hiddenDriveIds.getValue();
                // pendingDialogMessage holds a DriveOperation or null and is passed through as it
                // is. It is the same type that ActivityEventHandler turns into notifications.
                DriveOperation driveOperation = (DriveOperation) mainActivity.pendingDialogMessage.getValue();
                // The log list and map come from static states on AppLog, not from the activity,
                // and are passed as the last two values before the final callback.
                List list3 = (List) AppLog.logState.getValue();
                Map map = (Map) AppLog.emptyState.getValue();
                // The remember blocks that follow form one chain. After this startReplaceGroup, no endReplaceGroup
                // appears until the last callback is built, so a new callback must go inside the
                // chain to keep the pairing intact.
                composer.startReplaceGroup(1702328850);
                // The first callback tests changedInstance directly, which compares the activity
                // with the instance stored at the last composition by identity. The callbacks are
                // built in the same order in which they appear among mainScreen's arguments, so a
                // new one belongs at the matching point of this chain.
                boolean activityChanged2 = composer.changedInstance(mainActivity);
                // Each rememberedValue call reads the next slot of the current group, so every
                // block must run in this order on every composition. None of them sits behind a
                // condition, and inserting one shifts the slots that all later blocks read.
                Object remembered2 = composer.rememberedValue();
                if (activityChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kind 3 becomes mainScreen's 11th argument, right after
                    // the access mode.
                    remembered2 = new DriveActionHandler(mainActivity, 3);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 function1 = (Function1) remembered2;
                // From here on, the changed flag comes from StringFormatter.switchGroupChanged,
                // given the composer, false, a distinct key and the activity. Only its boolean
                // result is used, ORed with the empty check as in the first block.
                boolean changed = StringFormatter.switchGroupChanged(composer, false, 1702337615, mainActivity);
                Object remembered3 = composer.rememberedValue();
                if (changed || remembered3 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kinds 9, 13 and 14, built in turn, become arguments 13,
                    // 14 and 15, after the nullable status message.
                    remembered3 = new DriveActionHandler(mainActivity, 9);
                    composer.updateRememberedValue(remembered3);
                }
                Function1 function12 = (Function1) remembered3;
                boolean changed2 = StringFormatter.switchGroupChanged(composer, false, 1702339947, mainActivity);
                Object remembered4 = composer.rememberedValue();
                if (changed2 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new DriveActionHandler(mainActivity, 13);
                    composer.updateRememberedValue(remembered4);
                }
                Function1 function13 = (Function1) remembered4;
                boolean changed3 = StringFormatter.switchGroupChanged(composer, false, 1702402123, mainActivity);
                Object remembered5 = composer.rememberedValue();
                if (changed3 || remembered5 == Composer.Companion.getEmpty()) {
                    remembered5 = new DriveActionHandler(mainActivity, 14);
                    composer.updateRememberedValue(remembered5);
                }
                Function1 function14 = (Function1) remembered5;
                boolean changed4 = StringFormatter.switchGroupChanged(composer, false, 1702344559, mainActivity);
                Object remembered6 = composer.rememberedValue();
                if (changed4 || remembered6 == Composer.Companion.getEmpty()) {
                    // ActionHandler kind 4 is a Function2 and goes 17th, right after keyedStore.
                    // keyedStore is passed as the store object itself, not as a remembered
                    // callback.
                    remembered6 = new ActionHandler(mainActivity, 4);
                    composer.updateRememberedValue(remembered6);
                }
                Function2 function2 = (Function2) remembered6;
                boolean changed5 = StringFormatter.switchGroupChanged(composer, false, 1702352774, mainActivity);
                Object remembered7 = composer.rememberedValue();
                if (changed5 || remembered7 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kinds 15, 16 and 17 go 18th, 20th and 22nd, with
                    // readOnlyDefault and backupsHidden between them.
                    remembered7 = new DriveActionHandler(mainActivity, 15);
                    composer.updateRememberedValue(remembered7);
                }
                Function1 function15 = (Function1) remembered7;
                boolean changed6 = StringFormatter.switchGroupChanged(composer, false, 1702358395, mainActivity);
                Object remembered8 = composer.rememberedValue();
                if (changed6 || remembered8 == Composer.Companion.getEmpty()) {
                    remembered8 = new DriveActionHandler(mainActivity, 16);
                    composer.updateRememberedValue(remembered8);
                }
                Function1 function16 = (Function1) remembered8;
                boolean changed7 = StringFormatter.switchGroupChanged(composer, false, 1702368435, mainActivity);
                Object remembered9 = composer.rememberedValue();
                if (changed7 || remembered9 == Composer.Companion.getEmpty()) {
                    remembered9 = new DriveActionHandler(mainActivity, 17);
                    composer.updateRememberedValue(remembered9);
                }
                Function1 function17 = (Function1) remembered9;
                boolean changed8 = StringFormatter.switchGroupChanged(composer, false, 1702376087, mainActivity);
                Object remembered10 = composer.rememberedValue();
                if (changed8 || remembered10 == Composer.Companion.getEmpty()) {
                    // ActionHandler kind 5 goes 23rd, straight after kind 17 of
                    // DriveActionHandler.
                    remembered10 = new ActionHandler(mainActivity, 5);
                    composer.updateRememberedValue(remembered10);
                }
                Function2 function22 = (Function2) remembered10;
                boolean changed9 = StringFormatter.switchGroupChanged(composer, false, 1702380000, mainActivity);
                Object remembered11 = composer.rememberedValue();
                if (changed9 || remembered11 == Composer.Companion.getEmpty()) {
                    // ReadOnlyStore is the only Function3 in the chain and goes 24th.
                    remembered11 = new ReadOnlyStore(mainActivity);
                    composer.updateRememberedValue(remembered11);
                }
                Function3 function3 = (Function3) remembered11;
                boolean changed10 = StringFormatter.switchGroupChanged(composer, false, 1702383936, mainActivity);
                Object remembered12 = composer.rememberedValue();
                if (changed10 || remembered12 == Composer.Companion.getEmpty()) {
                    // ActivityAction kind 17 goes 25th, just before usbAccessNeeded.
                    remembered12 = new ActivityAction(mainActivity, 17);
                    composer.updateRememberedValue(remembered12);
                }
                Function0 provider22 = (Function0) remembered12;
                boolean changed11 = StringFormatter.switchGroupChanged(composer, false, 1702388062, mainActivity);
                Object remembered13 = composer.rememberedValue();
                if (changed11 || remembered13 == Composer.Companion.getEmpty()) {
                    // MountDriveCallback takes ten parameters and goes 27th. It is the only
                    // Function10 passed to mainScreen.
                    remembered13 = new MountDriveCallback(mainActivity);
                    composer.updateRememberedValue(remembered13);
                }
                Function10 function10 = (Function10) remembered13;
                boolean changed12 = StringFormatter.switchGroupChanged(composer, false, 1702399665, mainActivity);
                Object remembered14 = composer.rememberedValue();
                if (changed12 || remembered14 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kinds 18 and 19 go 28th and 29th. Kinds 20 and 21, built
                    // next, go 32nd and 33rd, after the selected drive and the pending job count.
                    remembered14 = new DriveActionHandler(mainActivity, 18);
                    composer.updateRememberedValue(remembered14);
                }
                Function1 function18 = (Function1) remembered14;
                boolean changed13 = StringFormatter.switchGroupChanged(composer, false, 1702404368, mainActivity);
                Object remembered15 = composer.rememberedValue();
                if (changed13 || remembered15 == Composer.Companion.getEmpty()) {
                    remembered15 = new DriveActionHandler(mainActivity, 19);
                    composer.updateRememberedValue(remembered15);
                }
                Function1 function19 = (Function1) remembered15;
                boolean changed14 = StringFormatter.switchGroupChanged(composer, false, 1702411489, mainActivity);
                Object remembered16 = composer.rememberedValue();
                if (changed14 || remembered16 == Composer.Companion.getEmpty()) {
                    remembered16 = new DriveActionHandler(mainActivity, 20);
                    composer.updateRememberedValue(remembered16);
                }
                Function1 function110 = (Function1) remembered16;
                boolean changed15 = StringFormatter.switchGroupChanged(composer, false, 1702414449, mainActivity);
                Object remembered17 = composer.rememberedValue();
                if (changed15 || remembered17 == Composer.Companion.getEmpty()) {
                    remembered17 = new DriveActionHandler(mainActivity, 21);
                    composer.updateRememberedValue(remembered17);
                }
                Function1 function111 = (Function1) remembered17;
                boolean changed16 = StringFormatter.switchGroupChanged(composer, false, 1702417140, mainActivity);
                Object remembered18 = composer.rememberedValue();
                if (changed16 || remembered18 == Composer.Companion.getEmpty()) {
                    // ActivityAction kinds 18 and 9 go 34th and 35th, and ActionHandler kind 0
                    // follows as the 36th.
                    remembered18 = new ActivityAction(mainActivity, 18);
                    composer.updateRememberedValue(remembered18);
                }
                Function0 provider23 = (Function0) remembered18;
                boolean changed17 = StringFormatter.switchGroupChanged(composer, false, 1702419551, mainActivity);
                Object remembered19 = composer.rememberedValue();
                if (changed17 || remembered19 == Composer.Companion.getEmpty()) {
                    remembered19 = new ActivityAction(mainActivity, 9);
                    composer.updateRememberedValue(remembered19);
                }
                Function0 provider24 = (Function0) remembered19;
                boolean changed18 = StringFormatter.switchGroupChanged(composer, false, 1702421304, mainActivity);
                Object remembered20 = composer.rememberedValue();
                if (changed18 || remembered20 == Composer.Companion.getEmpty()) {
                    remembered20 = new ActionHandler(mainActivity, 0);
                    composer.updateRememberedValue(remembered20);
                }
                Function2 function23 = (Function2) remembered20;
                boolean changed19 = StringFormatter.switchGroupChanged(composer, false, 1702424080, mainActivity);
                Object remembered21 = composer.rememberedValue();
                if (changed19 || remembered21 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kinds 4 and 5 go 37th and 38th. ActivityAction kind 10,
                    // DriveActionHandler kind 6 and ActionHandler kind 1 then fill places 39 to
                    // 41.
                    remembered21 = new DriveActionHandler(mainActivity, 4);
                    composer.updateRememberedValue(remembered21);
                }
                Function1 function112 = (Function1) remembered21;
                boolean changed20 = StringFormatter.switchGroupChanged(composer, false, 1702432215, mainActivity);
                Object remembered22 = composer.rememberedValue();
                if (changed20 || remembered22 == Composer.Companion.getEmpty()) {
                    remembered22 = new DriveActionHandler(mainActivity, 5);
                    composer.updateRememberedValue(remembered22);
                }
                Function1 function113 = (Function1) remembered22;
                boolean changed21 = StringFormatter.switchGroupChanged(composer, false, 1702449146, mainActivity);
                Object remembered23 = composer.rememberedValue();
                if (changed21 || remembered23 == Composer.Companion.getEmpty()) {
                    remembered23 = new ActivityAction(mainActivity, 10);
                    composer.updateRememberedValue(remembered23);
                }
                Function0 provider25 = (Function0) remembered23;
                boolean changed22 = StringFormatter.switchGroupChanged(composer, false, 1702458175, mainActivity);
                Object remembered24 = composer.rememberedValue();
                if (changed22 || remembered24 == Composer.Companion.getEmpty()) {
                    remembered24 = new DriveActionHandler(mainActivity, 6);
                    composer.updateRememberedValue(remembered24);
                }
                Function1 function114 = (Function1) remembered24;
                boolean changed23 = StringFormatter.switchGroupChanged(composer, false, 1702468137, mainActivity);
                Object remembered25 = composer.rememberedValue();
                if (changed23 || remembered25 == Composer.Companion.getEmpty()) {
                    remembered25 = new ActionHandler(mainActivity, 1);
                    composer.updateRememberedValue(remembered25);
                }
                Function2 function24 = (Function2) remembered25;
                boolean changed24 = StringFormatter.switchGroupChanged(composer, false, 1702476375, mainActivity);
                Object remembered26 = composer.rememberedValue();
                if (changed24 || remembered26 == Composer.Companion.getEmpty()) {
                    // CredentialLookup is remembered like the other callbacks and is passed to
                    // MainScreen as its Function4 argument.
                    remembered26 = new CredentialLookup(mainActivity);
                    composer.updateRememberedValue(remembered26);
                }
                // It goes 42nd, just before the message text and its flag.
                Function4 function4 = (Function4) remembered26;
                boolean changed25 = StringFormatter.switchGroupChanged(composer, false, 1702487446, mainActivity);
                Object remembered27 = composer.rememberedValue();
                if (changed25 || remembered27 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kind 7 goes 45th, after the message flag.
                    remembered27 = new DriveActionHandler(mainActivity, 7);
                    composer.updateRememberedValue(remembered27);
                }
                Function1 function115 = (Function1) remembered27;
                boolean changed26 = StringFormatter.switchGroupChanged(composer, false, 1702493256, mainActivity);
                Object remembered28 = composer.rememberedValue();
                if (changed26 || remembered28 == Composer.Companion.getEmpty()) {
                    // ActivityAction kinds 12 and 13 go 47th and 51st, separated by the volume
                    // hint, the start flag and sliderHintOff.
                    remembered28 = new ActivityAction(mainActivity, 12);
                    composer.updateRememberedValue(remembered28);
                }
                Function0 provider26 = (Function0) remembered28;
                boolean changed27 = StringFormatter.switchGroupChanged(composer, false, 1702506726, mainActivity);
                Object remembered29 = composer.rememberedValue();
                if (changed27 || remembered29 == Composer.Companion.getEmpty()) {
                    remembered29 = new ActivityAction(mainActivity, 13);
                    composer.updateRememberedValue(remembered29);
                }
                Function0 provider27 = (Function0) remembered29;
                boolean changed28 = StringFormatter.switchGroupChanged(composer, false, 1702516384, mainActivity);
                Object remembered30 = composer.rememberedValue();
                if (changed28 || remembered30 == Composer.Companion.getEmpty()) {
                    // DriveActionHandler kinds 8, 10, 11 and 12 fill places 53 to 56, right after
                    // the hidden drive ids.
                    remembered30 = new DriveActionHandler(mainActivity, 8);
                    composer.updateRememberedValue(remembered30);
                }
                Function1 function116 = (Function1) remembered30;
                boolean changed29 = StringFormatter.switchGroupChanged(composer, false, 1702520361, mainActivity);
                Object remembered31 = composer.rememberedValue();
                if (changed29 || remembered31 == Composer.Companion.getEmpty()) {
                    remembered31 = new DriveActionHandler(mainActivity, 10);
                    composer.updateRememberedValue(remembered31);
                }
                Function1 function117 = (Function1) remembered31;
                boolean changed30 = StringFormatter.switchGroupChanged(composer, false, 1702522666, mainActivity);
                Object remembered32 = composer.rememberedValue();
                if (changed30 || remembered32 == Composer.Companion.getEmpty()) {
                    remembered32 = new DriveActionHandler(mainActivity, 11);
                    composer.updateRememberedValue(remembered32);
                }
                Function1 function118 = (Function1) remembered32;
                boolean changed31 = StringFormatter.switchGroupChanged(composer, false, 1702524804, mainActivity);
                Object remembered33 = composer.rememberedValue();
                if (changed31 || remembered33 == Composer.Companion.getEmpty()) {
                    remembered33 = new DriveActionHandler(mainActivity, 12);
                    composer.updateRememberedValue(remembered33);
                }
                Function1 function119 = (Function1) remembered33;
                boolean changed32 = StringFormatter.switchGroupChanged(composer, false, 1702526649, mainActivity);
                Object remembered34 = composer.rememberedValue();
                if (changed32 || remembered34 == Composer.Companion.getEmpty()) {
                    // ActionHandler kinds 2 and 3 go 57th and 58th, before the pending dialog
                    // operation.
                    remembered34 = new ActionHandler(mainActivity, 2);
                    composer.updateRememberedValue(remembered34);
                }
                Function2 function25 = (Function2) remembered34;
                boolean changed33 = StringFormatter.switchGroupChanged(composer, false, 1702529178, mainActivity);
                Object remembered35 = composer.rememberedValue();
                if (changed33 || remembered35 == Composer.Companion.getEmpty()) {
                    remembered35 = new ActionHandler(mainActivity, 3);
                    composer.updateRememberedValue(remembered35);
                }
                Function2 function26 = (Function2) remembered35;
                boolean changed34 = StringFormatter.switchGroupChanged(composer, false, 1702534127, mainActivity);
                Object remembered36 = composer.rememberedValue();
                if (changed34 || remembered36 == Composer.Companion.getEmpty()) {
                    // ActivityAction kind 14 goes 60th, after the pending dialog operation.
                    remembered36 = new ActivityAction(mainActivity, 14);
                    composer.updateRememberedValue(remembered36);
                }
                Function0 provider28 = (Function0) remembered36;
                // Only the empty check decides here, since SemanticsLambda is built without the
                // activity. It is created once, when the slot is empty, and kept for later
                // compositions; it becomes the last argument before the composer.
                Object remembered37 = StringFormatter.switchGroupRemembered(composer, false, 1702542170);
                if (remembered37 == Composer.Companion.getEmpty()) {
                    remembered37 = new SemanticsLambda(4);
                    composer.updateRememberedValue(remembered37);
                }
                Function1 function1152 = (Function1) remembered37;
                composer.endReplaceGroup();
                // Arguments are positional, and many share a type (Function1, Function0, Function2).
                // Swapping two of them still compiles but wires a callback to the wrong action.
                // hiddenVolumes and selectedIds are passed as objects rather than values, so
                // MainScreen reads them itself.
                DriveUtils.mainScreen(set, list, list2, mainActivity.messageBuffer, themeMode, str, longValue, intValue2, booleanValue, usbAccessMode, function1, num, function12, function13, function14, mainActivity.keyedStore, function2, function15, booleanValue2, function16, booleanValue3, function17, function22, function3, provider22, booleanValue4, function10, function18, function19, str2, e, function110, function111, provider23, provider24, function23, function112, function113, provider25, function114, function24, function4, str3, booleanValue5, function115, booleanValue6, provider26, intValue3, z, booleanValue7, provider27, set2, function116, function117, function118, function119, function25, function26, driveOperation, provider28, list3, map, function1152, composer, 0, 0, 0, 0, 0, 0, 384);
                // busyFlag is read inside its own group, so the overlay can appear or vanish
                // without disturbing the slots around it.
                composer.startReplaceGroup(1702545067);
                if (((Boolean) mainActivity.busyFlag.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1702548888);
                    // As with the prompt, the overlay's callback, ActivityAction kind 15, is kept
                    // in an inner group that closes before BusyOverlay is called.
                    boolean activityChanged3 = composer.changedInstance(mainActivity);
                    Object remembered38 = composer.rememberedValue();
                    if (activityChanged3 || remembered38 == Composer.Companion.getEmpty()) {
                        remembered38 = new ActivityAction(mainActivity, 15);
                        composer.updateRememberedValue(remembered38);
                    }
                    Function0 provider29 = (Function0) remembered38;
                    composer.endReplaceGroup();
                    DeviceUiUtils.BusyOverlay(provider29, composer, 0);
                }
                composer.endReplaceGroup();
                // With no error the method returns here. Every group opened so far has already
                // been closed, and the error dialog's group is opened only when a message exists,
                // so the early return leaves nothing unbalanced.
                String str4 = (String) mainActivity.lastError.getValue();
                if (str4 == null) {
                    return Unit.INSTANCE;
                }
                // This group holds only the remembered dismiss callback and closes before
                // ErrorDialog is called.
                composer.startReplaceGroup(110091289);
                boolean activityChanged4 = composer.changedInstance(mainActivity);
                Object remembered39 = composer.rememberedValue();
                if (activityChanged4 || remembered39 == Composer.Companion.getEmpty()) {
                    remembered39 = new ActivityAction(mainActivity, 16);
                    composer.updateRememberedValue(remembered39);
                }
                Function0 provider210 = (Function0) remembered39;
                composer.endReplaceGroup();
                // ErrorDialog gets the message text and ActivityAction kind 16 as its callback.
                DeviceUiUtils.ErrorDialog(str4, provider210, composer, 0);
                return Unit.INSTANCE;
            // Any kind other than 0 is the outer layer, which supplies the background surface for
            // the kind-0 content.
            default:
                Composer composer2 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The colour scheme is read from the composition, and its background colour becomes the
                // surface background.
                ColorScheme colorScheme = (ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme());
                // A new kind-0 instance is made on each composition of this branch.
                // rememberComposableLambda with key 131293951 keeps one lambda holder across
                // compositions and updates it with the latest instance.
                MainScreenContent mainScreenContent = new MainScreenContent(mainActivity, themeMode, 0);
                // Going by the Material3 Surface order, the arguments are a full-size modifier, no
                // shape, the scheme's background colour read by Mangled.callOn as a Long, a zero
                // content colour, zero tonal and shadow elevation, no border, and the remembered
                // content lambda.
                Mangled.call(SurfaceKt.class, "Surface-T9BRK9s", SizeKt.fillMaxSize(Modifier.Companion, 1f), null, ((Long) Mangled.callOn(ColorScheme.class, colorScheme, "getBackground-0d7_KjU")).longValue(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(131293951, true, mainScreenContent, composer2, 0), composer2, 12582918, 122);
                return Unit.INSTANCE;
        }
    }
}
