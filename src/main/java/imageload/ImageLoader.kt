/*
 * Base for loaders that suspend to decode a URL into a bitmap, holding the callback for a finished
 * batch and an optional error callback, with an exception handler that reports failures.
 */
package imageload

import android.graphics.Bitmap
import com.kk.parallax3d.model.BitmapElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ImageLoader(val onLoaded : (List<BitmapElement>) -> Unit,
                      val onError : (() -> Unit)?) {
    suspend abstract fun decodeImage(url: String): Bitmap

    inner class ImageLoadExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The exception itself is not passed on, and when onError is null nothing else
            // happens.
            onError?.invoke()
        }

    }

    val errorHandler = ImageLoadExceptionHandler()

}
