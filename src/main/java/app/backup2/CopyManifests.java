/*
 * Copies a directory tree from one storage tree to another and writes a JSON manifest into the
 * copy's folder. The manifest records each copied file's size, modification time and SHA-256
 * digest. copyWithManifest checks the source and target, picks a free manifest name, and drives
 * the recursive copyTree, which fills shared accumulators: a file list, an error list, and
 * directory and byte counters. verifyCopy later finds that manifest among the same candidate names
 * from manifestFileSearch and re-hashes each listed file with copyHashFile, whose string form
 * matches the one copyTree stores. The remaining helpers format times, sizes, dates and counts,
 * make tokens, and hold a process-wide JobStore.
 */
package app.backup2;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import util.BackupUtilsKt;
import app.backup3.CancelledException;
import app.backup3.WrappedIOException;
import app.compat.AppUtils;
import app.compat.CoreHelpers;
import app.mount.FormatLambda;
import app.progress.ProgressCounter;
import app.text.StringFormatter;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CopyManifests {
    /**
     * Integer division rounds down. For example, an elapsed 5,400,000 ms (90 minutes) gives
     * 5,400,000 / 3,600,000 = 1, so the result is "1 h ago". Null gives "never", and a time in the
     * future gives a negative elapsed and so "just now". Anything from 86,400,000 to just under
     * 172,800,000 ms reads "1 day ago".
     */
    public static String formatRelativeTime(Long time) {
        String str;
        long now = System.currentTimeMillis();
        if (time == null) {
            str = "never";
        } else {
            long elapsed = now - time;
            str = elapsed < 60000 ? "just now" : elapsed < 3600000 ? (elapsed / 60000) + " min ago" : elapsed < 86400000 ? (elapsed / 3600000) + " h ago" : elapsed < 172800000 ? "1 day ago" : (elapsed / 86400000) + " days ago";
        }
        return str;
    }

    /**
     * Steps up one binary unit while the value is at least 1024 and a larger suffix remains, so TB
     * is the cap and 2048 TB stays "2048 TB". For example, 1,572,864 bytes is 1536.0 KB, then 1.5
     * MB, printed "1.5 MB". Counts below 1024, negatives included, return the raw number with "B".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        List suffixes = CollectionsKt.listOf(new String[]{"KB", "MB", "GB", "TB"});
        double value = size / 1024.0;
        int unit = 0;
        while (true) {
            if (value < 1024.0) {
                break;
            }
            if (unit >= suffixes.size() - 1) {
                break;
            }
            value /= 1024;
            unit++;
        }
        // Values of 100 or more print with no decimals, so 150,000 bytes (146.48 KB) prints "146
        // KB". Locale.US keeps the decimal point a dot. Rounding happens only here, so 1023.97 KB
        // prints "1024 KB".
        String format = String.format(Locale.US, value >= 100.0 ? "%.0f %s" : "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(value), suffixes.get(unit)}, 2));
        return format;
    }

    /**
     * Fails before creating anything if the source root is missing or is not a directory, or if
     * targetDir already exists at the destination. A per-file failure does not stop the copy; it
     * ends up in the manifest's errors instead. Cancellation, or a subdirectory that cannot be
     * created, ends the whole call. Returns the same Manifest that was written.
     */
    public static Manifest copyWithManifest(SafTreeStorage src, SafTreeStorage dst, String targetDir, Options options, ProgressCounter progress) throws IOException, JSONException {
        Object objCreateFailure;
        Intrinsics.checkNotNullParameter(targetDir, "targetDir");
        // Start time and duration both come from this clock, so durationMs covers the tree copy
        // but not the manifest write.
        CurrentTimeFunction clock = CurrentTimeFunction.CURRENT_TIME;
        long startedAt = ((Number) clock.invoke()).longValue();
        FileEntry root = src.stat("");
        if (root == null || !root.isDirectory) {
            throw new IOException(StringFormatter.concat("source ", src.treeUriString(), " is not available"));
        }
        if (dst.stat(targetDir) != null) {
            throw new IOException(StringFormatter.concatParts(targetDir, " already exists in ", dst.treeUriString()));
        }
        dst.mkdirs(targetDir);

        // A source listing that fails counts as empty
        try {
            objCreateFailure = src.list("");
        } catch (Throwable th) {
            objCreateFailure = ResultKt.createFailure(th);
        }

        EmptyList empty = EmptyList.INSTANCE;
        Iterable sourceEntries = (Iterable) (objCreateFailure instanceof Result.Failure ? empty : objCreateFailure);

        // Top-level source names are lowercased with Locale.ROOT so the clash test below ignores
        // case the same way on any device locale. copyTree copies these entries straight into
        // targetDir, so a manifest named like one of them would collide with a copied file.
        List<String> copyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceEntries, 10));
        Iterator it = sourceEntries.iterator();
        while (it.hasNext()) {
            String strToLowerCase = ((FileEntry) it.next()).name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
            copyList.add(strToLowerCase);
        }
        Set sourceNames = CollectionsKt.toSet(copyList);

        // Take the first manifest name that no entry in the source's top folder already uses
        Iterator iterator = manifestFileSearch().iterator();
        Object candidate;
        String lowerName;
        // For example, if the source's top folder holds "OTGMASTER-COPY.JSON", the fixed name is
        // rejected and the first numbered candidate is tried next.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            lowerName = ((String) candidate).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        } while (sourceNames.contains(lowerName));
        String fileName = (String) candidate;
        if (fileName == null) {
            throw new IOException("the source's top folder uses every name the copy's manifest could take");
        }

        // Every recursive copyTree call shares these accumulators; the LongRefs let nested calls
        // add to one directory count and one byte total.
        ArrayList files = new ArrayList();
        ArrayList errors = new ArrayList();
        Ref.LongRef dirs = new Ref.LongRef();
        Ref.LongRef totalBytes = new Ref.LongRef();

        // Starting at relDir "" copies from the source root; the root itself is not counted in
        // dirs.
        copyTree(progress, src, errors, options, targetDir, dirs, dst, files, totalBytes, "");

        long duration = ((Number) clock.invoke()).longValue() - startedAt;
        Manifest manifest = new Manifest(startedAt, options.jobId, options.jobName, options.hostname, options.sourceInfo, options.destinationInfo, files, dirs.element, totalBytes.element, errors, duration, options.appVersion);

        // With an empty targetDir the manifest sits at the destination root under its bare name;
        // otherwise it is written as targetDir/fileName.
        if (targetDir.length() != 0) {
            fileName = fileName.length() == 0 ? targetDir : StringFormatter.concatParts(targetDir, "/", fileName);
        }
        OutputStream stream = dst.openOutput(fileName);
        try {
            // toString(1) indents the JSON by one space per level. The stream is closed on both
            // paths, and when a write failure is rethrown, a close failure is added to it as
            // suppressed.
            String jsonText = manifest.toJson().toString(1);
            Intrinsics.checkNotNullExpressionValue(jsonText, "toString(...)");
            byte[] bytes = jsonText.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            stream.write(bytes);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        CloseableKt.closeFinally(stream, null);

        return manifest;
    }

    /**
     * Copies the entries of relDir depth-first in name order into the shared accumulators. A
     * directory that cannot be listed adds one "path: reason" error, using "/" for the root, and
     * its subtree is skipped; that error is added even past the 200 limit that file errors obey.
     * An entry whose relative path is in options.excludes is skipped, and for a directory this
     * skips its whole subtree.
     */
    public static final void copyTree(ProgressCounter progress, SafTreeStorage src, ArrayList errors, Options options,
            String targetDir, Ref.LongRef dirs, SafTreeStorage dst, ArrayList files, Ref.LongRef totalBytes,
            String relDir) throws IOException {
        try {
            // Checked here once per directory and again before every buffer read, so a cancel
            // takes effect within one chunk.
            if (progress.isCancelled()) {
                throw new CancelledException();
            }
            List children;
            try {
                // Sorting by name gives a fixed copy and manifest order whatever order the storage
                // lists in.
                children = CollectionsKt.sortedWith(src.list(relDir), new EntryComparator(0));
            } catch (Exception e) {
                String where = relDir.length() == 0 ? "/" : relDir;
                String message = e.getMessage();
                String reason = message == null ? e.getClass().getSimpleName() : message;
                errors.add(where + ": " + reason);
                return;
            }
            for (FileEntry entry : (List<FileEntry>) children) {
                String relPath = BackupUtilsKt.joinPath(relDir, entry.name);
                if (!options.excludes.contains(relPath)) {
                    String targetPath = BackupUtilsKt.joinPath(targetDir, relPath);
                    if (entry.isDirectory) {
                        // Each copied subdirectory is counted once, before recursing into it.
                        dirs.element += 1L;
                        dst.mkdirs(targetPath);
                        copyTree(progress, src, errors, options, targetDir, dirs, dst, files, totalBytes, relPath);
                        continue;
                    }
                    Throwable failure;
                    try {
                        // The digest is fed the bytes as they are read from the source, so it
                        // describes the source content rather than what reached the destination.
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        InputStream input = src.openInput(relPath);
                        long size;
                        try {
                            OutputStream output = dst.openOutput(targetPath);
                            try {
                                // Copies in 1 MiB chunks, counting and hashing as it goes. read
                                // returns -1 at end of stream and may fill less than the buffer.
                                byte[] buffer = new byte[1048576];
                                size = 0L;
                                while (true) {
                                    if (progress.isCancelled()) {
                                        throw new CancelledException();
                                    }
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    digest.update(buffer, 0, read);
                                    size += (long) read;
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(output, th);
                                }
                            }
                            CloseableKt.closeFinally(output, null);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(input, th);
                            }
                        }
                        CloseableKt.closeFinally(input, null);
                        byte[] hash = digest.digest();
                        Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
                        // Joins each digest byte's FormatLambda(8) rendering with no separator,
                        // prefix, postfix or limit. copyHashFile builds its string the same way,
                        // so the two strings can be compared.
                        String sha256 = ArraysKt.joinToString(hash, "", "", "", -1, "...", new FormatLambda(8));
                        // The destination file is re-read and re-hashed. A mismatch throws here
                        // and is caught below, so the file becomes an error and is left out of
                        // files and totalBytes.
                        if (options.verifyWrites && !copyHashFile(dst, targetPath).equals(sha256)) {
                            throw new IOException("verification failed: " + targetPath + " reads back differently");
                        }
                        files.add(new ManifestFile(relPath, size, entry.lastModified, sha256));
                        totalBytes.element += size;
                        progress.report("copy", files.size(), totalBytes.element, relPath);
                        continue;
                    } catch (CancelledException e) {
                        throw e;
                    } catch (Exception e) {
                        failure = e;
                    }
                    // Once the error list holds 200 entries, directory errors included, further
                    // file errors are dropped while the copy goes on.
                    if (errors.size() < 200) {
                        String message = failure.getMessage();
                        if (message == null) {
                            message = failure.getClass().getSimpleName();
                        }
                        errors.add(relPath + ": " + message);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, whatever its type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the device's default locale and, as SimpleDateFormat does by default, the default time
     * zone. The output shows the abbreviated weekday, day, abbreviated month, year and 24-hour
     * time.
     */
    public static String formatDate(long epochMillis) {
        String str = new SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(epochMillis));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    /**
     * Only exactly 1 takes the singular; 0 reads "0 files".
     */
    public static String formatFileCount(long count) {
        return count == 1 ? "1 file" : count + " files";
    }

    /**
     * Draws 24 characters from SecureRandom and puts a dash before indices 6, 12 and 18, giving
     * four groups of six and 27 characters in all. The alphabet has 56 characters, matching
     * nextInt(56), and leaves out l, o, I, O, 0 and 1.
     */
    public static String generateToken() {
        MutableStateFlow state = PasswordVersion.current;
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            if (i > 0 && i % 6 == 0) {
                sb.append('-');
            }
            sb.append("abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(56)));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Every later call, with any context, returns this same store and folder.
     */
    public JobStore getBackupStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Check for an existing instance of JobStore
        JobStore jobStore = JobStore.instance;

        // If no instance exists, create one in a thread-safe manner
        if (jobStore == null) {
            synchronized (this) {
                // Double-check for existing instance in case another thread created it while waiting for the lock
                jobStore = JobStore.instance;
                if (jobStore == null) {
                    // Create a directory for the backups
                    File backupDirectory = new File(context.getApplicationContext().getFilesDir(), "backup");

                    // Ensure the directory exists
                    backupDirectory.mkdirs();

                    // Create a new instance of JobStore
                    jobStore = new JobStore(backupDirectory);
                    JobStore.instance = jobStore;  // Store the new instance in the static field
                }
            }
        }

        return jobStore;
    }

    // Candidate names for the manifest file, in order of preference
    public static Sequence manifestFileSearch() {
        // Yields the fixed name first, then FormatLambda(7) applied to 1 through 99, for 100
        // candidates in all, built lazily as far as the caller iterates. copyWithManifest and
        // verifyCopy walk the same order, which lets verifyCopy find the name the copy chose.
        String[] names = {"otgmaster-copy.json"};
        Sequence fixedName = ArraysKt.asSequence(names);
        IntRange numbers = new IntRange(1, 99);
        Sequence numbered = CollectionsKt.asSequence(numbers);
        FormatLambda format = new FormatLambda(7);
        Sequence[] nodes = {fixedName, SequencesKt.map(numbered, format)};
        Sequence all = ArraysKt.asSequence(nodes);
        return SequencesKt.flatten(all);
    }

    /**
     * Reads the file to the end in 1 MiB chunks and returns its SHA-256 in the string form
     * copyTree stores, so equal content gives equal strings. Open and read failures propagate, and
     * the stream is closed either way.
     */
    public static String copyHashFile(SafTreeStorage storage, String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        InputStream stream = storage.openInput(path);
        try {
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = stream.read(buffer);
                if (read < 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        CloseableKt.closeFinally(stream, null);
        byte[] hash = digest.digest();
        Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", new FormatLambda(8));
    }

    /**
     * Finds the manifest inside copyDir and re-hashes each file it lists, returning one message
     * per problem. An empty list means the copy recorded no errors and every listed file matched
     * its digest. Failing to find or read the manifest, and cancellation, are thrown rather than
     * returned. The storage passed as src is the one holding the copy.
     */
    public static ArrayList verifyCopy(SafTreeStorage src, String copyDir, ProgressCounter progress) {
        try {
            Intrinsics.checkNotNullParameter(copyDir, "copyDir");

            Iterator iterator = manifestFileSearch().iterator();
            JSONObject copyRaw = null;
            Exception copyRawFailure = null;
            Manifest existing = null;
            String existingName = null;

            // The first candidate that parses as JSON and carries the manifest kind is taken; a
            // later one with the kind replaces it when it lists the taken one among its files. For
            // the fixed name only, a JSON without the kind is kept as a fallback, or a read failure
            // is kept to report.
            while (true) {
                boolean hasNext = iterator.hasNext();
                String defaultName = "otgmaster-copy.json";
                if (hasNext) {
                    String name = (String) iterator.next();

                    Intrinsics.checkNotNullParameter(name, "b");
                    String path;
                    // For example, copyDir "Backup1" with the fixed name gives
                    // "Backup1/otgmaster-copy.json"; an empty copyDir leaves the bare name.
                    if (copyDir.length() == 0) {
                        path = name;
                    } else if (name.length() == 0) {
                        path = copyDir;
                    } else {
                        path = StringFormatter.concatParts(copyDir, "/", name);
                    }

                    FileEntry stat = src.stat(path);
                    if (stat != null && !stat.isDirectory) {
                        JSONObject copyRawCandidate;
                        try {
                            InputStream inputStream = src.openInput(path);
                            byte[] bytes;
                            try {
                                bytes = AppUtils.readFully(inputStream);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(inputStream, th);
                                }
                            }
                            CloseableKt.closeFinally(inputStream, null);
                            Charset charset = Charsets.UTF_8;
                            copyRawCandidate = new JSONObject(new String(bytes, charset));
                        } catch (Exception e) {
                            // Only a failure on the fixed name is kept; numbered candidates that
                            // cannot be read or parsed are ignored.
                            if (name.equals("otgmaster-copy.json")) {
                                copyRawFailure = e;
                            }
                            continue;
                        }
                        if (Intrinsics.areEqual(copyRawCandidate.optString("kind"), "otgmaster-copy-manifest")) {
                            // For the first such candidate a JSONException here is not caught and
                            // ends the verify; later ones that fail to parse are skipped.
                            Manifest parsed;
                            try {
                                parsed = CoreHelpers.parseSnapshot(copyRawCandidate);
                            } catch (JSONException e) {
                                if (existing == null) {
                                    throw e;
                                }
                                continue;
                            }
                            // copyWithManifest skips names the source's top folder uses. So when a
                            // later manifest lists the taken name as a copied file, the taken one
                            // came from the source, and the later one is the copy's own and
                            // replaces it. For example, a source file named otgmaster-copy.json
                            // that carries the kind is copied as is, and the real manifest takes
                            // the next name.
                            if (existing == null || listsFile(parsed, existingName)) {
                                existing = parsed;
                                existingName = name;
                            }
                            continue;
                        }

                        // A fixed-name JSON without the kind is only a fallback, used when no
                        // candidate carries the kind.
                        if (name.equals("otgmaster-copy.json")) {
                            copyRaw = copyRawCandidate;
                        }
                    }
                    continue;
                }

                // Once the candidates run out, a manifest with the kind wins. Otherwise the
                // fallback is parsed; with neither, the kept read failure, or a
                // FileNotFoundException for the fixed-name path, is wrapped and thrown.
                if (existing != null) {
                    break;
                }
                if (copyRaw == null) {
                    if (copyRawFailure == null) {
                        throw new WrappedIOException(StringFormatter.concat("the copy ", copyDir, " has no manifest"),
                                new FileNotFoundException(copyDir.length() != 0 ? copyDir.concat("/otgmaster-copy.json") : defaultName));
                    }
                    throw new WrappedIOException(StringFormatter.concat("the manifest of ", copyDir, " cannot be read"), copyRawFailure);
                }
                try {
                    existing = CoreHelpers.parseSnapshot(copyRaw);
                } catch (JSONException jsonException) {
                    throw new WrappedIOException(StringFormatter.concat("the manifest of ", copyDir, " cannot be read"), jsonException);
                }
                break;
            }

            List copyList = existing.errors;
            ArrayList failures = new ArrayList();

            Iterator it = copyList.iterator();
            while (it.hasNext()) {
                failures.add("not copied: " + ((String) it.next()));
            }

            Iterator it2 = existing.files.iterator();
            int i = 0;
            while (it2.hasNext()) {
                int next = i + 1;
                ManifestFile manifestFile = (ManifestFile) it2.next();

                // Checked before each file, so a cancel stops between files, not during a hash.
                if (progress.isCancelled()) {
                    throw new CancelledException();
                }

                String relPath = manifestFile.path;
                // Reports the 0-based index before hashing, with 0 bytes, so three files report 0,
                // 1 and 2.
                progress.report("verify", i, 0L, relPath);
                Object hashResult;

                try {
                    Intrinsics.checkNotNullParameter(relPath, "b");
                    // copyTree stores paths relative to the source root and mirrors them under
                    // targetDir, so joining them to copyDir reaches the copied file.
                    hashResult = copyHashFile(src, copyDir.length() == 0 ? relPath : relPath.length() == 0 ? copyDir : copyDir + "/" + relPath);
                } catch (Throwable th2) {
                    hashResult = ResultKt.createFailure(th2);
                }

                Throwable failure = hashResult instanceof Result.Failure ? ((Result.Failure) hashResult).exception : null;
                // A readable file is judged by its digest string alone; the manifest's size and
                // mtime are not checked.
                if (failure instanceof FileNotFoundException) {
                    failures.add(relPath + ": file is missing");
                } else {
                    if (failure != null) {
                        failures.add(relPath + ": " + failure.getMessage());
                    } else {
                        if (hashResult instanceof Result.Failure) {
                            hashResult = null;
                        }

                        if (!Intrinsics.areEqual(hashResult, manifestFile.sha256)) {
                            failures.add(relPath + ": content differs from the manifest");
                        }
                    }
                }
                i = next;
            }

            return failures;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Packs a day into year * 1000 + day of year in the given zone (Calendar fields 1 and 6 are
     * YEAR and DAY_OF_YEAR). Day of year never exceeds 366, so each day gets a distinct key and
     * keys sort chronologically; for example, day 45 of year Y gives Y * 1000 + 45.
     */
    public static int yearDayKey(TimeZone tz, long millis) {

        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(millis);
        return (calendar.get(1) * 1000) + calendar.get(6);
    }

    // True when the manifest lists a file at path, ignoring case as the copy's name choice does
    private static boolean listsFile(Manifest manifest, String path) {
        // verifyCopy calls this only after a manifest has been taken, so path is that manifest's
        // candidate name.
        for (Object file : manifest.files) {
            if (((ManifestFile) file).path.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable itself is thrown unchecked. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
