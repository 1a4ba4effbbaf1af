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
import android.view.DragEvent;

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

import callbacks.UnaryCallback;

import checks.NullChecks;

import collections.ArrayUtils;
import collections.CollectionAppend;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.DequeList;
import collections.EmptyLists;
import collections.ListUtils;

import util.BackupUtilsKt;
import util.BlobStorage;

import concurrent.ListenerNode;
import concurrent.TextMeasure;
import concurrent.WaiterNode;

import core.FailureResult;
import core.IntPair;

import app.backup3.CryptoException;

import errors.UnhandledNamedItem;

import app.ext4.BlockAllocator;
import app.ext4.Crc32c;
import app.ext4.Ext4File;
import app.ext4.Ext4Volume;

import iteration.ReverseIterator;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import layout.Spacers;

import lists.ListFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.range.IndexIterator;
import app.range.IndexRange;

import repo.SafRepoFiles;

import restart.ComposableRestarter;

import app.volume.VolumeHelpers;

import runtime.GroupComposer;
import runtime.RestartScope;

import state.StateHolder;
import state.UnitValue;

import app.compat.AppUtils;
import app.compat.PlatformApi;

import text.CharsetConstants;
import text.ReversedList;
import text.StringSearchKt;
import text.StringTrim;

import ui.UiModifier;

import vera.VeraFile;

public abstract class ResourceFileUtils {

  /**
   * Keeps the newest lines of [allLines] that fit into [maxChars], preceded by the newest USB events
   * missing from [allLines] that fit into [usbReservedChars].
   * The returned pair's second value is how many lines of [allLines] were dropped.
   */
  public static IntPair buildLogReport(List allLines, List usbAll, int maxChars, int usbReservedChars) {
    DequeList usbTail = new DequeList();
    int usbBudget = usbReservedChars;
    ArrayList missingEvents = new ArrayList<>();
    Iterator usbIterator = usbAll.iterator();
    while (usbIterator.hasNext()) {
      Object event = usbIterator.next();
      // Only events not already among the log lines are repeated in the USB section.
      if (!allLines.contains((String) event)) {
        missingEvents.add(event);
      }
    }
    Iterator reversedEvents = new ReversedList(missingEvents).iterator();
    while (true) {
      // The cursor walks from the end, newest first; addFirst restores chronological order.
      ListIterator cursor = (ListIterator) ((ReverseIterator) reversedEvents).delegate;
      if (!cursor.hasPrevious()) {
        break;
      }
      String event = (String) cursor.previous();
      // Each line costs its length plus one for its newline.
      usbBudget -= event.length() + 1;
      // Stops at the first event that does not fit, so only a contiguous newest run is kept, even
      // if an older, shorter event would fit.
      if (usbBudget < 0) {
        break;
      }

      usbTail.addFirst(event);
    }

    Collection usbSection;
    if (usbTail.isEmpty()) {
      usbSection = EmptyLists.EMPTY;
    } else {
      // The two header lines appear only when at least one USB event fits, and their length is
      // charged against maxChars below.
      usbSection = CollectionUtils.plusElement(CollectionUtils.plus(ListFactory.singletonListOf("--- earlier USB events ---"), usbTail), "--- recent log ---");
    }
    DequeList kept = new DequeList();
    Iterator sectionIterator = usbSection.iterator();

    int usedChars = 0;
    while (sectionIterator.hasNext()) {
      usedChars += ((String) sectionIterator.next()).length() + 1;
    }

    // If the USB section alone exceeds maxChars, no log line is kept. Example with maxChars 12 and
    // lines "aaaa", "bbbbbbbb", "cc": "cc" leaves 9, "bbbbbbbb" leaves 0 and is kept, and "aaaa"
    // would leave -5, so one line is dropped.
    int budget = maxChars - usedChars;
    Iterator reversedLines = new ReversedList(allLines).iterator();
    while (true) {
      ListIterator cursor = (ListIterator) ((ReverseIterator) reversedLines).delegate;
      if (!cursor.hasPrevious()) {
        break;
      }
      String line = (String) cursor.previous();
      budget -= line.length() + 1;
      if (budget < 0) {
        break;
      }

      kept.addFirst(line);
    }

    ArrayList lines = CollectionUtils.plus(usbSection, CollectionUtils.toList(kept));
    Integer dropped = allLines.size() - kept.size;
    return new IntPair(lines, dropped);
  }

