package engine

import android.os.Handler
import android.os.Message
import com.bralerix.selledor.service.AutoChangeWallpaperService

/** Hands the engine's draw messages to the engine. */
class EngineHandlerCallback(
    private val engine: AutoChangeWallpaperService.AutoChangeEngine
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        engine.handleMessage(msg)
        return true
    }
}
