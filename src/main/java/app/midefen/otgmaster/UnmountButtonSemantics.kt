/*
 * Sets a fixed content description for the unmount button, which accessibility reads and tests can
 * match.
 */
package app.midefen.otgmaster

import androidx.compose.ui.semantics.contentDescription

// Mirrors [ScanButtonSemantics].
private object UnmountButtonSemantics : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) { semantics.contentDescription = "unmount_button" }
}
