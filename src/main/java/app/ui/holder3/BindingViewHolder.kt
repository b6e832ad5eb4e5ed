package app.ui.holder3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyTitleBinding
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle

/**
 * Holds the inflated binding so the adapter can reach its views directly.
 */
class BindingViewHolder(val binding: ItemDiyTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: DiyButtonTitle) {
        binding.title.text = item.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BindingViewHolder(ItemDiyTitleBinding.inflate(inflater, parent))
    }
}
