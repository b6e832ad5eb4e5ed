package app.image

import android.graphics.drawable.Drawable

import com.bralerix.widget.ViewVisibilityUtils

import j8.g_2
import w7.s_2

/**
 * Shows the drawable in ivContent and makes it visible.
 */
class ImageLoadListener(private val holder: ContentViewHolder) : g_2<Drawable> {

    /**
     * A failure does nothing, so ivContent keeps its previous state.
     */
    override fun a(e: s_2?) {
    }

    override fun b(resource: Drawable?): Boolean {
        holder.binding.ivContent.setImageDrawable(resource)
        ViewVisibilityUtils.show(holder.binding.ivContent)
        return true
    }
}
