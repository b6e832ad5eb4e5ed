package tasks

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import app.diy.background.BlurRepository
import com.bralerix.themecreator.ThemeCreatorActivity

/** Blurs and darkens the older creator's picture off the main thread (BlurRepository's work), handing the result to [callback]. */
@Suppress("DEPRECATION")
class BlurTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val blur: Float,
    private val brightness: Int,
    private val callback: ThemeCreatorActivity.TaskCallback
) : AsyncTask<Void, Void, Bitmap?>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Bitmap? = BlurRepository().blurBitmap(brightness, bitmap, blur, context)

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Bitmap?) = callback.onBlurred(result)
}
