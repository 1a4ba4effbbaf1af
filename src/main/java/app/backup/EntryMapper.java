/*
 * Rewrites a backup job so that one endpoint points at a newly picked folder. Variant 0 takes a
 * job, picks which endpoint to replace and copies the job with only that endpoint changed. It
 * builds the new endpoint with a variant 1 mapper. Variant 1 makes a new endpoint from the new
 * folder's URI and freshly collected volume info, keeping the old label and kind.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.Endpoint;
import app.backup2.VolumeInfo;

import java.util.LinkedHashMap;

public final class EntryMapper implements Function1 {
    // 0 maps a job, 1 maps one of its endpoints onto the new folder.
    public final int variant;
    public final Context context;
    public final Uri uri;

    public EntryMapper(Context context, Uri uri) {
        this.variant = 0;
        this.context = context;
        this.uri = uri;
    }

    public EntryMapper(Uri uri, Context context) {
        this.variant = 1;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        Uri uri = this.uri;
        switch (this.variant) {
            case 0: {
                BackupJob2 backupJob2 = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backupJob2, "j");
                EntryMapper entryMapper = new EntryMapper(uri, context);
                Endpoint destination = backupJob2.destination;
                Endpoint newDestination;
                Endpoint newSource;
                int mask;
                // Only the endpoint that lost its permission is replaced; the mask keeps all other fields.
                if (BackupScreensKt.isPermissionLost(context, destination)) {
                    newDestination = (Endpoint) entryMapper.invoke(destination);
                    newSource = null;
                    // 2097135 is 2^21 − 1 with bit 4 (16) cleared, and 2097143 is 2^21 − 1 with
                    // bit 3 (8) cleared; the two masks differ from all ones by a single bit each.
                    mask = 2097135;
                } else {
                    newSource = (Endpoint) entryMapper.invoke(backupJob2.source);
                    newDestination = null;
                    mask = 2097143;
                }
                return BackupJob2.copy(backupJob2, newSource, newDestination, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, mask);
            }
            default: {
                Endpoint endpoint = (Endpoint) obj;
                Intrinsics.checkNotNullParameter(endpoint, "e");
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                String[] columns = VolumeInfo.PROJECTION;
                // Volume info is collected again for the new URI rather than copied from the old
                // endpoint.
                LinkedHashMap volumeInfo = VolumeInfo.collectInfo(context, uri, false);
                String str = endpoint.label;
                Intrinsics.checkNotNullParameter(str, "label");
                String str2 = endpoint.kind;
                Intrinsics.checkNotNullParameter(str2, "kind");
                // Only the URI and volume info change; label and kind carry over from the endpoint
                // passed in.
                return new Endpoint(uriString, str, str2, volumeInfo);
            }
        }
    }
}
