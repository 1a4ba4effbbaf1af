/*
 * Serves mounted volumes to the Android storage access framework as documents whose ids take the
 * form driveId:path. parseDocumentId splits an id into drive and path, AppLog.findMount turns the
 * drive id into a mounted drive, and findFile walks the path from that drive's root. includeFile
 * then writes one cursor row with size, MIME type, flags and, when requested, drive metadata
 * columns. Create, delete, rename, queries, child checks and opening are handed to task objects
 * run through DriveUtils.runLocked, keyed by document id, while queryRoots and findDocumentPath
 * work directly on the mount list and the id text.
 */
package app.midefen.otgmaster.provider;

import app.midefen.otgmaster.R;

import volume.format.SetupSupplier;

import kotlin.text.StringsKt;

import app.text.StringFormatter;

import app.support.DriveUtils;

import app.provider.tasks.CreateDocumentTask;
import app.provider.tasks.DeleteOrUpdateTask;
import app.provider.tasks.DocumentActionTask;
import app.provider.tasks.OpenFileState;
import tasks.OpenFileTask;
import tasks.ParsedDocumentId;
import tasks.ProxyFileCallback;
import app.provider.tasks.QueryChildrenTask;
import app.provider.tasks.RenameOrQueryTask;

import vfs.VeraFile;
import vfs.VolumeHandle;

import app.mount.AppLog;
import app.mount.MountedDrive;

import app.privolia.EncryptionType;
import app.privolia.VolumeCandidate;

import kotlin.LazyKt;
import kotlin.ResultKt;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import usb.UsbColumns;
import usb.UsbIdentity;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * All state is static, so every provider instance in the process shares the grant set, the lazy
 * handlers and the caches below.
 */
public final class PrivoLiaDocumentProvider extends DocumentsProvider {
    public static final String[] DOCUMENT_PROJECTION;
    /**
     * Pairs of calling package and document URI that grantReadAccess has already extended; a pair
     * leaves the set only when its grant fails, so repeat opens do not grant again.
     */
    public static final Set<Pair<String, Uri>> grantedUris;
    public static final String[] ROOT_PROJECTION;
    public static final ConcurrentHashMap concurrentCache;

    /**
     * Handler for writable proxy descriptors, built on first use by the supplier in the static
     * block and then shared by every writable open.
     */
    public static final Lazy proxyHandler;
    public static final Lazy callbackHandler;

    public static final HashMap driveCache;
    public static final HashMap documentCache;
    public static final HashMap rootCache;
    public static final Set retired;

    /**
     * Appends the file name to the parent's path and keeps the parent's drive id; a root parent
     * avoids a doubled slash. For parent "d1:/" and file "a.txt" the result is "d1:/a.txt", and
     * for "d1:/docs" it is "d1:/docs/a.txt". A parent id that does not parse yields the bare name
     * with no drive prefix.
     */
    public static String buildDocumentId(String parentDocId, VeraFile file) {
        ParsedDocumentId parsedDocumentIdParseDocumentId = parseDocumentId(parentDocId);
        if (parsedDocumentIdParseDocumentId == null) {
            return file.getName();
        }
        String path = parsedDocumentIdParseDocumentId.path;
        return parsedDocumentIdParseDocumentId.driveId + ":" + (Intrinsics.areEqual(path, "/") ? StringFormatter.concatPair("/", file.getName()) : StringFormatter.concatTriple(path, "/", file.getName()));
    }


