package ai.love.ui

import android.view.View

/** Takes a long press on the panel's message field, so no text-selection menu opens over the keyboard. */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?) = true

    companion object {
        @JvmField
        val instance = LongClickListener()
    }
}
