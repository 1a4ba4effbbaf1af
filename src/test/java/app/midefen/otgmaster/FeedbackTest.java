/*
 * Checks that unticking the app log in the feedback form keeps the log's lines out of both the
 * on-screen preview and the sent report. Preferences and the static log buffers are reset first.
 * MainActivity then shows one message, and the intent its "Send feedback" click starts is used to
 * build FeedbackActivity. The form's "Send" starts a VIEW intent, and its Base64 "payload" query
 * parameter is decoded back into JSON for the checks.
 */
package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.mount.AppLog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The log's "Send feedback" opens the feedback form; Send opens the report address. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ActivityController<MainActivity> main;
    private ActivityController<FeedbackActivity> feedback;

    @After
    public void tearDown() {
        // The form is destroyed before the main screen it came from, and idle runs what both
        // destroys posted, so nothing carries into the next test.
        feedback.pause().stop().destroy();
        main.pause().stop().destroy();
        idle();
    }

    /**
     * Searches the texts of every Compose root for the first one beginning with "Device:". If none
     * exists, it fails and lists every text on screen.
     */
    private static String preview(FeedbackActivity form) {
        for (String text : ScreenSupport.texts(form)) {
            if (text.startsWith("Device:")) {
                return text;
            }
        }
        throw new AssertionError("no preview: " + ScreenSupport.texts(form));
    }

    @Test
    public void reportWithLogsUntickedLeavesThemOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("otgmaster_prefs", 0).edit().clear().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").putBoolean("asked_notification_permission", true).commit();
        // The log buffers are static and outlive a test, so clearing them leaves only the line
        // shown below; that is why the checkbox label further down reads "(1 lines)".
        AppLog.logLines.clear();
        AppLog.usbLogLines.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.get().showMessage("private log line");
        click(main.get(), "Send feedback");
        // Robolectric only records the started intent, so the form is built from it by hand and
        // receives whatever MainActivity put into it.
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        idle();
        FeedbackActivity form = feedback.get();
        // The preview shows the report as it will be sent.
        assertTrue(preview(form), preview(form).contains("private log line"));

        click(form, "App log (1 lines)");
        assertFalse(preview(form), preview(form).contains("private log line"));
        click(form, "Send");

        Intent sent = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        Uri report = sent.getData();
        // Only scheme, authority and path are compared, which leaves the query carrying the
        // payload out of this check.
        assertEquals("https://example.org/feedback", report.getScheme() + "://" + report.getAuthority() + report.getPath());
        assertNull(report.getFragment());
        // The payload is UTF-8 JSON in the basic Base64 alphabet, which is the only one
        // Base64.getDecoder accepts.
        JSONObject payload = new JSONObject(new String(Base64.getDecoder().decode(report.getQueryParameter("payload")), StandardCharsets.UTF_8));
        assertTrue(payload.toString(), payload.has("deviceName"));
        assertEquals("0.5.3 (52)", payload.getString("appVersion"));
        // The unticked log must be absent as a key, not merely empty.
        assertFalse(payload.toString(), payload.has("deviceLogs"));
        assertTrue(form.isFinishing());
    }
}
