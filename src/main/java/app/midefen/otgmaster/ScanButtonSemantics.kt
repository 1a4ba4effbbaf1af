/*
 * Sets a fixed content description, which accessibility services read and UI tests can match on.
 */
package app.midefen.otgmaster

import androidx.compose.ui.semantics.contentDescription

// Labels the scan button.
private object ScanButtonSemantics : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) { semantics.contentDescription = "scan_button" }
}
