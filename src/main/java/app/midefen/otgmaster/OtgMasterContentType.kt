/*
 * Maps an index to itself, unchanged, as a content-type value.
 */
package app.midefen.otgmaster

val OtgMasterContentType: (Int) -> Int = { it }
