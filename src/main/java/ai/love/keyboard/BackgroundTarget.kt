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
    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        view.background = drawable
        // Stores the blurred result under its theme so the binder can reuse it without blurring
        // again.
        EmojiBackgroundBinder.lastBackground = Pair(backgroundKey, drawable)
    }

    /**
     * The view keeps the drawable already set when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
