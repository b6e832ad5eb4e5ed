/*
 * Glide listener that puts a loaded drawable into the holder's ivContent and shows it.
 */
package app.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable

import com.bralerix.widget.ViewVisibilityUtils


class ImageLoadListener(private val holder: ContentViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide carry on with its normal failure handling.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.binding.ivContent.setImageDrawable(resource)
        ViewVisibilityUtils.show(holder.binding.ivContent)
        // Returning true tells Glide the resource is handled, so Glide does not also set it on the
        // target.
        return true
    }
}
