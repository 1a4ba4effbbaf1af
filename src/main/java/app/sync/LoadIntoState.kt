/*
 * Suspends until the loader yields a value, then writes it into target.
 */
package app.sync

import N.v0_2
import androidx.compose.runtime.MutableState

suspend fun LoadIntoState(target: MutableState<Any?>, loader: v0_2) {
  target.value = loadValue(loader)
}
