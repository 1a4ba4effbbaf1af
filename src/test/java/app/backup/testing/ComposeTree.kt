package app.backup.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Test-only: reads what a Compose screen of an activity shows (texts, content descriptions and test
 * tags of its semantics nodes, its popups' and dialogs' too) and clicks, types into or toggles a
 * node, without the Compose test library.
 */
object ComposeTree {
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Runs what is due on the main thread, moving the clock on by a bounded step: an open popup
     * asks for frames without end, so idling until nothing is due would never return.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /** The nodes of the activity's window, then those of its popups and dialogs. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        idle()
        val windows = listOf(activity.window.decorView) +
            WindowManagerGlobal.getInstance().windowViews.filter { it !== activity.window.decorView }
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        for (window in windows) {
            val root = root(window) ?: continue
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        return all
    }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    /** Every text, content description and test tag on the screen, in tree order. */
    @JvmStatic
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { labels(it) }

    /**
     * Clicks the first clickable node labelled [label], or else the first holding a child so
     * labelled (a button around its text).
     */
    @JvmStatic
    fun click(activity: Activity, label: String) {
        val all = nodes(activity)
        val clickable = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val target = clickable.firstOrNull { labels(it).contains(label) }
            ?: clickable.firstOrNull { node -> node.children.any { labels(it).contains(label) } }
            ?: throw AssertionError("no clickable \"$label\" in " + all.flatMap { labels(it) })
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the first node labelled [label] is enabled (a disabled control is marked so). */
    @JvmStatic
    fun isEnabled(activity: Activity, label: String): Boolean {
        val all = nodes(activity)
        val node = all.firstOrNull { labels(it).contains(label) }
            ?: throw AssertionError("no \"$label\" in " + all.flatMap { labels(it) })
        return node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Whether the switch labelled [label] is on. */
    @JvmStatic
    fun isOn(activity: Activity, label: String): Boolean {
        val all = nodes(activity)
        val node = all.firstOrNull { labels(it).contains(label) }
            ?: throw AssertionError("no \"$label\" in " + all.flatMap { labels(it) })
        return node.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
    }

    /** Clicks the switch that follows the text [label] in its row. */
    @JvmStatic
    fun toggle(activity: Activity, label: String) {
        val all = nodes(activity)
        val text = all.firstOrNull { labels(it).contains(label) }
            ?: throw AssertionError("no \"$label\" in " + all.flatMap { labels(it) })
        val siblings = text.parent?.children ?: emptyList()
        val switch = siblings.drop(siblings.indexOfFirst { it.id == text.id } + 1)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?: throw AssertionError("no switch after \"$label\"")
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Replaces the text of the text field labelled [label] (on its node or one below it). */
    @JvmStatic
    fun type(activity: Activity, label: String, text: String) {
        val all = nodes(activity)
        fun editable(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node
            else node.children.firstNotNullOfOrNull { editable(it) }
        val target = all.filter { labels(it).contains(label) }.firstNotNullOfOrNull { editable(it) }
            ?: throw AssertionError("no text field \"$label\" in " + all.flatMap { labels(it) })
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}
