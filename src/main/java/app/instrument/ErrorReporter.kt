package app.instrument

import appcontext.AppContextHolder
import java.io.File

/** Keeps error reports as files in the app's "instrument" folder until they are sent. */
object ErrorReporter {
    @JvmStatic
    fun writeReport(name: String, content: String) {
        val dir = File(AppContextHolder.getInstance().context.cacheDir, "instrument")
        dir.mkdirs()
        File(dir, name).writeText(content)
    }
}
