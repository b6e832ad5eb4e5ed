package ai.love.ui

import android.view.View

/**
 * The page a view belongs to. Each value is also the click listener that keeps taps on that view from reaching
 * the views under it (set on tab views and on the panel's background).
 */
enum class SourceType : View.OnClickListener {
    KEYBOARD_HOME;

    override fun onClick(v: View?) = Unit

    companion object {
        @JvmField
        val clickListener: View.OnClickListener = KEYBOARD_HOME
    }
}
