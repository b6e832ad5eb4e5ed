package container

import action.ActionEvent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.android.inputmethod.latin.LatinIME
import panel.Panel

/**
 * One of the input view's containers: a stack of panels of which only the top one shows. A panel
 * is created (onIntent, createView) when first shown, started (onStart) when it comes on top,
 * stopped (onHide) when covered or paused, and released (onShow) when dismissed or reset.
 */
class PanelContainer(val parent: ViewGroup) {
    /** The panels, top first. */
    val panels = java.util.ArrayDeque<Panel>()
    private val events = HashMap<Panel, ActionEvent>()
    private var started = false

    fun <T : Panel?> findPanel(event: ActionEvent): T? {
        for (panel in panels) {
            @Suppress("UNCHECKED_CAST")
            if (events[panel] == event) return panel as T
        }
        return null
    }

    fun isShown(event: ActionEvent): Boolean = findPanel<Panel>(event) != null

    fun show(event: ActionEvent, intent: Intent?) {
        val existing = findPanel<Panel>(event)
        if (existing != null) {
            if (panels.peek() !== existing) {
                stopTop()
                panels.remove(existing)
                panels.push(existing)
            }
            existing.onNewIntent(intent)
            startTop()
            return
        }
        val manager = LatinIME.instance.viewManager.panelManager ?: return
        val panel = manager.obtain(event) ?: return
        stopTop()
        panel.onIntent(intent)
        val view = panel.createView(parent)
        panel.view = view
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view)
        panels.push(panel)
        events[panel] = event
        startTop()
    }

    fun dismiss(event: ActionEvent) {
        val panel = findPanel<Panel>(event) ?: return
        val wasTop = panels.peek() === panel
        if (wasTop) stopTop()
        remove(panel)
        if (wasTop) startTop()
    }

    /** Dismisses the top panel; false when there is none. */
    fun dismissTop(): Boolean {
        val top = panels.peek() ?: return false
        val event = events[top] ?: return false
        dismiss(event)
        return true
    }

    /** The top panel stops but stays on top. */
    fun pause() {
        stopTop()
    }

    /** Like pause, and the container hides until it resumes. */
    fun stop() {
        stopTop()
        parent.visibility = View.GONE
    }

    fun resume() {
        parent.visibility = View.VISIBLE
        startTop()
    }

    /** Releases every panel. */
    fun reset() {
        stopTop()
        while (panels.isNotEmpty()) remove(panels.peek()!!)
    }

    private fun remove(panel: Panel) {
        panels.remove(panel)
        val event = events.remove(panel)
        panel.view?.let { parent.removeView(it) }
        panel.view = null
        panel.onShow()
        if (event != null) LatinIME.instance.viewManager.panelManager?.release(event)
    }

    private fun startTop() {
        val top = panels.peek() ?: return
        top.view?.visibility = View.VISIBLE
        if (!started) {
            started = true
            top.onStart()
        }
    }

    private fun stopTop() {
        val top = panels.peek() ?: return
        if (started) {
            started = false
            top.onHide()
        }
        top.view?.visibility = View.GONE
    }
}
