package tasks

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import app.diy.background.DiyBgBitmapDecoder

/**
 * Decodes the older creator's picture off the main thread (DiyBgBitmapDecoder, as the newer creator); its execute
 * argument asks for the picture's main colour as well.
 */
@Suppress("DEPRECATION")
class LoadOriginalImageTask(private val app: Application, private val uri: Uri, private val callback: Callback) :
    AsyncTask<Boolean, Void, DiyBgBitmapDecoder.ParseResult>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Boolean?) = DiyBgBitmapDecoder().decodeBitmap(app, uri, params.firstOrNull() == true)

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: DiyBgBitmapDecoder.ParseResult) = callback.onLoaded(result.bitmap, result.color)

    interface Callback {
        fun onLoaded(bitmap: Bitmap?, color: Int)
    }
}
