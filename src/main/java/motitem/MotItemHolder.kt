package motitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardIconsBinding
import app.util.callback.ValueCallback
import com.garnera.wallpaper.model.MotWallpaperItem

/** A 3D wallpaper cell: preview, "free" badge and (in the Mine list) delete button. */
class MotItemHolder(
    val binding: RatioCardIconsBinding,
    val clickListener: ValueCallback<MotWallpaperItem>?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, clickListener: ValueCallback<MotWallpaperItem>?) =
            MotItemHolder(RatioCardIconsBinding.inflate(inflater, parent, false), clickListener)
    }
}
