package app.sync

import N.v0_2
import V0.k
import V0.y
import androidx.compose.runtime.MutableState

suspend fun GuardedRun(
    store: SyncSession,
    target: MutableState<Any?>,
    source: y,
    loader: v0_2,
    cleanup: k
) {
  try {
    U.b_2.B(D.j_2(target, 3)).c(G3.k(store, source, loader, cleanup, 1))
  } finally {
    release(store)
  }
}
