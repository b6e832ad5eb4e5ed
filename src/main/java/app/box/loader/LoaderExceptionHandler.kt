/*
 * Routes any uncaught failure of a load coroutine to the owning loader's onError callback, if one
 * is set.
 */
package app.box.loader

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class LoaderExceptionHandler(private val loader: BoxElementsLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loader.onError?.invoke()
    }
}
