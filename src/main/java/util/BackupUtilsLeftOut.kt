package util

import androidx.work.impl.WorkDatabase
import listener.StateListener
import measure.PackedSize
import orientation.ScrollDirection
import pointer.ChangeEvent
import pointer.Dispatchers
import pointer.SnapshotBatch
import room.PooledQuery
import work.Configuration
import workimpl.WorkContinuation

/**
 * Parts of the shrinker's grab-bag util.BackupUtils that nothing calls and that are merged copies
 * of library internals: the abstract callbacks of the unknown library interface the class was
 * merged into, Compose's wait for the first pointer press, WorkManager's content-URI trigger limit
 * check (on its Room database internals) and a lazy list's oriented size of a packed IntSize. They
 * can't reach the real libraries from outside them, so they are kept as they were, out of the build
 * (see README).
 */
abstract class BackupUtilsLeftOut : StateListener {
    abstract fun onPrimaryChanged(enabled: Boolean)

    abstract fun onSecondaryChanged(enabled: Boolean)

    companion object {
        /** Waits until an event arrives whose changes are all newly pressed and unconsumed, and returns the first. */
        suspend fun awaitFirstPress(scope: ChangeEvent): Any {
            var event: Any? = scope.awaitEvent(Dispatchers.Main)
            while (true) {
                val batch = event as SnapshotBatch
                if ((batch.type and 66) != 0) {
                    val changes = batch.changes
                    // One consumed, already-pressed or released change rejects the whole batch.
                    if (changes.all { change -> !(change.isConsumed() || change.previousPressed || !change.pressed) }) return changes[0]
                }
                event = scope.awaitEvent(Dispatchers.Main)
            }
        }

        fun checkContentUriTriggerLimit(
            workDatabase: WorkDatabase,
            configuration: Configuration,
            continuation: WorkContinuation
        ) {
            val arrayDeque = arrayListOf(continuation)
            var newCount = 0
            while (true) {
                if (arrayDeque.isEmpty()) break
                val current = arrayDeque.removeAt(arrayDeque.lastIndex)
                current.parents?.let { arrayDeque.addAll(it) }
                val work = current.work
                // Counts only work items whose constraints hold at least one content URI trigger.
                newCount += work.count { (it.workSpec.constraints.contentUriTriggers as Collection<*>).isNotEmpty() }
            }
            // Without new triggered work the database is not queried at all.
            if (newCount == 0) return

            val dao = workDatabase.u()
            val query = PooledQuery.acquire(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
                0
            )
            val database = dao.database
            database.b()
            val cursor = database.n(query, null)
            try {
                var alreadyEnqueued = 0
                if (cursor.moveToFirst()) alreadyEnqueued = cursor.getInt(0)
                val limit = configuration.contentUriTriggerWorkersLimit
                // The limit is inclusive: with limit 8 and 5 already enqueued, 3 new pass and 4
                // new throw.
                if (alreadyEnqueued + newCount > limit) {
                    throw IllegalArgumentException(
                        "Too many workers with contentUriTriggers are enqueued:\n" +
                                "contentUriTrigger workers limit: $limit;\n" +
                                "already enqueued count: $alreadyEnqueued;\n" +
                                "current enqueue operation count: $newCount.\n" +
                                "To address this issue you can: \n" +
                                "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                                "Please beware that workers with content uri triggers immediately occupy slots in" +
                                " JobScheduler so no updates to content uris are missed."
                    )
                }
            } finally {
                // Runs on the throwing path too, so the cursor is closed and the pooled query
                // returned.
                cursor.close()
                query.release()
            }
        }

        fun getOrientedSize(size: PackedSize, orientation: ScrollDirection): Int {
            // Vertical reads the low 32 bits, any other direction the high 32: 0x0000006400000032
            // gives 50 vertically and 100 otherwise.
            val long = when (orientation) {
                ScrollDirection.Vertical -> size.packedValue and 0x00000000FFFFFFFFL
                else -> size.packedValue shr 32
            }
            return long.toInt()
        }

    }
}
