/*
 * Creates Handlers for a Looper that post asynchronous messages where the platform allows it.
 * Class loading also tries to build a HandlerDispatcher on the main looper. Any exception from
 * that attempt is caught and becomes null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

public class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            val dispatcher: DelayedDispatcher? = runCatching {
                HandlerDispatcher(createHandler(Looper.getMainLooper()), null, false)
            }.getOrNull()
        }

        // Creates an asynchronous handler, falling back to a plain one when that is unavailable.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return when {
                // API 28 and above expose the static createAsync factory, called here by
                // reflection with a null receiver.
                Build.VERSION.SDK_INT >= 28 -> {
                    val handlerClass = Handler::class.java
                    val createAsync = handlerClass.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
                    createAsync
                }
                else -> {
                    // Below 28, the three-argument constructor taking a looper, a callback and an
                    // async flag is looked up reflectively; if it is absent, a plain synchronous
                    // Handler is returned.
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            java.lang.Boolean.TYPE
                        )
                    } catch (e: NoSuchMethodException) {
                        return Handler(looper)
                    }

                    // A null callback with the flag true gives a handler whose messages are
                    // asynchronous.
                    val async = java.lang.Boolean.TRUE
                    val newInstance = constructor.newInstance(looper, null, async)
                    newInstance
                }
            }
        }
    }
}
