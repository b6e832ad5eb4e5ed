/*
 * Decodes each URL into a screen-sized bitmap with Glide on the IO dispatcher, skipping the memory
 * cache, and keeps every request target in a list shared across concurrent decodes.
 */
package imageload

import android.content.Context
import android.graphics.Bitmap
import app.util2.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.kk.parallax3d.model.BitmapElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlideImageLoader(val context : Context,
                       onLoaded : (List<BitmapElement>) -> Unit,
                       onError : (() -> Unit)?
) : ImageLoader(onLoaded, onError) {
    val loadedBitmaps = arrayListOf<FutureTarget<Bitmap>>()

    override suspend fun decodeImage(url: String): Bitmap {
        return withContext(Dispatchers.IO) {
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)

            val futureTarget = requestBuilder.submit(DisplayUtils.screenWidth,
                DisplayUtils.getScreenHeight(context))

            synchronized(loadedBitmaps) { loadedBitmaps.add(futureTarget) }

            // Blocks the IO thread until Glide finishes, and a failed load throws here to the
            // caller.
            futureTarget.get()
        }
    }
}
