package app.midefen.otgmaster;

import static app.midefen.otgmaster.ScreenSupport.click;
import static app.midefen.otgmaster.ScreenSupport.idle;
import static app.midefen.otgmaster.ScreenSupport.texts;
import static app.midefen.otgmaster.ScreenSupport.waitFor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.mount.AppLog;
import app.usb.standin.StandInDrive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of the README (not a test: surefire's default run leaves it out by its name).
 * Starts MainActivity under Robolectric, plugs in the stand-in USB drive (the image named by the
 * system property "image", or a small one with a FAT32 and an ext4 partition made by the app's
 * own formatter) and shows the screen before and after a click on the scan button: each screen is
 * written as a PNG (target/screen-before.png, target/screen-after.png) and its text printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String given = System.getProperty("image");
        File image;
        if (given != null && !given.isEmpty()) {
            image = new File(given);
        } else {
            image = File.createTempFile("standin", ".img");
            image.deleteOnExit();
            ScreenSupport.makeImage(image, true);
        }
        System.out.println("Stand-in USB drive: " + image + " (" + (image.length() >> 20) + " MB)");

        Context context = ApplicationProvider.getApplicationContext();
        // The drive is plugged in after the start; the access mode "never" keeps the app from
        // opening it before the scan button asks for it, and the OTG hint counts as seen.
        context.getSharedPreferences("otgmaster_prefs", 0).edit().putBoolean("slider_hint_seen", true)
                .putString("usb_access_mode", "never").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        StandInDrive.attach(context, image, true);
        idle();
        show(activity, "before", new File("target/screen-before.png"));

        click(activity, "scan_button");
        // The scan ends, its mounts are done, and the screen has settled.
        waitFor(activity, () -> !activity.scanScheduled && activity.mountingDrives.isEmpty());
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) {
            idle();
            Thread.sleep(50);
        }
        System.out.println("Mounted: " + AppLog.mounts.size() + " drive(s)");
        show(activity, "after", new File("target/screen-after.png"));

        controller.pause().stop().destroy();
        idle();
    }

    private static void show(MainActivity activity, String name, File png) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen " + name + " (" + png + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
