package app.ui.callback

import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.Sticker2ContentActivity
import image.AvatarTransform
import j8.h_2

class ImageLoadLambda(
    val activity: Sticker2ContentActivity
) : (String?) -> Unit {
    override fun invoke(imageUrl: String?) {
        // A null or blank url skips loading, so the view keeps its current image.
        if (imageUrl.isNullOrBlank()) {
            return
        }

        // The same placeholder drawable is passed to both option calls.
        Glide.with(activity)
            .b()
            .load(imageUrl)
            .apply(h_2()
                .w(R.drawable.placeholder_avatar)
                .d()
                .k(R.drawable.placeholder_avatar)
                .F(AvatarTransform(activity)))
            .into(activity.binding.avatarImageView)
    }
}
