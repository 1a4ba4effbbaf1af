/*
 * Builds store callbacks, wraps some of them, and passes them in one configuration object,
 * together with the pointer input scope, to a single setup call.
 */
package app.sync

import B.N0_2
import B.Q0_2
import N.d0_2
import androidx.compose.ui.input.pointer.PointerInputScope
import s3.u_2
import x.A_2
import x.B_2
import x.D0_2

suspend fun StartPipeline(
    scope: PointerInputScope,
    store: PipelineStore
) {
  val storeAction = StoreCallback(store, 0)
  val eventAction = StoreEventCallback(store, 0)
  // A second StoreEventCallback with argument 1 is a separate instance bound to the same store.
  val finalAction = StoreEventCallback(store, 1)
  val extraAction = Q0_2(8, store)
  val wrappedStoreAction = N0_2(1, storeAction)
  val wrappedEventAction = d0_2(eventAction, 4)
  D0_2.c(
      scope,
      B_2(A_2.l, u_2(0), null, wrappedStoreAction, extraAction, finalAction, wrappedEventAction, null))
}
