package container

import action.ActionEvent
import ai.love.ui.BackSolreRaModule
import ai.love.ui.SolreRaEditView
import ai.love.ui.SolreRaView
import app.keyboard.panels.ClipboardPanel
import clipboard.popup.ClipboardPopupController
import clipboard.popup.SettingsPopupFactory
import keyboard.newtheme.NewThemeModule
import menu.MenuPanel
import panel.Panel
import popup.PopupPanel
import rq.BoardPanel
import rq.SylaTec
import zallerio.module.ZalleRioModule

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
        /** The panel class of each event. */
        @JvmStatic
        fun create(event: ActionEvent): Panel? = when (event) {
            ActionEvent.BOARD_INPUT -> BoardPanel()
            ActionEvent.BOARD_CLIPBOARD -> PopupPanel(ClipboardPopupController())
            ActionEvent.BOARD_LAYOUT -> PopupPanel(SettingsPopupFactory())
            ActionEvent.EXTRA_AI_LOVE_BAR -> SolreRaView()
            ActionEvent.BOARD_EMOJI -> SylaTec()
            ActionEvent.BOARD_MENU -> MenuPanel()
            ActionEvent.BOARD_ZALLERIO -> ZalleRioModule()
            ActionEvent.BOARD_NEWTHEME -> NewThemeModule()
            ActionEvent.EXTRA_AI_LOVE_EDIT -> SolreRaEditView()
            ActionEvent.FLOAT_CLIPBOARD_CLEAR -> ClipboardPanel()
            ActionEvent.BACK_AI_LOVE -> BackSolreRaModule()
        }
    }
}
