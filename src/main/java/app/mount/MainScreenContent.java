package app.mount;

import app.midefen.otgmaster.MainActivity;

import app.usb.util.DeviceUiUtils;
import app.backup.DriveOperation;
import app.usb.storage.UsbAccessMode;
import util.StringFormatter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Composable body chosen by kind. Kind 0 draws the main screen, its dialogs and its overlays. Any
 * other kind wraps a kind-0 instance in a full-size surface.
 */
public final class MainScreenContent implements r3.f_2 {
    public final int kind;
    public final MainActivity activity;
    public final ThemeMode state;

    public MainScreenContent(MainActivity mainActivity, ThemeMode themeMode, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.state = themeMode;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ThemeMode themeMode = this.state;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two flag bits equal 2 and the composer reports it may skip, S()
                // skips the whole body. It returns unit without reading any state.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                    return d3.m_2.a;
                }
                WeakReference weakReference = MainActivity.activityRef;
                mainActivity.ScreenEffects(0, composer);
                // Every Y must be matched by exactly one p(false) on every path. This group closes
                // after the if block whether or not the prompt is shown.
                composer.Y(1702259849);
                if (((Boolean) mainActivity.notificationPromptVisible.getValue()).booleanValue()) {
                    composer.Y(1702263259);
                    // The callback is rebuilt only when the activity instance changed or the slot
                    // is still empty (U.k.a). Otherwise the stored instance is reused, so later
                    // recompositions pass the same object.
                    boolean activityChanged = composer.i(mainActivity);
                    Object remembered = composer.M();
                    if (activityChanged || remembered == U.k.a) {
                        remembered = new MainActivityAction(mainActivity, 11);
                        composer.j0(remembered);
                    }
                    r3.a_2 provider2 = (r3.a_2) remembered;
                    // This closes the inner group before the prompt is drawn, so the prompt's own
                    // groups are not nested inside it.
                    composer.p(false);
                    R.t1_2.a(provider2, c0.l_2.d(1819652236, new MainComposables(mainActivity, 3), composer), null, c0.l_2.d(1592431246, new MainComposables(mainActivity, 4), composer), null, ComposableSingletons.cachedLambdaB, ComposableSingletons.cachedLambdaC, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
                }
                composer.p(false);
                Set set = (Set) U.b_2.k(mainActivity.mountingKeys, composer).getValue();
                List list = (List) mainActivity.discoveredVolumes.getValue();
                List list2 = (List) mainActivity.mountedDrives.getValue();
                String str = (String) mainActivity.lazyMountPolicy.getValue();
                long longValue = ((Number) mainActivity.lazyVolumeResolver.getValue()).longValue();
                int intValue2 = ((Number) mainActivity.retryCount.getValue()).intValue();
                boolean booleanValue = ((Boolean) mainActivity.autoMountEnabled.getValue()).booleanValue();
                UsbAccessMode usbAccessMode = (UsbAccessMode) mainActivity.autoOpenMode.getValue();
                Integer num = (Integer) mainActivity.usbStatusMessage.getValue();
                boolean booleanValue2 = ((Boolean) mainActivity.readOnlyDefault.getValue()).booleanValue();
                boolean booleanValue3 = ((Boolean) mainActivity.backupsHidden.getValue()).booleanValue();
                boolean booleanValue4 = ((Boolean) mainActivity.usbAccessNeeded.getValue()).booleanValue();
                String str2 = (String) mainActivity.selectedDrive.getValue();
                int e = mainActivity.pendingJobs.e();
                d3.f_2 driveSummary = (d3.f_2) mainActivity.messageEvent.getValue();
                // messageEvent is read twice and may be null. With no event, the text is null and
                // the flag falls back to true.
                String str3 = driveSummary != null ? (String) driveSummary.k_2 : null;
                d3.f_2 driveSummary2 = (d3.f_2) mainActivity.messageEvent.getValue();
                boolean booleanValue5 = driveSummary2 != null ? ((Boolean) driveSummary2.l).booleanValue() : true;
                boolean booleanValue6 = ((Boolean) mainActivity.sliderHintSeen.getValue()).booleanValue();
                int intValue3 = ((Number) mainActivity.volumeCountHint.getValue()).intValue();
                // This is read as a plain boolean field, not through getValue(). A change to it
                // does not make this body recompose by itself.
                boolean z = mainActivity.shouldOpenDrivesOnStart;
                boolean booleanValue7 = ((Boolean) mainActivity.sliderHintOff.getValue()).booleanValue();
                Set set2 = (Set) mainActivity.hiddenDriveIds.getValue();
                DriveOperation driveOperation = (DriveOperation) mainActivity.pendingDialogMessage.getValue();
                List list3 = (List) DeviceStore.devices.getValue();
                Map map = (Map) DeviceStore.deviceNames.getValue();
                // The remember blocks that follow form one chain. After this Y, no p(false)
                // appears until the last callback is built, so a new callback must go inside the
                // chain to keep the pairing intact.
                composer.Y(1702328850);
                boolean activityChanged2 = composer.i(mainActivity);
                Object remembered2 = composer.M();
                if (activityChanged2 || remembered2 == U.k.a) {
                    remembered2 = new DriveActionHandler(mainActivity, 3);
                    composer.j0(remembered2);
                }
                r3.d_2 function1 = (r3.d_2) remembered2;
                // Same remember rule as function1. The helper's key and activity arguments must
                // stay distinct per block; a new instance is built only when the activity changed
                // or the slot is empty.
                boolean changed = StringFormatter.switchGroupChanged(composer, false, 1702337615, mainActivity);
                Object remembered3 = composer.M();
                if (changed || remembered3 == U.k.a) {
                    remembered3 = new DriveActionHandler(mainActivity, 9);
                    composer.j0(remembered3);
                }
                r3.d_2 function12 = (r3.d_2) remembered3;
                boolean changed2 = StringFormatter.switchGroupChanged(composer, false, 1702339947, mainActivity);
                Object remembered4 = composer.M();
                if (changed2 || remembered4 == U.k.a) {
                    remembered4 = new DriveActionHandler(mainActivity, 13);
                    composer.j0(remembered4);
                }
                r3.d_2 function13 = (r3.d_2) remembered4;
                boolean changed3 = StringFormatter.switchGroupChanged(composer, false, 1702402123, mainActivity);
                Object remembered5 = composer.M();
                if (changed3 || remembered5 == U.k.a) {
                    remembered5 = new DriveActionHandler(mainActivity, 14);
                    composer.j0(remembered5);
                }
                r3.d_2 function14 = (r3.d_2) remembered5;
                boolean changed4 = StringFormatter.switchGroupChanged(composer, false, 1702344559, mainActivity);
                Object remembered6 = composer.M();
                if (changed4 || remembered6 == U.k.a) {
                    remembered6 = new ActionHandler(mainActivity, 4);
                    composer.j0(remembered6);
                }
                r3.f_2 function2 = (r3.f_2) remembered6;
                boolean changed5 = StringFormatter.switchGroupChanged(composer, false, 1702352774, mainActivity);
                Object remembered7 = composer.M();
                if (changed5 || remembered7 == U.k.a) {
                    remembered7 = new DriveActionHandler(mainActivity, 15);
                    composer.j0(remembered7);
                }
                r3.d_2 function15 = (r3.d_2) remembered7;
                boolean changed6 = StringFormatter.switchGroupChanged(composer, false, 1702358395, mainActivity);
                Object remembered8 = composer.M();
                if (changed6 || remembered8 == U.k.a) {
                    remembered8 = new DriveActionHandler(mainActivity, 16);
                    composer.j0(remembered8);
                }
                r3.d_2 function16 = (r3.d_2) remembered8;
                boolean changed7 = StringFormatter.switchGroupChanged(composer, false, 1702368435, mainActivity);
                Object remembered9 = composer.M();
                if (changed7 || remembered9 == U.k.a) {
                    remembered9 = new DriveActionHandler(mainActivity, 17);
                    composer.j0(remembered9);
                }
                r3.d_2 function17 = (r3.d_2) remembered9;
                boolean changed8 = StringFormatter.switchGroupChanged(composer, false, 1702376087, mainActivity);
                Object remembered10 = composer.M();
                if (changed8 || remembered10 == U.k.a) {
                    remembered10 = new ActionHandler(mainActivity, 5);
                    composer.j0(remembered10);
                }
                r3.f_2 function22 = (r3.f_2) remembered10;
                boolean changed9 = StringFormatter.switchGroupChanged(composer, false, 1702380000, mainActivity);
                Object remembered11 = composer.M();
                if (changed9 || remembered11 == U.k.a) {
                    // ReadOnlyStore is also keyed on the activity, so it is replaced whenever a
                    // different MainActivity reaches this composition.
                    remembered11 = new ReadOnlyStore(mainActivity);
                    composer.j0(remembered11);
                }
                r3.g function3 = (r3.g) remembered11;
                boolean changed10 = StringFormatter.switchGroupChanged(composer, false, 1702383936, mainActivity);
                Object remembered12 = composer.M();
                if (changed10 || remembered12 == U.k.a) {
                    remembered12 = new MainActivityAction(mainActivity, 17);
                    composer.j0(remembered12);
                }
                r3.a_2 provider22 = (r3.a_2) remembered12;
                boolean changed11 = StringFormatter.switchGroupChanged(composer, false, 1702388062, mainActivity);
                Object remembered13 = composer.M();
                if (changed11 || remembered13 == U.k.a) {
                    remembered13 = new MountDriveCallback(mainActivity);
                    composer.j0(remembered13);
                }
                r3.b_2 function10 = (r3.b_2) remembered13;
                boolean changed12 = StringFormatter.switchGroupChanged(composer, false, 1702399665, mainActivity);
                Object remembered14 = composer.M();
                if (changed12 || remembered14 == U.k.a) {
                    remembered14 = new DriveActionHandler(mainActivity, 18);
                    composer.j0(remembered14);
                }
                r3.d_2 function18 = (r3.d_2) remembered14;
                boolean changed13 = StringFormatter.switchGroupChanged(composer, false, 1702404368, mainActivity);
                Object remembered15 = composer.M();
                if (changed13 || remembered15 == U.k.a) {
                    remembered15 = new DriveActionHandler(mainActivity, 19);
                    composer.j0(remembered15);
                }
                r3.d_2 function19 = (r3.d_2) remembered15;
                boolean changed14 = StringFormatter.switchGroupChanged(composer, false, 1702411489, mainActivity);
                Object remembered16 = composer.M();
                if (changed14 || remembered16 == U.k.a) {
                    remembered16 = new DriveActionHandler(mainActivity, 20);
                    composer.j0(remembered16);
                }
                r3.d_2 function110 = (r3.d_2) remembered16;
                boolean changed15 = StringFormatter.switchGroupChanged(composer, false, 1702414449, mainActivity);
                Object remembered17 = composer.M();
                if (changed15 || remembered17 == U.k.a) {
                    remembered17 = new DriveActionHandler(mainActivity, 21);
                    composer.j0(remembered17);
                }
                r3.d_2 function111 = (r3.d_2) remembered17;
                boolean changed16 = StringFormatter.switchGroupChanged(composer, false, 1702417140, mainActivity);
                Object remembered18 = composer.M();
                if (changed16 || remembered18 == U.k.a) {
                    remembered18 = new MainActivityAction(mainActivity, 18);
                    composer.j0(remembered18);
                }
                r3.a_2 provider23 = (r3.a_2) remembered18;
                boolean changed17 = StringFormatter.switchGroupChanged(composer, false, 1702419551, mainActivity);
                Object remembered19 = composer.M();
                if (changed17 || remembered19 == U.k.a) {
                    remembered19 = new MainActivityAction(mainActivity, 9);
                    composer.j0(remembered19);
                }
                r3.a_2 provider24 = (r3.a_2) remembered19;
                boolean changed18 = StringFormatter.switchGroupChanged(composer, false, 1702421304, mainActivity);
                Object remembered20 = composer.M();
                if (changed18 || remembered20 == U.k.a) {
                    remembered20 = new ActionHandler(mainActivity, 0);
                    composer.j0(remembered20);
                }
                r3.f_2 function23 = (r3.f_2) remembered20;
                boolean changed19 = StringFormatter.switchGroupChanged(composer, false, 1702424080, mainActivity);
                Object remembered21 = composer.M();
                if (changed19 || remembered21 == U.k.a) {
                    remembered21 = new DriveActionHandler(mainActivity, 4);
                    composer.j0(remembered21);
                }
                r3.d_2 function112 = (r3.d_2) remembered21;
                boolean changed20 = StringFormatter.switchGroupChanged(composer, false, 1702432215, mainActivity);
                Object remembered22 = composer.M();
                if (changed20 || remembered22 == U.k.a) {
                    remembered22 = new DriveActionHandler(mainActivity, 5);
                    composer.j0(remembered22);
                }
                r3.d_2 function113 = (r3.d_2) remembered22;
                boolean changed21 = StringFormatter.switchGroupChanged(composer, false, 1702449146, mainActivity);
                Object remembered23 = composer.M();
                if (changed21 || remembered23 == U.k.a) {
                    remembered23 = new MainActivityAction(mainActivity, 10);
                    composer.j0(remembered23);
                }
                r3.a_2 provider25 = (r3.a_2) remembered23;
                boolean changed22 = StringFormatter.switchGroupChanged(composer, false, 1702458175, mainActivity);
                Object remembered24 = composer.M();
                if (changed22 || remembered24 == U.k.a) {
                    remembered24 = new DriveActionHandler(mainActivity, 6);
                    composer.j0(remembered24);
                }
                r3.d_2 function114 = (r3.d_2) remembered24;
                boolean changed23 = StringFormatter.switchGroupChanged(composer, false, 1702468137, mainActivity);
                Object remembered25 = composer.M();
                if (changed23 || remembered25 == U.k.a) {
                    remembered25 = new ActionHandler(mainActivity, 1);
                    composer.j0(remembered25);
                }
                r3.f_2 function24 = (r3.f_2) remembered25;
                boolean changed24 = StringFormatter.switchGroupChanged(composer, false, 1702476375, mainActivity);
                Object remembered26 = composer.M();
                if (changed24 || remembered26 == U.k.a) {
                    // CredentialLookup is remembered like the other callbacks and is passed to
                    // MainScreen as its r3.h_2 argument.
                    remembered26 = new CredentialLookup(mainActivity);
                    composer.j0(remembered26);
                }
                r3.h_2 function4 = (r3.h_2) remembered26;
                boolean changed25 = StringFormatter.switchGroupChanged(composer, false, 1702487446, mainActivity);
                Object remembered27 = composer.M();
                if (changed25 || remembered27 == U.k.a) {
                    remembered27 = new DriveActionHandler(mainActivity, 7);
                    composer.j0(remembered27);
                }
                r3.d_2 function115 = (r3.d_2) remembered27;
                boolean changed26 = StringFormatter.switchGroupChanged(composer, false, 1702493256, mainActivity);
                Object remembered28 = composer.M();
                if (changed26 || remembered28 == U.k.a) {
                    remembered28 = new MainActivityAction(mainActivity, 12);
                    composer.j0(remembered28);
                }
                r3.a_2 provider26 = (r3.a_2) remembered28;
                boolean changed27 = StringFormatter.switchGroupChanged(composer, false, 1702506726, mainActivity);
                Object remembered29 = composer.M();
                if (changed27 || remembered29 == U.k.a) {
                    remembered29 = new MainActivityAction(mainActivity, 13);
                    composer.j0(remembered29);
                }
                r3.a_2 provider27 = (r3.a_2) remembered29;
                boolean changed28 = StringFormatter.switchGroupChanged(composer, false, 1702516384, mainActivity);
                Object remembered30 = composer.M();
                if (changed28 || remembered30 == U.k.a) {
                    remembered30 = new DriveActionHandler(mainActivity, 8);
                    composer.j0(remembered30);
                }
                r3.d_2 function116 = (r3.d_2) remembered30;
                boolean changed29 = StringFormatter.switchGroupChanged(composer, false, 1702520361, mainActivity);
                Object remembered31 = composer.M();
                if (changed29 || remembered31 == U.k.a) {
                    remembered31 = new DriveActionHandler(mainActivity, 10);
                    composer.j0(remembered31);
                }
                r3.d_2 function117 = (r3.d_2) remembered31;
                boolean changed30 = StringFormatter.switchGroupChanged(composer, false, 1702522666, mainActivity);
                Object remembered32 = composer.M();
                if (changed30 || remembered32 == U.k.a) {
                    remembered32 = new DriveActionHandler(mainActivity, 11);
                    composer.j0(remembered32);
                }
                r3.d_2 function118 = (r3.d_2) remembered32;
                boolean changed31 = StringFormatter.switchGroupChanged(composer, false, 1702524804, mainActivity);
                Object remembered33 = composer.M();
                if (changed31 || remembered33 == U.k.a) {
                    remembered33 = new DriveActionHandler(mainActivity, 12);
                    composer.j0(remembered33);
                }
                r3.d_2 function119 = (r3.d_2) remembered33;
                boolean changed32 = StringFormatter.switchGroupChanged(composer, false, 1702526649, mainActivity);
                Object remembered34 = composer.M();
                if (changed32 || remembered34 == U.k.a) {
                    remembered34 = new ActionHandler(mainActivity, 2);
                    composer.j0(remembered34);
                }
                r3.f_2 function25 = (r3.f_2) remembered34;
                boolean changed33 = StringFormatter.switchGroupChanged(composer, false, 1702529178, mainActivity);
                Object remembered35 = composer.M();
                if (changed33 || remembered35 == U.k.a) {
                    remembered35 = new ActionHandler(mainActivity, 3);
                    composer.j0(remembered35);
                }
                r3.f_2 function26 = (r3.f_2) remembered35;
                boolean changed34 = StringFormatter.switchGroupChanged(composer, false, 1702534127, mainActivity);
                Object remembered36 = composer.M();
                if (changed34 || remembered36 == U.k.a) {
                    remembered36 = new MainActivityAction(mainActivity, 14);
                    composer.j0(remembered36);
                }
                r3.a_2 provider28 = (r3.a_2) remembered36;
                // This callback does not capture the activity and skips the change check. It is
                // built once and rebuilt only when its slot is empty.
                Object remembered37 = StringFormatter.switchGroupRemembered(composer, false, 1702542170);
                if (remembered37 == U.k.a) {
                    remembered37 = new SemanticsLambda(4);
                    composer.j0(remembered37);
                }
                r3.d_2 function1152 = (r3.d_2) remembered37;
                // This closes the group opened before the first remembered callback in the chain.
                composer.p(false);
                // Arguments are positional, and many share a type (r3.d_2, r3.a_2, r3.f_2).
                // Swapping two of them still compiles but wires a callback to the wrong action.
                // hiddenVolumes and selectedIds are passed as objects rather than values, so
                // MainScreen reads them itself.
                DriveUtils.MainScreen(set, list, list2, mainActivity.hiddenVolumes, themeMode, str, longValue, intValue2, booleanValue, usbAccessMode, function1, num, function12, function13, function14, mainActivity.selectedIds, function2, function15, booleanValue2, function16, booleanValue3, function17, function22, function3, provider22, booleanValue4, function10, function18, function19, str2, e, function110, function111, provider23, provider24, function23, function112, function113, provider25, function114, function24, function4, str3, booleanValue5, function115, booleanValue6, intValue3, z, booleanValue7, provider26, provider27, set2, function116, function117, function118, function119, function25, function26, driveOperation, provider28, list3, map, function1152, composer, 0, 0, 0, 0, 0, 0, 384);
                composer.Y(1702545067);
                // The busy overlay is composed only while busyFlag is true. Its cancel action is
                // remembered the same way as the other callbacks.
                if (((Boolean) mainActivity.busyFlag.getValue()).booleanValue()) {
                    composer.Y(1702548888);
                    boolean activityChanged3 = composer.i(mainActivity);
                    Object remembered38 = composer.M();
                    if (activityChanged3 || remembered38 == U.k.a) {
                        remembered38 = new MainActivityAction(mainActivity, 15);
                        composer.j0(remembered38);
                    }
                    r3.a_2 provider29 = (r3.a_2) remembered38;
                    composer.p(false);
                    DeviceUiUtils.BusyOverlay(provider29, composer, 0);
                }
                // This closes the group opened for the busy check on both branches.
                composer.p(false);
                String str4 = (String) mainActivity.lastError.getValue();
                // With no error there is nothing more to draw. The error group is opened only
                // below this check, so the early return leaves no group unclosed.
                if (str4 == null) {
                    return d3.m_2.a;
                }
                composer.Y(110091289);
                boolean activityChanged4 = composer.i(mainActivity);
                Object remembered39 = composer.M();
                if (activityChanged4 || remembered39 == U.k.a) {
                    remembered39 = new MainActivityAction(mainActivity, 16);
                    composer.j0(remembered39);
                }
                r3.a_2 provider210 = (r3.a_2) remembered39;
                // The remember group closes before ErrorDialog, so the dialog composes outside it.
                composer.p(false);
                DeviceUiUtils.ErrorDialog(str4, provider210, composer, 0);
                return d3.m_2.a;
            default:
                U.o_2 composer2 = (U.o_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer2.C()) {
                    composer2.S();
                    return d3.m_2.a;
                }
                // The colour scheme is read from the composition, and its n colour becomes the
                // surface background.
                R.b0_2 colorScheme = (R.b0_2) composer2.k(R.d0_2.a);
                // A new kind-0 instance shares this activity and theme state, so both kinds draw
                // from the same MainActivity.
                MainScreenContent mainScreenContent = new MainScreenContent(mainActivity, themeMode, 0);
                R.M1_2.a(androidx.compose.foundation.layout.c_2.c, null, colorScheme.n, 0L, 0.0f, 0.0f, null, c0.l_2.d(131293951, mainScreenContent, composer2), composer2, 12582918, 122);
                return d3.m_2.a;
        }
    }
}
