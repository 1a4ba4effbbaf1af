package app.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import androidx.collection.LruCache;
import androidx.collection.MutableScatterMap;
import androidx.compose.ui.text.font.AndroidFontUtils_androidKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.core.app.NotificationCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.profileinstaller.ProfileInstaller;

import app.midefen.otgmaster.MainActivity;
import app.midefen.otgmaster.ntfs.NtfsNative;
import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import app.fs.cache.BlockDevice;
import app.fs.cache.NtfsVolume;
import app.io.FileSource;
import app.mount.AppLog;
import app.mount.MountedDrive;
import app.provider.tasks.SemanticsLabeler;
import app.provider.tasks.ReentrantLockAdapter;
import app.backup3.IxdetecRepository;
import app.text.StringFormatter;
import app.privolia.PrivoLiaHeader;
import app.interop.Mangled;

import fat.DirectoryBuffer;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.FileSystemCreator;
import me.jahnen.libaums.core.fs.FileSystemFactory;
import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.fs.fat32.Fat32FileSystem;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

public class DriveUtils implements FileSystemCreator, ProfileInstaller.DiagnosticsCallback {

    public static DriveUtils instance;

    public final int kind;

    public DriveUtils(int kind) {
        this.kind = kind;
    }

    public DriveUtils(boolean flag) {
        kind = 24;
    }

    public DriveUtils(Context context) {
        kind = 25;
        context.getApplicationContext();
    }

    public DriveUtils() {
        kind = 26;
        new LruCache(16);
        new MutableScatterMap();
    }

    public static String stripAfterColon(String str) {
        if (str != null) return StringsKt.substringBefore(str, ':', str);
        return null;
    }

    public static void setExtendedGrant(Context context, Pair grant, boolean add) {
        SharedPreferences prefs = context.getSharedPreferences("extended_grants", 0);
        SharedPreferences.Editor edit = prefs.edit();
        String key = grant.getFirst() + " " + grant.getSecond();
        if (add) {
            edit.putBoolean(key, true);
        } else {
            edit.remove(key);
        }
        edit.apply();
    }

    public static PrivoLiaHeader parseBootSector(byte[] bytes) {
        if (bytes.length < 448) return null;

        for (int i = 0; i < PrivoLiaHeader.MAGIC.length; i++) {
            if (bytes[i] != PrivoLiaHeader.MAGIC[i]) {
                return null;
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);

        // The header CRC covers bytes 0..187, the key area CRC covers bytes 192..447.
        int headerCrc = buffer.getInt(188);
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, 188);
        if (headerCrc != (int) crc.getValue()) return null;

        int masterCrc = buffer.getInt(8);
        CRC32 cr = new CRC32();
        cr.update(bytes, 192, 256);
        if (masterCrc != (int) cr.getValue()) return null;
        return new PrivoLiaHeader(buffer.getShort(4) & 0xFFFF, buffer.getShort(6) & 0xFFFF, buffer.getLong(28), buffer.getLong(36), buffer.getLong(44), buffer.getLong(52), buffer.getInt(60), buffer.getInt(64), ArraysKt.copyOfRange(bytes, 192, 448));
    }

    public static void revokeGrant(Context context, Pair grant) {
        try {
            context.revokeUriPermission((String) grant.getFirst(), (Uri) grant.getSecond(), 1);
        } catch (Exception e) {
            Log.w("OTGMaster", "could not revoke read access for " + grant.getFirst() + ": " + e.getMessage());
        }
        PrivoLiaDocumentProvider.grantedUris.remove(grant);
        setExtendedGrant(context, grant, false);
    }

    public static boolean isOpenForWriting(String path) {
        HashMap map = PrivoLiaDocumentProvider.driveCache;
        synchronized (map) {
            // True when path itself, or a document below it, is open for writing.
            for (Object key : map.keySet()) {
                String drive = (String) key;
                if (Intrinsics.areEqual(drive, path) || StringsKt.startsWith(drive, path + "/", false)) {
                    return true;
                }
            }
            return false;
        }
    }

    // Decodes a FAT date and time pair.
    public static final long dosToEpochMillis(int date, int time) {
        Calendar cal = Calendar.getInstance(FileSystemFactory.getTimeZone());
        cal.set(Calendar.YEAR, 1980 + (date >> 9));
        cal.set(Calendar.MONTH, (date >> 5 & 0xF) - 1);
        cal.set(Calendar.DAY_OF_MONTH, date & 0x1F);
        cal.set(Calendar.HOUR_OF_DAY, time >> 11);
        cal.set(Calendar.MINUTE, time >> 5 & 0x3F);
        cal.set(Calendar.SECOND, (time & 0x1F) * 2);
        return cal.getTimeInMillis();
    }

