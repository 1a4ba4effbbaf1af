/*
 * Holds one backup job as an immutable record: its identity, source and destination endpoints,
 * schedule, retention rules and the outcome of its recent runs. Updated jobs are made with copy,
 * which takes each replaceable field either from the old job or from an argument, chosen by bits
 * in a mask. isDue looks at the schedule, the blocking timestamps and the last success to decide
 * whether a run should start at a given time. toJson writes the fields as nested JSON objects,
 * leaving out the nullable values that are unset. equals, hashCode and toString cover every field.
 */
package app.backup2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/*
 * A backup job: source, destination, schedule, retention and the state of its last runs.
 * {@link #isDue} tells whether the schedule asks for a run now; {@link #toJson} flattens the job to JSON.
 */
public final class BackupJob2 {
    /**
     * Returned by getId, written as "id" by toJson and compared first in equals and hashCode.
     */
    @NotNull public final String jobId;
    @NotNull public final String name;
    @NotNull public final BackupMode type;
    @NotNull public final Endpoint source;
    @NotNull public final Endpoint destination;
    @NotNull public final String destinationFolder;
    @NotNull public final Schedule schedule;
    @NotNull public final RetentionPolicy retention;
    /**
     * Unlike the nullable timestamps below, this is a primitive, so toJson always writes it.
     */
    public final long createdAt;
    @Nullable public final Long lastRunAt;
    /**
     * isDue measures the schedule interval from this time; while it is null, the job counts as due
     * as soon as nothing else blocks it.
     */
    @Nullable public final Long lastSuccessAt;
    @Nullable public final String lastSnapshotId;
    @Nullable public final String lastStatus;
    @Nullable public final String lastMessage;
    @Nullable public final Long lastReminderAt;
    /**
     * toJson writes this as a nested object only when it is non-null.
     */
    @Nullable public final PendingConfirmation pendingConfirmation;
    /**
     * While now is before this time, isDue returns false.
     */
    @Nullable public final Long snoozedUntil;
    @Nullable public final String repositoryId;
    /**
     * Like corruptedAt, any non-null value makes isDue return false, whatever the other timestamps
     * say.
     */
    @Nullable public final Long delayedStartAt;
    @Nullable public final Long corruptedAt;
    @Nullable public final String corruptedReason;

