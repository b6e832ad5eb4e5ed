/*
 * Turns parallax and box-physics wallpaper descriptions, whose parts point at remote URLs, into
 * copies whose parts point at local files. Each extension function starts one async download per
 * URL on the IO dispatcher. It then awaits the results in element order and rebuilds the model
 * with the same background colour. downloadFile is the single fetch step that both functions use.
 */
package app.wallpaper.download

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun Parallax.downloadParallax(context: Context): Parallax = withContext(Dispatchers.IO) {
    val deferred = elements.map {
        async {
            it.url.downloadFile(context)
        }
    }
    val list = ArrayList<com.kk.parallax3d.model.Element>(elements.size)
    // Awaiting by index keeps the output in input order; a failed download returns null and is
    // skipped, so three elements with one failure yield a list of two.
    elements.forEachIndexed { index, element ->
        deferred[index].await()?.let { file ->
            list.add(com.kk.parallax3d.model.Element(file.toString(), element.tx, element.ty))
        }
    }
    return@withContext Parallax(bgColor, list)
}

internal suspend fun BoxElements.downloadBoxElements(context: Context): BoxElements = withContext(Dispatchers.IO) {
    val bgUrlDeferred = async {
        bgUrl.downloadFile(context)
    }
    val deferred = elements.map {
        async {
            it.url.downloadFile(context)
        }
    }
    // A failed background download becomes an empty string instead of failing the whole result.
    val bgUrlFile = bgUrlDeferred.await()?.toString() ?: ""
    val list = ArrayList<com.tallatro.jbox2d.Element>(elements.size)
    // Unlike the parallax version, each element is stored as a file URI string, not a plain path.
    elements.forEachIndexed { index, element ->
        deferred[index].await()?.let { file ->
            list.add(com.tallatro.jbox2d.Element(Uri.fromFile(file).toString(), element.density, element.shape))
        }
    }
    return@withContext BoxElements(bgColor, bgUrlFile, list)
}

// Fetches the URL into Glide's download cache; null when the download fails.
internal suspend fun String.downloadFile(context: Context): File? = withContext(Dispatchers.IO) {
    try {
        val target = Glide.with(context).downloadOnly().skipMemoryCache(true).load(this@downloadFile).submit()
        // get() blocks until Glide finishes, which is why the call runs on the IO dispatcher.
        return@withContext target.get()
    } catch (e: Throwable) {
        e.printStackTrace()
        return@withContext null
    }
}
