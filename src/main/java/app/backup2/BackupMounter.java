/*
 * Mounts incremental backups as read-only drives and keeps each backup mounted at most once.
 * mountJob builds a backup key from a job's destination, mountFolder finds the job whose
 * destination is an opened folder, and mountWithPassword opens a folder's repository with a
 * password; all three check mountByKey first and then hand a repository to mountBackup.
 * mountBackup adds the drive to AppLog.mounts, records its volume id and backup key in the two
 * shared maps, and publishes it through mountState. mountByKey and mountedForDrive read those maps
 * back by scanning AppLog.mounts.
 */
package app.backup2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import app.backup3.CryptoException;
import app.backup3.IxdetecRepository;
import app.backup3.WrappedIOException;
import app.compat.AppUtils;
import app.jobs.JobUpdate;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.ixdetec.index.RepoIndex;
import app.shared.ResourceFileUtils;
import util.BlobStorage;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/*
 * Mounts incremental backups read-only as drives, either from a backup job or from a folder
 * the user opened.
 */
public final class BackupMounter {
    /**
     * Single shared instance; the mounting methods are instance methods, while the lookups are
     * static.
     */
    @NotNull
    public static final BackupMounter INSTANCE = new BackupMounter();

    // Mount id -> id of the volume the backup is stored on.
    public static final ConcurrentHashMap driveIdByMount = new ConcurrentHashMap();

    // Mount id -> key of the backup folder it was mounted from.
    public static final ConcurrentHashMap backupKeyByMount = new ConcurrentHashMap();

    // The drive last mounted or found already mounted.
    public static final MutableStateFlow mountState = StateFlowKt.MutableStateFlow(null);

    /**
     * The same flow object as mountState, not a read-only wrapper, so setting a value through
     * either changes both.
     */
    public static final MutableStateFlow mountStateView = mountState;

    /**
     * Synchronized on the instance, so concurrent mounts run one at a time and each sees the
     * mounts added before it. A drive is looked up first by backup key, then by mount id, and is
     * created only if both lookups fail.
     */
    @NotNull
    public final synchronized MountedDrive mountBackup(
            @NotNull Context context, @NotNull String driveId, @NotNull String displayName,
            @NotNull RepoIndex backend, @NotNull Uri rootUri,
            @Nullable String backupKey)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                    NoSuchPaddingException, JSONException, CryptoException {
        // Returns the mount of the same backup even if it was made under a different mount id.
        MountedDrive mounted = mountByKey(backupKey);
        if (mounted != null) return mounted;

        MountedDrive already = null;
        // A mount with the same id is reused as it is; its key and volume id are not recorded
        // again.
        for (Object o : AppLog.mounts) {
            if (Intrinsics.areEqual(((MountedDrive) o).driveId, driveId)) {
                already = (MountedDrive) o;
                break;
            }
        }
        if (already != null) {
            mountState.setValue(already);
            return already;
        }

        // The drive wraps the backend in an IxdetecRepository and gets " (backup)" appended to its
        // display name.
        mounted = new MountedDrive(
                driveId,
                displayName + " (backup)",
                new IxdetecRepository(backend, displayName),
                null, null, null, false,
                null, null,
                "", "Backup", true,
                null, null, null, null,
                61872);
        // mountedForDrive finds a mount only if its volume id was recorded here.
        String volumeId = VolumeInfo.getVolumeId(rootUri);
        if (volumeId != null) driveIdByMount.put(driveId, volumeId);
        if (backupKey != null) backupKeyByMount.put(driveId, backupKey);
        AppLog appLog = AppLog.INSTANCE;
        AppLog.addMount(mounted);
        // Lets the documents provider list the new root.
        context.getContentResolver().notifyChange(
                DocumentsContract.buildRootsUri("app.midefen.otgmaster.documents"), null);
        // The log line counts the snapshots listed by the backend after the drive has been added.
        appLog.emit("Mounted backup \"" + displayName + "\" read-only: "
                + backend.listSnapshots().size() + " snapshot(s)");
        mountState.setValue(mounted);
        return mounted;
    }

    // The drive already mounted from the backup with this key, if any.
    @Nullable
    public static MountedDrive mountByKey(@Nullable String backupKey) {
        // With a null key there is nothing to match, so no search is made.
        if (backupKey == null) return null;
        MountedDrive found = null;
        for (Object o : AppLog.mounts) {
            MountedDrive m = (MountedDrive) o;
            if (Intrinsics.areEqual(backupKeyByMount.get(m.driveId), backupKey)) {
                found = m;
                break;
            }
        }
        // On a match, the method also logs it and sets mountState, so callers that reuse a mount
        // have the same effect as a new mount.
        if (found == null) return null;
        AppLog.INSTANCE.emit(found.displayName + " is already mounted");
        mountState.setValue(found);
        return found;
    }