    /**
     * Resolves an id to a file by looking up the mounted drive and matching one path segment per
     * directory level against listFiles. Returns null when the id does not parse, when the drive
     * is not mounted, or when any segment has no match. The path "/" returns the volume root
     * without listing anything.
     */
    public static VeraFile findFile(String documentId) {
        ParsedDocumentId parsedDocumentIdParseDocumentId = parseDocumentId(documentId);
        if (parsedDocumentIdParseDocumentId == null) {
            return null;
        }
        AppLog appLog = AppLog.INSTANCE;
        MountedDrive mountFindMount = AppLog.findMount(parsedDocumentIdParseDocumentId.driveId);
        if (mountFindMount == null) {
            return null;
        }
        String path = parsedDocumentIdParseDocumentId.path;
        if (Intrinsics.areEqual(path, "/")) {
            return mountFindMount.fileSystem.root();
        }
        VeraFile file = mountFindMount.fileSystem.root();
        // Walk the path one segment at a time from the volume root
        for (String segment : (List<String>) StringsKt.split(path, new String[]{"/"}, false, 0)) {
            // Empty segments come from the leading slash and from doubled or trailing slashes;
            // skipping them makes "/docs//a/" resolve like "/docs/a".
            if (segment.length() == 0) {
                continue;
            }
            VeraFile[] fileArrChildren;
            try {
                fileArrChildren = file.listFiles();
            } catch (java.io.IOException e) {
                // A folder that can't be read fails the lookup with its own error.
                throw rethrowUnchecked(e);
            }
            boolean found = false;
            // Names are compared exactly, case included, and the first match wins; a segment with
            // no match ends the walk with null rather than an exception.
            for (VeraFile child : fileArrChildren) {
                if (Intrinsics.areEqual(child.getName(), segment)) {
                    file = child;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
        return file;
    }

    /**
     * Adds one row describing file under documentId. Drive metadata columns are written only when
     * the projection names at least one column from UsbColumns.NAMES, and the standard columns
     * follow for every row. RowBuilder.add by column name ignores names the cursor lacks, so
     * values can be added without checking the projection again. A null projection means no
     * metadata columns.
     */
    public static void includeFile(MatrixCursor cursor, String documentId, VeraFile file, String[] projection) {

        int controlledFlags;

        MatrixCursor.RowBuilder rowBuilderNewRow = cursor.newRow();
        if (projection != null) {
            String[] driveColumns = UsbColumns.NAMES;
            int length = projection.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                // The first requested metadata column triggers the whole block, and the break
                // below ends the scan, so metadata is added at most once per row. An unparsable id
                // or an unmounted drive leaves those cells unset.
                if (ArraysKt.contains(driveColumns, projection[i])) {
                    ParsedDocumentId parsedDocumentIdParseDocumentId = parseDocumentId(documentId);
                    if (parsedDocumentIdParseDocumentId != null) {
                        AppLog appLog = AppLog.INSTANCE;
                        MountedDrive mountFindMount = AppLog.findMount(parsedDocumentIdParseDocumentId.driveId);
                        if (mountFindMount != null) {
                            // Free space is read only when its own column is requested, while
                            // label and capacity are read whenever any metadata column is.
                            boolean wantsFreeBytes = ArraysKt.contains(projection, "otgmaster_free_bytes");
                            String deviceName = mountFindMount.sourceDeviceName;
                            UsbIdentity usbIdentity;
                            if (deviceName != null) {
                                // Parts are vendor id, product id and serial; a path is not taken as serial
                                List parts = StringsKt.split(deviceName, new String[]{":"}, false, 3);
                                String serialPart = (String) CollectionsKt.getOrNull(parts, 2);
                                String serial = serialPart == null || StringsKt.startsWith(serialPart, "/", false) ? null : serialPart;
                                String vendorPart = (String) CollectionsKt.getOrNull(parts, 0);
                                String productPart = (String) CollectionsKt.getOrNull(parts, 1);
                                usbIdentity = new UsbIdentity(vendorPart != null ? StringsKt.toIntOrNull(vendorPart) : null,
                                        productPart != null ? StringsKt.toIntOrNull(productPart) : null, serial);
                            } else {
                                usbIdentity = new UsbIdentity(null, null, null);
                            }
                            VolumeHandle volumeHandle = mountFindMount.fileSystem;
                            String containerType;
                            // Plain mounts report the fixed text UNENCRYPTED. Otherwise the enum
                            // name of the source candidate's container type is used, or null when
                            // there is no candidate or no type.
                            if (mountFindMount.isPlain) {
                                containerType = "UNENCRYPTED";
                            } else {
                                VolumeCandidate volumeCandidate = mountFindMount.sourceVolumeCandidate;
                                EncryptionType encryptionType = volumeCandidate != null ? volumeCandidate.containerType : null;
                                containerType = encryptionType != null ? encryptionType.name() : null;
                            }
                            Object volumeLabel;
                            // Each volume query is caught on its own and stored as a Result
                            // failure, which becomes a null cell below, so one failing query does
                            // not stop the others or the row.
                            try {
                                volumeLabel = volumeHandle.getLabel();
                            } catch (Throwable th) {
                                volumeLabel = ResultKt.createFailure(th);
                            }
                            Object capacity;
                            try {
                                capacity = volumeHandle.getVolumeSize();
                            } catch (Throwable th) {
                                capacity = ResultKt.createFailure(th);
                            }
                            Long freeBytes;
                            if (wantsFreeBytes) {
                                Object freeBytesResult;
                                try {
                                    freeBytesResult = volumeHandle.getFreeSpace();
                                } catch (Throwable th) {
                                    freeBytesResult = ResultKt.createFailure(th);
                                }
                                freeBytes = (Long) (freeBytesResult instanceof Result.Failure ? null : freeBytesResult);
                            } else {
                                freeBytes = null;
                            }
                            // Sixteen metadata columns in all. The api version is fixed at 1, and
                            // read-only is written as 1 or 0 from hasReadOnlyReason.
                            Pair[] pairs = {new Pair("otgmaster_api_version", (Integer) 1), new Pair("otgmaster_drive_id", mountFindMount.driveId), new Pair("otgmaster_drive_name", mountFindMount.displayName), new Pair("otgmaster_device_name", mountFindMount.sourceDeviceDisplayName), new Pair("otgmaster_vendor_id", usbIdentity.vendorId), new Pair("otgmaster_product_id", usbIdentity.productId), new Pair("otgmaster_serial", usbIdentity.serial), new Pair("otgmaster_partition_label", mountFindMount.partitionLabel), new Pair("otgmaster_partition_start", mountFindMount.partitionStartBlock), new Pair("otgmaster_partition_blocks", mountFindMount.partitionBlockCount), new Pair("otgmaster_container", containerType), new Pair("otgmaster_filesystem", mountFindMount.filesystemName), new Pair("otgmaster_volume_label", volumeLabel instanceof Result.Failure ? null : volumeLabel), new Pair("otgmaster_read_only", Integer.valueOf(mountFindMount.hasReadOnlyReason() ? 1 : 0)), new Pair("otgmaster_capacity_bytes", capacity instanceof Result.Failure ? null : capacity), new Pair("otgmaster_free_bytes", freeBytes)};
                            for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(pairs).entrySet()) {
                                rowBuilderNewRow.add((String) entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    break;
                }
                i++;
            }
        }
        rowBuilderNewRow.add("document_id", documentId);
        // The volume root gets the fixed display name instead of its own name.
        rowBuilderNewRow.add("_display_name", file.isRoot() ? "PrivoLia Drive" : file.getName());
        Object objLength;
        try {
            // Directories report size 0, and a failing getSize also reports 0 rather than failing
            // the row.
            objLength = file.isDirectory() ? 0L : file.getSize();
        } catch (Throwable th) {
            objLength = ResultKt.createFailure(th);
        }
        if (objLength instanceof Result.Failure) {
            objLength = 0L;
        }
        rowBuilderNewRow.add("_size", objLength);
        boolean readOnly;
        // The drive is looked up again here, separately from the metadata block. Read-only holds
        // only when the mount is found and has a read-only reason, so an unparsable id or a
        // missing mount gets the writable flags.
        ParsedDocumentId parsedDocumentIdParseDocumentId2 = parseDocumentId(documentId);
        if (parsedDocumentIdParseDocumentId2 != null) {
            AppLog appLog2 = AppLog.INSTANCE;
            MountedDrive mountFindMount2 = AppLog.findMount(parsedDocumentIdParseDocumentId2.driveId);
            readOnly = Intrinsics.areEqual(mountFindMount2 != null ? Boolean.valueOf(mountFindMount2.hasReadOnlyReason()) : null, true);
        } else {
            readOnly = false;
        }

        // Delete and rename are offered only on writable drives
        if (readOnly) {
            controlledFlags = 0;
        } else {
            // These are DocumentsContract document flag bits: 4 is delete and 64 is rename,
            // directories add 8 for creating children, and files add 2 for write. A writable
            // directory ends with 76, a writable file with 70, and anything on a read-only drive
            // with 0.
            controlledFlags = 4 | 64;
        }
        String mimeTypeFromExtension;
        if (file.isDirectory()) {
            mimeTypeFromExtension = "vnd.android.document/directory";
            if (!readOnly) {
                controlledFlags |= 8;
            }

        } else {

            // The extension is the text after the last dot, or empty when there is none. It is
            // lower-cased with Locale.ROOT so the lookup does not depend on the device locale.
            // "Photo.JPG" looks up "jpg", and a name without a known extension falls back to
            // application/octet-stream.
            String extension = StringsKt.substringAfterLast(file.getName(), '.', "");
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String lowerCase = extension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase);
            if (mimeTypeFromExtension == null) {
                mimeTypeFromExtension = "application/octet-stream";
            }

            if (!readOnly) {
                controlledFlags |= 2;
            }
        }
        rowBuilderNewRow.add("mime_type", mimeTypeFromExtension);
        Object lastModified;
        try {
            // An unreadable modification time is reported as 0 instead of failing the row.
            lastModified = file.getMtime();
        } catch (Throwable th) {
            lastModified = ResultKt.createFailure(th);
        }
        if (lastModified instanceof Result.Failure) {
            lastModified = 0L;
        }
        rowBuilderNewRow.add("last_modified", lastModified);
        rowBuilderNewRow.add("flags", Integer.valueOf(controlledFlags));
    }

    /**
     * Splits at the first colon only, so later colons stay in the path. "d1:docs/a" gives drive
     * "d1" and path "/docs/a", and "d1:" gives path "/". Null input, an id without a colon such as
     * "d1", or a blank drive part such as ":/x" gives null. The path is not otherwise normalised,
     * so a trailing slash is kept.
     */
    public static ParsedDocumentId parseDocumentId(String documentId) {
        if (documentId == null) {
            return null;
        }
        List<String> listSplit = StringsKt.split(documentId, new String[]{":"}, false, 2);
        if (listSplit.size() != 2 || StringsKt.isBlank((CharSequence) listSplit.get(0))) {
            return null;
        }
        CharSequence charSequence = (CharSequence) listSplit.get(1);
        CharSequence string = StringsKt.isBlank(charSequence) ? "/" : charSequence;
        String stringBlank = (String) string;
        if (!StringsKt.startsWith(stringBlank, "/", false)) {
            stringBlank = "/".concat(stringBlank);
        }

        return new ParsedDocumentId((String) listSplit.get(0), stringBlank);
    }


    /**
     * Extends read access on a document to the calling app through a URI grant. It does nothing
     * when there is no context, no caller or no id, when the caller is this app itself, or when
     * checkCallingPermission returns 0 (PERMISSION_GRANTED) for MANAGE_DOCUMENTS.
     */
    public final void grantReadAccess(String documentId) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String callingPackage = getCallingPackage();
        if (callingPackage == null) {
            return;
        }
        if (documentId == null || callingPackage.equals(context.getPackageName())) {
            return;
        }
        if (context.checkCallingPermission("android.permission.MANAGE_DOCUMENTS") == 0) {
            return;
        }

        Uri uriBuildDocumentUri = DocumentsContract.buildDocumentUri("app.midefen.otgmaster.documents", documentId);
        Pair pair = new Pair(callingPackage, uriBuildDocumentUri);
        // Adding to the shared set doubles as the check: a pair already present returns early, so
        // each package and URI pair is granted once per process unless its grant failed.
        if (!grantedUris.add(pair)) {
            return;
        }


        // The extended grant is recorded before granting. If the grant throws, both the set entry
        // and this record are undone, so a later call can try again.
        DriveUtils.setExtendedGrant(context, pair, true);
        try {
            // 129 combines Intent.FLAG_GRANT_READ_URI_PERMISSION (1) and
            // FLAG_GRANT_PREFIX_URI_PERMISSION (128), so the read grant also covers URIs beneath
            // this document's URI.
            context.grantUriPermission(callingPackage, uriBuildDocumentUri, 129);
        } catch (Exception e) {

            grantedUris.remove(pair);
            DriveUtils.setExtendedGrant(context, pair, false);
            Log.w("OTGMaster", "could not extend read access for " + callingPackage + ": " + e.getMessage());
        }
    }

    /**
     * Creation runs as a task under the lock keyed by the parent id, and the task's result is
     * returned as the new document id.
     */
    @Override
    public final String createDocument(String parentDocumentId, String mimeType, String displayName) {
        return (String) DriveUtils.runLocked(parentDocumentId, "create", new CreateDocumentTask(this, parentDocumentId, mimeType, displayName, 0));
    }

    @Override
    public final void deleteDocument(String documentId) {
        boolean released;

        // Wait up to five seconds until the document is no longer in use
        waitForRelease:
        {
            if (documentId != null) {
                // Polls every 20 ms against an uptime deadline; a null id skips the wait and
                // counts as released.
                long deadline = SystemClock.uptimeMillis() + 5000;
                while (DriveUtils.isOpenForWriting(documentId)) {
                    if (SystemClock.uptimeMillis() >= deadline) {
                        released = false;
                        break waitForRelease;
                    }
                    SystemClock.sleep(20L);
                }
            }
            released = true;
        }
        // The delete task runs even after a timeout, and released tells it whether the document
        // was still open for writing when waiting stopped.
        DriveUtils.runLocked(documentId, "delete", new DeleteOrUpdateTask(0, documentId, this, released));
    }

    /**
     * Builds the chain of ids from the drive root down to the child; for child "d1:/a/b" the chain
     * is "d1:/", "d1:/a", "d1:/a/b". With no parent the whole chain is returned under root id
     * "root_d1", and with a parent the chain starts at the parent's entry. Invalid ids, an
     * unmounted drive or a parent not on the chain throw FileNotFoundException.
     */
    @Override
    public final DocumentsContract.Path findDocumentPath(String parentDocumentId, String childDocumentId) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(childDocumentId, "childDocumentId");

        ParsedDocumentId parsedDocumentIdParseDocumentId = parseDocumentId(childDocumentId);
        if (parsedDocumentIdParseDocumentId == null) {
            throw new FileNotFoundException("Invalid document ID");
        }
        AppLog appLog = AppLog.INSTANCE;
        String driveId = parsedDocumentIdParseDocumentId.driveId;
        if (AppLog.findMount(driveId) == null) {
            throw new FileNotFoundException("Drive not mounted");
        }
        // Empty parts from the leading slash or from doubled slashes are dropped before the chain
        // is built.
        Iterable iterableSplit = StringsKt.split(parsedDocumentIdParseDocumentId.path, new char[]{'/'}, false, 0);
        Collection collectionDestination = new ArrayList();
        for (Object part : iterableSplit) {
            if (((String) part).length() > 0) {
                collectionDestination.add(part);
            }
        }

        // One extra slot is kept for the root entry, which is added first.
        ArrayList documentIds = new ArrayList(collectionDestination.size() + 1);
        documentIds.add(driveId + ":/");
        String relativePath = "";
        for (String segment : (ArrayList<String>) collectionDestination) {
            relativePath = StringFormatter.concatTriple(relativePath, "/", segment);
            documentIds.add(driveId + ":" + relativePath);
        }

        if (parentDocumentId != null) {
            ParsedDocumentId parsedDocumentIdParseDocumentId2 = parseDocumentId(parentDocumentId);
            if (parsedDocumentIdParseDocumentId2 == null) {
                throw new FileNotFoundException("Invalid parent ID");
            }
            // Finds the first chain entry whose path equals the parent's path exactly, with -1
            // meaning none does. Only paths are matched here, so the parent's drive is compared
            // separately below.
            List list = documentIds;
            Iterator iterator = list.iterator();
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                }
                ParsedDocumentId parsedDocumentIdParseDocumentId3 = parseDocumentId((String) iterator.next());
                if (Intrinsics.areEqual(parsedDocumentIdParseDocumentId3 != null ? parsedDocumentIdParseDocumentId3.path : null, parsedDocumentIdParseDocumentId2.path)) {
                    break;
                }
                i++;
            }
            // The parent must be on the same drive and on the chain. For parent "d1:/a" and the
            // child above, the returned path is "d1:/a", "d1:/a/b" with a null root id.
            if (!Intrinsics.areEqual(parsedDocumentIdParseDocumentId2.driveId, driveId) || i < 0) {
                throw new FileNotFoundException(StringFormatter.concatTriple(childDocumentId, " is not under ", parentDocumentId));
            }
            return new DocumentsContract.Path(null, documentIds.subList(i, documentIds.size()));
        }
        // The root id has the same "root_" form that queryRoots gives each drive.
        return new DocumentsContract.Path("root_".concat(driveId), documentIds);
    }

