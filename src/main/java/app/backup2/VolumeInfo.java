package app.backup2;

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
        s3.k.e(context, "context");
        s3.k.e(uri, "uri");
        // LinkedHashMap keeps insertion order, so the entries come out in the order they are put
        // here, from "kind" onward.
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        info.put("kind", getKind(uri));
        info.put("uri", uri.toString());
        info.put("path", getDisplayPath(context, uri));
        info.put("phone", A3.g.F0(Build.MANUFACTURER + " " + Build.MODEL).toString());
        info.put("android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        // Epoch milliseconds at the moment this map is built, stored as a decimal string like
        // every other value.
        info.put("captured_at", String.valueOf(System.currentTimeMillis()));

        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "com.android.externalstorage.documents":
                    // Storage volume, like "primary" or a card's UUID.
                    Object treeDocumentId;
                    try {
                        treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                    } catch (Throwable e) {
                        treeDocumentId = x0.c_2.m(e);
                    }
                    String volumeId = (String) (treeDocumentId instanceof d3.h_2 ? null : treeDocumentId);
                    if (volumeId != null) {
                        String volume = A3.g.C0(volumeId, ':');
                        StorageVolume storageVolume = null;
                        // getStorageVolumes lists only volumes the system currently knows. For a
                        // card that has been taken out, nothing matches, so "volume",
                        // "volume_uuid" and "removable" stay absent. The StatFs step below still
                        // runs on the guessed mount point.
                        for (StorageVolume candidate : context.getSystemService(StorageManager.class).getStorageVolumes()) {
                            // The primary volume is matched with isPrimary rather than by UUID,
                            // because the primary emulated volume reports a null UUID.
                            if (volume.equals("primary") ? candidate.isPrimary() : A3.n_2.Z(candidate.getUuid(), volume)) {
                                storageVolume = candidate;
                                break;
                            }
                        }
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
                        // StorageVolume.getDirectory exists only from API 30 on, which is why the
                        // SDK check above is there. Below that level, the directory is derived
                        // from the volume id alone.
                        try {
                            // StatFs throws IllegalArgumentException for a path it cannot stat.
                            // The catch then leaves "free_bytes" and "capacity_bytes" out of the
                            // map, and the other keys are kept.
                            StatFs statFs = new StatFs(volDirectory.getPath());
                            // getAvailableBytes counts only the space usable by apps, so it can be
                            // less than the filesystem's raw free space.
                            info.put("free_bytes", String.valueOf(statFs.getAvailableBytes()));
                            info.put("capacity_bytes", String.valueOf(statFs.getTotalBytes()));
                            break;
                        } catch (Throwable e2) {
                            x0.c_2.m(e2);
                            break;
                        }
                    }
                    break;
                case "app.example.otgmaster.documents":
                    String[] queryProjection = PROJECTION;
                    // For an unmounted volume, the free-space column is left out of the
                    // projection, so the provider is never asked to compute it.
                    if (!volumeMounted) {
                        ArrayList filtered = new ArrayList();
                        // 16 is the length of PROJECTION. A column added to PROJECTION needs this
                        // bound raised as well, or that column is dropped from every query made
                        // while the volume is unmounted.
                        for (int i = 0; i < 16; i++) {
                            if (!s3.k.a(queryProjection[i], "otgmaster_free_bytes")) {
                                filtered.add(queryProjection[i]);
                            }
                        }
                        queryProjection = (String[]) filtered.toArray(new String[0]);
                    }
                    Object documentUriResult;
                    try {
                        documentUriResult = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    } catch (Throwable e) {
                        documentUriResult = x0.c_2.m(e);
                    }
                    Uri documentUri = (Uri) (documentUriResult instanceof d3.h_2 ? null : documentUriResult);
                    if (documentUri != null) {
                        try {
                            // Only the first row of the root document is read. Other rows, if any,
                            // are ignored.
                            Cursor cursor = context.getContentResolver().query(documentUri, queryProjection, null, null, null);
                            if (cursor != null) {
                                try {
                                    // An empty cursor returns at once, before the combined
                                    // "volume" line is built, so such a map has no "volume" key at
                                    // all.
                                    if (!cursor.moveToFirst()) {
                                        j.a_2.g(cursor, null);
                                        return info;
                                    }
                                    int columnCount = cursor.getColumnCount();
                                    for (int column = 0; column < columnCount; column++) {
                                        String columnName = cursor.getColumnName(column);
                                        s3.k.b(columnName);
                                        // Only columns with the "otgmaster_" prefix that are not
                                        // null are copied. A key missing from the map therefore
                                        // means the provider had no value for it, not that the
                                        // value was empty.
                                        if (A3.n_2.e0(columnName, "otgmaster_", false) && !cursor.isNull(column)) {
                                            info.put(A3.g.t0(columnName, "otgmaster_"), cursor.getString(column));
                                        }
                                    }
                                } catch (Throwable e3) {
                                    try {
                                        throw e3;
                                    } catch (Throwable e4) {
                                        j.a_2.g(cursor, e3);
                                        throw e4;
                                    }
                                }
                                j.a_2.g(cursor, null);
                            }
                        } catch (Throwable e5) {
                            x0.c_2.m(e5);
                        }
                        // Device name and partition label as one readable line.
                        String[] parts = new String[2];
                        // "device_name" and "partition_label" are keys filled from the cursor
                        // columns above. When the query failed or returned a null cursor, they may
                        // be missing.
                        parts[0] = info.get("device_name");
                        String partitionLabel = info.get("partition_label");
                        if (partitionLabel == null || A3.g.o0(partitionLabel)) {
                            partitionLabel = null;
                        }
                        parts[1] = partitionLabel;
                        // This replaces any "volume" entry already in the map. The USB device and
                        // the partition are joined with " · ".
                        info.put("volume", e3.o_2.o0(e3.l_2.s0(parts), " · ", null, null, null, 62));
                    }
                    break;
            }
        }
        return info;
    }

    public static final String[] PROJECTION = {"otgmaster_api_version", "otgmaster_drive_id", "otgmaster_drive_name", "otgmaster_device_name", "otgmaster_vendor_id", "otgmaster_product_id", "otgmaster_serial", "otgmaster_partition_label", "otgmaster_partition_start", "otgmaster_partition_blocks", "otgmaster_container", "otgmaster_filesystem", "otgmaster_volume_label", "otgmaster_read_only", "otgmaster_capacity_bytes", "otgmaster_free_bytes"};

    // Display labels for the keys collectInfo writes.
    static {
        d3.f_2[] labels = new d3.f_2[22];
        labels[0] = new d3.f_2("kind", "Type");
        labels[1] = new d3.f_2("path", "Folder");
        labels[2] = new d3.f_2("volume", "Volume");
        labels[3] = new d3.f_2("device_name", "USB device");
        labels[4] = new d3.f_2("vendor_id", "Vendor ID");
        labels[5] = new d3.f_2("product_id", "Product ID");
        labels[6] = new d3.f_2("serial", "Serial number");
        labels[7] = new d3.f_2("partition_label", "Partition");
        labels[8] = new d3.f_2("partition_start", "Partition start (block)");
        labels[9] = new d3.f_2("partition_blocks", "Partition length (blocks)");
        labels[10] = new d3.f_2("container", "Encryption");
        labels[11] = new d3.f_2("filesystem", "Filesystem");
        labels[12] = new d3.f_2("volume_label", "Volume label");
        labels[13] = new d3.f_2("read_only", "Read-only");
        labels[14] = new d3.f_2("drive_id", "OTG Master drive id");
        labels[15] = new d3.f_2("volume_uuid", "Volume UUID");
        labels[16] = new d3.f_2("removable", "Removable");
        labels[17] = new d3.f_2("capacity_bytes", "Capacity");
        labels[18] = new d3.f_2("free_bytes", "Free");
        labels[19] = new d3.f_2("phone", "Phone");
        labels[20] = new d3.f_2("android", "Android");
        labels[21] = new d3.f_2("captured_at", "Recorded");
        e3.A_2.L0(new LinkedHashMap<>(e3.A_2.I0(22)), labels);
    }

    /**
     * The folder as a person would describe it.
     *
     * <p>A SAF tree URI on internal storage is "content://.../tree/primary%3ABackups" — true, but
     * not something to put in front of a person. Falls back to the raw URI only if there is no
     * document id to read, so there is always something to show.
     */
    public static String getDisplayPath(Context context, Uri uri) {
        s3.k.e(context, "context");
        s3.k.e(uri, "uri");
        Object treeDocumentId;
        try {
            treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        } catch (Throwable e) {
            treeDocumentId = x0.c_2.m(e);
        }
        String documentId = (String) (treeDocumentId instanceof d3.h_2 ? null : treeDocumentId);
        // A URI without a tree document id still gets a display path: its full string form.
        if (documentId == null) {
            String uriString = uri.toString();
            s3.k.d(uriString, "toString(...)");
            return uriString;
        }
        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "com.android.externalstorage.documents":
                    // "primary:Backups", or a UUID for a card
                    String volume = A3.g.C0(documentId, ':');
                    String folder = A3.g.z0(documentId, ':', "");
                    // With volume "primary" and folder "Backups", this gives "Internal
                    // storage/Backups". Any other volume id is shown after "SD card ". An empty
                    // folder leaves just the label.
                    String label = volume.equals("primary") ? "Internal storage" : "SD card " + volume;
                    return folder.length() == 0 ? label : label + "/" + folder;
                case "app.example.otgmaster.documents":
                    // Drop the volume id in front of the ':'.
                    return "/" + A3.g.G0(A3.g.z0(documentId, ':', documentId), '/');
            }
        }
        return documentId;
    }

    /**
     * The path of a subfolder under the tree's root, or of the root itself for an empty subfolder.
     *
     * <p>Null rather than an empty string when there is no document id to read.
     */
    public static String getSubfolderPath(Uri treeUri, String subfolder) {
        s3.k.e(subfolder, "subfolder");
        Object treeDocumentId;
        try {
            treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        } catch (Throwable e) {
            treeDocumentId = x0.c_2.m(e);
        }
        String documentId = (String) (treeDocumentId instanceof d3.h_2 ? null : treeDocumentId);
        // Null is returned instead of a path when the URI has no tree document id.
        if (documentId == null) {
            return null;
        }
        // Volume id in front of the ':' dropped.
        String root = "/" + A3.g.G0(A3.g.z0(documentId, ':', ""), '/');
        s3.k.e(root, "folder");
        // An empty subfolder returns the root as is.
        return subfolder.length() == 0 ? root : A3.g.I0(root, '/') + "/" + A3.g.G0(subfolder, '/');
    }

    /**
     * Whether the saved folder can actually be reached right now: the provider that issued the
     * tree is asked for its root document.
     */
    public static boolean isTreeReadable(Context context, Uri treeUri) {
        s3.k.e(context, "context");
        Object result;
        try {
            // Only the root document's id is requested. A revoked permission or a detached
            // provider shows up as an exception here, not as a false result.
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"document_id"}, null, null, null);
            boolean hasRow;
            if (cursor == null) {
                hasRow = false;
            } else {
                try {
                    // A single row is enough to count as readable. A null cursor or an empty one
                    // means not readable.
                    hasRow = cursor.moveToFirst();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable e2) {
                        j.a_2.g(cursor, e);
                        throw e2;
                    }
                }
                j.a_2.g(cursor, null);
            }
            result = Boolean.valueOf(hasRow);
        } catch (Throwable e3) {
            result = x0.c_2.m(e3);
        }
        if (result instanceof d3.h_2) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * The kind of storage a folder lives on: "otg", "internal" or "other".
     */
    public static String getKind(Uri uri) {
        s3.k.e(uri, "uri");
        String authority = uri.getAuthority();
        if (authority != null) {
            switch (authority) {
                case "app.example.otgmaster.documents":
                    return "otg";
                // This authority serves the primary volume and SD cards alike, so both are
                // reported as "internal".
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
        s3.k.e(uri, "uri");
        String volumeId = null;
        // Trees from any other provider get null without being parsed.
        if (s3.k.a(uri.getAuthority(), "app.example.otgmaster.documents")) {
            Object result;
            try {
                String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                s3.k.d(treeDocumentId, "getTreeDocumentId(...)");
                result = A3.g.C0(treeDocumentId, ':');
            } catch (Throwable e) {
                result = x0.c_2.m(e);
            }
            if (!(result instanceof d3.h_2)) {
                volumeId = (String) result;
            }
        }
        return volumeId;
    }

    /**
     * One readable line describing a volume from the map collectInfo builds.
     */
    public static String describe(Map<String, String> info) {
        s3.k.e(info, "info");
        String kind = info.get("kind");
        String description;
        // For OTG drives, the line is built from provider fields only, e.g. "device · partition
        // (BitLocker exFAT)". A missing device name becomes "USB drive".
        if (s3.k.a(kind, "otg")) {
            StringBuilder sb = new StringBuilder();
            String deviceName = info.get("device_name");
            sb.append(deviceName != null ? deviceName : "USB drive");
            String partitionLabel = info.get("partition_label");
            if (partitionLabel != null && !A3.g.o0(partitionLabel)) {
                sb.append(" · ").append(partitionLabel);
            }
            // Encryption container and filesystem, in brackets.
            String container = info.get("container");
            String containerLabel = null;
            if (container != null) {
                // Known container codes get readable names. Any other code is shown unchanged.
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
            String details = e3.o_2.o0(e3.l_2.s0(new String[]{containerLabel, info.get("filesystem")}), " ", null, null, null, 62);
            // The brackets are left off when there is neither a container nor a filesystem to
            // show.
            if (!A3.g.o0(details)) {
                sb.append(" (").append(details).append(")");
            }
            description = sb.toString();
            s3.k.d(description, "toString(...)");
        } else if (s3.k.a(kind, "internal")) {
            // For internal storage, the storage volume's own description is used. It falls back to
            // "Internal storage" when no matching volume was found.
            String volumeName = info.get("volume");
            description = volumeName != null ? volumeName : "Internal storage";
        } else {
            // For other kinds, the display path is shown, and "Folder" when even that is missing.
            description = info.get("path");
            if (description == null) description = "Folder";
        }
        return description;
    }

}