    // Mounts whose backup is stored on the volume with this id.
    @NotNull
    public static ArrayList<MountedDrive> mountedForDrive(@NotNull String driveId) {
        // For example, if two mounts "bk1" and "bk2" were recorded with volume id "V",
        // mountedForDrive("V") returns both, in the order of AppLog.mounts.
        Intrinsics.checkNotNullParameter(driveId, "driveId");
        ArrayList<MountedDrive> list = new ArrayList<>();
        for (Object o : AppLog.mounts) {
            MountedDrive m = (MountedDrive) o;
            if (Intrinsics.areEqual(driveIdByMount.get(m.driveId), driveId)) {
                list.add(m);
            }
        }
        return list;
    }

    /*
     * Key of a backup folder the user opened. It is built the same way as the key of a job's
     * destination in {@link #mountJob}, so both name the same backup.
     */
    @Nullable
    public static String documentIdOf(@NotNull Uri uri) {
        Object o;
        try {
            String authority = uri.getAuthority();
            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
            Intrinsics.checkNotNullExpressionValue(treeDocumentId, "getTreeDocumentId(...)");
            o = ResourceFileUtils.buildDocumentKey(authority, treeDocumentId, "");
        } catch (Throwable th) {
            o = ResultKt.createFailure(th);
        }
        // Any failure, such as a URI that is not a tree URI, gives null, for which mountByKey
        // finds nothing.
        return (String) (o instanceof Result.Failure ? null : o);
    }

