/*
 * Loads a background and one image per element from URLs with Glide, in parallel on IO threads,
 * and hands them to the listener on the main thread; any load failure reaches onError instead.
 */
package app.box

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.util.Log
import app.glide.ScaledDrawable
import app.util2.GlobalFlags
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.DrawableElement
import com.tallatro.jbox2d.Element
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnlineElementsProvider(val viewScale:Float): ListenerHolder() {
    init {
        val msg = "viewScale = $viewScale"
        if (GlobalFlags.enabled) {
            Log.i("LogUtil", msg)
        }
    }
    /**
     * Futures are added from concurrent IO coroutines, so access goes through lock.
     */
    val pending = ArrayList<FutureTarget<Drawable>>()
    private val errorHandler = ErrorHandler()
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job + errorHandler)
    val lock = Any()

    private suspend fun decodeImage(context:Context, url:String, width:Int, height:Int, scale:Boolean):Drawable {
        return withContext(Dispatchers.IO) {
            // Int.MIN_VALUE is Glide's original-size value, so images keep their own size; the
            // memory cache is skipped.
            val future = Glide.with(context).load(url).skipMemoryCache(true).submit(width, height)
            synchronized(lock) {
                pending.add(future)
            }
            // get blocks the IO thread and rethrows a load failure, which ends the start
            // coroutine.
            val result = future.get()
            if (!scale) return@withContext result
            // Example: density 3 with viewScale 1 gives 1.5, turning a 100 by 80 image into 150 by
            // 120.
            val density = Resources.getSystem().displayMetrics.density / 2f * viewScale
            if (density == 1f) return@withContext result
            val w = (result.intrinsicWidth * density).toInt()
            val h = (result.intrinsicHeight * density).toInt()
            ScaledDrawable(ScaledDrawable.State(result.constantState, w, h), result)
        }
    }

    fun start(context: Context, elements:BoxElements) {
        scope.launch {
            val bgDeferred = async { decodeImage(context, elements.bgUrl, Int.MIN_VALUE, Int.MIN_VALUE, false) }
            val deferredElements = ArrayMap<Element, Deferred<Drawable>>()
            for (element in elements.elements) {
                deferredElements[element] = async { decodeImage(context, element.url, Int.MIN_VALUE, Int.MIN_VALUE, true) }
            }
            val loadedBgDrawable = bgDeferred.await()
            val loadedElements = ArrayList<DrawableElement>()
            // Results follow the map's iteration order, not the order of elements.elements.
            for ((element, drawable) in deferredElements) {
                loadedElements.add(DrawableElement(drawable.await(), element.density, element.shape == 1))
            }
            listener?.onLoaded(loadedBgDrawable, loadedElements)
        }
    }

    /**
     * Routes uncaught exceptions from scope's coroutines to the listener; with SupervisorJob one
     * failed start does not cancel the scope for later start calls.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            listener?.onError(exception)
        }
    }
}
