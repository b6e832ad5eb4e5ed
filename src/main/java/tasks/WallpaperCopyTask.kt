package tasks

import android.os.AsyncTask
import app.ad.FileChecks
import java.io.File
import java.io.IOException

/** Copies a wallpaper file for the older creator off the main thread. */
@Suppress("DEPRECATION")
class WallpaperCopyTask(private val input: File, private val output: File, private val callback: Callback) :
    AsyncTask<Void, Void, File?>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): File? = try {
        FileChecks.copyFile(input, output)
        output
    } catch (e: IOException) {
        null
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: File?) = if (result == null) callback.onFailed() else callback.onCopied(result)

    interface Callback {
        fun onFailed()
        fun onCopied(result: File)
    }
}
