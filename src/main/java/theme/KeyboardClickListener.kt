package theme

import android.view.View

/** The keyboard preview of the top row: sets up the keyboard, or opens the theme when it is set up. */
class KeyboardClickListener(private val holder: ThemeTopViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.lifecycleProvider?.onSetupKeyboard()
    }
}
