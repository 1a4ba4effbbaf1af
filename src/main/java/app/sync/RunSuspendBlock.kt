/*
 * Suspends until the block passed to coroutineScope and all its child coroutines complete.
 */
package app.sync

import L.m_2
import L.n_2
import kotlinx.coroutines.coroutineScope

suspend fun RunSuspendBlock(repository: n_2) {
  coroutineScope(m_2(repository, null))
}
