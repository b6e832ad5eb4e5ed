package ralvetra.wallpaper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WallpaperCardBinding
import com.kk.wallpaper.pack.WallpaperContent

/**
 * The horizontal list of a theme pack's wallpapers (lock screen first, then home screen): each
 * card shows its content in a WallpaperLayout.
 */
class RalveTraDetailFragment : RecyclerView.Adapter<RalveTraDetailFragment.WallpaperViewHolder>() {

    private val items = ArrayList<WallpaperContent>()

    class WallpaperViewHolder(val binding: WallpaperCardBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun resetList(list: List<WallpaperContent>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder =
        WallpaperViewHolder(WallpaperCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        holder.binding.wallpaperView.setData(items[position])
    }
}
