package backup;

import app.mount.MountedDrive;

/** Labels of the drive card's "Recover deleted files" action. */
public final class RecoveryLabels {
    private RecoveryLabels() {
    }

    /** The action's subtitle: scanText for a FAT or exFAT drive (the file systems it can scan), else none. */
    public static String recoverySubtitle(MountedDrive drive, String scanText) {
        String fs = drive.filesystemName;
        return fs != null && (fs.equalsIgnoreCase("exFAT") || fs.toUpperCase(java.util.Locale.ROOT).startsWith("FAT")) ? scanText : null;
    }
}
