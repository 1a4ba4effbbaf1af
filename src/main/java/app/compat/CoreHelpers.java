package app.compat;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.text.StringsKt;

import app.backup2.BackupJob2;
import app.backup2.BackupMode;
import app.backup2.Endpoint;
import app.backup2.Manifest;
import app.backup2.ManifestFile;
import app.backup2.PendingConfirmation;
import app.backup2.RetentionPolicy;
import app.backup2.RunStats;
import app.backup2.Schedule;
import app.backup2.SnapshotSummary;
import app.backup3.IxdetecKeys;
import app.ext4.Crc32c;
import app.ext4.Ext4Volume;
import app.fs.cache.BlockDevice;
import util.BackupUtilsKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EdgeEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.compose.ui.geometry.Rect;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.ExecutorCompat;

import app.text.StringFormatter;

import kotlin.sequences.SequencesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoreHelpers {

    /**
     * Returns 0 for granted and -1 for denied, the values of PackageManager.PERMISSION_GRANTED and
     * PERMISSION_DENIED.
     */
    public static int checkPermissionCompat(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes from
        // areNotificationsEnabled() instead of checkPermission.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return 0;
            }
            return -1;
        }
        return context.checkPermission(permission, pid, uid);
    }

    /**
     * With no cause, a failure from close propagates. With a cause, the close failure is handed to
     * l2.f_2.w together with the cause instead of being thrown, so it does not replace the error
     * the caller is handling.
     */
    public static final void closeWithError(AutoCloseable autoCloseable, Throwable cause) throws Exception {
        if (autoCloseable == null) {
            return;
        }
        if (cause == null) {
            autoCloseable.close();
            return;
        }
        try {
            autoCloseable.close();
        } catch (Throwable closeError) {
            ExceptionsKt.addSuppressed(cause, closeError);
        }
    }

    /**
     * Reads the ext2/3/4 superblock, and every offset below is relative to its start. Throws
     * IllegalArgumentException when the device is too small or the magic does not match.
     */
    public static Ext4Volume readExtVolumeInfo(BlockDevice device, boolean readOnly) {
        // At most the first 8 device blocks are read. Fewer than 2048 bytes cannot hold the whole
        // 1024-byte superblock at offset 1024.
        byte[] head = device.readBlocks(0L, (int) Math.min(8L, device.size));
        if (head.length < 2048) {
            throw new IllegalArgumentException("Device too small to contain an ext superblock".toString());
        }
        // The superblock starts 1024 bytes into the device
        byte[] sb = ArraysKt.copyOfRange(head, 1024, Math.min(2048, head.length));
        ByteBuffer bb = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        // 61267 is 0xEF53, the ext magic, stored as a little-endian 16-bit value at offset 56.
        int magic = bb.getShort(56) & 0xFFFF;
        if (magic != 61267) {
            CharsKt.checkRadix(16);
            String string = Integer.toString(magic, 16);
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            throw new IllegalArgumentException(StringFormatter.join("Not an ext2/3/4 volume (magic=0x", string, ")").toString());
        }
        // The stored value is a shift, so 2 gives 1024 << 2 = 4096-byte blocks.
        int blockSize = 1024 << bb.getInt(24);
        int inodesPerGroup = bb.getInt(40);
        int blocksPerGroup = bb.getInt(32);
        int inodeSize = bb.getShort(88) & 0xFFFF;
        int incompat = bb.getInt(96);
        int roCompat = bb.getInt(100);
        // Incompat bit 0x80 is the 64-bit feature. Only then does the descriptor size at offset
        // 254 count, and values under 32 keep the 32-byte default.
        boolean is64 = (incompat & 128) != 0;
        int descriptorSize = 32;
        if (is64 && (bb.getShort(254) & 0xFFFF) >= 32) {
            descriptorSize = bb.getShort(254) & 0xFFFF;
        }
        String volumeName = StringsKt.trimEnd(new String(ArraysKt.copyOfRange(sb, 120, 136), Charsets.ISO_8859_1), (char) 0);
        // ro_compat 0x400 enables metadata checksums, and incompat 0x2000 means the seed is stored
        // at offset 624. csumSeed stays -1 when checksums are off.
        boolean metaCsum = (roCompat & 1024) != 0;
        boolean seedInSb = (incompat & 8192) != 0;
        int csumSeed = -1;
        if (metaCsum) {
            if (seedInSb && sb.length >= 628) {
                csumSeed = bb.getInt(624);
            } else {
                // Without a stored seed the checksum seed is derived from the volume UUID
                byte[] uuid = ArraysKt.copyOfRange(sb, 104, 120);
                csumSeed = Crc32c.crc32c(uuid, -1, 0, uuid.length);
            }
        }
        // The high 32 bits of the block count exist only on 64-bit volumes. Each 32-bit field is
        // masked with 0xFFFFFFFF so values above 2^31 stay positive.
        long blocksCountHi = is64 && sb.length >= 340 ? bb.getInt(336) & 4294967295L : 0L;
        boolean hasExtents = (incompat & 64) != 0;
        boolean needsRecovery = (incompat & 4) != 0;
        // The first matching reason wins: journal recovery (incompat 0x4), then no extents
        // (incompat 0x40), then a read-only mount. Null means none applies.
        String reason = needsRecovery ? "its journal needs recovery because it was not unmounted cleanly. Repair it from the drive's card, or check it on a computer (e2fsck)." : !hasExtents ? "it is ext2/ext3 (no extents), which this app reads but cannot yet write without creating files Linux would report as damaged." : readOnly ? "it was mounted read-only" : null;
        // With 1024-byte blocks the superblock fills block 1, so the next block is 2; with larger
        // blocks it sits in block 0 and the next is 1. The block count joins hi << 32 with the low
        // word at offset 4, and offset 0 holds the inode count.
        return new Ext4Volume(device, blockSize, inodesPerGroup, blocksPerGroup, inodeSize, descriptorSize, blockSize == 1024 ? 2L : 1L, volumeName, (blocksCountHi << 32) | (bb.getInt(4) & 4294967295L), bb.getInt(0) & 4294967295L, csumSeed, metaCsum, reason, readOnly, hasExtents);
    }

    /**
     * files and time are required, and each file needs path, size and sha256, or JSONException is
     * thrown. A missing mtime, dirs, totalBytes or durationMs reads as 0.
     */
    public static Manifest parseSnapshot(JSONObject jo) throws JSONException {
        JSONArray filesArr = jo.getJSONArray("files");
        long time = jo.getLong("time");
        String jobId = AppUtils.optionalString("jobId", jo);
        String jobName = AppUtils.optionalString("jobName", jo);
        String hostname = jo.optString("hostname");
        Intrinsics.checkNotNullExpressionValue(hostname, "optString(...)");
        Map source = AppUtils.jsonToMap(jo.optJSONObject("source"));
        Map destination = AppUtils.jsonToMap(jo.optJSONObject("destination"));
        IntProgression downTo = RangesKt.until(0, filesArr.length());
        int capacity = CollectionsKt.collectionSizeOrDefault(downTo, 10);
        ArrayList arrayList = new ArrayList(capacity);
        Iterator fileEntry = downTo.iterator();
        while (fileEntry.hasNext()) {
            JSONObject fo = filesArr.getJSONObject(((IntProgressionIterator) fileEntry).nextInt());
            String path = fo.getString("path");
            Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
            long size = fo.getLong("size");
            long mtime = fo.optLong("mtime");
            String string = fo.getString("sha256");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            arrayList.add(new ManifestFile(path, size, mtime, string));
        }
        ArrayList parts = null;
        long dirs = jo.optLong("dirs");
        long totalBytes = jo.optLong("totalBytes");
        JSONArray errArr = jo.optJSONArray("errors");
        if (errArr != null) {
            IntProgression downTo2 = RangesKt.until(0, errArr.length());
            int capacity2 = CollectionsKt.collectionSizeOrDefault(downTo2, 10);
            ArrayList arrayList2 = new ArrayList(capacity2);
            Iterator part = downTo2.iterator();
            while (part.hasNext()) {
                arrayList2.add(errArr.getString(((IntProgressionIterator) part).nextInt()));
            }
            parts = arrayList2;
        }
        // A missing errors array yields EmptyList.INSTANCE instead of null.
        List errors = parts == null ? EmptyList.INSTANCE : parts;
        long durationMs = jo.optLong("durationMs");
        String string2 = jo.optString("appVersion");
        Intrinsics.checkNotNullExpressionValue(string2, "optString(...)");
        return new Manifest(time, jobId, jobName, hostname, source, destination, arrayList, dirs, totalBytes, errors, durationMs, string2);
    }

    /**
     * id and time are required. Without a stats object the summary carries null RunStats, and
     * inside it each missing counter reads as 0.
     */
    public static SnapshotSummary parseSnapshotRecord(JSONObject jo) throws JSONException {
        String id = jo.getString("id");
        Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
        long time = jo.getLong("time");
        String parent = AppUtils.optionalString("parent", jo);
        String hostname = jo.optString("hostname");
        Intrinsics.checkNotNullExpressionValue(hostname, "optString(...)");
        ArrayList tagList = null;
        JSONArray ja = jo.optJSONArray("tags");
        if (ja != null) {
            IntProgression indices = RangesKt.until(0, ja.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator tag = indices.iterator();
            while (tag.hasNext()) {
                arrayList.add(ja.getString(((IntProgressionIterator) tag).nextInt()));
            }
            tagList = arrayList;
        }
        List tags = tagList == null ? EmptyList.INSTANCE : tagList;
        JSONObject statsObj = jo.optJSONObject("stats");
        return new SnapshotSummary(id, time, parent, hostname, tags, statsObj == null ? null : new RunStats(statsObj.optLong("files"), statsObj.optLong("dirs"), statsObj.optLong("totalBytes"), statsObj.optLong("filesNew"), statsObj.optLong("filesUnchanged"), statsObj.optLong("bytesRead"), statsObj.optLong("bytesAdded"), statsObj.optLong("errors"), statsObj.optLong("durationMs")));
    }

    /**
     * Below API 31 no distance is read, so 0 is returned.
     */
    public static float getEdgeDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Before API 28 there is no Context.getMainExecutor, so a Handler on the main looper is
     * wrapped in p1.c_2 instead.
     */
    public static Executor getMainThreadExecutor(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PlatformApi.getMainExecutor(context);
        }
        Handler handler = new Handler(context.getMainLooper());
        return ExecutorCompat.create(handler);
    }

    public static Iterator buildIterator(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return SequencesKt.iterator(block);
    }

    /**
     * Each long packs two float bit patterns with the first value in the high 32 bits. Offset
     * (10f, 20f) with size (30f, 40f) gives left 10, top 20, right 40, bottom 60.
     */
    public static final Rect unpackRect(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 4294967295L));
        return new Rect(left, top, Float.intBitsToFloat((int) (size >> 32)) + left, Float.intBitsToFloat((int) (size & 4294967295L)) + top);
    }

    /**
     * Below API 31 the pull goes to w1.b_2.a and deltaDistance is returned unchanged.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.onPullDistance(deltaDistance, displacement);
        }
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * scrypt: B = PBKDF2-HMAC-SHA256(password, salt, p * 128r), ROMix on each 128r-byte lane of B,
     * then 64 bytes of PBKDF2 with the mixed B as salt. Memory is 128 * r * N bytes, so N = 32768
     * with r = 8 needs a 32 MiB V array.
     */
    public static IxdetecKeys deriveScryptKey(int n, int r, int p, byte[] password, byte[] salt)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // N must be a power of two because indices are reduced with & (N - 1).
        if (n <= 1 || (n & (n - 1)) != 0) {
            throw new IllegalArgumentException("N must be a power of 2 greater than 1".toString());
        }
        if (r <= 0 || p <= 0) {
            throw new IllegalArgumentException("r and p must be positive".toString());
        }
        // These bounds keep p * 128r (the length of B) and 32r * N (the V size in ints) within int
        // range.
        if (r > Integer.MAX_VALUE / 128 || p > Integer.MAX_VALUE / (128 * r)) {
            throw new IllegalArgumentException("r and p are too large".toString());
        }
        if (n > Integer.MAX_VALUE / (32 * r)) {
            throw new IllegalArgumentException("N and r are too large".toString());
        }
        int bMix = 128 * r;
        byte[] b = BackupUtilsKt.pbkdf2HmacSha256(password, salt, p * bMix);
        int vLen = 32 * r;
        // xArr, v and tmp are reused for every lane, and v is fully rewritten before it is read.
        int[] xArr = new int[vLen];
        int[] v = new int[vLen * n];
        int[] tmp = new int[vLen];
        for (int i = 0; i < p; i++) {
            int bOff = i * bMix;
            for (int j = 0; j < vLen; j++) {
                int o = bOff + (j * 4);
                // Words are read little-endian, as scrypt specifies.
                xArr[j] = (b[o] & 255) | ((b[o + 1] & 255) << 8) | ((b[o + 2] & 255) << 16) | ((b[o + 3] & 255) << 24);
            }
            // ROMix: fill V, then mix X with pseudo-randomly chosen V entries
            for (int j2 = 0; j2 < n; j2++) {
                System.arraycopy(xArr, 0, v, j2 * vLen, vLen);
                BackupUtilsKt.scryptBlockMix(xArr, tmp, r);
            }
            for (int j3 = 0; j3 < n; j3++) {
                // Integerify: the first word of the last 64-byte block (16 ints per block),
                // reduced modulo N.
                int j2 = xArr[((r * 2) - 1) * 16] & (n - 1);
                for (int k = 0; k < vLen; k++) {
                    xArr[k] = xArr[k] ^ v[j2 * vLen + k];
                }
                BackupUtilsKt.scryptBlockMix(xArr, tmp, r);
            }
            // The mixed lane is written back into B little-endian so the final PBKDF2 sees it.
            for (int j4 = 0; j4 < vLen; j4++) {
                int v2 = bOff + (j4 * 4);
                int i2 = xArr[j4];
                b[v2] = (byte) i2;
                b[v2 + 1] = (byte) (i2 >>> 8);
                b[v2 + 2] = (byte) (i2 >>> 16);
                b[v2 + 3] = (byte) (i2 >>> 24);
            }
        }
        byte[] dk = BackupUtilsKt.pbkdf2HmacSha256(password, b, 64);
        // The 64 derived bytes are split 32 / 16 / 16 in the order the IxdetecKeys constructor
        // takes them.
        return new IxdetecKeys(ArraysKt.copyOfRange(dk, 0, 32), ArraysKt.copyOfRange(dk, 32, 48), ArraysKt.copyOfRange(dk, 48, 64));
    }

    /**
     * Creates extras when absent. The text is copied into a SpannableStringBuilder, and a null
     * text is stored as null with the given offsets.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence text, int selStart, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder builder = text != null ? new SpannableStringBuilder(text) : null;
        Bundle bundle = editorInfo.extras;
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        Bundle bundle2 = editorInfo.extras;
        bundle2.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        Bundle bundle3 = editorInfo.extras;
        bundle3.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

    /**
     * id, name, source and destination are required. Every other field has a default or may be
     * null.
     */
    public static BackupJob2 parseBackupJob(JSONObject jo) throws JSONException {
        BackupMode backupMode;
        Schedule schedule;
        String id = jo.getString("id");
        Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
        String name = jo.getString("name");
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        Object objCreateFailure = null;
        // A missing or unknown type, or any other failure reading it, falls back to INCREMENTAL.
        try {
            String string = jo.getString("type");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            objCreateFailure = BackupMode.valueOf(string);
        } catch (Throwable e) {
            objCreateFailure = ResultKt.createFailure(e);
        }
        BackupMode type = objCreateFailure instanceof Result.Failure ? BackupMode.INCREMENTAL : (BackupMode) objCreateFailure;
        JSONObject joSource = jo.getJSONObject("source");
        Intrinsics.checkNotNullExpressionValue(joSource, "getJSONObject(...)");
        Endpoint source = AppUtils.parseNodeInfo(joSource);
        JSONObject joDest = jo.getJSONObject("destination");
        Intrinsics.checkNotNullExpressionValue(joDest, "getJSONObject(...)");
        Endpoint destination = AppUtils.parseNodeInfo(joDest);
        String destSubfolder = jo.optString("destinationFolder");
        Intrinsics.checkNotNullExpressionValue(destSubfolder, "optString(...)");
        JSONObject joScheduleObj = jo.optJSONObject("schedule");
        // These defaults match the per-key defaults below: every 24 hours, a reminder after 72,
        // autoRun on. Schedule takes the reminder hours before autoRun.
        if (joScheduleObj == null) {
            backupMode = type;
            schedule = new Schedule(24, 72, true);
        } else {
            backupMode = type;
            int intervalHours = joScheduleObj.optInt("intervalHours", 24);
            boolean autoRun = joScheduleObj.optBoolean("autoRun", true);
            int remindAfterHours = joScheduleObj.optInt("remindAfterHours", 72);
            schedule = new Schedule(intervalHours, remindAfterHours, autoRun);
        }
        JSONObject joStaleAction = jo.optJSONObject("retention");
        // Without retention every keep count is 0, and so is each missing key inside it.
        RetentionPolicy retention = joStaleAction == null ? new RetentionPolicy(0, 0, 0, 0) : new RetentionPolicy(joStaleAction.optInt("keepLast"), joStaleAction.optInt("keepDaily"), joStaleAction.optInt("keepWeekly"), joStaleAction.optInt("keepMonthly"));
        long createdAt = jo.optLong("createdAt");
        Long lastRunAt = AppUtils.optionalLong("lastRunAt", jo);
        Long lastSuccessAt = AppUtils.optionalLong("lastSuccessAt", jo);
        String lastSnapshotId = AppUtils.optionalString("lastSnapshotId", jo);
        String lastStatus = AppUtils.optionalString("lastStatus", jo);
        String lastMessage = AppUtils.optionalString("lastMessage", jo);
        Long lastReminderAt = AppUtils.optionalLong("lastReminderAt", jo);
        JSONObject joPending = jo.optJSONObject("pendingConfirmation");
        // When pendingConfirmation is present, neededBytes and freeBytes are required.
        // capacityBytes may be null, and the rest default to 0 or empty.
        PendingConfirmation pendingConfirmation = joPending == null ? null : new PendingConfirmation(joPending.getLong("neededBytes"), joPending.getLong("freeBytes"), AppUtils.optionalLong("capacityBytes", joPending), joPending.optLong("totalBytes"), joPending.optString("reason"), joPending.optLong("at"));
        Long snoozedUntil = AppUtils.optionalLong("snoozedUntil", jo);
        String repositoryId = AppUtils.optionalString("repositoryId", jo);
        return new BackupJob2(id, name, backupMode, source, destination, destSubfolder, schedule, retention, createdAt, lastRunAt, lastSuccessAt, lastSnapshotId, lastStatus, lastMessage, lastReminderAt, pendingConfirmation, snoozedUntil, repositoryId, AppUtils.optionalLong("delayedStartAt", jo), AppUtils.optionalLong("corruptedAt", jo), AppUtils.optionalString("corruptedReason", jo));
    }

    /**
     * From API 30 the platform setter is used. Below it, text must be non-null because getClass
     * throws otherwise, and the text goes into the EditorInfoCompat extras, trimmed to at most
     * 2048 chars.
     */
    public static void setSurroundingTextCompat(EditorInfo info, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            info.setInitialSurroundingSubText(text, 0);
            return;
        }
        text.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            info.setInitialSurroundingSubText(text, 0);
            return;
        }
        int initSelStart = info.initialSelStart;
        int initSelEnd = info.initialSelEnd;
        // A selection given backwards is normalised so that selStart <= selEnd.
        int selStart = initSelStart > initSelEnd ? initSelEnd : initSelStart;
        int selEnd = initSelStart > initSelEnd ? initSelStart : initSelEnd;
        int textLength = text.length();
        // A selection outside the text publishes no text, with offsets 0.
        if (selStart < 0 || selEnd > textLength) {
            putSurroundingTextExtras(info, null, 0, 0);
            return;
        }
        // Masking with 0xFFF keeps the class and variation bits. 129, 225 and 18 are text
        // password, web password and number password, whose contents are not published.
        int n = info.inputType & 4095;
        if (n == 129 || n == 225 || n == 18) {
            putSurroundingTextExtras(info, null, 0, 0);
            return;
        }
        if (textLength <= 2048) {
            putSurroundingTextExtras(info, text, selStart, selEnd);
            return;
        }
        // Keep at most 2048 chars around the selection; a selection over 1024 chars is left out
        int selLen = selEnd - selStart;
        int n2 = selLen > 1024 ? 0 : selLen;
        int rightLength = text.length() - selEnd;
        int available = 2048 - n2;
        // The right side gets what remains after up to 80% of the space goes left. For length 5000
        // and selection 3000..3010, available is 2038, left 1630 and right 408, giving 1630 + 10 +
        // 408 = 2048 chars.
        int rightLength2 = Math.min(rightLength, available - Math.min(selStart, (int) (available * 0.8)));
        int leftLength = Math.min(selStart, available - rightLength2);
        int selStart2 = selStart - leftLength;
        // Moving inward by one char avoids starting or ending on half a surrogate pair. leftLength
        // shifts with it so the selection offsets stay correct.
        if (Character.isLowSurrogate(text.charAt(selStart2))) {
            selStart2++;
            leftLength--;
        }
        if (Character.isHighSurrogate(text.charAt(selEnd + rightLength2 - 1))) {
            rightLength2--;
        }
        int newSelHead = leftLength;
        int newSelEnd = leftLength + n2;
        // When the selection was left out, the text on both sides is joined and the selection
        // becomes a caret at leftLength.
        CharSequence newText = n2 != selLen ? TextUtils.concat(text.subSequence(selStart2, selStart2 + leftLength), text.subSequence(selEnd, rightLength2 + selEnd)) : text.subSequence(selStart2, newSelEnd + rightLength2 + selStart2);
        putSurroundingTextExtras(info, newText, newSelHead, newSelEnd);
    }

    /**
     * Uses the basic Base64 alphabet, and invalid input throws IllegalArgumentException.
     */
    public static byte[] fromBase64(String s) {
        byte[] bytesDecode = Base64.getDecoder().decode(s);
        Intrinsics.checkNotNullExpressionValue(bytesDecode, "decode(...)");
        return bytesDecode;
    }

    /**
     * Standard alphabet with padding and no line breaks.
     */
    public static String toBase64(byte[] b) {
        Intrinsics.checkNotNullParameter(b, "b");
        String strEncodeToString = Base64.getEncoder().encodeToString(b);
        Intrinsics.checkNotNullExpressionValue(strEncodeToString, "encodeToString(...)");
        return strEncodeToString;
    }
}
