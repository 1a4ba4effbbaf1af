package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.*;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").putBoolean("asked_notification_permission", true).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        c.get().showMessage("first line");
        c.get().showMessage("second line");
        idle();
        System.out.println("LOGS: " + texts(c.get()));
        click(c.get(), "OK");
        android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("CLIP: " + cm.getPrimaryClip());
        System.out.println("TOAST: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(c.get(), "Close");
        System.out.println("CLEARED: " + texts(c.get()) + " " + app.mount.AppLog.logLines);
    }
}