    /**
     * Throws if id, name, type, schedule or retention is null; the other arguments are stored as
     * given.
     */
    public BackupJob2(
            @NotNull String id, @NotNull String name, @NotNull BackupMode type,
            @NotNull Endpoint source, @NotNull Endpoint destination,
            @NotNull String destinationFolder, @NotNull Schedule schedule,
            @NotNull RetentionPolicy retention, long createdAt,
            @Nullable Long lastRunAt, @Nullable Long lastSuccessAt,
            @Nullable String lastSnapshotId, @Nullable String lastStatus,
            @Nullable String lastMessage, @Nullable Long lastReminderAt,
            @Nullable PendingConfirmation pendingConfirmation, @Nullable Long snoozedUntil,
            @Nullable String repositoryId, @Nullable Long delayedStartAt,
            @Nullable Long corruptedAt, @Nullable String corruptedReason) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(retention, "retention");
        jobId = id; this.name = name; this.type = type;
        this.source = source; this.destination = destination;
        this.destinationFolder = destinationFolder; this.schedule = schedule;
        this.retention = retention; this.createdAt = createdAt;
        this.lastRunAt = lastRunAt; this.lastSuccessAt = lastSuccessAt;
        this.lastSnapshotId = lastSnapshotId; this.lastStatus = lastStatus;
        this.lastMessage = lastMessage; this.lastReminderAt = lastReminderAt;
        this.pendingConfirmation = pendingConfirmation; this.snoozedUntil = snoozedUntil;
        this.repositoryId = repositoryId; this.delayedStartAt = delayedStartAt;
        this.corruptedAt = corruptedAt; this.corruptedReason = corruptedReason;
    }

    // Copies the job; a set bit in mask keeps this job's value instead of the given one.
    @NotNull
    public static BackupJob2 copy(
            @NotNull BackupJob2 job, Endpoint source, Endpoint destination, Schedule schedule,
            Long lastRunAt, Long lastSuccessAt, String lastSnapshotId, String lastStatus,
            String lastMessage, Long lastReminderAt, PendingConfirmation pendingConfirmation,
            Long snoozedUntil, String repositoryId, Long delayedStartAt, Long corruptedAt,
            String corruptedReason, int mask) {
        // jobId, name, type, destinationFolder, retention and createdAt always come from job;
        // every other field is chosen by its own bit. For example, mask 0x600 (0x200 | 0x400)
        // keeps the job's lastRunAt and lastSuccessAt and takes the other fourteen replaceable
        // fields from the arguments, so a null argument with a clear bit clears that field.
        return new BackupJob2(
                job.jobId, job.name, job.type,
                (mask & 0x8) != 0 ? job.source : source,
                (mask & 0x10) != 0 ? job.destination : destination,
                job.destinationFolder,
                (mask & 0x40) != 0 ? job.schedule : schedule,
                job.retention, job.createdAt,
                (mask & 0x200) != 0 ? job.lastRunAt : lastRunAt,
                (mask & 0x400) != 0 ? job.lastSuccessAt : lastSuccessAt,
                (mask & 0x800) != 0 ? job.lastSnapshotId : lastSnapshotId,
                (mask & 0x1000) != 0 ? job.lastStatus : lastStatus,
                (mask & 0x2000) != 0 ? job.lastMessage : lastMessage,
                (mask & 0x4000) != 0 ? job.lastReminderAt : lastReminderAt,
                (mask & 0x8000) != 0 ? job.pendingConfirmation : pendingConfirmation,
                (mask & 0x10000) != 0 ? job.snoozedUntil : snoozedUntil,
                (mask & 0x20000) != 0 ? job.repositoryId : repositoryId,
                (mask & 0x40000) != 0 ? job.delayedStartAt : delayedStartAt,
                (mask & 0x80000) != 0 ? job.corruptedAt : corruptedAt,
                (mask & 0x100000) != 0 ? job.corruptedReason : corruptedReason);
    }

    @NotNull
    public final String getId() { return jobId; }
    @NotNull
    public final RetentionPolicy getRetention() { return retention; }
    /**
     * True when either endpoint's kind equals "otg"; areEqual also accepts a null kind without
     * throwing.
     */
    public final boolean getUsesOtg() {
        return Intrinsics.areEqual(source.kind, "otg")
                || Intrinsics.areEqual(destination.kind, "otg");
    }

    @NotNull
    public final ArrayList<Endpoint> getOtgEndpoints() {
        // The list is built in the order source, destination, so the result keeps that order and
        // holds two entries when both endpoints are otg.
        Iterable<?> endpoints = CollectionsKt.listOf(new Endpoint[]{source, destination});
        ArrayList<Endpoint> otgEndpoints = new ArrayList<>();
        for (Object endpoint : endpoints) {
            if (Intrinsics.areEqual(((Endpoint) endpoint).kind, "otg")) {
                otgEndpoints.add((Endpoint) endpoint);
            }
        }
        return otgEndpoints;
    }

    /**
     * now and the stored timestamps are compared as the same kind of millisecond values; the
     * blocking checks come before the interval check, so a manual, delayed or corrupted job is
     * never due, however old its last success.
     */
    public final boolean isDue(long now) {
        if (schedule.isManual() || delayedStartAt != null || corruptedAt != null) return false;
        // The snooze ends exactly at snoozedUntil: when now equals it, this check lets the job
        // through.
        if (snoozedUntil != null && now < snoozedUntil) return false;
        // A job that has never succeeded is due at once.
        if (lastSuccessAt == null) return true;
        // The long literal makes the product long, so large hour counts cannot overflow int.
        // Example: intervalHours 24 gives 86,400,000 ms; with lastSuccessAt 1,000,000 and now
        // 87,400,000 the difference is exactly 86,400,000, so the job is due.
        return now - lastSuccessAt >= schedule.intervalHours * 3600_000L;
    }

    /**
     * Required fields use put; nullable ones use putOpt, which adds nothing when the value is
     * null, so an unset field is absent from the JSON rather than present as null.
     */
    public final JSONObject toJson() {
        try {
            final JSONObject o = new JSONObject();
            o.put("id", jobId);
            o.put("name", name);
            o.put("type", type.name());
            o.put("source", source.toJson());
            o.put("destination", destination.toJson());
            o.put("destinationFolder", destinationFolder);
            // Only intervalHours, autoRun and remindAfterHours of the schedule are written.
            o.put("schedule", new JSONObject()
                    .put("intervalHours", schedule.intervalHours)
                    .put("autoRun", schedule.autoRun)
                    .put("remindAfterHours", schedule.remindAfterHours));
            o.put("retention", new JSONObject()
                    .put("keepLast", retention.keepLast)
                    .put("keepDaily", retention.keepDaily)
                    .put("keepWeekly", retention.keepWeekly)
                    .put("keepMonthly", retention.keepMonthly));
            o.put("createdAt", createdAt);
            o.putOpt("lastRunAt", lastRunAt);
            o.putOpt("lastSuccessAt", lastSuccessAt);
            o.putOpt("lastSnapshotId", lastSnapshotId);
            o.putOpt("lastStatus", lastStatus);
            o.putOpt("lastMessage", lastMessage);
            o.putOpt("lastReminderAt", lastReminderAt);
            // Inside this object, capacityBytes is written as an explicit JSON null when missing,
            // so the key is always present, unlike the top-level optional fields.
            if (pendingConfirmation != null) {
                o.put("pendingConfirmation", new JSONObject()
                        .put("neededBytes", pendingConfirmation.neededBytes)
                        .put("freeBytes", pendingConfirmation.freeBytes)
                        .put("capacityBytes", pendingConfirmation.capacityBytes != null
                                ? pendingConfirmation.capacityBytes : JSONObject.NULL)
                        .put("totalBytes", pendingConfirmation.totalBytes)
                        .put("reason", pendingConfirmation.reason)
                        .put("at", pendingConfirmation.at));
            }
            o.putOpt("snoozedUntil", snoozedUntil);
            o.putOpt("repositoryId", repositoryId);
            o.putOpt("delayedStartAt", delayedStartAt);
            o.putOpt("corruptedAt", corruptedAt);
            o.putOpt("corruptedReason", corruptedReason);
            return o;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException, leaves the method unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Compares all 21 fields, treating two null values as equal through areEqual.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupJob2)) return false;
        BackupJob2 that = (BackupJob2) o;
        return Intrinsics.areEqual(jobId, that.jobId)
                && Intrinsics.areEqual(name, that.name)
                && type == that.type
                && Intrinsics.areEqual(source, that.source)
                && Intrinsics.areEqual(destination, that.destination)
                && Intrinsics.areEqual(destinationFolder, that.destinationFolder)
                && Intrinsics.areEqual(schedule, that.schedule)
                && Intrinsics.areEqual(retention, that.retention)
                && createdAt == that.createdAt
                && Intrinsics.areEqual(lastRunAt, that.lastRunAt)
                && Intrinsics.areEqual(lastSuccessAt, that.lastSuccessAt)
                && Intrinsics.areEqual(lastSnapshotId, that.lastSnapshotId)
                && Intrinsics.areEqual(lastStatus, that.lastStatus)
                && Intrinsics.areEqual(lastMessage, that.lastMessage)
                && Intrinsics.areEqual(lastReminderAt, that.lastReminderAt)
                && Intrinsics.areEqual(pendingConfirmation, that.pendingConfirmation)
                && Intrinsics.areEqual(snoozedUntil, that.snoozedUntil)
                && Intrinsics.areEqual(repositoryId, that.repositoryId)
                && Intrinsics.areEqual(delayedStartAt, that.delayedStartAt)
                && Intrinsics.areEqual(corruptedAt, that.corruptedAt)
                && Intrinsics.areEqual(corruptedReason, that.corruptedReason);
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals in the same order with multiplier 31, counting a null
        // field as 0, so equal jobs hash alike.
        return (((((((((((((((((((
                jobId.hashCode() * 31 + name.hashCode()) * 31 + type.hashCode())
                * 31 + source.hashCode()) * 31 + destination.hashCode())
                * 31 + destinationFolder.hashCode())
                * 31 + schedule.hashCode())
                * 31 + retention.hashCode()) * 31 + Long.hashCode(createdAt))
                * 31 + (lastRunAt == null ? 0 : lastRunAt.hashCode()))
                * 31 + (lastSuccessAt == null ? 0 : lastSuccessAt.hashCode()))
                * 31 + (lastSnapshotId == null ? 0 : lastSnapshotId.hashCode()))
                * 31 + (lastStatus == null ? 0 : lastStatus.hashCode()))
                * 31 + (lastMessage == null ? 0 : lastMessage.hashCode()))
                * 31 + (lastReminderAt == null ? 0 : lastReminderAt.hashCode()))
                * 31 + (pendingConfirmation == null ? 0 : pendingConfirmation.hashCode()))
                * 31 + (snoozedUntil == null ? 0 : snoozedUntil.hashCode()))
                * 31 + (repositoryId == null ? 0 : repositoryId.hashCode()))
                * 31 + (delayedStartAt == null ? 0 : delayedStartAt.hashCode()))
                * 31 + (corruptedAt == null ? 0 : corruptedAt.hashCode()))
                * 31 + (corruptedReason == null ? 0 : corruptedReason.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        // The text is labelled "BackupJob" rather than with the class name.
        return "BackupJob(id=" + jobId + ", name=" + name + ", type=" + type
                + ", source=" + source + ", destination=" + destination
                + ", destinationFolder=" + destinationFolder
                + ", schedule=" + schedule + ", retention=" + retention
                + ", createdAt=" + createdAt + ", lastRunAt=" + lastRunAt
                + ", lastSuccessAt=" + lastSuccessAt
                + ", lastSnapshotId=" + lastSnapshotId + ", lastStatus=" + lastStatus
                + ", lastMessage=" + lastMessage
                + ", lastReminderAt=" + lastReminderAt
                + ", pendingConfirmation=" + pendingConfirmation
                + ", snoozedUntil=" + snoozedUntil
                + ", repositoryId=" + repositoryId
                + ", delayedStartAt=" + delayedStartAt
                + ", corruptedAt=" + corruptedAt
                + ", corruptedReason=" + corruptedReason + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
