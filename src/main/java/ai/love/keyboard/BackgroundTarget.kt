/*
 * Takes a drawable loaded by Glide, sets it as the view's background and stores it with its theme
 * in EmojiBackgroundBinder.lastBackground, so later binds can reuse it.
 */
package ai.love.keyboard

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.theme2.BaseTheme

internal class BackgroundTarget(
    private val view: View,
    private val backgroundKey: BaseTheme,
) : CustomTarget<Drawable>() {
    private var current: Drawable? = null

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        current = drawable
        view.background = drawable
        EmojiBackgroundBinder.lastBackground = Pair(backgroundKey, drawable)
    }

    /**
     * The view and the shared cache drop the drawable when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // The identity checks only undo what this target set, so a background from a later bind
        // stays in place.
        val cleared = current ?: return
        current = null
        if (view.background === cleared) view.background = placeholder
        if (EmojiBackgroundBinder.lastBackground?.second === cleared) {
            EmojiBackgroundBinder.lastBackground = null
        }
    }
}
