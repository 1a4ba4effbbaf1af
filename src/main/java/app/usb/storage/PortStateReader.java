/*
 * Builds a PortState from the sticky battery and USB-state broadcasts, the usb.host system feature
 * and one global setting, leaving no receiver registered. Each source is read separately. A
 * missing USB-state intent or setting falls back to false or null, and a missing brand falls back
 * to an empty string.
 */
package app.usb.storage;

import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import kotlin.Result;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Set;

public abstract class PortStateReader {
    /**
     * Lowercase brand names; Build.BRAND is trimmed and lowercased before it is looked up here.
     */
    public static final Set switchBrands = SetsKt.setOf(new String[]{"vivo", "iqoo", "oppo", "realme", "oneplus"});

    public static PortState readPortState(Context context) {
        Object result;
        // Registering a null receiver only returns the current sticky intent, or null if none has
        // been sent yet.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int plugged = intent != null ? intent.getIntExtra("plugged", 0) : 0;
        try {
            // A thrown error becomes a Result failure and is then treated as no intent, which
            // leaves connectedToComputer false.
            result = context.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Intent intentError = (Intent) (result instanceof Result.Failure ? null : result);
        // Listed brands are reported by brand, all others by manufacturer
        String manufacturerBrand = Build.BRAND;
        if (manufacturerBrand == null) {
            manufacturerBrand = "";
        }
        // Example: a BRAND of " Realme " trims to "Realme" and lowercases to "realme", which
        // matches, so the untrimmed " Realme " is stored. A BRAND of "Samsung" does not match, so
        // Build.MANUFACTURER is used instead.
        String lowerBrandCaps = StringsKt.trim(manufacturerBrand).toString();
        String brandKey = lowerBrandCaps.toLowerCase(Locale.ROOT);
        if (!switchBrands.contains(brandKey)) {
            manufacturerBrand = null;
        }
        if (manufacturerBrand == null) {
            manufacturerBrand = Build.MANUFACTURER;
            if (manufacturerBrand == null) {
                manufacturerBrand = "";
            }
        }
        boolean usbHostSupported = context.getPackageManager().hasSystemFeature("android.hardware.usb.host");
        boolean connectedToComputer = intentError != null ? intentError.getBooleanExtra("connected", false) : false;
        // Bit 1 is BatteryManager.BATTERY_PLUGGED_AC and bit 2 is BATTERY_PLUGGED_USB. Plugged
        // values 1, 2 or 3 count, while 0 or a wireless-only 4 do not.
        boolean chargingFromPort = (plugged & 3) != 0;
        Boolean bool = null;
        try {
            // Only an exact "1" or "0" sets the flag; any other value, a null, or an exception
            // from the lookup leaves it null.
            String value = Settings.Global.getString(context.getContentResolver(), "persist.sys.oplus.otg_support");
            if (Intrinsics.areEqual(value, "1")) {
                bool = true;
            } else if (Intrinsics.areEqual(value, "0")) {
                bool = false;
            }
        } catch (Exception ignored) {
        }
        return new PortState(usbHostSupported, connectedToComputer, chargingFromPort, manufacturerBrand, bool);
    }
}
