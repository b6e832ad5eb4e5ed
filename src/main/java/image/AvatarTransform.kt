package image

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Crops a pack's icon to a round avatar (Glide's circle crop). */
class AvatarTransform(context: Context) : CircleCrop()
