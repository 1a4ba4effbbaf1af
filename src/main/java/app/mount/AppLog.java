package app.mount;

import app.backup.CapturedFunction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide static state for mounts, log buffers and per-kind failure counters; every member is
 * static, so all callers share one copy.
 */
public final class AppLog {
    public static final U.h0_2 logState;
    public static final U.h0_2 emptyState;
    public static final CopyOnWriteArrayList mounts = new CopyOnWriteArrayList();
    public static final AppLog INSTANCE = new AppLog();
    public static final U.h0_2 mountState;
    public static final ConcurrentHashMap failureCounts;
    public static final ConcurrentHashMap tasks;
    public static final H3.e_2 scope;
    public static final ConcurrentHashMap.KeySetView loggedKeys;
    public static final AtomicInteger counter;
    public static final CopyOnWriteArrayList usbLogLines;
    public static final CopyOnWriteArrayList logLines;
    public static final A3.f_2 timestampPattern;
    public static final A3.f_2 repeatPattern;
    public static final U.h0_2 tagState;
    public static final K3.d_2 storage;
    public static final U.h0_2 notifyState;
    public static volatile Function1 progressState;
    public static volatile Function1 mountListener;
    public static volatile r3.a_2 dispatcher;
    public static volatile Function1 lineListener;
    public static volatile R.q_2 lastState;

    static {
        logState = U.b_2.u(e3.w_2.k_2);
        e3.x_2 emptyMaps = e3.x_2.k_2;
        emptyState = U.b_2.u(emptyMaps);
        logLines = new CopyOnWriteArrayList();
        usbLogLines = new CopyOnWriteArrayList();
        notifyState = U.b_2.u(Boolean.FALSE);
        counter = new AtomicInteger(0);
        failureCounts = new ConcurrentHashMap();
        new AtomicInteger(0);
        ConcurrentHashMap.KeySetView newKeySet = ConcurrentHashMap.newKeySet();
        Intrinsics.checkNotNullExpressionValue(newKeySet, "newKeySet(...)");
        loggedKeys = newKeySet;
        mountState = U.b_2.u(emptyMaps);
        repeatPattern = new A3.f_2(" \\(repeated ×(\\d+), last \\d\\d:\\d\\d:\\d\\d\\)$");
        timestampPattern = new A3.f_2("^\\d\\d:\\d\\d:\\d\\d ");
        tasks = new ConcurrentHashMap();
        C3.q0_2 job = new C3.q0_2(null);
        J3.d_2 baseDispatcher = C3.G_2.a;
        scope = C3.z_2.a(l2.f_2.V(job, H3.n_2.a.p));
        storage = K3.e_2.a();
        tagState = U.b_2.u(emptyMaps);
    }

    /**
     * The listener runs after the add, and only when one is set.
     */
    public static void addMount(MountedDrive mountedDrive) {
        CopyOnWriteArrayList copyOnWriteArrayList = mounts;
        copyOnWriteArrayList.add(mountedDrive);
        Function1 function1 = mountListener;
        if (function1 != null) {
            function1.invoke(e3.o_2.z0(copyOnWriteArrayList));
        }
    }

    /**
     * Returns the first mount whose id equals the given id, or null when none match.
     */
    public static MountedDrive findMount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator it = mounts.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((MountedDrive) next).id, id)) {
                return (MountedDrive) next;
            }
        }
    }

    /**
     * Removes every mount with this id. The listener is notified even when nothing matched.
     */
    public static void removeMount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        CopyOnWriteArrayList copyOnWriteArrayList = mounts;
        CapturedFunction matchesId = new CapturedFunction(id, 16);
        copyOnWriteArrayList.removeIf(new PredicateAdapter(matchesId));
        Function1 function1 = mountListener;
        if (function1 != null) {
            function1.invoke(e3.o_2.z0(copyOnWriteArrayList));
        }
    }

    /**
     * Synchronized so reading the last entry and replacing it cannot interleave with another
     * append. Example: last entry "12:00:01 X", then X arrives at 12:00:05, giving "12:00:01 X
     * (repeated ×2, last 12:00:05)". Another X makes it ×3, still keeping the first timestamp.
     */
    public final synchronized void appendLogLine(List list, String line, int maxLines, long timeMillis) {
        String str;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(line, "line");
        String format = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String str2 = (String) e3.o_2.q0(list);
        if (str2 != null) {
            // A repeat of the previous line bumps its counter instead of adding a new entry
            A3.e_2 regexMatch = A3.f_2.a(repeatPattern, str2);
            if (regexMatch != null) {
                // Cut off the repeat suffix so only the original text is compared.
                str = str2.substring(0, regexMatch.a().k);
                Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
            } else {
                str = str2;
            }
            A3.f_2 regexPattern2 = timestampPattern;
            regexPattern2.getClass();
            // Drop the leading timestamp so the comparison is on message text alone.
            String replaceFirst = ((Pattern) regexPattern2.l).matcher(str).replaceFirst("");
            Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
            if (replaceFirst.equals(line)) {
                int parseInt;
                if (regexMatch != null) {
                    if (regexMatch.c == null) {
                        regexMatch.c = new A3.d_2(regexMatch);
                    }
                    A3.d_2 groupValues = regexMatch.c;
                    Intrinsics.checkNotNull(groupValues);
                    parseInt = Integer.parseInt((String) groupValues.get(1));
                } else {
                    // A plain line counts as one occurrence, so its first repeat shows ×2.
                    parseInt = 1;
                }
                int i = parseInt + 1;
                A3.e_2 regexMatch2 = A3.f_2.a(regexPattern2, str2);
                String value;
                if (regexMatch2 != null) {
                    value = regexMatch2.a.group();
                    Intrinsics.checkNotNullExpressionValue(value, "group(...)");
                } else {
                    // The previous entry had no leading timestamp, so the rewritten entry has none
                    // either.
                    value = "";
                }
                list.set(list.size() - 1, value + line + " (repeated ×" + i + ", last " + format + ")");
                return;
            }
        }
        // Evicts oldest entries first. Callers pass a maxLines of at least 1.
        while (list.size() >= maxLines) {
            list.remove(0);
        }
        list.add(format + " " + line);
    }

    /**
     * When a line listener is set, it replaces local logging entirely.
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
        IntPlus intPlus = IntPlus.INSTANCE;
        IntPlus intPlus2 = IntPlus.INSTANCE;
        // merge is atomic per key, so concurrent failures of one kind each get their own count.
        // Counts are never reset here.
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
     * Both buffers get the same timestamp, so matching entries line up.
     */
    public final void logLine(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        long currentTimeMillis = System.currentTimeMillis();
        appendLogLine(logLines, line, 200, currentTimeMillis);
        // Lines matched against "USB:" or "libaums:" are also kept in the 40-line USB buffer.
        if (A3.n_2.e0(line, "USB:", false) || A3.n_2.e0(line, "libaums:", false)) {
            appendLogLine(usbLogLines, line, 40, currentTimeMillis);
        }
    }
}
