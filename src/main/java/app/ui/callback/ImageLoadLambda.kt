/*
 * Loads an avatar from a URL into the sticker activity's avatar view through Glide, applying the
 * avatar transform and crop.
 */
package app.ui.callback

import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.Sticker2ContentActivity
import image.AvatarTransform
import com.bumptech.glide.request.RequestOptions

class ImageLoadLambda(
    val activity: Sticker2ContentActivity
) : (String?) -> Unit {
    override fun invoke(imageUrl: String?) {
        // Null or blank URLs are skipped, so the view keeps whatever it already shows.
        if (imageUrl.isNullOrBlank()) {
            return
        }

        // The placeholder drawable shows while loading and again if loading fails.
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions()
                .placeholder(R.drawable.placeholder_avatar)
                .centerCrop()
                .error(R.drawable.placeholder_avatar)
                .transform(AvatarTransform(activity)))
            .into(activity.binding.avatarImageView)
    }
}
