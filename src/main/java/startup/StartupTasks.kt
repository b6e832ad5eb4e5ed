package startup

import android.os.Handler
import android.os.Looper
import com.bralerix.modularization.Font
import selreren.RulesLoader
import java.util.concurrent.Executors

/**
 * The start-up work that waits for the first screen: the modules' initializers (app.init2.Initializer: the
 * keyboard font) and the event rules of the Meta SDK (RulesLoader), run once per process off the main thread;
 * [run]'s callback, if any, follows on the main thread.
 */
object StartupTasks {
    private var started = false
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun run(callback: Runnable?) {
        if (started) {
            callback?.let { executor.execute { Handler(Looper.getMainLooper()).post(it) } }
            return
        }
        started = true
        executor.execute {
            Font.getInstance().init()
            RulesLoader.instance.run()
            callback?.let { Handler(Looper.getMainLooper()).post(it) }
        }
    }
}