    @Override
    public final boolean isChildDocument(String parentDocumentId, String childDocumentId) {
        // The check runs as a task in mode 1 under the lock keyed by the child id, and its result
        // is cast to Boolean.
        Object objRunLocked = DriveUtils.runLocked(childDocumentId, "request", new RenameOrQueryTask(this, parentDocumentId, childDocumentId, 1));
        return ((Boolean) objRunLocked).booleanValue();
    }

    @Override
    public final boolean onCreate() {
        // No setup is done here; the shared state is created in the static block when the class
        // loads.
        return true;
    }

    @Override
    public final ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) {
        try {
            Object objNewLazyInstance;
            StorageManager storageManager;

            // The mode is matched on its last character. "w", "a" or "t" make the open writable,
            // and only "t" also truncates. So "rw" opens writable without truncation, "rwt"
            // truncates, and "r" or null opens read-only.
            boolean hasWrite = mode != null && StringsKt.endsWith(mode, "w", false);
            boolean hasWriteOrAppend = hasWrite || (mode != null && StringsKt.endsWith(mode, "a", false));
            boolean writable = hasWriteOrAppend || (mode != null && StringsKt.endsWith(mode, "t", false));
            Context context = getContext();
            if (context != null && (storageManager = (StorageManager) context.getSystemService(StorageManager.class)) != null) {
                boolean truncate = writable && mode != null && StringsKt.endsWith(mode, "t", false);
                DocumentActionTask documentActionTask = new DocumentActionTask(this, 0, documentId);
                // The file is opened under the lock keyed by the id before any descriptor exists,
                // so each failure path below calls DriveUtils.releaseReference.
                OpenFileState openFileState = (OpenFileState) DriveUtils.runLocked(documentId, "open", new OpenFileTask(documentId, documentActionTask, truncate, writable));
                // Directories get no read grant; files do, whether opened writable or not.
                if (!openFileState.file.isDirectory()) {
                    grantReadAccess(documentId);
                }
                if (writable) {
                    ProxyFileCallback proxyFileCallback = new ProxyFileCallback(openFileState, documentId, 0);
                    // Writable descriptors use the caller's full mode, parsed by
                    // ParcelFileDescriptor, together with the shared lazy proxy handler.
                    int modeToMode = ParcelFileDescriptor.parseMode(mode != null ? mode : "r");
                    objNewLazyInstance = proxyHandler;
                    try {
                        ParcelFileDescriptor parcelFileDescriptorOpenProxyFileDescriptor = ((StorageManager) storageManager).openProxyFileDescriptor(modeToMode, proxyFileCallback, (Handler) ((Lazy) objNewLazyInstance).getValue());
                        Intrinsics.checkNotNullExpressionValue(parcelFileDescriptorOpenProxyFileDescriptor, "openProxyFileDescriptor(...)");
                        return parcelFileDescriptorOpenProxyFileDescriptor;
                    } catch (Exception e) {
                        // A failed writable open calls unref for a non-null id as well as
                        // releaseReference, then rethrows.
                        if (documentId != null) {
                            DriveUtils.unref(documentId);
                        }
                        DriveUtils.releaseReference(documentId);
                        throw e;
                    }
                }
                ProxyFileCallback proxyFileCallback2 = new ProxyFileCallback(openFileState, documentId, 1);
                try {
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. Read-only descriptors use
                    // a handler chosen per document by DriveUtils instead of the shared one.
                    ParcelFileDescriptor parcelFileDescriptorOpenProxyFileDescriptor2 = ((StorageManager) storageManager).openProxyFileDescriptor(268435456, proxyFileCallback2, DriveUtils.getHandlerFor(documentId));
                    Intrinsics.checkNotNullExpressionValue(parcelFileDescriptorOpenProxyFileDescriptor2, "openProxyFileDescriptor(...)");
                    return parcelFileDescriptorOpenProxyFileDescriptor2;
                } catch (Exception e2) {
                    DriveUtils.releaseReference(documentId);
                    throw e2;
                }
            }
            throw new IllegalStateException("StorageManager not available");
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves through rethrowUnchecked, since this
            // override declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final AssetFileDescriptor openDocumentThumbnail(String documentId, Point sizeHint, CancellationSignal signal) {
        // Thumbnail requests always fail with this exception.
        throw new UnsupportedOperationException("Thumbnails not supported");
    }

    @Override
    public final Cursor queryChildDocuments(String parentDocId, String[] projection, String sortOrder) {
        // Listing runs as a QueryChildrenTask under the lock keyed by the parent id, and the sort
        // order is passed on to the task.
        Object objRunLocked = DriveUtils.runLocked(parentDocId, "request", new QueryChildrenTask(this, parentDocId, projection, sortOrder));
        return (Cursor) objRunLocked;
    }

    @Override
    public final Cursor queryDocument(String documentId, String[] projection) {
        // Single-document queries reuse the same task type through its constructor without a sort
        // order.
        Object objRunLocked = DriveUtils.runLocked(documentId, "request", new QueryChildrenTask(this, documentId, projection));
        return (Cursor) objRunLocked;
    }

    @Override
    public final Cursor queryRoots(String[] projection) {
        // A null projection falls back to ROOT_PROJECTION; columns outside a given projection are
        // ignored by the row builder.
        MatrixCursor matrixCursor = new MatrixCursor(projection == null ? ROOT_PROJECTION : projection);

        for (MountedDrive drive : (Iterable<MountedDrive>) AppLog.mounts) {
            MatrixCursor.RowBuilder rowBuilderNewRow = matrixCursor.newRow();
            String driveId = drive.driveId;
            Intrinsics.checkNotNullParameter(driveId, "driveId");
            rowBuilderNewRow.add("root_id", "root_".concat(driveId));
            rowBuilderNewRow.add("summary", "Unlocked Volume");
            // 19 and 18 differ only in the value 1, DocumentsContract.Root.FLAG_SUPPORTS_CREATE,
            // so read-only drives are listed without create support.
            rowBuilderNewRow.add("flags", Integer.valueOf(drive.hasReadOnlyReason() ? 18 : 19));
            rowBuilderNewRow.add("title", drive.displayName);
            // Each root's document id is the drive root form "driveId:/", which parseDocumentId
            // reads back as path "/".
            rowBuilderNewRow.add("document_id", drive.driveId.concat(":/"));
            rowBuilderNewRow.add("mime_types", "*/*");
            rowBuilderNewRow.add("available_bytes", Long.valueOf(drive.fileSystem.getFreeSpace()));
            rowBuilderNewRow.add("icon", Integer.valueOf(R.mipmap.ic_launcher));
        }
        return matrixCursor;
    }

    @Override
    public final String renameDocument(String documentId, String displayName) {
        // Renaming runs as the same task class as isChildDocument but in mode 0, under the lock
        // keyed by the document id.
        return (String) DriveUtils.runLocked(documentId, "rename", new RenameOrQueryTask(this, documentId, displayName, 0));
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException at call sites, lets javac accept a
        // checked throwable here. The return type only lets callers write throw
        // rethrowUnchecked(e), since the method never returns.
        throw (T) thrown;
    }

    static {
        // The set is backed by a ConcurrentHashMap, so calls on different binder threads can add
        // and remove pairs.
        Set setNewSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
        Intrinsics.checkNotNullExpressionValue(setNewSetFromMap, "newSetFromMap(...)");
        grantedUris = setNewSetFromMap;

        // Default column sets; queryRoots uses ROOT_PROJECTION when no projection is given.
        DOCUMENT_PROJECTION = new String[]{"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size"};
        ROOT_PROJECTION = new String[]{"root_id", "mime_types", "flags", "icon", "title", "summary", "document_id", "available_bytes"};
        concurrentCache = new ConcurrentHashMap();
        // Both handlers are built lazily by SetupSupplier on the first getValue, not when the
        // class loads.
        proxyHandler = LazyKt.lazy(new SetupSupplier(1));
        callbackHandler = LazyKt.lazy(new SetupSupplier(2));

        driveCache = new HashMap();
        documentCache = new HashMap();
        rootCache = new HashMap();
        // Volumes that were unmounted, formatted or encrypted while files stayed open on them. The
        // set holds its entries weakly, so they drop out on their own.
        retired = Collections.newSetFromMap(new WeakHashMap());
    }
}
