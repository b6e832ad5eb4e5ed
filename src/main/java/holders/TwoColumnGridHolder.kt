/*
 * Holds a titled group whose list is a two-column grid fed by ItemListAdapter, which receives the
 * click callback. Change animations are turned off so that in-place item updates redraw without
 * the default cross-fade.
 */
package holders

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.TitleGroupBinding
import com.common.util.WrapContentGridLayoutManager
import mix.adapter.ItemClickCallback
import ui.wallpaper.ItemListAdapter

class TwoColumnGridHolder(
    val binding: TitleGroupBinding,
    adapterListener: ItemClickCallback?
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ItemListAdapter(adapterListener)

    init {
        val context = binding.root.context
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = WrapContentGridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }
    }

    companion object {
        fun create(listener: ItemClickCallback?, parent: ViewGroup) =
            TwoColumnGridHolder(TitleGroupBinding.inflate(LayoutInflater.from(parent.context), parent), listener)
    }
}