  public static final void DrawPainter(final int changed, GroupComposer composer, final UiModifier painter, final UnaryCallback onDraw) {
    composer.startRestartGroup(-932836462);
    int dirty;
    // When the caller has not settled the painter's state in bits 1-2, the composer is asked and 4
    // (changed) or 2 (same) is recorded. Bits 16/32 do the same for onDraw.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(painter) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      dirty |= composer.changedInstance(onDraw) ? 32 : 16;
    }

    // The body is skipped only when bit 0 is clear and both arguments are reported unchanged (bits
    // 2 and 16, so dirty & 19 == 18).
    if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
      Spacers.emit(composer, androidx.compose.ui.draw.a_2.a(painter, onDraw));
    } else {
      composer.skipToGroupEnd();
    }

    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      // Lets the composer rerun this call with the same arguments when it is invalidated.
      scope.block = new ComposableRestarter(painter, onDraw, changed, 11);
    }

  }

  public static final long packFloats(float val1, float val2) {
    // The mask keeps the second value's sign bits out of the high half. -1f is 0xBF800000, which
    // would sign-extend to 0xFFFFFFFFBF800000, so packFloats(1f, -1f) gives 0x3F800000BF800000.
    return (long)Float.floatToRawIntBits(val1) << 32 | (long)Float.floatToRawIntBits(val2) & 4294967295L;
  }

  public static final void resetState(StateHolder holder) {
    UnitValue value = UnitValue.INSTANCE;
    holder.state.setValue(value);
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
      }

    }
  }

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

  public static boolean copyStreamToFile(File file, InputStream stream) {
    // Disk writes are allowed for this thread only during the copy; the previous policy is
    // restored in finally.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
    FileOutputStream out = null;
    try {
      // Existing content is truncated, and a failure can leave the file partly written. The input
      // stream is not closed here.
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

  public static Handler createHandler(Looper looper) {
    if (Build.VERSION.SDK_INT >= 28) {
      return PlatformApi.createAsyncHandlerFallback(looper);
    } else {
      try {
        Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, boolean.class};
        // Before API 28 the async Handler constructor is not public, so it is reached by
        // reflection. If that fails, a plain non-async Handler is returned.
        return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
        return new Handler(looper);
      } catch (InvocationTargetException e) {
        // Rethrows what the constructor itself threw rather than the reflection wrapper.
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

  public static Ext4File createInode(Ext4Volume fs, String name, VeraFile parent, boolean isDir) throws IOException {
    BlockAllocator journal = fs.getJournal();
    Ext4Volume volume = journal.fs;
    long blockSize = volume.reservedBlocks;
    for (int group = 0; group < journal.groupCount; ++group) {
      journal.initGroup(group);
      int inodesPerGroup = journal.readGroupShort(group, 14);
      // Offset 14 is the group's free inode count, and bit 0 of the flags at offset 18 marks an
      // uninitialized inode table. Groups with no free inodes or with that flag are skipped.
      if (inodesPerGroup != 0 && (journal.readGroupShort(group, 18) & 1) == 0) {
        long bitmapBlockLow = journal.readBlockNumber(group, 4, 36);
        byte[] currentBitmap = volume.readBlock(bitmapBlockLow);
        // The bit is set on a copy; the block on disk changes only through the writeBlock that
        // follows.
        byte[] inodeBitmap = Arrays.copyOf(currentBitmap, currentBitmap.length);
        int bitmapBytes = Math.min(inodeBitmap.length, volume.groupSize / 8);

        for (int bitmapByteIndex = 0; bitmapByteIndex < bitmapBytes; ++bitmapByteIndex) {
          int bitmap = inodeBitmap[bitmapByteIndex] & 255;
          if (bitmap != 255) {
            for (int bitIndex = 0; bitIndex < 8; ++bitIndex) {
              int mask = 1 << bitIndex;
              if ((bitmap & mask) == 0) {
                int slot = bitmapByteIndex * 8 + bitIndex;
                long groupIndex = group;
                // Inode numbers start at 1, so slot 5 of group 2 with groupSize 8192 becomes inode
                // 16390.
                long ino = volume.groupSize * groupIndex + slot + 1L;
                if (ino <= blockSize) {
                  inodeBitmap[bitmapByteIndex] |= mask;
                  volume.writeBlock(bitmapBlockLow, inodeBitmap);

                  // Update this group's descriptor: free inode count, used directories and unused inodes.
                  long descriptorTableBlock = volume.descriptorTableBlock;
                  long blkSize = volume.blockSize;
                  // Descriptors are packed back to back from descriptorTableBlock, so one can sit
                  // in a later block. For example, descriptorSize 64, blockSize 4096, table block
                  // 1 and group 70 give byte 8576, which is block 2 at offset 384.
                  long descOffset = groupIndex * volume.descriptorSize + descriptorTableBlock * blkSize;
                  long block = descOffset / blkSize;
                  int offset = (int) (descOffset % blkSize);
                  byte[] blockData = volume.readBlock(block);
                  byte[] blockDataCopy = Arrays.copyOf(blockData, blockData.length);
                  // gd is a view into blockDataCopy, so every put below changes the bytes written
                  // back by writeBlock(block, blockDataCopy).
                  ByteBuffer slice = ByteBuffer.wrap(blockDataCopy, offset, volume.descriptorSize).slice();
                  ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                  ByteBuffer gd = slice.order(order);
                  NullChecks.checkNotNull(gd);
                  // The bitmap checksum in the descriptor comes from the updated bitmap, so the
                  // bit must be set before this call.
                  journal.writeInodeBitmapChecksum(gd, inodeBitmap);
                  gd.putShort(14, (short)(inodesPerGroup - 1));
                  if (isDir) {
                    gd.putShort(16, (short)((gd.getShort(16) & '\uffff') + 1));
                  }

                  // The unused count covers the table's tail after the highest used slot. Taking
                  // slot 5 of 8192 caps it at 8186, so the new inode is never counted as unused.
                  int unusedInodes = volume.groupSize - (slot + 1);
                  if ((gd.getShort(28) & '\uffff') > unusedInodes) {
                    gd.putShort(28, (short)unusedInodes);
                  }

                  if (volume.hasMetadataChecksums) {
                    // The descriptor checksum is computed with its own field zeroed. It is seeded
                    // with checksumSeed and then the group number as 4 little-endian bytes, and
                    // only the low 16 bits of the CRC32C are stored.
                    gd.putShort(30, (short)0);
                    byte[] gdBytes = ArrayUtils.copyOfRange(blockDataCopy, offset, volume.descriptorSize + offset);
                    int checksumSeed = volume.checksumSeed;
                    gd.putShort(30, (short)(Crc32c.crc32c(gdBytes, Crc32c.crc32c(Crc32c.toLittleEndianBytes(group), checksumSeed, 0, 4), 0, gdBytes.length) & '\uffff'));
                  }

                  volume.writeBlock(block, blockDataCopy);
                  volume.addFreeBlocks(-1);

                  int inodeSize = fs.inodeSize;
                  byte[] inodeRaw = new byte[inodeSize];
                  // Inode timestamps are seconds; Ext4File receives the same moment in
                  // milliseconds.
                  int now = (int)(System.currentTimeMillis() / 1000L);
                  ByteBuffer buf = ByteBuffer.wrap(inodeRaw).order(order);
                  // Mode: directory 040755 or regular file 0100644.
                  buf.putShort(0, (short) (isDir ? 16877 : 33188));
                  buf.putInt(4, 0);
                  buf.putInt(8, now);
                  buf.putInt(12, now);
                  buf.putInt(16, now);
                  buf.putInt(20, 0);
                  // A directory starts with two links: its own "." entry and its entry in the
                  // parent.
                  buf.putShort(26, (short) (isDir ? 2 : 1));
                  // Flags: the inode uses extents.
                  buf.putInt(32, 524288);
                  if (inodeSize > 128) {
                    // Inodes larger than 128 bytes record here how many extra bytes past the base
                    // 128 are in use.
                    buf.putShort(128, (short) 28);
                  }

                  // Empty extent header: magic, no entries, room for 4, depth 0.
                  buf.putShort(40, (short)-3318);
                  buf.putShort(42, (short)0);
                  buf.putShort(44, (short)4);
                  buf.putShort(46, (short)0);
                  buf.putInt(48, 0);
                  Ext4File newFile = new Ext4File(fs, ino, name, parent, isDir, 0L, (long)now * 1000L, inodeRaw);
                  // Nothing here writes the inode itself; the dirty flag marks it for a later
                  // write.
                  newFile.dirty = true;
                  return newFile;
                }
              }
            }
          }
        }
      }
    }

    throw new IOException("Ext4: no free inodes");
  }

  public static final boolean isEqualInt(int a, int b) {
    return a == b;
  }

  public static final boolean isSameInt(int a, int b) {
    return a == b;
  }

  public static LookupResult resolveChosenFolder(Context context, Uri target, Uri chosen) throws IOException {
    String targetAuthority = target.getAuthority();
    String targetDocId = DocumentsContract.getTreeDocumentId(target);
    String targetKey = buildDocumentKey(targetAuthority, targetDocId, "");
    String chosenAuthority = chosen.getAuthority();
    String chosenDocId = DocumentsContract.getTreeDocumentId(chosen);
    String chosenKey = buildDocumentKey(chosenAuthority, chosenDocId, "");
    // A root key such as "auth|primary:" already ends the prefix; any other key gets "/" so that
    // siblings sharing a name prefix do not match.
    if (!StringSearchKt.endsWith(targetKey, ":")) {
      targetKey = targetKey.concat("/");
    }

    boolean isInside = StringSearchKt.startsWith(chosenKey, targetKey, false);
    String subfolder = null;
    if (isInside) {
      String rest = StringTrim.removePrefix(chosenKey, targetKey);
      // Choosing the target itself or a folder outside it leaves subfolder null and yields
      // FALLBACK. Target "auth|primary:Backups" with chosen "auth|primary:Backups/Phone/Old" gives
      // "Phone/Old".
      if (rest.length() > 0 && !StringTrim.endsWith(rest, '/')) {
        subfolder = rest;
      }
    }

    if (subfolder == null) {
      return EmptyLookup.FALLBACK;
    }

    ContentResolver resolver = context.getContentResolver();
    return hasConfigAndKeys(new SafTreeStorage(resolver, target), subfolder) ? (LookupResult) new FoundJob(subfolder) : EmptyLookup.PRIMARY;
  }

  public static String buildDocumentKey(String authority, String docId, String folder) {
    String root = StringTrim.substringBefore(docId, ':');
    Iterable parts = ListUtils.asList(new String[]{StringTrim.substringAfter(docId, ':', ""), folder});
    ArrayList segments = new ArrayList<>();

    for (String part : (Iterable<String>) parts) {
      CollectionAppend.addAll(segments, StringTrim.split(part, new char[]{'/'}));
    }

    ArrayList nonEmptySegments = new ArrayList<>();

    for (Object segment : segments) {
      if (((String) segment).length() > 0) {
        nonEmptySegments.add(segment);
      }
    }

    // Empty segments are dropped, so ("auth", "primary:A//B/", "C") yields "auth|primary:A/B/C".
    return authority + "|" + root + ":" + CollectionUtils.joinToString(nonEmptySegments, "/", null, null, null, 62);
  }

  public static Ext4File readInode(Ext4Volume fs, long ino, String name, VeraFile parent) {
    byte[] data = fs.readFileBlock(ino);
    ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    // The type bits (mode & 0xF000) equal to 0x4000 mean a directory.
    boolean isDir = (buf.getShort(0) & 61440) == 16384;
    long sizeLow = (long)buf.getInt(4) & 4294967295L;
    // For non-directories the upper 32 size bits are at offset 108; directories use only the low
    // 32 bits.
    long size = (!isDir ? (long)buf.getInt(108) & 4294967295L : 0L) << 32 | sizeLow;
    buf.getInt(8);
    buf.getInt(12);
    long modified = ((long)buf.getInt(16) & 4294967295L) * 1000L;
    return new Ext4File(fs, ino, name, parent, isDir, size, modified, data);
  }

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
      // A missing or unknown status becomes FAILED instead of rejecting the record. Missing id or
      // jobId still throw.
      statusResult = RunStatus.valueOf(statusName);
    } catch (Throwable e) {
      statusResult = VolumeHelpers.createFailure(e);
    }

    RunStatus status = (RunStatus) (statusResult instanceof FailureResult ? RunStatus.FAILED : statusResult);
    String message = o.optString("message");
    String snapshotId = AppUtils.optionalString("snapshotId", o);
    String copyFolder = AppUtils.optionalString("copyFolder", o);
    RunStats stats = null;
    JSONObject statsObject = o.optJSONObject("stats");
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
      IndexRange indices = BackupUtilsKt.intDownTo(0, errorArray.length());
      errorList = new ArrayList<>(CollectionUtils2.sizeOf(indices));
      Iterator iterator = indices.iterator();

      while (((IndexIterator) iterator).hasNext) {
        errorList.add(errorArray.getString(((IndexIterator) iterator).nextInt()));
      }
    } else {
      errorList = null;
    }

    // Absent errors give an empty list, never null.
    List errors = errorList == null ? EmptyLists.EMPTY : errorList;

    return new RunRecord(id, jobId, kind, reason, startedAt, finishedAt, status, message, snapshotId, copyFolder, stats, sourceInfo, destinationInfo, errors);
  }

  public static final long packDragPosition(BlobStorage holder) {
    DragEvent event = (DragEvent) holder.value;
    float x = event.getX();
    float y = event.getY();
    // Same layout as packFloats, with x in the high 32 bits and y in the low 32. holder.value must
    // hold a DragEvent.
    return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
  }

  public static File createTempFontFile(Context context) {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      return null;
    } else {
      String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

      // pid and tid in the name keep concurrent callers apart. A false from createNewFile means
      // the name is taken, so up to 100 suffixes are tried before null is returned.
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

  public static boolean hasConfigAndKeys(SafTreeStorage storage, String path) throws IOException {
    boolean found;
    // Both entries must exist for the path to count as a repository.
    if (storage.stat(BackupUtilsKt.joinPaths(path, "config")) != null && storage.stat(BackupUtilsKt.joinPaths(path, "keys")) != null) {
      found = true;
    } else {
      found = false;
    }

    return found;
  }

  public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
    ContentResolver resolver = context.getContentResolver();
    try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null)) {
      if (fd == null) {
        return null;
      }

      try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
        FileChannel fc = fis.getChannel();
        long size = fc.size();
        // The mapping stays valid after the try blocks close the channel and descriptor. A missing
        // descriptor or an IOException gives null.
        return fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      }
    } catch (IOException e) {
      return null;
    }
  }

  // Remainder of a carry-less (GF(2) polynomial) division of a by b.
  public static long carrylessRemainder(long a, long b) {
    long remainder = a;
    // b must not be zero. Its degree would then be -1, the XOR would add nothing, and the loop
    // would never end. Example: 0b1101 mod 0b11 XORs 0b1100, leaving 0b1, whose degree 0 is below
    // 1, so the result is 1.
    int divisorDegree = 63 - Long.numberOfLeadingZeros(b);

    while (remainder != 0L) {
      int degree = 63 - Long.numberOfLeadingZeros(remainder);
      if (degree < divisorDegree) {
         break;
      }

      remainder ^= b << degree - divisorDegree;
    }

    return remainder;
  }

  /**
   * Returns null when the location can be used; otherwise returns a message for the first conflict
   * found.
   */
  public static String validateRestore(Context ctx, List jobs, Uri selected, String chosenSubfolder, boolean conflictEnc, String conflictPw)
      throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, CryptoException {
    String treeDocumentId = DocumentsContract.getTreeDocumentId(selected);
    String authority = selected.getAuthority();
    NullChecks.checkNotNull(treeDocumentId);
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
        key = VolumeHelpers.createFailure(e);
      }

      // Jobs whose destination cannot be turned into a key are left out of both checks.
      if (key instanceof FailureResult) {
        key = null;
      }

      String jobKey = (String) key;
      if (jobKey != null) {
        jobKeys.add(new IntPair(job.name, jobKey));
      }
    }

    // The first check asks whether the chosen tree sits at or below a job's destination.
    Iterator insideIterator = jobKeys.iterator();
    Object insideMatch;
    do {
      if (!insideIterator.hasNext()) {
        insideMatch = null;
        break;
      }
      insideMatch = insideIterator.next();
    } while (!isSameOrChildPath(chosenKey, (String) ((IntPair) insideMatch).second));

    IntPair insidePair = (IntPair) insideMatch;
    NamedItem inside;
    if (insidePair == null) {
      Iterator sameIterator = jobKeys.iterator();
      Object sameMatch;
      String jobKey;
      do {
        if (!sameIterator.hasNext()) {
          sameMatch = null;
          break;
        }
        sameMatch = sameIterator.next();
        jobKey = (String) ((IntPair) sameMatch).second;
      } while (!isSameOrChildPath(finalKey, jobKey) && !isSameOrChildPath(jobKey, finalKey));

      IntPair samePair = (IntPair) sameMatch;
      if (samePair != null) {
        inside = new SameAsJob((String) samePair.first);
      } else {
        inside = null;
      }
    } else {
      inside = new InsideJob((String) insidePair.first);
    }

    if (inside instanceof InsideJob) {
      return ctx.getString(2131689605, ((InsideJob) inside).jobName);
    }
    if (inside instanceof SameAsJob) {
      return ctx.getString(2131689609, ((SameAsJob) inside).jobName);
    }
    if (inside != null) {
      throw new UnhandledNamedItem();
    }

    ContentResolver resolver = ctx.getContentResolver();
    SafTreeStorage tree = new SafTreeStorage(resolver, selected);
    // A repository directly in the selected tree is reported before the subfolder is examined.
    if (hasConfigAndKeys(tree, "")) {
      return ctx.getString(2131689606);
    }

    if (hasConfigAndKeys(tree, chosenSubfolder)) {
      // An existing repository in the subfolder is accepted only with conflictEnc set and a
      // password that opens it; conflictPw must then be non-null.
      if (!conflictEnc) {
        return ctx.getString(2131689607, chosenSubfolder);
      }

      SafRepoFiles repoFiles = new SafRepoFiles(tree, chosenSubfolder);
      BlobStorage conflictStorage = new BlobStorage(17, repoFiles);
      byte[] passwordBytes = conflictPw.getBytes(CharsetConstants.UTF8);
      if (AppUtils.openRepository(conflictStorage, passwordBytes) == null) {
        return ctx.getString(2131689611, chosenSubfolder);
      }
    }

    return null;
  }

  public static boolean isSameOrChildPath(String a, String b) {
    if (!a.equals(b)) {
      // A key ending in ":" is a tree root, so every key under that root is below it. Otherwise
      // the added "/" keeps "auth|p:A/Backups" from counting as under "auth|p:A/Back".
      String prefix = !StringSearchKt.endsWith(b, ":") ? b.concat("/") : b;
      if (!StringSearchKt.startsWith(a, prefix, false)) {
        return false;
      }
    }

    return true;
  }

  public abstract boolean areContentsSame(TextMeasure future, ListenerNode expect, ListenerNode update);

  public abstract boolean areElementsSame(TextMeasure future, Object expect, Object update);

  public abstract boolean areItemsSame(TextMeasure future, WaiterNode expect, WaiterNode update);

  public abstract void onItemMoved(WaiterNode waiter, WaiterNode next);

  public abstract void onThreadBound(WaiterNode waiter, Thread thread);
}
