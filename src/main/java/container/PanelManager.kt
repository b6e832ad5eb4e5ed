package container

import action.ActionEvent
import ai.love.ui.SolreRaView
import clipboard.popup.ClipboardPopupController
import clipboard.popup.SettingsPopupFactory
import panel.Panel
import popup.PopupPanel
import rq.BoardPanel

/**
 * Creates the panel of each event and keeps the live ones, whichever container shows them; a panel
 * is released when its container dismisses it, and clear drops them all.
 */
class PanelManager {
    val panels = HashMap<ActionEvent, Panel>()

    fun obtain(event: ActionEvent): Panel? {
        panels[event]?.let { return it }
        val panel = create(event) ?: return null
        panels[event] = panel
        return panel
    }

    fun release(event: ActionEvent) {
        panels.remove(event)
    }

    fun clear() {
        panels.clear()
    }

    companion object {
        /** The panel class of each event; an event whose panel is not in the build gives null. */
        @JvmStatic
        fun create(event: ActionEvent): Panel? = when (event) {
            ActionEvent.BOARD_INPUT -> BoardPanel()
            ActionEvent.BOARD_CLIPBOARD -> PopupPanel(ClipboardPopupController())
            ActionEvent.BOARD_LAYOUT -> PopupPanel(SettingsPopupFactory())
            ActionEvent.EXTRA_AI_LOVE_BAR -> SolreRaView()
            else -> null
        }
    }
}
