package app.ui.holder

import android.view.View
import com.bumptech.glide.Glide
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem

// Binding of the DIY AI rows: each holder shows its item and hands clicks to its listener kind.

/** An AI style: its picture and name; a click picks the style. */
fun PicToPicViewHolder.bind(item: AiPicToPicFeatureItem) {
    Glide.with(binding.root).load(item.featureImage).placeholder(R.color.diy_item_res_place_holder).into(binding.icon)
    binding.text.text = item.featureDesc
    binding.root.setOnClickListener(PicToPicClickListener(this, item, 0))
}

/** The gallery or camera action of the AI row (the adapter sets its icon). */
fun BgActionViewHolder.bind(item: BackgroundActionItem) {
    binding.root.setOnClickListener { onClick?.invoke(item) }
}

/** A generated AI background: its picture (the result once there is one), selected and loading. */
fun DiyBgAiViewHolder.bind(item: DiyBgAiItem) {
    val picture = if (item.targetOnlineUrl.isNullOrEmpty()) item.originalUrl else item.targetOnlineUrl
    Glide.with(binding.root).load(picture).placeholder(R.color.diy_item_res_place_holder).into(binding.iconImage)
    binding.backgroundView.visibility = if (item.isSelect) View.VISIBLE else View.GONE
    binding.labelText.visibility = if (item.status == 1 || item.hasLoading) View.VISIBLE else View.GONE
    binding.root.setOnClickListener(ActionClickListener(this, item, 0))
}
