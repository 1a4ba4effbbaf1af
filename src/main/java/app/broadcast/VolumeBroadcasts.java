package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.provider.DocumentsContract;

import app.mount.MountedDrive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells other apps that a drive was mounted or unmounted. The broadcast carries the drive's id,
 * its name and the documents-provider root through which its files are reached.
 */
public final class VolumeBroadcasts {
    public static final String AUTHORITY = "app.midefen.otgmaster.documents";
    public static final String EXTRA_DRIVE_ID = "app.example.otgmaster.extra.DRIVE_ID";
    public static final String EXTRA_DRIVE_NAME = "app.example.otgmaster.extra.DRIVE_NAME";
    public static final String EXTRA_ROOT_URI = "app.example.otgmaster.extra.ROOT_URI";

    private VolumeBroadcasts() {
    }

    public static void send(Context context, String action, MountedDrive drive) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(drive, "drive");
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DRIVE_ID, drive.driveId);
        intent.putExtra(EXTRA_DRIVE_NAME, drive.displayName);
        intent.putExtra(EXTRA_ROOT_URI, DocumentsContract.buildRootUri(AUTHORITY, "root_".concat(drive.driveId)));
        context.sendBroadcast(intent);
    }
}
