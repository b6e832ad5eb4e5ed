package ai.love.ui

import android.view.View
import action.ActionEvent
import keyboard.menu.AppUtils

/** The back arrow of the AI reply panel: closes the panel and the keyboard shows what it showed before. */
class BackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.dismiss(ActionEvent.BACK_AI_LOVE)
    }

    companion object {
        @JvmField
        val instance = BackClickListener()
    }
}
