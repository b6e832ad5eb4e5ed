package theme

import android.view.View

/** The DIY entry of the top row: opens the theme creator ([testGroup]: the AI variant is shown). */
class DiyClickListener(private val holder: ThemeTopViewHolder, private val testGroup: Boolean) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.lifecycleProvider?.onCreateTheme(testGroup)
    }
}
