/*
 * Fetches a profile image and sticker images through Glide and hands the decoded bitmaps to
 * onLoaded. load starts one concurrent decode per URL, then waits for the profile first and each
 * sticker after it in list order, scaling when asked. A decode failure goes to
 * LoaderExceptionHandler, which calls onError.
 */
package app.box.loader

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class BoxElementsLoader(
    private val context: Context,
    val onLoaded: (Bitmap, list: List<BitmapElement>) -> Unit,
) {
    var onError: (() -> Unit)? = null
    /**
     * Parent of each load coroutine: as a SupervisorJob, one failed load leaves the others
     * running, and cancelling it stops them all.
     */
    val scope = SupervisorJob()
    private val exceptionHandler = LoaderExceptionHandler(this@BoxElementsLoader)
    /**
     * Every Glide target this loader submits. Decodes run in parallel on IO threads, so adds are
     * synchronized on the list.
     */
    val decodedImages = ArrayList<FutureTarget<Bitmap>>()

    private suspend fun decodeImage(url: String): Bitmap {
        return withContext(Dispatchers.IO) {
            Glide.with(context).asBitmap().load(url).skipMemoryCache(true)
                .submit().also { synchronized(decodedImages) { decodedImages.add(it) } }
                .get()
        }
    }

    fun load(profileUrl: String, stickersList: List<Element>, scale: Float = 1.0f) {
        // No dispatcher is given, so the work and onLoaded run on Dispatchers.Default.
        CoroutineScope(scope).launch(context = exceptionHandler) {
            // Keyed by URL, so a repeated URL keeps only the last decode started for it.
            val imageResources = ArrayMap<String, Deferred<Bitmap?>>()
            imageResources[profileUrl] = async { decodeImage(profileUrl) }
            stickersList.forEach {
                imageResources[it.url] = async { decodeImage(it.url) }
            }
            val bitmapsList = ArrayList<BitmapElement>()

            imageResources[profileUrl]?.await().let { profileB ->
                if (profileB == null) throw CancellationException()
                stickersList.forEach {
                    imageResources[it.url]?.await().let { bitmap ->
                        if (bitmap != null) {
                            val b = if (scale == 1.0f) {
                                bitmap
                            } else {
                                // Sizes are truncated, e.g. 201x100 at scale 0.5 gives 100x50.
                                // When the size is unchanged, createScaledBitmap can return the
                                // same object, which must not be recycled.
                                val scaleBitmap = Bitmap.createScaledBitmap(
                                    bitmap,
                                    (bitmap.width * scale).toInt(),
                                    (bitmap.height * scale).toInt(),
                                    true
                                )
                                if (scaleBitmap != bitmap) {
                                    bitmap.recycle()
                                }
                                scaleBitmap
                            }
                            bitmapsList.add(BitmapElement(b, it.density, it.shape == 1))
                        } else {
                            throw CancellationException()
                        }
                    }
                }

                loader@ run { onLoaded.invoke(profileB, bitmapsList) }
            }
        }
    }

}
