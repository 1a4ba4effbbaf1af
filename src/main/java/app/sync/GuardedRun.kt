/*
 * Collects snapshot changes of target and always releases the store afterwards, whether collection
 * ends normally, fails or is cancelled.
 */
package app.sync

import N.v0_2
import V0.k
import V0.y
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun GuardedRun(
    store: SyncSession,
    target: MutableState<Any?>,
    source: y,
    loader: v0_2,
    cleanup: k
) {
  try {
    snapshotFlow(D.j_2(target, 3)).collect(G3.k(store, source, loader, cleanup, 1))
  } finally {
    release(store)
  }
}
