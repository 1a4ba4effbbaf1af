/*
 * Keeps process-wide app state in static fields: the list of mounted drives, two capped in-memory
 * log buffers, per-kind failure counters and several Compose state holders. Drives enter and leave
 * through addMount and removeMount, and each of these hands mountListener a fresh snapshot list
 * after the change. Log text arrives through d, e or emit. emit passes it to lineListener when one
 * is set, and otherwise to logLine, which timestamps it with appendLogLine and folds exact repeats
 * into one entry. appendLogLine is synchronized on INSTANCE, so concurrent callers cannot
 * interleave their read-modify-write of a buffer's last entry.
 */
package app.mount;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.backup.BackupSemanticsLambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AppLog {
    public static final MutableState<List<DisconnectedDrive>> logState;
    public static final MutableState<Map> emptyState;
    /**
     * Mounted drives. The list is copy-on-write, so findMount can iterate over a snapshot while
     * other threads add or remove entries.
     */
    public static final CopyOnWriteArrayList<MountedDrive> mounts = new CopyOnWriteArrayList<>();
    public static final AppLog INSTANCE = new AppLog();
    public static final MutableState<Map<String, PendingEject>> mountState;
    /**
     * Failure count per kind string. logFailure reads it to stop logging a kind after ten entries.
     */
    public static final ConcurrentHashMap failureCounts;
    public static final ConcurrentHashMap tasks;
    public static final CoroutineScope scope;
    public static final ConcurrentHashMap.KeySetView loggedKeys;
    public static final AtomicInteger counter;
    public static final AtomicInteger storageWorkers;
    /**
     * The last 40 lines whose text starts with "USB:" or "libaums:". Every such line also goes
     * into logLines.
     */
    public static final CopyOnWriteArrayList usbLogLines;
    /**
     * Main log buffer, which logLine caps at 200 timestamped lines.
     */
    public static final CopyOnWriteArrayList logLines;
    /**
     * Matches the leading "HH:mm:ss " prefix that appendLogLine puts on each stored line.
     */
    public static final Regex timestampPattern;
    /**
     * Matches the " (repeated ×N, last HH:MM:SS)" suffix at the end of a folded line. Group 1
     * holds N.
     */
    public static final Regex repeatPattern;
    public static final MutableState<Map<String, PendingUnmount>> tagState;
    public static final Mutex storage;
    public static final MutableState<Boolean> notifyState;
    public static volatile Function1 progressState;
    /**
     * Receives a copy of mounts after each addMount or removeMount. Null means nothing is
     * notified.
     */
    public static volatile Function1 mountListener;
    public static volatile Function0 dispatcher;
    /**
     * When set, emit sends each line here instead of to the log buffers.
     */
    public static volatile Function1 lineListener;

    static {
        logState = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        Map emptyMaps = MapsKt.emptyMap();
        emptyState = SnapshotStateKt.mutableStateOf(emptyMaps, SnapshotStateKt.structuralEqualityPolicy());
        logLines = new CopyOnWriteArrayList();
        usbLogLines = new CopyOnWriteArrayList();
        notifyState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        counter = new AtomicInteger(0);
        failureCounts = new ConcurrentHashMap();
        storageWorkers = new AtomicInteger(0);
        ConcurrentHashMap.KeySetView newKeySet = ConcurrentHashMap.newKeySet();
        Intrinsics.checkNotNullExpressionValue(newKeySet, "newKeySet(...)");
        loggedKeys = newKeySet;
        mountState = SnapshotStateKt.mutableStateOf(emptyMaps, SnapshotStateKt.structuralEqualityPolicy());
        repeatPattern = new Regex(" \\(repeated ×(\\d+), last \\d\\d:\\d\\d:\\d\\d\\)$");
        timestampPattern = new Regex("^\\d\\d:\\d\\d:\\d\\d ");
        tasks = new ConcurrentHashMap();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher baseDispatcher = Dispatchers.getDefault();
        // Coroutines launched here run on the main thread's immediate dispatcher. The supervisor
        // job keeps one failing child from cancelling the others.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        storage = MutexKt.Mutex(false);
        tagState = SnapshotStateKt.mutableStateOf(emptyMaps, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Appends the drive and then notifies the listener. The listener gets a detached copy, so
     * later changes to mounts don't alter the list it holds.
     */
    public static void addMount(MountedDrive mountedDrive) {
        CopyOnWriteArrayList copyOnWriteArrayList = mounts;
        copyOnWriteArrayList.add(mountedDrive);
        Function1 function1 = mountListener;
        if (function1 != null) {
            function1.invoke(CollectionsKt.toList(copyOnWriteArrayList));
        }
    }

    /**
     * Returns the first drive whose driveId equals id. It returns null when none does, including
     * when the list is empty.
     */
    public static MountedDrive findMount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator it = mounts.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((MountedDrive) next).driveId, id)) {
                return (MountedDrive) next;
            }
        }
    }

    /**
     * Drops every entry that the id-based predicate selects. It then notifies mountListener with a
     * copy, even when nothing was removed.
     */
    public static void removeMount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        CopyOnWriteArrayList copyOnWriteArrayList = mounts;
        BackupSemanticsLambda matchesId = new BackupSemanticsLambda(id, 16);
        copyOnWriteArrayList.removeIf(new PredicateAdapter(matchesId));
        Function1 function1 = mountListener;
        if (function1 != null) {
            function1.invoke(CollectionsKt.toList(copyOnWriteArrayList));
        }
    }

    /**
     * Adds line to list with an "HH:mm:ss " prefix, or folds it into the last entry when that
     * entry has the same text. Example: the last entry is "10:15:00 USB: attach (repeated ×3, last
     * 10:15:20)" and line is "USB: attach". Stripping leaves "USB: attach", so the entry becomes
     * "10:15:00 USB: attach (repeated ×4, last <now>)" and keeps its first timestamp. A previous
     * entry with no suffix counts as 1, which gives ×2.
     */
    public final synchronized void appendLogLine(List list, String line, int maxLines, long timeMillis) {
        String str;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(line, "line");
        // Locale.US keeps the digits ASCII, so the \d in timestampPattern matches this prefix
        // later.
        String format = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String str2 = (String) CollectionsKt.lastOrNull(list);
        if (str2 != null) {
            // A repeat of the previous line bumps its counter instead of adding a new entry
            MatchResult regexMatch = repeatPattern.find(str2, 0);
            if (regexMatch != null) {
                // The repeat suffix is cut off before comparing, so an entry that is already
                // folded still matches its own text.
                str = str2.substring(0, regexMatch.getRange().getFirst());
                Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
            } else {
                str = str2;
            }
            Regex regexPattern2 = timestampPattern;
            regexPattern2.getClass();
            String replaceFirst = regexPattern2.toPattern().matcher(str).replaceFirst("");
            Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
            if (replaceFirst.equals(line)) {
                int parseInt;
                if (regexMatch != null) {
                    List groupValues = regexMatch.getGroupValues();
                    Intrinsics.checkNotNull(groupValues);
                    parseInt = Integer.parseInt((String) groupValues.get(1));
                } else {
                    parseInt = 1;
                }
                int i = parseInt + 1;
                MatchResult regexMatch2 = regexPattern2.find(str2, 0);
                String value;
                if (regexMatch2 != null) {
                    value = regexMatch2.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "group(...)");
                } else {
                    value = "";
                }
                // The rewritten entry keeps the first timestamp found on the old one. If none is
                // found, the text starts directly with the line.
                list.set(list.size() - 1, value + line + " (repeated ×" + i + ", last " + format + ")");
                return;
            }
        }
        // Only a new entry triggers trimming. The oldest lines go first until one slot is free, so
        // a list that started within maxLines ends at most at maxLines.
        while (list.size() >= maxLines) {
            list.remove(0);
        }
        list.add(format + " " + line);
    }

    /** Short static form of emit, as the Kotlin callers write it. */
    public static void d(String line) {
        INSTANCE.emit(line);
    }

    /** Short static form of logFailure, as the Kotlin callers write it. */
    public static void e(String kind, String what, Throwable th) {
        INSTANCE.logFailure(kind, what, th);
    }

    /**
     * When lineListener is set, the line is not stored in logLines or usbLogLines; the listener
     * alone receives it.
     */
    public final void emit(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        Function1 function1 = lineListener;
        if (function1 != null) {
            function1.invoke(line);
        } else {
            logLine(line);
        }
    }

    public final void logFailure(String kind, String what, Throwable th) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(what, "what");
        ConcurrentHashMap concurrentHashMap = failureCounts;
        int intValue = 1;
        Integer valueOf = 1;
        IntPlus intPlus = IntPlus.PLUS;
        IntPlus intPlus2 = IntPlus.PLUS;
        // merge stores 1 for a kind not yet seen. Otherwise it combines the stored count with 1
        // through AddFunction, and the returned value is the count tested below.
        Integer merged = (Integer) concurrentHashMap.merge(kind, valueOf, new AddFunction());
        if (merged != null) {
            intValue = merged;
        }
        // Only the first ten failures of a kind are logged, then one closing notice
        if (intValue <= 10) {
            emit(what + ": " + DriveScreenKt.getDriveAccessHint(th));
        } else if (intValue == 11) {
            emit(kind.concat(": further failures not logged"));
        }
    }

    /**
     * Both buffers get the same timestamp, so a USB line shows the same time in each list.
     */
    public final void logLine(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        long currentTimeMillis = System.currentTimeMillis();
        appendLogLine(logLines, line, 200, currentTimeMillis);
        // The prefix check is case-sensitive.
        if (StringsKt.startsWith(line, "USB:", false) || StringsKt.startsWith(line, "libaums:", false)) {
            appendLogLine(usbLogLines, line, 40, currentTimeMillis);
        }
    }
}