    public static final int millisToDosDate(long j) {
        Calendar calendar = Calendar.getInstance(FileSystemFactory.getTimeZone());
        calendar.setTimeInMillis(j);
        return ((calendar.get(Calendar.YEAR) - 1980 << 9) + (calendar.get(Calendar.MONTH) + 1 << 5)) + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final int millisToDosTime(long j) {
        Calendar calendar = Calendar.getInstance(FileSystemFactory.getTimeZone());
        calendar.setTimeInMillis(j);
        return ((calendar.get(Calendar.HOUR_OF_DAY) << 11) + (calendar.get(Calendar.MINUTE) << 5)) + (calendar.get(Calendar.SECOND) / 2);
    }

    public static final void releaseReference(String str) {
        String drive = stripAfterColon(str);
        if (drive == null) return;
        HashMap refs = PrivoLiaDocumentProvider.documentCache;
        synchronized (refs) {
            Integer count = (Integer) refs.get(drive);
            int left = (count != null ? count : 1) - 1;
            if (left > 0) {
                refs.put(drive, left);
            } else {
                refs.remove(drive);
            }
            PrivoLiaDocumentProvider.rootCache.put(drive, SystemClock.uptimeMillis());
        }
    }

    public static final Handler getHandlerFor(String str) {
        String driveId = str != null ? StringsKt.substringBefore(str, ':', str) : null;
        Iterator<MountedDrive> it = AppLog.mounts.iterator();
        MountedDrive found = null;
        while (it.hasNext()) {
            MountedDrive drive = it.next();
            if (Intrinsics.areEqual(drive.driveId, driveId)) {
                found = drive;
                break;
            }
        }
        if ((found != null ? found.fileSystem : null) instanceof IxdetecRepository) {
            return (Handler) PrivoLiaDocumentProvider.callbackHandler.getValue();
        }
        return (Handler) PrivoLiaDocumentProvider.proxyHandler.getValue();
    }

    public static final int readFromSource(UsbFile file, long offset, int length, byte[] buffer) {
        int position = 0;
        long size = file.getLength();
        if (offset < size) {
            ByteBuffer wrap = ByteBuffer.wrap(buffer, 0, (int) Math.min((long) length, size - offset));
            try {
                file.read(offset, wrap);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            position = wrap.position();
        }
        return position;
    }

    public static final void showUsbNotification(Context context, String str) {
        if (Build.VERSION.SDK_INT < 33 || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
            NotificationManager systemService = (NotificationManager) context.getSystemService(NotificationManager.class);
            if (systemService == null) return;
            if (systemService.getNotificationChannel("usb_plugged_in") == null) {
                String channel = context.getString(2131689957);
                NotificationChannel notificationChannel = new NotificationChannel("usb_plugged_in", channel, 3);
                systemService.createNotificationChannel(notificationChannel);
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(805306368);
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "usb_plugged_in");
            NotificationCompat.Builder n = builder.setSmallIcon(2131230818).setContentTitle(context.getString(2131689965, str)).setContentText(context.getString(2131689964)).setContentIntent(activity).setAutoCancel(true).setPriority(1);
            Notification build = n.build();
            systemService.notify(2008, build);
            AppLog.INSTANCE.emit(context.getString(2131689853, str));
        } else {
            AppLog log = AppLog.INSTANCE;
            log.emit(context.getString(2131689852, str));
        }
    }

    public static final String formatVersion(int i) {
        return (i >> 8) + "." + String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(i & 255)}, 1));
    }

    public static void waitForMainThread() {
        try {
            final CountDownLatch l = new CountDownLatch(1);
            ((Handler) PrivoLiaDocumentProvider.proxyHandler.getValue()).post(new LatchTask(3, l));
            l.await(5, TimeUnit.SECONDS);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void unref(String drive) {
        HashMap m = PrivoLiaDocumentProvider.driveCache;
        synchronized (m) {
            Integer num = (Integer) m.get(drive);
            int refs = (num != null ? num.intValue() : 1) - 1;
            if (refs > 0) {
                m.put(drive, refs);
            } else {
                m.remove(drive);
            }
        }
    }

    public static Typeface createTypeface(String sansSerif, FontWeight min, int i) {
        if ((boolean) Mangled.call(FontStyle.class, "equals-impl0", i, 0) && Intrinsics.areEqual(min, FontWeight.Companion.getNormal()) && (sansSerif == null || sansSerif.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(sansSerif == null ? Typeface.DEFAULT : Typeface.create(sansSerif, 0), min.getWeight(), (boolean) Mangled.call(FontStyle.class, "equals-impl0", i, 1));
    }

    public static Typeface createTypefaceFromName(String str, FontWeight weight, int i) {
        if ((boolean) Mangled.call(FontStyle.class, "equals-impl0", i, 0) && Intrinsics.areEqual(weight, FontWeight.Companion.getNormal()) && (str == null || str.length() == 0)) return Typeface.DEFAULT;
        int o = (int) Mangled.call(AndroidFontUtils_androidKt.class, "getAndroidTypefaceStyle-FO1MlWM", weight, i);
        return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(o) : Typeface.create(str, o);
    }

    // Builds a 32-byte FAT long file name entry holding 13 UTF-16 characters.
    public static DirectoryBuffer buildLongNameEntry(String str, int i, byte b, int i2, boolean z) {
        DirectoryBuffer entry = new DirectoryBuffer();
        if (z) {
            int l = str.length() - i;
            if (l < 13) {
                StringBuilder sb = new StringBuilder(13);
                sb.append(str, i, str.length());
                sb.append('\u0000');
                int n = 13 - l;
                for (int j = 0; j < n; j++) {
                    sb.append((char) 65535);
                }
                str = sb.toString();
                i = 0;
            }
        }
        ByteBuffer order = ByteBuffer.allocate(32);
        order.order(ByteOrder.LITTLE_ENDIAN);
        order.put(0, (byte) (z ? i2 + 64 : i2));
        order.putShort(1, (short) str.charAt(i));
        order.putShort(3, (short) str.charAt(i + 1));
        order.putShort(5, (short) str.charAt(i + 2));
        order.putShort(7, (short) str.charAt(i + 3));
        order.putShort(9, (short) str.charAt(i + 4));
        order.put(11, (byte) 15);
        order.put(12, (byte) 0);
        order.put(13, b);
        order.putShort(14, (short) str.charAt(i + 5));
        order.putShort(16, (short) str.charAt(i + 6));
        order.putShort(18, (short) str.charAt(i + 7));
        order.putShort(20, (short) str.charAt(i + 8));
        order.putShort(22, (short) str.charAt(i + 9));
        order.putShort(24, (short) str.charAt(i + 10));
        order.putShort(26, (short) 0);
        order.putShort(28, (short) str.charAt(i + 11));
        order.putShort(30, (short) str.charAt(i + 12));
        entry.data = order;
        return entry;
    }

    // Deletes around a collapsed cursor, widening the range to cover whole EmojiSpan spans.
    public static boolean deleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            // Walk back over code points; a broken surrogate pair cancels the deletion.
            start = -1;
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                int index = selectionStart;
                boolean pendingHigh = false;
                while (true) {
                    if (remaining == 0) {
                        start = index;
                        break;
                    }
                    index--;
                    if (index < 0) {
                        if (!pendingHigh) {
                            start = 0;
                        }
                        break;
                    }
                    char c = editable.charAt(index);
                    if (pendingHigh) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        }
                        remaining--;
                        pendingHigh = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(c)) {
                        break;
                    } else {
                        pendingHigh = true;
                    }
                }
            }

            // Walk forward over code points in the same way.
            end = -1;
            remaining = Math.max(afterLength, 0);
            length = editable.length();
            if (selectionEnd >= 0 && length >= selectionEnd && remaining >= 0) {
                int index = selectionEnd;
                boolean pendingLow = false;
                while (true) {
                    if (remaining == 0) {
                        end = index;
                        break;
                    }
                    if (index >= length) {
                        if (!pendingLow) {
                            end = length;
                        }
                        break;
                    }
                    char c = editable.charAt(index);
                    if (pendingLow) {
                        if (!Character.isLowSurrogate(c)) {
                            break;
                        }
                        remaining--;
                        index++;
                        pendingLow = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                        index++;
                    } else if (Character.isLowSurrogate(c)) {
                        break;
                    } else {
                        index++;
                        pendingLow = true;
                    }
                }
            }
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        int from = Math.max(start, 0);
        int to = Math.min(end, editable.length());
        connection.beginBatchEdit();
        editable.delete(from, to);
        connection.endBatchEdit();
        return true;
    }

    public static Object runLocked(String str, String message, Function0 provider2) {
        ConcurrentHashMap sessions = PrivoLiaDocumentProvider.concurrentCache;
        String driveId = str != null ? StringsKt.substringBefore(str, ':', str) : "";
        SemanticsLabeler factory = new SemanticsLabeler(0);
        Object computeIfAbsent = sessions.computeIfAbsent(driveId, new ReentrantLockAdapter(factory));
        ReentrantLock lock = (ReentrantLock) computeIfAbsent;
        lock.lock();
        Object result;
        try {
            result = provider2.invoke();
        } catch (Throwable th) {
            try {
                if (!(th instanceof FileNotFoundException)) {
                    String message2 = "Files app: " + message + " on a mounted drive failed";
                    AppLog.INSTANCE.logFailure("provider-" + message, message2, th);
                }
                throw th;
            } finally {
                lock.unlock();
            }
        }
        lock.unlock();
        return result;
    }

    @Override
    public void onResultReceived(int i, Object str) {
        switch (kind) {
            case 17:
                break;
            default:
                String str2 = "";
                switch (i) {
                    case 1:
                        str2 = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str2 = "RESULT_ALREADY_INSTALLED";
                        break;

                    case 3:
                        str2 = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;

                    case 4:
                        str2 = "RESULT_NOT_WRITABLE";
                        break;

                    case 5:
                        str2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;

                    case 6:
                        str2 = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;

                    case 7:
                        str2 = "RESULT_IO_EXCEPTION";
                        break;

                    case 8:
                        str2 = "RESULT_PARSE_EXCEPTION";
                        break;

                    case 10:
                        str2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;

                    case 11:
                        str2 = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str2, (Throwable) str);
                } else {
                    Log.d("ProfileInstaller", str2);
                }
                break;
        }
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        switch (kind) {
            case 17:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public boolean canHandle(CharSequence text) {
        return false;
    }

    @Override
    public FileSystem read(PartitionTableEntry buf, BlockDeviceDriver dev) {
        try {
            switch (kind) {
                case 4: {
                    int blockSize = dev.getBlockSize();
                    ByteBuffer buffer = ByteBuffer.allocate(blockSize >= 512 ? blockSize : 512);
                    dev.read(0L, buffer);
                    byte[] bytes = buffer.array();
                    if ((bytes.length < 11) || !new String(bytes, 3, 8, Charsets.US_ASCII).equals("NTFS    ")) {
                        return null;
                    }
                    BlockDevice device = new BlockDevice(dev, 0);
                    long block = NtfsNative.mount(device, device.blockCount * device.blockSize, dev instanceof FileSource);
                    if (block == 0L) {
                        String format = "NTFS mount failed: ";
                        throw new IOException(StringFormatter.format(format, drive.ErrnoUtils.errnoMessage(NtfsNative.lastErrno())));
                    } else {
                        int reason = NtfsNative.readOnlyReason(block);
                        String hi = reason != 0 ? (reason != 2 ? (reason != 3 ? "it was mounted read-only" : "it was not safely removed from Windows, and its journal has changes not yet applied. Reconnect it to Windows and eject it properly before writing to it.") : "Windows left it hibernated or with Fast Startup metadata cached. Shut Windows down fully (not Fast Startup) before writing to it.") : null;
                        return new NtfsVolume(device, block, hi);
                    }
                }
                default: {
                    ByteBuffer buffer = ByteBuffer.allocate(512);
                    dev.read(0L, buffer);
                    ((Buffer) buffer).flip();
                    // The FAT32 boot sector carries "FAT32   " at offset 82.
                    if ((char) buffer.get(82) == 'F' && (char) buffer.get(83) == 'A'
                            && (char) buffer.get(84) == 'T' && (char) buffer.get(85) == '3'
                            && (char) buffer.get(86) == '2' && (char) buffer.get(87) == ' '
                            && (char) buffer.get(88) == ' ' && (char) buffer.get(89) == ' ') {
                        return new Fat32FileSystem(dev, buffer);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Typeface getDefaultTypeface(FontWeight textValue, int style) {
        switch (kind) {
            case 27:
                return createTypeface(null, textValue, style);
            default:
                return createTypefaceFromName(null, textValue, style);
        }
    }

    public Typeface resolveTypeface(GenericFontFamily fontFamily, FontWeight textValue, int style) {
        switch (kind) {
            case 27:
                return createTypeface(fontFamily.getName(), textValue, style);
            default:
                String name = fontFamily.getName();
                int impl = textValue.getWeight() / 100;
                if ((0 <= impl) && (impl < 2)) {
                    name = StringFormatter.append(name, "-thin");
                } else if ((2 <= impl) && (impl < 4)) {
                    name = StringFormatter.append(name, "-light");
                } else if (impl == 4) {
                    // No suffix for the regular weight.
                } else if (impl == 5) {
                    name = StringFormatter.append(name, "-medium");
                } else if ((6 <= impl) && impl < 8) {
                    // No suffix for semi-bold and bold.
                } else if ((8 <= impl) && (impl < 11)) name = StringFormatter.append(name, "-black");
                Typeface typeface = null;
                if (name.length() != 0) {
                    Typeface create = createTypefaceFromName(name, textValue, style);
                    boolean v = (Intrinsics.areEqual(create, Typeface.create(Typeface.DEFAULT, (int) Mangled.call(AndroidFontUtils_androidKt.class, "getAndroidTypefaceStyle-FO1MlWM", textValue, style))) || Intrinsics.areEqual(create, createTypefaceFromName(null, textValue, style)));
                    typeface = v ? null : create;
                }
                return (typeface != null) ? typeface : createTypefaceFromName(fontFamily.getName(), textValue, style);
        }
    }

    // Rethrows a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