    /**
     * Only incremental jobs are accepted; any other type throws IllegalArgumentException before
     * any URI is read.
     */
    @NotNull
    public final MountedDrive mountJob(
            @NotNull Context context,
            @NotNull BackupJob2 job) {
        try {
            Endpoint endpoint;
            BackupMode mode;
            Object o;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(job, "job");
            endpoint = job.destination;
            mode = BackupMode.INCREMENTAL;
            if (job.type != mode) {
                throw new IllegalArgumentException("only incremental backups can be mounted".toString());
            }
            try {
                Uri uri = Uri.parse(endpoint.uri);
                String authority = uri.getAuthority();
                String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(treeDocumentId, "getTreeDocumentId(...)");
                o = ResourceFileUtils.buildDocumentKey(authority, treeDocumentId, job.destinationFolder);
            } catch (Throwable th) {
                o = ResultKt.createFailure(th);
            }
            // Null when the destination URI cannot be read as a tree; the job can then still be
            // mounted, but without a key, so mountByKey cannot find the mount later.
            String backupKey = (String) (o instanceof Result.Failure ? null : o);
            MountedDrive existing = mountByKey(backupKey);
            if (existing != null) return existing;
            // Mount id: "bk" and the first eight letters or digits of the job id.
            String jobId = job.jobId;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < jobId.length(); i++) {
                char c = jobId.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }
            // take returns the whole string when it is shorter than 8 characters. Example: job id
            // "a1-b2_c3d4e5f6" filters to "a1b2c3d4e5f6" and gives mount id "bka1b2c3d4".
            String string = "bk" + StringsKt.take(builder.toString(), 8);
            // The repository is opened before mountBackup runs; a failure here propagates through
            // the catch below.
            RepoIndex backend = new SafTreeStorage(context).openRepository(job, false);
            Uri parse = Uri.parse(endpoint.uri);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            return mountBackup(context, string, job.name, backend, parse, backupKey);
        } catch (Throwable undeclared) {
            // Checked exceptions from opening or mounting reach the caller undeclared and
            // unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the existing mount, or null when the URI is not a tree or no incremental job writes
     * into it. A failure that points to damage marks the job and is thrown; other failures are
     * logged and give null.
     */
    @Nullable
    public final MountedDrive mountFolder(@NotNull Context context, @NotNull Uri rootUri) {
        try {
            Object created;
            Throwable thrown;
            boolean corrupted = false;

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(rootUri, "folder");
            String documentKey = documentIdOf(rootUri);
            MountedDrive existing = mountByKey(documentKey);
            if (existing != null) return existing;
            Object found;
            try {
                found = DocumentsContract.getTreeDocumentId(rootUri);
            } catch (Throwable th) {
                found = ResultKt.createFailure(th);
            }
            String documentId = (String) (found instanceof Result.Failure ? null : found);
            if (documentId == null) return null; // Not a tree URI.
            // Scans the store's jobs for the first incremental job with the same authority whose
            // trimmed tree document id, plus "/" and its destinationFolder, equals the trimmed
            // folder id. Example: tree id "root:Backups/" with folder "Phone" gives
            // "root:Backups/Phone", which matches an opened folder id "root:Backups/Phone/".
            CopyManifests jobs = JobStore.helper;
            Iterator it = ((Iterable) jobs.getBackupStore(context).jobs.getValue()).iterator();
            BackupJob2 match;
            for (;;) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                BackupJob2 candidate = (BackupJob2) it.next();
                Uri destination = Uri.parse(candidate.destination.uri);
                BackupMode mode = BackupMode.INCREMENTAL;
                if (candidate.type != mode
                        || !Intrinsics.areEqual(destination.getAuthority(), rootUri.getAuthority()))
                    continue;
                Object o;
                try {
                    o = DocumentsContract.getTreeDocumentId(destination);
                } catch (Throwable th) {
                    o = ResultKt.createFailure(th);
                }
                String treeDocumentId = (String) (o instanceof Result.Failure ? null : o);
                // A job whose destination is not a tree URI cannot match and is skipped.
                if (treeDocumentId == null) continue;
                String string3 =
                        StringsKt.trimEnd(treeDocumentId, '/')
                                + "/" + candidate.destinationFolder;
                if (!Intrinsics.areEqual(
                        string3, StringsKt.trimEnd(documentId, '/')))
                    continue;
                match = candidate;
                break;
            }
            if (match == null) return null; // No incremental job backs up into this folder.
            try {
                created = mountJob(context, match);
            } catch (Throwable th) {
                created = ResultKt.createFailure(th);
            }
            thrown = (created instanceof Result.Failure ? ((Result.Failure) created).exception : null);
            if (thrown != null) {
                // Walks the whole cause chain, so a WrappedIOException or CryptoException wrapped
                // at any depth counts as corruption.
                for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
                    if (cause instanceof WrappedIOException || cause instanceof CryptoException) {
                        corrupted = true;
                        break;
                    }
                }
                String name = match.name;
                if (corrupted) {
                    JobStore store = jobs.getBackupStore(context);
                    new BackupDiagnostics(context);
                    StringsKt.trim((CharSequence) (Build.MANUFACTURER + " " + Build.MODEL)).toString();
                    String message = thrown.getMessage();
                    // A throwable without a message still gives the job and the log a readable
                    // reason.
                    if (message == null) {
                        message = "the backup is damaged";
                    }
                    JobUpdate update = new JobUpdate(message, 17);
                    String jobId = match.jobId;
                    // The job is updated before findJob reads it back, so the notification gets
                    // the store's current copy.
                    store.updateJob(jobId, update);
                    AppLog.INSTANCE.emit("Backup \"" + name + "\" is corrupted: " + message);
                    BackupJob2 marked = jobs.getBackupStore(context).findJob(jobId);
                    if (marked != null) {
                        BackupNotifications.notifyCorrupted(context, marked);
                    }
                    // Corruption is thrown to the caller instead of being turned into a null
                    // result.
                    throw thrown;
                }
                // Other failures are only logged; the method then returns null.
                AppLog.INSTANCE.emit("Backup \"" + name + "\": " + thrown.getMessage() + "; asking for the password");
            }
            return (MountedDrive) (created instanceof Result.Failure ? null : created);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the existing mount for the folder's key, or null when the password does not open the
     * repository; other failures are thrown.
     */
    @Nullable
    public final MountedDrive mountWithPassword(
            @NotNull Context context, @NotNull Uri rootUri,
            @NotNull String password)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, BadPaddingException,
                    IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(password, "password");
        String backupKey = documentIdOf(rootUri);
        MountedDrive existing = mountByKey(backupKey);
        if (existing != null) return existing;
        // The mount id is "bk" plus the hexadecimal hash of the URI string; a negative hash shows
        // in two's complement, so -1 gives "bkffffffff".
        int hash = rootUri.toString().hashCode();
        String libraryId = StringFormatter.concat("bk", Integer.toHexString(hash));
        String displayPath = VolumeInfo.getDisplayPath(context, rootUri);
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        SafTreeStorage safTreeStorage = new SafTreeStorage(contentResolver, rootUri);
        BlobStorage rawStorage = new BlobStorage(17, safTreeStorage);
        Charset charset = Charsets.UTF_8;
        // The password is passed to the repository as UTF-8 bytes.
        byte[] bytes = password.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // null when the password does not open the repository
        RepoIndex backend = AppUtils.openRepository(rawStorage, bytes);
        if (backend == null) {
            AppLog.INSTANCE.emit("Backup at " + displayPath + ": the password does not open it");
            return null;
        }
        // The display name is the last path segment: "/storage/Backups/Phone/" becomes "Phone", a
        // path without "/" is kept whole, and an empty result falls back to "Backup".
        String trimmed = StringsKt.trimEnd(displayPath, '/');
        String friendly = StringsKt.substringAfterLast(trimmed, '/', trimmed);
        return mountBackup(context, libraryId, friendly.length() == 0 ? "Backup" : friendly, backend, rootUri, backupKey);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets checked exceptions leave without being declared; the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
