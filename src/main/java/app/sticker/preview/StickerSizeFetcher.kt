/*
 * Measures a sticker image by loading it as a bitmap through Glide on the IO dispatcher. It falls
 * back to the default size on any failure.
 */
package app.sticker.preview

import android.graphics.Bitmap
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerElement
import com.bralerix.data.model.StickerSizeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getStickerSizeInfo(element: ResStickerElement): StickerSizeInfo =
    withContext(Dispatchers.IO) {
        try {
            val future = Glide.with(AppContextHolder.getInstance().context)
                .asBitmap()
                .load(element)
                .submit()
            try {
                // Blocks until the load finishes, which is why this runs on IO; the finally clears
                // the request so the bitmap can be released.
                val bitmap: Bitmap = future.get()
                StickerSizeInfo(bitmap.width, bitmap.height, bitmap.byteCount.toLong())
            } finally {
                Glide.with(AppContextHolder.getInstance().context).clear(future)
            }
        } catch (e: Exception) {
            StickerPreviewViewModel.DEFAULT_SIZE
        }
    }
