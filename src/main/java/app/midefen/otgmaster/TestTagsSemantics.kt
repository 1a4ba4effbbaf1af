/*
 * Makes test tags on the node it is applied to and its descendants appear as resource ids.
 */
package app.midefen.otgmaster

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource ids.
 */
private object TestTagsSemantics : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    /**
     * testTagsAsResourceId is experimental, so the opt-in is required.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
