/*
 * Starts one async decode per element in the receiver scope, then awaits them in element order and
 * passes the assembled bitmap elements to the loader's onLoaded. Deferreds are keyed by URL, so
 * elements sharing a URL all wait on the decode started last for it.
 */
package imageload

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Element
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadElements(
    elements: List<Element>,
    callback: ImageLoader
) {

    val deferred = ArrayMap<String, Deferred<Bitmap>>()

    for (i in elements.indices) {
        val deferredResult = async {
            callback.decodeImage(elements[i].url)
        }
        deferred.put(elements[i].url, deferredResult)
    }

    val result = arrayListOf<BitmapElement>()

    // A missing or failed image cancels the whole load
    for (i in elements.indices) {
        val deferredResult: Deferred<Bitmap> = deferred.get(elements[i].url) ?: throw CancellationException()
        // A failed decode rethrows from await and ends the load before onLoaded runs.
        val bitmap: Bitmap = deferredResult.await() ?: throw CancellationException()

        result.add(BitmapElement(bitmap, elements[i].tx, elements[i].ty ))
    }

    callback.onLoaded(result)
}
