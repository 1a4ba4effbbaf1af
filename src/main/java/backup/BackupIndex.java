package backup;

import android.net.Uri;

import app.backup2.BackupJob2;
import app.backup2.VolumeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The backup jobs of a drive. */
public final class BackupIndex {
    private BackupIndex() {
    }

    /** The jobs whose source or destination lies on the drive with this id, in list order. */
    public static ArrayList backupsFor(String driveId, List jobs) {
        ArrayList found = new ArrayList();
        for (Object item : jobs) {
            BackupJob2 job = (BackupJob2) item;
            if (Objects.equals(VolumeInfo.getVolumeId(Uri.parse(job.destination.uri)), driveId)
                    || Objects.equals(VolumeInfo.getVolumeId(Uri.parse(job.source.uri)), driveId)) {
                found.add(job);
            }
        }
        return found;
    }
}
