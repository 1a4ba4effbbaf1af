/*
 * Static helpers with no shared state. They build a size-bounded log report with USB events placed
 * ahead of it, copy streams and raw resources into files, create handlers, parse run records from
 * JSON, create temp font files, memory-map content URIs, and compute carry-less remainders. The
 * folder-checking path runs through buildDocumentKey, which turns a tree URI and an optional
 * subfolder into a normalized "authority|root:seg/seg" key. resolveChosenFolder and
 * validateRestore compare these keys with segment-aware prefix checks such as isSameOrChildPath.
 * They then probe storage with hasConfigAndKeys to see whether a folder already holds a
 * repository.
 */
package app.shared;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.util.Log;

import app.backup2.BackupJob2;
import app.backup2.EmptyLookup;
import app.backup2.FoundJob;
import app.backup2.InsideJob;
import backup.LookupResult;
import app.backup2.RunRecord;
import app.backup2.RunStats;
import app.backup2.RunStatus;
import app.backup2.SafTreeStorage;
import app.backup2.SameAsJob;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.BackupUtilsKt;
import util.BlobStorage;

import app.backup3.CryptoException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.repo.SafRepoFiles;

import app.compat.AppUtils;
import app.compat.PlatformApi;

public abstract class ResourceFileUtils {

  /**
   * Keeps the newest lines of [allLines] that fit into [maxChars], preceded by the newest USB events
   * missing from [allLines] that fit into [usbReservedChars].
   * The returned pair's second value is how many lines of [allLines] were dropped.
   */
  public static Pair buildLogReport(List allLines, List usbAll, int maxChars, int usbReservedChars) {
    ArrayDeque usbTail = new ArrayDeque();
    int usbBudget = usbReservedChars;
    // Events are compared verbatim against the log lines; an event already present anywhere in
    // allLines is not repeated in the USB section.
    ArrayList missingEvents = new ArrayList<>();
    Iterator usbIterator = usbAll.iterator();
    while (usbIterator.hasNext()) {
      Object event = usbIterator.next();
      if (!allLines.contains((String) event)) {
        missingEvents.add(event);
      }
    }
    // Walks from the newest event; each costs its length plus one for a newline. The walk stops at
    // the first event that does not fit, even if older, shorter ones would, so the kept events are
    // always a contiguous newest tail. With budget 10 and events "aaaa", "bbbbbbb": "bbbbbbb"
    // costs 8 (budget 2), "aaaa" costs 5 (budget -3), so only "bbbbbbb" is kept.
    Iterator reversedEvents = CollectionsKt.asReversed(missingEvents).iterator();
    while (true) {
      if (!reversedEvents.hasNext()) {
        break;
      }
      String event = (String) reversedEvents.next();
      usbBudget -= event.length() + 1;
      if (usbBudget < 0) {
        break;
      }

      // addFirst while iterating in reverse puts the kept events back into chronological order.
      usbTail.addFirst(event);
    }

    Collection usbSection;
    // Both header lines appear only when at least one event fit. Their length is charged to
    // maxChars below, not to usbReservedChars.
    if (usbTail.isEmpty()) {
      usbSection = EmptyList.INSTANCE;
    } else {
      usbSection = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.listOf("--- earlier USB events ---"), (Iterable) usbTail), "--- recent log ---");
    }
    ArrayDeque kept = new ArrayDeque();
    Iterator sectionIterator = usbSection.iterator();

    int usedChars = 0;
    while (sectionIterator.hasNext()) {
      usedChars += ((String) sectionIterator.next()).length() + 1;
    }

    // If the USB section alone exceeds maxChars, budget starts negative, the first line already
    // fails, and every log line counts as dropped.
    int budget = maxChars - usedChars;
    Iterator reversedLines = CollectionsKt.asReversed(allLines).iterator();
    while (true) {
      if (!reversedLines.hasNext()) {
        break;
      }
      String line = (String) reversedLines.next();
      budget -= line.length() + 1;
      if (budget < 0) {
        break;
      }

      // The same newest-contiguous-tail rule as for USB events applies here, so lines keep their
      // original order.
      kept.addFirst(line);
    }

    List lines = CollectionsKt.plus(usbSection, (Iterable) CollectionsKt.toList(kept));
    // Only omitted log lines are counted; USB events that did not fit are not included in this
    // number.
    Integer dropped = allLines.size() - kept.size();
    return new Pair(lines, dropped);
  }

  public static final long packFloats(float val1, float val2) {
    // val1's raw bits fill the high 32 bits and val2's the low 32. The mask stops val2's sign
    // extension from overwriting the high half. Raw bits keep NaN payloads unchanged.
    return (long)Float.floatToRawIntBits(val1) << 32 | (long)Float.floatToRawIntBits(val2) & 4294967295L;
  }

  /**
   * Null is ignored and an IOException from close is swallowed; other exceptions still propagate.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
      }

    }
  }

  /**
   * The resource stream is closed in finally even when copying throws. The result is
   * copyStreamToFile's success flag.
   */
  public static boolean copyResourceToFile(File file, Resources resources, int id) {
    InputStream stream = null;

    boolean copied;
    try {
      stream = resources.openRawResource(id);
      copied = copyStreamToFile(file, stream);
    } finally {
      closeQuietly(stream);
    }

    return copied;
  }

  /**
   * The file is opened without append, so existing contents are replaced. Returns false on any
   * IOException during open, read or write. The caller still owns and closes the input stream.
   */
  public static boolean copyStreamToFile(File file, InputStream stream) {
    // Disk writes are permitted under StrictMode for this thread only while copying. The saved
    // policy is restored in finally so the relaxation does not outlive the call.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024];

      while (true) {
        int bytesRead = stream.read(buffer);
        if (bytesRead == -1) {
          break;
        }

        out.write(buffer, 0, bytesRead);
      }

      return true;
    } catch (IOException e) {
      Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
      return false;
    } finally {
      closeQuietly(out);
      StrictMode.setThreadPolicy(policy);
    }
  }

  /**
   * Produces a Handler for looper: on API 28 and up through PlatformApi, below that through the
   * three-argument Handler constructor with true passed as the boolean.
   */
  public static Handler createHandler(Looper looper) {
    if (Build.VERSION.SDK_INT >= 28) {
      return PlatformApi.createAsyncHandlerFallback(looper);
    } else {
      try {
        Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, boolean.class};
        return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
        return new Handler(looper);
      } catch (InvocationTargetException e) {
        // Unwraps the constructor's own failure so callers see the original RuntimeException or
        // Error; checked causes are wrapped.
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
          throw (Error) cause;
        }
        throw new RuntimeException(cause);
      }
    }
  }

  public static final boolean isEqualInt(int a, int b) {
    return a == b;
  }

  public static final boolean isSameInt(int a, int b) {
    return a == b;
  }

  /**
   * Returns FALLBACK when chosen is not strictly below target. It returns PRIMARY when chosen is
   * below target but lacks the repository files, and FoundJob carrying the relative subfolder when
   * both files exist.
   */
  public static LookupResult resolveChosenFolder(Context context, Uri target, Uri chosen) throws IOException {
    String targetAuthority = target.getAuthority();
    String targetDocId = DocumentsContract.getTreeDocumentId(target);
    String targetKey = buildDocumentKey(targetAuthority, targetDocId, "");
    String chosenAuthority = chosen.getAuthority();
    String chosenDocId = DocumentsContract.getTreeDocumentId(chosen);
    String chosenKey = buildDocumentKey(chosenAuthority, chosenDocId, "");
    // A trailing "/" makes the prefix test respect segment boundaries. "a|primary:Backup/" matches
    // "a|primary:Backup/Job1" but not "a|primary:Backups". A root key ending in ":" already ends
    // at a boundary and is left as is.
    if (!StringsKt.endsWith(targetKey, ":", false)) {
      targetKey = targetKey.concat("/");
    }

    boolean isInside = StringsKt.startsWith(chosenKey, targetKey, false);
    String subfolder = null;
    if (isInside) {
      String rest = StringsKt.removePrefix(chosenKey, targetKey);
      // An empty rest means chosen is the target itself, which yields no subfolder.
      if (rest.length() > 0 && !StringsKt.endsWith(rest, '/', false)) {
        subfolder = rest;
      }
    }

    if (subfolder == null) {
      return EmptyLookup.FALLBACK;
    }

    ContentResolver resolver = context.getContentResolver();
    return hasConfigAndKeys(new SafTreeStorage(resolver, target), subfolder) ? (LookupResult) new FoundJob(subfolder) : EmptyLookup.PRIMARY;
  }

  /**
   * Splits the document id at its first ':' into a root and a path. The path and folder are split
   * on '/', and empty segments are discarded, so doubled or trailing slashes vanish. For docId
   * "primary:Docs/Backup" and folder "/Job//x/", the result is "auth|primary:Docs/Backup/Job/x". A
   * docId without ':' becomes the root with an empty path.
   */
  public static String buildDocumentKey(String authority, String docId, String folder) {
    String root = StringsKt.substringBefore(docId, ':', docId);
    Iterable parts = CollectionsKt.listOf(new String[]{StringsKt.substringAfter(docId, ':', ""), folder});
    ArrayList segments = new ArrayList<>();

    for (String part : (Iterable<String>) parts) {
      CollectionsKt.addAll(segments, StringsKt.split(part, new char[]{'/'}, false, 0));
    }

    ArrayList nonEmptySegments = new ArrayList<>();

    for (Object segment : segments) {
      if (((String) segment).length() > 0) {
        nonEmptySegments.add(segment);
      }
    }

    return authority + "|" + root + ":" + CollectionsKt.joinToString(nonEmptySegments, "/", "", "", -1, "...", null);
  }

  /**
   * "id" and "jobId" are required, so getString throws JSONException when either is missing. The
   * other fields fall back to org.json's optional defaults.
   */
  public static RunRecord parseJob(JSONObject o) throws JSONException {
    String id = o.getString("id");
    String jobId = o.getString("jobId");
    String kind = o.optString("kind");
    String reason = o.optString("reason");
    long startedAt = o.optLong("startedAt");
    long finishedAt = o.optLong("finishedAt");
    Object statusResult;
    try {
      String statusName = o.getString("status");
      statusResult = RunStatus.valueOf(statusName);
    } catch (Throwable e) {
      statusResult = ResultKt.createFailure(e);
    }

    // A missing "status" or a name that is not a RunStatus constant both become FAILED rather than
    // aborting the parse.
    RunStatus status = (RunStatus) (statusResult instanceof Result.Failure ? RunStatus.FAILED : statusResult);
    String message = o.optString("message");
    String snapshotId = AppUtils.optionalString("snapshotId", o);
    String copyFolder = AppUtils.optionalString("copyFolder", o);
    RunStats stats = null;
    JSONObject statsObject = o.optJSONObject("stats");
    // stats stays null when the record has no "stats" object; absent counters inside it read as 0.
    if (statsObject != null) {
      stats = new RunStats(
         statsObject.optLong("files"),
         statsObject.optLong("dirs"),
         statsObject.optLong("totalBytes"),
         statsObject.optLong("filesNew"),
         statsObject.optLong("filesUnchanged"),
         statsObject.optLong("bytesRead"),
         statsObject.optLong("bytesAdded"),
         statsObject.optLong("errors"),
         statsObject.optLong("durationMs")
      );
    }

    Map sourceInfo = AppUtils.jsonToMap(o.optJSONObject("sourceInfo"));
    Map destinationInfo = AppUtils.jsonToMap(o.optJSONObject("destinationInfo"));
    JSONArray errorArray = o.optJSONArray("errors");
    ArrayList errorList;
    if (errorArray != null) {
      IntRange indices = RangesKt.until(0, errorArray.length());
      errorList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
      Iterator iterator = indices.iterator();

      while (iterator.hasNext()) {
        errorList.add(errorArray.getString(((IntIterator) iterator).nextInt()));
      }
    } else {
      errorList = null;
    }

    // A missing "errors" array yields an empty list rather than null.
    List errors = errorList == null ? EmptyList.INSTANCE : errorList;

    return new RunRecord(id, jobId, kind, reason, startedAt, finishedAt, status, message, snapshotId, copyFolder, stats, sourceInfo, destinationInfo, errors);
  }

  public static File createTempFontFile(Context context) {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      return null;
    } else {
      // Process and thread ids in the name keep concurrent callers from contending for the same
      // names.
      String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

      // createNewFile creates the file only if it is absent, so an existing name is skipped.
      // Returns null after 100 attempts, or when no cache directory exists. The caller owns the
      // created file.
      for (int i = 0; i < 100; ++i) {
        File file = new File(cacheDir, prefix + i);

        try {
          if (file.createNewFile()) {
            return file;
          }
        } catch (IOException e) {
        }
      }

      return null;
    }
  }

  /**
   * Both the "config" and "keys" entries must stat non-null under path; either one missing gives
   * false.
   */
  public static boolean hasConfigAndKeys(SafTreeStorage storage, String path) throws IOException {
    boolean found;
    if (storage.stat(BackupUtilsKt.joinPath(path, "config")) != null && storage.stat(BackupUtilsKt.joinPath(path, "keys")) != null) {
      found = true;
    } else {
      found = false;
    }

    return found;
  }

  public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
    ContentResolver resolver = context.getContentResolver();
    // A null descriptor or any IOException gives null.
    try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null)) {
      if (fd == null) {
        return null;
      }

      // The whole file is mapped read-only. The mapping stays usable after the stream and
      // descriptor are closed by try-with-resources.
      try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
        FileChannel fc = fis.getChannel();
        long size = fc.size();
        return fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      }
    } catch (IOException e) {
      return null;
    }
  }

  // Remainder of a carry-less (GF(2) polynomial) division of a by b.
  public static long carrylessRemainder(long a, long b) {
    long remainder = a;
    // Degrees are the index of the highest set bit.
    int divisorDegree = 63 - Long.numberOfLeadingZeros(b);

    while (remainder != 0L) {
      int degree = 63 - Long.numberOfLeadingZeros(remainder);
      if (degree < divisorDegree) {
         break;
      }

      // Each step XORs b shifted to line up with the remainder's top bit, clearing that bit. For
      // a=0b1011 and b=0b11: 1011^1100=0111, then 0111^0110=0001, and degree 0 is below 1, so the
      // result is 1.
      remainder ^= b << degree - divisorDegree;
    }

    return remainder;
  }

  /**
   * Returns a localized message explaining why the selected folder cannot be used, or null when it
   * is acceptable. Checks run in order: overlap with existing job destinations, a repository at
   * the tree, then a repository in the chosen subfolder.
   */
  public static String validateRestore(Context ctx, List jobs, Uri selected, String chosenSubfolder, boolean conflictEnc, String conflictPw)
      throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
    String treeDocumentId = DocumentsContract.getTreeDocumentId(selected);
    String authority = selected.getAuthority();
    Intrinsics.checkNotNull(treeDocumentId);
    // chosenKey describes the selected tree alone, while finalKey includes the chosen subfolder;
    // the two overlap checks use them differently.
    String chosenKey = buildDocumentKey(authority, treeDocumentId, "");
    String finalKey = buildDocumentKey(selected.getAuthority(), treeDocumentId, chosenSubfolder);
    ArrayList jobKeys = new ArrayList<>();
    Iterator jobIterator = jobs.iterator();
    while (jobIterator.hasNext()) {
      BackupJob2 job = (BackupJob2) jobIterator.next();
      Object key;
      try {
        Uri destinationUri = Uri.parse(job.destination.uri);
        String destinationAuthority = destinationUri.getAuthority();
        String destinationDocId = DocumentsContract.getTreeDocumentId(destinationUri);
        key = buildDocumentKey(destinationAuthority, destinationDocId, job.destinationFolder);
      } catch (Throwable e) {
        key = ResultKt.createFailure(e);
      }

      // A job whose destination URI or key cannot be built is left out of the overlap checks
      // instead of failing validation.
      if (key instanceof Result.Failure) {
        key = null;
      }

      String jobKey = (String) key;
      if (jobKey != null) {
        jobKeys.add(new Pair(job.name, jobKey));
      }
    }

    Iterator insideIterator = jobKeys.iterator();
    Object insideMatch;
    // Finds the first job, in list order, whose destination equals the selected tree or contains
    // it.
    do {
      if (!insideIterator.hasNext()) {
        insideMatch = null;
        break;
      }
      insideMatch = insideIterator.next();
    } while (!isSameOrChildPath(chosenKey, (String) ((Pair) insideMatch).getSecond()));

    Pair insidePair = (Pair) insideMatch;
    NamedItem inside;
    if (insidePair == null) {
      Iterator sameIterator = jobKeys.iterator();
      Object sameMatch;
      String jobKey;
      // Only consulted when no job contains the tree. It matches when the final folder and a job
      // destination are equal or either lies inside the other.
      do {
        if (!sameIterator.hasNext()) {
          sameMatch = null;
          break;
        }
        sameMatch = sameIterator.next();
        jobKey = (String) ((Pair) sameMatch).getSecond();
      } while (!isSameOrChildPath(finalKey, jobKey) && !isSameOrChildPath(jobKey, finalKey));

      Pair samePair = (Pair) sameMatch;
      if (samePair != null) {
        inside = new SameAsJob((String) samePair.getFirst());
      } else {
        inside = null;
      }
    } else {
      inside = new InsideJob((String) insidePair.getFirst());
    }

    if (inside instanceof InsideJob) {
      return ctx.getString(2131689605, ((InsideJob) inside).jobName);
    }
    if (inside instanceof SameAsJob) {
      return ctx.getString(2131689609, ((SameAsJob) inside).jobName);
    }
    if (inside != null) {
      throw new NoWhenBranchMatchedException();
    }

    // The repository probes run only after no job overlap was found.
    ContentResolver resolver = ctx.getContentResolver();
    SafTreeStorage tree = new SafTreeStorage(resolver, selected);
    if (hasConfigAndKeys(tree, "")) {
      return ctx.getString(2131689606);
    }

    if (hasConfigAndKeys(tree, chosenSubfolder)) {
      // An existing repository in the subfolder is rejected unless conflictEnc is set. When it is
      // set, the password must open it.
      if (!conflictEnc) {
        return ctx.getString(2131689607, chosenSubfolder);
      }

      SafRepoFiles repoFiles = new SafRepoFiles(tree, chosenSubfolder);
      BlobStorage conflictStorage = new BlobStorage(17, repoFiles);
      // A null result from openRepository with these UTF-8 password bytes yields the rejection
      // message.
      byte[] passwordBytes = conflictPw.getBytes(Charsets.UTF_8);
      if (AppUtils.openRepository(conflictStorage, passwordBytes) == null) {
        return ctx.getString(2131689611, chosenSubfolder);
      }
    }

    return null;
  }

  /**
   * True when a equals b or lies below it. With b "x|primary:Docs", a "x|primary:Docs/Job" is true
   * and "x|primary:Docs2" is false. A root b ending in ":" is used as the prefix directly, so it
   * covers every path on that root.
   */
  public static boolean isSameOrChildPath(String a, String b) {
    if (!a.equals(b)) {
      String prefix = !StringsKt.endsWith(b, ":", false) ? b.concat("/") : b;
      if (!StringsKt.startsWith(a, prefix, false)) {
        return false;
      }
    }

    return true;
  }

}
