package app.backup;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import app.backup2.BackupJob2;
import app.backup2.BackupMode;
import app.backup2.CopyManifests;
import app.backup2.JobStore;
import app.backup2.SnapshotSummary;

/**
 * Kind 0 draws a job card from source (job), selection (set of ids), provider (JobStore) and
 * target (NodeHolder); any other kind lists dropdown options.
 */
public final class BackupDeviceCard implements r3.g {
    public final int kind;
    public final Object source;
    public final Object selection;
    public final Object provider;
    public final Object target;

    public BackupDeviceCard(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.source = obj;
        this.selection = obj2;
        this.provider = obj3;
        this.target = obj4;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        d3.m_2 unit = d3.m_2.a;
        Object target = this.target;
        U.T_2 empty = U.k.a;
        Object selection = this.selection;
        Object provider = this.provider;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                B.A_2 columnScope = (B.A_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(columnScope, "$this$Card");
                // Skipped when the change flags show no change and the composer permits skipping.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    g0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(g0.o_2.b, 12);
                    B.c_2 arrangement = B.k.a;
                    B.z_2 measurePolicy = B.x_2.a(new B.h_2(4), g0.c_2.w, composer, 6);
                    int compositeKey = composer.P;
                    U.k0_2 localMap = composer.m();
                    g0.r_2 materializedModifier = g0.a_2.d(composer, paddedModifier);
                    F0.j_2.c.getClass();
                    F0.h_2 nodeFactory = F0.i_2.b;
                    boolean validApplier = composer.a_3 instanceof U.c_2;
                    Boolean noRunningState = null;
                    // Node emission needs a U.c_2 applier; anything else throws here.
                    if (!validApplier) {
                        U.b_2.s();
                        throw null;
                    }
                    composer.c0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    U.b_2.A(composer, measurePolicy, F0.i_2.f);
                    U.b_2.A(composer, localMap, F0.i_2.e);
                    F0.g setCompositeKey = F0.i_2.g_2;
                    if (composer.O || !s3.k.a(composer.M(), compositeKey)) {
                        r2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    U.b_2.A(composer, materializedModifier, F0.i_2.d);
                    BackupJob2 bootstrapJob = (BackupJob2) source;
                    String title = bootstrapJob.title;
                    U.W0_2 typography = R.s2_2.a;
                    R.k2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).h, composer, 0, 0, 65534);
                    BackupMode backupMode = BackupMode.INCREMENTAL;
                    // Incremental jobs get one label, every other mode the other.
                    R.k2_2.b(u3.a_2.T(bootstrapJob.type == backupMode ? 2131689613 : 2131689615, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).n, composer, 0, 0, 65534);
                    BackupActions.JobDetails(bootstrapJob, composer, 0);
                    Set set = (Set) selection;
                    String jobId = bootstrapJob.id;
                    // A null id set passes null rather than false, keeping "no set given" apart
                    // from "not in the set".
                    BackupActions.JobStatus(bootstrapJob, set != null ? Boolean.valueOf(set.contains(jobId)) : noRunningState, composer, 0);
                    int intervalHours = bootstrapJob.schedule.intervalHours;
                    // The picker name is built from the title, so two jobs sharing a title also
                    // share this name.
                    String name = "backup_interval_" + bootstrapJob.title;
                    composer.Y(-1557044249);
                    JobStore scheduler = (JobStore) provider;
                    // Rebuilt when the JobStore or job instance changes, so the setter never
                    // writes under an outdated job id.
                    boolean changed = composer.i(scheduler) | composer.i(bootstrapJob);
                    Object onIntervalChange = composer.M();
                    if (changed || onIntervalChange == empty) {
                        onIntervalChange = new IntervalSetter(scheduler, bootstrapJob);
                        composer.j0(onIntervalChange);
                    }
                    r3.d_2 intervalCallback = (r3.d_2) onIntervalChange;
                    composer.p(false);
                    BackupActions.IntervalPicker(intervalHours, name, false, intervalCallback, composer, 0, 4);
                    R.k2_2.b(u3.a_2.U(2131689555, new Object[]{CopyManifests.formatRelativeTime(bootstrapJob.createdAt)}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
                    composer.Y(-1557033137);
                    String str = bootstrapJob.lastMessage;
                    // The status line appears only when lastMessage is set; a missing status
                    // becomes an empty string rather than "null".
                    if (str != null) {
                        String str2 = bootstrapJob.lastStatus;
                        String lowerCase;
                        if (str2 != null) {
                            // Locale.ROOT keeps the lowercasing the same under every device
                            // locale, e.g. "FAILED" always becomes "failed".
                            lowerCase = str2.toLowerCase(Locale.ROOT);
                            s3.k.d(lowerCase, "toLowerCase(...)");
                        } else {
                            lowerCase = "";
                        }
                        R.k2_2.b(E3.a_2.u(lowerCase, ": ", str), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    // Snapshots are listed on every run of this body; their line appears only when
                    // at least one exists and shows the count.
                    List snapshots = scheduler.listSnapshots(jobId);
                    composer.Y(-1557027095);
                    if (!snapshots.isEmpty()) {
                        R.k2_2.b(u3.a_2.U(2131689594, new Object[]{snapshots.size(), CopyManifests.formatDate(((SnapshotSummary) e3.o_2.p0(snapshots)).timestamp)}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typography)).l, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    BackupActions.JobActions(bootstrapJob, (NodeHolder) target, 0, composer, 0, 4);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                B.A_2 columnScope = (B.A_2) obj;
                U.o_2 composer = (U.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                s3.k.e(columnScope, "$this$ExposedDropdownMenu");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.S();
                } else {
                    // One item per entry of the source list; the click action is rebuilt when
                    // onSelect or the option changes.
                    for (Object option : (List) source) {
                        c0.f_2 text = c0.l_2.d(837408521, new TitledContent(1, option, (r3.d_2) provider), composer);
                        composer.Y(-1444041253);
                        r3.d_2 onSelect = (r3.d_2) selection;
                        boolean changed = composer.g(onSelect) | composer.i(option);
                        Object onClick = composer.M();
                        if (changed || onClick == empty) {
                            // In this kind target must be a U.Y_2, while kind 0 casts the same
                            // field to NodeHolder.
                            onClick = new DismissAction(onSelect, option, (U.Y_2) target, 1);
                            composer.j0(onClick);
                        }
                        r3.a_2 clickAction = (r3.a_2) onClick;
                        composer.p(false);
                        R.p_2.b(text, clickAction, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                }
                return unit;
            }
        }
    }
}
