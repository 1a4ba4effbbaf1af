package app.backup.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/**
 * Test-only: reads what a Compose screen of an activity shows (texts and content descriptions of
 * its semantics nodes) and clicks a node, without the Compose test library.
 */
object ComposeTree {
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val root = root(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description on the screen, in tree order. */
    @JvmStatic
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { labels(it) }

    /** Clicks the first clickable node labelled [label] (or holding a child so labelled). */
    @JvmStatic
    fun click(activity: Activity, label: String) {
        val all = nodes(activity)
        val target = all.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (labels(node).contains(label) || node.children.any { labels(it).contains(label) })
        } ?: throw AssertionError("no clickable \"$label\" in " + all.flatMap { labels(it) })
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
