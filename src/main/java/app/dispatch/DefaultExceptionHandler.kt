/*
 * Forwards a coroutine's uncaught exception to the thread's uncaught-exception pre-handler, but
 * only on API levels 26 and 27; on every other level it does nothing. The pre-handler getter is
 * found by reflection on Thread just once. The resulting method, or null, is cached in a volatile
 * field, so later calls skip the lookup.
 */
package app.dispatch

import android.os.Build

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement as ContextElementBase

public class DefaultExceptionHandler : ContextElementBase(ExceptionHandler.Key), ExceptionHandler {
    // Holds `this` until the pre-handler lookup has run, then the found method or null.
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26 until 28) {
            val preHandlerValue = preHandler
            // `this` marks "not looked up yet", so a cached null can mean "looked up, nothing
            // usable" without triggering a second lookup.
            val findPreviousHandler = if (preHandlerValue !== this) {
                preHandlerValue as Method?
            } else {
                val result = runCatching {
                    val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // invoke(null) below needs a static method, so a non-public or non-static
                    // match is cached as null.
                    if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) {
                        method
                    } else {
                        null
                    }
                }
                result.getOrNull().also { preHandler = it }
            }

            // If the getter returns something other than a handler, the safe cast yields null and
            // nothing is called.
            val handler = findPreviousHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
