/*
 * Maps an index to itself, so each distinct index gives a distinct key.
 */
package app.midefen.otgmaster

val ThemeItemKey: (Int) -> Int = { index: Int -> index }
