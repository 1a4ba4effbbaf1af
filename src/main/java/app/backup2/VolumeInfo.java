package app.backup2;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects and describes the storage behind a SAF tree URI.
 *
 * The result is a flat map of strings, keyed by short names such as "kind", "path" or "volume".
 */
public final class VolumeInfo {

    /**
     * Details of the storage behind a tree URI. When {@code volumeMounted} is false, the free
     * space is not asked of the OTG Master provider.
     */
    public static LinkedHashMap<String, String> collectInfo(Context context, Uri uri, boolean volumeMounted) {
        // Fills one map that keeps insertion order. The six keys shared by every URI come first,
        // and then the URI's authority decides which storage keys follow. A URI from any other
        // provider, or one with no authority, gets only the shared keys. Each lookup that can
        // throw is caught and simply leaves its keys out, so a broken tree or volume yields a
        // partial map rather than an exception.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        info.put("kind", getKind(uri));
        info.put("uri", uri.toString());
        info.put("path", getDisplayPath(context, uri));
        // The trim removes the stray space left when the manufacturer or model string is empty.
        info.put("phone", StringsKt.trim((CharSequence) (Build.MANUFACTURER + " " + Build.MODEL)).toString());
        info.put("android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        // This is milliseconds since the epoch, stored as decimal text like every other value in
        // the map.
        info.put("captured_at", String.valueOf(System.currentTimeMillis()));

        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "com.android.externalstorage.documents":
                    // Storage volume, like "primary" or a card's UUID.
                    Object treeDocumentId;
                    try {
                        // For this provider the tree document id has the form "<volume>:<folder>",
                        // for example "primary:Backups". A malformed URI throws, the next line
                        // turns that failure into null, and no volume or byte keys are written.
                        treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                    } catch (Throwable e) {
                        treeDocumentId = ResultKt.createFailure(e);
                    }
                    String volumeId = (String) (treeDocumentId instanceof Result.Failure ? null : treeDocumentId);
                    if (volumeId != null) {
                        // When the id has no ':', the whole id is taken as the volume name.
                        String volume = StringsKt.substringBefore(volumeId, ':', volumeId);
                        StorageVolume storageVolume = null;
                        // The first matching volume wins. "primary" matches by the primary flag,
                        // and any other name matches by UUID ignoring case, so a lower-case id
                        // still finds an upper-case UUID.
                        for (StorageVolume candidate : context.getSystemService(StorageManager.class).getStorageVolumes()) {
                            if (volume.equals("primary") ? candidate.isPrimary() : StringsKt.equals(candidate.getUuid(), volume, true)) {
                                storageVolume = candidate;
                                break;
                            }
                        }
                        // When no volume matches, "volume", "volume_uuid" and "removable" are all
                        // missing, but free space is still tried from a guessed path.
                        if (storageVolume != null) {
                            info.put("volume", storageVolume.getDescription(context));
                            String volUuid = storageVolume.getUuid();
                            if (volUuid != null) {
                                info.put("volume_uuid", volUuid);
                            }
                            info.put("removable", String.valueOf(storageVolume.isRemovable()));
                        }
                        // Falls back to the usual mount point when the volume has no directory to offer.
                        File volDirectory = (Build.VERSION.SDK_INT < 30 || storageVolume == null || storageVolume.getDirectory() == null) ? volume.equals("primary") ? Environment.getExternalStorageDirectory() : new File("/storage/" + volume) : storageVolume.getDirectory();
                        try {
                            // StatFs throws when the path cannot be read as a filesystem. The
                            // catch then drops whichever byte counts were not yet written, and the
                            // switch ends either way.
                            StatFs statFs = new StatFs(volDirectory.getPath());
                            info.put("free_bytes", String.valueOf(statFs.getAvailableBytes()));
                            info.put("capacity_bytes", String.valueOf(statFs.getTotalBytes()));
                            break;
                        } catch (Throwable e2) {
                            ResultKt.createFailure(e2);
                            break;
                        }
                    }
                    break;
                case "app.midefen.otgmaster.documents":
                    // Starts from the shared PROJECTION of 16 columns; the loop bound of 16 below
                    // is its length.
                    String[] queryProjection = PROJECTION;
                    // With the volume not mounted, only the free-space column is dropped, leaving
                    // 15. All other columns are still requested.
                    if (!volumeMounted) {
                        ArrayList filtered = new ArrayList();
                        for (int i = 0; i < 16; i++) {
                            if (!Intrinsics.areEqual(queryProjection[i], "otgmaster_free_bytes")) {
                                filtered.add(queryProjection[i]);
                            }
                        }
                        queryProjection = (String[]) filtered.toArray(new String[0]);
                    }
                    Object documentUriResult;
                    try {
                        // The tree's own root document is queried, so the row describes the whole
                        // volume rather than a subfolder.
                        documentUriResult = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    } catch (Throwable e) {
                        documentUriResult = ResultKt.createFailure(e);
                    }
                    Uri documentUri = (Uri) (documentUriResult instanceof Result.Failure ? null : documentUriResult);
                    if (documentUri != null) {
                        try {
                            Cursor cursor = context.getContentResolver().query(documentUri, queryProjection, null, null, null);
                            if (cursor != null) {
                                try {
                                    // An empty cursor returns at once, so the joined "volume"
                                    // entry below is never written. A null cursor or a query that
                                    // throws still reaches it.
                                    if (!cursor.moveToFirst()) {
                                        CloseableKt.closeFinally(cursor, null);
                                        return info;
                                    }
                                    int columnCount = cursor.getColumnCount();
                                    // Only non-null columns with the "otgmaster_" prefix are
                                    // copied, under the name without it. For example,
                                    // "otgmaster_device_name" becomes "device_name", which
                                    // describe and the join below read. Every value is read as a
                                    // string, whatever the column type.
                                    for (int column = 0; column < columnCount; column++) {
                                        String columnName = cursor.getColumnName(column);
                                        Intrinsics.checkNotNull(columnName);
                                        if (StringsKt.startsWith(columnName, "otgmaster_", false) && !cursor.isNull(column)) {
                                            info.put(StringsKt.removePrefix(columnName, "otgmaster_"), cursor.getString(column));
                                        }
                                    }
                                } catch (Throwable e3) {
                                    // Closes the cursor with the original error attached, then
                                    // rethrows. The outer catch swallows it, so any columns copied
                                    // before the error stay in the map.
                                    try {
                                        throw e3;
                                    } catch (Throwable e4) {
                                        CloseableKt.closeFinally(cursor, e3);
                                        throw e4;
                                    }
                                }
                                // This is the normal close once all columns are copied.
                                CloseableKt.closeFinally(cursor, null);
                            }
                        } catch (Throwable e5) {
                            ResultKt.createFailure(e5);
                        }
                        // Device name and partition label as one readable line.
                        String[] parts = new String[2];
                        // Builds "volume" from the device name and partition label, leaving out
                        // either when missing and the label when blank. "Stick" and "DATA" give
                        // "Stick · DATA", "Stick" alone gives "Stick", and neither gives an empty
                        // string.
                        parts[0] = info.get("device_name");
                        String partitionLabel = info.get("partition_label");
                        if (partitionLabel == null || StringsKt.isBlank(partitionLabel)) {
                            partitionLabel = null;
                        }
                        parts[1] = partitionLabel;
                        info.put("volume", CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " · ", "", "", -1, "...", null));
                    }
                    break;
            }
        }
        return info;
    }

    /**
     * These are the column names requested from the OTG Master provider. Each carries the
     * "otgmaster_" prefix that collectInfo strips to form its map keys, and collectInfo's
     * filtering loop assumes exactly these 16 entries.
     */
    public static final String[] PROJECTION = {"otgmaster_api_version", "otgmaster_drive_id", "otgmaster_drive_name", "otgmaster_device_name", "otgmaster_vendor_id", "otgmaster_product_id", "otgmaster_serial", "otgmaster_partition_label", "otgmaster_partition_start", "otgmaster_partition_blocks", "otgmaster_container", "otgmaster_filesystem", "otgmaster_volume_label", "otgmaster_read_only", "otgmaster_capacity_bytes", "otgmaster_free_bytes"};

    // Display labels for the keys collectInfo writes.
    static {
        // Keys are written as collectInfo stores them, with the provider prefix already removed.
        // mapCapacity(22) sizes the map for all 22 pairs so it is not resized while filled.
        Pair[] labels = new Pair[22];
        labels[0] = new Pair("kind", "Type");
        labels[1] = new Pair("path", "Folder");
        labels[2] = new Pair("volume", "Volume");
        labels[3] = new Pair("device_name", "USB device");
        labels[4] = new Pair("vendor_id", "Vendor ID");
        labels[5] = new Pair("product_id", "Product ID");
        labels[6] = new Pair("serial", "Serial number");
        labels[7] = new Pair("partition_label", "Partition");
        labels[8] = new Pair("partition_start", "Partition start (block)");
        labels[9] = new Pair("partition_blocks", "Partition length (blocks)");
        labels[10] = new Pair("container", "Encryption");
        labels[11] = new Pair("filesystem", "Filesystem");
        labels[12] = new Pair("volume_label", "Volume label");
        labels[13] = new Pair("read_only", "Read-only");
        labels[14] = new Pair("drive_id", "OTG Master drive id");
        labels[15] = new Pair("volume_uuid", "Volume UUID");
        labels[16] = new Pair("removable", "Removable");
        labels[17] = new Pair("capacity_bytes", "Capacity");
        labels[18] = new Pair("free_bytes", "Free");
        labels[19] = new Pair("phone", "Phone");
        labels[20] = new Pair("android", "Android");
        labels[21] = new Pair("captured_at", "Recorded");
        MapsKt.putAll(new LinkedHashMap<>(MapsKt.mapCapacity(22)), labels);
    }

    /**
     * The folder as a person would describe it.
     *
     * <p>A SAF tree URI on internal storage is "content://.../tree/primary%3ABackups" — true, but
     * not something to put in front of a person. Falls back to the raw URI only if there is no
     * document id to read, so there is always something to show.
     */
    public static String getDisplayPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Object treeDocumentId;
        try {
            // A URI that is not a tree makes this throw; the failure becomes null, and the raw URI
            // string is returned below.
            treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        } catch (Throwable e) {
            treeDocumentId = ResultKt.createFailure(e);
        }
        String documentId = (String) (treeDocumentId instanceof Result.Failure ? null : treeDocumentId);
        if (documentId == null) {
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
            return uriString;
        }
        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "com.android.externalstorage.documents":
                    // "primary:Backups", or a UUID for a card
                    String volume = StringsKt.substringBefore(documentId, ':', documentId);
                    String folder = StringsKt.substringAfter(documentId, ':', "");
                    String label = volume.equals("primary") ? "Internal storage" : "SD card " + volume;
                    return folder.length() == 0 ? label : label + "/" + folder;
                case "app.midefen.otgmaster.documents":
                    // Drop the volume id in front of the ':'.
                    return "/" + StringsKt.trimStart(StringsKt.substringAfter(documentId, ':', documentId), '/');
            }
        }
        // For any other provider, or a URI with no authority, the document id is shown unchanged.
        return documentId;
    }

    /**
     * The path of a subfolder under the tree's root, or of the root itself for an empty subfolder.
     *
     * <p>Null rather than an empty string when there is no document id to read.
     */
    public static String getSubfolderPath(Uri treeUri, String subfolder) {
        Intrinsics.checkNotNullParameter(subfolder, "subfolder");
        Object treeDocumentId;
        try {
            treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        } catch (Throwable e) {
            treeDocumentId = ResultKt.createFailure(e);
        }
        String documentId = (String) (treeDocumentId instanceof Result.Failure ? null : treeDocumentId);
        if (documentId == null) {
            return null;
        }
        // Volume id in front of the ':' dropped.
        String root = "/" + StringsKt.trimStart(StringsKt.substringAfter(documentId, ':', ""), '/');
        Intrinsics.checkNotNullParameter(root, "folder");
        // Slashes are trimmed at the join so exactly one separates the parts. Root "/Backups/"
        // with "/daily" gives "/Backups/daily", and root "/" with "daily" gives "/daily". An empty
        // subfolder returns the root as built, including any trailing slash.
        return subfolder.length() == 0 ? root : StringsKt.trimEnd(root, '/') + "/" + StringsKt.trimStart(subfolder, '/');
    }

    /**
     * Whether the saved folder can actually be reached right now: the provider that issued the
     * tree is asked for its root document.
     */
    public static boolean isTreeReadable(Context context, Uri treeUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        try {
            // Any failure along the way lands in the outer catch and yields false. Examples are a
            // URI with no tree id, or a provider that refuses the query or is no longer installed.
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"document_id"}, null, null, null);
            boolean hasRow;
            if (cursor == null) {
                hasRow = false;
            } else {
                try {
                    // The tree counts as readable only when the query returns at least one row; a
                    // null or empty cursor counts as unreachable. Only the first move is made, and
                    // the cursor is closed on both the normal and the error path.
                    hasRow = cursor.moveToFirst();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable e2) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e2;
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
            result = Boolean.valueOf(hasRow);
        } catch (Throwable e3) {
            result = ResultKt.createFailure(e3);
        }
        if (result instanceof Result.Failure) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * The kind of storage a folder lives on: "otg", "internal" or "other".
     */
    public static String getKind(Uri uri) {
        // The match uses the authority alone, so every tree from the external storage provider, SD
        // cards included, reports "internal".
        Intrinsics.checkNotNullParameter(uri, "uri");
        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "app.midefen.otgmaster.documents":
                    return "otg";
                case "com.android.externalstorage.documents":
                    return "internal";
            }
        }
        return "other";
    }

    /**
     * The volume id of an OTG Master tree, or null for any other folder.
     */
    public static String getVolumeId(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String volumeId = null;
        // Only OTG Master trees are parsed. The volume id is the part of the tree document id
        // before ':', or the whole id when there is none; a parse failure gives null.
        if (Intrinsics.areEqual(uri.getAuthority(), "app.midefen.otgmaster.documents")) {
            Object result;
            try {
                String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(treeDocumentId, "getTreeDocumentId(...)");
                result = StringsKt.substringBefore(treeDocumentId, ':', treeDocumentId);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (!(result instanceof Result.Failure)) {
                volumeId = (String) result;
            }
        }
        return volumeId;
    }

    /**
     * One readable line describing a volume from the map collectInfo builds.
     */
    public static String describe(Map<String, String> info) {
        // Branches on the "kind" value that collectInfo stores. A map without it, or one marked
        // "other", falls through to the path.
        Intrinsics.checkNotNullParameter(info, "info");
        String kind = info.get("kind");
        String description;
        if (Intrinsics.areEqual(kind, "otg")) {
            // For OTG the line is rebuilt from the raw keys instead of read from "volume". For
            // example, device "Stick", label "DATA", container "BITLOCKER" and filesystem "NTFS"
            // give "Stick · DATA (BitLocker NTFS)".
            StringBuilder sb = new StringBuilder();
            String deviceName = info.get("device_name");
            // A map without a device name, such as one whose query returned nothing, still gets a
            // generic name.
            sb.append(deviceName != null ? deviceName : "USB drive");
            String partitionLabel = info.get("partition_label");
            if (partitionLabel != null && !StringsKt.isBlank(partitionLabel)) {
                sb.append(" · ").append(partitionLabel);
            }
            // Encryption container and filesystem, in brackets.
            String container = info.get("container");
            String containerLabel = null;
            if (container != null) {
                // Known container names get a friendlier spelling, and any other value is shown as
                // stored.
                switch (container) {
                    case "BITLOCKER":
                        containerLabel = "BitLocker";
                        break;
                    case "UNENCRYPTED":
                        containerLabel = "Plain";
                        break;
                    case "PRIVOLIA":
                        containerLabel = "PrivoLia";
                        break;
                    default:
                        containerLabel = container;
                        break;
                }
            }
            String details = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{containerLabel, info.get("filesystem")}), " ", "", "", -1, "...", null);
            // The brackets are added only when container and filesystem together give non-blank
            // text. With neither present the line ends after the device and label.
            if (!StringsKt.isBlank(details)) {
                sb.append(" (").append(details).append(")");
            }
            description = sb.toString();
            Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        } else if (Intrinsics.areEqual(kind, "internal")) {
            String volumeName = info.get("volume");
            // This uses the volume description that collectInfo found, or else a generic label.
            // "internal" also covers SD cards, whose entry holds the card's own description when
            // the volume was matched.
            description = volumeName != null ? volumeName : "Internal storage";
        } else {
            // Other providers fall back to the display path from collectInfo, then to a generic
            // word when even that is missing.
            description = info.get("path");
            if (description == null) description = "Folder";
        }
        return description;
    }

}
