package app.ui.holder3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DiyImageViewHolderBinding
import app.ui.binding.ItemDiyTitleBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle

// The rows of the DIY button tab: section titles and the key styles.

fun BindingViewHolder.Companion.create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder =
    BindingViewHolder(ItemDiyTitleBinding.inflate(inflater, parent))

fun BindingViewHolder.bindView(item: DiyButtonTitle) {
    binding.title.text = item.title
}

fun PanelViewHolder.Companion.create(inflater: LayoutInflater, parent: ViewGroup): PanelViewHolder =
    PanelViewHolder(DiyImageViewHolderBinding.inflate(inflater, parent))

/** A key style: its thumbnail, the selected mark and the download progress. */
fun PanelViewHolder.bindView(item: DiyButtonItem) {
    Glide.with(binding.root).load(item.thumbUrl).placeholder(R.color.diy_item_res_place_holder).into(binding.ivContent)
    binding.ivSelected.visibility = if (item.hasSelect) View.VISIBLE else View.GONE
    binding.bgSelected.visibility = if (item.hasSelect) View.VISIBLE else View.GONE
    binding.bgLoading.visibility = if (item.hasLoading) View.VISIBLE else View.GONE
    binding.loadingBar.visibility = if (item.hasLoading) View.VISIBLE else View.GONE
}
