package loader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bralerix.request.ServerHosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapLoader {

    // Decodes the picture at the url (or file path) through Glide; null when it fails.
    suspend fun load(url: String, context: Context): Bitmap? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context.applicationContext).asBitmap().load(ServerHosts.resolve(url)).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
