/*
 * Glide listener that puts a loaded drawable into the holder's iconE view and makes it visible.
 */
package app.diy.ui

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.bralerix.widget.show

class FontThumbImageLoader(
    private val holder: ItemViewHolder,
) : RequestListener<Drawable> {

    override fun onResourceReady(data: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        this.holder.binding.iconE.setImageDrawable(data)
        this.holder.binding.iconE.show()
        // Returning true tells Glide the resource was handled here, so Glide does not also set it
        // on the target.
        return true
    }

    /**
     * Returning false leaves failure handling to Glide's normal path.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
