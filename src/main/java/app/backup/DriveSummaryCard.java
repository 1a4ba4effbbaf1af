package app.backup;

import d3.Unit;
import E3.StringFormatter;
import app.util.Hashes;
import app.function.Function3;
import app.backup2.BackupJob2;
import app.backup2.CopyManifests;
import app.backup2.RunRecord;
import app.backup2.RunStats;
import s3.Intrinsics;
import java.util.Iterator;
import java.util.Locale;

/**
 * Body of the card for one run record of one backup job.
 */
public final class DriveSummaryCard implements Function3 {
    public final RunRecord runRecord;
    public final BackupJob2 backupJob;
    public final boolean editMode;
    public final NodeHolder nodeHolder;

    public DriveSummaryCard(RunRecord runRecord, BackupJob2 backupJob2, boolean z, NodeHolder nodeHolder) {
        this.runRecord = runRecord;
        this.backupJob = backupJob2;
        this.editMode = z;
        this.nodeHolder = nodeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.A_2 cardScope = (B.A_2) obj;
        U.o_2 composer = (U.o_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.e(cardScope, "$this$Card");
        if ((changed & 17) != 16 || !composer.C()) {
            g0.r_2 padding = androidx.compose.foundation.layout.b_2.h(g0.o_2.b, 12);
            B.c_2 arrangement = B.k.a;
            B.z_2 measurePolicy = B.x_2.a(new B.h_2(2), g0.c_2.w, composer, 6);
            int currentCompositeKeyHash = composer.P;
            U.k0_2 localMap = composer.m();
            g0.r_2 modifier = g0.a_2.d(composer, padding);
            F0.j_2.c.getClass();
            F0.h_2 nodeFactory = F0.i_2.b;
            // Fails when composed under an incompatible applier.
            if (!(composer.a_3 instanceof U.c_2)) {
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
            F0.g setCompositeKeyHash = F0.i_2.g_2;
            // The key hash is written only while inserting or when the stored value differs, so
            // unchanged recompositions skip it.
            if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(currentCompositeKeyHash))) {
                Hashes.applyLayout(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            U.b_2.A(composer, modifier, F0.i_2.d);
            RunRecord runRecord = this.runRecord;
            long statusColor;
            // The color is chosen by ordinal: 0 uses a, 1, 3 and 4 use j, and 2, 5 and 6 use w.
            // Any other ordinal throws. Adding or reordering status constants changes this mapping
            // and needs a matching case here.
            switch (runRecord.status.ordinal()) {
                case 0:
                    composer.Y(1637891968);
                    statusColor = ((R.b0_2) composer.k(R.d0_2.a)).a;
                    composer.p(false);
                    break;
                case 1:
                case 3:
                case 4:
                    composer.Y(1637895873);
                    statusColor = ((R.b0_2) composer.k(R.d0_2.a)).j;
                    composer.p(false);
                    break;
                case 2:
                case 5:
                case 6:
                    composer.Y(1637899550);
                    statusColor = ((R.b0_2) composer.k(R.d0_2.a)).w;
                    composer.p(false);
                    break;
                default:
                    composer.Y(1637889644);
                    composer.p(false);
                    throw new C3.p_2();
            }
            BackupJob2 backupJob2 = this.backupJob;
            String kind = runRecord.kind;
            // The header is the job name and the run kind joined by " · ".
            String header = backupJob2.name + " · " + kind;
            U.W0_2 textStyles = R.s2_2.a;
            R.k2_2.b(header, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(textStyles)).i, composer, 0, 0, 65534);
            // Restore runs show restore info and pass whether the reason is exactly "switch".
            // Every other kind shows the ordinary job info.
            if (Intrinsics.areEqual(kind, "restore")) {
                composer.Y(1637904398);
                BackupActions.RestoreJobInfo(backupJob2, Intrinsics.areEqual(runRecord.reason, "switch"), composer, 0);
            } else {
                composer.Y(1637906248);
                BackupActions.JobInfo(backupJob2, composer, 0);
            }
            composer.p(false);
            // Locale.ROOT keeps the lowercase form the same on every device locale. Underscores
            // then become spaces, so A_B shows as "a b".
            String status = runRecord.status.name().toLowerCase(Locale.ROOT);
            Intrinsics.d(status, "toLowerCase(...)");
            String statusText = A3.n_2.c0(status, '_', ' ');
            long startedAt = runRecord.startedAt;
            // Duration uses integer division, so the fraction is dropped, e.g. 3500 ms apart shows
            // "3 s".
            R.k2_2.b(statusText + " · " + CopyManifests.formatTime(startedAt) + " · " + j.a_2.i((runRecord.finishedAt - startedAt) / 1000, 0L) + " s", null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(textStyles)).l, composer, 0, 0, 65530);
            composer.Y(1637915761);
            RunStats runStats = runRecord.stats;
            if (runStats != null) {
                // The stats line appears only when stats exist. dirCount is passed unformatted,
                // unlike the other three values.
                String statsText = u3.a_2.U(2131689633, new Object[]{CopyManifests.formatCount(runStats.fileCount), runStats.dirCount, CopyManifests.formatSize(runStats.copiedBytes), CopyManifests.formatSize(runStats.totalBytes)}, composer);
                Q0.M_2 style = ((R.r2_2) composer.k(textStyles)).l;
                R.k2_2.b(statsText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            }
            composer.p(false);
            composer.Y(1637924496);
            String snapshotId = runRecord.snapshotId;
            if (snapshotId != null) {
                R.k2_2.b(u3.a_2.U(2131689632, new Object[]{A3.g.E0(snapshotId, 8)}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(textStyles)).l, composer, 0, 0, 65534);
            }
            composer.p(false);
            composer.Y(1637929173);
            String copyFolder = runRecord.copyFolder;
            if (copyFolder != null) {
                R.k2_2.b(copyFolder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(textStyles)).l, composer, 0, 0, 65534);
            }
            composer.p(false);
            composer.Y(1637931540);
            if (!A3.g.o0(runRecord.message)) {
                Q0.M_2 style = ((R.r2_2) composer.k(textStyles)).l;
                R.k2_2.b(runRecord.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            }
            composer.p(false);
            // At most the first five errors are listed.
            composer.Y(1637935495);
            Iterator it = e3.o_2.w0(runRecord.errors, 5).iterator();
            while (it.hasNext()) {
                String line = StringFormatter.concat("• ", (String) it.next());
                Q0.M_2 style = ((R.r2_2) composer.k(R.s2_2.a)).l;
                R.k2_2.b(line, null, ((R.b0_2) composer.k(R.d0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
            }
            composer.p(false);
            boolean z = this.editMode;
            NodeHolder nodeHolder = this.nodeHolder;
            // In edit mode the card shows details and an action button. Otherwise snapshot actions
            // appear only when a snapshotId is set.
            if (z) {
                composer.Y(-763464481);
                BackupActions.JobDetails(backupJob2, null, composer, 48);
                BackupActions.JobActionButton(backupJob2, nodeHolder, 2131689588, composer, 0, 0);
                composer.p(false);
            } else {
                if (snapshotId != null) {
                    composer.Y(1637945496);
                    BackupActions.SnapshotActions(backupJob2, nodeHolder, composer, 0);
                } else {
                    // An empty group is opened here so that both branches close exactly one group
                    // below.
                    composer.Y(-763267383);
                }
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
