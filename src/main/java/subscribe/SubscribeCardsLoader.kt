/*
 * Builds a fixed list of twelve subscription background cards. Each card pairs an index from 0 to
 * 11 with a drawable looked up through the view model. When a drawable is missing, that card keeps
 * a null image and is still added.
 */
package subscribe

import app.util3.getDrawableOrNull
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.ui.model.SubscribeCard

class SubscribeCardsLoader(
    private val viewModel: SubscribeViewModel
) {

    fun run(): ArrayList<SubscribeCard> {
        // The capacity of 12 matches the twelve adds below, so the list never grows. Index n uses
        // img_vip_bg_(n+1).
        return ArrayList<SubscribeCard>(12).apply {
            add(SubscribeCard(0, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_1)))
            add(SubscribeCard(1, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_2)))
            add(SubscribeCard(2, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_3)))
            add(SubscribeCard(3, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_4)))
            add(SubscribeCard(4, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_5)))
            add(SubscribeCard(5, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_6)))
            add(SubscribeCard(6, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_7)))
            add(SubscribeCard(7, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_8)))
            add(SubscribeCard(8, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_9)))
            add(SubscribeCard(9, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_10)))
            add(SubscribeCard(10, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_11)))
            add(SubscribeCard(11, viewModel.getDrawableOrNull(R.drawable.img_vip_bg_12)))
        }
    }
}
