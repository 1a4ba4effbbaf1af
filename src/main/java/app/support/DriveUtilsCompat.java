/*
 * Makes a final subclass of DriveUtils with the kind chosen by the caller, whose getSignatures
 * reads signing signatures through PackageManager.GET_SIGNATURES.
 */
package app.support;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class DriveUtilsCompat extends DriveUtils {
    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public DriveUtilsCompat(int i) {
        super(i);
    }
}
